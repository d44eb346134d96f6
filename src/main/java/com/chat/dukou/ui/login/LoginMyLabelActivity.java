/*
 * Final registration step, where the user picks tags in three groups (target, label and like) from
 * lists in the cached ConfigInfo and saves them onto the stored user. Each group's FlowLayout
 * reports its selected positions through a select listener, which replaces that group's list of
 * indices. save requires at least one index in every list, writes the lists to the user loaded in
 * onCreate and sends it through the view model. On success the user is cached, marked logged in
 * and taken to MainActivity.
 */
package com.chat.dukou.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chat.dukou.App;
import com.chat.dukou.R;
import com.chat.dukou.base.BaseActivity;
import com.chat.dukou.data.UserInfo;
import com.chat.dukou.data.config.ConfigInfo;
import app.databinding2.AbstractMyLabelBinding;
import com.chat.dukou.ui.home.MainActivity;
import com.chat.dukou.ui.login.viewmodel.LoginMyLabelViewModel;
import com.chat.dukou.widget.flowlayout.FlowLayout;
import com.chat.dukou.widget.flowlayout.TagAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 登录我的标签页面
 */

public class LoginMyLabelActivity extends BaseActivity<AbstractMyLabelBinding, LoginMyLabelViewModel> {

    /**
     * Selected positions for each group are indices into the config's tag lists, not tag text. For
     * example, picking the first and third label leaves labels holding 0 and 2.
     */
    public List<Integer> labels = new ArrayList<>();
    public List<Integer> likes = new ArrayList<>();
    public List<Integer> targets = new ArrayList<>();
    /**
     * Loaded from appHelper in onCreate. If it is null, save still validates the selections but
     * sends nothing.
     */
    public UserInfo user;

    public static void start(Context context) {
        context.startActivity(new Intent(context, LoginMyLabelActivity.class));
    }

    @Override
    public Class<LoginMyLabelViewModel> getViewModelClass() {
        return LoginMyLabelViewModel.class;
    }

    /**
     * Reads the cached user without a network call, so the user must already have been saved by an
     * earlier step.
     */
    public final void loadUser() {
        user = appHelper.getUserInfo();
    }

    public final void initTargetTags() {
        ConfigInfo configInfo = appHelper.getConfigInfo();
        // Without a cached config this group stays empty, its list can never be filled, and save
        // stops at this group's prompt.
        if(configInfo!=null){
            List<String> tags = configInfo.getUser_target().getValue();
            final LayoutInflater inflater = getLayoutInflater();
            TagAdapter adapter = new TagAdapter<String>(tags) {
                @Override
                public View getView(FlowLayout parent, int position, String o) {
                    // Each tag is a TextView inflated from item_tag_text2 without being attached
                    // to the parent. The three groups differ only in their layout and background
                    // drawable.
                    TextView tv = (TextView) inflater.inflate(R.layout.item_tag_text2, binding.firstTagLayout, false);
                    tv.setBackground(ContextCompat.getDrawable(App.getAppInstance(),R.drawable.bg_login_tag_4));
                    tv.setText(o);
                    return tv;
                }
            };
            // The listener receives the whole current selection, so the list is cleared before
            // refilling rather than appended to.
            binding.firstTagLayout.setOnSelectListener(selectPosSet -> {
                targets.clear();
                targets.addAll(selectPosSet);
            });
            binding.firstTagLayout.setAdapter(adapter);
        }
    }

    /**
     * Same setup as initTargetTags, but for the second layout, which fills labels from the
     * config's user_label list.
     */
    public final void initLabelTags() {
        ConfigInfo configInfo = appHelper.getConfigInfo();
        if(configInfo!=null){
            List<String> tags = configInfo.getUser_label().getValue();
            final LayoutInflater inflater = getLayoutInflater();
            TagAdapter adapter = new TagAdapter<String>(tags) {
                @Override
                public View getView(FlowLayout parent, int position, String o) {
                    TextView tv = (TextView) inflater.inflate(R.layout.item_tag_text2, binding.secondTagLayout, false);
                    tv.setBackground(ContextCompat.getDrawable(App.getAppInstance(),R.drawable.bg_login_tag_2));
                    tv.setText(o);
                    return tv;
                }
            };
            binding.secondTagLayout.setOnSelectListener(selectPosSet -> {
                labels.clear();
                labels.addAll(selectPosSet);
            });
            binding.secondTagLayout.setAdapter(adapter);
        }
    }

    /**
     * Same setup again for the third layout, which fills likes from the config's user_like list.
     */
    public final void initLikeTags() {
        ConfigInfo configInfo = appHelper.getConfigInfo();
        if(configInfo!=null){
            List<String> tags = configInfo.getUser_like().getValue();
            final LayoutInflater inflater = getLayoutInflater();
            TagAdapter adapter = new TagAdapter<String>(tags) {
                @Override
                public View getView(FlowLayout parent, int position, String o) {
                    TextView tv = (TextView) inflater.inflate(R.layout.item_tag_text2, binding.thirdTagLayout, false);
                    tv.setBackground(ContextCompat.getDrawable(App.getAppInstance(),R.drawable.bg_login_tag_1));
                    tv.setText(o);
                    return tv;
                }
            };
            binding.thirdTagLayout.setOnSelectListener(selectPosSet -> {
                likes.clear();
                likes.addAll(selectPosSet);
            });
            binding.thirdTagLayout.setAdapter(adapter);
        }
    }

    public final void initView() {
        setTitleText("");
        setDividerVisible(true);
        titleBar.setViewMargins(R.id.title_bar,30,0,0,0);
    }

    /**
     * labels, likes and targets are checked in that order, and only the first empty group is
     * reported before returning.
     */
    public final void save(){
        if(labels.size()<1){
            showToast("请选择我是！");
            return;
        }
        if(likes.size()<1){
            showToast("请选择我喜欢！");
            return;
        }
        if(targets.size()<1){
            showToast("请选择交友目的！");
            return;
        }
        // A null user makes the button do nothing once validation passes.
        if(user!=null){
            user.setLabel(labels);
            user.setLike(likes);
            user.setTarget(targets);
            saveUser(user);
        }
    }

    public final void saveUser(UserInfo user) {
        viewModel.saveUserInfo(user).observe(this, success -> {
            // Only a true result moves on. Anything else leaves the user here to tap save again.
            if (success) {
                showToast("保存成功！");
                appHelper.setLoggedIn(true);
                appHelper.saveUserInfo(user);
                MainActivity.start(this);
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.save_button:
                save();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // loadUser runs before the tag setup so save has a user to fill. The tag groups depend
        // only on the cached config.
        loadUser();
        initView();
        initLabelTags();
        initLikeTags();
        initTargetTags();
    }

    @Override
    public boolean hasTitleBar() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_my_label;
    }
}
