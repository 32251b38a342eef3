/*
 * Tests the frames drawn over the mirror: seeding the frame store from assets, restoring the saved
 * frame, applying a frame from the settings pager, unlocking hidden frames on the rewarded-ad
 * screen, and when the first-open popup appears. Helpers reach MainActivity's frameManager field
 * and the Glide request on the frame view by reflection, and wrap the interstitial's listener to
 * record when it opens. A test may call Host.start several times to act as successive launches;
 * stored frames and preferences carry over between those starts, as savedFrameIsRestoredAtStart
 * shows.
 */
package pl.weldevo.unicornmirror.unicornmirror;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;

import mirror.app.core.common.model.FrameItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import pl.weldevo.unicornmirror.unicornmirror.dagger.component.FrameManager;
import pl.weldevo.unicornmirror.unicornmirror.view.MainActivity;
import pl.weldevo.unicornmirror.unicornmirror.view.MenuFragment;
import pl.weldevo.unicornmirror.unicornmirror.view.Settings;

@RunWith(RobolectricTestRunner.class)
public class FramesTest {
    /**
     * The only frame visible after the first start.
     */
    static final String RAINBOW = "file:///android_asset/freeframe/frame_rainbow.png";
    /**
     * The fragment tag of the rewarded-ad screen.
     */
    static final String REWARD = "reward_ads_fragment";

    static FrameManager frames(MainActivity a) {
        // The activity's FrameManager is read from its private field by reflection.
        return ReflectionHelpers.getField(a, "frameManager");
    }

    static List<String> paths(List<FrameItem> items) {
        List<String> paths = new ArrayList<>();
        for (FrameItem item : items) paths.add(item.getPath());
        return paths;
    }

