/*
 * Lists profession names as plain strings, each written unchanged into the one text view of its
 * row.
 */
package com.chat.dukou.ui.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * 职业列表
 */
public class ProfessionAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ProfessionAdapter() {
        super(2131493100);
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        helper.setText(2131296893, item);
    }
}
