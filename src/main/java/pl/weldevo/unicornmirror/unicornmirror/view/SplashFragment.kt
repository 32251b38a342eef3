/*
 * Splash fragment that empties its own view cache right after the base class tears down its view.
 */
package pl.weldevo.unicornmirror.unicornmirror.view

import java.util.HashMap
import pl.weldevo.core.splash.CoreSplashFragment

class SplashFragment : CoreSplashFragment() {

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
    private var viewCache : HashMap<*, *>? = null
    override fun clearViewCache() {
        viewCache?.clear()
    }
}
