/*
 * List adapter that inflates item_grade for each GenderBean and fills its item_grade_tv text with
 * the bean's name. The base adapter does the binding, so convert is the only per-row step.
 */
package com.chat.dukou.ui.appointment.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chat.dukou.R;
import com.chat.dukou.data.config.GenderBean;

public class AppointmentGradeAdapter extends BaseQuickAdapter<GenderBean, BaseViewHolder> {

    public AppointmentGradeAdapter() {
        super(R.layout.item_grade);
    }

    @Override
    public void convert(BaseViewHolder helper, GenderBean item) {
        helper.setText(R.id.item_grade_tv, item.getName());
    }
}
