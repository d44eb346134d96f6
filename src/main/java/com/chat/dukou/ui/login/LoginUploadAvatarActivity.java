/*
 * Lets the user pick one photo, crop it square, preview it and upload it, then after a face check
 * stores it as the profile avatar and moves on to LoginMyLabelActivity. An upload token and path
 * are requested in onCreate and arrive asynchronously. openPictureSelector starts the gallery with
 * request code 188. onActivityResult previews the compressed file and uploads it when the token
 * and path are ready. The upload callback writes the key into viewModel.avatarUrl, which the Next
 * button requires before submitAvatar runs the face check.
 */
package com.chat.dukou.ui.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import com.chat.dukou.App;
import com.chat.dukou.R;
import com.chat.dukou.base.BaseActivity;
import com.chat.dukou.data.UserInfo;
import com.chat.dukou.ui.login.viewmodel.LoginUploadAvatarViewModel;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.style.PictureWindowAnimationStyle;

import app.databinding2.AbstractLoginUploadAvatarBinding;
import app.image.FileCacheLoader;
import app.image.GlideImageLoader;
import app.util.image.ImageLoader;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;

import java.util.ArrayList;
import java.util.List;

public class LoginUploadAvatarActivity extends BaseActivity<AbstractLoginUploadAvatarBinding, LoginUploadAvatarViewModel> {
    /**
     * Holds the result of the last pick and is fed back to the picker as its selection data, so a
     * reopened gallery shows it; null until the first result arrives.
     */
    public List<LocalMedia> selectedMedia;
    /**
     * Filled by fetchUploadToken and null until that response arrives; uploads are skipped while
     * this or uploadPath is empty.
     */
    public String uploadToken;
    /**
     * Appended to each upload key and incremented per upload, so repeated picks produce distinct
     * keys.
     */
    public int uploadIndex;
    public String uploadPath;

    public static void start(Context context) {
        context.startActivity(new Intent(context, LoginUploadAvatarActivity.class));
    }

