/*
 * Fills each item_recommend row with a person's avatar, nickname, age with city name and a
 * verified mark.
 */
package com.chat.dukou.ui.home.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chat.dukou.R;
import com.chat.dukou.data.UserInfo;

import app.util.CityUtils;
import app.util.image.ImageLoader;

/**
 * 推荐列表adapter: one recommended person per row, with a "help me date" button.
 */
public class RecommendAdapter extends BaseQuickAdapter<UserInfo, BaseViewHolder> {

    public RecommendAdapter() {
        super(R.layout.item_recommend);
        // sign_up_constraint is the only child that reports clicks, so the button is handled
        // through the adapter's child click listener.
        addChildClickViewIds(R.id.sign_up_constraint);
    }

    @Override
    public void convert(BaseViewHolder helper, UserInfo item) {
        ImageView avatar = helper.getView(R.id.avatar_iv);
        ImageLoader.loadStorageImage(item.getHeadimgurl(), avatar, R.mipmap.ic_default_image);
        // info_tv reads the age, then 岁 /, then the name CityUtils gives for the city; the verify
        // mark is hidden unless verify equals 1.
        helper.setText(R.id.nickname_tv, item.getNickname())
                .setText(R.id.info_tv, item.getAge() + "岁 / " + CityUtils.getCityName(item.getCity()))
                .setGone(R.id.verify_tv, item.getVerify() != 1);
    }
}
