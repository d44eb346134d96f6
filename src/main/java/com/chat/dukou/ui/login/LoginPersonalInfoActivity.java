/*
 * Profile step of registration that collects a birthday, a home region and a nickname, then moves
 * on to avatar upload. Both pickers are created lazily on first use and then reused. Their
 * callbacks write the chosen values into the view model's birthday, province, city and area fields
 * and show readable text in the layout. The complete button passes the trimmed nickname to
 * saveProfile, and only a true result opens LoginUploadAvatarActivity.
 */
package com.chat.dukou.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.chat.dukou.R;
import com.chat.dukou.base.BaseActivity;
import com.chat.dukou.data.CityInfo;
import app.databinding2.AbstractLoginPersonalInfoBinding;
import com.chat.dukou.ui.login.viewmodel.LoginPersonalInfoViewModel;
import app.util.AppUtils;
import app.util.DateUtils;
import com.chat.dukou.widget.dialog.CityPickerDialog;
import com.chat.dukou.widget.dialog.DatePickerDialog;

import java.util.Date;

/**
 * 登录完善个人资料页面
 */

public class LoginPersonalInfoActivity extends BaseActivity<AbstractLoginPersonalInfoBinding, LoginPersonalInfoViewModel> {

    /**
     * Null until first shown. Keeping them means reopening a picker reuses the same dialog and
     * listener.
     */
    public DatePickerDialog datePicker;
    public CityPickerDialog cityPicker;

    public static void start(Context context) {
        context.startActivity(new Intent(context, LoginPersonalInfoActivity.class));
    }

    @Override
    public Class<LoginPersonalInfoViewModel> getViewModelClass() {
        return LoginPersonalInfoViewModel.class;
    }

    public final void initView() {
        setTitleText("");
        setDividerVisible(true);
        titleBar.setViewMargins(R.id.title_bar,30,0,0,0);
    }

    public final void showDatePicker() {
        if(datePicker==null){
            datePicker = new DatePickerDialog(this);
            datePicker.setOnDatePickedListener(new DatePickerDialog.OnDatePickedListener() {
                @Override
                public void onDatePicked(Date date) {
                    // Stored in seconds, not milliseconds: a Date at 86400000 ms gives 86400.
                    viewModel.birthday =date.getTime()/1000L;
                    // The display text is formatted from the millisecond value as yyyy-MM-dd.
                    String birthdayStr = DateUtils.formatTimestamp(date.getTime(),"yyyy-MM-dd");
                    binding.birthdayText.setText(birthdayStr);
                }
            });
        }
        datePicker.show();
    }

    public final void showCityPicker() {
        if(cityPicker==null){
            cityPicker = new CityPickerDialog(this);
            cityPicker.setOnCityPickedListener(new CityPickerDialog.OnCityPickedListener() {
                @Override
                public void onCityPicked(CityInfo p, CityInfo c, CityInfo a) {
                    viewModel.province = p.getId();
                    viewModel.city = c.getId();
                    // When the area id is 0, the city id is stored as the area, so area always
                    // holds a real city or area id.
                    if(a.getId()==0){
                        viewModel.area = c.getId();
                    }else{
                        viewModel.area = a.getId();
                    }
                    StringBuilder area = new StringBuilder();
                    // A province and city with the same name are written once, for example "X"
                    // rather than "X X". Otherwise the text is "province city".
                    if(p.getName().equals(c.getName())){
                        area.append(p.getName());
                    }else{
                        area.append(p.getName())
                                .append(" ")
                                .append(c.getName());
                    }
                    // The area name is appended only when it is non-null and differs from the city
                    // name, giving at most three space-separated parts.
                    if(a.getName()!=null&&!c.getName().equals(a.getName())){
                        area.append(" ")
                                .append(a.getName());
                    }
                    binding.cityText.setText(area.toString());

                }
            });
        }
        cityPicker.show();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // age_button opens the city picker and writes to cityText. name_button opens the date
        // picker and writes to birthdayText.
        switch (v.getId()) {
            // 选择常驻地
            case R.id.age_button:
                AppUtils.hideKeyboard(v);
                showCityPicker();
                break;
            // 生日
            case R.id.name_button:
                AppUtils.hideKeyboard(v);
                showDatePicker();
                break;
            case R.id.complete_button:
                AppUtils.hideKeyboard(v);
                // Only the nickname is passed to saveProfile; the birthday and region already sit
                // in the view model fields set by the pickers.
                String nickname = binding.signatureText.getText().toString().trim();
                if(viewModel.saveProfile(nickname)){
                    LoginUploadAvatarActivity.start(this);
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    public boolean hasTitleBar() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_personal_info;
    }
}
