// Stand-in for the image viewer library's configuration (viewer.core.ImagePickerConfig, named
// f.m.a.c.h where the code is obfuscated; the library is not served): how LoadingDialog loads and
// shows a picture full screen, and, built per item with buildItem, which picture from which view.
package viewer.core;

import android.view.View;
import android.widget.ImageView;

import options.ImageLoaderOptions;
import viewer.loader.decode.ImageDecoderAdapter;
import viewer.loader.fetch.ImageLoaderAdapter;

public class ImagePickerConfig {

    /** Told when the shown picture is tapped, before the viewer closes. */
    public interface OnItemClickListener {
        void onItemClick(View view, String path, int position);
    }

    final ImageLoaderAdapter imageLoader;
    final ImageDecoderAdapter imageDecoder;
    final ImageLoaderOptions options;
    final boolean preview;
    final long delay;
    final OnItemClickListener itemClickListener;
    final ImageView sourceView;
    final String path;

    ImagePickerConfig(Builder builder, ImageView sourceView, String path) {
        this.imageLoader = builder.imageLoader != null ? builder.imageLoader : new ImageLoaderAdapter();
        this.imageDecoder = builder.imageDecoder != null ? builder.imageDecoder : new ImageDecoderAdapter();
        this.options = builder.options;
        this.preview = builder.preview;
        this.delay = builder.delay;
        this.itemClickListener = builder.itemClickListener;
        this.sourceView = sourceView;
        this.path = path;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private ImageLoaderAdapter imageLoader;
        private ImageDecoderAdapter imageDecoder;
        private ImageLoaderOptions options;
        private boolean preview;
        private long delay;
        private OnItemClickListener itemClickListener;

        public Builder setImageLoader(ImageLoaderAdapter imageLoader) {
            this.imageLoader = imageLoader;
            return this;
        }

        public Builder setImageDecoder(ImageDecoderAdapter imageDecoder) {
            this.imageDecoder = imageDecoder;
            return this;
        }

        public Builder setOptions(ImageLoaderOptions options) {
            this.options = options;
            return this;
        }

        /** True shows the tapped view's own picture at once, until the full picture arrives. */
        public Builder setPreview(boolean preview) {
            this.preview = preview;
            return this;
        }

        /** Milliseconds the viewer waits after opening before it loads the full picture. */
        public Builder setDelay(long delay) {
            this.delay = delay;
            return this;
        }

        public Builder setItemClickListener(OnItemClickListener itemClickListener) {
            this.itemClickListener = itemClickListener;
            return this;
        }

        /** The configuration for showing the picture at path, opened from sourceView. */
        public ImagePickerConfig buildItem(ImageView sourceView, String path) {
            return new ImagePickerConfig(this, sourceView, path);
        }
    }
}
