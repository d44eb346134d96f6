/*
 * Shows the current user's invite code and copies a share message containing it to the clipboard.
 * initData reads the user once from appHelper and fills the label. The copy button reuses that
 * same object, so the code is not refreshed while the screen is open.
 */
package com.chat.dukou.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.hyphenate.easeui.R;
import com.chat.dukou.base.BaseActivity;
import com.chat.dukou.data.UserInfo;
import com.chat.dukou.ui.mine.viewmodel.InviteCodeViewModel;

import app.databinding2.InviteCodeBaseBinding;
import app.util.ClipboardUtils;

/**
 * 我的邀请码
 */
public class InviteCodeActivity extends BaseActivity<InviteCodeBaseBinding, InviteCodeViewModel> {
    public UserInfo userInfo;

    public static void start(Context context) {
        context.startActivity(new Intent(context, InviteCodeActivity.class));
    }

    @Override
    public Class<InviteCodeViewModel> getViewModelClass() {
        return InviteCodeViewModel.class;
    }

    /**
     * The user is read from appHelper once. A null user leaves the code label unset and makes the
     * copy button do nothing.
     */
    public final void initData() {
        userInfo = appHelper.getUserInfo();
        showInviteCode();
    }

    public final void initTitle() {
        setTitleText("我的邀请码");
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int vId = v.getId();
        if (vId == R.id.confirm_bt) {
            // The copy needs both a cached user and a non-empty code; otherwise the tap does
            // nothing and shows no toast.
            if (userInfo != null && !TextUtils.isEmpty(userInfo.getInvite_code())) {
                StringBuilder sb = new StringBuilder();
                sb.append("邀请解锁你的渡口，到应用市场搜索下载“渡口Love”，打开你的秘密花园，");
                sb.append("您的邀请码是“");
                sb.append(userInfo.getInvite_code());
                // For code AB12, the copied text is the fixed invitation sentence followed by AB12
                // between the opening curly quote and this closing plain double quote.
                sb.append("\"");
                String shareData = sb.toString();
                ClipboardUtils.copyText(shareData);
                showToast("复制成功！");
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        initTitle();
    }

    @Override
    public boolean hasTitleBar() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_invite_code;
    }

    public final void showInviteCode() {
        if (userInfo != null)
            binding.titleText.setText(userInfo.getInvite_code());
    }
}
