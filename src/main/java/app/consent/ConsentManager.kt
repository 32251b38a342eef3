/*
 * Streams consent info and status, and lets callers set the status.
 */
package app.consent

import kotlinx.coroutines.flow.Flow

interface ConsentManager {
    fun observeConsent(): Flow<ConsentInfo>

    fun observeConsentStatus(): Flow<ConsentStatus>

    fun setStatus(status: ConsentStatus)
}
