package app.ui.extensions

import android.util.Log
import androidx.annotation.MainThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A lifecycle-aware observable that sends only new updates after subscription, used for events like
 * navigation and Snackbar messages.
 * <p>
 * This avoids a common problem with events: on configuration change (like rotation) an update
 * can be emitted if the observer is active. This LiveData only calls the observable if there's an
 * explicit call to setValue().
 * <p>
 * Note that only one observer is going to be notified of changes.
 */
abstract class SingleLiveEvent<T> : LiveData<T>() {
    private var observer: Observer<in T>? = null
    private var wrapper: Observer<in T>? = null

    private val pending = AtomicBoolean(false)

    /**
     * Only the newest observer is registered: the previous one's wrapper is removed from LiveData.
     */
    @Synchronized
    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        if (this.observer != null) {
            Log.w(
                "SingleLiveEvent",
                "Unsubscribing previous observer as only one can be registered to SingleLiveEvent"
            )
            wrapper?.let { super.removeObserver(it) }
        }
        this.observer = observer
        // The wrapper, not the caller's observer, is what LiveData holds.
        wrapper = Observer<T> {
            // Atomic check-and-clear, so each setValue reaches at most one wrapper and a replayed
            // value after rotation is skipped.
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(it)
            }
        }.also { super.observe(owner, it) }
    }

    @Synchronized
    @MainThread
    override fun removeObserver(observer: Observer<in T>) {
        // LiveData holds the wrapper, so the caller's observer is removed through it.
        val held: Observer<in T> = if (observer === this.observer) wrapper!! else observer
        super.removeObserver(held)
        this.observer = null
    }

    @MainThread
    override fun setValue(t: T?) {
        // The flag must be set before super.setValue, which dispatches synchronously on the main
        // thread.
        pending.set(true)
        super.setValue(t)
    }
}
