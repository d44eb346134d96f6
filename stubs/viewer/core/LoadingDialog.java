// Stand-in for the image viewer library's full-screen viewer (viewer.core.LoadingDialog, named
// f.m.a.c.k where the code is obfuscated; the library is not served): a full-screen dialog that
// shows the tapped view's picture at once (preview), then loads the full picture with the item's
// loader and decoder off the main thread; a tap or Back closes it and the listener is told.
package viewer.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class LoadingDialog {

    public interface Listener {
        /** The viewer closed, whichever way. */
        void onDismiss();

        /** The viewer was closed with Back. */
        void onCancel();
    }

    private static final ExecutorService LOADER = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "image-viewer");
        thread.setDaemon(true);
        return thread;
    });

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Listener listener;
    private ImagePickerConfig item;
    private Dialog dialog;

    private LoadingDialog(Context context) {
        this.context = context;
    }

    public static LoadingDialog create(Context context) {
        return new LoadingDialog(context);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setPreviewItem(ImagePickerConfig item) {
        this.item = item;
    }

    public void show() {
        if (item == null) {
            return;
        }
        dismiss();
        ImagePickerConfig shown = item;
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(Color.BLACK);
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        root.addView(imageView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        ProgressBar progress = new ProgressBar(context);
        root.addView(progress, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        if (shown.preview && shown.sourceView != null) {
            imageView.setImageDrawable(shown.sourceView.getDrawable());
        }

        Dialog window = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        window.setContentView(root);
        window.setCancelable(true);
        window.setOnCancelListener(d -> {
            if (listener != null) {
                listener.onCancel();
            }
        });
        window.setOnDismissListener(d -> {
            if (dialog == window) {
                dialog = null;
            }
            if (listener != null) {
                listener.onDismiss();
            }
        });
        root.setOnClickListener(v -> {
            if (shown.itemClickListener != null) {
                shown.itemClickListener.onItemClick(imageView, shown.path, 0);
            }
            window.dismiss();
        });
        dialog = window;
        window.show();

        mainHandler.postDelayed(() -> LOADER.execute(() -> {
            Bitmap bitmap = null;
            try {
                byte[] data = shown.imageLoader.fetch(shown.path);
                int maxWidth = shown.options != null ? shown.options.getMaxWidth() : 0;
                int maxHeight = shown.options != null ? shown.options.getMaxHeight() : 0;
                bitmap = shown.imageDecoder.decode(data, maxWidth, maxHeight);
            } catch (Exception e) {
                // The preview, if any, stays; the spinner stops below.
            }
            Bitmap loaded = bitmap;
            mainHandler.post(() -> {
                progress.setVisibility(ProgressBar.GONE);
                if (loaded != null && dialog == window) {
                    imageView.setImageBitmap(loaded);
                }
            });
        }), Math.max(0, shown.delay));
    }

    /** Closes the viewer and drops its item: the screen that owns it is going away. */
    public void release() {
        dismiss();
        item = null;
    }

    /** Closes the viewer if it is open. */
    public void dismiss() {
        if (dialog != null) {
            Dialog open = dialog;
            dialog = null;
            open.dismiss();
        }
    }
}
