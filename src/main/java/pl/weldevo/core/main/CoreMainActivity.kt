package pl.weldevo.core.main

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import app.splash.AppViewModelFactory
import app.viewmodel.BaseViewModel

/**
 * Base activity: its default factory serves the view models, and the ads views follow the premium
 * state through hideAds/showAds.
 */
abstract class CoreMainActivity : AppCompatActivity() {

    /**
     * Lazy, so the default factory is read on first use, once the activity is attached.
     */
    val viewModelFactory: ViewModelProvider.Factory by lazy { defaultViewModelProviderFactory }

    fun getCoreViewModel(): BaseViewModel =
        ViewModelProvider(this, viewModelFactory).get(BaseViewModel::class.java)

    abstract fun hideAds()

    abstract fun showAds()

    /**
     * Runs after the subclass's onCreate, so its views exist when hideAds/showAds are called.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // This activity is the owner, so the callbacks stop when it is destroyed.
        getCoreViewModel().observePurchase().asLiveData().observe(this, Observer { premium ->
            if (premium) hideAds() else showAds()
        })
    }

    override fun onDestroy() {
        // Only a real finish clears the ads; a configuration change keeps them.
        if (isFinishing) AppViewModelFactory.clearAds()
        super.onDestroy()
    }
}
