package app.ads

import kotlinx.coroutines.flow.Flow

interface PrivacyPrompt : Toggleable {
    fun dismiss()

    fun isShown(): Boolean

    fun observePersonalized(): Flow<Boolean>

    fun setPersonalized(personalized: Boolean, callback: (Boolean) -> Unit)
}
