/*
 * Reads the display metrics of the context's resources; dp2px rounds dpToPxF to the nearest whole
 * pixel.
 */
package app.util;

import android.content.Context;

/**
 * Screen size and dp to pixel conversion.
 */
public class DensityUtil {

    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the cast rounds the value: 10 dp at density 2.75 is 27.5, which gives
        // 28.
        return (int) (dpToPxF(context, dp) + 0.5f);
    }

    public static float dpToPxF(Context context, float dp) {
        return dp * getDensity(context);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
