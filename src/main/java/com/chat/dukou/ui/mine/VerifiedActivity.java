/*
 * Identity verification screen. The user picks and crops one square image, which is uploaded to
 * Qiniu storage, and its storage key is then submitted for verification. onCreate first requests
 * an upload token and key path. openPicker returns its result in onActivityResult under request
 * code 188, which previews the image and uploads it once the token has arrived. A successful
 * upload stores the key in viewModel.verifyImage. The verify button submits only when that field
 * is set, then marks the cached user as verified and closes the screen.
 */
package com.chat.dukou.ui.mine;

import android.content.Intent;
import android.content.pm.ActivityInfo;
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
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;

import java.util.List;

public class VerifiedActivity extends BaseActivity<AbstractVerifiedBinding, VerifiedViewModel> {

    /**
     * Both fields stay null until the token request answers; onActivityResult skips the upload
     * while either one is empty.
     */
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

        // A null bean leaves both fields unset. ".jpg" is appended to the returned path, so a path
        // "verify/123" becomes the upload key "verify/123.jpg".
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

    /**
     * Holds the last picker result, which openPicker passes to selectionData so reopening the
     * picker preselects it.
     */
    public List<LocalMedia> selectMedia;
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {

            switch (requestCode) {

                // 188 is the request code passed to forResult in openPicker.
                case 188:
                    // Find the selected avatar
                    selectMedia = PictureSelector.obtainMultipleResult(data);

                    // maxSelectNum is 1, so this loop normally runs once. The compressed path is
                    // used for both the preview and the upload, because the picker has compression
                    // turned on.
                    for (LocalMedia it : selectMedia) {
                        ImageLoader.loadPlainImage(it.getCompressPath(), binding.avatarImage, R.drawable.ic_default_header);
                        if (!TextUtils.isEmpty(uploadPath) && !TextUtils.isEmpty(uploadToken)) {
                            uploadImage(it.getCompressPath(), uploadPath, uploadToken);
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
                // Only a successful upload fills verifyImage, so submission is blocked until then.
                if (TextUtils.isEmpty(viewModel.verifyImage)) {
                    showToast("");
                } else {
                    showLoading();
                    viewModel.verify().observe(this, it -> {
                        hideLoading();
                        // A false result only hides the loading indicator and leaves the screen
                        // open.
                        if (it) {
                            //认证成功
                            UserInfo user = appHelper.getUserInfo();
                            // Updates the locally cached user, so screens that read appHelper see
                            // the verified flag without fetching it again.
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

    /**
     * Sets up a gallery picker for exactly one image: no GIFs, a square crop that the user can
     * adjust freely, compression on and portrait orientation. The result comes back through
     * onActivityResult with code 188.
     */
    public final void openPicker() {
        PictureWindowAnimationStyle animationStyle = new PictureWindowAnimationStyle();
        animationStyle.ofAllAnimation(R.anim.anim_in, R.anim.fade_out);
        PictureSelectionModel selectBuilder = PictureSelector.create(this).openGallery(com.luck.picture.lib.config.PictureMimeType.ofImage());
        selectBuilder.setPictureWindowAnimationStyle(animationStyle);
        selectBuilder.imageEngine(GlideImageLoader.getInstance());
        selectBuilder.loadCacheResourcesCallback(FileCacheLoader.getInstance());
        selectBuilder.isWeChatStyle(true);
        selectBuilder.selectionMode(PictureConfig.SINGLE);
        selectBuilder.selectionData(selectMedia);
        selectBuilder.maxSelectNum(1);
        selectBuilder.minSelectNum(1);
        selectBuilder.imageSpanCount(4);
        selectBuilder.isReturnEmpty(false);
        selectBuilder.isMaxSelectEnabledMask(true);
        selectBuilder.isPageStrategy(true);
        selectBuilder.isUseCustomCamera(false);
        selectBuilder.isAndroidQTransform(true);
        selectBuilder.isOriginalImageControl(false);
        selectBuilder.previewImage(true);
        selectBuilder.previewVideo(false);
        selectBuilder.enablePreviewAudio(false);
        selectBuilder.isZoomAnim(true);
        selectBuilder.imageFormat("image/jpeg");
        selectBuilder.glideOverride(160, 160);
        selectBuilder.isGif(false);
        selectBuilder.compress(true);
        selectBuilder.enableCrop(true);
        selectBuilder.compressQuality(100);
        selectBuilder.cutOutQuality(100);
        selectBuilder.minimumCompressSize(100);
        selectBuilder.withAspectRatio(1, 1);
        selectBuilder.hideBottomControls(false);
        selectBuilder.synOrAsy(true);
        selectBuilder.freeStyleCropEnabled(true);
        selectBuilder.circleDimmedLayer(false);
        selectBuilder.setCropTitleColor(androidx.core.content.ContextCompat.getColor(this, R.color.ps_color_395271));
        selectBuilder.setCropTitleBarBackgroundColor(androidx.core.content.ContextCompat.getColor(this, R.color.ps_color_white));
        selectBuilder.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        selectBuilder.showCropFrame(true);
        selectBuilder.showCropGrid(false);
        selectBuilder.openClickSound(false);
        selectBuilder.isDragFrame(false);
        selectBuilder.previewEggs(true);
        selectBuilder.rotateEnabled(true);
        selectBuilder.scaleEnabled(true);
        selectBuilder.forResult(188);
    }

    /**
     * Uploads the file to the given key with the Qiniu upload manager, passing no upload options.
     * On success the key, not the local path, becomes the verification image. On failure
     * verifyImage keeps whatever value it had before.
     */
    public void uploadImage(String localPath, String qiniuPath, String token) {

        App.getUploadManager().put(localPath, qiniuPath, token, (key, responseInfo, response) -> {
            if (responseInfo.isOK()) {
                //上传成功
                showToast("");
                viewModel.verifyImage = qiniuPath;

            } else {
                showToast("上传失败，请重新上传！");
            }

        }, null);
    }
}
