/*
 * Shows the load-more state of a SmartRefreshLayout as a single TextView. onStateChanged switches
 * between the loading and load-more texts, and setNoMoreData pins the no-more text until it is
 * reset.
 */
package com.chat.dukou.widget.refresh;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chat.dukou.R;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

/**
 * The load-more footer of RefreshListView: one line of text that says it is loading, or that there
 * is nothing more to load.
 */
public class LoadMoreFooter extends SimpleComponent implements RefreshFooter {

    public final TextView textView;
    public boolean noMoreData;

    public LoadMoreFooter(Context context) {
        super(context, null, 0);
        // Translate moves the footer together with the list content as it is pulled, instead of
        // keeping it fixed behind the content.
        mSpinnerStyle = SpinnerStyle.Translate;
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        textView.setTextColor(0xFF999999);
        // 14 dp of vertical padding, truncated to whole pixels.
        int padding = (int) (14 * context.getResources().getDisplayMetrics().density);
        textView.setPadding(0, padding, 0, padding);
        textView.setText(R.string.widget_load_more);
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState,
                               @NonNull RefreshState newState) {
        // While noMoreData is set, state changes leave the no-more text in place.
        if (!noMoreData) {
            textView.setText(newState == RefreshState.Loading
                    ? R.string.widget_loading : R.string.widget_load_more);
        }
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        textView.setText(noMoreData ? R.string.widget_no_more_data : R.string.widget_load_more);
        // Returning true tells the refresh layout that this footer shows the no-more state itself.
        return true;
    }
}
