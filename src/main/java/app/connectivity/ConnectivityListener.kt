/*
 * Callback that receives the new connection state, true when connected.
 */
package app.connectivity

interface ConnectivityListener {
    fun onChanged(connected: Boolean)
}
