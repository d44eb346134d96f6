/*
 * Puts plain text on the system clipboard under the label "text", using the application context so
 * no Activity is needed.
 */
package app.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.chat.dukou.App;

/**
 * 剪切板工具类
 */
public final class ClipboardUtils {

    public static void copyText(CharSequence text) {
        ClipboardManager cmb = (ClipboardManager) App.getAppInstance().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("text", text);
        cmb.setPrimaryClip(clipData);
    }
}
