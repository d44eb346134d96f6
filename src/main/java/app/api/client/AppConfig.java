package app.api.client;

import android.content.Context;

public class AppConfig {
    /**
     * Keep the trailing slash: in URL resolution, a relative path replaces everything after the
     * last "/".
     */
    public static String baseUrl = "https://api.service.example/";

    public static void init(Context context) {

    }
}
