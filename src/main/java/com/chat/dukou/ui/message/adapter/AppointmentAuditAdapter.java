/*
 * Binds each audit row for appointments the user must review. Unlike the sign-up adapter, the
 * appointment does not come from the row. It is looked up by the row's appointment id in a map
 * supplied through setAppointments. The avatar and name come from the row's own user, and the
 * dates and status image come from the row itself.
 */
package com.chat.dukou.ui.message.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chat.dukou.data.AppointmentInfo;
import com.chat.dukou.data.MyCheckInfo;
import com.chat.dukou.data.UserInfo;
import com.hyphenate.helpdesk.R;

import app.prefs.PreferenceStore;
import app.util.DateUtils;
import app.util.image.ImageLoader;

import java.util.Map;

/**
 * 描述：我要审核的约面列表适配器
 */

public class AppointmentAuditAdapter extends BaseQuickAdapter<MyCheckInfo, BaseViewHolder> {

    //约面列表
    public Map<Integer, AppointmentInfo> appointmentMap;
    /**
     * Obtained once in the constructor; used to turn an appointment's project value into display
     * text.
     */
    public PreferenceStore prefs;

    public AppointmentAuditAdapter(Context context) {
        super(2131493099);
        prefs= PreferenceStore.getInstance(context);
    }

    /**
     * 设置约面列表
     */
    public void setAppointments(Map<Integer, AppointmentInfo> appointmentMap){
        // Replaces the map and redraws every row, since convert reads the map on each bind; the
        // map must be set before any row is bound.
        this.appointmentMap = appointmentMap;

        notifyDataSetChanged();
    }

    /**
     * 获取约面列表
     */
    public Map<Integer, AppointmentInfo> getAppointments(){
        return this.appointmentMap;
    }

    @Override
    public void convert(BaseViewHolder helper, MyCheckInfo item) {
        ImageView coverImage = helper.getView(2131296541);
        //头像
        ImageView avatarImage = helper.getView(2131296399);
        //标题图片
        ImageView titleImage = helper.getView(2131297174);

        // A row whose appointment id is not in the map skips the cover, project name, address and
        // apply date.
        AppointmentInfo appointment = appointmentMap.get(item.getAppointment_id());
        if (appointment!= null){
            //加载封面图
            ImageLoader.loadStorageImage(appointment.getImage(), coverImage, 2131623997);

            //加载项目名称
            helper.setText(2131296997, prefs.getConfigInfo().getUser_project().getValue().get(appointment.getProject()));

            //加载地点
            helper.setText(2131296982, appointment.getAddress());

            //加载申请时间
            helper.setText(2131297237, "申请时间 "+ DateUtils.formatTimestamp(item.getCreate_time()*1000L, "yyyy-MM-dd"));
        }

        // This is the row's user, not the appointment's publisher. Role 0 shows the avatar and
        // nickname, role 1 shows a fixed image and "官方发布", and other roles set neither.
        UserInfo user = item.getUser();
        if (user!= null){
            //头像、昵称
            switch (user.getRole()){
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

        //加载更新时间
        helper.setText(2131296788, DateUtils.formatTimestamp(item.getUpdate_time()*1000L, "yyyy-MM-dd"));

        //设置标题图片
        switch (item.getStatus()){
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
