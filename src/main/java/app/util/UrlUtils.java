package app.util;

import android.util.Patterns;

public class UrlUtils {

    /**
     * 是否是以 http 或 https 协议开头的网址
     */
    public static boolean isHttpUrl(String url){
        // url must not be null; it must match the platform's WEB_URL pattern and also start with
        // http.
        if (Patterns.WEB_URL.matcher(url).matches()) {
            if (url.startsWith("http") || url.startsWith("https")) {
                return true;
            }
        }
        return false;
    }
}
