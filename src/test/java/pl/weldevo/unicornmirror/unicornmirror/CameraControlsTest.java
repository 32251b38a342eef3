/*
 * Robolectric tests of the camera screen controls. The left slider sets the brighten and darken
 * overlays; the right slider and pinch gestures set the camera zoom; freeze stops the preview and
 * locks the sliders and rotation; rotate steps the display orientation; take photo either asks for
 * storage permission or saves a JPEG and restores the preview. Each test starts a fresh
 * MainActivity and reads the CameraPreview's camera through Robolectric shadows, so results are
 * checked on the camera rather than on the views.
 */
package pl.weldevo.unicornmirror.unicornmirror;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;

import pl.weldevo.unicornmirror.unicornmirror.ui.CameraPreview;
import pl.weldevo.unicornmirror.unicornmirror.view.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class CameraControlsTest {
    private MainActivity activity;
    private CameraPreview preview;

    @Before
    public void setUp() {
        activity = Host.start();
        preview = activity.findViewById(R.id.cameraPreview);
    }

    /** A real click; the idle lets ButterKnife's debouncer take the next one. */
    private void click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private int zoom() {
        // Reads the zoom back from the camera's parameters, so the check sees what the preview
        // actually applied.
        return preview.camera.getParameters().getZoom();
    }

    /** Two fingers `distance` apart, as Android reports them (pointer-down carries the index of finger 1). */
    private void pinch(int action, float distance) {
        // Pointer 0 keeps the default id 0 and sits at the origin; pointer 1 gets id 1.
        MotionEvent.PointerProperties[] props = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        props[1].id = 1;
        MotionEvent.PointerCoords[] coords = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        // Finger 1 sits on the x axis, so the distance between the fingers equals distance.
        coords[1].x = distance;
        // Down and event time 0, two pointers, no meta or button state, precision 1, and zero
        // device id, edge flags, source and flags.
        preview.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 2, props, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    private void gesture(float from, float... moves) {
        // POINTER_DOWN with index 1 shifted into the action's pointer-index bits starts the
        // gesture; each later move reports only a new distance.
        pinch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), from);
        for (float d : moves) pinch(MotionEvent.ACTION_MOVE, d);
    }

    @Test
    public void leftSliderSetsTheBrightenOrDarkenOverlay() {
        SeekBar slider = activity.findViewById(R.id.leftSeekBar);
        slider.setProgress(75);
        // Each setting zeroes the other overlay, so the two never show together.
        assertEquals(0.5f, activity.findViewById(R.id.bright_level).getAlpha(), 0.001f);
        assertEquals(0f, activity.findViewById(R.id.dark_level).getAlpha(), 0.001f);
        slider.setProgress(25);
        assertEquals(0.48f, activity.findViewById(R.id.dark_level).getAlpha(), 0.001f);
        assertEquals(0f, activity.findViewById(R.id.bright_level).getAlpha(), 0.001f);
    }

    @Test
    public void rightSliderZoomsThroughTheMappingAndIgnoresValuesAboveMax() {
        SeekBar slider = activity.findViewById(R.id.rightSeekBar);
        assertEquals(Host.MAX_ZOOM, slider.getMax());
        slider.setProgress(22);
        // Slider progress is scaled onto the camera range in integer arithmetic: 22 * 30 = 660,
        // and 660 / 33 = 20.
        assertEquals(22 * 30 / 33, zoom());
        preview.setZoom(40); // 40*30/33 = 36 > 30
        // The mapped value is over the limit, so the call is dropped and the zoom of 20 from
        // before stays.
        assertEquals(20, zoom());
    }

    @Test
    public void pinchZoomsInAndOutBySteps() {
        // Zoom starts at 0 here; one move that doubles the finger distance raises it.
        gesture(100, 200);
        assertEquals(4, zoom()); // 0 counts as 1
        // Ten 10-pixel steps spread the fingers again; the zoom climbs past the limit and is held
        // at it.
        gesture(100, 110, 120, 130, 140, 150, 160, 170, 180, 190, 200);
        assertEquals(Host.MAX_ZOOM, zoom()); // 28 + 3 clamped
        gesture(500, 400); // a new gesture measures from its own start
        assertEquals(27, zoom());
        // Ten shrinking steps bring the zoom down from 27 until it stops at 0.
        gesture(500, 490, 480, 470, 460, 450, 440, 430, 420, 410, 400);
        assertEquals(0, zoom());
    }

    @Test
    public void freezeStopsThePreviewAndLocksTheControls() {
        ShadowCamera camera = shadowOf(preview.camera);
        SeekBar left = activity.findViewById(R.id.leftSeekBar);
        SeekBar right = activity.findViewById(R.id.rightSeekBar);
        click(R.id.freez);
        // Freeze stops the preview and disables both sliders together.
        assertFalse(camera.isPreviewing());
        assertFalse(left.isEnabled() || right.isEnabled());
        click(R.id.rotate);
        // While frozen, rotate is refused with a toast and the orientation stays at 90.
        assertEquals(activity.getString(R.string.freezCamera), ShadowToast.getTextOfLatestToast());
        assertEquals(90, camera.getDisplayOrientation());
        // A second freeze click resumes the preview and re-enables both sliders.
        click(R.id.freez);
        assertTrue(camera.isPreviewing());
        assertTrue(left.isEnabled() && right.isEnabled());
    }

    @Test
    public void rotateTurnsTheDisplayBy90AndWraps() {
        ShadowCamera camera = shadowOf(preview.camera);
        // Starts at 90; each click adds 90, and 270 + 90 wraps to 0.
        assertEquals(90, camera.getDisplayOrientation());
        click(R.id.rotate);
        assertEquals(180, camera.getDisplayOrientation());
        click(R.id.rotate);
        assertEquals(270, camera.getDisplayOrientation());
        click(R.id.rotate);
        assertEquals(0, camera.getDisplayOrientation());
    }

    @Test
    public void takePhotoSavesThePictureOrAsksForStorage() {
        File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // With storage denied, the click only requests the permission: no wait popup and no file.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(R.id.takePhoto);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE}, request.requestedPermissions);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        // Also passes when the folder was never created.
        assertFalse(folder.exists() && folder.list().length > 0);

        // After granting, the full capture runs: the wait popup appears with its title and is
        // dismissed after the save.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(R.id.takePhoto);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals(activity.getString(R.string.custom_capture_wait_title),
                ((TextView) popup.getContentView().findViewById(R.id.custom_title)).getText().toString());
        assertFalse(popup.isShowing());
        File[] pictures = folder.listFiles();
        // Exactly one picture, which also shows the denied attempt wrote nothing.
        assertEquals(1, pictures.length);
        assertTrue(pictures[0].getName().endsWith(".jpg"));
        // The toast names the saved file's absolute path.
        assertEquals(activity.getString(R.string.picture_saved, pictures[0].getAbsolutePath()),
                ShadowToast.getTextOfLatestToast());
        // After the save the preview is running again.
        assertTrue(shadowOf(preview.camera).isPreviewing());
    }
}
