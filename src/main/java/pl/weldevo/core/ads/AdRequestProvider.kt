/*
 * Contract for objects that build the AdMob AdRequest used when loading ads.
 */
package pl.weldevo.core.ads

import com.google.android.gms.ads.AdRequest

interface AdRequestProvider {
    fun createAdRequest(): AdRequest
}
