/*
 * Shows short, centered toasts from anywhere. It keeps one shared Toast, so a new message cancels
 * the previous one instead of queuing behind it.
 */
package app.util;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

/**
 * 吐司工具类
 */

public class ToastUtils {

    public static Context context;
    public static Toast toast;

    /**
     * Must run before show, because show builds toasts from this context.
     */
    public static void init(Context context) {
        ToastUtils.context = context;
    }

    public static void show(CharSequence text) {
        if (toast == null) {
            toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        } else {
            toast.cancel();
            toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        }
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
