/*
 * Common contract for components that can be switched on or off.
 */
package app.ads

interface Toggleable {
    fun setEnabled(enabled: Boolean)
}
