package app.ads

interface ConsentPrompt : Toggleable {
    fun requestConsent(callback: (Boolean) -> Unit)
}
