/*
 * Declares show and hide operations, each also offered with a no-argument callback parameter.
 */
package app.billing.api

interface ActionHandler {

    fun show()

    fun showThen(then: () -> Unit)

    fun hide()

    fun hideThen(then: () -> Unit)
}
