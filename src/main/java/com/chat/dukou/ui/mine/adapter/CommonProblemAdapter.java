/*
 * Shows each ArticleListInfo as a list row holding only its title, written into the single text
 * view of the layout passed to BaseQuickAdapter.
 */
package com.chat.dukou.ui.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chat.dukou.data.ArticleListInfo;

/**
 * 常见问题列表
 */
public class CommonProblemAdapter extends BaseQuickAdapter<ArticleListInfo, BaseViewHolder> {

    public CommonProblemAdapter() {
        super(2131493103);
    }

    @Override
    public void convert(BaseViewHolder helper, ArticleListInfo item) {
        helper.setText(2131296893, item.getTitle());
    }
}
