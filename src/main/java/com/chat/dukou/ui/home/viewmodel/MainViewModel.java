/*
 * Holds the home screen's selected city and notification toggles, and forwards config, chat-id and
 * push-registration requests to the repository. Both post methods first store the current city
 * through appHelper and then broadcast a CityItem on LiveDataBus under CityItem.TAG. setCity
 * should therefore run before either post if the event is to carry the chosen city.
 */
package com.chat.dukou.ui.home.viewmodel;

import android.app.Application;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.LiveData;

import cn.jpush.android.api.JPushInterface;

import com.chat.dukou.base.viewmodel.BaseViewModel;
import com.chat.dukou.data.CityInfo;
import com.chat.dukou.data.config.ConfigInfo;
import app.event.LiveDataBus;
import f.h.a.sticky.model.CityItem;

import androidx.lifecycle.MutableLiveData;

/**
 * 主页MainViewModel
 */

public class MainViewModel extends BaseViewModel {

    public CityInfo city;
    /**
     * Bindable toggles that both start as true. Only vibrateEnabled is read here, as a CityItem
     * field in postEvent.
     */
    public ObservableBoolean pushEnabled = new ObservableBoolean(true);
    public ObservableBoolean vibrateEnabled = new ObservableBoolean(true);

    public MainViewModel(Application application) {
        super(application);
    }

    public void setCity(CityInfo city) {
        this.city = city;
    }

    public MutableLiveData<Boolean> setChatId(String chatId){
        return dataRepository.setEasemob(chatId);
    }

    public LiveData<ConfigInfo> getConfig(){
        return dataRepository.getConfig();
    }

    public void registerPush() {
        // Sends the JPush registration ID for this application to the server through the
        // repository.
        dataRepository.uploadRegistrationId(JPushInterface.getRegistrationID(application));
    }

    public void postEvent(boolean isFromCityPage,int minAge,int maxAge) {
        appHelper.setCityInfo(city);
        CityItem item = new CityItem(isFromCityPage,minAge,maxAge, vibrateEnabled.get(),city);
        LiveDataBus.getInstance().post(CityItem.TAG,item);
    }

    /**
     * Carries only the recommend flag and the city, without the age range and vibrate flag that
     * postEvent adds.
     */
    public void postSimpleEvent(boolean isRecommend) {
        appHelper.setCityInfo(city);
        CityItem item = new CityItem(isRecommend,city);
        LiveDataBus.getInstance().post(CityItem.TAG,item);
    }
}
