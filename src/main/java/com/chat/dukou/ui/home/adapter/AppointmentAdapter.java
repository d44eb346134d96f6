/*
 * Binds each appointment to one item_appointment row: the cover through ImageLoader with a
 * placeholder colour, then title, formatted start time, address and publisher nickname. Taps on
 * the registered child views reach the adapter's child click listener rather than the row click.
 */
package com.chat.dukou.ui.home.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chat.dukou.R;
import com.chat.dukou.data.AppointmentInfo;

import app.util.DateFormatUtils;
import app.util.image.ImageLoader;

/**
 * 约会列表adapter: cover, title, time and place of each appointment, with its publisher, a join
 * button and a more menu.
 */
public class AppointmentAdapter extends BaseQuickAdapter<AppointmentInfo, BaseViewHolder> {

    public AppointmentAdapter(Context context) {
        super(R.layout.item_appointment);
        // Only these ids report child clicks; any other clickable view in the row does not.
        addChildClickViewIds(R.id.tv_detail, R.id.iv_image, R.id.tv_vote, R.id.poster_item);
    }

    @Override
    public void convert(BaseViewHolder helper, AppointmentInfo item) {
        ImageView cover = helper.getView(R.id.iv_image);
        ImageLoader.loadStorageImage(item.getImage(), cover, R.color.image_placeholder);
        // Multiplying by 1000L does the math in long, so large second counts do not overflow an
        // int (90 becomes 90000 ms); a missing publisher shows an empty name.
        helper.setText(R.id.title_tv_main, item.getTitle())
                .setText(R.id.time_tv, DateFormatUtils.format(item.getStart_time() * 1000L))
                .setText(R.id.address_tv, item.getAddress())
                .setText(R.id.tv_detail, item.getAdd_user() != null ? item.getAdd_user().getNickname() : "");
    }
}
