/*
 * Points MyPagerAdapter's image field at the imageAds view of one inflated page and clears that
 * field again on unbind.
 */
package pl.weldevo.unicornmirror.unicornmirror.rewardedvideo;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.weldevo.unicornmirror.unicornmirror.R;

public class MyPagerAdapter_ViewBinding implements Unbinder {
    private MyPagerAdapter target;

    public MyPagerAdapter_ViewBinding(MyPagerAdapter target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the layout has no imageAds view or if that view is not
        // an ImageView, and the error names the field.
        target.image = Utils.findRequiredViewAsType(source, R.id.imageAds, "field 'image'", ImageView.class);
    }

    @Override
    public void unbind() {
        MyPagerAdapter target = this.target;
        // The target is cleared on the first unbind, so a second call fails instead of silently
        // doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.image = null;
    }
}
