// Stand-in for Google Mobile Ads (AdMob mediation adapter), written for this project; not the real library.
package com.google.ads.mediation.admob;

/**
 * The AdMob network itself as a mediation adapter. Requests key their AdMob extras (e.g. "npa") by this class.
 */
public final class AdMobAdapter {
}
