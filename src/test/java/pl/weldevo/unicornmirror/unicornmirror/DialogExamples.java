/*
 * Runnable examples that print to standard output instead of asserting: the translation notice
 * filled with the app's strings and a listener, and a BaseDialogFragment subclass shown twice
 * under one tag. The main looper is idled after each show or click so that fragment transactions
 * and dismissals have actually run.
 */
package pl.weldevo.unicornmirror.unicornmirror;

import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import pl.weldevo.core.language.info.TranslationInfoDialogFragment;
import pl.weldevo.utils.BaseDialogFragment;

/** The README's dialog examples: the translation notice and pl.weldevo.utils.BaseDialogFragment. */
@RunWith(RobolectricTestRunner.class)
public class DialogExamples {

    @Test
    public void translationNotice() {
        // A plain AppCompatActivity hosts the dialogs, so no app start or Host setup is needed.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        TranslationInfoDialogFragment dialog = new TranslationInfoDialogFragment();
        // The five strings are passed in order: title, first content, second content, negative
        // button, positive button.
        dialog.setInfo(R.string.translation_info_title, R.string.translation_info_content1,
                R.string.translation_info_content2, R.string.translation_info_negative, R.string.translation_info_positive);
        dialog.setActionListener(new TranslationInfoDialogFragment.DialogActionListener() {
            public void onPositiveClick() { System.out.println("listener heard: positive"); }
            public void onNegativeClick() { System.out.println("listener heard: negative"); }
        });
        dialog.show(activity.getSupportFragmentManager(), "notice");
        // show commits the transaction asynchronously, and idling runs it so requireView returns
        // the inflated view.
        shadowOf(Looper.getMainLooper()).idle();
        View view = dialog.requireView();
        // The ids follow the same order as the strings given to setInfo.
        for (int id : new int[] {R.id.textView_translation_info_title, R.id.textView_translation_info_content1,
                R.id.textView_translation_info_content2, R.id.button_negative, R.id.button_positive}) {
            System.out.println(view.getResources().getResourceEntryName(id) + ": "
                    + ((TextView) view.findViewById(id)).getText());
        }
        // The window width is printed in pixels, so it depends on the screen density.
        System.out.println("window width: " + dialog.requireDialog().getWindow().getAttributes().width + " px");
        view.findViewById(R.id.button_positive).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A null lookup under "notice" after the click means the positive button dismissed the
        // dialog.
        System.out.println("dismissed: " + (activity.getSupportFragmentManager().findFragmentByTag("notice") == null));
    }

    @Test
    public void baseDialog() {
        FragmentManager fm = Robolectric.buildActivity(AppCompatActivity.class).setup().get().getSupportFragmentManager();
        // Each pass shows a new Hello under the same tag and prints how many fragments hold that
        // tag and the back stack size.
        for (int i = 1; i <= 2; i++) {
            new Hello().show(fm, "hello");
            shadowOf(Looper.getMainLooper()).idle();
            int under = 0;
            for (Fragment f : fm.getFragments()) if ("hello".equals(f.getTag())) under++;
            System.out.println("after show " + i + ": fragments under \"hello\": " + under
                    + ", back stack: " + fm.getBackStackEntryCount());
        }
    }

    /** A small dialog on pl.weldevo.utils.BaseDialogFragment: one TextView. */
    public static class Hello extends BaseDialogFragment {
        /**
         * The dialog supplies only its content view; the window setup comes from
         * BaseDialogFragment.
         */
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
            TextView text = new TextView(inflater.getContext());
            text.setText("Hello");
            return text;
        }
    }
}
