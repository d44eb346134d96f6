package com.chat.dukou.ui.mine.viewmodel;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.chat.dukou.base.viewmodel.BaseViewModel;
import com.chat.dukou.data.BuyMemberInfo;
import com.chat.dukou.data.UserInfo;

public class PayViewModel extends BaseViewModel {

    public PayViewModel(Application application) {
        super(application);
    }

    /**
     * vip and payType are sent as given. The price is not checked against the plan here.
     */
    public LiveData<BuyMemberInfo> getBuyMemberInfo(int vip, int payType) {
        return dataRepository.buyMember(vip, payType);

    }

    /**
     * Reloads the user through the same call as BindAlipayViewModel.
     */
    public LiveData<UserInfo> getPayUserInfo() {
        return dataRepository.getCurrentUser();
    }
}
