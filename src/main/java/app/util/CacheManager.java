/*
 * Measures and empties the app's internal and external cache folders, walking each tree
 * recursively. The size is summed in bytes and then formatted by formatSize; getInstance lazily
 * makes the one shared instance.
 */
package app.util;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * The app's cache: the internal and external cache folders (the image cache lives there too).
 */
public class CacheManager {

    public static CacheManager instance;

    public static synchronized CacheManager getInstance() {
        if (instance == null) {
            instance = new CacheManager();
        }
        return instance;
    }

    /**
     * The size of everything in the cache folders, as text: 0B, 512B, 12.5KB, 3.2MB, 1.1GB.
     */
    public String getCacheSize(Context context) {
        long size = folderSize(context.getCacheDir());
        // getExternalCacheDir may give null when external storage is not available, and folderSize
        // counts that as 0.
        size += folderSize(context.getExternalCacheDir());
        return formatSize(size);
    }

    /**
     * Deletes everything in the cache folders; the folders themselves stay.
     */
    public void clearCache(Context context) {
        clearFolder(context.getCacheDir());
        clearFolder(context.getExternalCacheDir());
    }

    public static long folderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // listFiles gives null for a folder it cannot read, which then adds nothing to the size.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += folderSize(child);
            }
        }
        return size;
    }

    public static void clearFolder(File folder) {
        if (folder == null) {
            return;
        }
        File[] children = folder.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                // A folder is emptied first because File.delete fails on a folder that still has
                // children. A failed delete is ignored, and that file stays.
                clearFolder(child);
            }
            child.delete();
        }
    }

    public static String formatSize(long bytes) {
        if (bytes < 1024) {
            return bytes + "B";
        }
        String[] units = {"KB", "MB", "GB"};
        double value = bytes;
        int unit = -1;
        // Divides by 1024 per unit and stops at GB. 1536 gives 1.5KB, and anything past GB stays
        // in GB, so 2048 GB prints as 2048.0GB.
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        // Locale.US keeps the decimal point a dot whatever the device language.
        return String.format(Locale.US, "%.1f%s", value, units[unit]);
    }
}
