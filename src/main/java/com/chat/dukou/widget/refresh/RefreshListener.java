/*
 * Declares the three events a refreshing list raises, so a screen can fetch pages on demand and
 * react to a tapped row.
 */
package com.chat.dukou.widget.refresh;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Callbacks of a RefreshListView. Pages count from 1: onRefresh always gets 1, onLoadMore the page
 * after the last one loaded. The caller loads that page and hands the result to setData.
 */
public interface RefreshListener {

    void onRefresh(int pageIndex);

    void onLoadMore(int pageIndex);

    /**
     * position is the item's index in the adapter's data (header views not counted).
     */
    void onItemClick(BaseQuickAdapter adapter, int position);
}
