/*
 * Shows one appointment the current user signed up for, read whole from a Parcelable in the
 * launching Intent rather than fetched. bindData fills the shared header with the appointment and
 * renders the initiator's card according to the initiator's role. It also styles a status badge
 * from the sign-up status and formats the creation and update times. Clicks either withdraw the
 * sign-up through the view model, only while the status is 1, or open the initiator's
 * recommendation page when the initiator is a role-0 user other than the signed-in one.
 */
package com.chat.dukou.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import com.chat.dukou.base.BaseActivity;
import com.chat.dukou.data.MyParticipateInfo;
import com.chat.dukou.data.UserInfo;
import com.chat.dukou.ui.mine.viewmodel.MAParticipateDetViewModel;
import com.chat.dukou.ui.recommend.RecommendDetActivity;
import com.chat.dukou.util.GradeUtils;
import com.hyphenate.helpdesk.R;

import app.databinding2.ParticipateDetBinding;
import app.util.DateUtils;
import app.util.image.ImageLoader;

public class MAParticipateDetActivity extends BaseActivity<ParticipateDetBinding, MAParticipateDetViewModel> {

    /**
     * Set once in initData and never refreshed, so after a withdrawal the screen closes instead of
     * binding again.
     */
    public MyParticipateInfo participateInfo;

    public static void start(Context context, MyParticipateInfo participateInfo) {
        Intent intent = new Intent(context, MAParticipateDetActivity.class);
        intent.putExtra("info", participateInfo);
        context.startActivity(intent);
    }

    @Override
    public boolean hasTitleBar() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return 2131492917;
    }

    @Override
    public Class<MAParticipateDetViewModel> getViewModelClass() {
        return MAParticipateDetViewModel.class;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        initTitle();
    }

    public final void initData() {
        // If the extra is missing this is null, and bindData draws nothing.
        participateInfo = getIntent().getParcelableExtra("info");
        bindData();
    }

    public final void initTitle() {
        setTitleText("");
    }

    public final void bindData() {
        if (participateInfo != null) {
            binding.headDetView.setData(participateInfo.getAppointment());
            // Role 0 shows the action group with the initiator's avatar, nickname, grade, gender
            // icon and age. Role 1 shows the detail group with a fixed avatar and hides the icon.
            // Any other role leaves both groups as the layout defines them.
            int role = participateInfo.getAppointment().getAdd_user().getRole();
            if (role == 0) {
                binding.actionGroup.setVisibility(View.VISIBLE);
                ImageLoader.loadStorageImage(participateInfo.getAppointment().getAdd_user().getHeadimgurl(), binding.avatarImage, R.mipmap.ease_default_avatar);
                binding.remarkText.setText(participateInfo.getAppointment().getAdd_user().getNickname());
                GradeUtils.bindGradeText(binding.editText, participateInfo.getAppointment().getAdd_user().getVip_status(), participateInfo.getAppointment().getAdd_user().getVerify(),
                        participateInfo.getAppointment().getAdd_user().getGender(), participateInfo.getAppointment().getAdd_user().getVip(), appHelper);
                // Gender 1 and 2 each pick an icon; any other value leaves it null, which clears
                // the left drawable of priceText.
                Drawable genderIcon = null;
                if (participateInfo.getAppointment().getAdd_user().getGender() == 1)
                    genderIcon = getResources().getDrawable(com.hyphenate.easeui.R.mipmap.ic_re_male);
                else if (participateInfo.getAppointment().getAdd_user().getGender() == 2)
                    genderIcon = getResources().getDrawable(com.hyphenate.easeui.R.mipmap.ic_re_female);
                binding.priceText.setCompoundDrawablesWithIntrinsicBounds(genderIcon, null, null, null);
                binding.priceText.setText(participateInfo.getAppointment().getAdd_user().getAge());

                // The icon is hidden when the initiator is the signed-in user, which matches the
                // check in onClick that decides whether a detail page opens.
                if (participateInfo.getAppointment().getAdd_user().getId() == appHelper.getUserInfo().getId())
                    binding.iconImage.setVisibility(View.GONE);
                else
                    binding.iconImage.setVisibility(View.VISIBLE);

            } else if (role == 1) {
                binding.detailGroup.setVisibility(View.VISIBLE);
                binding.avatarImage.setImageResource(2131624017);
                binding.iconImage.setVisibility(View.GONE);
            }

            // Statuses 0 to 3 each set a badge background and a time-text colour. Statuses 0 and 3
            // look the same, while 1 and 2 share a colour but use different backgrounds. Any other
            // status hides the left layout. The status text below is set in every case.
            switch (participateInfo.getStatus()) {
                case 0:
                    binding.nameText.setText("");
                    binding.nameText.setBackgroundResource(2131230819);
                    binding.timeText.setTextColor(getResources().getColor(2131099987));
                    break;
                case 1:
                    binding.nameText.setText("");
                    binding.nameText.setBackgroundResource(2131230834);
                    binding.timeText.setTextColor(getResources().getColor(2131099824));
                    break;
                case 2:
                    binding.nameText.setText("");
                    binding.nameText.setBackgroundResource(2131230817);
                    binding.timeText.setTextColor(getResources().getColor(2131099824));
                    break;
                case 3:
                    binding.nameText.setText("");
                    binding.nameText.setBackgroundResource(2131230819);
                    binding.timeText.setTextColor(getResources().getColor(2131099987));
                    break;
                default:
                    binding.leftLayout.setVisibility(View.GONE);
                    break;
            }
            binding.timeText.setText(participateInfo.getStaus_text());

            // The stored times are multiplied by 1000 as a long, so they are read as seconds and
            // converted to milliseconds. The long product avoids int overflow: 1600000000 s
            // becomes 1600000000000 ms.
            binding.commentText.setText(DateUtils.formatDefault(participateInfo.getCreate_time() * 1000L));
            binding.statusText.setText(DateUtils.formatDefault(participateInfo.getUpdate_time() * 1000L));

        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case 2131296450:
                // Withdrawal works only at status 1; at any other status the tap does nothing.
                if (participateInfo.getStatus() == 1) {
                    // 取消报名
                    showLoading();
                    // The loading indicator is hidden as soon as a result arrives; a false result
                    // keeps the screen open with no message.
                    viewModel.quitAppointment(participateInfo.getAppointment_id()).observe(this, aBoolean -> {
                        hideLoading();
                        if (aBoolean) {
                            showToast("取消报名成功！");
                            binding.nameText.setText("");
                            binding.nameText.setBackgroundResource(2131230819);
                            finish();
                        }
                    });
                }
                break;
            case 2131296949:
                UserInfo userInfo = participateInfo.getAppointment().getAdd_user();
                // This uses the same rule as the icon visibility in bindData: only a role-0
                // initiator who is not the signed-in user opens a detail page.
                if (userInfo.getRole() == 0 && userInfo.getId() != appHelper.getUserInfo().getId())
                    RecommendDetActivity.start(this, userInfo.getId());
                break;
        }
    }

}
