/*
 * Launches the main activity under Robolectric with native graphics and waits on the condition
 * that the frame image has a drawable. It then prints the view tree, the fragments, whether the
 * camera preview holds a camera and the latest toast to standard output. Finally it renders the
 * decor view into an ARGB bitmap and writes it as a PNG. The tree is walked depth-first through
 * print, which indents each level by two spaces.
 */
package pl.weldevo.unicornmirror.unicornmirror;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import pl.weldevo.unicornmirror.unicornmirror.view.MainActivity;

/**
 * The app's start under Robolectric (the README's start command runs it): launches MainActivity,
 * waits for the splash to go, prints what is on screen and writes target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        MainActivity activity = Host.start();
        // Later steps read the image's intrinsic size and draw the screen, so they come after this
        // condition.
        Host.waitFor(() -> ((ImageView) activity.findViewById(R.id.frameImages)).getDrawable() != null);
        View screen = activity.getWindow().getDecorView();
        System.out.println("== screen of " + activity.getClass().getSimpleName());
        print(screen, "");
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            System.out.println("fragment shown: " + fragment.getClass().getSimpleName());
        }
        // The && short-circuits, so the cast and the camera field are only read when the layout
        // has a cameraPreview view; otherwise false is printed.
        System.out.println("camera open: " + (activity.findViewById(R.id.cameraPreview) != null
                && ((pl.weldevo.unicornmirror.unicornmirror.ui.CameraPreview) activity.findViewById(R.id.cameraPreview)).camera != null));
        System.out.println("toast: " + ShadowToast.getTextOfLatestToast());

        // Bitmap.createBitmap throws on a zero width or height, so the decor view must already be
        // laid out with a nonzero size.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // A relative path, so the file lands under the process's working directory, and the target
        // folder must exist or FileOutputStream throws.
        File file = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file.getAbsolutePath());
    }

    /**
     * Skips a view that is not visible together with its whole subtree; otherwise prints one line
     * with the class name, the id's entry name, an ImageView's image size or a SeekBar's progress
     * over max.
     */
    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) return;
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            // getResourceEntryName throws Resources.NotFoundException for an id with no resource
            // entry, such as one made by View.generateViewId.
            line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
        }
        if (view instanceof ImageView) {
            Drawable drawable = ((ImageView) view).getDrawable();
            // Intrinsic sizes are -1 for drawables without one, such as a color drawable, which
            // prints as "image -1x-1".
            line.append(drawable == null ? " (no image)" : " image " + drawable.getIntrinsicWidth() + "x" + drawable.getIntrinsicHeight());
        }
        if (view instanceof SeekBar) {
            line.append(" progress ").append(((SeekBar) view).getProgress()).append("/").append(((SeekBar) view).getMax());
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Each level adds two spaces, so a grandchild of the decor view is indented by four.
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), indent + "  ");
        }
    }
}
