/*
 * Two Robolectric checks of the app's start. The first requires that after Host.start the splash
 * fragment is gone, the camera preview holds a camera and the frame image gets a drawable. The
 * second registers a front camera under id 2 and requires that the last camera opened is id 1.
 */
package pl.weldevo.unicornmirror.unicornmirror;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.hardware.Camera;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCamera;

import pl.weldevo.unicornmirror.unicornmirror.ui.CameraPreview;
import pl.weldevo.unicornmirror.unicornmirror.view.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void startShowsTheMirrorAfterTheSplash() {
        MainActivity activity = Host.start();
        assertNull(activity.getSupportFragmentManager().findFragmentById(R.id.splash));
        assertNotNull(((CameraPreview) activity.findViewById(R.id.cameraPreview)).camera);
        ImageView frame = activity.findViewById(R.id.frameImages);
        assertTrue(Host.waitFor(() -> frame.getDrawable() != null));
    }

    @Test
    public void withTwoFrontCamerasTheStartOpensOnlyTheFirst() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        // Registers camera id 2 as front-facing before the start runs, so it exists when the
        // activity picks a camera; the assertion below still requires id 1 to be the last one
        // opened.
        ShadowCamera.addCameraInfo(2, info);
        MainActivity activity = Host.start();
        assertNotNull(((CameraPreview) activity.findViewById(R.id.cameraPreview)).camera);
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
    }
}
