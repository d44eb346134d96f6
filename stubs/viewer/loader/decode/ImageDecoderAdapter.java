// Stand-in for the image viewer library's decoder (viewer.loader.decode.ImageDecoderAdapter, named
// f.m.a.b.c.b where the code is obfuscated; the library is not served): decodes a picture's bytes,
// sampled down by powers of two until it fits the given size.
package viewer.loader.decode;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class ImageDecoderAdapter {

    /** Null when the bytes are not a picture. */
    public Bitmap decode(byte[] data, int maxWidth, int maxHeight) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, bounds);
        int sample = 1;
        while (maxWidth > 0 && maxHeight > 0
                && (bounds.outWidth / (sample * 2) >= maxWidth || bounds.outHeight / (sample * 2) >= maxHeight)) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        return BitmapFactory.decodeByteArray(data, 0, data.length, options);
    }
}
