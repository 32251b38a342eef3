/*
 * Shows a focusable popup with a title message, centred in the window that holds a given view of
 * the activity, and dismiss closes it. Each call to show builds a new PopupWindow and keeps only
 * the latest one, so dismiss closes only that one; dismiss before show does nothing.
 */
package pl.weldevo.unicornmirror.unicornmirror.ui;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import pl.weldevo.unicornmirror.unicornmirror.R;

public class WaitPopup {

    private PopupWindow popupWindow;
    private Activity activity;
    private int anchorId;
    private String message;

    public WaitPopup(Activity activity, int anchorId, String message) {
        this.activity = activity;
        this.anchorId = anchorId;
        this.message = message;
    }

    public void show() {
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.waitpopup, null);
        popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background is set because on older Android versions a PopupWindow closes on an outside
        // touch or the back key only when it has one.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        TextView title = layout.findViewById(R.id.custom_title);
        title.setText(message);
        popupWindow.setFocusable(true);
        // anchorId must name a view in the activity's current layout; that view only supplies the
        // window, since the popup is centred with zero offsets.
        popupWindow.showAtLocation((View) activity.findViewById(anchorId), Gravity.CENTER, 0, 0);
    }

    public void dismiss() {
        if (popupWindow != null) popupWindow.dismiss();
    }
}
