/*
 * Binds each blocked user's UserInfo into one list row showing the avatar, nickname, city name and
 * an info line. The info line joins age, zodiac sign and an optional height, with a gender icon
 * drawn at its left. The constructor registers one child view for clicks, so a tap on it in any
 * row reaches the adapter's item-child click listener.
 */
package com.chat.dukou.ui.mine.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chat.dukou.data.UserInfo;
import com.hyphenate.easeui.R;

import app.util.CityUtils;
import app.util.DateUtils;
import app.util.image.ImageLoader;

/**
 * 黑名单列表adapter
 */
public class BlacklistAdapter extends BaseQuickAdapter<UserInfo, BaseViewHolder> {

    public BlacklistAdapter() {
        super(2131493101);
        addChildClickViewIds(2131297058);
    }

    @Override
    public void convert(BaseViewHolder helper, UserInfo item) {
        ImageView headimgurlIv = helper.getView(2131296399);
        TextView infoTv = helper.getView(2131296951);
        StringBuffer sb = new StringBuffer();
        // The birthday is in seconds and is multiplied by 1000L to get milliseconds. The long
        // literal matters: a value near 10^9 seconds times 1000 would exceed int's 2147483647.
        sb.append(item.getAge()).append("岁")
                .append(" / ").append(DateUtils.getZodiacOfTime(item.getBirthday() * 1000L));
        // Height is appended only when it is non-empty. For age 25 and height "170" the line reads
        // "25岁 / <zodiac> / 170CM"; with no height it ends after the zodiac.
        if (!TextUtils.isEmpty(item.getHeight())) {
            sb.append(" / ").append(item.getHeight()).append("CM");
        }
        ImageLoader.loadStorageImage(item.getHeadimgurl(), headimgurlIv, 2131623997);
        helper.setText(2131296893, item.getNickname())
                .setText(2131296505, CityUtils.getCityName(item.getCity()));
        // Gender 1 gets the male icon, 2 the female icon, and any other value gets null. The null
        // also clears an icon left on a recycled row.
        infoTv.setCompoundDrawablesWithIntrinsicBounds(item.getGender() == 1 ? getContext().getResources().getDrawable(R.mipmap.ic_re_male) :
                item.getGender() == 2 ? getContext().getResources().getDrawable(R.mipmap.ic_re_female) : null, null, null, null);
        infoTv.setText(sb.toString());
    }
}
