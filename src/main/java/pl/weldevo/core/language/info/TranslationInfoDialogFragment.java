/*
 * Shows a dialog with a title, two content paragraphs and two buttons, all taken from string
 * resource ids passed to setInfo. setInfo has to run before the view is created, because
 * onViewCreated reads every text from info and info stays null until then. onViewCreated also
 * stores both button views, which onStart then tints. A click on either button calls the optional
 * listener, if one is set, and then dismisses the dialog.
 */
package pl.weldevo.core.language.info;

import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import app.core.res.ColorResources;
import app.resources.IdResources;
import app.ui.extensions.DrawableExtensionsKt;

import pl.weldevo.core.utils.BaseDialogFragment;
import pl.weldevo.unicornmirror.unicornmirror.R;

public class TranslationInfoDialogFragment extends BaseDialogFragment {

    private TextView positiveButton;
    @Nullable
    private DialogActionListener actionListener;
    private TextView negativeButton;
    /**
     * Null until setInfo runs, and every bind and button setup reads from it.
     */
    private TranslationInfo info;

    public TranslationInfoDialogFragment() {
        // The layout is set at construction, before any view exists.
        setLayoutRes(R.layout.dialog_translation_info);
    }

    /**
     * Sets the string resources the dialog shows; call before it is shown.
     */
    public void setInfo(@StringRes int title, @StringRes int content1, @StringRes int content2,
                        @StringRes int negativeText, @StringRes int positiveText) {
        // Each call builds a fresh holder, so a second call replaces all five ids instead of
        // merging them with the old ones.
        info = new TranslationInfo();
        info.title = title;
        info.content1 = content1;
        info.content2 = content2;
        info.negativeText = negativeText;
        info.positiveText = positiveText;
    }

    public void setActionListener(@Nullable DialogActionListener actionListener) {
        this.actionListener = actionListener;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindContent1(view);
        bindContent2(view);
        bindTitle(view);
        // These calls assign positiveButton and negativeButton, which tintButtons later reads.
        setupPositiveButton(view);
        setupNegativeButton(view);
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart comes after onViewCreated in the fragment lifecycle, so both button fields are
        // already assigned here.
        tintButtons();
    }

    public void setupPositiveButton(View dialog) {
        positiveButton = dialog.findViewById(IdResources.button_positive);
        positiveButton.setText(info.positiveText);
        positiveButton.setOnClickListener(view -> {
            // The listener is read at click time, so one set after the dialog is shown still
            // receives the click; the dialog closes whether or not a listener exists.
            if (actionListener != null) {
                actionListener.onPositiveClick();
            }
            dismissDialog();
        });
    }

    private void setupNegativeButton(View view) {
        negativeButton = view.findViewById(IdResources.button_negative);
        negativeButton.setText(info.negativeText);
        negativeButton.setOnClickListener(button -> {
            if (actionListener != null) {
                actionListener.onNegativeClick();
            }
            dismissDialog();
        });
    }

    private void bindContent1(View view) {
        TextView textView = view.findViewById(IdResources.textView_translation_info_content1);
        textView.setText(info.content1);
    }

    private void bindContent2(View view) {
        TextView textView = view.findViewById(IdResources.textView_translation_info_content2);
        textView.setText(info.content2);
    }

    private void bindTitle(View view) {
        TextView textView = view.findViewById(IdResources.textView_translation_info_title);
        textView.setText(info.title);
    }

    // Tints the button backgrounds with the dialog colors
    private void tintButtons() {
        Context context = getContext();
        // getContext can be null when the fragment is not attached, and in that case the buttons
        // are left untinted.
        if (context != null) {
            // MULTIPLY combines the tint color with the existing background pixels instead of
            // replacing them.
            DrawableExtensionsKt.setTint(positiveButton.getBackground(), context, ColorResources.dialog_accent, PorterDuff.Mode.MULTIPLY);
            DrawableExtensionsKt.setTint(negativeButton.getBackground(), context, ColorResources.dialog_neutral_button_bg, PorterDuff.Mode.MULTIPLY);
        }
    }

    /**
     * Exactly one of these methods runs for each button click, just before the dialog is
     * dismissed.
     */
    public interface DialogActionListener {
        void onPositiveClick();

        void onNegativeClick();
    }

    /**
     * Groups the five string resource ids that setInfo stores together.
     */
    private static class TranslationInfo {
        @StringRes
        public int title;
        @StringRes
        public int content1;
        @StringRes
        public int content2;
        @StringRes
        public int negativeText;
        @StringRes
        public int positiveText;
    }
}
