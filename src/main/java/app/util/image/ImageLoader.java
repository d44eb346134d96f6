/*
 * Every load is a Glide request bound to the image view. Glide drops it when the view's screen is
 * gone, and a newer load into the same view replaces an older one. storageUrl turns a storage key
 * into a full address before loading, and only loadImageFitWidth resizes the view to the picture.
 */
package app.util.image;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;

import app.util.AppUtils;
import app.util.UrlUtils;

/**
 * Loads pictures into image views through Glide. The placeholder (a drawable, mipmap or colour
 * resource; 0 for none) shows while loading and stays when the load fails. Storage images are
 * named by their key in the file storage: the storage domain from the stored config is put in
 * front of the key (a key that is already a full http(s) address is used as it is).
 */
public class ImageLoader {

    /**
     * A picture by its full address.
     */
    public static void loadImage(String url, ImageView imageView, int placeholder) {
        // error takes the same resource as placeholder, so a failed load leaves the placeholder
        // showing. A null address also ends as a failed load.
        Glide.with(imageView)
                .load(url)
                .placeholder(placeholder)
                .error(placeholder)
                .into(imageView);
    }

    /**
     * A picture in the file storage, by its key.
     */
    public static void loadStorageImage(String key, ImageView imageView, int placeholder) {
        loadImage(storageUrl(imageView, key), imageView, placeholder);
    }

    /**
     * The cover of a video in the file storage: the frame one second in.
     */
    public static void loadStorageImageLong(String key, ImageView imageView, int placeholder) {
        // frame takes microseconds, so 1000000 picks the frame at one second; Glide decodes it
        // from the video address.
        Glide.with(imageView)
                .load(storageUrl(imageView, key))
                .frame(1000000L)
                .placeholder(placeholder)
                .error(placeholder)
                .into(imageView);
    }

    /**
     * A local file (a picked photo, say), read fresh: it is not put in the disk cache.
     */
    public static void loadPlainImage(String path, ImageView imageView, int placeholder) {
        // Skipping the disk cache means a file changed at the same path is read again instead of
        // being served from cache.
        Glide.with(imageView)
                .load(path)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(placeholder)
                .error(placeholder)
                .into(imageView);
    }

    /**
     * Shows the whole picture at the view's width, setting the view's height to keep the
     * picture's proportions. Before the view has a width, the picture's width times density is
     * used.
     */
    public static void loadImageFitWidth(String url, ImageView imageView, float density) {
        Glide.with(imageView)
                .asBitmap()
                .load(url)
                .into(new CustomViewTarget<ImageView, Bitmap>(imageView) {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource,
                                                @Nullable Transition<? super Bitmap> transition) {
                        // Say the view is not laid out yet, density is 3 and the picture is 200 by
                        // 100. Then width is 600, and the height set below is 600*100/200 = 300.
                        int width = view.getWidth() > 0
                                ? view.getWidth() : (int) (resource.getWidth() * density);
                        ViewGroup.LayoutParams lp = view.getLayoutParams();
                        // A zero picture width would divide by zero, and a view without layout
                        // params cannot be resized. In either case only the bitmap is set.
                        if (lp != null && resource.getWidth() > 0) {
                            lp.height = width * resource.getHeight() / resource.getWidth();
                            view.setLayoutParams(lp);
                        }
                        view.setImageBitmap(resource);
                    }

                    // A failure leaves the view as it was; this request sets no placeholder.
                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    }

                    @Override
                    protected void onResourceCleared(@Nullable Drawable placeholder) {
                        // The bitmap may be reused once the request is cleared, so the view must
                        // stop showing it. With no placeholder on this request, the drawable here
                        // is null.
                        view.setImageDrawable(placeholder);
                    }
                });
    }

    public static String storageUrl(ImageView imageView, String key) {
        // A null key, or any key that is already an http(s) address, passes through unchanged;
        // only a bare key gets the storage domain.
        if (key == null || UrlUtils.isHttpUrl(key)) {
            return key;
        }
        return AppUtils.getFullUrl(imageView.getContext(), key);
    }
}
