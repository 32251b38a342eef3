package pl.weldevo.core.utils

import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import app.ui.extensions.dpToPx
import pl.weldevo.core.fragment.WeldevoDialogFragment

/**
 * Base DialogFragment with a title-less, transparent window whose width follows the screen orientation.
 */
abstract class BaseDialogFragment : WeldevoDialogFragment() {

    /**
     * Stays 0 unless a subclass sets it, and inflate needs a real layout resource id, so a
     * subclass must supply one before onCreateView runs.
     */
    protected var layoutRes: Int = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(layoutRes, container, false)

    override fun onStart() {
        super.onStart()
        // Runs in onStart because the dialog window gets its final layout params once shown;
        // sizing it earlier can be overridden.
        updateDialogSize()
    }

    // requestFeature only takes effect before the window content is added, so this runs once the
    // dialog exists and before the view is created and set as its content.
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater =
        super.onGetLayoutInflater(savedInstanceState).also { setupWindow() }

    private fun setupWindow() {
        dialog?.window?.run {
            requestFeature(Window.FEATURE_NO_TITLE)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    private fun updateDialogSize() {
        context?.resources?.let { resources ->
            val isLandscape = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
            // Width in dp: 420 in landscape, 280 otherwise, converted to pixels when set; height
            // wraps the content.
            setDialogWidth(if (isLandscape) 420 else 280)
        }
    }

    /**
     * Subclasses may call this to override the orientation-based width; it does nothing while
     * there is no dialog window.
     */
    protected fun setDialogWidth(width: Int) {
        dialog?.window?.run {
            setLayout(dpToPx(width), WindowManager.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.CENTER)
        }
    }

    protected fun dismissDialog() {
        dismiss()
    }

    companion object
}
