/*
 * Asserts what DialogExamples prints: the notice's texts, button tints, window shape and
 * dismissal, and the base dialog's window width by orientation and when shown twice. Each test
 * instance builds its own host activity and fragment manager in a field initializer, and show
 * commits every dialog under the tag "d" and idles the looper. The xhdpi qualifier fixes the
 * density at 2, so assertWindow expects a width of dp * 2 px, for example 280 dp as 560 px.
 */
package pl.weldevo.unicornmirror.unicornmirror;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import pl.weldevo.core.language.info.TranslationInfoDialogFragment;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi")
public class DialogsTest {
    /**
     * Collects each listener call together with whether the dialog was still showing at that
     * moment.
     */
    private final List<String> heard = new ArrayList<>();
    /**
     * JUnit creates a new instance for each test, so every test gets a fresh activity and an empty
     * fragment manager.
     */
    private final FragmentManager fm = Robolectric.buildActivity(AppCompatActivity.class).setup().get().getSupportFragmentManager();

    private <T extends DialogFragment> T show(T dialog) {
        dialog.show(fm, "d");
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    private TranslationInfoDialogFragment notice() {
        TranslationInfoDialogFragment d = new TranslationInfoDialogFragment();
        d.setInfo(R.string.translation_info_title, R.string.translation_info_content1,
                R.string.translation_info_content2, R.string.translation_info_negative, R.string.translation_info_positive);
        d.setActionListener(new TranslationInfoDialogFragment.DialogActionListener() {
            // Recording isShowing inside the listener shows that the listener runs before the
            // dialog is dismissed.
            public void onPositiveClick() { heard.add("positive " + d.requireDialog().isShowing()); }
            public void onNegativeClick() { heard.add("negative " + d.requireDialog().isShowing()); }
        });
        return show(d);
    }

    private static String text(DialogFragment d, int id) {
        return ((TextView) d.requireView().findViewById(id)).getText().toString();
    }

    /** Title-less, transparent, width in px at the test's density (2). */
    private static void assertWindow(DialogFragment d, int dp) {
        Window w = d.requireDialog().getWindow();
        assertTrue(w.hasFeature(Window.FEATURE_NO_TITLE));
        // A color of 0 means the window background is fully transparent.
        assertEquals(0, ((ColorDrawable) w.getDecorView().getBackground()).getColor());
        assertEquals(dp * 2, w.getAttributes().width);
    }

    @Test
    public void noticeShowsItsTextsAndTintedButtonsInA280dpWindow() {
        TranslationInfoDialogFragment d = notice();
        int[] ids = {R.id.textView_translation_info_title, R.id.textView_translation_info_content1,
                R.id.textView_translation_info_content2, R.id.button_negative, R.id.button_positive};
        int[] texts = {R.string.translation_info_title, R.string.translation_info_content1,
                R.string.translation_info_content2, R.string.translation_info_negative, R.string.translation_info_positive};
        for (int i = 0; i < ids.length; i++) assertEquals(d.getString(texts[i]), text(d, ids[i]));
        // Each pair is a button id and its expected tint: positive uses dialog_accent and negative
        // uses dialog_neutral_button_bg.
        int[][] tints = {{R.id.button_positive, R.color.dialog_accent}, {R.id.button_negative, R.color.dialog_neutral_button_bg}};
        for (int[] t : tints) {
            // The comparison relies on PorterDuffColorFilter equality, so both the color and the
            // MULTIPLY mode must match.
            assertEquals(new PorterDuffColorFilter(ContextCompat.getColor(d.requireContext(), t[1]), PorterDuff.Mode.MULTIPLY),
                    d.requireView().findViewById(t[0]).getBackground().getColorFilter());
        }
        assertWindow(d, 280);
    }

    @Test
    public void eachNoticeButtonTellsItsListenerThenDismisses() {
        // Each button gets a fresh notice; the previous one has already been removed from the
        // manager.
        for (int id : new int[] {R.id.button_positive, R.id.button_negative}) {
            TranslationInfoDialogFragment d = notice();
            d.requireView().findViewById(id).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(d.isAdded());
        }
        // Both entries end in true, so each listener ran while its dialog was showing, and the
        // isAdded checks show it was dismissed afterwards.
        assertEquals(List.of("positive true", "negative true"), heard);
    }

    @Test
    @Config(qualifiers = "+land")
    public void landscapeWidensTheNoticeTo420dpAndTheBaseDialogTo410dp() {
        assertWindow(notice(), 420);
        assertWindow(show(new DialogExamples.Hello()), 410);
    }

    @Test
    public void baseDialogShownTwiceUnderOneTagReplacesTheFirstOnTheBackStack() {
        DialogFragment first = show(new DialogExamples.Hello());
        assertWindow(first, 280);
        DialogFragment second = show(new DialogExamples.Hello());
        // Showing a second dialog under the same tag removes the first one.
        assertFalse(first.isAdded());
        assertEquals(List.of(second), fm.getFragments());
        // Only the second dialog remains in the manager, yet the back stack holds two entries, one
        // for each show.
        assertEquals(2, fm.getBackStackEntryCount());
    }
}
