/*
 * Turns the refresh layout's pull and load-more gestures into page requests to a RefreshListener.
 * requestPage records the page asked for and calls onRefresh for page 1 or onLoadMore for later
 * pages. The caller answers through setData, which fills the adapter, moves loadedPage up to
 * requestedPage, stops the animations and decides whether load-more stays on. Since the answer is
 * always taken for requestedPage, a second request made before setData changes which page the
 * answer counts as.
 */
package com.chat.dukou.widget.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chat.dukou.R;
import com.chat.dukou.data.ListInfo;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * A paged list: a RecyclerView inside a SmartRefreshLayout with a pull-to-refresh header
 * and a load-more footer. refresh() asks the listener for page 1; scrolling to the end
 * asks for the next page while pages remain. The caller hands each loaded page to setData, which
 * replaces the list (page 1) or appends to it, ends the refresh or load-more animation, and shows
 * the empty text when page 1 has no items. A null page (a failed load) keeps the list as it was.
 */
public class RefreshListView extends FrameLayout {

    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;
    public final LoadMoreFooter footer;
    public final TextView emptyView;
    public BaseQuickAdapter adapter;
    public RefreshListener refreshListener;
    /**
     * The page last asked for, and the page last loaded (0 before any).
     */
    public int requestedPage = 1;
    public int loadedPage = 0;
    /**
     * The last page there is, from the last ListInfo or setLastPage; 0 while unknown, and then a
     * page with items is not taken as the last one.
     */
    public int lastPage = 0;

    public RefreshListView(Context context) {
        this(context, null);
    }

    public RefreshListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RefreshListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        refreshLayout = new SmartRefreshLayout(context);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        footer = new LoadMoreFooter(context);
        refreshLayout.setRefreshHeader(new RefreshHeaderView(context));
        refreshLayout.setRefreshContent(recyclerView);
        refreshLayout.setRefreshFooter(footer);
        // Pulling always asks for page 1 and turns load-more back on.
        refreshLayout.setOnRefreshListener(layout -> requestPage(1, true));
        // Counts from loadedPage, not requestedPage, so a failed load asks for the same page
        // again: with page 2 loaded, load-more asks for 3, a null answer keeps loadedPage at 2,
        // and the next try asks for 3 again.
        refreshLayout.setOnLoadMoreListener(layout -> requestPage(loadedPage + 1, false));
        addView(refreshLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        // Built here but never added to this view; showEmptyView hands it to the adapter.
        emptyView = new TextView(context);
        emptyView.setGravity(Gravity.CENTER);
        emptyView.setTextColor(0xFF999999);
        emptyView.setText(R.string.widget_empty_data);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(BaseQuickAdapter adapter) {
        this.adapter = adapter;
        // With header views (a banner, say) they stay visible above the empty text.
        adapter.setHeaderWithEmptyEnable(true);
        // Item clicks go to the same RefreshListener as the page requests.
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            if (refreshListener != null) {
                refreshListener.onItemClick(quickAdapter, position);
            }
        });
        recyclerView.setAdapter(adapter);
    }

    public BaseQuickAdapter getAdapter() {
        return adapter;
    }

    public void setOnRefreshListener(RefreshListener listener) {
        this.refreshListener = listener;
    }

    /**
     * Shows the refresh header and asks the listener for page 1 straight away.
     */
    public void refresh() {
        // Plays only the header animation without firing the refresh listener, so the direct
        // requestPage call below is the single request.
        refreshLayout.autoRefreshAnimationOnly();
        requestPage(1, true);
    }

    public void requestPage(int page, boolean fromRefresh) {
        requestedPage = page;
        if (fromRefresh) {
            // A refresh starts the list over, so any no-more state left by the last page is
            // cleared.
            refreshLayout.resetNoMoreData();
        }
        if (refreshListener == null) {
            // With no listener nothing will ever call setData, so the spinner is stopped here as a
            // failure.
            finishLoading(false);
            return;
        }
        // A load-more made before any page has loaded also asks for page 1, through onRefresh.
        if (page == 1) {
            refreshListener.onRefresh(page);
        } else {
            refreshListener.onLoadMore(page);
        }
    }

    public void setLastPage(int lastPage) {
        this.lastPage = lastPage;
    }

    /**
     * One loaded page; its last_page tells whether more pages follow.
     */
    public void setData(ListInfo listInfo) {
        if (listInfo == null) {
            finishLoading(false);
            return;
        }
        // Read before the items, because setData(List) uses lastPage to decide whether load-more
        // stays on.
        lastPage = listInfo.getLast_page();
        setData(listInfo.getData());
    }

    /**
     * The items of the page last asked for; the last page is the one setLastPage or the last
     * ListInfo gave.
     */
    @SuppressWarnings("unchecked")
    public void setData(List list) {
        if (list == null) {
            finishLoading(false);
            return;
        }
        if (adapter != null) {
            // The answer is taken for requestedPage, whatever page the caller actually loaded.
            if (requestedPage == 1) {
                adapter.setNewInstance(list);
                if (list.isEmpty()) {
                    showEmptyView();
                }
            } else {
                adapter.addData(list);
            }
        }
        loadedPage = requestedPage;
        finishLoading(true);
        // An empty page always ends paging; otherwise only a known lastPage does. Example:
        // lastPage 3 with page 3 loaded gives no more, while lastPage 0 with a page of items keeps
        // load-more on.
        boolean noMore = list.isEmpty() || (lastPage > 0 && loadedPage >= lastPage);
        refreshLayout.setNoMoreData(noMore);
    }

    public void showEmptyView() {
        // A view can have only one parent, so the empty view is first removed from wherever an
        // earlier call put it.
        if (emptyView.getParent() instanceof ViewGroup) {
            ((ViewGroup) emptyView.getParent()).removeView(emptyView);
        }
        adapter.setEmptyView(emptyView);
    }

    public void finishLoading(boolean success) {
        // Both are ended because nothing here tracks whether a refresh or a load-more is running.
        refreshLayout.finishRefresh(success);
        refreshLayout.finishLoadMore(success);
    }

    public void setEmptyText(int resId) {
        emptyView.setText(resId);
    }

    /**
     * The binding adapter of the layouts' refresh attributes: refreshing starts a refresh, and
     * emptyText (a string resource, 0 for the default) sets the empty text.
     */
    public static void setRefreshState(RefreshListView view, boolean refreshing, int emptyText) {
        if (emptyText != 0) {
            view.setEmptyText(emptyText);
        }
        if (refreshing) {
            view.refresh();
        }
    }
}
