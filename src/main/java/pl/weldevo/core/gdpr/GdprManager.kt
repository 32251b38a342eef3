/*
 * Persists a single consent status name in a private preferences file and mirrors it in two
 * StateFlows: status, and consent, which pairs the status with the configured vendor list.
 * setStatus writes the preference first and then updates both flows, so a manager created later
 * reads back the same status.
 */
package pl.weldevo.core.gdpr

import android.app.Application
import android.content.Context
import app.consent.ConsentInfo
import app.consent.ConsentManager
import app.consent.ConsentStatus
import app.viewmodel.AppConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Keeps the consent status in SharedPreferences. Until one is set it is PERSONALIZED_NON_UE when
 * GDPR does not apply, otherwise UNINITIALIZED.
 */
class GdprManager(application: Application, private val config: AppConfig) : ConsentManager {

    private val preferences = application.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)

    /**
     * Declaration order matters: preferences must exist before readStatus runs, and status must be
     * set before consent reads status.value.
     */
    private val status = MutableStateFlow(readStatus())

    private val consent = MutableStateFlow(ConsentInfo(status.value, config.vendors.toList()))

    /**
     * A stored name goes through ConsentStatus.valueOf, which throws IllegalArgumentException for
     * a string matching no constant; with nothing stored, the GDPR flag picks the default.
     */
    private fun readStatus(): ConsentStatus =
        preferences.getString(KEY_STATUS, null)?.let { ConsentStatus.valueOf(it) }
            ?: if (config.isGdprApplicable()) ConsentStatus.UNINITIALIZED else ConsentStatus.PERSONALIZED_NON_UE

    override fun observeConsent(): Flow<ConsentInfo> = consent

    override fun observeConsentStatus(): Flow<ConsentStatus> = status

    override fun setStatus(status: ConsentStatus) {
        // apply writes to disk in the background; the flows change at once either way.
        preferences.edit().putString(KEY_STATUS, status.name).apply()
        this.status.value = status
        consent.value = ConsentInfo(status, config.vendors.toList())
    }

    companion object {
        private const val PREFERENCES = "gdpr"
        private const val KEY_STATUS = "consent_status"
    }
}
