/*
 * Renders place search results as rows of name and address, and shows the item_select marker only
 * on entries whose select flag is set.
 */
package com.chat.dukou.ui.appointment.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chat.dukou.R;
import com.chat.dukou.data.SearchPositionInfo;

public class SearchPositionAdapter extends BaseQuickAdapter<SearchPositionInfo, BaseViewHolder> {

    public SearchPositionAdapter() {
        super(R.layout.item_position);
    }

    @Override
    public void convert(BaseViewHolder helper, SearchPositionInfo item) {
        TextView positionView = helper.getView(R.id.item_position);
        positionView.setText(item.getName());
        helper.setText(R.id.item_p_address, item.getAddress());
        // GONE rather than INVISIBLE, so unmarked rows reserve no space; rows are recycled, so
        // visibility is set in both cases.
        helper.getView(R.id.item_select).setVisibility(item.isSelect() ? View.VISIBLE : View.GONE);
    }
}
