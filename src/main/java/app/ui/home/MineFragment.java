/*
 * Drives the profile screen. It binds itself as the layout's model, and on every resume it
 * observes the view model's user LiveData to refresh the local user cache and fill in the avatar,
 * nickname, age and ID, gender icon, verification label and grade text. onClick sends each view id
 * to its screen. The verification entry runs a face check; on success it marks the user verified
 * locally and on the server, then observes the user again.
 */
package app.ui.home;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import com.chat.dukou.data.TxySignInfo;
import com.chat.dukou.data.UserInfo;
import com.chat.dukou.ui.home.viewmodel.MineViewModel;
import com.chat.dukou.ui.message.KefuChatActivity;
import com.chat.dukou.ui.mine.InviteCodeActivity;
import com.chat.dukou.ui.mine.MemberActivity;
import com.chat.dukou.ui.mine.MyAppointmentActivity;
import com.chat.dukou.ui.mine.PersonalInfoActivity;
import com.chat.dukou.ui.mine.SetActivity;
import com.chat.dukou.ui.mine.WalletActivity;
import com.chat.dukou.util.GradeUtils;
import com.hyphenate.helpdesk.R;

import androidx.lifecycle.Observer;

import app.ui.base.BaseFragment;
import app.databinding2.AbstractMineBinding;
import app.util.image.ImageLoader;
import app.util.face.FaceVerifier;

public class MineFragment extends BaseFragment<AbstractMineBinding, MineViewModel> {
    /**
     * 实例化 Fragment
     *
     * @return Fragment 实例
     */
    public static MineFragment newInstance() {
        // The bundle is empty; setting it only means getArguments() returns a non-null object.
        Bundle args = new Bundle();
        MineFragment fragment = new MineFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Class<MineViewModel> getViewModelClass() {
        return MineViewModel.class;
    }

    @Override
    public boolean hasTitleBar() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return 2131493039;
    }

    @Override
    public void setupView(View view, Bundle savedInstances) {
        binding.setModel(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // observeUserInfo runs on every resume and again after a successful verification, so the
        // shown profile is fetched each of those times.
        observeUserInfo();
    }

    /**
     * 监听用户信息
     */
    private void observeUserInfo() {
        viewModel.getUser().observe(this, info -> {
            if (info != null) {
                //刷新本地个人信息缓存
                helper.saveUserInfo(info);
                //头像
                ImageLoader.loadStorageImage(info.getHeadimgurl(), binding.avatarImage, R.mipmap.ease_default_avatar);
                //昵称
                binding.incomeText.setText(info.getNickname());
                //显示年龄和 ID
                binding.heightText.setText(info.getAge() + "    ID: " + info.getId());
                Drawable drawableLeft = null;
                // Gender 1 shows the male icon and 2 the female icon; any other value leaves
                // drawableLeft null, which removes any icon set earlier.
                if (info.getGender() == 1)
                    drawableLeft = getResources().getDrawable(com.hyphenate.easeui.R.mipmap.ic_re_male);
                else if (info.getGender() == 2)
                    drawableLeft = getResources().getDrawable(com.hyphenate.easeui.R.mipmap.ic_re_female);

                binding.heightText.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
                //身份认证状态
                if (info.getVerify() == 0) {
                    // A verify value other than 0 or 1 leaves the label text as it was.
                    binding.signatureText.setText("未认证");
                } else if (info.getVerify() == 1) {
                    binding.signatureText.setText("已认证");
                }

                GradeUtils.bindGradeText(binding.weightText, info.getVip_status(), info.getVerify(), info.getGender(), info.getVip(), helper);
            }

        });


    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.signature_constraint) {
            //实名认证
            if (helper.getUserInfo().getVerify() == 0) {
                viewModel.getSignInfo().observe(this, new Observer<TxySignInfo>() {
                    @Override
                    public void onChanged(TxySignInfo info) {
                        // The sign info from the view model supplies every parameter FaceVerifier
                        // needs, so verification starts only after it arrives.
                        new FaceVerifier()
                                .startFaceVerify(MineFragment.this.getActivity(), info.getWbappid(), info.getSign(), info.getNonceStr(), info.getUserId(), info.getVersion(), new FaceVerifier.FaceVerifyCallback() {
                                    @Override
                                    public void onVerified() {
                                        // After a passed check, the cached user is set to verified
                                        // and saved before the server update is sent, so the local
                                        // state changes at once. When the update's LiveData emits,
                                        // the profile is observed again whatever the Boolean value
                                        // is.
                                        UserInfo user = helper.getUserInfo();
                                        user.setVerify(1);
                                        helper.saveUserInfo(user);
                                        viewModel.updateUser(user).observe(MineFragment.this, new Observer<Boolean>() {
                                            @Override
                                            public void onChanged(Boolean aBoolean) {
                                                observeUserInfo();
                                            }
                                        });
                                    }
                                });
                    }
                });

            }
        } else if (v.getId() == R.id.mine_income || v.getId() == R.id.income_image || v.getId() == R.id.avatar_image || v.getId() == R.id.weight_text || v.getId() == R.id.weight_image) {
            //个人信息
            PersonalInfoActivity.start(getContext());
        } else if (v.getId() == R.id.mine_wallet_constraint) {
            //钱包
            WalletActivity.launch(getContext());
        } else if (v.getId() == R.id.mine_vip) {
            //特权中心
            MemberActivity.start(getContext(), true);
        } else if (v.getId() == R.id.mine_message) {
            //官方客服
            KefuChatActivity.startKefuChat(getContext(), "loveferry_kefu001", null);
        } else if (v.getId() == R.id.mine_appoint) {
            // 我的活动
            MyAppointmentActivity.start(getContext());
        } else if (v.getId() == R.id.invite_constraint) {
            // 邀请码
            InviteCodeActivity.start(getContext());
        } else if (v.getId() == R.id.mine_setting) {
            //设置
            SetActivity.launch(getContext());
        }
    }
}
