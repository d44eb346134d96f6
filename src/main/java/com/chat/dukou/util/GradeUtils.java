/*
 * Static helpers that gate features on the cached user's verification, gender and membership
 * status, and that look up or display membership grades. Every check reads the user from
 * PreferenceStore and the grade lists from the stored config's user_vip group, which holds
 * tourist, verify and vip sets, each with gender_1 and gender_2 lists. List position 0 counts as
 * the first grade, while the level field orders grades when two are compared. The check methods
 * show one of three dialogs (verify, open membership, grade tip) as a side effect and return an
 * int status for the caller to branch on. The meaning of those codes differs between methods, so
 * read each one before reusing a value.
 */
package com.chat.dukou.util;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;

import app.data.api.ApiRepository;
import app.prefs.PreferenceStore;
import app.util.ToastUtils;
import app.util.TxySignObserver;
import com.chat.dukou.widget.dialog.BaseDialog;
import com.chat.dukou.widget.dialog.DialogBuilder;
import com.chat.dukou.widget.dialog.DialogViewHolder;

import com.hyphenate.easeui.R;
import com.chat.dukou.base.BaseActivity;
import com.chat.dukou.data.UserInfo;
import com.chat.dukou.data.config.GenderBean;
import com.chat.dukou.ui.message.KefuChatActivity;
import com.chat.dukou.ui.mine.MemberActivity;
import com.chat.dukou.widget.dialog.ViewConvertListener;

import java.util.List;

/**
 * In the lookup helpers below, the int type parameter chooses the vip list: 1 reads gender_1 and 2
 * reads gender_2; any other value matches nothing and falls back to the method's default.
 */
public class GradeUtils {


    /**
     * 判断用户等级是否为列表中的第一个等级
     */
    public  static boolean isUserTopGrade(Context context) {
        // The cached user is dereferenced without a null check, so a user must already be stored
        // before this is called.
        PreferenceStore preferenceStore = PreferenceStore.getInstance(context);
        UserInfo userInfo = preferenceStore.getUserInfo();
        // Stays false when the config or user_vip is missing, when the gender is neither 1 nor 2,
        // or when the user's vip id matches no entry in the list for that gender.
        boolean isTopGrade = false;
        switch (userInfo.getGender()) {
            case 1:
                if( preferenceStore.getConfigInfo()!=null &&preferenceStore.getConfigInfo().getUser_vip() != null){
                    List<GenderBean> genderListMale = preferenceStore.getConfigInfo().getUser_vip().getVip().getGender_1();
                    for (int i = 0; i < genderListMale.size(); i++) {
                        // The loop never breaks, so if ids repeat the last match decides: a vip id
                        // found at positions 0 and 3 gives false.
                        if (userInfo.getVip() == genderListMale.get(i).getId()){
                            isTopGrade = i == 0;
                        }
                    }
                }
                break;
            case 2:
                if( preferenceStore.getConfigInfo()!=null &&preferenceStore.getConfigInfo().getUser_vip() != null){
                    List<GenderBean> genderListFemale = preferenceStore.getConfigInfo().getUser_vip().getVip().getGender_2();
                    for (int i = 0; i < genderListFemale.size(); i++) {
                        if (userInfo.getVip() == genderListFemale.get(i).getId()){
                            isTopGrade = i == 0;
                        }
                    }
                }
                break;
        }
        return isTopGrade;
    }

