/*
 * Builds the upload manager lazily and keeps it in static fields. A later call reuses it while the
 * host read from the setting stays the same, and builds a new one when the host changes. The
 * method is synchronized, so the manager and its host are always read and replaced together.
 */
package app.storage;

import android.text.TextUtils;

import com.qiniu.android.collect.Config;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;

import java.net.URI;

/**
 * The storage SDK's (Qiniu) upload manager, sending to the host of the dukou.server setting (the
 * server's root URL, e.g. http://127.0.0.1:8080/), the same setting that names the API server.
 * Uploads are form POSTs of token, key and file to that host's root.
 */
public class UploadManagerFactory {
    public static UploadManager uploadManager;
    public static String uploadHost;

    public static synchronized UploadManager getUploadManager() {
        String server = System.getProperty("dukou.server");
        if (TextUtils.isEmpty(server)) {
            throw new IllegalStateException("The dukou.server setting (the server's root URL) is not set");
        }
        URI uri = URI.create(server);
        // URI.getPort is -1 when the URL names no port, so the host stands alone; with port 8080
        // the zone gets host:8080.
        String host = uri.getPort() > 0 ? uri.getHost() + ":" + uri.getPort() : uri.getHost();
        if (uploadManager == null || !host.equals(uploadHost)) {
            // The SDK would otherwise log each upload and send the log to the storage vendor.
            Config.isRecord = false;
            Config.isUpload = false;
            // The zone lists only this one host, and HTTPS is used only when the setting's scheme
            // is https.
            Configuration configuration = new Configuration.Builder()
                    .zone(new FixedZone(new String[]{host}))
                    .useHttps("https".equals(uri.getScheme()))
                    .build();
            uploadManager = new UploadManager(configuration);
            uploadHost = host;
        }
        return uploadManager;
    }
}
