/*
 * Base class for dialog fragments that shows an untitled, transparent-background, cancelable
 * window, centred, with an orientation-dependent width. Window features are set when the layout
 * inflater is requested, which happens before content is attached. The width is applied in
 * onStart, once the window exists. show removes any fragment with the same tag before adding this
 * one and puts that transaction on the back stack.
 */
package pl.weldevo.utils

import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.FragmentManager
import java.util.HashMap

abstract class BaseDialogFragment : AppCompatDialogFragment() {

    private fun dpToPx(dp: Int): Float {
        val displayMetrics = resources.displayMetrics
        // Converts dp to px by the density ratio: for example, 280 dp at 480 dpi gives 280 * 3 =
        // 840 px.
        return dp * (displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)
    }

    private fun setDialogWidth(width: Int) {
        dialog?.window?.apply {
            // Width is fixed in pixels, while height follows the content.
            setLayout(dpToPx(width).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.CENTER)
        }
    }

    private fun configureDialogWindow() {
        dialog?.window?.apply {
            requestFeature(Window.FEATURE_NO_TITLE)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        dialog?.setCancelable(true)
        dialog?.setCanceledOnTouchOutside(true)
    }

    // Before the view is set as the dialog's content: requestFeature fails after that.
    override fun onGetLayoutInflater(bundle: Bundle?): LayoutInflater =
        super.onGetLayoutInflater(bundle).also { configureDialogWindow() }

    override fun onStart() {
        super.onStart()
        // Runs after super.onStart, which shows the dialog, so the window size set here takes
        // effect.
        updateDialogSize(resources)
    }

    private fun updateDialogSize(resources: Resources) {
        // Landscape gets a 410 dp width and every other orientation gets 280 dp.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setDialogWidth(410)
        } else {
            setDialogWidth(280)
        }
    }

    override fun show(fragmentManager: FragmentManager, tag: String?) {

        var transaction = fragmentManager.beginTransaction()

        // Removing the fragment already under this tag keeps two dialogs with one tag from showing
        // together.
        fragmentManager.findFragmentByTag(tag)?.let { transaction.remove(it) }

        // Popping the back stack reverses the whole transaction, including the removal above.
        transaction?.addToBackStack(null)

        // Adds this dialog to the same transaction and commits it.
        show(transaction, tag)
    }

    companion object {}

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
    private var viewCache : HashMap<*, *>? = null
    open fun clearViewCache() {
        viewCache?.clear()
    }
}
