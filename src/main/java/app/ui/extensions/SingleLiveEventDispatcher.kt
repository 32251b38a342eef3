/*
 * Subclass that makes setValue public, delegating to the pending-flag logic in SingleLiveEvent.
 */
package app.ui.extensions

open class SingleLiveEventDispatcher<T> : SingleLiveEvent<T>() {

    public override fun setValue(value: T?) {
        super.setValue(value)
    }
}
