/*
 * Appointment detail screen. start() passes an AppointmentInfo under the key "info". onCreate
 * reads it, sets the title, and then asks the view model for that appointment by id. Every emitted
 * result replaces the field and rebinds the views. The apply button runs a grade check before
 * joining. Tapping the remark text opens the creator's detail page only for a role 0 creator who
 * is not the current user.
 */
package com.chat.dukou.ui.appointment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import com.chat.dukou.base.BaseActivity;
import com.chat.dukou.data.AppointmentInfo;
import com.chat.dukou.data.UserInfo;
import com.chat.dukou.ui.appointment.viewmodel.AppointmentDetViewModel;
import com.chat.dukou.ui.recommend.RecommendDetActivity;
import com.chat.dukou.util.GradeUtils;
import com.hyphenate.helpdesk.R;

import app.databinding2.AppointmentDetBinding;
import app.util.image.ImageLoader;

public class AppointmentDetActivity extends BaseActivity<AppointmentDetBinding, AppointmentDetViewModel> {
	public static void start(Context context, AppointmentInfo info) {
		Intent starter = new Intent(context, AppointmentDetActivity.class);
		// The key must match the one read in initIntentData; without this extra, onCreate fails
		// when it calls getId.
		starter.putExtra("info", info);
		context.startActivity(starter);
	}

	public AppointmentInfo appointmentInfo;

	@Override
	public int getLayoutId() {
		return com.chat.dukou.R.layout.activity_appointment_det;
	}

	@Override
	public Class<AppointmentDetViewModel> getViewModelClass() {
		return AppointmentDetViewModel.class;
	}

	@Override
	public boolean hasTitleBar() {
		return true;
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()){
			case com.chat.dukou.R.id.btn_apply:
				// Uses whichever appointmentInfo is current, which is the intent copy until the
				// first load result arrives.
				applyIfGradeAllowed(appointmentInfo.getId(), appointmentInfo.getGender(), appointmentInfo.getVip());
				break;
			case com.chat.dukou.R.id.remark_text:
				//发布者为普通用户且非自己时，进入其详情页
				UserInfo creator = appointmentInfo.getAdd_user();
				// Mirrors the arrow rule in bindAppointmentView: the arrow is shown only when this
				// tap would navigate.
				if(creator.getRole() == 0 && creator.getId() != appHelper.getUserInfo().getId()){
					RecommendDetActivity.start(this, creator.getId());
				}
				break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initIntentData();
		initTitle();
		viewModel.loadAppointment(appointmentInfo.getId()).observe(this, appointmentInfo -> {
			// The lambda parameter shadows the field, so the field is assigned through the
			// qualified this.
			AppointmentDetActivity.this.appointmentInfo = appointmentInfo;
			bindAppointmentView();
		});
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		// Releases the header view's popup along with the activity.
		binding.headDetView.popup.release();
	}

	public final void initIntentData() {
		Intent intent = getIntent();
		appointmentInfo = intent.getParcelableExtra("info");
	}

	public final void initTitle() {
		setTitleText("约局详情");
	}

	/**
	 * 先查询资格，资格足够时开始报名
	 */
	public final void applyIfGradeAllowed(int appointId, int need_gender, int need_vip){
		//先检查资格
		int result = GradeUtils.checkGradeAccess(this, getSupportFragmentManager(), need_gender, need_vip);
		// Only a result of 3 proceeds to joining; any other value ends here with nothing further
		// done by this method.
		if(result == 3){
			applyAppointment(appointId);
		}
	}

	public final void bindAppointmentView() {
		binding.headDetView.setData(appointmentInfo);

		UserInfo user = appointmentInfo.getAdd_user();
		int role = user.getRole();
		// Role 1 shows the first group with a fixed avatar and no arrow; role 0 shows the second
		// group with user details. Any other role shows neither group, but the count text below is
		// still set.
		if(role == 1) {
			binding.groupFirst.setVisibility(View.VISIBLE);
			binding.avatarImage.setImageResource(com.chat.dukou.R.mipmap.update_man);
			binding.arrowImage.setVisibility(View.GONE);

		} else if(role == 0) {
			binding.groupSecond.setVisibility(View.VISIBLE);
			ImageLoader.loadStorageImage(user.getHeadimgurl(), binding.avatarImage, R.mipmap.ease_default_avatar);
			binding.idText.setText(user.getNickname());
			GradeUtils.bindGradeText(binding.ageText, user.getVip_status(),user.getVerify(), user.getGender(), user.getVip(), appHelper);
			//绑定年龄图标
			Drawable ageDrawable = null;
			// Gender 1 or 2 picks an icon; any other value leaves null, which clears the left
			// drawable.
			if(user.getGender() == 1){
				ageDrawable = getResources().getDrawable(com.hyphenate.easeui.R.mipmap.ic_re_male);
			}else if(user.getGender() == 2){
				ageDrawable = getResources().getDrawable(com.hyphenate.easeui.R.mipmap.ic_re_female);
			}
			binding.remarkText.setCompoundDrawablesWithIntrinsicBounds(ageDrawable, null, null, null);
			binding.remarkText.setText(user.getAge());

			if(user.getId() == appHelper.getUserInfo().getId()){
				//隐藏箭头
				binding.arrowImage.setVisibility(View.GONE);
			}else{
				binding.arrowImage.setVisibility(View.VISIBLE);
			}
		}
		// For example, a pass number of 3 shows "已有 3 人报名".
		binding.nameText.setText("已有 "+appointmentInfo.getPass_number()+" 人报名");
	}

	public void applyAppointment(int id) {
		viewModel.joinAppointment(id).observe(this, aBoolean -> {
			// Only true shows the toast; false gives the user no message here.
			if(aBoolean){
				showToast("申请成功！请耐心等待审核！");
			}
		});
	}
}
