/*
 * A toggleable prompt that reports its outcome to a Boolean callback when shown.
 */
package app.ads

interface ConsentPrompt : Toggleable {
    fun show(callback: (Boolean) -> Unit)
}
