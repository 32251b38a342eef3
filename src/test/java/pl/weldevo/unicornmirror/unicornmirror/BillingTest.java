/*
 * Robolectric tests of the no-ads purchase path. With no purchase recorded, a click on the payment
 * view changes nothing. A recorded <package>.noads purchase hides the premium button and the ads,
 * reveals the hidden frames, caches one row and makes the interstitial refuse. A second test
 * checks that other skus are cached but do not count, that the premium answer comes from the Room
 * file even when a fresh client holds no purchases, and that PurchaseSerializer round-trips a
 * purchase.
 */
package pl.weldevo.unicornmirror.unicornmirror;

import static org.junit.Assert.*;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.FlowLiveDataConversions;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import pl.weldevo.gms.payments.GmsPaymentProvider;
import pl.weldevo.gms.payments.LocalBillingDb;
import pl.weldevo.gms.payments.PurchaseSerializer;
import pl.weldevo.unicornmirror.unicornmirror.dagger.component.FrameManager;
import pl.weldevo.unicornmirror.unicornmirror.view.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class BillingTest {

    /**
     * Builds a purchase whose JSON carries only the product id.
     */
    private static Purchase purchase(String sku) throws Exception {
        return new Purchase("{\"productId\":\"" + sku + "\"}", "sig");
    }

    private static int cachedRows(Context app) {
        // Counts rows with raw SQL on the CachedPurchase table, going around the DAO entirely.
        try (Cursor c = LocalBillingDb.Companion.getDatabase(app).getOpenHelper().getReadableDatabase()
                .query("SELECT * FROM CachedPurchase")) {
            return c.getCount();
        }
    }

    /** The first value a provider's premium state gives. */
    private static Boolean premium(GmsPaymentProvider provider) {
        // observeForever needs no lifecycle owner; the helper then waits until the first value
        // arrives.
        Boolean[] value = new Boolean[1];
        FlowLiveDataConversions.asLiveData(provider.observePurchase()).observeForever(b -> value[0] = b);
        Host.waitFor(() -> value[0] != null);
        return value[0];
    }

    @Test
    public void premiumButtonRemovesAdsOnlyWhenPaid() throws Exception {
        MainActivity activity = Host.start();
        View button = activity.findViewById(R.id.paymentClickThief);
        View premiumButton = activity.findViewById(R.id.premiumButton);
        ViewGroup adsLayout = activity.findViewById(R.id.adsLayout);
        FrameManager frames = ReflectionHelpers.getField(activity, "frameManager");
        // Three frames start hidden, all of which the purchase should reveal.
        assertTrue(Host.waitFor(() -> frames.countHiddenFrames() == 3));

        button.performClick();
        // False here means the button stayed visible for the whole wait after an unpaid click.
        assertFalse(Host.waitFor(() -> premiumButton.getVisibility() != View.VISIBLE));
        assertEquals(View.VISIBLE, adsLayout.getVisibility());
        // The container still holds its single ad view.
        assertEquals(1, adsLayout.getChildCount());
        assertEquals(3, frames.countHiddenFrames());
        // Nothing was bought, so the refresh cached no rows.
        assertEquals(0, cachedRows(activity));

        // Recorded in the test billing client, so the next click's purchase query returns it.
        BillingClient.recordPurchaseForTest(activity.getApplication(), purchase(activity.getPackageName() + ".noads"));
        button.performClick();
        assertTrue(Host.waitFor(() -> premiumButton.getVisibility() == View.GONE));
        // One cached row for the one purchase.
        assertEquals(1, cachedRows(activity));
        assertEquals(View.GONE, adsLayout.getVisibility());
        assertEquals(0, adsLayout.getChildCount());
        // Premium makes every hidden frame visible.
        assertEquals(0, frames.countHiddenFrames());
        Boolean[] shown = new Boolean[1];
        // Premium has disabled the ads, so show answers false at once through the callback.
        activity.getCoreViewModel().getInterstitialAd().show(false, b -> { shown[0] = b; return null; });
        assertEquals(false, shown[0]);
    }

    @Test
    public void onlyTheNoAdsSkuCountsAndTheCacheOutlivesTheClient() throws Exception {
        MainActivity activity = Host.start();
        Application app = activity.getApplication();
        View premiumButton = activity.findViewById(R.id.premiumButton);

        // A purchase of another sku is still cached, but the sku filter ignores it.
        BillingClient.recordPurchaseForTest(app, purchase(app.getPackageName() + ".other"));
        activity.findViewById(R.id.paymentClickThief).performClick();
        assertTrue(Host.waitFor(() -> cachedRows(app) == 1));
        // A fresh provider reads the same cache and still reports no premium.
        assertEquals(false, premium(new GmsPaymentProvider(app)));
        assertEquals(View.VISIBLE, premiumButton.getVisibility());

        BillingClient.recordPurchaseForTest(app, purchase(app.getPackageName() + ".noads"));
        activity.findViewById(R.id.paymentClickThief).performClick();
        // Two rows now: the other sku and the no-ads one.
        assertTrue(Host.waitFor(() -> cachedRows(app) == 2 && premiumButton.getVisibility() == View.GONE));

        // Reopen the database file, with a billing client that holds no purchases: the value is Room's.
        ReflectionHelpers.setStaticField(LocalBillingDb.class, "INSTANCE", null);
        // getApplicationContext returns the wrapper itself, so anything keyed on the application
        // context sees a context other than app.
        Context noStore = new ContextWrapper(app) {
            @Override public Context getApplicationContext() {
                return this;
            }
        };
        // The no-ads row cached earlier is enough for the new provider to read true.
        assertEquals(true, premium(new GmsPaymentProvider(noStore)));

        Purchase paid = new Purchase("{\"productId\":\"a\",\"purchaseToken\":\"t.1\"}", "c2ln");
        PurchaseSerializer serializer = new PurchaseSerializer();
        // Round trip: deserializing the serialized form gives back a purchase equal to the
        // original.
        assertEquals(paid, serializer.deserialize(serializer.serialize(paid)));
    }
}
