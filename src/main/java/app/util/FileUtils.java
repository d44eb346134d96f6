/*
 * Creates files and directories and writes bytes to a path, turning failures into boolean results.
 * The String overloads reject null or empty paths and delegate to the File overloads. writeBytes
 * writes only when the file already exists or can be created, making missing parent directories
 * along the way.
 */
package app.util;

import android.text.TextUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtils {

    public static boolean createFile(String path) {
        if (!TextUtils.isEmpty(path)) {
            return createFile(new File(path));
        }
        return false;
    }

    public static boolean createDir(String path) {
        if (!TextUtils.isEmpty(path)) {
            return createDir(new File(path));
        }
        return false;
    }

    public static boolean isFileExists(String path) {
        if (!TextUtils.isEmpty(path)) {
            return isFileExists(new File(path));
        }
        return false;
    }

    public static boolean isDirExists(String path) {
        if (!TextUtils.isEmpty(path)) {
            return isDirExists(new File(path));
        }
        return false;
    }

    /**
     * Returns true only when a new file was made. An existing file or any exception gives false,
     * which is why writeBytes checks existence first.
     */
    public static boolean createFile(File file) {
        try {
            if (file != null && !isFileExists(file)) {
                // Parent directories are made first, because createNewFile throws when they are
                // missing.
                createDir(file.getParentFile());
                return file.createNewFile();
            }
        } catch (Exception e) {

        }
        return false;
    }

    /**
     * mkdirs makes every missing directory on the path; an existing directory gives false.
     */
    public static boolean createDir(File file) {
        try {
            if (file != null && !isDirExists(file)) {
                return file.mkdirs();
            }
        } catch (Exception e) {

        }
        return false;
    }

    public static boolean isFileExists(File file) {
        return file != null && file.exists();
    }

    public static boolean isDirExists(File file) {
        return file != null && file.isDirectory() && file.exists();
    }

    public static void writeBytes(String filePath, byte[] bytes) {
        writeBytes(filePath, bytes, false);
    }

    /**
     * When append is false the file is overwritten from the start. Write errors are printed and
     * not reported to the caller.
     */
    public static void writeBytes(String filePath, byte[] bytes, boolean append) {
        if (isFileExists(filePath) || createFile(filePath)) {
            try (FileOutputStream fos = new FileOutputStream(filePath, append)) {
                fos.write(bytes);
                fos.flush();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static void writeString(String filePath, String content) {
        // Encodes with the platform default charset.
        writeBytes(filePath, content.getBytes());
    }

}
