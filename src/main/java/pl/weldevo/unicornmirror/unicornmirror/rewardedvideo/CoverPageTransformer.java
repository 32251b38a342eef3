/*
 * Shrinks each ViewPager page and slides it sideways according to how far its centre is from the
 * pager's centre, so the centred page is full size and drawn above its neighbours.
 */
package pl.weldevo.unicornmirror.unicornmirror.rewardedvideo;

import android.content.Context;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import androidx.core.view.ViewCompat;

public class CoverPageTransformer implements ViewPager.PageTransformer {

    private int offsetPx;
    private ViewPager pager;

    public CoverPageTransformer(Context context) {
        final float OFFSET_DP = 180f;
        this.offsetPx = dpToPx(context, OFFSET_DP);
    }

    @Override
    public void transformPage(View page, float position) {
        // The parent pager is cached on the first call, which assumes each page is a direct child
        // of the ViewPager.
        if (pager == null) {
            pager = (ViewPager) page.getParent();
        }

        final float MAX_TRANSFORM_OFFSET = 0.38f;
        // Gives the distance in pixels between the page's centre and the centre of the visible
        // area. It is negative to the left, zero for the centred page, and one pager width for the
        // next page.
        float currentPosition = page.getLeft()
                - pager.getScrollX()
                + (page.getMeasuredWidth() / 2)
                - (pager.getMeasuredWidth() / 2);
        // Worked example: with a pager 1000 px wide and a page 500 px right of centre, this gives
        // 500*0.38/1000 = 0.19, so the scale is 0.81 and the page moves left by 0.19*offsetPx.
        float normalPosition = currentPosition * MAX_TRANSFORM_OFFSET / pager.getMeasuredWidth();

        float transformValue = 1 - Math.abs(normalPosition);

        // A page only gets a scale of zero or less once it is more than about 2.6 pager widths
        // away; such a page keeps its last scale and offset.
        if (transformValue > 0) {
            page.setScaleX(transformValue);

            page.setScaleY(transformValue);

            page.setTranslationX(-offsetPx * normalPosition);
        }

        // Elevation falls as a page moves away from the centre, so the centred page is drawn over
        // the pages next to it.
        ViewCompat.setElevation(page, transformValue);
    }

    private int dpToPx(Context context, float dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel. For example, 180 dp at density
        // 2.0 gives 360 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
