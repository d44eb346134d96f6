package com.chat.dukou.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.chat.dukou.App;
import com.chat.dukou.R;
import com.chat.dukou.base.BaseActivity;
import com.chat.dukou.data.QiniuTokenBean;
import com.chat.dukou.data.UserInfo;
import com.chat.dukou.ui.mine.viewmodel.VerifiedViewModel;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.style.PictureWindowAnimationStyle;

import app.databinding2.AbstractVerifiedBinding;
import app.image.FileCacheLoader;
import app.image.GlideImageLoader;
import app.util.image.ImageLoader;
import f.r.a.a.k0;
import f.r.a.a.l0;

import java.util.List;

public class VerifiedActivity extends BaseActivity<AbstractVerifiedBinding, VerifiedViewModel> {

    public String uploadToken, uploadPath;

    @Override
    public Class<VerifiedViewModel> getViewModelClass() {
        return VerifiedViewModel.class;
    }

    @Override
    public boolean hasTitleBar() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_verified;
    }

    public final void loadUploadToken() {

        viewModel.getQiniuToken().observe(this, (QiniuTokenBean bean) -> {
            if (bean != null) {


                uploadToken = bean.getToken();
                uploadPath = bean.getPath()+".jpg";

            }
        });
    }

    public final void initData() {

    }

    public final void initTitle() {
        setTitleText("");

    }

    public List<LocalMedia> selectMedia;
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {

            switch (requestCode) {

                case 188:
                    // Find the selected avatar
                    selectMedia = l0.a(data);

                    for (LocalMedia it : selectMedia) {
                        ImageLoader.loadPlainImage(it.c(), binding.avatarImage, R.drawable.ic_default_header);
                        if (!TextUtils.isEmpty(uploadPath) && !TextUtils.isEmpty(uploadToken)) {
                            uploadImage(it.c(), uploadPath, uploadToken);
                        }
                    }

                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_verify:
                if (TextUtils.isEmpty(viewModel.verifyId)) {
                    showToast("");
                } else {
                    showLoading();
                    viewModel.checkVerified().observe(this, it -> {
                        hideLoading();
                        if (it) {
                            //认证成功
                            UserInfo user = appHelper.getUserInfo();
                            user.setVerify(1);
                            appHelper.saveUserInfo(user);

                            showToast("");
                            finish();
                        }
                    });
                }
                break;
            case R.id.imag_avatar_image:
                openPicker();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initData();
        initTitle();
        loadUploadToken();
    }

    public final void openPicker() {
        PictureWindowAnimationStyle animationStyle = new PictureWindowAnimationStyle();
        animationStyle.a(R.anim.anim_in, R.anim.fade_out);
        k0 selectBuilder = l0.a(this).a(f.r.a.a.s0.a.c());
        selectBuilder.a(animationStyle);
        selectBuilder.a(GlideImageLoader.getInstance());
        selectBuilder.a(FileCacheLoader.getInstance());
        selectBuilder.o(true);
        selectBuilder.h(1);
        selectBuilder.a(selectMedia);
        selectBuilder.e(1);
        selectBuilder.f(1);
        selectBuilder.d(4);
        selectBuilder.m(false);
        selectBuilder.j(true);
        selectBuilder.l(true);
        selectBuilder.n(false);
        selectBuilder.g(true);
        selectBuilder.k(false);
        selectBuilder.s(true);
        selectBuilder.t(false);
        selectBuilder.d(false);
        selectBuilder.p(true);
        selectBuilder.a("image/jpeg");
        selectBuilder.a(160, 160);
        selectBuilder.i(false);
        selectBuilder.b(true);
        selectBuilder.c(true);
        selectBuilder.a(100);
        selectBuilder.b(100);
        selectBuilder.g(100);
        selectBuilder.b(1, 1);
        selectBuilder.f(false);
        selectBuilder.y(true);
        selectBuilder.e(true);
        selectBuilder.a(false);
        selectBuilder.j(androidx.core.content.ContextCompat.getColor(this, R.color.ps_color_395271));
        selectBuilder.i(androidx.core.content.ContextCompat.getColor(this, R.color.ps_color_white));
        selectBuilder.k(1);
        selectBuilder.w(true);
        selectBuilder.x(false);
        selectBuilder.q(false);
        selectBuilder.h(false);
        selectBuilder.r(true);
        selectBuilder.u(true);
        selectBuilder.v(true);
        selectBuilder.c(188);
    }

    public void uploadImage(String localPath, String qiniuPath, String token) {

        App.buildImageLoader().a(localPath, qiniuPath, token, (key, responseInfo, response) -> {
            if (responseInfo.g()) {
                //上传成功
                showToast("");
                viewModel.verifyId = qiniuPath;

            } else {
                showToast("上传失败，请重新上传！");
            }

        }, null);
    }
}
