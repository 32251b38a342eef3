/*
 * Runs the mirror screen: a front-camera preview with a frame image on top, a brightness seek bar
 * and a zoom seek bar, and ad, purchase and menu controls. onCreate binds views, injects
 * frameManager, wires the seek bars, counts opens in preferences and restores the last chosen
 * frame. onResume checks the camera permission and opens the camera, and onPause releases it. The
 * open count and the number of hidden frames from frameManager decide whether the first-open popup
 * and the reward button show. Clicks from the bound views reach onViewClicked, which opens
 * fragments in R.id.frame, toggles freezing, rotates, buys no-ads or takes a photo.
 */
package pl.weldevo.unicornmirror.unicornmirror.view;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.FlowLiveDataConversions;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import common.core.frames.viewmodel.MainViewModelFactory;
import mirror.app.core.common.model.FrameItem;
import kotlin.Unit;
import pl.weldevo.core.main.CoreMainActivity;
import pl.weldevo.unicornmirror.unicornmirror.R;
import pl.weldevo.unicornmirror.unicornmirror.dagger.MirrorApplication;
import pl.weldevo.unicornmirror.unicornmirror.dagger.component.FrameManager;
import pl.weldevo.unicornmirror.unicornmirror.rewardedvideo.RewardAdsFragment;
import pl.weldevo.unicornmirror.unicornmirror.ui.CameraPreview;

public class MainActivity extends CoreMainActivity {

    /**
     * Filled by the dagger injection in onCreate, not by ButterKnife, and null before it.
     */
    FrameManager frameManager;
    CameraPreview cameraPreview;
    ConstraintLayout cameraLayout;
    SeekBar leftSeekBar;
    SeekBar rightSeekBar;
    ImageView brightLevel;
    ImageView darkLevel;
    ImageView rewardsAds;
    ImageView frameImages;
    ImageView firstOpenImages;
    ImageView buttonADSClose;
    ImageView closeFirstOpenImages;
    View adsBorder;
    RelativeLayout adsLayout;
    ImageView premiumButton;
    ImageView bgPremium;
    View paymentClickThief;
    /**
     * Assigned only by readOpenCount; incrementOpenCount reads it, so readOpenCount must run
     * first.
     */
    private SharedPreferences preferences;

