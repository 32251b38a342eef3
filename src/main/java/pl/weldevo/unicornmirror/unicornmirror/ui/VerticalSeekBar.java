/*
 * Turns the stock seek bar into a vertical one: it swaps width and height when measuring and
 * sizing, and rotates the canvas a quarter turn before drawing. Touches are mapped from their y
 * coordinate, so the top of the bar is the maximum and the bottom is zero. After each progress
 * change, the size callback is run again so the thumb is placed again.
 */
package pl.weldevo.unicornmirror.unicornmirror.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatSeekBar;

public class VerticalSeekBar extends AppCompatSeekBar {

    private int progressCache = 0;

    public VerticalSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalSeekBar(Context context) {
        super(context);
    }

    private int progressFromTouch(MotionEvent event) {
        float y = event.getY();

        // Example: with a maximum of 100 and a height of 400, a touch at y = 100 gives 100 - 25 =
        // 75. Values outside the range are clamped by setProgress.
        int progress = getMax() - ((int) (getMax() * y / getHeight()));

        setProgress(progress);

        // Running the swapped size callback again makes the rotated bar recompute where the thumb
        // is drawn.
        onSizeChanged(getWidth(), getHeight(), 0, 0);

        return progress;
    }

    public synchronized int getMaximum() {
        return getMax();
    }



    @Override
    protected void onDraw(Canvas c) {
        // The canvas is rotated a quarter turn counterclockwise and shifted by the height, so the
        // horizontal drawing fills the vertical view.
        c.rotate(-90);
        c.translate(-getHeight(), 0);
        super.onDraw(c);
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measuring with the specs swapped, then swapping the result, makes the superclass lay out
        // a horizontal bar along the view's height.
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Passes the size swapped so the track length follows the view's height.
        super.onSizeChanged(h, w, oldh, oldw);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_MOVE:
                int progress = progressFromTouch(event);
                Log.d("Constraints", "onTouchEvent: " + progress);
                break;
        }
        // Returns true for every event while enabled, so the bar keeps getting the rest of the
        // gesture; when disabled it returns false and ignores touches.
        return true;
    }

    public synchronized void setMaximum(int maximum) {
        setMax(maximum);
    }

    public synchronized void setProgressAndThumb(int hueProgress) {
        setProgress(hueProgress);
        onSizeChanged(getWidth(), getHeight(), 0, 0);
        if (hueProgress != progressCache) {
            progressCache = hueProgress;
        }
    }
}
