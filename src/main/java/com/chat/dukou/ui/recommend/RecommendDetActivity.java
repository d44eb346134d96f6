/*
 * Shows another user's profile, reached through start() with a numeric user id. onCreate sets up
 * the title bar, reads the id and builds the image previewer, then asks the view model for the
 * user; each emitted user is stored in userInfo and pushed into the views by bindUserInfo.
 * bindUserInfo fills the photo banner, avatar and text fields, and turns the user's target, label
 * and like index lists into tag views using name lists from the app config. The title bar's more
 * menu blocks or reports the user, the chat view opens a chat after a VIP access check, and
 * find_view opens SpeedDatingActivity.
 */
package com.chat.dukou.ui.recommend;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.chat.dukou.App;
import com.chat.dukou.R;
import com.chat.dukou.base.BaseActivity;
import com.chat.dukou.data.PopupBean;
import com.chat.dukou.data.UserInfo;
import com.chat.dukou.data.config.ConfigInfo;
import com.chat.dukou.ui.appointment.ReportActivity;
import com.chat.dukou.ui.message.ChatActivity;
import com.chat.dukou.ui.recommend.viewmodel.RecommendDetViewModel;
import com.chat.dukou.util.GradeUtils;
import com.chat.dukou.widget.flowlayout.FlowLayout;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.UserToChatBean;
import com.hyphenate.exceptions.HyphenateException;

import app.databinding2.RecommendDetBinding;
import app.util.CityUtils;
import app.util.DateFormatUtils;
import app.util.StatusBarUtils;
import app.util.image.ImageLoader;
import app.chat.core.widget.popup.PopupListDialog;
import com.chat.dukou.widget.flowlayout.TagAdapter;
import app.main.common.widget.titlebar.menu.TitleMenuItem;

import options.ImageLoaderOptions;
import viewer.core.ImagePickerConfig;
import viewer.core.LoadingDialog;
import viewer.loader.decode.ImageDecoderAdapter;
import viewer.loader.fetch.ImageLoaderAdapter;

import java.util.ArrayList;
import java.util.List;

