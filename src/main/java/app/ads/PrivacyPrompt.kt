/*
 * A toggleable prompt that can be shown, dismissed, queried and observed for visibility.
 */
package app.ads

import kotlinx.coroutines.flow.Flow

interface PrivacyPrompt : Toggleable {
    fun dismiss()

    fun isShown(): Boolean

    fun observeShown(): Flow<Boolean>

    fun show(personalized: Boolean, callback: (Boolean) -> Unit)
}
