/*
 * Shows the detail of an appointment the current user started, found by an int id passed in the
 * launching Intent. onCreate reads the id and asks the view model for the detail. When a result
 * arrives, its status is cached and the header, status label and joined-user list are filled in.
 * Tapping a joined user opens that user's recommendation page. The cancel button acts only while
 * the cached status is 1, and it closes the screen once the view model reports success.
 */
package com.chat.dukou.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chat.dukou.base.BaseActivity;
import com.chat.dukou.data.AppointmentInfo;
import com.chat.dukou.data.UserInfo;
import com.chat.dukou.ui.mine.adapter.UserJoinAdapter;
import com.chat.dukou.ui.mine.viewmodel.MAInitiatedDetViewModel;
import com.chat.dukou.ui.recommend.RecommendDetActivity;

import app.databinding2.InitiatedDetBinding;

public class MAInitiatedDetActivity extends BaseActivity<InitiatedDetBinding, MAInitiatedDetViewModel> {

    /**
     * Only the detail observer writes appointmentStatus, so it stays 0 until the first non-null
     * result arrives, and until then the cancel click does nothing.
     */
    public int appointmentId, appointmentStatus;
    public UserJoinAdapter joinAdapter;

    public static void start(Context context, int appointmentId) {
        Intent intent = new Intent(context, MAInitiatedDetActivity.class);
        // This extra key must match the one read in initData; a missing extra reads as 0.
        intent.putExtra("", appointmentId);
        context.startActivity(intent);
    }

    @Override
    public boolean hasTitleBar() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return 2131492916;
    }

    @Override
    public Class<MAInitiatedDetViewModel> getViewModelClass() {
        return MAInitiatedDetViewModel.class;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The load starts before joinAdapter is created below, and bindAppointment uses
        // joinAdapter, so the detail result must not be delivered during this call.
        initData();
        initTitle();

        joinAdapter = new UserJoinAdapter(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(joinAdapter);
        joinAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            UserInfo userInfo = (UserInfo) adapter.getItem(position);
            // Only a role-0 user who is not the signed-in user opens a detail page; tapping
            // yourself or a user of any other role does nothing.
            if (userInfo.getRole() == 0 && userInfo.getId() != appHelper.getUserInfo().getId())
                RecommendDetActivity.start(MAInitiatedDetActivity.this, userInfo.getId());
        });
    }

    public final void initData() {
        appointmentId = getIntent().getIntExtra("", 0);
        loadAppointment(appointmentId);
    }

    public final void initTitle() {
        setTitleText("");
    }

    public void loadAppointment(int appointmentId) {
        // A null result is ignored, leaving the previous status and views as they were.
        viewModel.getAppointmentDetail(appointmentId).observe(this, appointmentInfo -> {
            if (appointmentInfo != null) {
                appointmentStatus = appointmentInfo.getStatus();
                bindAppointment(appointmentInfo);
            }
        });
    }

    public final void bindAppointment(AppointmentInfo appointmentInfo) {
        binding.headDetView.setData(appointmentInfo);
        // Status 1 keeps the layout's default label; any other status replaces it with the
        // server's status text and the alternate background.
        if (appointmentInfo.getStatus() != 1) {
            binding.titleText.setText(appointmentInfo.getStatus_text());
            binding.titleText.setBackgroundResource(2131230819);
        }
        // setNewInstance replaces the adapter's whole list with this result's joined users.
        joinAdapter.setNewInstance(appointmentInfo.getJoin_user());
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case 2131296446:
                // The check uses the status cached from the last loaded detail, not a fresh
                // request.
                if (appointmentStatus == 1) {
                    // 取消约局
                    viewModel.cancelAppointment(appointmentId).observe(this, aBoolean -> {
                        // A false result leaves the screen open and shows no message.
                        if (aBoolean) {
                            showToast("取消约局成功！");
                            binding.titleText.setText("");
                            binding.titleText.setBackgroundResource(2131230819);
                            finish();
                        }
                    });
                }
                break;
        }
    }

}
