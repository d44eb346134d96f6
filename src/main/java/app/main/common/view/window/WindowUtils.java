/*
 * Sets a screen's status bar colour through its window and picks the icon shade to match. Both
 * public setters colour the bar first, then change the icon flags on the window's decor view.
 */
package app.main.common.view.window;

import android.app.Activity;
import android.view.View;
import android.view.Window;

import app.util.StatusBarUtils;

/**
 * Status bar colour and icon shade of a screen.
 */
public class WindowUtils {

    /**
     * A light bar gets dark icons.
     */
    public static void setLightStatusBar(Activity activity, int color) {
        setStatusBarColor(activity, color);
        StatusBarUtils.setStatusBarDarkMode(activity);
    }

    /**
     * A dark bar gets light icons.
     */
    public static void setDarkStatusBar(Activity activity, int color) {
        setStatusBarColor(activity, color);
        View decor = activity.getWindow().getDecorView();
        // Clears only the light-status-bar bit, so the dark icons go and every other system UI
        // flag already set stays as it was.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public static void setStatusBarColor(Activity activity, int color) {
        Window window = activity.getWindow();
        window.setStatusBarColor(color);
    }
}
