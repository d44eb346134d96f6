/*
 * Binds each ReportInfo to one row: the reporter's avatar and nickname, a status label, a reason
 * label chosen from the report type, and the formatted update time.
 */
package com.chat.dukou.ui.appointment.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chat.dukou.data.ReportInfo;
import com.chat.dukou.util.glide.RadiusImageView;
import com.hyphenate.helpdesk.R;

import app.util.DateFormatUtils;
import app.util.image.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class ReportAdapter extends BaseQuickAdapter<ReportInfo, BaseViewHolder> {

    public ReportAdapter() {
        super(2131493109);
    }

    @Override
    public void convert(BaseViewHolder helper, ReportInfo item) {
        RadiusImageView avatarView = helper.getView(2131296399);
        ImageLoader.loadStorageImage(item.getReport_user_headimgurl(), avatarView, R.mipmap.ease_default_avatar);
        helper.setText(2131296893, item.getReport_user_nickname());
        // Only status 2 counts as handled; every other status value shows the in-progress label.
        boolean isCompleted = item.getStatus() == 2;
        helper.setText(2131297170, isCompleted ? "已处理" : "处理中");
        // The selected state lets state-based drawables on this label tell handled reports from
        // pending ones.
        helper.getView(2131297170).setSelected(isCompleted);
        String reason;
        // Types 1 to 6 each have a fixed reason; 0, negative values and anything above 6 fall
        // through to the default "other reason" text.
        switch (item.getType()) {
            case 1:
                reason = "色情信息";
                break;
            case 2:
                reason = "血腥暴力";
                break;
            case 3:
                reason = "骚扰辱骂";
                break;
            case 4:
                reason = "广告欺诈";
                break;
            case 5:
                reason = "政治敏感";
                break;
            case 6:
                reason = "侵权投诉";
                break;
            default:
                reason = "其他原因";
                break;
        }
        helper.setText(2131297042, "举报原因：" + reason);
        // update_time is in seconds and is scaled to milliseconds; the 1000L makes the product a
        // long, so large second counts cannot overflow int.
        helper.setText(2131297237, DateFormatUtils.format(item.getUpdate_time() * 1000L,
                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())));
    }
}
