/*
 * Binds the users who signed up into rows: avatar, nickname, age with a gender icon beside it, and
 * a grade label. The avatar is registered as a child-click view, so taps on it reach the adapter's
 * item-child click listener. GradeUtils alone decides what the grade view shows, from the user's
 * fields and the stored preferences.
 */
package com.chat.dukou.ui.mine.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chat.dukou.data.UserInfo;
import com.chat.dukou.util.GradeUtils;
import com.hyphenate.easeui.R;

import app.util.image.ImageLoader;
import app.prefs.PreferenceStore;

/**
 * 加入约会-> 报名人员
 */
public class UserJoinAdapter extends BaseQuickAdapter<UserInfo, BaseViewHolder> {

    /**
     * Kept from the constructor and used on every bind, both to load the gender drawables and to
     * obtain the PreferenceStore instance.
     */
    public Context context;

    public UserJoinAdapter(Context context) {
        super(2131493113);
        this.context = context;
        addChildClickViewIds(2131296399);
    }

    @Override
    public void convert(BaseViewHolder helper, UserInfo item) {
        ImageView ivHead = helper.getView(2131296399);
        ImageLoader.loadStorageImage(item.getHeadimgurl(), ivHead, 2131623997);
        helper.setText(2131296893, item.getNickname());
        // This is the same view as ageTv below, so the age text and the gender icon share one
        // TextView.
        helper.setText(2131296951, item.getAge());
        //性别图标
        Drawable genderIcon = null;
        // Gender 1 gets the male icon, 2 the female icon, and any other value keeps null. Setting
        // null clears an icon left on a recycled row.
        if (item.getGender() == 1) {
            genderIcon = context.getResources().getDrawable(R.mipmap.ic_re_male);
        } else if (item.getGender() == 2) {
            genderIcon = context.getResources().getDrawable(R.mipmap.ic_re_female);
        }
        TextView ageTv = helper.getView(2131296951);
        TextView gradeTv = helper.getView(2131296674);
        ageTv.setCompoundDrawablesWithIntrinsicBounds(genderIcon, null, null, null);
        // Passes VIP status, verification, gender, VIP level and the PreferenceStore to
        // GradeUtils, which fills the grade view.
        GradeUtils.bindGradeText(gradeTv, item.getVip_status(), item.getVerify(), item.getGender(), item.getVip(), PreferenceStore.getInstance(context));

    }
}
