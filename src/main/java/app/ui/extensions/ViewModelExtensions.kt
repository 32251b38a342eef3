/*
 * Starts coroutines in viewModelScope, so they are cancelled when the ViewModel is cleared;
 * launchMain forces Dispatchers.Main, while launch takes an optional context.
 */
package app.ui.extensions

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

fun ViewModel.launchMain(block: suspend CoroutineScope.() -> Unit): Job {
    return viewModelScope.launch(Dispatchers.Main) {
        block()
    }
}

fun ViewModel.launch(
    context: CoroutineContext = EmptyCoroutineContext,
    block: suspend CoroutineScope.() -> Unit
): Job {
    // With the default empty context, the scope's own main-immediate dispatcher applies.
    return viewModelScope.launch(context) {
        block()
    }
}
