/*
 * Builds paths under a fixed folder on external storage, resolved once at class load.
 */
package app.storage;

import android.os.Environment;

import app.util.FileUtils;

public class StoragePaths {
    public static String rootDir;
    public static String dataDir;

    static{
        rootDir = Environment.getExternalStorageDirectory().getPath() + "/dk/";
        dataDir = rootDir + "data/";
    }

    public static String resolvePath(String name) {
        if (isWritable(rootDir)) {
            return rootDir + name;
        }
        // Empty when the root neither exists nor can be created; callers get no exception.
        return "";
    }

    public static boolean isWritable(String dir){
        return FileUtils.isDirExists(dir) || FileUtils.createDir(dir);
    }
}
