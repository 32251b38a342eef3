/*
 * Reports whether the device currently counts as online.
 */
package app.connectivity

interface ConnectivityChecker {
    fun isOnline(): Boolean
}
