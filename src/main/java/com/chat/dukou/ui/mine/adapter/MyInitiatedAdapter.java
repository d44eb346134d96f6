/*
 * Binds appointments into list rows: cover image, status text, title, the creator's nickname and
 * avatar, and a start-time line. It uses the same row layout as MyParticipateAdapter, which fills
 * the same views from a different data type.
 */
package com.chat.dukou.ui.mine.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chat.dukou.data.AppointmentInfo;
import com.hyphenate.easeui.R;

import app.util.DateFormatUtils;
import app.util.image.ImageLoader;

/**
 * 我的约会 -> 我发起的
 */
public class MyInitiatedAdapter extends BaseQuickAdapter<AppointmentInfo, BaseViewHolder> {

    public MyInitiatedAdapter() {
        super(2131493106);
    }

    @Override
    public void convert(BaseViewHolder helper, AppointmentInfo item) {
        ImageView coverIv = helper.getView(2131296541);
        ImageView headIv = helper.getView(2131296399);
        ImageLoader.loadStorageImage(item.getImage(), coverIv, 2131099813);
        helper.setText(2131297175, item.getStatus_text())
                .setText(R.id.content_tv, item.getTitle())
                .setText(2131296893, item.getAdd_user().getNickname())
                .setText(2131297237, "活动时间 " + DateFormatUtils.format(item.getStart_time() * 1000L));
        ImageLoader.loadStorageImage(item.getAdd_user().getHeadimgurl(), headIv, 2131623997);
    }
}