    /***
     * 判断用户等级是否能进入此功能    id 要求的等级id
     */
    public  static int checkGradeAccess(Activity activity, FragmentManager fragmentManager, int type, int id) {
        PreferenceStore preferenceStore = PreferenceStore.getInstance(activity);
        UserInfo userInfo = preferenceStore.getUserInfo();
        // Result codes: -1 means no access and no code of its own (unverified with the verify
        // dialog shown, no cached user, a verify value other than 0 or 1, a type other than 0 to
        // 2, the excluded gender, or an unhandled gender or vip_status); 1 means the
        // open-membership dialog was shown; 2 means the grade tip was shown; 3 means access
        // granted.
        int status = -1;
        if (userInfo != null) {
            int gender = userInfo.getGender();
            if (userInfo.getVerify() == 0) {//未认证
                showVerifyDialog(activity,fragmentManager);
            } else if (userInfo.getVerify() == 1) {//已认证
                // Type 0 asks only for an active membership from men; women pass straight away
                // with 3.
                if (type == 0) {
                    switch (gender) {
                        case 1:
                            switch (userInfo.getVip_status()) {
                                case 0://未开通
                                    // 开通会员
                                    showMemberDialog(activity,fragmentManager);
                                    status = 1;
                                    break;
                                case 1: //开通 ，有效
                                    // 有权限
                                    status = 3;
                                    break;
                                case 2://过期
                                    //开通会员
                                    showMemberDialog(activity,fragmentManager);
                                    status = 1;
                                    break;
                            }
                            break;
                        case 2://女
                            status = 3;
                            break;
                    }
                }else if (type == 1){
                    // Type 1 is for men only; the required grade id is looked up in the male list,
                    // because type 1 selects gender_1 in isTopGrade and isHigherLevel.
                    switch (gender) {
                        case 1:
                            switch (userInfo.getVip_status()) {
                                case 0://未开通
                                    // Without a membership the required grade decides which dialog
                                    // appears: a required id at position 0 of the male list gives
                                    // the membership dialog (1), and any later grade gives the
                                    // grade tip (2).
                                    if (isTopGrade(activity, id, type)) {
                                        // 开通会员
                                        showMemberDialog(activity,fragmentManager);
                                        status = 1;
                                    } else {
                                        showTipDialog(activity,fragmentManager, "您等级不够哟", "您会员等级未达到约局要求等级");
                                        status = 2;
                                    }
                                    break;
                                // isHigherLevel returning true means the required grade's level is
                                // above the user's own, or that either id is not in the male
                                // list.
                                case 1: //开通 ，有效
                                    // 判断等级是否够进
                                    if (isHigherLevel(activity, type, id, userInfo.getVip())) {
                                        //等级不够
                                        showTipDialog(activity,fragmentManager, "您等级不够哟", "您会员等级未达到约局要求等级");
                                        status = 2;
                                    } else {
                                        //等级够
                                        status = 3;
                                    }
                                    break;
                                case 2://过期
                                    // 判断要求的等级是否为第一个等级
                                    if (isTopGrade(activity, id, type)) {
                                        // 开通会员
                                        showMemberDialog(activity,fragmentManager);
                                        status = 1;
                                    } else {
                                        showTipDialog(activity,fragmentManager, "您等级不够哟", "您会员等级未达到约局要求等级");
                                        status = 2;
                                    }
                                    break;
                            }
                            break;
                        case 2://女
                            ToastUtils.show("仅限男性用户！");
                            status = -1;
                            break;
                    }
                }else if (type == 2){
                    // Type 2 is for women only and reads the female list throughout.
                    switch (gender) {
                        case 1:
                            ToastUtils.show("仅限女性用户！");
                            status = -1;
                            break;
                        case 2:
                            // An id of 0 or below means the feature has no grade requirement, so
                            // access is granted without looking at vip_status.
                            if (id <= 0){
                                status = 3;
                            }else {
                                switch (userInfo.getVip_status()) {
                                    case 0://未开通
                                        if (isTopGrade(activity, id, type)) {
                                            // 开通会员
                                            showMemberDialog(activity,fragmentManager);
                                            status = 1;
                                        } else {
                                            showTipDialog(activity,fragmentManager, "您等级不够哟", "您会员等级未达到约局要求等级");
                                            status = 2;
                                        }
                                        break;
                                    case 1: //开通 ，有效
                                        // Equal levels do not count as higher, so a woman whose
                                        // vip grade has the same level as the required grade gets
                                        // 3.
                                        if (isHigherLevel(activity, type, id, userInfo.getVip())) {
                                            //等级不够
                                            showTipDialog(activity,fragmentManager, "您等级不够哟", "您会员等级未达到约局要求等级");
                                            status = 2;
                                        } else {
                                            //等级够
                                            status = 3;
                                        }
                                        break;
                                    case 2://过期
                                        if (isTopGrade(activity, id, type)) {
                                            // 开通会员
                                            showMemberDialog(activity,fragmentManager);
                                            status = 1;
                                        } else {
                                            showTipDialog(activity,fragmentManager, "您等级不够哟", "您会员等级未达到约局要求等级");
                                            status = 2;
                                        }
                                        break;
                                }
                            }
                            break;
                    }
                }
            }
        }
        // No branch returns early; status keeps -1 unless one of the cases above set it.
        return status;
    }


