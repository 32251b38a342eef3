/*
 * Fills MenuFragment's image fields from its inflated view and sends rate us, about us, settings
 * and more apps clicks to onViewClicked through debouncing listeners. unbind clears the fields and
 * detaches those listeners. Lookups fail at bind time if an id is missing or the view is not an
 * ImageView.
 */
package pl.weldevo.unicornmirror.unicornmirror.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.weldevo.unicornmirror.unicornmirror.R;

public class MenuFragment_ViewBinding implements Unbinder {
  private MenuFragment target;

  /**
   * Kept only so unbind can detach their listeners.
   */
  private View rateUsView;
  private View aboutUsView;
  private View settingsView;
  private View moreAppsView;

  public MenuFragment_ViewBinding(MenuFragment target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.backMenu, "field 'imageView'", ImageView.class);
    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", ImageView.class);
    View view;
    // Each button view is found once, cast into its field and given a listener; the description
    // names both uses for error messages.
    view = Utils.findRequiredView(source, R.id.rateUs, "field 'rateUs' and method 'onViewClicked'");
    target.rateUs = Utils.castView(view, R.id.rateUs, "field 'rateUs'", ImageView.class);
    rateUsView = view;
    // Ignores a click that arrives before the previous one's re-enable has run, so a double tap
    // pushes a single fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.aboutUs, "field 'aboutUs' and method 'onViewClicked'");
    target.aboutUs = Utils.castView(view, R.id.aboutUs, "field 'aboutUs'", ImageView.class);
    aboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.settings, "field 'settings' and method 'onViewClicked'");
    target.settings = Utils.castView(view, R.id.settings, "field 'settings'", ImageView.class);
    settingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.moreApps, "field 'moreApps' and method 'onViewClicked'");
    target.moreApps = Utils.castView(view, R.id.moreApps, "field 'moreApps'", ImageView.class);
    moreAppsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MenuFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw at the check above.
    this.target = null;

    target.imageView = null;
    target.top = null;
    target.rateUs = null;
    target.aboutUs = null;
    target.settings = null;
    target.moreApps = null;

    // The listeners capture target, so removing them keeps these views from holding the fragment
    // after onDestroyView.
    rateUsView.setOnClickListener(null);
    rateUsView = null;
    aboutUsView.setOnClickListener(null);
    aboutUsView = null;
    settingsView.setOnClickListener(null);
    settingsView = null;
    moreAppsView.setOnClickListener(null);
    moreAppsView = null;
  }
}
