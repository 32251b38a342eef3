/*
 * Binds and clears the image field of a SettingsFrameAdapter from a page view that must contain
 * the imageAds view.
 */
package pl.weldevo.unicornmirror.unicornmirror.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.weldevo.unicornmirror.unicornmirror.R;

public class SettingsFrameAdapter_ViewBinding implements Unbinder {
  private SettingsFrameAdapter target;

  public SettingsFrameAdapter_ViewBinding(SettingsFrameAdapter target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.imageAds, "field 'image'", ImageView.class);
  }

  @Override
  public void unbind() {
    SettingsFrameAdapter target = this.target;
    // A second unbind throws instead of silently doing nothing, because target is set to null on
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
  }
}
