/*
 * Interface with two methods returning Long values, plus an empty named companion object.
 */
package app.billing.api

interface TimeSource {

    fun observeConsent(): Long

    fun observeConsentStatus(): Long

    companion object Singleton
}
