/*
 * Drives the menu that MainActivity's settings button opens: rate us, about us, more apps,
 * settings, and the rate-us fallback to the web page. Menu screens are swapped in R.id.frame, so
 * the helpers look there and wait for the expected class before clicking. Store links are checked
 * through the intent the activity started, which Robolectric records instead of launching it.
 */
package pl.weldevo.unicornmirror.unicornmirror;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPackageManager;

import pl.weldevo.unicornmirror.unicornmirror.view.AboutUs;
import pl.weldevo.unicornmirror.unicornmirror.view.MainActivity;
import pl.weldevo.unicornmirror.unicornmirror.view.MenuFragment;
import pl.weldevo.unicornmirror.unicornmirror.view.MoreApps;
import pl.weldevo.unicornmirror.unicornmirror.view.Settings;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    private static Fragment shown(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.frame);
    }

    /** Clicks a view of the fragment shown in R.id.frame, which must be of the given class. */
    private static void click(MainActivity activity, Class<?> in, int id) {
        // Fragment transactions run later on the looper, so a click before the expected screen is
        // in place would hit the previous one.
        assertTrue(Host.waitFor(() -> in.isInstance(shown(activity))));
        shown(activity).requireView().findViewById(id).performClick();
    }

    private static void back(MainActivity activity) {
        // Going through the OnBackPressedDispatcher applies the registered back callbacks,
        // including the fragment manager's back stack pop.
        activity.getOnBackPressedDispatcher().onBackPressed();
    }

    private static void assertStorePage(MainActivity activity, String uri) {
        Host.waitFor(() -> true); // runs ButterKnife's posted click re-enable (a static flag)
        // getNextStartedActivity removes the intent it returns, so each check reads the next
        // intent that was started.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(uri, intent.getDataString());
    }

    private static MainActivity openMenu() {
        MainActivity activity = Host.start();
        activity.findViewById(R.id.settings).performClick();
        return activity;
    }

    @Test
    public void menuOpensRateUsAboutUsMoreAppsAndSettings() {
        MainActivity activity = openMenu();
        click(activity, MenuFragment.class, R.id.rateUs);
        // Rate us opens the store page for the app's own package.
        assertStorePage(activity, "market://details?id=" + activity.getPackageName());

        click(activity, MenuFragment.class, R.id.aboutUs);
        assertTrue(Host.waitFor(() -> shown(activity) instanceof AboutUs));
        // The first back returns to the menu, and the second leaves R.id.frame empty.
        back(activity);
        assertTrue(Host.waitFor(() -> shown(activity) instanceof MenuFragment));
        back(activity);
        assertTrue(Host.waitFor(() -> shown(activity) == null));

        activity.findViewById(R.id.settings).performClick();
        click(activity, MenuFragment.class, R.id.moreApps);
        assertTrue(Host.waitFor(() -> shown(activity) instanceof MoreApps));
        // Each of the six slots must get a drawable, which is loaded asynchronously, before the
        // third is clicked.
        int[] slots = {R.id.ads1, R.id.ads2, R.id.ads3, R.id.ads4, R.id.ads5, R.id.ads6};
        for (int id : slots) {
            ImageView slot = shown(activity).requireView().findViewById(id);
            assertTrue(Host.waitFor(() -> slot.getDrawable() != null));
        }
        click(activity, MoreApps.class, R.id.ads3);
        // The third slot opens the store page of the third listed app.
        assertStorePage(activity, "market://details?id=com.example.moreapps.app3");

        back(activity);
        click(activity, MenuFragment.class, R.id.settings);
        assertTrue(Host.waitFor(() -> shown(activity) instanceof Settings));
    }

    @Test
    public void rateUsFallsBackToTheWebPageWithoutAStoreApp() {
        MainActivity activity = openMenu();
        // With checkActivities on, starting an intent that no activity resolves fails; only an
        // https browser is registered, so the market link fails and the app falls back to the
        // https store page.
        shadowOf(activity.getApplication()).checkActivities(true);
        ComponentName browser = new ComponentName("com.example.browser", "com.example.browser.Browser");
        ShadowPackageManager packages = shadowOf(activity.getPackageManager());
        packages.addActivityIfNotPresent(browser);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addCategory(Intent.CATEGORY_BROWSABLE);
        filter.addDataScheme("https");
        packages.addIntentFilterForActivity(browser, filter);

        click(activity, MenuFragment.class, R.id.rateUs);
        assertStorePage(activity, "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
    }
}
