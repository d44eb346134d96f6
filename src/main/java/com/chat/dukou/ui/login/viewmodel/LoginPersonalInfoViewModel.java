/*
 * Collects nickname, birthday and region for the profile. Screens set the public date and region
 * fields, and saveProfile validates them and writes them into the user info read at construction.
 */
package com.chat.dukou.ui.login.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import com.chat.dukou.base.viewmodel.BaseViewModel;
import com.chat.dukou.data.UserInfo;

import app.util.DebugLog;

public class LoginPersonalInfoViewModel extends BaseViewModel {
    public UserInfo userInfo;
    public int province;
    public int city;
    public int area;
    public long birthday;

    public LoginPersonalInfoViewModel(Application application) {
        super(application);

        // Snapshot taken once; saveProfile writes this object back, not a freshly read one.
        userInfo = appHelper.getUserInfo();
    }

    public boolean saveProfile(String nickName) {
        if (TextUtils.isEmpty(nickName)) {
            showMessage("请输入昵称");
            return false;
        }

        // Zero means no date has been chosen yet.
        if (birthday == 0) {
            showMessage("请选择生日");
            return false;
        }
        // Only province is checked; city and area are stored as given, even 0.
        if (province == 0) {
            showMessage("请选择城市");
            return false;
        }
        userInfo.setNickname(nickName);
        userInfo.setBirthday(birthday);
        userInfo.setProvince(province);
        userInfo.setCity(city);
        userInfo.setArea(area);

        appHelper.saveUserInfo(userInfo);

        // Logs the user id at error level as a debug trace.
        DebugLog.logError(userInfo.getId()+"");
        return true;
    }
}
