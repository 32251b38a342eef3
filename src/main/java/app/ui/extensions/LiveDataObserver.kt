/*
 * Adapts a Kotlin function to the LiveData Observer interface by forwarding each value.
 */
package app.ui.extensions

import androidx.lifecycle.Observer

internal class LiveDataObserver<T>(private val function: (T) -> Unit) : Observer<T> {

    override fun onChanged(value: T) {
        function.invoke(value)
    }
}
