/*
 * Shows one audit record for an appointment and lets the current user approve or reject it.
 * onCreate first reads the check record and appointment passed by start, takes the user from the
 * check record and sets the title. It then fills the header, avatar, nickname, age with a gender
 * icon, and grade, and picks the button area from the check status. Two click targets call
 * submitAudit with status 2 or 3 and, on success, replace the buttons with a result label. A third
 * opens the user's profile only under the role and identity condition checked in onClick.
 */
package com.chat.dukou.ui.message;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import com.chat.dukou.base.BaseActivity;
import com.chat.dukou.data.AppointmentInfo;
import com.chat.dukou.data.MyCheckInfo;
import com.chat.dukou.data.UserInfo;
import com.chat.dukou.ui.message.viewmodel.MyAuditDetViewModel;
import com.chat.dukou.ui.recommend.RecommendDetActivity;
import com.chat.dukou.util.GradeUtils;
import com.hyphenate.easeui.R;

import app.databinding2.AbstractHeadDetBinding;
import app.util.image.ImageLoader;

import androidx.lifecycle.Observer;

/**
 * 描述：审核详情页面
 */

public class MyAuditDetActivity extends BaseActivity<AbstractHeadDetBinding, MyAuditDetViewModel> {


    /**
     * Appointment from the "appointment_info" extra; it is only used to fill the header detail
     * view.
     */
    public AppointmentInfo appointmentInfo;
    /**
     * Taken from checkInfo in loadIntentData rather than from its own extra; refreshView and
     * onClick both dereference it, so it must be set before either runs.
     */
    public UserInfo userInfo;


    /**
     * Check record from the "info" extra; its status picks the button layout and its appointment
     * id is sent with every audit request.
     */
    public MyCheckInfo checkInfo;


    @Override
    public boolean hasTitleBar() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return 2131492923;
    }

    @Override
    public Class<MyAuditDetViewModel> getViewModelClass() {
        return MyAuditDetViewModel.class;
    }

    /**
     * 加载意图数据
     */
    public final void loadIntentData() {
        // These keys must match the ones written by start, or the fields stay null.
        checkInfo = getIntent().getParcelableExtra("info");
        appointmentInfo = getIntent().getParcelableExtra("appointment_info");

        userInfo = checkInfo.getUser();
    }

    /**
     * 初始化标题
     */
    public final void initTitle() {
        setTitleText("审核详情");
    }


    /**
     * 刷新UI
     */
    public final void refreshView() {

        //头部描述
        binding.headDetail.setData(appointmentInfo);

        //加载图片
        ImageLoader.loadStorageImage(userInfo.getHeadimgurl(),
                binding.avatarImage, 2131623997);
        binding.titleText.setText(userInfo.getNickname());

        // The age goes into the view bound as priceText, and the lines below put a gender icon on
        // its left side.
        binding.priceText.setText(userInfo.getAge());

        // Gender 1 picks the male icon and 2 the female one; any other value leaves the drawable
        // null, so the text shows no icon.
        Drawable drawable = null;
        if (userInfo.getGender() == 1) {
            drawable = getResources().getDrawable(R.mipmap.ic_re_male);
        } else if (userInfo.getGender() == 2) {
            drawable = getResources().getDrawable(R.mipmap.ic_re_female);
        }
        binding.priceText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);

        //加载等级
        GradeUtils.bindGradeText(binding.nameText, userInfo.getVip_status(), userInfo.getVerify(),
                userInfo.getGender(), userInfo.getVip(),
                appHelper);

        //按钮
        binding.actionText.setVisibility(View.GONE);
        binding.subtitleText.setVisibility(View.GONE);

        // Both views were hidden just above, so each case only reveals what it needs. Status 1 is
        // the only case that shows two tappable views ("不通过" and "通过"). Statuses 0, 2 and 3 show
        // one label ("已取消", "已通过", "不通过"), and any other status leaves both hidden.
        switch (checkInfo.getStatus()) {
            case 0:
                binding.subtitleText.setVisibility(View.VISIBLE);
                binding.subtitleText.setText("已取消");
                binding.subtitleText.setBackgroundResource(2131230819);
                break;
            case 1:
                binding.actionText.setVisibility(View.VISIBLE);
                binding.subtitleText.setVisibility(View.VISIBLE);
                binding.actionText.setText("不通过");
                binding.subtitleText.setText("通过");
                binding.actionText.setBackgroundResource(2131230830);
                binding.subtitleText.setBackgroundResource(2131230817);
                break;
            case 2:
                binding.subtitleText.setVisibility(View.VISIBLE);
                binding.subtitleText.setText("已通过");
                binding.subtitleText.setBackgroundResource(2131230817);
                break;
            case 3:
                binding.subtitleText.setVisibility(View.VISIBLE);
                binding.subtitleText.setText("不通过");
                binding.subtitleText.setBackgroundResource(2131230819);
                break;
            default:
        }

    }

    /**
     * Packs both parcelables under the keys loadIntentData reads; refreshView needs both the check
     * record and the appointment to render.
     */
    public static void start(Context context, MyCheckInfo checkInfo, AppointmentInfo appointmentInfo) {
        Intent intent = new Intent(context, MyAuditDetActivity.class);
        intent.putExtra("info", checkInfo);
        intent.putExtra("appointment_info", appointmentInfo);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case 2131296399:
                // Opens the profile only for a role 0 user whose id differs from the signed-in
                // user's id held by appHelper. For example, a role 1 user or the viewer's own id
                // does nothing.
                if (userInfo.getRole() == 0 && userInfo.getId() != appHelper.getUserInfo().getId()) {
                    RecommendDetActivity.start(this, userInfo.getId());
                }
                break;
            case 2131296939:
                // Sends status 2 for this appointment and user. Only a true result swaps the
                // buttons for the "已通过" label; on false the buttons stay visible and only a
                // failure toast appears.
                viewModel.submitAudit(checkInfo.getAppointment_id(), userInfo.getId(), 2).observe(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean succeed) {
                        if (succeed) {
                            showToast("审核操作成功！");
                            binding.actionText.setVisibility(View.GONE);
                            binding.subtitleText.setVisibility(View.VISIBLE);
                            binding.subtitleText.setText("已通过");
                            binding.subtitleText.setBackgroundResource(2131230817);
                        } else {
                            showToast("审核操作失败！");
                        }
                    }
                });
                break;
            case 2131297340:
                // Same flow with status 3. On success the label reads "已拒绝", whereas refreshView
                // shows "不通过" for a record that already has status 3.
                viewModel.submitAudit(checkInfo.getAppointment_id(), userInfo.getId(), 3).observe(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean succeed) {
                        if (succeed) {
                            showToast("审核操作成功！");
                            binding.actionText.setVisibility(View.GONE);
                            binding.subtitleText.setVisibility(View.VISIBLE);
                            binding.subtitleText.setText("已拒绝");
                            binding.subtitleText.setBackgroundResource(2131230819);
                        } else {
                            showToast("审核操作失败！");
                        }
                    }
                });
                break;
            default:
        }


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // loadIntentData must run before refreshView, because refreshView reads checkInfo and
        // userInfo, which it sets.
        loadIntentData();
        initTitle();
        refreshView();
    }
}
