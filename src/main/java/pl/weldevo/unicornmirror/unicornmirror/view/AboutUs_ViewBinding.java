/*
 * Fills AboutUs's three image fields from its inflated view and clears them on unbind; each lookup
 * fails if the id is missing or the view is not an ImageView.
 */
package pl.weldevo.unicornmirror.unicornmirror.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.weldevo.unicornmirror.unicornmirror.R;

public class AboutUs_ViewBinding implements Unbinder {
  private AboutUs target;

  public AboutUs_ViewBinding(AboutUs target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.backMenu, "field 'imageView'", ImageView.class);
    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", ImageView.class);
    target.imageAboutUs = Utils.findRequiredViewAsType(source, R.id.imageAboutUs, "field 'imageAboutUs'", ImageView.class);
  }

  @Override
  public void unbind() {
    AboutUs target = this.target;
    // A second unbind throws here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.top = null;
    target.imageAboutUs = null;
  }
}
