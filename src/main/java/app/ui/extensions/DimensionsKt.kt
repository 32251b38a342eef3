/*
 * Converts dp to pixels with the system display density, truncating, so 10 dp at 2.75 gives 27.
 */
package app.ui.extensions

import android.content.res.Resources

fun dpToPx(dp: Int): Int {
    val r = Resources.getSystem()
    return (dp * r.displayMetrics.density).toInt()
}