    /***
     * 判断用户是否已认证并开通会员
     */
    public static  int checkVipAccess(Activity activity, FragmentManager fragmentManager) {
        PreferenceStore preferenceStore = PreferenceStore.getInstance(activity);
        UserInfo userInfo = preferenceStore.getUserInfo();
        // Same verify and gender gate as type 0 of checkGradeAccess, but success is 2 here, not 3:
        // -1 means no access, 1 means the membership dialog was shown, 2 means allowed.
        int status = -1;
        if (userInfo != null) {
            if (userInfo.getVerify() == 0) {//未认证
                showVerifyDialog(activity,fragmentManager);
            } else if (userInfo.getVerify() == 1) {//已认证
                switch (userInfo.getGender()) {
                    case 1:
                        switch (userInfo.getVip_status()) {
                            case 0://未开通
                                // 开通会员
                                showMemberDialog(activity,fragmentManager);
                                status = 1;
                                break;
                            case 1: //开通 ，有效
                                // 有权限
                                status = 2;
                                break;
                            case 2://过期
                                //开通会员
                                showMemberDialog(activity,fragmentManager);
                                status = 1;
                                break;
                        }
                        break;
                    case 2://女
                        status = 2;
                        break;
                }
            }
        }
        return status;
    }






    /***
     * 根据等级设置等级文字和背景    gender 1男 2女
     *                      id等级
     */
    public  static void bindGradeText(TextView vipGrade, int type, int sourceFrom, int gender, int id, PreferenceStore preferenceStore) {

        // Types 0 and 2 ignore id and show the first entry's name from the tourist set (sourceFrom
        // 0) or the verify set (sourceFrom 1); any other sourceFrom leaves the view unchanged.
        if (type == 0 || type == 2) {
            if (sourceFrom == 0){//游客等级
                if( preferenceStore.getConfigInfo()!=null &&preferenceStore.getConfigInfo().getUser_vip() != null){
                    List<GenderBean> genderListMale = preferenceStore.getConfigInfo().getUser_vip().getTourist().getGender_1();
                    List<GenderBean> genderListFemale = preferenceStore.getConfigInfo().getUser_vip().getTourist().getGender_2();
                    if(gender == 1){
                        vipGrade.setBackgroundResource(R.mipmap.bg_tourist_vip);
                        // get(0) needs a non-empty list; an empty list throws
                        // IndexOutOfBoundsException.
                        vipGrade.setText(genderListMale.get(0).getName());
                    }else  if(gender == 2){
                        vipGrade.setBackgroundResource(R.mipmap.bg_tourist_vip_wo);
                        vipGrade.setText(genderListFemale.get(0).getName());
                    }

                }

            }else if (sourceFrom == 1){//认证等级
                if( preferenceStore.getConfigInfo()!=null &&preferenceStore.getConfigInfo().getUser_vip() != null){
                    List<GenderBean> genderListMale = preferenceStore.getConfigInfo().getUser_vip().getVerify().getGender_1();
                    List<GenderBean> genderListFemale = preferenceStore.getConfigInfo().getUser_vip().getVerify().getGender_2();
                    if(gender == 1){
                        // Verified users get the same background for either gender; only the list
                        // the text comes from differs.
                        vipGrade.setBackgroundResource(R.mipmap.bg_user_authen_vip);
                        vipGrade.setText(genderListMale.get(0).getName());
                    }else  if(gender == 2){
                        vipGrade.setBackgroundResource(R.mipmap.bg_user_authen_vip);
                        vipGrade.setText(genderListFemale.get(0).getName());
                    }
                }

            }

        }else if (type == 1) { //会员等级
            // A gender other than 1 or 2, or missing config, leaves the view's existing text and
            // background in place.
            if( preferenceStore.getConfigInfo()!=null &&preferenceStore.getConfigInfo().getUser_vip() != null){
                List<GenderBean> genderListMale = preferenceStore.getConfigInfo().getUser_vip().getVip().getGender_1();
                List<GenderBean> genderListFemale = preferenceStore.getConfigInfo().getUser_vip().getVip().getGender_2();
                if(gender == 1){
                    // Every entry with a matching id sets the text and background, so with
                    // duplicate ids the last one wins; an id found nowhere changes nothing.
                    for (int i = 0; i < genderListMale.size(); i++) {
                        if (id == genderListMale.get(i).getId()){
                            vipGrade.setText(genderListMale.get(i).getName());
                            // Only list position picks the background: position 0 gets the gold
                            // one and every later position the plain one, with levels not
                            // consulted.
                            if (i == 0){
                                vipGrade.setBackgroundResource(R.mipmap.bg_user_gold_vip2);
                            }else {
                                vipGrade.setBackgroundResource(R.mipmap.bg_user_vip);
                            }
                        }
                    }
                }else  if(gender == 2){
                    for (int i = 0; i < genderListFemale.size(); i++) {
                        if (id == genderListFemale.get(i).getId()){
                            vipGrade.setText(genderListFemale.get(i).getName());
                            if (i == 0){
                                vipGrade.setBackgroundResource(R.mipmap.bg_user_gold_vip2);
                            }else {
                                vipGrade.setBackgroundResource(R.mipmap.bg_user_vip);
                            }
                        }
                    }
                }
            }

        }

    }

