package pl.weldevo.core.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import j.a.a_2

/**
 * Base class for all fragment
 */
open class WeldevoFragment : Fragment() {

    override fun onPause() {
        super.onPause()
        a_2.a("()")
        resumed = false
    }

    override fun onResume() {
        super.onResume()
        a_2.a("()")
        resumed = true

    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        a_2.a("()")
        // Saving state counts as leaving the resumed state, so isFragmentResumed reports false
        // from here until the next onResume.
        resumed = false
    }

    private var resumed: Boolean = false
    /**
     * Starts false, and is true only between onResume and the next onPause or onSaveInstanceState.
     */
    fun isFragmentResumed(): Boolean {
        return resumed
    }

    private var viewCache: HashMap<Any, Any>? = null
    /**
     * Clears all view cache
     */
    open fun clearViewCache() {
        viewCache?.clear()
    }

    /**
     * Automatically clears view cache on Fragment destroy
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

}
