package pl.weldevo.unicornmirror.unicornmirror;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.util.ReflectionHelpers;

import app.splash.AppViewModelFactory;
import butterknife.internal.DebouncingOnClickListener;
import pl.weldevo.gms.payments.LocalBillingDb;

import pl.weldevo.unicornmirror.unicornmirror.view.MainActivity;

/**
 * The host's part of a start, as a phone has it: a back and a front camera (the front one with
 * zoom), the camera feature and the granted permissions; then MainActivity launched as Android does,
 * with the main looper run until the splash is gone.
 */
public final class Host {
    /**
     * This is the slider's max and the cap for pinch zoom; tests compare against it.
     */
    public static final int MAX_ZOOM = 30;

    public static void install() {
        // Robolectric gives each test a new Application but keeps the app's own statics: start them afresh.
        for (String field : new String[] {"ads", "billingInstance", "gdpr", "network"}) {
            ReflectionHelpers.setStaticField(AppViewModelFactory.class, field, null);
        }
        // The billing database singleton would otherwise outlive the Application it was built
        // with.
        ReflectionHelpers.setStaticField(LocalBillingDb.class, "INSTANCE", null);
        // ButterKnife re-enables clicks from a posted task, which a test may end before.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        Application application = RuntimeEnvironment.getApplication();
        // The back camera is id 0 and the front camera is id 1.
        addCamera(0, Camera.CameraInfo.CAMERA_FACING_BACK);
        addCamera(1, Camera.CameraInfo.CAMERA_FACING_FRONT);
        shadowOf(application.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        shadowOf(application).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private static void addCamera(int id, int facing) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = facing;
        ShadowCamera.addCameraInfo(id, info);
        // The shadow keeps one Parameters object per camera id for every later open.
        Camera camera = Camera.open(id);
        Camera.Parameters parameters = camera.getParameters();
        parameters.set("zoom-supported", "true");
        parameters.set("max-zoom", String.valueOf(MAX_ZOOM));
        // Every start resets the zoom to 0, because install runs on each start.
        parameters.set("zoom", "0");
        // The camera is released so the app can open it again.
        camera.release();
    }

    public static MainActivity start() {
        // install runs on every start, so a second start in one test gets fresh statics but keeps
        // stored preferences.
        install();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        // The result is ignored, so start returns even if the splash is still up after five
        // seconds.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.splash) == null);
        return activity;
    }

    /**
     * Runs the main looper until the condition holds (work on other threads, such as Glide's and
     * Room's, posts back to it), for five seconds at most; answers the condition.
     */
    public static boolean waitFor(BooleanSupplier condition) {
        // 250 rounds of 20 ms gives at most five seconds of looper time.
        for (int i = 0; i < 250; i++) {
            // idleFor moves the paused clock forward, so delayed posts also run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) return true;
            try {
                // A real sleep gives background threads time to post back to the main looper.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        // One last check after the final sleep.
        return condition.getAsBoolean();
    }
}
