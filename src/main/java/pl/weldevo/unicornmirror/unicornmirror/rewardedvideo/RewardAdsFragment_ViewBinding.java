/*
 * Points RewardAdsFragment's background image and pager fields at the backCircle and viewpagerTop
 * views of its inflated layout, and clears both fields on unbind.
 */
package pl.weldevo.unicornmirror.unicornmirror.rewardedvideo;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.weldevo.unicornmirror.unicornmirror.R;

public class RewardAdsFragment_ViewBinding implements Unbinder {
    private RewardAdsFragment target;

    public RewardAdsFragment_ViewBinding(RewardAdsFragment target, View source) {
        this.target = target;

        // Each lookup throws if its view is missing or has the wrong type, so a layout that lacks
        // either view fails while binding, not later.
        target.imageView = Utils.findRequiredViewAsType(source, R.id.backCircle, "field 'imageView'", ImageView.class);
        target.viewpagerTop = Utils.findRequiredViewAsType(source, R.id.viewpagerTop, "field 'viewpagerTop'", ViewPager.class);
    }

    @Override
    public void unbind() {
        RewardAdsFragment target = this.target;
        if (target == null) {
            // The target is cleared before the fields, so unbind works only once; a second call
            // throws.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.imageView = null;
        target.viewpagerTop = null;
    }
}
