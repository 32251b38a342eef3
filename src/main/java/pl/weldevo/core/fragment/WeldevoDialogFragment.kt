package pl.weldevo.core.fragment

import android.os.Bundle
import androidx.appcompat.app.AppCompatDialogFragment

/**
 * Base class for all fragment
 */
open class WeldevoDialogFragment : AppCompatDialogFragment() {

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    /**
     * Automatically clears view cache on Fragment destroy
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after the view is torn down, so cached entries from this view are dropped and a
        // recreated view starts with an empty cache.
        clearViewCache()
    }

    /**
     * Clears all view cache
     */
    open fun clearViewCache() {
        // Null until assigned, and the safe call makes clearing a no-op then, so it can run before
        // anything was cached.
        viewCache?.clear()
    }

    private var viewCache: HashMap<Any, Any>? = null
}
