/*
 * Sizes a DialogFragment's window either to dp dimensions converted to pixels or to fill its
 * parent, centered; both do nothing without a dialog or window.
 */
package app.ui.extensions

import android.view.Gravity
import androidx.fragment.app.DialogFragment

fun DialogFragment.setDialogSize(width: Int, height: Int) {
    dialog?.window?.setLayout(dpToPx(width), dpToPx(height))
}

fun DialogFragment.setDialogSizeAsMatchParent() {
    dialog?.window?.apply {
        setLayout(android.view.WindowManager.LayoutParams.MATCH_PARENT, android.view.WindowManager.LayoutParams.MATCH_PARENT)
        setGravity(Gravity.CENTER)
    }
}
