/*
 * Shows the current user's profile as a read-only screen: a photo banner with full-size preview,
 * avatar, nickname, gender icon, id, birthday-derived text, weight, height, occupation, city and
 * three tag groups. onCreate runs initViews, which builds the preview dialog and picker builder
 * before refreshUserInfo binds the data. The occupation and each tag group store integer indexes
 * into string lists from the app config, and these are resolved here into display text. The
 * title-bar edit item opens the edit screen, and an OK result with request code 999 makes
 * refreshUserInfo rebind everything.
 */
package com.chat.dukou.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.chat.dukou.App;
import com.chat.dukou.base.BaseActivity;
import com.chat.dukou.data.UserInfo;
import com.chat.dukou.data.config.ConfigInfo;
import com.chat.dukou.ui.mine.viewmodel.PersonalInfoViewModel;
import com.chat.dukou.widget.flowlayout.FlowLayout;
import com.hyphenate.helpdesk.R;

import app.databinding2.AbstractPersonalInfoBinding;
import app.util.DateFormatUtils;
import app.util.CityUtils;
import app.util.DateUtils;
import app.util.image.ImageLoader;
import com.chat.dukou.widget.flowlayout.TagAdapter;
import app.main.common.widget.titlebar.menu.TitleMenuItem;
import options.ImageLoaderOptions;
import viewer.core.ImagePickerConfig;
import viewer.core.LoadingDialog;
import viewer.loader.decode.ImageDecoderAdapter;
import viewer.loader.fetch.ImageLoaderAdapter;

import java.util.ArrayList;
import java.util.List;

public class PersonalInfoActivity extends BaseActivity<AbstractPersonalInfoBinding, PersonalInfoViewModel> {

