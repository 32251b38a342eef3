/*
 * Holds a package-private bindView method that takes an icon background view.
 */
package pl.weldevo.core.rewards;

import android.view.View;

public class RewardItemView {
    void bindView(View iconBackground) {
        throw null;
    }
}
