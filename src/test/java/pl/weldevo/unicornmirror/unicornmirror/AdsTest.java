/*
 * Robolectric tests of the ad layer through MainActivity. Turning ads off and on adds and removes
 * the banner and changes what the interstitial answers. Ad requests carry the non-personalized
 * extra until personalization is on, and name test devices only in test mode. Test mode swaps in
 * fixed banner and interstitial units but keeps an empty rewarded id. The answer helper reads a
 * show callback's result synchronously, so each check depends on the callback running before show
 * returns in this environment.
 */
package pl.weldevo.unicornmirror.unicornmirror;

import static org.junit.Assert.*;

import android.view.ViewGroup;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import java.util.Collections;
import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import app.ads.AdsController;
import app.viewmodel.AppConfig;
import pl.weldevo.core.ads.AdsManager;
import pl.weldevo.unicornmirror.unicornmirror.view.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /**
     * Checks direct children only; an AdView nested deeper would not count.
     */
    private static boolean hasBanner(ViewGroup layout) {
        for (int i = 0; i < layout.getChildCount(); i++) {
            if (layout.getChildAt(i) instanceof AdView) return true;
        }
        return false;
    }

    /** What the interstitial (or, rewarded, the rewarded ad) answers; null while it has not answered. */
    private static Boolean answer(AdsController ads, boolean rewarded) {
        // One-element array so the lambda can write the result; it stays null when the callback
        // has not run by the time show returns.
        Boolean[] answer = new Boolean[1];
        if (rewarded) {
            ads.getRewardedAd().show(b -> { answer[0] = b; return Unit.INSTANCE; });
        } else {
            ads.getInterstitialAd().show(false, b -> { answer[0] = b; return Unit.INSTANCE; });
        }
        return answer[0];
    }

    @Test
    public void adsOffRemovesTheBannerAndRefusesTheInterstitial() {
        MainActivity activity = Host.start();
        ViewGroup layout = activity.findViewById(R.id.adsLayout);
        AdsController ads = activity.getCoreViewModel();
        // Ads begin enabled, so the activity already holds a banner before the test touches
        // anything.
        assertTrue(hasBanner(layout));
        ads.disableAds();
        assertFalse(hasBanner(layout));
        // With ads off, show refuses at once and answers false instead of displaying the
        // interstitial.
        assertEquals(false, answer(ads, false));
        ads.enableAds();
        assertTrue(hasBanner(layout));
        // True shows the interstitial was loaded again after enableAds and its close was reported
        // through the callback.
        assertEquals(true, answer(ads, false));
    }

    @Test
    public void requestsAreNonPersonalizedWithoutConsentAndNameTestDevicesInTestMode() {
        MainActivity activity = Host.start();
        AppConfig config = CoreTest.config(activity);
        AdsManager ads = new AdsManager(activity, config, false);
        AdRequest request = ads.createAdRequest();
        // An npa extra of "1" in the AdMob adapter bundle marks the request non-personalized,
        // which holds before setPersonalizedAds(true).
        assertEquals("1", request.getNetworkExtrasBundle(AdMobAdapter.class).getString("npa"));
        assertEquals(config.getTestDeviceIds(), request.getTestDeviceIds());
        // Guards against a vacuous pass: two empty lists would also be equal above.
        assertFalse(config.getTestDeviceIds().isEmpty());
        ads.setPersonalizedAds(true);
        // With personalization on, no adapter extras bundle is attached at all.
        assertNull(ads.createAdRequest().getNetworkExtrasBundle(AdMobAdapter.class));
        // With isTestMode overridden to false, requests name no test devices.
        AdsManager live = new AdsManager(activity, CoreTest.config(activity, "isTestMode", false), true);
        assertEquals(Collections.emptyList(), live.createAdRequest().getTestDeviceIds());
    }

    private static String bannerUnit(AdsManager ads) {
        // Reads the private unit id field, since AdMobBanner exposes no getter for it.
        return ReflectionHelpers.getField(ads.getBanner(), "adNotConsented");
    }

    private static String interstitialUnit(AdsManager ads) {
        // Two reflection steps: the wrapper's private InterstitialAd, then that ad's adUnitId
        // field.
        return ReflectionHelpers.getField(ReflectionHelpers.getField(ads.getInterstitialAd(), "interstitialAd"), "adUnitId");
    }

    @Test
    public void testModeSwapsInTheTestUnitsButKeepsAnEmptyRewardedId() {
        MainActivity activity = Host.start();
        // Live config: custom unit ids and test mode off, so the given ids pass through unchanged.
        AdsManager live = new AdsManager(activity, CoreTest.config(activity, "getBannerAdUnitId", "banner",
                "getInterstitialAdUnitId", "interstitial", "getRewardedAdUnitId", "rewarded", "isTestMode", false), false);
        assertEquals("banner", bannerUnit(live));
        assertEquals("interstitial", interstitialUnit(live));
        // isTestMode is not overridden here, and the banner and interstitial ids come out as the
        // fixed test units below.
        AdsManager test = new AdsManager(activity, CoreTest.config(activity, "getBannerAdUnitId", "banner",
                "getInterstitialAdUnitId", "interstitial", "getRewardedAdUnitId", ""), false);
        assertEquals("ca-app-pub-3940256099942544/6300978111", bannerUnit(test));
        assertEquals("ca-app-pub-3940256099942544/1033173712", interstitialUnit(test));
        live.enableAds();
        test.enableAds();
        // The live manager loads its rewarded unit and reports the reward; the test manager's
        // empty id makes AdMobRewarded skip loading, so show answers false.
        assertEquals(true, answer(live, true));
        assertEquals(false, answer(test, true));
    }
}
