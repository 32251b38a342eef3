/*
 * ButterKnife binding whose constructor looks up eight required ImageViews by id in the inflated
 * view and assigns them to fields of a MoreApps fragment; unbind() nulls those fields and drops
 * the fragment reference.
 */
package pl.weldevo.unicornmirror.unicornmirror.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.weldevo.unicornmirror.unicornmirror.R;

public class MoreApps_ViewBinding implements Unbinder {
  private MoreApps target;

  public MoreApps_ViewBinding(MoreApps target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not an ImageView, and the message
    // names the field.
    target.ads1 = Utils.findRequiredViewAsType(source, R.id.ads1, "field 'ads1'", ImageView.class);
    target.ads2 = Utils.findRequiredViewAsType(source, R.id.ads2, "field 'ads2'", ImageView.class);
    target.ads3 = Utils.findRequiredViewAsType(source, R.id.ads3, "field 'ads3'", ImageView.class);
    target.ads4 = Utils.findRequiredViewAsType(source, R.id.ads4, "field 'ads4'", ImageView.class);
    target.ads5 = Utils.findRequiredViewAsType(source, R.id.ads5, "field 'ads5'", ImageView.class);
    target.ads6 = Utils.findRequiredViewAsType(source, R.id.ads6, "field 'ads6'", ImageView.class);
    // The imageView field is bound to the backMenu id, which is the view that receives the bg_menu
    // background.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.backMenu, "field 'imageView'", ImageView.class);
    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", ImageView.class);
  }

  @Override
  public void unbind() {
    MoreApps target = this.target;
    // A second unbind call throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ads1 = null;
    target.ads2 = null;
    target.ads3 = null;
    target.ads4 = null;
    target.ads5 = null;
    target.ads6 = null;
    target.imageView = null;
    target.top = null;
  }
}
