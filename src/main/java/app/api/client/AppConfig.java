package app.api.client;

import android.content.Context;
import android.text.TextUtils;

public class AppConfig {
    /**
     * Keep the trailing slash: in URL resolution, a relative path replaces everything after the
     * last "/".
     */
    public static String baseUrl = "https://api.service.example/";

    /**
     * The server comes from the system property dukou.server (its root URL with the trailing
     * slash); without it baseUrl stays as written.
     */
    public static void init(Context context) {
        String server = System.getProperty("dukou.server");
        if (!TextUtils.isEmpty(server)) {
            baseUrl = server;
        }
    }
}
