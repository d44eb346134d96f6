/*
 * Stand-in for MaterialHeader of the smart refresh layout's refresh-header-material: its served
 * builds are made against the old support library and do not load here, and no AndroidX build is
 * served. A pull-to-refresh header (for the AndroidX refresh-layout-kernel) showing a spinner
 * while the layout refreshes.
 */
package com.scwang.smart.refresh.header;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

public class MaterialHeader extends SimpleComponent implements RefreshHeader {

    private final ProgressBar progressBar;

    public MaterialHeader(Context context) {
        this(context, null);
    }

    public MaterialHeader(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        mSpinnerStyle = SpinnerStyle.Translate;
        progressBar = new ProgressBar(context);
        progressBar.setVisibility(INVISIBLE);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        progressBar.setPadding(0, padding, 0, padding);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(CENTER_HORIZONTAL);
        addView(progressBar, params);
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState,
                               @NonNull RefreshState newState) {
        progressBar.setVisibility(newState == RefreshState.None ? INVISIBLE : VISIBLE);
    }
}