    /**
     * Starts the screen with a bare intent, so the data shown comes from appHelper when
     * refreshUserInfo runs.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, PersonalInfoActivity.class));
    }

    /**
     * Set by refreshUserInfo and read by the three tag methods and the banner tap delegate, which
     * dereference it without a null check and so run only after it is known to be non-null.
     */
    public UserInfo userInfo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_personal_info;
    }

    @Override
    public Class<PersonalInfoViewModel> getViewModelClass() {
        return PersonalInfoViewModel.class;
    }

    /**
     * initDialog runs first so loadingDialog and pickerBuilder are assigned before the banner
     * delegate can use them on a tap.
     */
    public final void initViews() {
        initDialog();
        refreshUserInfo();
    }

    /**
     * Each entry of the user's target list is an index into the config's user_target strings; for
     * example, targets [0, 2] with config ["a", "b", "c"] give the tags "a" and "c". An index
     * outside the config list throws, and if the config or the list is missing nothing is rebound.
     */
    public final void showTargets() {
        ConfigInfo configInfo = appHelper.getConfigInfo();
        if (configInfo != null && configInfo.getUser_target() != null && userInfo.getTarget() != null) {
            List<String> mVals = new ArrayList<>();
            List<String> configLabels = configInfo.getUser_target().getValue();
            for (Integer labelIndex : userInfo.getTarget()) {
                mVals.add(configLabels.get(labelIndex));
            }
            LayoutInflater mInflater = getLayoutInflater();
            TagAdapter<String> labelAdapter = new TagAdapter<String>(mVals) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    // Passing tagLayout as parent with attachToRoot false gives the label its
                    // layout params while leaving the adding to the flow layout.
                    TextView tv = (TextView) mInflater.inflate(R.layout.tv_label, binding.tagLayout, false);
                    tv.setBackground(ContextCompat.getDrawable(App.getAppInstance(), R.drawable.label_bg_target));
                    tv.setText(s);
                    return tv;
                }
            };
            // Editing is turned off so the tags only display.
            binding.tagLayout.setEdit(false);
            binding.tagLayout.setAdapter(labelAdapter);
        }
    }

    /**
     * Same index-to-string scheme as showTargets, using user_label, the interest layout and the
     * plain label background.
     */
    public final void showLabels() {
        ConfigInfo configInfo = appHelper.getConfigInfo();
        if (configInfo != null && configInfo.getUser_label() != null && userInfo.getLabel() != null) {
            List<String> mVals = new ArrayList<>();
            List<String> configLabels = configInfo.getUser_label().getValue();
            for (Integer labelIndex : userInfo.getLabel()) {
                mVals.add(configLabels.get(labelIndex));
            }
            LayoutInflater mInflater = getLayoutInflater();
            TagAdapter<String> labelAdapter = new TagAdapter<String>(mVals) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    TextView tv = (TextView) mInflater.inflate(R.layout.tv_label, binding.interestLayout, false);
                    tv.setBackground(ContextCompat.getDrawable(App.getAppInstance(), R.drawable.label_bg));
                    tv.setText(s);
                    return tv;
                }
            };
            binding.interestLayout.setEdit(false);
            binding.interestLayout.setAdapter(labelAdapter);
        }
    }

    /**
     * Same index-to-string scheme as showTargets, using user_like, the skill layout and the like
     * background.
     */
    public final void showLikes() {
        ConfigInfo configInfo = appHelper.getConfigInfo();
        if (configInfo != null && configInfo.getUser_like() != null && userInfo.getLike() != null) {
            List<String> mVals = new ArrayList<>();
            List<String> configLabels = configInfo.getUser_like().getValue();
            for (Integer labelIndex : userInfo.getLike()) {
                mVals.add(configLabels.get(labelIndex));
            }
            LayoutInflater mInflater = getLayoutInflater();
            TagAdapter<String> labelAdapter = new TagAdapter<String>(mVals) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    TextView tv = (TextView) mInflater.inflate(R.layout.tv_label, binding.skillLayout, false);
                    tv.setBackground(ContextCompat.getDrawable(App.getAppInstance(), R.drawable.label_bg_like));
                    tv.setText(s);
                    return tv;
                }
            };
            binding.skillLayout.setEdit(false);
            binding.skillLayout.setAdapter(labelAdapter);
        }
    }

    @Override
    public boolean hasTitleBar() {
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results with request code 999 reload the profile; every other result is
        // ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == 999) {
                refreshUserInfo();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        // The title menu is set up after the content views are bound.
        initTitleMenu();
    }

    public final void initTitleMenu() {
        setTitleText("\u6211\u7684\u8d44\u6599");
        // Adds the edit item; the shared click listener below tells items apart by view id.
        titleBar.addMenuItem(new TitleMenuItem(R.id.ab_menu_edit, 2131624056));
        titleBar.setMenuClickListener(v -> {
            int id = v.getId();
            if (id == R.id.ab_menu_edit) {
                PersonalInfoEditActivity.start(PersonalInfoActivity.this);
            }
        });
    }

    /**
     * Shows the full-size preview built in initDialog and is dismissed in onDestroy.
     */
    public LoadingDialog loadingDialog;
    /**
     * Kept after initDialog so each banner tap can build a preview config for the tapped view and
     * URL.
     */
    public ImagePickerConfig.Builder pickerBuilder;

    // Sets up the viewer that shows a banner photo full size when it is tapped
    public final void initDialog() {
        loadingDialog = LoadingDialog.create(this);
        ImagePickerConfig.Builder builder = ImagePickerConfig.builder();
        builder.setImageLoader(new ImageLoaderAdapter());
        builder.setImageDecoder(new ImageDecoderAdapter());
        builder.setOptions(ImageLoaderOptions.create(App.getAppInstance()));
        builder.setPreview(true);
        builder.setDelay(300L);
        // Taps inside the preview have an empty handler, so they do nothing.
        builder.setItemClickListener((view, resultList, position) -> {
        });
        pickerBuilder = builder;
        loadingDialog.setListener(new LoadingDialog.Listener() {
            @Override
            public void onDismiss() {
                // Resets the status bar mode whenever the preview closes.
                setStatusBarMode(-1, true);
            }

            @Override
            public void onCancel() {

            }
        });

    }

    public final void refreshUserInfo() {
        userInfo = getIntent().getParcelableExtra("user_info");
        userInfo = appHelper.getUserInfo();
        // With no user info, every view stays as inflated and no tag group is built.
        if (userInfo != null) {

            // Each banner page loads its photo path through the storage image loader, with a
            // placeholder resource.
            binding.banner.setAdapter((BGABanner.Adapter<ImageView, String>) (banner, itemView, model, position) -> ImageLoader.loadStorageImage(model, itemView, 2131099820));
            binding.banner.setDelegate((banner, itemView, model, position) -> {
                // This lookup has no null checks, so the config, its user_storage entry and that
                // entry's value must exist when a photo is tapped.
                String doMain = appHelper.getConfigInfo().getUser_storage().getValue().getDomain();
                // The full URL is the storage domain followed by the photo path at the tapped
                // position; a domain "D/" and path "p.jpg" give "D/p.jpg".
                ImagePickerConfig imagePickerConfig = pickerBuilder.buildItem((ImageView) itemView, doMain + userInfo.getPhoto().get(position));
                loadingDialog.setPreviewItem(imagePickerConfig);
                loadingDialog.show();
            });
            // The banner gets the same photo list the delegate indexes into, so page positions and
            // list positions match.
            binding.banner.setData(userInfo.getPhoto(), null);
            ImageLoader.loadStorageImage(userInfo.getHeadimgurl(), binding.avatarImage, R.mipmap.ease_default_avatar);
            binding.jobView.setText(userInfo.getNickname());
            Drawable sexDrawable = null;
            // Gender 1 selects the male icon, 2 the female icon, and any other value leaves null,
            // which clears the left drawable.
            if (userInfo.getGender() == 1) {
                sexDrawable = getResources().getDrawable(com.hyphenate.easeui.R.mipmap.ic_re_male);
            } else if (userInfo.getGender() == 2) {
                sexDrawable = getResources().getDrawable(com.hyphenate.easeui.R.mipmap.ic_re_female);
            }
            binding.priceView.setCompoundDrawablesWithIntrinsicBounds(sexDrawable, null, null, null);
            binding.priceView.setText(userInfo.getAge());
            // Appending "" turns the numeric id into text.
            binding.titleView.setText(userInfo.getId() + "");
            binding.cityView.setText(userInfo.getAge());
            // A zero birthday is treated as unset, so cityView keeps the text set just above. The
            // stored value is in seconds, and multiplying by 1000L gives milliseconds in long
            // arithmetic, so 1,000,000,000 seconds becomes 1,000,000,000,000 ms without
            // overflowing int.
            if (userInfo.getBirthday() != 0) {
                binding.cityView.setText(DateUtils.getZodiacOfTime(userInfo.getBirthday() * 1000L));
                binding.descView.setText(DateFormatUtils.format(userInfo.getBirthday() * 1000L));
            }
            // The unit suffix is added only when a value exists; an empty value leaves the view
            // unchanged.
            if (!TextUtils.isEmpty(userInfo.getWeight())) {
                binding.weightView.setText(userInfo.getWeight() + "KG");
            }
            if (!TextUtils.isEmpty(userInfo.getHeight())) {
                binding.heightView.setText(userInfo.getHeight() + "CM");
            }
            // The occupation string is parsed as an index into the config list. A non-numeric
            // value makes Integer.valueOf throw, and an index past the end of the list throws as
            // well.
            if (!TextUtils.isEmpty(userInfo.getOccupation()) && appHelper.getConfigInfo() != null && appHelper.getConfigInfo().getUser_occupation() != null && appHelper.getConfigInfo().getUser_occupation().getValue() != null && appHelper.getConfigInfo().getUser_occupation().getValue().size() > 0) {
                binding.subtitleView.setText(appHelper.getConfigInfo().getUser_occupation().getValue().get(Integer.valueOf(userInfo.getOccupation())));
            }

            // The stored city value is turned into a display name by CityUtils.
            binding.ageView.setText(CityUtils.getCityName(userInfo.getCity()));
            // The tag groups are built last and reuse the userInfo just loaded.
            showLabels();
            showLikes();
            showTargets();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The preview dialog is dismissed when the activity is destroyed.
        loadingDialog.dismiss();
    }
}
