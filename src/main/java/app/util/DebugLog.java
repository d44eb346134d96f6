/*
 * Thin wrappers over android.util.Log. All but logWithTag write under the dukou tag, and info and
 * logInfo both log at info level.
 */
package app.util;

import android.util.Log;

/**
 * Log lines of the app under one tag.
 */
public class DebugLog {

    public static final String TAG = "dukou";

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }

    public static void info(String msg) {
        Log.i(TAG, msg);
    }

    public static void logInfo(String msg) {
        Log.i(TAG, msg);
    }

    /**
     * The only method that takes its own tag.
     */
    public static void logWithTag(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void logError(String msg) {
        Log.e(TAG, msg);
    }
}