    /**
     *  判断用户是否已认证且会员等级足够
     */
    public  static int checkGradeStatus(Activity activity, FragmentManager fragmentManager) {
        PreferenceStore preferenceStore = PreferenceStore.getInstance(activity);
        UserInfo userInfo = preferenceStore.getUserInfo();
        // Returns -1 for no access, 1 when either dialog was shown (membership or grade tip), and
        // 2 when allowed.
        int status = -1;
        if (userInfo != null) {
            if (userInfo.getVerify() == 0) {//未认证
                showVerifyDialog(activity,fragmentManager);
            } else if (userInfo.getVerify() == 1) {//已认证
                switch (userInfo.getGender()) {
                    case 1:
                        switch (userInfo.getVip_status()) {
                            // Expired and never-opened memberships share one branch and both show
                            // the membership dialog.
                            case 0://未开通
                            case 2://过期
                                // 开通会员
                                showMemberDialog(activity,fragmentManager);
                                status = 1;
                                break;
                            case 1: //开通 ，有效
                                // 判断用户等级是否为第一个等级
                                if (isUserTopGrade(activity)) {
                                    showTipDialog(activity,fragmentManager, "您等级不够哟", "您会员等级未达到约局要求等级");
                                    status = 1;
                                } else {
                                    status = 2;
                                }

                                break;
                        }
                        break;
                    // Women pass without any membership or grade check.
                    case 2://女
                        status = 2;
                        break;
                }
            }
        }
        return status;
    }


    /**
     *  判断用户是否已认证，未认证则弹出认证提示
     */
    public  static boolean checkVerified(Activity activity, FragmentManager fragmentManager) {
        PreferenceStore preferenceStore = PreferenceStore.getInstance(activity);
        UserInfo userInfo = preferenceStore.getUserInfo();
        // Returns true only for verify == 1; verify 0 shows the verify dialog and returns false,
        // and a missing user or any other verify value returns false with no dialog.
        if (userInfo != null) {
            if (userInfo.getVerify() == 0) {//未认证
                showVerifyDialog(activity,fragmentManager);
            } else if (userInfo.getVerify() == 1) {//已认证
                return true;
            }
        }
        return false;
    }


    /**
     *  根据等级id 获取等级名称
     */
    public  static String getGradeName(int id,int type, PreferenceStore preferenceStore) {
        // Returns "" when the config or user_vip is missing, when type is neither 1 nor 2, or when
        // no entry has this id; with duplicate ids the name of the last match is returned.
        String name = "";
        if(preferenceStore.getConfigInfo()!=null && preferenceStore.getConfigInfo().getUser_vip() != null){
            List<GenderBean> genderListMale = preferenceStore.getConfigInfo().getUser_vip().getVip().getGender_1();
            List<GenderBean> genderListFemale = preferenceStore.getConfigInfo().getUser_vip().getVip().getGender_2();

            if (type == 1) {
                for (int i = 0; i < genderListMale.size(); i++) {
                    if (id == genderListMale.get(i).getId()){
                        name = genderListMale.get(i).getName();
                    }
                }
            }else if (type == 2){
                for (int i = 0; i < genderListFemale.size(); i++) {
                    if (id == genderListFemale.get(i).getId()){
                        name = genderListFemale.get(i).getName();

                    }
                }
            }
        }
        return name;
    }

