/*
 * Lets the user edit their profile on one screen and save it. loadUserInfo fills the views from
 * appHelper's UserInfo and the config lists, and each dialog or tag group then writes its value
 * straight into the shared userInfo and the matching view. Photos are picked in the gallery,
 * uploaded with the token and path that observeUploadToken takes from the view model, and the
 * upload key is appended to photos. The toolbar menu runs submitInfo, which checks the required
 * fields, saves through the view model and, on success, caches the data, sets RESULT_OK and
 * finishes.
 */
package com.chat.dukou.ui.mine;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chat.dukou.App;
import com.hyphenate.easeui.R;
import com.chat.dukou.base.BaseActivity;
import com.chat.dukou.data.CityInfo;
import com.chat.dukou.data.UserInfo;
import com.chat.dukou.data.config.ConfigInfo;
import com.chat.dukou.ui.mine.adapter.ProfessionAdapter;
import com.chat.dukou.ui.mine.viewmodel.PersonalInfoEditViewModel;
import com.chat.dukou.widget.dialog.ViewConvertListener;
import com.chat.dukou.widget.flowlayout.FlowLayout;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.style.PictureWindowAnimationStyle;

import app.databinding2.AbstractUserProfileBinding;
import app.util.AppUtils;
import app.util.CityUtils;
import app.util.DateFormatUtils;
import app.util.DateUtils;
import app.image.FileCacheLoader;
import app.image.GlideImageLoader;
import app.util.image.ImageLoader;
import com.chat.dukou.widget.dialog.BaseDialog;
import com.chat.dukou.widget.dialog.CityPickerDialog;
import com.chat.dukou.widget.dialog.ConfirmDialogBuilder;
import com.chat.dukou.widget.dialog.DatePickerDialog;
import com.chat.dukou.widget.dialog.DialogBuilder;
import com.chat.dukou.widget.dialog.DialogViewHolder;
import com.chat.dukou.widget.flowlayout.TagAdapter;
import app.main.common.widget.titlebar.menu.TitleMenuItem;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PersonalInfoEditActivity extends BaseActivity<AbstractUserProfileBinding, PersonalInfoEditViewModel> {
    /**
     * Created on first use and then reused, so its date listener is attached only once.
     */
    public DatePickerDialog datePicker;
    /**
     * Created on first use and then reused, like datePicker, so the city listener is attached only
     * once.
     */
    public CityPickerDialog cityPicker;
    /**
     * Set by observeUploadToken. onActivityResult uploads nothing while this or uploadPath is
     * empty.
     */
    public String uploadToken;
    public String uploadPath;
    /**
     * One-based slot of the photo view tapped last. The delete dialog's confirm button removes
     * photos[photoIndex - 1].
     */
    public int photoIndex;
    /**
     * Ordered photo keys: those loaded from userInfo plus each key added after a successful
     * upload. Entry 0 becomes the head image on submit, and only the first six entries are drawn.
     */
    public List<String> photos;
    /**
     * Every picker and tag group edits this object in place. The changes are sent only when
     * submitInfo calls saveUserInfo.
     */
    public UserInfo userInfo;
    /**
     * Post-incremented for each upload, so every file name in a session gets its own suffix, such
     * as path_0.jpg and then path_1.jpg.
     */
    public int uploadCount;
    public List<LocalMedia> selectedMedia;
    /**
     * Selected tag positions for each of the three flow layouts. Each list is seeded from userInfo
     * on load and fully replaced whenever its selection changes.
     */
    public List<Integer> labels = new ArrayList<>();
    public List<Integer> likes = new ArrayList<>();
    public List<Integer> targets = new ArrayList<>();

    /**
     * Starts this screen for a result with request code 999. The caller gets RESULT_OK only after
     * a successful save.
     */
    public static void start(Activity context) {
        Intent intent = new Intent(context, PersonalInfoEditActivity.class);
        context.startActivityForResult(intent, 999);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_personal_info_edit;
    }


    @Override
    public Class<PersonalInfoEditViewModel> getViewModelClass() {
        return PersonalInfoEditViewModel.class;
    }

    @Override
    public boolean hasTitleBar() {
        return true;
    }


    /**
     * Slot N counts as filled when photos has an entry at index N-1 (size > N-1); a filled slot
     * asks to delete, an empty one opens the gallery. With 2 photos, tapping slot 2 offers delete
     * and tapping slot 5 opens the gallery. The new upload is still appended, so it lands at index
     * 2 and shows in the third slot. photoIndex is set first because the delete confirm reads it.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.photo_view1:
                photoIndex = 1;
                if (photos.size() > 0)
                    showDeletePhotoDialog();
                else
                    openPictureSelector();
                break;
            case R.id.photo_view2:
                photoIndex = 2;
                if (photos.size() > 1)
                    showDeletePhotoDialog();
                else
                    openPictureSelector();
                break;
            case R.id.photo_view3:
                photoIndex = 3;
                if (photos.size() > 2)
                    showDeletePhotoDialog();
                else
                    openPictureSelector();
                break;
            case R.id.photo_view4:
                photoIndex = 4;
                if (photos.size() > 3)
                    showDeletePhotoDialog();
                else
                    openPictureSelector();
                break;
            case R.id.photo_view5:
                photoIndex = 5;
                if (photos.size() > 4)
                    showDeletePhotoDialog();
                else
                    openPictureSelector();
                break;
            case R.id.photo_view6:
                photoIndex = 6;
                if (photos.size() > 5)
                    showDeletePhotoDialog();
                else
                    openPictureSelector();
                break;
            case R.id.birthday_view:
                showBirthdayPicker();
                break;
            // The view ids do not match the fields they edit: level_view edits height, school_view
            // weight, sign_view occupation, bio_view nickname, gender_view wechat and email_view
            // the city.
            case R.id.level_view:
                showHeightDialog();
                break;
            case R.id.school_view:
                showWeightDialog();
                break;
            case R.id.sign_view:
                showOccupationDialog();
                break;
            case R.id.bio_view:
                showNicknameDialog();
                break;
            case R.id.gender_view:
                showWechatDialog();
                break;
            case R.id.email_view:
                showCityPicker();
                break;
        }
    }

    /**
     * Asks before removing the photo in the tapped slot. On confirm, every later photo shifts down
     * one slot, because refreshPhotoViews redraws from the list.
     */
    public final void showDeletePhotoDialog() {
        ConfirmDialogBuilder builder = ConfirmDialogBuilder.newInstance();
        builder.setContent("");
        builder.setCancelButton("", new ViewConvertListener() {
            @Override
            public void convertView(DialogViewHolder holder, BaseDialog dialog) {
                dialog.dismiss();
            }
        });
        builder.setConfirmButton("", new ViewConvertListener() {
            @Override
            public void convertView(DialogViewHolder holder, BaseDialog dialog) {
                // photoIndex is one-based, so subtract one to get the list index.
                photos.remove(photoIndex - 1);
                refreshPhotoViews();
                dialog.dismiss();
            }
        });
        builder.setMargin(30);
        builder.show(getSupportFragmentManager());
    }

    /**
     * super.onCreate must run first so that binding, appHelper and viewModel exist before
     * loadUserInfo reads them. The upload token arrives asynchronously, so a photo picked before
     * it comes is not uploaded.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadUserInfo();
        initToolbar();
        observeUploadToken();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful gallery result with request code 188, the code used by
        // openPictureSelector, is handled.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    // 图片选择结果回调
                    selectedMedia = PictureSelector.obtainMultipleResult(data);
                    // Uses the compressed path when the library compressed the image, otherwise
                    // its Android Q copy path. An empty path shows a toast and returns, which
                    // abandons any remaining items.
                    for (LocalMedia media : selectedMedia) {
                        String selectedPhotoPath;
                        if (media.isCompressed())
                            selectedPhotoPath = media.getCompressPath();
                        else
                            selectedPhotoPath = media.getAndroidQToPath();
                        if (TextUtils.isEmpty(selectedPhotoPath)) {
                            showToast("");
                            return;
                        }
                        // The upload key is uploadPath + "_" + counter + ".jpg". With path "u/7"
                        // and a counter of 0 this gives "u/7_0.jpg", and the counter becomes 1.
                        if (!TextUtils.isEmpty(uploadPath) && !TextUtils.isEmpty(uploadToken))
                            uploadFile(selectedPhotoPath, uploadPath + "_" + uploadCount++ + ".jpg", uploadToken);
                    }
                    break;
            }
        }
    }

    /**
     * Checks run in order, and the first failure shows its toast and stops. A birthday of 0 means
     * none was picked. The three tag lists each need at least one selection.
     */
    public final void submitInfo() {
        if (photos.size() < 1) {
            showToast("请上传至少一张图片！");
            return;
        }
        if (TextUtils.isEmpty(userInfo.getNickname())) {
            showToast("");
            return;
        }
        if (userInfo.getBirthday() == 0) {
            showToast("请选择出生日期！");
            return;
        }
        if (labels.size() < 1) {
            showToast("请选择我是！");
            return;
        }
        if (likes.size() < 1) {
            showToast("请选择我喜欢！");
            return;
        }
        if (targets.size() < 1) {
            showToast("请选择交友目的！");
            return;
        }
        if (null != userInfo) {
            userInfo.setPhoto(photos);
            // The first photo becomes the head image. The size check above guarantees that index 0
            // exists.
            userInfo.setHeadimgurl(photos.get(0));
            saveUserInfo(userInfo);
        }
    }

    /**
     * Opens a single-image gallery with compression on and cropping off.
     */
    public final void openPictureSelector() {
        PictureWindowAnimationStyle animationStyle = new PictureWindowAnimationStyle();
        animationStyle.ofAllAnimation(R.anim.window_enter_anim, R.anim.window_exit_anim);
        // 打开相册选图，结果在 onActivityResult 中以请求码 188 返回
        PictureSelectionModel selectionBuilder = PictureSelector.create(PersonalInfoEditActivity.this)
                .openGallery(com.luck.picture.lib.config.PictureMimeType.ofImage())
                .setPictureWindowAnimationStyle(animationStyle)
                .imageEngine(GlideImageLoader.getInstance())
                .loadCacheResourcesCallback(FileCacheLoader.getInstance())
                .isWeChatStyle(true)
                .selectionMode(PictureConfig.SINGLE)
                .selectionData(null)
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
                .setCropTitleColor(androidx.core.content.ContextCompat.getColor(this, R.color.top_title))
                .setCropTitleBarBackgroundColor(androidx.core.content.ContextCompat.getColor(this, R.color.white))
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .showCropFrame(true)
                .showCropGrid(false)
                .openClickSound(false)
                .isDragFrame(false)
                .previewEggs(true)
                .rotateEnabled(true)
                .scaleEnabled(true);
        selectionBuilder.forResult(188);
    }

    /**
     * Adds one menu item with id tv_func to the title bar. Tapping it runs submitInfo.
     */
    public final void initToolbar() {
        setTitleText("");
        titleBar.setMenusTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.white));
        titleBar.addMenuItem(new TitleMenuItem(R.id.tv_func, "", R.drawable.bg_circle_view3_radius30));
        titleBar.setMenuClickListener(v -> {
            switch (v.getId()) {
                case R.id.tv_func:
                    submitInfo();
                    break;
            }
        });
    }


    /**
     * Resets all six image views to their add or upload placeholders first, so a removed photo
     * leaves no stale image. Then photo i is loaded into slot i for i from 0 to 5. The first slot
     * uses a different placeholder, and any entries past the sixth are not shown.
     */
    public final void refreshPhotoViews() {
        binding.avatarView1.setImageResource(R.mipmap.ic_btn_uploadphoto);
        binding.avatarView2.setImageResource(R.mipmap.ic_btn_addphoto);
        binding.photoView1.setImageResource(R.mipmap.ic_btn_addphoto);
        binding.photoView2.setImageResource(R.mipmap.ic_btn_addphoto);
        binding.photoView3.setImageResource(R.mipmap.ic_btn_addphoto);
        binding.photoView4.setImageResource(R.mipmap.ic_btn_addphoto);
        for (int i = 0; i < photos.size(); i++) {
            String photoUrl = photos.get(i);
            switch (i) {
                case 0:
                    ImageLoader.loadStorageImage(photoUrl, binding.avatarView1, R.mipmap.ic_btn_uploadphoto);
                    break;
                case 1:
                    ImageLoader.loadStorageImage(photoUrl, binding.avatarView2, R.mipmap.ic_btn_addphoto);
                    break;
                case 2:
                    ImageLoader.loadStorageImage(photoUrl, binding.photoView1, R.mipmap.ic_btn_addphoto);
                    break;
                case 3:
                    ImageLoader.loadStorageImage(photoUrl, binding.photoView2, R.mipmap.ic_btn_addphoto);
                    break;
                case 4:
                    ImageLoader.loadStorageImage(photoUrl, binding.photoView3, R.mipmap.ic_btn_addphoto);
                    break;
                case 5:
                    ImageLoader.loadStorageImage(photoUrl, binding.photoView4, R.mipmap.ic_btn_addphoto);
                    break;
            }
        }
    }

    /**
     * The birthday is stored in seconds (milliseconds / 1000); 1,000,000,000,000 ms is stored as
     * 1,000,000,000. loadUserInfo multiplies by 1000L to get back to milliseconds.
     */
    public final void showBirthdayPicker() {
        if (null == datePicker) {
            datePicker = new DatePickerDialog(this);
            datePicker.setOnDatePickedListener((Date date) -> {
                userInfo.setBirthday(date.getTime() / 1000);
                String time = DateUtils.formatTimestamp(date.getTime(), "yyyy-MM-dd");
                // Shows the date, the zodiac sign and the age derived from the picked date.
                binding.phoneView.setText(time);
                binding.addressView.setText(DateUtils.getZodiac(date));
                binding.nameView.setText(DateUtils.getAge(date) + "");
            });
        }
        datePicker.show();
    }

    /**
     * The input is trimmed. Empty input shows a toast and keeps the dialog open. Any other text is
     * stored as given, with no numeric check.
     */
    public final void showHeightDialog() {
        DialogBuilder builder = DialogBuilder.newInstance();
        builder.setLayoutId(R.layout.dialog_input_height);
        builder.setConvertListener(new ViewConvertListener() {
            @Override
            public void convertView(DialogViewHolder holder, BaseDialog dialog) {
                EditText inputView = holder.getView(R.id.input_view);
                holder.setOnClickListener(R.id.cancel_tv, v -> {
                    AppUtils.hideKeyboard(v);
                    dialog.dismiss();
                });
                holder.setOnClickListener(R.id.confirm_tv, v -> {
                    AppUtils.hideKeyboard(v);
                    String content = inputView.getText().toString().trim();
                    if (TextUtils.isEmpty(content)) {
                        showToast("");
                    } else {
                        binding.levelView.setText(content + "");
                        userInfo.setHeight(content);
                        dialog.dismiss();
                    }
                });
            }
        });
        builder.setMargin(30);
        builder.setDimAmount(0.6f);
        builder.setGravity(Gravity.CENTER);
        builder.setOutCancel(true);
        builder.show(getSupportFragmentManager());
    }

    /**
     * Works the same way as the height dialog, but writes weight to schoolView.
     */
    public final void showWeightDialog() {
        DialogBuilder builder = DialogBuilder.newInstance();
        builder.setLayoutId(R.layout.dialog_input_weight);
        builder.setConvertListener(new ViewConvertListener() {
            @Override
            public void convertView(DialogViewHolder holder, BaseDialog dialog) {
                EditText inputView = holder.getView(R.id.input_view);
                holder.setOnClickListener(R.id.cancel_tv, v -> {
                    AppUtils.hideKeyboard(v);
                    dialog.dismiss();
                });
                holder.setOnClickListener(R.id.confirm_tv, v -> {
                    AppUtils.hideKeyboard(v);
                    String content = inputView.getText().toString().trim();
                    if (TextUtils.isEmpty(content)) {
                        showToast("");
                    } else {
                        binding.schoolView.setText(content + "");
                        userInfo.setWeight(content);
                        dialog.dismiss();
                    }
                });
            }
        });
        builder.setMargin(30);
        builder.setDimAmount(0.6f);
        builder.setGravity(Gravity.CENTER);
        builder.setOutCancel(true);
        builder.show(getSupportFragmentManager());
    }

    /**
     * Lists the occupations from the config. A pick stores the row position as a string, not its
     * name. loadUserInfo turns that position back into a name with Integer.valueOf on the same
     * list.
     */
    public final void showOccupationDialog() {
        DialogBuilder builder = DialogBuilder.newInstance();
        builder.setLayoutId(R.layout.dialog_choice_profession);
        builder.setConvertListener(new ViewConvertListener() {
            @Override
            public void convertView(DialogViewHolder holder, BaseDialog dialog) {
                RecyclerView recyclerView = holder.getView(R.id.recyclerview);
                recyclerView.setLayoutManager(new LinearLayoutManager(PersonalInfoEditActivity.this));
                ProfessionAdapter adapter = new ProfessionAdapter();
                recyclerView.setAdapter(adapter);
                // Without config data the list stays empty, so only cancel can close the dialog.
                if (appHelper.getConfigInfo() != null && appHelper.getConfigInfo().getUser_occupation() != null)
                    adapter.setNewInstance(appHelper.getConfigInfo().getUser_occupation().getValue());
                adapter.setOnItemClickListener((adapter1, v, position) -> {
                    String profession = adapter.getItem(position);
                    userInfo.setOccupation(position + "");
                    binding.signView.setText(profession);
                    dialog.dismiss();
                });
                holder.setOnClickListener(R.id.cancel_tv, v -> dialog.dismiss());
            }
        });
        builder.setDimAmount(0.6f);
        builder.setGravity(Gravity.BOTTOM);
        builder.setOutCancel(false);
        builder.show(getSupportFragmentManager());
    }

    /**
     * Works the same way as the height dialog. A trimmed, non-empty nickname goes to bioView and
     * userInfo.
     */
    public final void showNicknameDialog() {
        DialogBuilder builder = DialogBuilder.newInstance();
        builder.setLayoutId(R.layout.dialog_input_nickname);
        builder.setConvertListener(new ViewConvertListener() {
            @Override
            public void convertView(DialogViewHolder holder, BaseDialog dialog) {
                EditText inputView = holder.getView(R.id.input_view);
                holder.setOnClickListener(R.id.cancel_tv, v -> {
                    AppUtils.hideKeyboard(v);
                    dialog.dismiss();
                });
                holder.setOnClickListener(R.id.confirm_tv, v -> {
                    AppUtils.hideKeyboard(v);
                    String content = inputView.getText().toString().trim();
                    if (TextUtils.isEmpty(content)) {
                        showToast("");
                    } else {
                        binding.bioView.setText(content);
                        userInfo.setNickname(content);
                        dialog.dismiss();
                    }
                });
            }
        });
        builder.setMargin(30);
        builder.setDimAmount(0.6f);
        builder.setGravity(Gravity.CENTER);
        builder.setOutCancel(true);
        builder.show(getSupportFragmentManager());
    }

    /**
     * Works the same way as the height dialog. A trimmed, non-empty wechat value goes to
     * genderView and userInfo.
     */
    public final void showWechatDialog() {
        DialogBuilder builder = DialogBuilder.newInstance();
        builder.setLayoutId(R.layout.dialog_input_wechat);
        builder.setConvertListener(new ViewConvertListener() {
            @Override
            public void convertView(DialogViewHolder holder, BaseDialog dialog) {
                EditText inputView = holder.getView(R.id.input_view);
                holder.setOnClickListener(R.id.cancel_tv, v -> {
                    AppUtils.hideKeyboard(v);
                    dialog.dismiss();
                });
                holder.setOnClickListener(R.id.confirm_tv, v -> {
                    AppUtils.hideKeyboard(v);
                    String content = inputView.getText().toString().trim();
                    if (TextUtils.isEmpty(content)) {
                        showToast("");
                    } else {
                        binding.genderView.setText(content);
                        userInfo.setWechat(content);
                        dialog.dismiss();
                    }
                });
            }
        });
        builder.setMargin(30);
        builder.setDimAmount(0.6f);
        builder.setGravity(Gravity.CENTER);
        builder.setOutCancel(true);
        builder.show(getSupportFragmentManager());
    }

    /**
     * Stores the province and city ids. An area id of 0 falls back to the city id.
     */
    public final void showCityPicker() {
        if (null == cityPicker) {
            cityPicker = new CityPickerDialog(this);
            cityPicker.setOnCityPickedListener((CityInfo province, CityInfo city, CityInfo area) -> {
                userInfo.setProvince(province.getId());
                userInfo.setCity(city.getId());
                if (area.getId() == 0)
                    userInfo.setArea(city.getId());
                else
                    userInfo.setArea(area.getId());
                // Province "A", city "A", area "B" gives "A B". Province "A", city "C", area "C"
                // gives "A C". The province name is dropped when it equals the city name, and the
                // area is dropped when it is null or equals the city.
                StringBuilder builder = new StringBuilder();
                if (province.getName().equals(city.getName())) {
                    builder.append(province.getName());
                } else {
                    builder.append(province.getName()).append(" ").append(city.getName());
                }
                if (area.getName() != null && !city.getName().equals(area.getName())) {
                    builder.append(" ").append(area.getName());
                }
                binding.emailView.setText(builder.toString());
            });
        }

        cityPicker.show();
    }

    /**
     * When no UserInfo is cached, the fields are skipped and photos stays unset. The three tag
     * groups are still initialised.
     */
    public final void loadUserInfo() {
        userInfo = appHelper.getUserInfo();
        if (userInfo != null) {
            if (userInfo.getPhoto() != null) {
                // photos refers to the list held by userInfo, so edits to it also change
                // userInfo's list.
                photos = userInfo.getPhoto();
                refreshPhotoViews();
            } else
                photos = new ArrayList<>();
            // birthdayView shows the user id, not the birthday.
            binding.birthdayView.setText(userInfo.getId() + "");
            binding.bioView.setText(userInfo.getNickname());
            if (userInfo.getBirthday() != 0) {
                // The stored birthday is in seconds, so it is scaled to milliseconds before
                // formatting.
                binding.addressView.setText(DateUtils.getZodiacOfTime(userInfo.getBirthday() * 1000L));
                binding.phoneView.setText(DateFormatUtils.format(userInfo.getBirthday() * 1000L));
            }
            binding.nameView.setText(userInfo.getAge());
            binding.emailView.setText(CityUtils.getCityName(userInfo.getCity()));
            if (!TextUtils.isEmpty(userInfo.getHeight()))
                binding.levelView.setText(userInfo.getHeight() + "");
            if (!TextUtils.isEmpty(userInfo.getWeight()))
                binding.schoolView.setText(userInfo.getWeight() + "");
            binding.genderView.setText(userInfo.getWechat());
            // The stored occupation is a position in the config's occupation list. It is parsed
            // back to an int and looked up in that list.
            if (!TextUtils.isEmpty(userInfo.getOccupation()) && appHelper.getConfigInfo() != null && appHelper.getConfigInfo().getUser_occupation() != null && appHelper.getConfigInfo().getUser_occupation().getValue() != null && appHelper.getConfigInfo().getUser_occupation().getValue().size() > 0)
                binding.signView.setText(appHelper.getConfigInfo().getUser_occupation().getValue().get(Integer.valueOf(userInfo.getOccupation())));
        }
        initLabelFlow();
        initLikeFlow();
        initTargetFlow();
    }

    /**
     * Builds the tag group from the config's user_label names. A selection change replaces labels
     * and writes the list to userInfo, which keeps the two in step. After the adapter is set, the
     * saved labels are preselected.
     */
    public final void initLabelFlow() {
        ConfigInfo ci = appHelper.getConfigInfo();
        if (ci != null) {
            List<String> tagNames = ci.getUser_label().getValue();
            LayoutInflater inflater = getLayoutInflater();
            TagAdapter<String> adapter = new TagAdapter<String>(tagNames) {

                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    TextView conduct = (TextView) inflater.inflate(R.layout.item_mine_conduct, binding.tagLayout, false);
                    conduct.setBackground(androidx.core.content.ContextCompat.getDrawable(App.getAppInstance(), R.drawable.shape_conduct_fbcb1f));
                    conduct.setText(s);
                    return conduct;
                }
            };
            binding.tagLayout.setOnSelectListener(selectSet -> {
                labels.clear();
                labels.addAll(selectSet);
                userInfo.setLabel(labels);
            });
            binding.tagLayout.setAdapter(adapter);
            labels.addAll(userInfo.getLabel());
            adapter.setSelectedList(labels);
        }
    }

    /**
     * Same pattern as initLabelFlow, for the user_like names in skillLayout and the likes list.
     */
    public final void initLikeFlow() {
        ConfigInfo ci = appHelper.getConfigInfo();
        if (ci != null) {
            List<String> tagNames = ci.getUser_like().getValue();
            LayoutInflater inflater = getLayoutInflater();
            TagAdapter<String> adapter = new TagAdapter<String>(tagNames) {

                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    TextView conduct = (TextView) inflater.inflate(R.layout.item_mine_conduct, binding.skillLayout, false);
                    conduct.setBackground(androidx.core.content.ContextCompat.getDrawable(App.getAppInstance(), R.drawable.shape_conduct_fb1f29));
                    conduct.setText(s);
                    return conduct;
                }
            };
            binding.skillLayout.setOnSelectListener(selectSet -> {
                likes.clear();
                likes.addAll(selectSet);
                userInfo.setLike(likes);
            });
            binding.skillLayout.setAdapter(adapter);
            likes.addAll(userInfo.getLike());
            adapter.setSelectedList(likes);
        }
    }

    /**
     * Same pattern as initLabelFlow, for the user_target names in interestLayout and the targets
     * list.
     */
    public final void initTargetFlow() {
        ConfigInfo ci = appHelper.getConfigInfo();
        if (ci != null) {
            List<String> tagNames = ci.getUser_target().getValue();
            LayoutInflater inflater = getLayoutInflater();
            TagAdapter<String> adapter = new TagAdapter<String>(tagNames) {

                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    TextView conduct = (TextView) inflater.inflate(R.layout.item_mine_conduct, binding.interestLayout, false);
                    conduct.setBackground(androidx.core.content.ContextCompat.getDrawable(App.getAppInstance(), R.drawable.shape_conduct_1ddf2e));
                    conduct.setText(s);
                    return conduct;
                }
            };
            binding.interestLayout.setOnSelectListener(selectSet -> {
                targets.clear();
                targets.addAll(selectSet);
                userInfo.setTarget(targets);
            });
            binding.interestLayout.setAdapter(adapter);
            targets.addAll(userInfo.getTarget());
            adapter.setSelectedList(targets);
        }
    }

    /**
     * Uploads the local file under the given key with the app's upload manager. On success the
     * key, not the local path, is appended to photos and the slots are redrawn, so new photos
     * always go at the end. On failure a retry toast is shown.
     */
    public void uploadFile(String imagePath, String fileName, String token) {
        App.getUploadManager().put(imagePath, fileName, token, (key, info, response) -> {
            if (info.isOK()) {
                showToast("");
                photos.add(fileName);
                refreshPhotoViews();
            } else
                showToast("上传失败，请重新上传！");
        }, null);
    }

    /**
     * Observes for the activity's lifetime. A null value is ignored, so the last token and path
     * stay in use.
     */
    public final void observeUploadToken() {
        viewModel.getAvatarToken().observe(this, bean -> {
            if (null != bean) {
                uploadToken = bean.getToken();
                uploadPath = bean.getPath();
            }
        });
    }

    /**
     * On success the info is cached in appHelper, RESULT_OK goes to the caller that used start,
     * and the screen closes. On failure the screen stays open and shows nothing.
     */
    public final void saveUserInfo(UserInfo info) {
        viewModel.saveUserInfo(info).observe(this, success -> {
            if (success) {
                showToast("");
                appHelper.saveUserInfo(info);
                setResult(RESULT_OK, new Intent());
                finish();
            }
        });
    }

}
