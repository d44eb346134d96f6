/*
 * Small unrelated helpers: hiding the soft keyboard, prefixing a relative url with the stored
 * storage domain, and grabbing a frame from a video file.
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.prefs.PreferenceStore;

import java.io.IOException;
import java.util.HashMap;

public class AppUtils {

    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Returns the domain from the stored config joined directly to url, with no separator added.
     * When no config or user storage is stored, url comes back unchanged.
     */
    public static String getFullUrl(Context context, String url) {
        PreferenceStore preferenceStore = PreferenceStore.getInstance(context);
        if (preferenceStore.getConfigInfo() != null &&
                preferenceStore.getConfigInfo().getUser_storage() != null) {
            return preferenceStore.getConfigInfo().getUser_storage().getValue().getDomain() + url;
        }
        return url;
    }

    /**
     * Returns null when the retriever rejects the path, using an empty header map. The retriever
     * is released in every case, including after a successful frame grab.
     */
    public static Bitmap getVideoFrame(String videoPath) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            //根据文件路径获取缩略图
            retriever.setDataSource(videoPath, new HashMap());
            //获得第一帧图片
            return retriever.getFrameAtTime();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } finally {
            // release() declares IOException on newer platforms.
            try {
                retriever.release();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }
}
