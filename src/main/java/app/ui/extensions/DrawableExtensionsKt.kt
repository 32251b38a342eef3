/*
 * Tints a drawable by resolving a color resource id through the context and applying it as a color
 * filter with the given blend mode.
 */
@file:JvmName("DrawableExtensionsKt")

package app.ui.extensions

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

fun Drawable.setTint(context: Context, color: Int, porterDuff: PorterDuff.Mode) {
    setColorFilter(ContextCompat.getColor(context, color), porterDuff)
}
