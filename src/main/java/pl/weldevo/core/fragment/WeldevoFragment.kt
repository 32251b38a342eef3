/*
 * Base fragment that keeps a resumed flag in step with the lifecycle, set in onResume and cleared
 * in onPause and onSaveInstanceState, for isFragmentResumed to report; it also empties its view
 * cache after the view is destroyed.
 */
package pl.weldevo.core.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import timber.log.Timber

/**
 * Base class for all fragment
 */
open class WeldevoFragment : Fragment() {

    override fun onPause() {
        super.onPause()
        Timber.d("()")
        resumed = false
    }

    override fun onResume() {
        super.onResume()
        Timber.d("()")
        resumed = true

    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        Timber.d("()")
        // Cleared here as well, so the flag reads false once state is saved, whichever of this or
        // onPause runs first.
        resumed = false
    }

    private var resumed: Boolean = false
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
