/*
 * Shows a list of plain strings with the same item_grade row as the grade adapter, putting each
 * string straight into item_grade_tv.
 */
package com.chat.dukou.ui.appointment.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chat.dukou.R;

public class AppointmentPurposeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public AppointmentPurposeAdapter() {
        super(R.layout.item_grade);
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.item_grade_tv, item);
    }
}
