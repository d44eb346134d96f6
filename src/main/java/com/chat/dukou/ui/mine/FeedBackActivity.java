/*
 * Lets the user write feedback with an optional single image and submits both through the
 * ViewModel. At creation it requests an upload token and path. Picking an image crops and
 * compresses it, shows it, and uploads it if the token has arrived; a successful upload stores the
 * path in viewModel.imagePath. The submit button copies the trimmed text into the ViewModel and
 * sends the text and image path together, closing the screen on success. The token, the path and
 * the last picker result are the state these steps share.
 */
package com.chat.dukou.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.chat.dukou.App;
import com.hyphenate.easeui.R;
import com.chat.dukou.base.BaseActivity;
import com.chat.dukou.ui.mine.viewmodel.FeedbackViewModel;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.style.PictureWindowAnimationStyle;

import app.databinding2.FeedbackBinding;
import app.image.FileCacheLoader;
import app.image.GlideImageLoader;
import app.util.image.ImageLoader;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;

import java.util.List;

/**
 * 意见反馈
 */
public class FeedBackActivity extends BaseActivity<FeedbackBinding, FeedbackViewModel> {
    /**
     * Holds the last picker result. It is passed back to the picker as its preselection, so
     * reopening the picker shows the current choice.
     */
    public List<LocalMedia> selectedMedia;
    public String uploadToken;
    /**
     * Server path from the token response with .jpg appended, so a returned path p/123 becomes
     * p/123.jpg. It is the same for every upload made from this screen.
     */
    public String uploadPath;

    public static void start(Context context) {
        context.startActivity(new Intent(context, FeedBackActivity.class));
    }

    @Override
    public Class<FeedbackViewModel> getViewModelClass() {
        return FeedbackViewModel.class;
    }

    public final void initView() {

    }

    public final void initTitle() {
        setTitleText("意见反馈");
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int vId = v.getId();
        if (vId == R.id.avatar_image) {
            openPicker();
        } else if (vId == R.id.sure_tv) {
            // The text is read right before submitting. imagePath holds the uploaded image path,
            // or the ViewModel's initial value if no upload succeeded.
            viewModel.feedbackText = binding.inputEdit.getText().toString().trim();
            submitFeedback();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initTitle();
        // The token is requested at creation so that it is usually ready before an image comes
        // back from the picker. Until it arrives, picked images are shown but not uploaded.
        observeUploadToken();
    }

    @Override
    public boolean hasTitleBar() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }

    public final void submitFeedback() {
        // The text is sent as read, even when empty; a failed submit shows nothing and keeps the
        // screen open.
        viewModel.submitFeedback(viewModel.feedbackText, viewModel.imagePath).observe(this, success -> {
            if (success) {
                showToast("反馈成功！");
                finish();
            }
        });
    }

