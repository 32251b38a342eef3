/*
 * Splash overlay fragment: it inflates the splash layout, starts the activity-scoped view model
 * and removes itself from its parent fragment manager once that model's state turns DONE.
 */
package pl.weldevo.core.splash

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.billing.api.BaseViewModel
import app.billing.api.ViewState
import pl.weldevo.core.fragment.WeldevoFragment
import pl.weldevo.core.main.CoreMainActivity
import pl.weldevo.unicornmirror.unicornmirror.R

/**
 * Shows the splash until the splash view model's state is DONE, then removes itself.
 */
open class CoreSplashFragment : WeldevoFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_splash, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = requireActivity() as CoreMainActivity
        // Scoped to the activity and built by the activity's factory, so this fragment and the
        // activity share one instance.
        val viewModel = ViewModelProvider(activity, activity.viewModelFactory)
            .get(BaseViewModel::class.java)
        // Called on every view creation, for example after rotation; a start that guards itself,
        // as SplashViewModel's does, ignores the repeats.
        viewModel.start()
        // Tied to the view lifecycle, so observation ends with the view; a state that is already
        // DONE is delivered on observe and removes the fragment at once.
        viewModel.getState().observe(viewLifecycleOwner, Observer { state ->
            if (state == ViewState.DONE) {
                // Lets the removal go through even after the activity's state has been saved,
                // where commit would throw.
                parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
            }
        })
    }
}
