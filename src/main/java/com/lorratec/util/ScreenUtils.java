/*
 * Pixel sizes from the display metrics and the framework's status-bar dimension, plus a hit test
 * of screen points against views.
 */
package com.lorratec.util;

import android.content.Context;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

/** Screen sizes and positions. */
public class ScreenUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier gives 0 when the framework has no such resource, and the height is then 0.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static int dpToPx(Context context, int dp) {
        // Scaled by density and truncated: 16 dp at density 2.0 gives 32 px, and 3 dp at 1.5 gives
        // 4.5, truncated to 4.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }

    /** Whether the raw screen point lies on one of the shown views; rect is scratch space. */
    public static boolean isInsideAny(Rect rect, int x, int y, View... views) {
        if (views != null) {
            for (View view : views) {
                // Skips views that are null or not shown and views with no visible area; rect is
                // overwritten by each view, and the first view containing the point wins.
                if (view != null && view.isShown() && view.getGlobalVisibleRect(rect) && rect.contains(x, y)) {
                    return true;
                }
            }
        }
        return false;
    }
}
