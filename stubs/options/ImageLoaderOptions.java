// Stand-in for the image viewer library's options (options.ImageLoaderOptions, named f.z.a.a where
// the code is obfuscated; the library is not served): the largest size a full-screen picture is
// decoded to, the screen's.
package options;

import android.content.Context;
import android.util.DisplayMetrics;

public class ImageLoaderOptions {
    private final int maxWidth;
    private final int maxHeight;

    private ImageLoaderOptions(int maxWidth, int maxHeight) {
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
    }

    public static ImageLoaderOptions create(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new ImageLoaderOptions(metrics.widthPixels, metrics.heightPixels);
    }

    public int getMaxWidth() {
        return maxWidth;
    }

    public int getMaxHeight() {
        return maxHeight;
    }
}
