/*
 * Shows a subclass's layout as a dialog fragment and sizes its window from public fields that
 * chained setters fill before show. onCreate picks the no-title WidgetDialog style. onCreateView
 * inflates intLayoutId() and hands a fresh DialogViewHolder to convertView. onStart applies the
 * window size, gravity, dim and outside-touch setting through initWindow. The setters return
 * BaseDialog, so a subclass's own setters must come first in a chain, and onDismiss forwards every
 * close to dismissListener after the fragment's own handling.
 */
package com.chat.dukou.widget.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.chat.dukou.R;

/**
 * A DialogFragment that inflates the layout a subclass names and hands its views to convertView.
 * The window setup comes from the setters: margin (dp, on each side; the width is the screen width
 * less both margins), width and height (dp; 0 means wrap content, or full width less the margins
 * for the width), dim amount, gravity and whether a touch outside cancels.
 */
public abstract class BaseDialog extends DialogFragment {

    /**
     * Called once the dialog is gone, whichever way it was closed.
     */
    public interface OnDismissListener {
        void onDismiss();
    }

    /**
     * Plain fields that are not written to the saved state, so a fragment the system re-creates
     * starts again at these defaults; margin counts only while width is 0.
     */
    public int margin;
    public int width;
    public int height;
    public float dimAmount = 0.5f;
    public int gravity = Gravity.CENTER;
    public boolean outCancel = true;
    public OnDismissListener dismissListener;

    public abstract int intLayoutId();

    public abstract void convertView(DialogViewHolder holder, BaseDialog dialog);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is created, which happens after onCreate, so the
        // first dialog already gets this style.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.WidgetDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(intLayoutId(), container, false);
        convertView(new DialogViewHolder(view), this);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs after super.onStart on every start, so the window attributes are applied again each
        // time the fragment starts.
        initWindow();
    }

    public void initWindow() {
        if (getDialog() == null || getDialog().getWindow() == null) {
            return;
        }
        getDialog().setCanceledOnTouchOutside(outCancel);
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.dimAmount = dimAmount;
        lp.gravity = gravity;
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Example: margin 16 on a screen 1080 pixels wide at density 3 gives 1080 − 2 × 48 = 984
        // pixels; an explicit width ignores margin.
        if (width == 0) {
            lp.width = metrics.widthPixels - 2 * dp2px(margin);
        } else {
            lp.width = dp2px(width);
        }
        lp.height = height == 0 ? WindowManager.LayoutParams.WRAP_CONTENT : dp2px(height);
        window.setAttributes(lp);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    public int dp2px(float dp) {
        // Rounds to the nearest pixel: 10 dp at density 2.75 is 27.5, plus 0.5 is 28.0, truncated
        // to 28.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    public BaseDialog setMargin(int margin) {
        this.margin = margin;
        return this;
    }

    public BaseDialog setWidth(int width) {
        this.width = width;
        return this;
    }

    public BaseDialog setHeight(int height) {
        this.height = height;
        return this;
    }

    public BaseDialog setDimAmount(float dimAmount) {
        this.dimAmount = dimAmount;
        return this;
    }

    public BaseDialog setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public BaseDialog setOutCancel(boolean outCancel) {
        this.outCancel = outCancel;
        return this;
    }

    public BaseDialog setDismissListener(OnDismissListener listener) {
        this.dismissListener = listener;
        return this;
    }

    public BaseDialog show(FragmentManager manager) {
        // The tag is the class name, so all dialogs of one class share the same tag when looked up
        // with findFragmentByTag.
        show(manager, getClass().getName());
        return this;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }
}