    /** The model of the Glide request that fills the view. */
    static Object loaded(MainActivity a) {
        ImageView v = a.findViewById(R.id.frameImages);
        // Glide keeps its target in the view's tag, and the target's request model is whatever was
        // passed to load, here the frame's path string.
        return ReflectionHelpers.getField(v.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag), "model");
    }

    /** Answers whether the activity's interstitial has been shown since. */
    static boolean[] watchInterstitial(MainActivity a) {
        // Unwraps the platform InterstitialAd and the listener the app set on it, so that listener
        // can still be called.
        InterstitialAd ad = ReflectionHelpers.getField(a.getCoreViewModel().getInterstitialAd(), "interstitialAd");
        AdListener app = ReflectionHelpers.getField(ad, "adListener");
        // A one-element array lets the anonymous listener set the flag and the caller read it
        // later.
        boolean[] shown = {false};
        // The replacement forwards onAdOpened and onAdClosed to the app's listener, so the app
        // still reacts to them while the test records the opening.
        ad.setAdListener(new AdListener() {
            @Override public void onAdOpened() {
                shown[0] = true;
                app.onAdOpened();
            }

            @Override public void onAdClosed() {
                app.onAdClosed();
            }
        });
        return shown;
    }

    static View fragmentView(MainActivity a, String tag, Class<?> type) {
        FragmentManager fm = a.getSupportFragmentManager();
        // Waits until the fragment under the tag has the expected class and an inflated view,
        // because both the commit and the inflation happen later on the looper.
        assertTrue(Host.waitFor(() -> type.isInstance(fm.findFragmentByTag(tag))
                && fm.findFragmentByTag(tag).getView() != null));
        return fm.findFragmentByTag(tag).getView();
    }

    static View page(ViewPager pager, int position) {
        // The pager's pages are tagged with their position, so a page can be found once it has
        // been instantiated.
        assertTrue(Host.waitFor(() -> pager.findViewWithTag(position) != null));
        return pager.findViewWithTag(position);
    }

    static void assertPopup(MainActivity a, boolean shown) {
        // The popup must be GONE, not merely INVISIBLE, whenever it is not shown.
        assertEquals(shown ? View.VISIBLE : View.GONE, a.findViewById(R.id.firstOpenImages).getVisibility());
    }

    @Test
    public void firstStartSeedsTheFrameStoreOnce() throws Exception {
        MainActivity a = Host.start();
        FrameManager frames = frames(a);
        List<String> assets = new ArrayList<>();
        // The asset folder holds three frames, which become the hidden frames in listing order;
        // with the rainbow frame that makes 4 in total.
        for (String name : a.getAssets().list("frame")) assets.add("file:///android_asset/frame/" + name);
        assertEquals(3, assets.size());
        assertEquals(List.of(RAINBOW), paths(frames.getVisibleFrames()));
        assertEquals(assets, paths(frames.getHiddenFrames()));
        // Calling initialize again does not add frames a second time: the count stays at 4.
        frames.initialize();
        assertEquals(4, frames.countFrames());
    }

    @Test
    public void savedFrameIsRestoredAtStart() {
        MainActivity a = Host.start();
        assertEquals(RAINBOW, loaded(a));
        // The second hidden frame is chosen so the restored path differs from RAINBOW, the frame
        // loaded by default.
        FrameItem item = frames(a).getHiddenFrames().get(1);
        a.setFrame(item);
        assertEquals(item.getPath(), loaded(Host.start()));
    }

    @Test
    public void settingsPagerAppliesTheTappedFrame() {
        MainActivity a = Host.start();
        FrameItem item = frames(a).getHiddenFrames().get(0);
        // Making the frame visible gives the settings pager two pages, rainbow and this item, so
        // page 1 is the item.
        frames(a).showFrame(item);
        boolean[] interstitial = watchInterstitial(a);
        a.findViewById(R.id.settings).performClick();
        View menu = fragmentView(a, "menu", MenuFragment.class);
        // Opening the menu shows the interstitial.
        assertTrue(interstitial[0]);
        menu.findViewById(R.id.settings).performClick();
        ViewPager pager = fragmentView(a, "menu", Settings.class).findViewById(R.id.viewpagerTopSettings);
        assertEquals(2, pager.getAdapter().getCount());
        page(pager, 1).performClick();
        assertEquals("The frame has been changed", ShadowToast.getTextOfLatestToast());
        assertEquals(item.getPath(), loaded(a));
        // The chosen path is saved in the preferences file "saved frame" under the key of the same
        // name, which the next start reads.
        assertEquals(item.getPath(), a.getSharedPreferences("saved frame", 0).getString("saved frame", null));
    }

    @Test
    public void rewardedAdUnlocksHiddenFramesUntilNoneIsLeft() {
        MainActivity a = Host.start();
        FrameManager frames = frames(a);
        boolean[] interstitial = watchInterstitial(a);
        a.findViewById(R.id.rewardAds).performClick();
        ViewPager pager = fragmentView(a, REWARD, Fragment.class).findViewById(R.id.viewpagerTop);
        Fragment reward = a.getSupportFragmentManager().findFragmentByTag(REWARD);
        assertTrue(interstitial[0]);
        // Each tap on page 0 unlocks the first hidden frame, so the pager's count follows the
        // hidden count down: 3, 2, 1.
        for (int left = frames.countHiddenFrames(); left > 0; left--) {
            assertEquals(left, pager.getAdapter().getCount());
            String path = frames.getHiddenFrames().get(0).getPath();
            page(pager, 0).performClick();
            assertTrue(paths(frames.getVisibleFrames()).contains(path));
            assertEquals(left - 1, frames.countHiddenFrames());
        }
        // Unlocking moves frames from hidden to visible without adding any, so the total stays 4.
        assertEquals(4, frames.countFrames());
        // With no hidden frame left, the reward screen removes itself and the next start hides the
        // rewardAds button.
        assertTrue(Host.waitFor(() -> !reward.isAdded()));
        MainActivity next = Host.start();
        assertEquals(View.GONE, next.findViewById(R.id.rewardAds).getVisibility());
    }

    @Test
    public void firstOpenPopupShowsOnTheSecondAndSixthStartWhileFramesAreHidden() {
        // The first start shows no popup, and the second start shows it together with the
        // rewardAds button.
        assertPopup(Host.start(), false);
        MainActivity a = Host.start();
        assertPopup(a, true);
        assertEquals(View.VISIBLE, a.findViewById(R.id.rewardAds).getVisibility());
        // The close button hides the popup without opening the reward screen.
        a.findViewById(R.id.closeFirstOpenImages).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertPopup(a, false);
        assertNull(a.getSupportFragmentManager().findFragmentByTag(REWARD));

        a = Host.start();
        assertPopup(a, false);
        // Setting the activity's "number_open" counter to 5 makes the next start act as the sixth.
        a.getPreferences(0).edit().putInt("number_open", 5).commit();
        MainActivity sixth = Host.start();
        assertPopup(sixth, true);
        // buttonADSClose hides the popup and opens the reward screen, which fragmentView waits
        // for.
        sixth.findViewById(R.id.buttonADSClose).performClick();
        assertPopup(sixth, false);
        fragmentView(sixth, REWARD, Fragment.class);

        sixth.getPreferences(0).edit().putInt("number_open", 5).commit();
        // Even at the sixth start there is no popup once every frame is visible.
        frames(sixth).showHiddenFrames();
        assertPopup(Host.start(), false);
    }
}
