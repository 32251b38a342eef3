/*
 * Two-step progress value: LOADING while work runs, then DONE.
 */
package app.billing.api

enum class ViewState {
    LOADING,
    DONE
}
