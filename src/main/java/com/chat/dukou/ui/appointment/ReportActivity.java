package com.chat.dukou.ui.appointment;

import android.content.Context;
import android.content.Intent;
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

import f.r.a.a.k0;
import f.r.a.a.l0;

import java.util.List;

/**
 * 举报
 */
public class ReportActivity extends BaseActivity<ReportBinding, ReportViewModel> {

    /**
     * Shared by launch and readUserId; both must use the same key.
     */
    public static final String EXTRA_USER_ID = "user_id";

    public int userId;

    //照片选择
    public List<LocalMedia> selectedMedia;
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
                // Any clicked view carrying a string tag is treated as a report-type option, e.g.
                // tag "3" sets type 3. A non-numeric tag throws NumberFormatException.
                if (!TextUtils.isEmpty((String) view.getTag())) {
                    int tag = Integer.parseInt((String) view.getTag());
                    viewModel.reportType.b(tag);
                }
                break;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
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
        // 0 when the extra is absent.
        userId = getIntent().getIntExtra(EXTRA_USER_ID, 0);
    }

    public static final void launch(Context context, int userId) {
        Intent intent = new Intent(context, ReportActivity.class);
        intent.putExtra(EXTRA_USER_ID, userId);
        context.startActivity(intent);
    }

    /**
     * 提交举报信息到服务端
     */
    public final void submitReport() {
        // Sends whatever reportType and reportContent hold at that moment, with no local check.
        // reportContent is the image key and is set only after a successful upload.
        viewModel.submitReport(userId, viewModel.reportType.b(), viewModel.reportContent).observe(this, aBoolean -> {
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

            if (requestCode == 188) {
                selectedMedia = l0.a(data);

                for (LocalMedia media : selectedMedia) {
                    ImageLoader.loadPlainImage(media.c(), binding.ivAdd, 2131624025);
                    //入参:本地文件路径 七牛云的key 七牛云的token
                    if (!TextUtils.isEmpty(uploadPath) && !TextUtils.isEmpty(uploadToken)) {
                        // Unlike the appointment form, every upload reuses the same key, with no
                        // index suffix.
                        uploadImage(media.c(), uploadPath, uploadToken);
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
        windowAnimationStyle.a(R.anim.app_push_bottom_in, R.anim.app_push_bottom_out);

        k0 pictureSelectionBuilder = l0.a(this)
                .a(f.r.a.a.s0.a.c());
        pictureSelectionBuilder.a(windowAnimationStyle)
                .a(GlideImageLoader.getInstance())
                .a(FileCacheLoader.getInstance())
                .o(true)
                .h(1)
                .a(selectedMedia)
                .e(1)
                .f(1)
                .d(4)
                .m(false)
                .j(true)
                .l(true)
                .n(false)
                .g(true)
                .k(false)
                .s(true)
                .t(false)
                .d(false)
                .p(true)
                .a(160, 160)
                .i(false)
                .b(true)
                .c(true)
                .a(100)
                .b(100)
                .g(100)
                .b(1, 1)
                .f(false)
                .y(true)
                .e(true)
                .a(false)
                .j(androidx.core.content.ContextCompat.getColor(this, 2131100011))
                .i(androidx.core.content.ContextCompat.getColor(this, 2131100079))
                .k(1)
                .w(true)
                .x(false)
                .q(false)
                .h(false)
                .r(true)
                .u(true)
                .v(true)
                .c(188);
    }

    /**
     * 上传图片到七牛云
     *
     * @param localFilePath 文件本地的路径
     * @param key           上传七牛后的新图片名称
     * @param token         七牛云token
     */
    public void uploadImage(String localFilePath, String key, String token) {
        App.buildImageLoader()
                .a(localFilePath, key, token, (uploadedKey, result, response) -> {
                    if (result.g()) {
                        showToast("上传成功！");
                        // reportContent carries the uploaded image key, not text.
                        viewModel.reportContent = key;
                    } else {
                        showToast("上传失败，请重新上传！");
                    }
                }, null);
    }
}
