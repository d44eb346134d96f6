/*
 * Collects the fields of a new appointment into one PublishAppointmentRe and sends it. Clicks and
 * dialogs write cost, number, gender, vip, project, time and location codes into publishRequest as
 * the user picks them. The picked cover image is uploaded with a token fetched at start, and the
 * key it was uploaded under is stored as the image. On confirm, validateAndSubmit checks the
 * fields in order, may replace vip and sets the title. checkImage then asks the view model to
 * moderate the image, and only a true result leads to submitAppointment, which closes the screen
 * on success.
 */
package com.chat.dukou.ui.appointment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chat.dukou.App;
import com.chat.dukou.base.BaseActivity;
import com.chat.dukou.data.MapInfo;
import com.chat.dukou.data.config.GenderBean;
import com.chat.dukou.data.requestbody.PublishAppointmentRe;
import com.chat.dukou.ui.appointment.adapter.AppointmentGradeAdapter;
import com.chat.dukou.ui.appointment.adapter.AppointmentPurposeAdapter;
import com.chat.dukou.ui.appointment.viewmodel.PublishAppointmentViewModel;
import com.chat.dukou.util.GradeUtils;
import com.chat.dukou.widget.dialog.ViewConvertListener;
import com.hyphenate.easeui.R;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.style.PictureWindowAnimationStyle;

import app.databinding2.PublishAppointmentBaseBinding;
import app.util.CityUtils;
import app.util.DateUtils;
import app.image.FileCacheLoader;
import app.image.GlideImageLoader;
import app.util.image.ImageLoader;
import com.chat.dukou.widget.dialog.BaseDialog;
import com.chat.dukou.widget.dialog.DatePickerDialog;
import com.chat.dukou.widget.dialog.DialogBuilder;
import com.chat.dukou.widget.dialog.DialogViewHolder;

import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;

import java.util.List;

/**
 * 发布约局
 */
public class PublishAppointmentActivity extends BaseActivity<PublishAppointmentBaseBinding, PublishAppointmentViewModel> {


    /**
     * Upload key prefix and token, filled asynchronously by loadUploadToken; while either is
     * empty, a picked image is shown but not uploaded. uploadIndex is appended to the prefix and
     * grows by one per picked image, so each upload from this screen gets its own key.
     */
    public String uploadPath;
    public int uploadIndex;
    public String uploadToken;

    /**
     * One request object shared by every handler; setupNumberWatcher creates it during onCreate.
     */
    public PublishAppointmentRe publishRequest;
    //照片选择
    public List<LocalMedia> selectedMedia;

