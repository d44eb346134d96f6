/*
 * Fills each item_message row with the avatar, loaded with the default avatar as placeholder, plus
 * name, last content, time and the unread badge.
 */
package com.chat.dukou.ui.home.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chat.dukou.R;
import com.chat.dukou.data.MessageInfo;

import app.util.image.ImageLoader;

/**
 * 会话列表adapter: avatar, name, last message, its time and the unread count (99+ above 99).
 */
public class MessageAdapter extends BaseQuickAdapter<MessageInfo, BaseViewHolder> {

    public MessageAdapter() {
        super(R.layout.item_message);
    }

    @Override
    public void convert(BaseViewHolder helper, MessageInfo item) {
        ImageView avatar = helper.getView(R.id.avatar_iv);
        ImageLoader.loadStorageImage(item.getAvatar(), avatar, R.mipmap.ease_default_avatar);
        // Read once and used for both the text and the visibility: 150 shows 99+, 42 shows 42, and
        // 0 hides status_tv.
        int unread = item.getUnReadCount();
        helper.setText(R.id.nickname_tv, item.getName())
                .setText(R.id.content_tv, item.getContent())
                .setText(R.id.time_tv, item.getTime())
                .setText(R.id.status_tv, unread > 99 ? "99+" : String.valueOf(unread))
                .setGone(R.id.status_tv, unread == 0);
    }
}
