/*
 * Handles the camera's picture-taken callback in a fixed order: write the JPEG bytes to a new file
 * named mirror_<current millis>.jpg in the public pictures folder, show a long toast with its
 * absolute path, then close the wait popup and restart the preview. Only the write and the toast
 * sit inside the try, so an IOException skips just the toast.
 */
package mirror.app.core.common.camera;

import android.content.Context;
import android.hardware.Camera;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import pl.weldevo.unicornmirror.unicornmirror.R;
import pl.weldevo.unicornmirror.unicornmirror.ui.WaitPopup;

/**
 * Saves the JPEG the camera took to the pictures folder, tells the user where, dismisses the wait
 * popup and restarts the preview (taking a picture stops it).
 */
public class PictureCallback implements Camera.PictureCallback {

    private final Context context;
    private final WaitPopup popup;

    public PictureCallback(Context context, WaitPopup popup) {
        this.context = context;
        this.popup = popup;
    }

    @Override
    public void onPictureTaken(byte[] data, Camera camera) {
        File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File picture = new File(folder, "mirror_" + System.currentTimeMillis() + ".jpg");
        try {
            // The mkdirs result is not checked; if the folder is still missing, opening the stream
            // throws and the catch below handles it.
            folder.mkdirs();
            try (FileOutputStream out = new FileOutputStream(picture)) {
                out.write(data);
            }
            Toast.makeText(context, context.getString(R.string.picture_saved, picture.getAbsolutePath()),
                    Toast.LENGTH_LONG).show();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Runs after the try/catch, so a failed save still clears the popup and brings the preview
        // back.
        popup.dismiss();
        camera.startPreview();
    }
}