    /**
     * Asked for together before the location picker opens, with request code 123.
     */
    public String[] requiredPermissions = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE};

    /**
     * Created on first use and kept, so later openings reuse the same dialog and listener.
     */
    public DatePickerDialog datePicker;


    @Override
    public int getLayoutId() {
        return 2131492928;
    }

    @Override
    public boolean hasTitleBar() {
        return true;
    }

    /**
     * Each branch only changes selection state and the matching publishRequest field; nothing is
     * sent until confirm_tv.
     */
    @Override
    public void onClick(View view) {
        super.onClick(view);

        switch (view.getId()) {
            case R.id.image_cover: {//选择图片
                openImagePicker();
                break;
            }
            // text_location, text_cancel and text_title form a single-choice group for cost: the
            // clicked one is selected, the other two cleared, and the cost code is 1, 2 or 3 in
            // that order.
            case R.id.text_location: {
                binding.textLocation.setSelected(true);

                binding.textCancel.setSelected(false);
                binding.textTitle.setSelected(false);

                publishRequest.setCost("1");
                break;
            }
            case R.id.text_cancel: {
                binding.textLocation.setSelected(false);
                binding.textCancel.setSelected(true);
                binding.textTitle.setSelected(false);

                publishRequest.setCost("2");
                break;
            }
            case R.id.text_title: {
                binding.textLocation.setSelected(false);
                binding.textCancel.setSelected(false);
                binding.textTitle.setSelected(true);

                publishRequest.setCost("3");
                break;
            }
            // Sets the number to one; once the description field holds text, the watcher disables
            // this view and that text becomes the number instead.
            case R.id.text_type: {
                binding.textType.setSelected(true);
                publishRequest.setNumber("1");
                break;
            }
            // text_confirm and cl_time toggle the gender setting: this branch stores -1, the other
            // stores 0.
            case R.id.text_confirm: {
                binding.textConfirm.setSelected(false);
                binding.textTime.setSelected(true);
                publishRequest.setGender("-1");
                break;
            }
            // Choosing gender 0 also clears any chosen grade and its label; validateAndSubmit
            // later fills vip itself for gender 0.
            case R.id.cl_time: {
                binding.textConfirm.setSelected(true);
                binding.textTime.setSelected(false);
                publishRequest.setGender("0");

                binding.textPrice.setSelected(true);
                publishRequest.setVip("");
                binding.textSubtitle.setText("");
                break;
            }
            case R.id.cl_rl_price: {
                binding.textPrice.setSelected(true);

                publishRequest.setVip("");
                binding.textSubtitle.setText("");
                break;
            }
            // The grade list opens only while gender is unset or -1; with gender 0 this click does
            // nothing.
            case R.id.cl_status: {
                if (TextUtils.isEmpty(publishRequest.getGender()) || publishRequest.getGender().equals("-1")) {
                    //自定义弹框

                    showGradeDialog();
                }
                break;
            }
            case R.id.cl_rl_status: {
                showPurposeDialog();
                break;
            }
            // From API 23 the runtime permission dialog comes first and the map opens from
            // onRequestPermissionsResult; on older versions permissions are granted at install, so
            // the map opens directly.
            case R.id.text_count: {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestPermissions(requiredPermissions,
                            123);
                } else {
                    MapActivity.start(this);
                }

                break;
            }
            case R.id.cl_submit_timer: {
                showDatePicker();
                break;
            }
            case R.id.confirm_tv: {
                validateAndSubmit();
                break;
            }

        }
    }

    /**
     * Opens the map screen once the permission dialog returns; requestCode and grantResults are
     * not read.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        MapActivity.start(this);
    }

    /**
     * Handles the image picker result (188, the code passed to forResult) and the location result;
     * anything without data or not RESULT_OK is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null && resultCode == RESULT_OK) {
            if (requestCode == 188) {
                selectedMedia = PictureSelector.obtainMultipleResult(data);
                // A new pick drops the last upload's key, so only a picture shown here is sent.
                publishRequest.setImage(null);

                // The picker allows one image, so this loop normally runs once; the cover shows
                // the compressed file and that same file is uploaded.
                for (LocalMedia media : selectedMedia) {
                    ImageLoader.loadPlainImage(media.getCompressPath(), binding.imageCover, 2131624025);
                    //入参:本地文件路径 七牛云的key 七牛云的token
                    if (!TextUtils.isEmpty(uploadPath) && !TextUtils.isEmpty(uploadToken)) {
                        // Example: with a token path of a/b, uploadPath is a/b.jpg, so the first
                        // pick uploads as a/b.jpg_0 and the next as a/b.jpg_1.
                        uploadImage(media.getCompressPath(), uploadPath + "_" + uploadIndex++, uploadToken);
                    }
                }
            } else if (requestCode == 999) {
                // The address is applied only if both the city code and the ad code are present;
                // otherwise the form keeps its previous location.
                MapInfo mapInfo = (MapInfo) data.getSerializableExtra("mapinfo");
                if (mapInfo != null && !TextUtils.isEmpty(mapInfo.getCityCode())
                        && !TextUtils.isEmpty(mapInfo.getAdCode())) {
                    binding.textCount.setText(mapInfo.getAddress());
                    // The city code is parsed to an int and mapped to an id pair, index 0 going to
                    // province and index 1 to city; the ad code becomes the area.
                    Integer[] codes = CityUtils.findIdsByCitycode(Integer.parseInt(mapInfo.getCityCode()));
                    publishRequest.setProvince(codes[0]);
                    publishRequest.setCity(codes[1]);
                    publishRequest.setArea(Integer.valueOf(mapInfo.getAdCode()));
                    publishRequest.setAddress(mapInfo.getAddress());
                }
            }
        }
    }

    /**
     * setupNumberWatcher runs first because it creates publishRequest; the token request starts
     * after it, so the key and token can arrive before the user picks an image.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupNumberWatcher();

        initTitle();

        loadUploadToken();
    }

    /**
     * 获取上传的token
     */
    public final void loadUploadToken() {
        // A null bean leaves token and path empty, which keeps later picks from starting an
        // upload.
        viewModel.getQiniuToken().observe(this, bean -> {
            if (bean != null) {
                uploadToken = bean.getToken();
                uploadPath = bean.getPath() + ".jpg";
            }
        });
    }

    @Override
    public Class<PublishAppointmentViewModel> getViewModelClass() {
        return PublishAppointmentViewModel.class;
    }

    /**
     * 初始化标题
     */
    public final void initTitle() {
        setTitleText("发布约局");
    }

    /**
     * Creates publishRequest and ties the description field to the number: non-empty trimmed text
     * becomes the number and disables the preset button; clearing the text enables the button
     * again but leaves the last number in place.
     */
    public final void setupNumberWatcher() {
        publishRequest = new PublishAppointmentRe();
        binding.editDescription.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String editString = editable.toString().trim();
                if (!TextUtils.isEmpty(editString)) {
                    binding.textType.setSelected(false);
                    binding.textType.setEnabled(false);
                    publishRequest.setNumber(editString);
                } else {
                    binding.textType.setEnabled(true);
                }
            }
        });
    }

    /**
     * 检查图片状态
     */
    public final void checkImage() {
        // Submission goes on only when moderation of the uploaded image key returns true; a false
        // result stops here with no message from this screen.
        viewModel.moderateImage(publishRequest.getImage()).observe(this, aBoolean -> {
            if (aBoolean)
                submitAppointment();
        });
    }

    /**
     * 提交约局信息
     */
    public final void submitAppointment() {
        // On a true result the screen shows a toast and finishes; a false result leaves the form
        // open for another try.
        viewModel.publishAppointment(publishRequest).observe(this, aBoolean -> {
            if (aBoolean) {
                showToast("发布成功！");
                finish();
            }
        });
    }

    /**
     * 打开图片选择器
     */
    public final void openImagePicker() {
        //窗口动画
        PictureWindowAnimationStyle windowAnimationStyle = new PictureWindowAnimationStyle();
        windowAnimationStyle.ofAllAnimation(R.anim.app_push_bottom_in, R.anim.app_push_bottom_out);

        // Single-image gallery picker with compression and no cropping; its result comes back to
        // onActivityResult under code 188, and selectionData passes the last pick so it shows as
        // already chosen.
        PictureSelectionModel pictureSelectionBuilder = PictureSelector.create(this)
                .openGallery(com.luck.picture.lib.config.PictureMimeType.ofImage());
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
                .enableCrop(false)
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
     * 显示等级选择器
     */
    public final void showGradeDialog() {
        // Bottom dialog listing grades chosen by the user's own gender: gender 1 shows the
        // gender_2 list, gender 2 the gender_1 list, and any other value or missing user or config
        // leaves the list empty.
        DialogBuilder.newInstance().setLayoutId(2131492964).setConvertListener(new ViewConvertListener() {
            @Override
            public void convertView(DialogViewHolder holder, final BaseDialog dialog) {
                RecyclerView vipView = holder.getView(R.id.listView);

                vipView.setLayoutManager(new LinearLayoutManager(PublishAppointmentActivity.this));
                AppointmentGradeAdapter gradeAdapter = new AppointmentGradeAdapter();
                vipView.setAdapter(gradeAdapter);
                //判断用户的性别加载列表
                if (appHelper.getUserInfo() != null && appHelper.getConfigInfo() != null && appHelper.getConfigInfo().getUser_vip() != null) {

                    if (appHelper.getUserInfo().getGender() == 1) {
                        gradeAdapter.setNewInstance(appHelper.getConfigInfo().getUser_vip().getVip().getGender_2());
                    } else if (appHelper.getUserInfo().getGender() == 2) {
                        gradeAdapter.setNewInstance(appHelper.getConfigInfo().getUser_vip().getVip().getGender_1());
                    }

                }

                gradeAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter,
                                            @NonNull View view, int position) {
                        // Picking an item stores its id as vip, shows its name, and clears the
                        // price marker that cl_time and cl_rl_price set.
                        GenderBean bean = gradeAdapter.getItem(position);
                        publishRequest.setVip(bean.getId() + "");
                        binding.textSubtitle.setText(bean.getName());

                        binding.textPrice.setSelected(false);

                        dialog.dismiss();
                    }
                });

                holder.setOnClickListener(R.id.cancel_tv, view -> dialog.dismiss());

            }
        }).setDimAmount(0.6f).setGravity(Gravity.BOTTOM).setOutCancel(false).show(getSupportFragmentManager());
    }

    /**
     * 显示目标的选择器
     */
    public final void showPurposeDialog() {
        // Bottom dialog listing purpose strings from the config; the list stays empty if config or
        // user_project is missing.
        DialogBuilder.newInstance().setLayoutId(2131492965).setConvertListener(new ViewConvertListener() {
            @Override
            public void convertView(DialogViewHolder holder, final BaseDialog dialog) {
                RecyclerView vipView = holder.getView(R.id.listView);

                vipView.setLayoutManager(new LinearLayoutManager(PublishAppointmentActivity.this));
                AppointmentPurposeAdapter purposeAdapter = new AppointmentPurposeAdapter();
                vipView.setAdapter(purposeAdapter);
                if (appHelper.getConfigInfo() != null && appHelper.getConfigInfo().getUser_project() != null) {

                    purposeAdapter.setNewInstance(appHelper.getConfigInfo().getUser_project().getValue());

                }

                purposeAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter,
                                            @NonNull View view, int position) {
                        String bean = purposeAdapter.getItem(position);
                        //id从0开始
                        publishRequest.setProject(position + "");
                        // Example: tapping the third entry stores project 2 and shows that entry's
                        // text, which validateAndSubmit later requires to be non-empty.
                        binding.textStatus.setText(bean);

                        dialog.dismiss();
                    }
                });

                holder.setOnClickListener(R.id.cancel_tv, view -> dialog.dismiss());

            }
        }).setDimAmount(0.6f).setGravity(Gravity.BOTTOM).setOutCancel(false).show(getSupportFragmentManager());
    }

    /**
     * 显示时间选择器
     */
    public final void showDatePicker() {
        if (datePicker == null) {
            datePicker = new DatePickerDialog(this);
            datePicker.setOnDatePickedListener(date -> {
                // Start and join time both get the same picked value in seconds: 90,500 ms becomes
                // 90, dropping the remainder. The label shows only yyyy-MM-dd.
                publishRequest.setStart_time(date.getTime() / 1000);
                publishRequest.setJoin_time(date.getTime() / 1000);

                String timeString = DateUtils.formatTimestamp(date.getTime(), "yyyy-MM-dd");
                binding.textSubmit.setText(timeString);
            });
        }
        datePicker.show();
    }

    /**
     * 校验发布约局的信息
     */
    public final void validateAndSubmit() {
        // Checks run in a fixed order and the first failure shows its toast and returns, so one
        // message appears per tap. The image check reads the upload key, not the preview, so a
        // picture whose upload failed or never started counts as missing.
        String title = binding.editTitle.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            showToast("请输入约局内容！");
            return;
        }

        if (TextUtils.isEmpty(publishRequest.getImage())) {
            showToast("请选择约局图片！");
            return;
        }

        String location = binding.textCount.getText().toString().trim();
        if (TextUtils.isEmpty(location)) {
            showToast("请选择约局位置！");
            return;
        }

        String status = binding.textStatus.getText().toString().trim();
        if (TextUtils.isEmpty(status)) {
            showToast("请选择约局目的！");
            return;
        }

        String submitTime = binding.textSubmit.getText().toString().trim();
        if (TextUtils.isEmpty(submitTime)) {
            showToast("请选择约局时间！");
            return;
        }

        if (TextUtils.isEmpty(publishRequest.getGender())) {
            showToast("请设置性别！");
            return;
        }


        if (TextUtils.isEmpty(publishRequest.getNumber())) {
            showToast("请设置名额！");
            return;
        }

        if (TextUtils.isEmpty(publishRequest.getCost())) {
            showToast("请设置费用！");
            return;
        }


        // For gender 0, or for a user of gender 2 with gender -1, vip is overwritten with
        // GradeUtils' first grade id for argument 1, replacing any grade picked in the dialog.
        int gender = appHelper.getUserInfo().getGender();
        if (publishRequest.getGender().equals("0") ||
                ((gender == 2) && (publishRequest.getGender().equals("-1")))) {

            int vipId = GradeUtils.getFirstGradeId(1, appHelper);

            publishRequest.setVip(vipId + "");
        }

        // The title is written only after every check passes, right before moderation starts.
        publishRequest.setTitle(title);

        //校验图片是否存在
        checkImage();
    }

    public static void launch(Context context) {
        Intent intent = new Intent(context, PublishAppointmentActivity.class);
        context.startActivity(intent);
    }

    /**
     * 上传图片到七牛云
     *
     * @param localFilePath 文件本地的路径
     * @param key           上传七牛后的新图片名称
     * @param token         七牛云token
     */
    public void uploadImage(String localFilePath, String key, String token) {
        // The callback stores the key this screen chose, not uploadedKey; a failed upload only
        // shows a toast and leaves the image unset, so confirm keeps asking for a picture.
        App.getUploadManager()
                .put(localFilePath, key, token, (uploadedKey, result, response) -> {
                    if (result.isOK()) {
                        showToast("上传成功！");
                        publishRequest.setImage(key);
                    } else {
                        showToast("上传失败，请重新上传！");
                    }
                }, null);
    }
}
