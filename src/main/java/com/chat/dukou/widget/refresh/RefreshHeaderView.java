/*
 * Shows the pull-to-refresh state of a SmartRefreshLayout as a single TextView whose text
 * onStateChanged picks from the new state; it builds its views in code and takes no attributes.
 */
package com.chat.dukou.widget.refresh;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chat.dukou.R;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

/**
 * The pull-to-refresh header of RefreshListView: one line of text that follows the pull (pull,
 * release, refreshing).
 */
public class RefreshHeaderView extends SimpleComponent implements RefreshHeader {

    public final TextView textView;

    public RefreshHeaderView(Context context) {
        super(context, null, 0);
        // Translate moves the header together with the content as it is pulled down.
        mSpinnerStyle = SpinnerStyle.Translate;
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        textView.setTextColor(0xFF999999);
        // 18 dp of vertical padding, a little taller than the footer's 14.
        int padding = (int) (18 * context.getResources().getDisplayMetrics().density);
        textView.setPadding(0, padding, 0, padding);
        textView.setText(R.string.widget_pull_to_refresh);
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState,
                               @NonNull RefreshState newState) {
        switch (newState) {
            case ReleaseToRefresh:
                textView.setText(R.string.widget_release_to_refresh);
                break;
            case Refreshing:
            // RefreshReleased comes before Refreshing, so the refreshing text appears as soon as
            // the finger lifts.
            case RefreshReleased:
                textView.setText(R.string.widget_refreshing);
                break;
            // Every other state, including the pull itself and the return to idle, shows the pull
            // text again.
            default:
                textView.setText(R.string.widget_pull_to_refresh);
                break;
        }
    }
}