    @Override
    public boolean hasTitleBar() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_upload_avatar;
    }

    @Override
    public Class<LoginUploadAvatarViewModel> getViewModelClass() {
        return LoginUploadAvatarViewModel.class;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btnUploadAvatar:
                openPictureSelector();
                break;

            case R.id.btnNext:
                // avatarUrl is set only in a successful upload callback, so this blocks moving on
                // until an upload has completed.
                if (TextUtils.isEmpty(viewModel.avatarUrl)){
                    showToast("请上传自拍照！");
                    return;
                }
                submitAvatar();
                break;
        }
    }

    public void submitAvatar() {
        // Each call observes a new result. Only a true result saves the avatar and advances; false
        // leaves the user on this screen.
        viewModel.detectFace().observe(this, aBoolean -> {
            if (aBoolean){
                UserInfo info = appHelper.getUserInfo();
                List<String> value = new ArrayList<>();
                // The uploaded key becomes both the head image and the only entry in the photo
                // list before the profile is saved locally.
                info.setHeadimgurl(viewModel.avatarUrl);
                value.add(viewModel.avatarUrl);
                info.setPhoto(value);
                appHelper.saveUserInfo(info);

                LoginMyLabelActivity.start(this);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar();
        // Requested at creation so the token and path are usually ready by the time an image has
        // been picked and cropped.
        fetchUploadToken();
        showTip();
    }

    public final void fetchUploadToken() {
        viewModel.getUploadToken().observe(this, tokenBean -> {
            if (tokenBean != null) {
                uploadToken = tokenBean.getToken();
                // Example: a returned path p gives uploadPath p.jpg, and the first upload key is
                // then p.jpg_0.jpg.
                uploadPath = tokenBean.getPath() + ".jpg";
            }
        });
    }

    public final void initToolbar() {
        setTitleText("");
        setDividerVisible(true);

        // Shifts the back button 30 from the left; the other three margins stay 0.
        titleBar.setViewMargins(R.id.btnBack, 30, 0, 0, 0);
    }

    public final void showTip() {
        binding.nameView.setText(Html.fromHtml("设置你的头像，请上传本人、清晰、正面照片<br/>"
                + "<font color='#F94D49'>不上传真实个人照片，将无法通过</font>"));
    }

    // Single-image gallery picker for the avatar
    public final void openPictureSelector() {
        PictureWindowAnimationStyle animStyle = new PictureWindowAnimationStyle();
        animStyle.ofAllAnimation(R.anim.app_push_bottom_in, R.anim.app_push_bottom_out);

        // Allows exactly one image (min and max 1), with a 1:1 crop, free-style cropping allowed,
        // compression and portrait orientation; the pick comes back through onActivityResult.
        PictureSelectionModel builder = PictureSelector.create(this)
                .openGallery(com.luck.picture.lib.config.PictureMimeType.ofImage())
                .setPictureWindowAnimationStyle(animStyle)
                .imageEngine(GlideImageLoader.getInstance())
                .loadCacheResourcesCallback(FileCacheLoader.getInstance())
                .isWeChatStyle(true)
                .selectionMode(PictureConfig.SINGLE)
                .selectionData(selectedMedia)
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(4)
                .isReturnEmpty(false)
                .isMaxSelectEnabledMask(true)
                .isPageStrategy(true)
                .isUseCustomCamera(false)
                .isAndroidQTransform(true)
                .isOriginalImageControl(false)
                .previewImage(true)
                .previewVideo(false)
                .enablePreviewAudio(false)
                .isZoomAnim(true)
                .glideOverride(160, 160)
                .isGif(false)
                .compress(true)
                .enableCrop(true)
                .compressQuality(100)
                .cutOutQuality(100)
                .minimumCompressSize(100)
                .withAspectRatio(1, 1)
                .hideBottomControls(false)
                .synOrAsy(true)
                .freeStyleCropEnabled(true)
                .circleDimmedLayer(false)
                .setCropTitleColor(androidx.core.content.ContextCompat.getColor(this, R.color.app_color_bg2))
                .setCropTitleBarBackgroundColor(androidx.core.content.ContextCompat.getColor(this, R.color.app_tab_color_select))
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .showCropFrame(true)
                .showCropGrid(false)
                .openClickSound(false)
                .isDragFrame(false)
                .previewEggs(true)
                .rotateEnabled(true)
                .scaleEnabled(true);

        // 188 must match the case in onActivityResult, or the pick is ignored.
        builder.forResult(188);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks change neither the preview nor start an upload.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // request code passed to the picker in openPictureSelector()
                case 188:
                    selectedMedia = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia item : selectedMedia) {
                        // The compressed file is both previewed and uploaded, so the preview shows
                        // what is sent.
                        ImageLoader.loadPlainImage(item.getCompressPath(), binding.avatarView,
                                R.drawable.avatar_update_default);

                        // If the token has not arrived yet, the image is only previewed and
                        // avatarUrl stays unset, so Next keeps refusing.
                        if (!TextUtils.isEmpty(uploadPath) && !TextUtils.isEmpty(uploadToken)) {
                            // With uploadPath p.jpg and uploadIndex 0, the key is p.jpg_0.jpg and
                            // uploadIndex becomes 1.
                            uploadFile(item.getCompressPath(), uploadPath + "_" + (uploadIndex++) + ".jpg",
                                    uploadToken);
                        }
                    }

                    break;
            }
        }
    }

    public void uploadFile(String filePath, String key, String token) {
        // The result arrives in the callback, not as a return value.
        App.getUploadManager().put(filePath, key, token, (completedKey, response, result) -> {
            if (response.isOK()) {
                showToast("上传成功！");
                // The upload key, not a full URL, is what detectFace later sends.
                viewModel.avatarUrl = key;
            } else {
                // On failure avatarUrl keeps its previous value, which is either an earlier
                // successful key or still null.
                showToast("上传失败，请重新上传！");
            }
        }, null);
    }
}
