/*
 * Payment provider that also takes Activity results forwarded from the host screen.
 */
package app.billing

import android.content.Intent

interface ActivityPaymentProvider : PaymentProvider {
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
}
