/*
 * Builds the VIP plans shown to the current user from the cached app config, picking the plan set
 * by gender and converting each GenderBean into a display VipInfo. getVipList refreshes userInfo
 * from appHelper before reading it. It also sets currentVip when the user's VIP status is nonzero.
 * findCurrentVip reads that refreshed userInfo, so it gives current results only after a refresh.
 */
package com.chat.dukou.ui.mine.viewmodel;

import android.app.Application;

import com.chat.dukou.base.viewmodel.BaseViewModel;
import com.chat.dukou.data.UserInfo;
import com.chat.dukou.data.VipInfo;
import com.chat.dukou.data.config.ConfigInfo;
import com.chat.dukou.data.config.GenderBean;

import androidx.databinding.ObservableField;

import java.util.ArrayList;
import java.util.List;

public class MemberViewModel extends BaseViewModel {
    /**
     * Cached user info, first read in the constructor and replaced on every getVipList call.
     */
    public UserInfo userInfo;
    /**
     * Set only when vip_status is nonzero. It becomes null if no plan matches, and it keeps its
     * previous value when the status is 0.
     */
    public VipInfo currentVip;
    public ObservableField<String> cycleLiveData = new ObservableField<>();

    public MemberViewModel(Application application) {
        super(application);
        userInfo = appHelper.getUserInfo();
    }

    public List<VipInfo> getVipList(boolean isSelf) {
        List<GenderBean> vipList = new ArrayList<>();
        userInfo = appHelper.getUserInfo();
        if (userInfo!=null) {
            ConfigInfo configInfo = appHelper.getConfigInfo();
            if (configInfo!=null && configInfo.getUser_vip()!=null && configInfo.getUser_vip().getVip()!=null) {
                // Gender 1 selects the gender_1 plans; any other value, including 0, selects the
                // gender_2 plans.
                if (userInfo.getGender() == 1) {
                    vipList = configInfo.getUser_vip().getVip().getGender_1();
                } else {
                    vipList = configInfo.getUser_vip().getVip().getGender_2();
                }
            }
        }
        // vipList may still be the empty list here, and findCurrentVip then returns null.
        if (userInfo!=null && userInfo.getVip_status()!=0) {
            currentVip = findCurrentVip(vipList);
        }

        return convertVipList(vipList);
    }

    public List<VipInfo> convertVipList(List<GenderBean> vipList) {
        List<VipInfo> infoList = new ArrayList<>();
        // A null list from the config yields an empty list, never null.
        if (vipList == null) {
            return infoList;
        }
        for (GenderBean bean: vipList) {
            infoList.add(toVipInfo(bean));
        }
        return infoList;
    }

    public final VipInfo toVipInfo(GenderBean genderBean) {
        VipInfo vipInfo = new VipInfo();
        vipInfo.setLevel(genderBean.getLevel());
        vipInfo.setVipName(genderBean.getName());
        vipInfo.setMoney(genderBean.getMoney());
        vipInfo.setVip(genderBean.getId());
        // Company 1 gives "周", 2 gives "个月", and any other value keeps "年". For example, number 3
        // with company 2 becomes "3个月", and number 1 with company 0 becomes "1年".
        String cycle = "年";
        switch (genderBean.getCompany()) {
            case 1: cycle = "周"; break;
            case 2: cycle = "个月"; break;
        }
        vipInfo.setCycle(genderBean.getNumber() + cycle);
        vipInfo.setPrivilegeList(genderBean.getAuth());
        return vipInfo;
    }

    public final VipInfo findCurrentVip(List<GenderBean> vipList) {
        VipInfo vipInfo = null;
        if (userInfo!=null && vipList!=null) {
            GenderBean exist = null;
            for (GenderBean bean: vipList) {
                // Matches the plan id against the user's vip field, and the first match wins.
                if(bean.getId() == userInfo.getVip()) {
                    exist = bean;
                    break;
                }
            }
            if (exist != null) vipInfo = toVipInfo(exist);
        }
        return vipInfo;
    }
}
