/*
 * Renders transaction history rows: amount, description, order number and creation time.
 */
package com.chat.dukou.ui.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chat.dukou.data.TransactionDetInfo;

import app.util.DateFormatUtils;
import app.util.NumberUtils;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 交易明细
 */
public class TransactionDetAdapter extends BaseQuickAdapter<TransactionDetInfo, BaseViewHolder> {

    public TransactionDetAdapter() {
        super(2131493112);
    }

    @Override
    public void convert(BaseViewHolder helper, TransactionDetInfo item) {
        // The amount is always shown with a "-¥" prefix, whatever its value, and is formatted with
        // the pattern "0.00".
        helper.setText(2131296368, "-¥"+ NumberUtils.format2(Double.valueOf(item.getTotal_amount()), "0.00"))
                .setText(2131297175, item.getDesc())
                .setText(2131297125, "订单号："+item.getOut_trade_no())
                .setText(2131297237, DateFormatUtils.format(item.getCreate_time() * 1000L, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())));

    }
}
