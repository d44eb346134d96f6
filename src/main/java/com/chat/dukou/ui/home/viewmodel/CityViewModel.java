/*
 * Loads the city list and filters it by a typed keyword. loadCities must run before searchCities,
 * because the search iterates the cities field that only loadCities fills. A city matches when the
 * keyword is a substring of its name or of the initials derived from its name.
 */
package com.chat.dukou.ui.home.viewmodel;

import android.app.Application;

import com.chat.dukou.base.viewmodel.BaseViewModel;
import com.chat.dukou.data.CityInfo;
import app.util.CityUtils;
import app.util.DebugLog;
import app.util.NameInitialUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择城市页面ViewModel
 */

public class CityViewModel extends BaseViewModel {

    public CityViewModel(Application application) {
        super(application);
    }

    /**
     * Null until loadCities runs, so calling searchCities first throws a NullPointerException.
     */
    public List<CityInfo> cities;

    public List<CityInfo> searchCities(String keyword){
        List<CityInfo> list = new ArrayList<>();
        for (CityInfo cityInfo : cities){
            if(cityInfo.getName().contains(keyword)){
                list.add(cityInfo);
            }else{
                String initials = NameInitialUtils.getInitials(cityInfo.getName());
                DebugLog.logInfo(initials);
                // Initials are compared against the uppercased keyword, so typing "bj" is checked
                // as "BJ".
                keyword = keyword.toUpperCase();
                if(initials.contains(keyword)){
                    list.add(cityInfo);
                }
            }
        }
        return list;
    }

    public List<CityInfo> loadCities() {
        cities  = CityUtils.loadCityList();
        return cities;
    }
}
