package pl.weldevo.core.fragment

import androidx.fragment.app.activityViewModels
import pl.weldevo.core.main.CoreMainActivity
import app.viewmodel.AppServices
import app.viewmodel.BaseViewModel

/**
 * Base class for viewmodel fragment
 */
open class WeldevoVMFragment : WeldevoFragment() {

    /**
     * Activity-scoped, so fragments of one activity share this instance. The cast throws if the
     * host is not a CoreMainActivity.
     */
    val viewModel: AppServices by activityViewModels<BaseViewModel>(
        factoryProducer = { (activity as CoreMainActivity).viewModelFactory })
    private var viewCache: HashMap<Any, Any>? = null

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    /**
     * Overrides the parent, so only this class's viewCache is cleared here, never the parent's.
     */
    override fun clearViewCache() {
        viewCache?.clear()
    }
}
