package j.a;

import android.util.Log;

/**
 * Debug log.
 */
public class a_2 {

    public static void a(String message) {
        Log.d("Weldevo", message);
    }
}