    /**
     * Any ViewModelProvider created from this activity without an explicit factory gets a
     * MainViewModelFactory bound to this activity.
     */
    @Override public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return new MainViewModelFactory(this);
    }

    /**
     * Order matters: the layout must exist before ButterKnife.bind, and injection must fill
     * frameManager before setActivity and initialize. The seek bar listeners are attached here,
     * before onResume sets their progress.
     */
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        ((MirrorApplication) getApplication()).getViewComponent().inject(this);
        frameManager.setActivity(this);
        initPresenter();

        cameraPreview.setActivity(this, rightSeekBar);
        setupThumbs();
        setupSeekBars();
        // Reads and bumps the open count on each onCreate, so a recreated activity also counts as
        // an open.
        showAdsPopupIfNeeded();
        loadFrame();
        observeRewardState();
    }

    private void setupSeekBars() {
        // Left bar controls brightness: each progress change passes the new value and both level
        // icons to the preview.
        leftSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                cameraPreview.applyBrightness(progress, brightLevel, darkLevel);
            }

            @Override public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // Right bar controls zoom; checkCameraPermission sets its max to the camera's max zoom, so
        // progress runs from 0 to that value.
        rightSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                cameraPreview.setZoom(progress);
            }

            @Override public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    /**
     * Returns the stored number_open, or 0 if none is stored, from the activity's own preference
     * file rather than the "saved frame" file. It also caches that file in preferences for
     * incrementOpenCount.
     */
    private int readOpenCount() {
        Log.d("MainView", "numberOpen: ");
        preferences = getPreferences(MODE_PRIVATE);
        return preferences.getInt("number_open", 0);
    }

    private void observeRewardState() {
        // LiveData observed with this activity as owner only delivers while the activity is
        // started and detaches when it is destroyed. A true value unlocks hidden frames; false
        // changes nothing.
        FlowLiveDataConversions.asLiveData(getCoreViewModel().observePurchase())
                .observe(this, premium -> {
                    if (premium) frameManager.showHiddenFrames();
                });
    }

    /**
     * Opens the front camera only when none is held, so repeated onResume calls don't reopen it. A
     * RuntimeException is printed and swallowed, and the activity keeps running without a preview.
     */
    private void initCamera() {
        if (hasCamera(this)) {
            try {
                if (cameraPreview.camera == null) {
                    cameraPreview.selectCamera(Camera.CameraInfo.CAMERA_FACING_FRONT);
                    cameraPreview.startPreviewDisplay();
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
    }

    private void showMenuFragment() {
        MenuFragment newFragment = MenuFragment.newInstance();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Replacing R.id.frame with a back-stack entry lets the back button pop the menu off
        // again.
        transaction.replace(R.id.frame, newFragment, "menu");
        transaction.addToBackStack(null);
        transaction.commit();
    }

    private void showRewardAdsFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        RewardAdsFragment newFragment = new RewardAdsFragment();
        transaction.replace(R.id.frame, newFragment, "reward_ads_fragment");
        transaction.addToBackStack(null);
        transaction.commit();
    }

    private void showRewardAdsIfReady() {
        // A frozen preview blocks the reward screen, the same check onViewClicked makes for the
        // settings and reward buttons.
        if (cameraPreview.isNotFrozen()) showRewardAdsFragment();
    }

    private void startPremiumAnimation() {
        // Pulses the premium button between full size and 75%: each 680 ms run shrinks it, REVERSE
        // grows it back, and the animation never stops.
        ObjectAnimator anim = ObjectAnimator.ofPropertyValuesHolder(premiumButton,
                PropertyValuesHolder.ofFloat("scaleX", .75f),
                PropertyValuesHolder.ofFloat("scaleY", .75f));
        anim.setDuration(680);
        anim.setRepeatCount(ObjectAnimator.INFINITE);
        anim.setRepeatMode(ObjectAnimator.REVERSE);
        anim.start();
    }

    private void loadFrame() {
        // Falls back to the rainbow frame asset when setFrame has never saved a path; the file and
        // key match those setFrame writes.
        String savedFrame = getSharedPreferences("saved frame", MODE_PRIVATE).getString(
                "saved frame", "file:///android_asset/freeframe/frame_rainbow.png");
        Glide.with(this).load(savedFrame).into(frameImages);
    }

    private void showFirstOpenImages() {
        firstOpenImages.setVisibility(View.VISIBLE);
        closeFirstOpenImages.setVisibility(View.VISIBLE);
        buttonADSClose.setVisibility(View.VISIBLE);

        // Both close buttons share this listener: either one hides all three views, but only
        // buttonADSClose goes on to the reward screen.
        View.OnClickListener closeListener = v -> {
            firstOpenImages.setVisibility(View.GONE);
            closeFirstOpenImages.setVisibility(View.GONE);
            buttonADSClose.setVisibility(View.GONE);
            if (v.getId() == R.id.buttonADSClose) showRewardAdsIfReady();
        };

        closeFirstOpenImages.setOnClickListener(closeListener);
        buttonADSClose.setOnClickListener(closeListener);
    }

    private boolean hasCamera(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA);
    }

    private void initPresenter() {
        frameManager.initialize();
    }

    /**
     * apply writes to disk in the background, but the in-memory value is updated at once, so a
     * later getInt sees the new count.
     */
    private void incrementOpenCount() {
        Log.d("MainView", "addNumberOpen: ");
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("number_open", preferences.getInt("number_open", 0) + 1);
        editor.apply();
    }

    @Override protected void onPause() {
        // Null when no camera was opened, for example while the camera permission is not granted.
        Camera camera = cameraPreview.camera;
        if (camera != null) {
            // Detaches the preview callback before the camera is released, so no further frames
            // are handed to it.
            camera.setPreviewCallback(null);
            cameraPreview.releaseCamera();
        }
        // super runs last, so the camera is freed before the activity finishes pausing.
        super.onPause();
    }

    @Override protected void onResume() {
        super.onResume();
        // Runs each time the activity returns; initCamera skips opening while the preview still
        // holds a camera.
        checkCameraPermission();
        // Example: the first onCreate bumps the count to 1, so the button stays. The second bumps
        // it to 2, so with no hidden frames left the reward button hides.
        if (frameManager.countHiddenFrames() == 0 && readOpenCount() > 1) {
            rewardsAds.setVisibility(View.GONE);
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.settings:
                // Shows an interstitial first; the callback ignores isAdsReady and opens the menu
                // only while the preview isn't frozen. Returning Unit.INSTANCE satisfies the
                // Kotlin function type.
                getCoreViewModel().getInterstitialAd().show(false, isAdsReady -> {
                    if (cameraPreview.isNotFrozen()) showMenuFragment();
                    return Unit.INSTANCE;
                });
                break;
            case R.id.rewardAds:
                getCoreViewModel().getInterstitialAd().show(false, isAdsReady -> {
                    if (cameraPreview.isNotFrozen()) showRewardAdsFragment();
                    return Unit.INSTANCE;
                });
                break;
            case R.id.rotate:
                cameraPreview.refreshOrientation();
                break;
            case R.id.freez:
                // Reads the freeze state before togglePreview runs: the bars are enabled when
                // getFreez() was true at the click and disabled otherwise.
                updateSeekBars();
                cameraPreview.togglePreview();
                break;
            case R.id.paymentClickThief:
                // The product id is the app's package name plus ".noads".
                getCoreViewModel().makeNoAdsPayment(this, getPackageName() + ".noads");
                break;

            case R.id.takePhoto:
                // Without storage permission this click only requests it and takes no picture.
                checkStoragePermission();
                break;
        }
    }

    @Override public void hideAds() {
        adsBorder.setVisibility(View.GONE);
        adsLayout.setVisibility(View.GONE);
        bgPremium.setVisibility(View.GONE);
        premiumButton.setVisibility(View.GONE);
        rewardsAds.setVisibility(View.GONE);
        paymentClickThief.setVisibility(View.GONE);
    }

    @Override public void showAds() {
        adsBorder.setVisibility(View.VISIBLE);
        adsLayout.setVisibility(View.VISIBLE);
        bgPremium.setVisibility(View.VISIBLE);
        premiumButton.setVisibility(View.VISIBLE);
        rewardsAds.setVisibility(View.VISIBLE);
        paymentClickThief.setVisibility(View.VISIBLE);
        // The premium state arrives after onResume: keep onResume's rule for the reward button.
        if (frameManager.countHiddenFrames() == 0 && readOpenCount() > 1) rewardsAds.setVisibility(View.GONE);
        startPremiumAnimation();
    }

    private void updateSeekBars() {
        if (cameraPreview.getFreez()) {
            leftSeekBar.setEnabled(true);
            rightSeekBar.setEnabled(true);
        } else {
            leftSeekBar.setEnabled(false);
            rightSeekBar.setEnabled(false);
        }
    }

    private void checkCameraPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            // Request code 1 marks the camera request; in this branch no camera is opened and the
            // seek bars keep their current range.
            ActivityCompat.requestPermissions(this, new String[] { Manifest.permission.CAMERA }, 1);
        } else {
            initCamera();
            // Max zoom is read after initCamera, so it comes from the camera just opened.
            rightSeekBar.setMax(cameraPreview.getMaxZoom());
            // Resets brightness to 50 on every resume, which fires the left bar's listener when
            // the value changes.
            leftSeekBar.setProgress(50);
        }
    }

    private void checkStoragePermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            // Request code 2 marks the storage request, distinct from the camera's 1.
            ActivityCompat.requestPermissions(this,
                    new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE }, 2);
        } else {
            cameraPreview.takePicture();
        }
    }

    public void setupThumbs() {
        Bitmap iconSeekBar =
                BitmapFactory.decodeResource(getResources(), R.drawable.btn_brigtness);
        // The thumb edge is 6.2% of screen height: a 1920 px tall screen gives (int) 119.04 = 119
        // px.
        int iconSize =
                (int) (getResources().getDisplayMetrics().heightPixels * 0.062f);
        Bitmap thumbScaled =
                Bitmap.createScaledBitmap(iconSeekBar, iconSize, iconSize, false);
        leftSeekBar.setThumb(new BitmapDrawable(getResources(), thumbScaled));
        leftSeekBar.setThumbOffset(-1);

        iconSeekBar =
                BitmapFactory.decodeResource(getResources(), R.drawable.btn_zoom);
        // Same size as the left thumb, recomputed from the same display metrics.
        iconSize = (int) (getResources().getDisplayMetrics().heightPixels * 0.062f);
        thumbScaled = Bitmap.createScaledBitmap(iconSeekBar, iconSize, iconSize, false);
        rightSeekBar.setThumb(new BitmapDrawable(getResources(), thumbScaled));
        rightSeekBar.setThumbOffset(-1);
    }

    public void showAdsPopupIfNeeded() {

        int openCount = readOpenCount();
        Log.d("MainView", "showAdsAppPopup: " + openCount);
        // Example: a stored count of 1 (the second onCreate) or 5 (the sixth) shows the popup, but
        // only while frameManager still has hidden frames. The count is bumped afterwards in every
        // case.
        if ((openCount == 1 || openCount == 5) && frameManager.countHiddenFrames() != 0)
            showFirstOpenImages();
        incrementOpenCount();
    }

    public void setFrame(FrameItem frameItem) {
        SharedPreferences.Editor editor = getSharedPreferences("saved frame",
                MODE_PRIVATE).edit();
        // Persists the path so loadFrame restores this frame on the next onCreate.
        editor.putString("saved frame", frameItem.getPath());
        editor.apply();

        Glide.with(this).load(frameItem.getPath()).into(frameImages);
    }
}
