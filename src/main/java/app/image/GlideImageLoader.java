/*
 * Implements the picture selector's ImageEngine over Glide as a lazily created shared instance.
 * Plain and GIF loads go straight into the given view. The preview load decodes a bitmap into a
 * CustomViewTarget and reports loading start and end through the optional callback. It then picks
 * one of two views by the bitmap's shape and hides the other. Album and grid loads request fixed
 * small sizes with a placeholder.
 */
package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.luck.picture.lib.R;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.ImageViewState;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * The picture selector's image engine, through Glide: album covers and grid thumbnails are small
 * centre-cropped pictures; the preview shows a long picture (over three times as tall as wide) in
 * the scrolling long-image view and any other picture in the plain view.
 */
public class GlideImageLoader implements ImageEngine {

    /**
     * Height-to-width threshold. Example: 1080 wide by 4000 high gives 4000 > 3240, so it is long;
     * 1080 by 3000 is not.
     */
    public static final float LONG_IMAGE_RATIO = 3f;

    public static GlideImageLoader instance;

    public static synchronized GlideImageLoader getInstance() {
        if (instance == null) {
            instance = new GlideImageLoader();
        }
        return instance;
    }

    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // Glide sizes the request from the view's layout size.
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView,
                          SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
        // Decoded as a Bitmap so that its width and height are known before a view is chosen.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .into(new CustomViewTarget<ImageView, Bitmap>(imageView) {
                    @Override
                    protected void onResourceLoading(@Nullable Drawable placeholder) {
                        if (callback != null) {
                            callback.onShowLoading();
                        }
                    }

                    @Override
                    public void onResourceReady(@NonNull Bitmap resource,
                                                @Nullable Transition<? super Bitmap> transition) {
                        if (callback != null) {
                            callback.onHideLoading();
                        }
                        // The width check keeps a zero-width bitmap out of the long path, where
                        // any height would exceed 0 * 3.
                        boolean isLong = resource.getWidth() > 0
                                && resource.getHeight() > resource.getWidth() * LONG_IMAGE_RATIO;
                        // A long bitmap with no long-image view falls through to the plain branch.
                        if (isLong && longImageView != null) {
                            longImageView.setVisibility(View.VISIBLE);
                            view.setVisibility(View.GONE);
                            longImageView.setQuickScaleEnabled(true);
                            longImageView.setZoomEnabled(true);
                            // Double-tap zoom animates over 100 ms.
                            longImageView.setDoubleTapZoomDuration(100);
                            longImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
                            longImageView.setDoubleTapZoomStyle(SubsamplingScaleImageView.ZOOM_FOCUS_CENTER);
                            longImageView.setImage(ImageSource.cachedBitmap(resource),
                                    new ImageViewState(0, new PointF(0, 0), 0));
                        } else {
                            // Both views are set in each branch, so a view pair reused after a
                            // long picture switches back to the plain view.
                            if (longImageView != null) {
                                longImageView.setVisibility(View.GONE);
                            }
                            view.setVisibility(View.VISIBLE);
                            view.setImageBitmap(resource);
                        }
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        if (callback != null) {
                            // The callback also hides its indicator on failure, so the indicator
                            // does not stay shown after a failed load.
                            callback.onHideLoading();
                        }
                    }

                    // Nothing is reset when Glide clears this target.
                    @Override
                    protected void onResourceCleared(@Nullable Drawable placeholder) {
                    }
                });
    }

    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView,
                          SubsamplingScaleImageView longImageView) {
        // With no callback, no loading indicator is shown or hidden.
        loadImage(context, url, imageView, longImageView, null);
    }

    @Override
    public void loadAsGifImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        Glide.with(context).asGif().load(url).into(imageView);
    }

    @Override
    public void loadFolderImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // Decoded at 180 by 180 pixels and centre-cropped; the placeholder shows until the load
        // finishes.
        Glide.with(context)
                .load(url)
                .override(180, 180)
                .centerCrop()
                .placeholder(R.drawable.picture_image_placeholder)
                .into(imageView);
    }

    @Override
    public void loadGridImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // Grid thumbnails use 200 by 200 pixels, with the same crop and placeholder.
        Glide.with(context)
                .load(url)
                .override(200, 200)
                .centerCrop()
                .placeholder(R.drawable.picture_image_placeholder)
                .into(imageView);
    }
}