public class RecommendDetActivity extends BaseActivity<RecommendDetBinding, RecommendDetViewModel> {
    /**
     * Extra key shared by start(), which writes it, and readArgs(), which reads it.
     */
    private static final String PARAMS_KEY_USER_ID = "userId";
    /**
     * Defaults to 0 when the intent carries no user id extra.
     */
    public int userId;
    /**
     * Null until the observer in loadUserData fires; showPopupMenu, openChat and bindUserInfo
     * check for null before using it.
     */
    public UserInfo userInfo;
    /**
     * Created in initImagePicker during onCreate and shown by the banner click delegate with the
     * tapped photo.
     */
    public LoadingDialog imagePreviewer;
    public ImagePickerConfig.Builder imageConfigBuilder;


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.chat:
                openChat();
                break;
            case R.id.find_view:
                // Entry source 0 selects the speed-match title and image in SpeedDatingActivity,
                // and this profile's id is passed as the string otherUid.
                SpeedDatingActivity.start(this, 0, "" + userId);
                break;
        }
    }

    public static void start(Context context, int userId) {
        Intent intent = new Intent(context, RecommendDetActivity.class);
        intent.putExtra(PARAMS_KEY_USER_ID, userId);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarMode(0, true);
        initToolbar();
        // readArgs must run before loadUserData so the request uses the intent's userId; it also
        // creates imagePreviewer, which onDestroy later dismisses.
        readArgs();
        loadUserData();

    }

    public final void loadUserData() {
        // Every emission replaces userInfo and rebinds all views, so a later update from the view
        // model redraws the whole profile.
        viewModel.loadUserInfo(userId).observe(this, userInfo -> {
            this.userInfo = userInfo;
            bindUserInfo();
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // imagePreviewer exists here because readArgs builds it during onCreate.
        imagePreviewer.dismiss();
    }


    public final void readArgs() {
        userId = getIntent().getIntExtra(PARAMS_KEY_USER_ID, 0);
        initImagePicker();
    }

    /**
     * Maps each index in the user's target list to the name at that position in the config's
     * user_target list; targets [0, 2] with names ["a", "b", "c"] give tags "a" and "c". Each
     * index must be within the name list. Returns without touching the layout when config, the
     * config list or the user list is null; userInfo itself is non-null because only bindUserInfo
     * calls this after its null check.
     */
    public final void showUserTargets() {
        ConfigInfo configInfo = appHelper.getConfigInfo();
        if (configInfo == null || configInfo.getUser_target() == null || userInfo.getTarget() == null) {
            return;
        }
        List<String> values = new ArrayList<>();
        List<String> configNames = configInfo.getUser_target().getValue();
        for (Integer index : userInfo.getTarget()) {
            values.add(configNames.get(index));
        }
        LayoutInflater inflater = getLayoutInflater();
        TagAdapter<String> adapter = new TagAdapter<String>(values) {
            @Override
            public View getView(FlowLayout parent, int position, String value) {
                // Inflating against the tag layout with attachToRoot false gives the tag view that
                // layout's params while leaving it to the FlowLayout to add the view.
                TextView view = (TextView) inflater.inflate(R.layout.item_tag_layout, binding.tagLayout, false);
                view.setBackground(ContextCompat.getDrawable(App.getAppInstance(), 2131231309));
                view.setText(value);
                return view;
            }
        };
        binding.tagLayout.setEdit(false);
        binding.tagLayout.setAdapter(adapter);
    }

    /**
     * Same index-to-name mapping as showUserTargets, reading user_label names and filling
     * categoryTagLayout.
     */
    public final void showUserLabels() {
        ConfigInfo configInfo = appHelper.getConfigInfo();
        if (configInfo == null || configInfo.getUser_label() == null || userInfo.getLabel() == null) {
            return;
        }
        List<String> values = new ArrayList<>();
        List<String> configNames = configInfo.getUser_label().getValue();
        for (Integer index : userInfo.getLabel()) {
            values.add(configNames.get(index));
        }
        LayoutInflater inflater = getLayoutInflater();
        TagAdapter<String> adapter = new TagAdapter<String>(values) {
            @Override
            public View getView(FlowLayout parent, int position, String value) {
                TextView view = (TextView) inflater.inflate(R.layout.item_tag_layout, binding.categoryTagLayout, false);
                view.setBackground(ContextCompat.getDrawable(App.getAppInstance(), 2131231311));
                view.setText(value);
                return view;
            }
        };
        binding.categoryTagLayout.setEdit(false);
        binding.categoryTagLayout.setAdapter(adapter);
    }

    /**
     * Same index-to-name mapping, reading user_like names and filling labelTagLayout.
     */
    public final void showUserLikes() {
        ConfigInfo configInfo = appHelper.getConfigInfo();
        if (configInfo == null || configInfo.getUser_like() == null || userInfo.getLike() == null) {
            return;
        }
        List<String> values = new ArrayList<>();
        List<String> configNames = configInfo.getUser_like().getValue();
        for (Integer index : userInfo.getLike()) {
            values.add(configNames.get(index));
        }
        LayoutInflater inflater = getLayoutInflater();
        TagAdapter<String> adapter = new TagAdapter<String>(values) {
            @Override
            public View getView(FlowLayout parent, int position, String value) {
                TextView view = (TextView) inflater.inflate(R.layout.item_tag_layout, binding.labelTagLayout, false);
                view.setBackground(ContextCompat.getDrawable(App.getAppInstance(), 2131231312));
                view.setText(value);
                return view;
            }
        };
        binding.labelTagLayout.setEdit(false);
        binding.labelTagLayout.setAdapter(adapter);
    }

    /**
     * The back item finishes the activity and the more item opens the block and report popup
     * anchored on the tapped view.
     */
    public final void initToolbar() {
        binding.titleBar.setNavigationItem(new TitleMenuItem(R.id.back, R.mipmap.ic_back_white, -2, 0, 0));
        binding.titleBar.setNavigationClickListener(v -> finish());
        binding.titleBar.addMenuItem(new TitleMenuItem(R.id.more, R.mipmap.ic_action_more));
        binding.titleBar.setMenuClickListener(v -> showPopupMenu(v));

        //状态栏高度margin
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) binding.titleBar.getLayoutParams();
        // Pushing the title bar down by the status bar height keeps it below the status bar; the
        // layout params object is changed in place.
        lp.topMargin = StatusBarUtils.getStatusBarHeight(this);
    }

    /**
     * Returns early on null so the observer can safely forward any emitted value.
     */
    public final void bindUserInfo() {
        if (userInfo == null) {
            return;
        }
        // Each banner page loads its photo path through the storage image loader, with a fixed
        // placeholder resource.
        binding.bannerView.setAdapter((banner, view, model, position) -> ImageLoader.loadStorageImage((String) model, (ImageView) view, 2131099820));
        binding.bannerView.setDelegate((banner, view, model, position) -> {
            ImageView imageView = (ImageView) view;
            // Builds the full preview URL by prepending the configured storage domain to the photo
            // at the tapped position, so domain D and photo p give D + p; config info and
            // user_storage must be loaded when a page is tapped.
            imagePreviewer.setPreviewItem(imageConfigBuilder.buildItem(imageView, appHelper.getConfigInfo().getUser_storage().getValue().getDomain() + userInfo.getPhoto().get(position)));
            imagePreviewer.show();
        });
        binding.bannerView.setData(userInfo.getPhoto(), null);
        ImageLoader.loadStorageImage(userInfo.getHeadimgurl(), binding.avatarImage, com.hyphenate.helpdesk.R.mipmap.ease_default_avatar);
        binding.countText.setText(userInfo.getNickname());
        GradeUtils.bindGradeText(binding.priceText, userInfo.getVip_status(), userInfo.getVerify(), userInfo.getGender(), userInfo.getVip(), appHelper);
        Drawable drawable = null;
        // Gender 1 picks the male icon and 2 the female icon; any other value leaves drawable
        // null, which clears the left icon of statusText.
        if (userInfo.getGender() == 1) {
            //男
            drawable = getResources().getDrawable(com.hyphenate.easeui.R.mipmap.ic_re_male);
        } else if (userInfo.getGender() == 2) {
            //女
            drawable = getResources().getDrawable(com.hyphenate.easeui.R.mipmap.ic_re_female);
        }
        binding.statusText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        binding.statusText.setText(String.valueOf(userInfo.getAge()));
        binding.descText.setText(String.valueOf(userInfo.getId()));
        binding.addressText.setText(userInfo.getAge());
        // Birthday is in seconds and 0 means unset, leaving the text as it was; the L suffix keeps
        // the product long, so a value such as 946684800 does not overflow int when scaled to
        // milliseconds.
        if (userInfo.getBirthday() != 0) {
            binding.nameText.setText(DateFormatUtils.format(userInfo.getBirthday() * 1000L));
        }

        String value = userInfo.getWeight();
        binding.introText.setText(value);
        binding.timeText.setText(userInfo.getHeight());

        value = userInfo.getOccupation();
        // Occupation is stored as a numeric string indexing the config occupation list, so "3"
        // shows the fourth name; the chain only proves the list is non-empty, so the value must
        // parse as an int and lie within the list.
        if (!TextUtils.isEmpty(value)
                && appHelper.getConfigInfo() != null
                && appHelper.getConfigInfo().getUser_occupation() != null
                && appHelper.getConfigInfo().getUser_occupation().getValue() != null
                && appHelper.getConfigInfo().getUser_occupation().getValue().size() > 0) {
            binding.dateText.setText(appHelper.getConfigInfo().getUser_occupation().getValue().get(Integer.valueOf(value)));
        }
        // The stored city value is turned into a display name by CityUtils.
        binding.phoneText.setText(CityUtils.getCityName(userInfo.getCity()));
        // The three tag sections are built after the scalar fields and each one skips itself
        // independently when its data is missing.
        showUserLabels();
        showUserLikes();
        showUserTargets();
    }

    /**
     * Builds the preview dialog and keeps the configured builder in imageConfigBuilder so the
     * banner delegate can build a preview item per tap; taps inside the preview do nothing.
     */
    public final void initImagePicker() {
        imagePreviewer = LoadingDialog.create(this);
        ImagePickerConfig.Builder builder = ImagePickerConfig.builder();
        builder.setImageLoader(new ImageLoaderAdapter());
        builder.setImageDecoder(new ImageDecoderAdapter());
        builder.setOptions(ImageLoaderOptions.create(App.getAppInstance()));
        builder.setPreview(true);
        builder.setDelay(300L);
        builder.setItemClickListener((v, imageItem, position) -> {
        });
        imageConfigBuilder = builder;
        imagePreviewer.setListener(new LoadingDialog.Listener() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onDismiss() {
                // Restores the status bar mode each time the preview closes, because the preview
                // is shown over this screen.
                setStatusBarMode(-1, true);
            }
        });
    }

    /**
     * Offers two items: position 0 blocks the user and any other position opens the report screen.
     */
    public final void showPopupMenu(View view) {
        List<PopupBean> items = new ArrayList<>();
        items.add(new PopupBean("拉黑", 2131624075));
        items.add(new PopupBean("举报", 2131624076));
        PopupListDialog popup = new PopupListDialog(this);
        popup.setItems(items);
        popup.setOnItemClickListener((position, item) -> {
            if (position == 0) {
                if (userInfo != null) {
                    try {
                        // Adds the user's id, as a string, to the Hyphenate blacklist
                        // synchronously; a HyphenateException shows the failure toast instead of
                        // the success one.
                        EMClient.getInstance().contactManager().addUserToBlackList("" + userInfo.getId(), true);
                        showToast("拉黑成功！");
                    } catch (HyphenateException e) {
                        showToast("拉黑失败！");
                        e.printStackTrace();
                    }
                }
            } else {
                // Reporting uses userId from the intent, so it works even before the user info has
                // loaded.
                ReportActivity.launch(this, userId);
            }
        });
        popup.showAt(view);
    }

    public final void openChat() {
        // Proceeds only when checkVipAccess returns 2 and the user has loaded; the chat bean
        // carries nickname, avatar, id string and role, and the same id string is passed again as
        // the chat target.
        if (GradeUtils.checkVipAccess(this, getSupportFragmentManager()) == 2) {
            if (userInfo != null) {
                ChatActivity.checkMessageQuotaAndStart(this, getSupportFragmentManager(), new UserToChatBean(userInfo.getNickname(), userInfo.getHeadimgurl(), "" + userInfo.getId(), userInfo.getRole()), "" + userInfo.getId());
            }
        }
    }

    @Override
    public boolean hasTitleBar() {
        // Returns false because the layout's own titleBar view is configured in initToolbar.
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recommend_det;
    }

    @Override
    public Class<RecommendDetViewModel> getViewModelClass() {
        return RecommendDetViewModel.class;
    }
}
