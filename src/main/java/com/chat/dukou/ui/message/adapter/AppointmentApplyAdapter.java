/*
 * Binds each row of the user's own sign-ups. The cover, project name, address, sign-up date and
 * publisher come from the row's nested appointment. The update date and status image come from the
 * row itself. Project names are looked up in the config held by PreferenceStore, keyed by the
 * appointment's project value.
 */
package com.chat.dukou.ui.message.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chat.dukou.data.MyParticipateInfo;
import com.chat.dukou.data.UserInfo;
import com.hyphenate.helpdesk.R;

import app.prefs.PreferenceStore;
import app.util.DateUtils;
import app.util.image.ImageLoader;

/**
 * 描述：我报名的约面列表Adapter
 */

public class AppointmentApplyAdapter extends BaseQuickAdapter<MyParticipateInfo, BaseViewHolder> {

    /**
     * Obtained once in the constructor; convert reads the project-name map from its config on
     * every bind.
     */
    public PreferenceStore prefs;

    public AppointmentApplyAdapter(Context context) {
        super(2131493099);
        prefs = PreferenceStore.getInstance(context);
    }

    @Override
    public void convert(BaseViewHolder helper, MyParticipateInfo item) {
        ImageView coverImage = helper.getView(2131296541);

        //头像
        ImageView avatarImage = helper.getView(2131296399);

        //标题图片
        ImageView titleImage = helper.getView(2131297174);

        //加载封面图
        if (item.getAppointment() != null) {
            ImageLoader.loadStorageImage(item.getAppointment().getImage(), coverImage, 2131623997);

            //加载项目名称
            helper.setText(2131296997, prefs.getConfigInfo().getUser_project().getValue().get(item.getAppointment().getProject()));

            //加载地点
            helper.setText(2131296982, item.getAppointment().getAddress());

            //加载报名时间
            helper.setText(2131297237, "报名时间 " + DateUtils.formatTimestamp(item.getCreate_time() * 1000L, "yyyy-MM-dd"));

            //头像、昵称
            UserInfo user = item.getAppointment().getAdd_user();
            // With no publisher user, the avatar and name views are not set for this row.
            if (user != null) {
                // Role 0 shows the publisher's avatar and nickname. Role 1 shows a fixed image and
                // the text "官方发布". Other roles set neither.
                switch (user.getRole()) {
                    case 0:
                        ImageLoader.loadStorageImage(user.getHeadimgurl(), avatarImage, R.mipmap.ease_default_avatar);

                        //加载描述
                        helper.setText(2131296893, user.getNickname());
                        break;
                    case 1:
                        helper.setImageResource(2131296399, 2131624017);

                        //加载描述
                        helper.setText(2131296893, "官方发布");
                        break;
                    default:
                }
            }
        }

        // The update date is set even when the row has no appointment.
        helper.setText(2131296788, DateUtils.formatTimestamp(item.getUpdate_time() * 1000L, "yyyy-MM-dd"));
        //设置标题图片
        switch (item.getStatus()) {
            case 0:
                titleImage.setImageResource(2131623992);
                break;
            case 1:
                titleImage.setImageResource(2131623994);
                break;
            case 2:
                titleImage.setImageResource(2131623993);
                break;
            case 3:
                titleImage.setImageResource(2131623995);
                break;
            default:
                titleImage.setImageResource(2131623995);
        }
    }
}
