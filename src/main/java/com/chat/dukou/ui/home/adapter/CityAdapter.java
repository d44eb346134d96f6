/*
 * Shows one city per item_city row by putting its name into city_tv; the constructor uses only the
 * layout id and registers no child clicks.
 */
package com.chat.dukou.ui.home.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chat.dukou.R;
import com.chat.dukou.data.CityInfo;

/**
 * 城市列表adapter: one city name per row.
 */
public class CityAdapter extends BaseQuickAdapter<CityInfo, BaseViewHolder> {

    public CityAdapter(Context context) {
        super(R.layout.item_city);
    }

    @Override
    public void convert(BaseViewHolder helper, CityInfo item) {
        helper.setText(R.id.city_tv, item.getName());
    }
}
