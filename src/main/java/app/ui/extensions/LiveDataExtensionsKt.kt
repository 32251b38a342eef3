/*
 * Lets a LiveData be observed with a plain Kotlin lambda, wrapped in a LiveDataObserver.
 */
package app.ui.extensions

import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner

fun <T> LiveData<T>.observe(lifecycleOwner: LifecycleOwner, observer: (T) -> Unit) {
    observe(lifecycleOwner, LiveDataObserver(observer))
}
