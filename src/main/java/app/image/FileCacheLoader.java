/*
 * Provides a lazily created shared instance that resolves a URL to a local file path through
 * Glide's download-only request.
 */
package app.image;

import android.content.Context;

import com.luck.picture.lib.engine.CacheResourcesEngine;

import com.bumptech.glide.Glide;

import java.io.File;

/**
 * Caches remote pictures as files for the picture selector: onCachePath downloads a picture into
 * Glide's disk cache (or finds it there) and gives the cached file's path. It blocks, so it runs
 * off the main thread. A picture that cannot be fetched gives null.
 */
public class FileCacheLoader implements CacheResourcesEngine {

    public static FileCacheLoader instance;

    public static synchronized FileCacheLoader getInstance() {
        if (instance == null) {
            instance = new FileCacheLoader();
        }
        return instance;
    }

    @Override
    public String onCachePath(Context context, String url) {
        try {
            // submit().get() waits for the download to finish. Any exception, such as a failed
            // fetch or an interrupted wait, is caught below and gives null.
            File file = Glide.with(context).downloadOnly().load(url).submit().get();
            return file.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }
}
