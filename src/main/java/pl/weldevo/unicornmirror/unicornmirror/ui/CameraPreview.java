/*
 * Shows a live Camera preview on a SurfaceView and handles the controls around it: opening a
 * camera by facing, freezing and resuming the preview, pinch and slider zoom, turning the preview
 * in 90-degree steps, and taking a picture behind a wait popup. selectCamera must run first: it
 * opens the camera and registers this view as the surface callback, so surfaceChanged can later
 * attach the camera to the surface and size the view. The frozen flag is shared by the capture,
 * zoom and rotation controls, which show a toast and do nothing while the preview is stopped.
 * Brightness is not applied to the camera; it is imitated through the alpha of two overlay images.
 */
package pl.weldevo.unicornmirror.unicornmirror.ui;

import android.app.Activity;
import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import java.io.IOException;

import mirror.app.core.common.camera.PictureCallback;

import pl.weldevo.unicornmirror.unicornmirror.R;

public class CameraPreview extends SurfaceView
        implements SurfaceHolder.Callback {

    private Activity activity;
    /**
     * Starts at 90 degrees. updateOrientation steps it through 180, 270 and back to 0.
     */
    private int displayOrientation = 90;

    /**
     * The constructors read the view size before layout, when it is still 0, so the real size
     * comes from the first surfaceChanged call.
     */
    private int previewHeight;
    private int previewWidth;
    private boolean frozen;
    private boolean resumePending;
    private int maxZoom;
    /**
     * The distance between the first two pointers at the previous zoom step.
     */
    private float lastDistance;

    /**
     * Holds the open camera, or null when none is open; hasCamera checks this field.
     */
    public Camera camera = null;

    public CameraPreview(Context context) {
        super(context);
        initSizes();
    }

    public CameraPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        initSizes();
    }

    public CameraPreview(Context context,
                         AttributeSet attrs,
                         int defStyle) {
        super(context, attrs, defStyle);
        initSizes();
    }

    private boolean hasCamera() {
        return camera != null;
    }

    public static Camera openCamera(int cameraType) {

        Camera camera = null;
        Camera.CameraInfo info = new Camera.CameraInfo();

        // Keeps the first camera that faces the right way and opens. If none opens, it falls back
        // to the default camera, and the result can still be null.
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == cameraType) {
                try {
                    camera = Camera.open(i);
                    break;
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }
        }
        // Camera.open() with no argument opens the first back-facing camera and returns null if
        // the device has none.
        if (camera == null) {
            try {
                camera = Camera.open();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }

        }
        return camera;
    }

    private void updatePreviewLayout() {
        float cameraHeight;
        float cameraWidth;
        // At 90 or 270 degrees the preview is shown rotated, so its width and height swap. For
        // example, a 1280x720 preview has a ratio of 720/1280 = 0.5625.
        if (displayOrientation == 90 || displayOrientation == 270) {
            cameraHeight = camera.getParameters().getPreviewSize().width;
            cameraWidth = camera.getParameters().getPreviewSize().height;
        } else {
            cameraHeight = camera.getParameters().getPreviewSize().height;
            cameraWidth = camera.getParameters().getPreviewSize().width;
        }
        float desiredCameraRatio = cameraWidth / cameraHeight;
        float devicePixelRatio = (float) previewWidth / previewHeight;

        RelativeLayout.LayoutParams layoutParams =
                (RelativeLayout.LayoutParams) getLayoutParams();
        // Fits the preview inside the recorded size. For example, with a 1080x1800 area (ratio
        // 0.6) and a camera ratio of 0.5625, the else branch gives a width of 0.5625*1800 = 1012
        // and a height of 1800.
        if (desiredCameraRatio > devicePixelRatio) {
            layoutParams.width = previewWidth;
            layoutParams.height = (int) (layoutParams.width / desiredCameraRatio);
        } else {
            layoutParams.width = (int) (desiredCameraRatio * previewHeight);
            layoutParams.height = previewHeight;
        }
        // Centres the resized view.
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        setLayoutParams(layoutParams);
    }

    /**
     * Stores the activity that takePicture passes to WaitPopup, so it must be called before
     * takePicture.
     */
    public void setActivity(Activity activity, SeekBar seekBar) {
        this.activity = activity;
    }

    public void initSizes() {
        previewHeight = getHeight();
        previewWidth = getWidth();
        frozen = false;
        resumePending = false;
    }

    public void refreshOrientation() {
        // Turns the current camera's display a further 90 degrees.
        updateOrientation(Camera.CameraInfo.CAMERA_FACING_FRONT, camera);
    }

    public void releaseCamera() {
        try {
            if (hasCamera()) {
                // lock() takes the camera back if it had been unlocked for another user before it
                // is stopped and released; any RuntimeException is printed.
                camera.lock();
                camera.stopPreview();
                camera.release();
                // Clearing the field makes hasCamera false, so later calls skip the camera until
                // selectCamera opens one again.
                camera = null;
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    public void takePicture() {
        // The frozen check runs first, so a frozen preview shows its toast even when no camera is
        // open.
        if (isNotFrozen() && hasCamera()) {
            try {
                WaitPopup popup =
                        new WaitPopup(activity, R.id.cameraLayout,
                                getContext().getString(R.string.custom_capture_wait_title));
                popup.show();
                // Only the JPEG callback is given, and it receives the popup; this method does not
                // close the popup itself.
                camera.takePicture(null,
                        null,
                        new PictureCallback(getContext(), popup));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows a toast as a side effect when frozen, so callers use it as the guard that also informs
     * the user.
     */
    public boolean isNotFrozen() {
        if (frozen) {
            showToast(getContext().getString(R.string.freezCamera));
            return false;
        }
        return true;
    }

    /**
     * Reads the frozen flag without the toast that isNotFrozen shows.
     */
    public boolean getFreez() {
        return frozen;
    }

    public int getMaxZoom() {
        return maxZoom;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While the preview is live, every touch is consumed; zoom reacts only to gestures with
        // two or more pointers.
        if (isNotFrozen() && camera != null) {
            Camera.Parameters params = camera.getParameters();
            int action = event.getActionMasked();
            if (event.getPointerCount() > 1) {
                switch (action) {
                    case MotionEvent.ACTION_POINTER_DOWN:
                        // A second finger going down records the starting spread, so the first
                        // move compares against it.
                        lastDistance = pointerDistance(event);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        if (params.isZoomSupported()) {
                            // Autofocus is cancelled before each zoom change.
                            camera.cancelAutoFocus();
                            handleZoom(event, params);
                        }
                        break;
                }
            }
            return true;
        } else {
            return super.onTouchEvent(event);
        }
    }

    public void setZoom(int value) {
        // maxZoom stays 0 until selectCamera reads it; returning here also avoids dividing by
        // (int)(0*1.1) = 0 below.
        if (maxZoom == 0) return;
        Log.d("CameraPreview", "setZoom: " + value);
        if (isNotFrozen() && hasCamera()) {
            // Scales the slider value by roughly 1/1.1 with integer division. For example, with
            // maxZoom 30 the divisor is 33, so 33 gives 30 and 20 gives 18; larger values come out
            // above maxZoom and return without a change.
            value = value * maxZoom / (int) (maxZoom * 1.1);
            if (value < 0) return;
            Camera.Parameters params = camera.getParameters();
            if (params.isZoomSupported()) {
                if (value <= maxZoom) {
                    params.setZoom(value);
                } else return;
                camera.setParameters(params);
                // The preview is reattached and restarted after the zoom change, and failures in
                // either step are ignored.
                try {
                    camera.setPreviewDisplay(getHolder());
                } catch (Exception ignored) {
                }
                try {
                    camera.startPreview();
                } catch (Exception ignored) {
                }
            }
        }
    }

    /**
     * The camera must already be open: the first try catches only IOException.
     */
    public void startPreviewDisplay() {
        try {
            camera.setPreviewDisplay(getHolder());
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            camera.startPreview();
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    public void togglePreview() {
        if (resumePending) resumePending = false;
        if (hasCamera()) {
            // When resuming, the flag is cleared before startPreview; when freezing, it is set
            // only after stopPreview succeeds.
            if (frozen) {
                try {
                    frozen = false;
                    camera.startPreview();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    camera.stopPreview();
                    frozen = true;
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void updateOrientation(int cameraType, Camera camera) {
        if (isNotFrozen()) {
            if (camera != null) {
                Camera.CameraInfo info = new Camera.CameraInfo();
                Camera.getCameraInfo(cameraType, info);
                // Example: 270 plus 90 is 360, which wraps to 0.
                displayOrientation += 90;
                if (displayOrientation > 270) displayOrientation = 0;
                // Only a front-facing camera is turned, and the layout is redone only after
                // surfaceChanged has recorded a size.
                if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    camera.setDisplayOrientation(displayOrientation);
                    if (previewWidth != 0) updatePreviewLayout();
                }
            }
        }
    }

    /**
     * Expects a progress value from 0 to 100. At 75 the brighten overlay gets alpha 0.5; at 50
     * both overlays are 0. At 20 the darken overlay gets (80-51)*2/100 = 0.58, and at 0 it gets
     * 0.98.
     */
    public void applyBrightness(double progressValue, ImageView brightenImage, ImageView darkenImage) {
        int alphaValue;
        Log.d("CameraPreview", "previewBrightness: " + progressValue);
        if (progressValue >= 50) {
            alphaValue = (int) ((progressValue - 50) * 2);
            brightenImage.setAlpha((float) alphaValue / 100);
            darkenImage.setAlpha(0f);
        } else {
            alphaValue = (int) (((100 - progressValue) - 51) * 2);
            darkenImage.setAlpha((float) alphaValue / 100);
            brightenImage.setAlpha(0f);
        }
    }

    private void handleZoom(MotionEvent event, Camera.Parameters params) {

        int maxCameraZoom = params.getMaxZoom();
        int currentCameraZoom = params.getZoom();

        float newCameraDistance = pointerDistance(event);

        // A current zoom of 0 is treated as 1, so a pinch out from 0 goes to 4 and a pinch in
        // clamps to 0.
        if (currentCameraZoom == 0) currentCameraZoom = 1;
        int newCameraZoom = currentCameraZoom;


        if (newCameraDistance > lastDistance) {

            if (currentCameraZoom < maxCameraZoom) {
                // Each move event changes the zoom by 3 steps, clamped to the camera's maximum.
                // For example, with a maximum of 30, 28 becomes 31 and is clamped to 30.
                newCameraZoom = currentCameraZoom + 3;
                if (newCameraZoom > maxCameraZoom) {
                    newCameraZoom = maxCameraZoom;
                }
            }
        } else if (newCameraDistance < lastDistance
                && currentCameraZoom > 0) {
            newCameraZoom = currentCameraZoom - 3;
            if (newCameraZoom < 0) {
                newCameraZoom = 0;
            }
        }
        // The baseline updates on every move, so the direction compares one event with the next.
        lastDistance = newCameraDistance;
        Log.d("CameraPreview", "handleZoom: " + newCameraZoom);
        params.setZoom(newCameraZoom);
        camera.setParameters(params);
    }

    /**
     * Only the first two pointers count, as the straight-line distance between them.
     */
    private float pointerDistance(MotionEvent event) {
        float xDistance = event.getX(0) - event.getX(1);
        float yDistance = event.getY(0) - event.getY(1);
        return (float) Math.sqrt((xDistance * xDistance) + (yDistance * yDistance));
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder,
                               int format,
                               int width,
                               int height) {
        // The camera may be null or not yet previewing, so a failure to stop is ignored before the
        // preview is reconfigured.
        if (holder.getSurface() != null) {
            try {
                camera.stopPreview();
            } catch (Exception ignored) {
            }
            try {
                if (hasCamera()) {
                    camera.setDisplayOrientation(displayOrientation);
                    camera.setPreviewDisplay(holder);
                    camera.startPreview();
                }
                // The size is recorded only once; later surface changes keep the first size for
                // layout.
                if (previewWidth == 0) {
                    previewWidth = width;
                    previewHeight = height;
                }

                if (hasCamera()) updatePreviewLayout();
            } catch (Exception e) {
                Log.e("CameraPreview", "surfaceChanged: ", e);
            }
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // surfaceChanged follows this call, and it stops the preview and restarts it attached to
        // the holder.
        if (hasCamera()) camera.startPreview();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }

    /**
     * uruchomienie odpowiedniej kamery
     */
    public boolean selectCamera(int cameraType) {
        // Replaces the camera field without releasing any camera that is already open, so
        // releaseCamera must come first when switching cameras.
        try {
            camera = openCamera(cameraType);
            if (hasCamera()) {
                camera.setDisplayOrientation(displayOrientation);
                getHolder().addCallback(this);
                // The zoom limit read here is what setZoom scales against.
                maxZoom = camera.getParameters().getMaxZoom();
                return true;
            }
        } catch (RuntimeException ignored) {
        }
        return false;
    }

    private void showToast(String s) {
        Toast.makeText(getContext(), s, Toast.LENGTH_SHORT).show();
    }
}
