/*
 * Fills one grid cell per privilege, given as a String array. Element 0 is the image source loaded
 * into the icon view, and element 1 is the label text.
 */
package com.chat.dukou.ui.mine.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.util.image.ImageLoader;

/**
 * 会员权限
 */
public class MemberAdapter extends BaseQuickAdapter<String[], BaseViewHolder> {

    public MemberAdapter(Context context) {
        super(2131493104);
    }

    @Override
    public void convert(BaseViewHolder helper, String[] item) {
        // Each array needs at least two elements, or the indexing here throws.
        helper.setText(2131297313, item[1]);
        ImageView myAuthorityIv = helper.getView(2131296750);
        ImageLoader.loadStorageImage(item[0], myAuthorityIv, 0);
    }
}
