/*
 * Binds each system-notice row to its title, content and creation time. The seconds timestamp is
 * multiplied by 1000L into milliseconds and formatted as "yyyy-MM-dd HH:mm:ss" in the default
 * locale, with a new SimpleDateFormat built on each bind.
 */
package com.chat.dukou.ui.message.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chat.dukou.data.ArticleListInfo;
import com.hyphenate.easeui.R;

import app.util.DateFormatUtils;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class SystemNotifyAdapter extends BaseQuickAdapter<ArticleListInfo, BaseViewHolder> {

    public SystemNotifyAdapter() {
        super(2131493111);
    }

    @Override
    public void convert(BaseViewHolder helper, ArticleListInfo item) {
        helper.setText(R.id.title_tv,item.getTitle()).setText(R.id.content_tv,item.getContent())
        .setText(2131297237,DateFormatUtils.format(item.getCreate_time()*1000L,new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())));
    }
}
