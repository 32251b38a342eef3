/*
 * Gathers ads, consent vendor and time settings, and adds a GDPR applicability check.
 */
package app.viewmodel

import app.ads.AdsConfig
import app.billing.api.TimeSource
import app.consent.ConsentVendors

interface AppConfig : AdsConfig, ConsentVendors, TimeSource {
    fun isGdprApplicable(): Boolean
}
