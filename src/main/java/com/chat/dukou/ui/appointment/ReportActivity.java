/*
 * Lets the user report another user, identified by an int id from the launching intent, with a
 * report type and an image. Clicks on views that carry a numeric tag set reportType on the view
 * model. A picked image is uploaded with a token fetched in onCreate, and its key is stored as
 * reportImage. Confirm sends the id, type and image key through the view model and closes the
 * screen on success.
 */
package com.chat.dukou.ui.appointment;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.chat.dukou.App;
import com.hyphenate.easeui.R;
import com.chat.dukou.base.BaseActivity;
import com.chat.dukou.ui.appointment.viewmodel.ReportViewModel;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.style.PictureWindowAnimationStyle;

import app.databinding2.ReportBinding;
import app.image.FileCacheLoader;
import app.image.GlideImageLoader;
import app.util.image.ImageLoader;

import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;

import java.util.List;

/**
 * 举报
 */
public class ReportActivity extends BaseActivity<ReportBinding, ReportViewModel> {

    /**
     * Intent extra key shared by launch and readUserId.
     */
    public static final String EXTRA_USER_ID = "user_id";

    /**
     * Id of the reported user; 0 when the extra is missing.
     */
    public int userId;

    //照片选择
    public List<LocalMedia> selectedMedia;
    /**
     * Upload key and token from loadUploadToken; every upload from this screen uses the same key,
     * uploadPath, with no index added.
     */
    public String uploadPath;

    public String uploadToken;

    @Override
    public int getLayoutId() {
        return 2131492930;
    }

    @Override
    public boolean hasTitleBar() {
        return true;
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);

        // confirm_tv and iv_add are matched by id; any other clicked view counts as a report type
        // choice if its tag is a non-empty String.
        switch (view.getId()) {
            case R.id.confirm_tv: {
                submitReport();
                break;
            }
            case R.id.iv_add: {
                openImagePicker();
                break;
            }
            default: {
                // The tag must be a numeric String: tag "3" sets reportType to 3. A view with no
                // tag is ignored.
                if (!TextUtils.isEmpty((String) view.getTag())) {
                    int tag = Integer.parseInt((String) view.getTag());
                    viewModel.reportType.set(tag);
                }
                break;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The user id is read before the token request starts; submitReport needs the id, and an
        // upload needs the key and token.
        super.onCreate(savedInstanceState);

        setTitleText("举报");

        readUserId();

        loadUploadToken();
    }

    @Override
    public Class<ReportViewModel> getViewModelClass() {
        return ReportViewModel.class;
    }

    /**
     * 获取上传的token
     */
    public final void loadUploadToken() {
        // A null bean leaves token and path empty, so picked images are shown but not uploaded.
        viewModel.getQiniuToken().observe(this, bean -> {
            if (bean != null) {
                uploadToken = bean.getToken();
                uploadPath = bean.getPath() + ".jpg";
            }
        });
    }

    /**
     * 读取被举报用户的id
     */

    public final void readUserId() {
        userId = getIntent().getIntExtra(EXTRA_USER_ID, 0);
    }

    /**
     * Puts the reported user's id under the key that readUserId reads back.
     */
    public static final void launch(Context context, int userId) {
        Intent intent = new Intent(context, ReportActivity.class);
        intent.putExtra(EXTRA_USER_ID, userId);
        context.startActivity(intent);
    }

    /**
     * 提交举报信息到服务端
     */
    public final void submitReport() {
        // Sends whatever reportType and reportImage hold at that moment, with no local check.
        // reportImage is the image key and is set only after a successful upload.
        viewModel.submitReport(userId, viewModel.reportType.get(), viewModel.reportImage).observe(this, aBoolean -> {
            if (aBoolean) {
                showToast("举报成功！");
                finish();
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {

            // Only the picker result (188, the code given to forResult) is handled; selection is
            // single, so the loop runs once for one image.
            if (requestCode == 188) {
                selectedMedia = PictureSelector.obtainMultipleResult(data);

                for (LocalMedia media : selectedMedia) {
                    ImageLoader.loadPlainImage(media.getCompressPath(), binding.ivAdd, 2131624025);
                    //入参:本地文件路径 七牛云的key 七牛云的token
                    if (!TextUtils.isEmpty(uploadPath) && !TextUtils.isEmpty(uploadToken)) {
                        // The key is always uploadPath, so a second pick uploads under the same
                        // key as the first.
                        uploadImage(media.getCompressPath(), uploadPath, uploadToken);
                    }
                }
            }

        }
    }

    /**
     * 打开图片选择器
     */
    public final void openImagePicker() {
        //窗口动画
        PictureWindowAnimationStyle windowAnimationStyle = new PictureWindowAnimationStyle();
        windowAnimationStyle.ofAllAnimation(R.anim.app_push_bottom_in, R.anim.app_push_bottom_out);

        PictureSelectionModel pictureSelectionBuilder = PictureSelector.create(this)
                .openGallery(com.luck.picture.lib.config.PictureMimeType.ofImage());
        // Single-image gallery picker with cropping enabled, starting at a 1:1 ratio that
        // free-style cropping lets the user change.
        pictureSelectionBuilder.setPictureWindowAnimationStyle(windowAnimationStyle)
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
                .setCropTitleColor(androidx.core.content.ContextCompat.getColor(this, 2131100011))
                .setCropTitleBarBackgroundColor(androidx.core.content.ContextCompat.getColor(this, 2131100079))
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .showCropFrame(true)
                .showCropGrid(false)
                .openClickSound(false)
                .isDragFrame(false)
                .previewEggs(true)
                .rotateEnabled(true)
                .scaleEnabled(true)
                .forResult(188);
    }

    /**
     * 上传图片到七牛云
     *
     * @param localFilePath 文件本地的路径
     * @param key           上传七牛后的新图片名称
     * @param token         七牛云token
     */
    public void uploadImage(String localFilePath, String key, String token) {
        App.getUploadManager()
                .put(localFilePath, key, token, (uploadedKey, result, response) -> {
                    // On success reportImage takes the chosen key; on failure it keeps its earlier
                    // value, which may be a previous upload's key or nothing.
                    if (result.isOK()) {
                        showToast("上传成功！");
                        // reportImage carries the uploaded image key.
                        viewModel.reportImage = key;
                    } else {
                        showToast("上传失败，请重新上传！");
                    }
                }, null);
    }
}