    public final void observeUploadToken() {
        viewModel.getQiniuToken().observe(this, tokenInfo -> {
            if (tokenInfo != null) {
                uploadToken = tokenInfo.getToken();
                uploadPath = tokenInfo.getPath() + ".jpg";
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 188 matches the code passed to forResult in openPicker; results from other requests and
        // cancelled picks are ignored.
        if (resultCode == RESULT_OK && requestCode == 188) {
            selectedMedia = PictureSelector.obtainMultipleResult(data);
            for (LocalMedia media : selectedMedia) {
                // The compressed path is used because openPicker enables compress. The preview
                // goes into the same avatar view whose tap opens the picker.
                ImageLoader.loadImage(media.getCompressPath(), binding.avatarImage, 2131624025);
                // Both token fields must be non-empty, so an image picked before the token
                // response is never uploaded unless it is picked again.
                if (!TextUtils.isEmpty(uploadPath) && !TextUtils.isEmpty(uploadToken)) {
                    uploadImage(media.getCompressPath(), uploadPath, uploadToken);
                }
            }
        }
    }

    // 配置并打开图片选择器，结果以请求码 188 回到 onActivityResult
    public final void openPicker() {
        PictureWindowAnimationStyle animationStyle = new PictureWindowAnimationStyle();
        animationStyle.ofAllAnimation(R.anim.picture_anim_up_in, R.anim.picture_anim_down_out);
        PictureSelectionModel pictureSelectionBuilder = PictureSelector.create(this).openGallery(com.luck.picture.lib.config.PictureMimeType.ofImage());
        pictureSelectionBuilder.setPictureWindowAnimationStyle(animationStyle);
        pictureSelectionBuilder.imageEngine(GlideImageLoader.getInstance());
        pictureSelectionBuilder.loadCacheResourcesCallback(FileCacheLoader.getInstance());
        pictureSelectionBuilder.isWeChatStyle(true);
        // Single mode with a minimum and maximum of 1 keeps the result list to one image, so the
        // loop in onActivityResult runs once per pick.
        pictureSelectionBuilder.selectionMode(PictureConfig.SINGLE);
        pictureSelectionBuilder.selectionData(selectedMedia);
        pictureSelectionBuilder.maxSelectNum(1);
        pictureSelectionBuilder.minSelectNum(1);
        pictureSelectionBuilder.imageSpanCount(4);
        pictureSelectionBuilder.isReturnEmpty(false);
        pictureSelectionBuilder.isMaxSelectEnabledMask(true);
        pictureSelectionBuilder.isPageStrategy(true);
        pictureSelectionBuilder.isUseCustomCamera(false);
        pictureSelectionBuilder.isAndroidQTransform(true);
        pictureSelectionBuilder.isOriginalImageControl(false);
        pictureSelectionBuilder.previewImage(true);
        pictureSelectionBuilder.previewVideo(false);
        pictureSelectionBuilder.enablePreviewAudio(false);
        pictureSelectionBuilder.isZoomAnim(true);
        pictureSelectionBuilder.glideOverride(160, 160);
        pictureSelectionBuilder.isGif(false);
        pictureSelectionBuilder.compress(true);
        // Cropping is enabled with a 1:1 aspect ratio and compression at quality 100; the
        // resulting compressed file is what onActivityResult reads.
        pictureSelectionBuilder.enableCrop(true);
        pictureSelectionBuilder.compressQuality(100);
        pictureSelectionBuilder.cutOutQuality(100);
        pictureSelectionBuilder.minimumCompressSize(100);
        pictureSelectionBuilder.withAspectRatio(1, 1);
        pictureSelectionBuilder.hideBottomControls(false);
        pictureSelectionBuilder.synOrAsy(true);
        pictureSelectionBuilder.freeStyleCropEnabled(true);
        pictureSelectionBuilder.circleDimmedLayer(false);
        pictureSelectionBuilder.setCropTitleColor(androidx.core.content.ContextCompat.getColor(this, R.color.color_black));
        pictureSelectionBuilder.setCropTitleBarBackgroundColor(androidx.core.content.ContextCompat.getColor(this, R.color.colorPrimary));
        pictureSelectionBuilder.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        pictureSelectionBuilder.showCropFrame(true);
        pictureSelectionBuilder.showCropGrid(false);
        pictureSelectionBuilder.openClickSound(false);
        pictureSelectionBuilder.isDragFrame(false);
        pictureSelectionBuilder.previewEggs(true);
        pictureSelectionBuilder.rotateEnabled(true);
        pictureSelectionBuilder.scaleEnabled(true);
        pictureSelectionBuilder.forResult(188);
    }

    public void uploadImage(String localUrl, String path, String token) {
        // The put call receives the local file, the destination path and the token, and reports
        // back through the lambda.
        App.getUploadManager().put(
                localUrl,
                path,
                token,
                (s, responseInfo, jsonObject) -> {
                    // The path becomes imagePath only on success, so after a failed upload the
                    // feedback is sent without the image.
                    if (responseInfo.isOK()) {
                        showToast("上传成功！");
                        viewModel.imagePath = path;
                    } else
                        showToast("上传失败，请重新上传！");
                },
                null
        );
    }
}
