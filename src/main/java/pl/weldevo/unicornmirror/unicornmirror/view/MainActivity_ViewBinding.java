/*
 * Connects MainActivity's fields and clicks to the views under the given source view, and undoes
 * that on unbind. Each field is looked up by id and type-checked, so a missing or mismatched view
 * fails at bind time rather than at first use. Six clickable views forward to onViewClicked
 * through debouncing listeners. They are also kept in private fields so unbind can remove those
 * listeners. unbind works once: it clears target first and throws if called again.
 */
package pl.weldevo.unicornmirror.unicornmirror.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.weldevo.unicornmirror.unicornmirror.R;
import pl.weldevo.unicornmirror.unicornmirror.ui.CameraPreview;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Held only for unbind, which detaches their listeners. rewardAds and paymentClickThief also
   * fill activity fields; the other four do not.
   */
  private View rewardAdsView;
  private View paymentClickThiefView;
  private View settingsView;
  private View takePhotoView;
  private View freezView;
  private View rotateView;

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type, using the
    // quoted description to name the field.
    target.cameraPreview = Utils.findRequiredViewAsType(source, R.id.cameraPreview, "field 'cameraPreview'", CameraPreview.class);
    target.cameraLayout = Utils.findRequiredViewAsType(source, R.id.cameraLayout, "field 'cameraLayout'", ConstraintLayout.class);
    target.leftSeekBar = Utils.findRequiredViewAsType(source, R.id.leftSeekBar, "field 'leftSeekBar'", SeekBar.class);
    target.rightSeekBar = Utils.findRequiredViewAsType(source, R.id.rightSeekBar, "field 'rightSeekBar'", SeekBar.class);
    target.brightLevel = Utils.findRequiredViewAsType(source, R.id.bright_level, "field 'brightLevel'", ImageView.class);
    target.darkLevel = Utils.findRequiredViewAsType(source, R.id.dark_level, "field 'darkLevel'", ImageView.class);
    View view;
    // Found once and used twice: cast into the rewardsAds field and given a click listener, hence
    // a description naming both.
    view = Utils.findRequiredView(source, R.id.rewardAds, "field 'rewardsAds' and method 'onViewClicked'");
    target.rewardsAds = Utils.castView(view, R.id.rewardAds, "field 'rewardsAds'", ImageView.class);
    rewardAdsView = view;
    // The debouncing listener ignores clicks until its posted re-enable has run, so a quick double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.frameImages = Utils.findRequiredViewAsType(source, R.id.frameImages, "field 'frameImages'", ImageView.class);
    target.firstOpenImages = Utils.findRequiredViewAsType(source, R.id.firstOpenImages, "field 'firstOpenImages'", ImageView.class);
    target.buttonADSClose = Utils.findRequiredViewAsType(source, R.id.buttonADSClose, "field 'buttonADSClose'", ImageView.class);
    target.closeFirstOpenImages = Utils.findRequiredViewAsType(source, R.id.closeFirstOpenImages, "field 'closeFirstOpenImages'", ImageView.class);
    // Bound without a type check, since the activity declares adsBorder as a plain View.
    target.adsBorder = Utils.findRequiredView(source, R.id.adsBorder, "field 'adsBorder'");
    target.adsLayout = Utils.findRequiredViewAsType(source, R.id.adsLayout, "field 'adsLayout'", RelativeLayout.class);
    target.premiumButton = Utils.findRequiredViewAsType(source, R.id.premiumButton, "field 'premiumButton'", ImageView.class);
    target.bgPremium = Utils.findRequiredViewAsType(source, R.id.bgPremium, "field 'bgPremium'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.paymentClickThief, "field 'paymentClickThief' and method 'onViewClicked'");
    // No cast is needed: paymentClickThief is a plain View field.
    target.paymentClickThief = view;
    paymentClickThiefView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // settings, takePhoto, freez and rotate have no activity fields; only their clicks are bound.
    view = Utils.findRequiredView(source, R.id.settings, "method 'onViewClicked'");
    settingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.takePhoto, "method 'onViewClicked'");
    takePhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.freez, "method 'onViewClicked'");
    freezView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rotate, "method 'onViewClicked'");
    rotateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views, so a repeat call throws at the check above instead of running
    // twice.
    this.target = null;

    target.cameraPreview = null;
    target.cameraLayout = null;
    target.leftSeekBar = null;
    target.rightSeekBar = null;
    target.brightLevel = null;
    target.darkLevel = null;
    target.rewardsAds = null;
    target.frameImages = null;
    target.firstOpenImages = null;
    target.buttonADSClose = null;
    target.closeFirstOpenImages = null;
    target.adsBorder = null;
    target.adsLayout = null;
    target.premiumButton = null;
    target.bgPremium = null;
    target.paymentClickThief = null;

    // The anonymous listeners capture target, so removing them stops these views from reaching the
    // activity.
    rewardAdsView.setOnClickListener(null);
    rewardAdsView = null;
    paymentClickThiefView.setOnClickListener(null);
    paymentClickThiefView = null;
    settingsView.setOnClickListener(null);
    settingsView = null;
    takePhotoView.setOnClickListener(null);
    takePhotoView = null;
    freezView.setOnClickListener(null);
    freezView = null;
    rotateView.setOnClickListener(null);
    rotateView = null;
  }
}
