package app.core.res;

import pl.weldevo.unicornmirror.unicornmirror.R;

/**
 * The dialog colours, as colour resource ids.
 */
public final class ColorResources {
    /**
     * Same value as R.color.dialog_accent, so both names resolve one colour.
     */
    public static final int dialog_accent = R.color.dialog_accent;

    public static final int dialog_neutral_button_bg = R.color.dialog_neutral_button_bg;
}
