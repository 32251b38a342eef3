/*
 * ButterKnife binding that finds a required ViewPager and a required ImageView by id and assigns
 * them to a Settings fragment; unbind() nulls both fields and throws if it is called again.
 */
package pl.weldevo.unicornmirror.unicornmirror.view;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.weldevo.unicornmirror.unicornmirror.R;

public class Settings_ViewBinding implements Unbinder {
  private Settings target;

  public Settings_ViewBinding(Settings target, View source) {
    this.target = target;

    // The pager comes from viewpagerTopSettings and the image from backgrMenu, and both must exist
    // in the layout.
    target.viewpagerTop = Utils.findRequiredViewAsType(source, R.id.viewpagerTopSettings, "field 'viewpagerTop'", ViewPager.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.backgrMenu, "field 'back'", ImageView.class);
  }

  @Override
  public void unbind() {
    Settings target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpagerTop = null;
    target.back = null;
  }
}
