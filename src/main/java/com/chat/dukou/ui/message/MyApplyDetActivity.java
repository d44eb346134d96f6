/*
 * Shows one of the current user's appointment applications, passed as a MyParticipateInfo
 * Parcelable under "info". loadIntentData unpacks the appointment and its publisher, and bindData
 * fills the header, the publisher block (chosen by role), the status line and two timestamps.
 * onClick opens the publisher's profile under the same rule that decides whether the arrow is
 * shown.
 */
package com.chat.dukou.ui.message;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import com.chat.dukou.R;
import com.chat.dukou.base.BaseActivity;
import com.chat.dukou.data.AppointmentInfo;
import com.chat.dukou.data.MyParticipateInfo;
import com.chat.dukou.data.UserInfo;
import com.chat.dukou.ui.message.viewmodel.MyApplyDetViewModel;
import com.chat.dukou.ui.recommend.RecommendDetActivity;
import com.chat.dukou.util.GradeUtils;

import app.databinding2.MyApplyDetBaseBinding;
import app.util.DateUtils;
import app.util.image.ImageLoader;

public class MyApplyDetActivity extends BaseActivity<MyApplyDetBaseBinding, MyApplyDetViewModel> {
    /**
     * The only extra is "info". Its appointment and publisher must be filled in, because nothing
     * later checks them for null.
     */
    public static void startActivity(Context context, MyParticipateInfo participateInfo) {
        Intent intent = new Intent(context, MyApplyDetActivity.class);
        intent.putExtra("info", participateInfo);
        context.startActivity(intent);
    }

    @Override
    public Class<MyApplyDetViewModel> getViewModelClass() {
        return MyApplyDetViewModel.class;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // loadIntentData must run before bindData, which dereferences appointmentInfo and
        // publisherInfo.
        loadIntentData();
        setupTitle();
        bindData();
    }

    @Override
    public boolean hasTitleBar() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_apply_det;
    }

    public MyParticipateInfo myParticipateInfo;
    public AppointmentInfo appointmentInfo;
    public UserInfo publisherInfo;

    public final void loadIntentData() {
        // There are no null checks, so a missing extra or missing nested object throws here.
        myParticipateInfo = getIntent().getParcelableExtra("info");
        appointmentInfo = myParticipateInfo.getAppointment();
        publisherInfo = appointmentInfo.getAdd_user();
    }

    public final void setupTitle() {
        setTitleText("申请详情");
    }

    public final void bindData() {
        binding.headDetView.setData(appointmentInfo);

        // This first load uses bg_default_head for every role. Role 0 then reloads with the easeui
        // default avatar, and role 1 replaces it with the staff image.
        ImageLoader.loadStorageImage(publisherInfo.getHeadimgurl(), binding.avatarImage, R.mipmap.bg_default_head);
        // Role 0 shows actionGroup with user details, and role 1 shows contentGroup as staff with
        // no arrow. Any other role leaves both groups and the arrow as the layout defines them.
        if (publisherInfo.getRole() == 0){
            binding.actionGroup.setVisibility(View.VISIBLE);
            ImageLoader.loadStorageImage(publisherInfo.getHeadimgurl(), binding.avatarImage, com.hyphenate.helpdesk.R.mipmap.ease_default_avatar);
            binding.tagText.setText(publisherInfo.getNickname());
            GradeUtils.bindGradeText(binding.ageText, publisherInfo.getVip_status(), publisherInfo.getVerify(), publisherInfo.getGender(), publisherInfo.getVip(), appHelper);
            Drawable drawable = null;
            // Gender 1 gets the male icon and 2 the female icon. Any other value passes null,
            // which clears the left drawable.
            if (publisherInfo.getGender() == 1) {
                drawable = getResources().getDrawable(com.hyphenate.easeui.R.mipmap.ic_re_male);
            } else if (publisherInfo.getGender() == 2) {
                drawable = getResources().getDrawable(com.hyphenate.easeui.R.mipmap.ic_re_female);
            }
            binding.priceText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            binding.priceText.setText(myParticipateInfo.getAppointment().getAdd_user().getAge());

            // The arrow is hidden when the current user is the publisher. This matches onClick,
            // which opens the profile only for other users.
            if (publisherInfo.getId()== appHelper.getUserInfo().getId()){
                binding.arrowImage.setVisibility(View.GONE);
            } else {
                binding.arrowImage.setVisibility(View.VISIBLE);
            }
        } else if (publisherInfo.getRole() == 1){
            binding.contentGroup.setVisibility(View.VISIBLE);
            binding.avatarImage.setImageResource(R.mipmap.bg_staff);
            binding.arrowImage.setVisibility(View.GONE);
        }

        // Statuses 0 and 3 use orange and 1 and 2 use red. Any other status hides infoLayout, yet
        // the status text and times below are still set on the hidden views.
        switch (myParticipateInfo.getStatus()) {
            case 0:
                binding.timeText.setTextColor(getResources().getColor(R.color.orange_ff9e6b));
                break;
            case 1:
                binding.timeText.setTextColor(getResources().getColor(R.color.red_ea365f));
                break;
            case 2:
                binding.timeText.setTextColor(getResources().getColor(R.color.red_ea365f));
                break;
            case 3:
                binding.timeText.setTextColor(getResources().getColor(R.color.orange_ff9e6b));
                break;

            default:
                binding.infoLayout.setVisibility(View.GONE);
                break;
        }
        binding.timeText.setText(myParticipateInfo.getStaus_text());
        // Create and update times arrive in seconds and are multiplied by 1000L into milliseconds,
        // for example 1 becomes 1000.
        binding.nameText.setText(DateUtils.formatDefault(myParticipateInfo.getCreate_time() * 1000L));
        binding.statusText.setText(DateUtils.formatDefault(myParticipateInfo.getUpdate_time() * 1000L));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Only role-0 publishers other than the current user open a profile.
        if (v.getId() == R.id.head_det_view && publisherInfo.getRole() == 0){
            if(publisherInfo.getId() != appHelper.getUserInfo().getId()) {
                RecommendDetActivity.start(this, publisherInfo.getId());
            }
        }
    }
}