    /**
     *  获取第一个等级的名称
     */
    public  static String getDefaultGradeName(int type,  PreferenceStore preferenceStore) {
        // Reads position 0 of the chosen list, so that list must be non-empty; missing config or a
        // type other than 1 or 2 gives "".
        String name = "";
        if(preferenceStore.getConfigInfo()!=null && preferenceStore.getConfigInfo().getUser_vip() != null){
            List<GenderBean> genderListMale = preferenceStore.getConfigInfo().getUser_vip().getVip().getGender_1();
            List<GenderBean> genderListFemale = preferenceStore.getConfigInfo().getUser_vip().getVip().getGender_2();

            if (type == 1) {
                name = genderListMale.get(0).getName();
            }else if (type == 2){
                name = genderListFemale.get(0).getName();
            }
        }
        return name;
    }



    /**
     * 获取第一个等级的id
     */
    public  static int getFirstGradeId(int type,  PreferenceStore preferenceStore) {
        // Returns 0 when the config or user_vip is missing or when type is neither 1 nor 2;
        // otherwise it returns the id at position 0, which needs a non-empty list.
        int id = 0;
        if(preferenceStore.getConfigInfo()!=null && preferenceStore.getConfigInfo().getUser_vip() != null){
            List<GenderBean> genderListMale = preferenceStore.getConfigInfo().getUser_vip().getVip().getGender_1();
            List<GenderBean> genderListFemale = preferenceStore.getConfigInfo().getUser_vip().getVip().getGender_2();

            if (type == 1) {
                id = genderListMale.get(0).getId();
            }else if (type == 2){
                id = genderListFemale.get(0).getId();

            }
        }
        return id;
    }

    /**
     * 判断第一个等级id的level是否大于第二个等级id的level
     */
    public  static boolean isHigherLevel(Context context, int type, int userGradeId, int serviceGradeId) {
        // Compares the level fields, not the ids or list positions: levels 3 and 2 give true,
        // equal levels give false. checkGradeAccess passes the required grade first and the user's
        // vip second. An id that is not in the list for this type (findGradeBean gives null) has
        // no level to compare, so the answer is true and access is refused.
        GenderBean userGrade = findGradeBean(context, type, userGradeId);
        GenderBean serviceGrade = findGradeBean(context, type, serviceGradeId);
        return userGrade == null || serviceGrade == null || userGrade.getLevel() > serviceGrade.getLevel();
    }

    /**
     * 判断等级id是否为列表中的第一个等级
     */
    public  static boolean isTopGrade(Context context, int serviceGradeId, int type) {
        PreferenceStore preferenceStore = PreferenceStore.getInstance(context);
        // checkGradeAccess uses this to choose between the membership dialog and the grade tip. It
        // gives false when the config is missing, when type is neither 1 nor 2, or when the id is
        // not listed, and with duplicate ids the last match decides.
        boolean isTopGrade = false;
        if (type == 1) {
            if( preferenceStore.getConfigInfo()!=null &&preferenceStore.getConfigInfo().getUser_vip() != null){
                List<GenderBean> genderListMale = preferenceStore.getConfigInfo().getUser_vip().getVip().getGender_1();
                for (int i = 0; i < genderListMale.size(); i++) {
                    if (serviceGradeId == genderListMale.get(i).getId()){
                        isTopGrade = i == 0;
                    }
                }
            }
        }else if(type == 2){
            if( preferenceStore.getConfigInfo()!=null &&preferenceStore.getConfigInfo().getUser_vip() != null){
                List<GenderBean> genderListFemale = preferenceStore.getConfigInfo().getUser_vip().getVip().getGender_2();
                for (int i = 0; i < genderListFemale.size(); i++) {
                    if (serviceGradeId == genderListFemale.get(i).getId()){
                        isTopGrade = i == 0;
                    }
                }
            }

        }

        return isTopGrade;
    }

    /**
     * 获取id对应的等级
     */
    public  static GenderBean findGradeBean(Context context, int type, int id) {
        PreferenceStore preferenceStore = PreferenceStore.getInstance(context);
        // Returns the last entry whose id matches, or null when none matches, the config is
        // missing, or type is neither 1 nor 2; isHigherLevel treats that null as a refusal.
        GenderBean genderBean = null;
        if( preferenceStore.getConfigInfo()!=null &&preferenceStore.getConfigInfo().getUser_vip() != null){
            // Both lists are read before type is checked, so the vip set must be present whenever
            // user_vip is, even for a type that matches nothing.
            List<GenderBean> genderListMale = preferenceStore.getConfigInfo().getUser_vip().getVip().getGender_1();
            List<GenderBean> genderListFemale = preferenceStore.getConfigInfo().getUser_vip().getVip().getGender_2();
            if (type == 1) {
                for (int i = 0; i < genderListMale.size(); i++) {
                    if (id == genderListMale.get(i).getId()) {
                        genderBean = genderListMale.get(i);
                    }
                }
            } else if (type == 2) {
                for (int i = 0; i < genderListFemale.size(); i++) {
                    if (id == genderListFemale.get(i).getId()) {
                        genderBean = genderListFemale.get(i);
                    }
                }
            }
        }
        return genderBean;
    }


