/*
 * Answers online checks from Android's ConnectivityManager, using the active network's
 * connected-or-connecting flag. Offline results are also pushed to every registered
 * ConnectivityListener.
 */
package app.network

import android.app.Application
import android.net.ConnectivityManager
import androidx.core.content.ContextCompat
import app.connectivity.ConnectivityChecker
import app.connectivity.ConnectivityListener

class NetworkChecker(private val application: Application) : ConnectivityChecker {

    private val listeners = mutableListOf<ConnectivityListener>()

    private fun notifyListeners(connected: Boolean) {
        listeners.forEach { it.onChanged(connected) }
    }

    override fun isOnline(): Boolean {
        // A missing system service or no active network falls through to false.
        val isConnected =
            (ContextCompat.getSystemService(application, ConnectivityManager::class.java)
                ?.activeNetworkInfo
                ?.isConnectedOrConnecting ?: false)
        // Listeners hear only offline results, never a switch back to online.
        if (!isConnected) notifyListeners(false)
        return isConnected
    }

    companion object
}
