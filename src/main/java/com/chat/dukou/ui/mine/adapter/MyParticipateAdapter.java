/*
 * Binds participated appointments, each wrapped in MyParticipateInfo, into the row layout shared
 * with MyInitiatedAdapter. The appointment fields come from getAppointment, while the status text
 * comes from the wrapper itself. The header avatar and name depend on the creator's role.
 */
package com.chat.dukou.ui.mine.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chat.dukou.data.MyParticipateInfo;
import com.hyphenate.easeui.R;

import app.util.DateFormatUtils;
import app.util.image.ImageLoader;

/**
 * 我的约会 -> 我参与的
 */
public class MyParticipateAdapter extends BaseQuickAdapter<MyParticipateInfo, BaseViewHolder> {

    public MyParticipateAdapter() {
        super(2131493106);
    }

    @Override
    public void convert(BaseViewHolder helper, MyParticipateInfo item) {
        ImageView coverIv = helper.getView(2131296541);
        ImageView headIv = helper.getView(2131296399);
        ImageLoader.loadStorageImage(item.getAppointment().getImage(), coverIv, 2131099813);
        helper.setText(2131297175, item.getStaus_text())
                .setText(R.id.content_tv, item.getAppointment().getTitle())
                .setText(2131297237, "活动时间 " + DateFormatUtils.format(item.getAppointment().getStart_time() * 1000L));
        // Role 0 loads the creator's avatar, with the default avatar as placeholder, and shows the
        // creator's nickname. Role 1 shows a fixed image and the label "官方发布". Any other role sets
        // neither view.
        int role = item.getAppointment().getAdd_user().getRole();
        if (role == 0) {
            ImageLoader.loadStorageImage(item.getAppointment().getAdd_user().getHeadimgurl(), headIv,
                    com.hyphenate.helpdesk.R.mipmap.ease_default_avatar);
            helper.setText(2131296893, item.getAppointment().getAdd_user().getNickname());
        } else if (role == 1) {
            helper.setImageResource(2131296399, 2131624017);
            helper.setText(2131296893, "官方发布");
        }
    }
}