    /**
     * Tapping verify_tv starts a getTxySign request and passes its result to TxySignObserver
     * together with this dialog, the activity and the repository; this method itself never
     * dismisses the dialog.
     */
    public static  void showVerifyDialog(Activity activity, FragmentManager fragmentManager) {
        DialogBuilder dialogBuilder = DialogBuilder.newInstance();
        dialogBuilder.setLayoutId(R.layout.dialog_verify_tip);
        dialogBuilder.setConvertListener(new ViewConvertListener() {
            @Override
            public void convertView(DialogViewHolder viewHolder, BaseDialog dialog) {
                viewHolder.setOnClickListener(R.id.verify_tv, v -> {
                    // The loading indicator starts when 去认证 is tapped, and only for
                    // BaseActivity hosts.
                    if (activity instanceof BaseActivity) {
                        ((BaseActivity)activity).showLoading();
                    }
                    ApiRepository apiRepository = ApiRepository.getInstance(activity);
                    // The cast needs the activity to be a LifecycleOwner, and LiveData stops
                    // delivering to the observer once that lifecycle is destroyed; each tap calls
                    // getTxySign again and registers a new observer.
                    apiRepository.getTxySign().observe((LifecycleOwner) activity, new TxySignObserver(dialog, activity, apiRepository));

                });
            }
        });
        // Margin 43, dim 0.6, centre gravity and cancelable are the same for all three dialogs in
        // this class.
        dialogBuilder.setMargin(43);
        dialogBuilder.setDimAmount(0.6f);
        dialogBuilder.setGravity(Gravity.CENTER);
        dialogBuilder.setCancelable(true);
        dialogBuilder.show(fragmentManager);
    }


    /**
     * Tapping open_tv starts MemberActivity with the flag true and then dismisses the dialog, so
     * going back from that screen does not show the dialog again.
     */
    public static  void showMemberDialog(Context context, FragmentManager fragmentManager) {
        DialogBuilder dialogBuilder = DialogBuilder.newInstance();
        dialogBuilder.setLayoutId(R.layout.dialog_openmember_tip);
        dialogBuilder.setConvertListener(new ViewConvertListener() {
            @Override
            public void convertView(DialogViewHolder viewHolder, BaseDialog dialog) {
                viewHolder.setOnClickListener(R.id.open_tv, v -> {
                    MemberActivity.start(context,true);
                    dialog.dismiss();
                });
            }
        });
        dialogBuilder.setMargin(43);
        dialogBuilder.setDimAmount(0.6f);
        dialogBuilder.setGravity(Gravity.CENTER);
        dialogBuilder.setCancelable(true);
        dialogBuilder.show(fragmentManager);
    }


    /**
     * tip1 fills title_tv and tip2 fills content_tv each time the view is converted; tapping
     * kefu_tv opens KefuChatActivity with a fixed account id and no extra argument, then dismisses
     * the dialog.
     */
    public static  void showTipDialog(Context context, FragmentManager fragmentManager, String tip1,String tip2) {
        DialogBuilder dialogBuilder = DialogBuilder.newInstance();
        dialogBuilder.setLayoutId(R.layout.dialog_authen_tip);
        dialogBuilder.setConvertListener(new ViewConvertListener() {
            @Override
            public void convertView(DialogViewHolder viewHolder, BaseDialog dialog) {
                TextView titleTV = (TextView) viewHolder.getView(R.id.title_tv);
                TextView contentTV = (TextView) viewHolder.getView(R.id.content_tv);
                titleTV.setText(tip1);
                contentTV.setText(tip2);
                viewHolder.setOnClickListener(R.id.kefu_tv, v -> {
                    KefuChatActivity.startKefuChat(context, "loveferry_kefu001", null);
                    dialog.dismiss();
                });
            }
        });
        dialogBuilder.setMargin(43);
        dialogBuilder.setDimAmount(0.6f);
        dialogBuilder.setGravity(Gravity.CENTER);
        dialogBuilder.setCancelable(true);
        dialogBuilder.show(fragmentManager);
    }








}
