/*
 * Turns an inflated layout's root view into its generated binding object by translating the
 * R.layout id to a local id, checking the view's tag string and constructing the matching binding
 * class. getDataBinder looks the layout up in layoutIds, reads the tag and hands off to one of two
 * switch methods chosen by block. Each case there throws if the tag differs from the one expected
 * for that layout. getLayoutId goes the other way, from a tag string back to the R.layout id
 * through InnerLayoutIdLookup.sKeys. Both static tables are filled when their classes load and
 * must stay consistent with the switch cases.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import app.databinding2.SetBinding;
import app.databinding2.AccountSecurityBindingImpl;
import app.databinding2.AppointmentDetBindingImpl;
import app.databinding2.AppointmentNotifyBinding;
import app.databinding2.BindAlipayBinding;
import app.databinding2.BlacklistBinding;
import app.databinding2.CityBinding;
import app.databinding2.CommonProblemBindingImpl;
import app.databinding2.FeedbackBindingImpl;
import app.databinding2.InviteCodeBinding;
import app.databinding2.LoginActivityBinding;
import app.databinding2.LoginBindPhoneBinding;
import app.databinding2.LoginInviteCodeBinding;
import app.databinding2.MyLabelBinding;
import app.databinding2.LoginPersonalInfoBinding;
import app.databinding2.LoginPhoneBindingImpl;
import app.databinding2.LoginSelectSexBindingImpl;
import app.databinding2.LoginUploadAvatarBinding;
import app.databinding2.LoginVerifyBinding;
import app.databinding2.LogoutBinding;
import app.databinding2.InitiatedDetBindingImpl;
import app.databinding2.ParticipateDetBindingImpl;
import app.databinding2.MainBinding;
import app.databinding2.MapBinding;
import app.databinding2.MemberActivityBinding;
import app.databinding2.MyApplyDetBinding;
import app.databinding2.AppointmentBinding;
import app.databinding2.MyAuditDetBindingImpl;
import app.databinding2.PactBindingImpl;
import app.databinding2.PayBinding;
import app.databinding2.PersonalInfoBinding;
import app.databinding2.PersonalInfoEditBinding;
import app.databinding2.PublishAppointmentBinding;
import app.databinding2.RecommendDetBindingImpl;
import app.databinding2.ReportBindingImpl;
import app.databinding2.ReportDetBinding;
import app.databinding2.ReportListBinding;
import app.databinding2.SettingsActivityBinding;
import app.databinding2.SpeedDatingBinding;
import app.databinding2.ImageBinding;
import app.databinding2.SystemNotifyBindingImpl;
import app.databinding2.SystemNotifyDetBindingImpl;
import app.databinding2.TransactionDetBinding;
import app.databinding2.VerifiedBinding;
import app.databinding2.VideoPlayerBinding;
import app.databinding2.WalletBinding;
import app.databinding2.WebGeneralBindingImpl;
import app.databinding2.WithdrawActivityBinding;
import app.databinding2.WithdrawWayBinding;
import app.databinding2.AppointmentListBinding;
import app.databinding2.AppointmentNotifyListBinding;
import app.databinding2.MessageListBinding;
import app.databinding2.MineBinding;
import app.databinding2.MyAppointmentBindingImpl;
import app.databinding2.RecommendBindingImpl;
import app.databinding2.VipInfoBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Mapper for this app's layouts. Its only state is the static tables layoutIds, brNames and
 * InnerLayoutIdLookup.sKeys, so every instance behaves the same and no method keeps state between
 * calls.
 */
public class DataBinderImpl extends DataBinderMapper {
    /**
     * Maps each R.layout id to a local id from 1 to 56. Each local id must equal the case number
     * that builds its binding, and the block split in getDataBinder(DataBindingComponent, View, int) depends on it. Changing
     * one entry without its case sends that layout to another case's tag check and throws.
     * Capacity 56 equals the entry count.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(56);
    static {
        // Runs once when the class is first loaded, so the table is complete before any
        // getDataBinder call reads it. Keys are R.layout resource ids and values are local ids.
        // SparseIntArray keeps its keys sorted and finds them by binary search, so the order of
        // these puts has no effect on lookups.
        layoutIds.put(R.layout.activity_about_us, 1);
        layoutIds.put(R.layout.activity_account_security, 2);
        layoutIds.put(R.layout.activity_appointment_det, 3);
        layoutIds.put(R.layout.activity_appointment_notify, 4);
        layoutIds.put(R.layout.activity_bind_alipay, 5);
        layoutIds.put(R.layout.activity_blacklist, 6);
        layoutIds.put(R.layout.activity_city, 7);
        layoutIds.put(R.layout.activity_common_problem, 8);
        layoutIds.put(R.layout.activity_feedback, 9);
        layoutIds.put(R.layout.activity_invite_code, 10);
        layoutIds.put(R.layout.activity_login, 11);
        layoutIds.put(R.layout.activity_login_bind_phone, 12);
        layoutIds.put(R.layout.activity_login_invite_code, 13);
        layoutIds.put(R.layout.activity_login_my_label, 14);
        layoutIds.put(R.layout.activity_login_personal_info, 15);
        layoutIds.put(R.layout.activity_login_phone, 16);
        layoutIds.put(R.layout.activity_login_select_sex, 17);
        layoutIds.put(R.layout.activity_login_upload_avatar, 18);
        layoutIds.put(R.layout.activity_login_verify, 19);
        layoutIds.put(R.layout.activity_logout, 20);
        layoutIds.put(R.layout.activity_ma_initiated_det, 21);
        layoutIds.put(R.layout.activity_ma_participate_det, 22);
        layoutIds.put(R.layout.activity_main, 23);
        layoutIds.put(R.layout.activity_map, 24);
        layoutIds.put(R.layout.activity_member, 25);
        layoutIds.put(R.layout.activity_my_apply_det, 26);
        layoutIds.put(R.layout.activity_my_appointment, 27);
        layoutIds.put(R.layout.activity_my_audit_det, 28);
        layoutIds.put(R.layout.activity_pact, 29);
        layoutIds.put(R.layout.activity_pay, 30);
        layoutIds.put(R.layout.activity_personal_info, 31);
        layoutIds.put(R.layout.activity_personal_info_edit, 32);
        layoutIds.put(R.layout.activity_publish_appointment, 33);
        layoutIds.put(R.layout.activity_recommend_det, 34);
        layoutIds.put(R.layout.activity_report, 35);
        layoutIds.put(R.layout.activity_report_det, 36);
        layoutIds.put(R.layout.activity_report_list, 37);
        layoutIds.put(R.layout.activity_set, 38);
        layoutIds.put(R.layout.activity_speed_dating, 39);
        layoutIds.put(R.layout.activity_splash, 40);
        layoutIds.put(R.layout.activity_system_notify, 41);
        layoutIds.put(R.layout.activity_system_notify_det, 42);
        layoutIds.put(R.layout.activity_transaction_det, 43);
        layoutIds.put(R.layout.activity_verified, 44);
        layoutIds.put(R.layout.activity_video_player, 45);
        layoutIds.put(R.layout.activity_wallet, 46);
        layoutIds.put(R.layout.activity_web_general, 47);
        layoutIds.put(R.layout.activity_withdraw, 48);
        layoutIds.put(R.layout.activity_withdraw_way, 49);
        // fragment_appointment takes 50, the last id of the first block, so bindingFromFirstBlock
        // builds it, while the fragment layouts after it are built by bindingFromSecondBlock.
        layoutIds.put(R.layout.fragment_appointment, 50);
        layoutIds.put(R.layout.fragment_appointment_notify, 51);
        layoutIds.put(R.layout.fragment_message, 52);
        layoutIds.put(R.layout.fragment_mine, 53);
        layoutIds.put(R.layout.fragment_my_appointment, 54);
        layoutIds.put(R.layout.fragment_recommend, 55);
        // The last entry, 56, sits in the second block because (56 - 1) / 50 = 1. A new layout
        // would take 57, which still lands in block 1 because (57 - 1) / 50 = 1. It would need a
        // case in bindingFromSecondBlock plus a matching sKeys entry.
        layoutIds.put(R.layout.layout_vip_info, 56);
    }

    // Handles the localized ids 1 to 50.
    public final ViewDataBinding bindingFromFirstBlock(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
        // Each case follows the same pattern: it compares the tag to the exact string for that
        // layout, builds the binding from the component and root view on a match, and otherwise
        // throws. No case falls through, since every branch either returns or throws.
        switch(localizedLayoutId) {
            case  1:
                // The literal is the receiver of equals, so a tag of another type, such as an
                // Integer, simply fails the match and reaches the throw instead of causing a
                // ClassCastException. The _0 suffix must match what sKeys holds for the same
                // layout.
                if ("layout/activity_about_us_0".equals(tag)) {
                    // Case 1 builds SetBinding for activity_about_us, and case 38 builds
                    // SettingsActivityBinding for activity_set. The class a case constructs is
                    // fixed here and is not derived from the layout name, so renaming either side
                    // means editing the case.
                    return new SetBinding(component, view);
                }
                // Throwing here, rather than returning null, keeps a known layout whose root view
                // carries the wrong tag from being reported the same way as an unknown layout,
                // which getDataBinder answers with null.
                throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
            case  2:
                if ("layout/activity_account_security_0".equals(tag)) {
                    return new AccountSecurityBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_account_security is invalid. Received: " + tag);
            case  3:
                if ("layout/activity_appointment_det_0".equals(tag)) {
                    return new AppointmentDetBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_appointment_det is invalid. Received: " + tag);
            case  4:
                if ("layout/activity_appointment_notify_0".equals(tag)) {
                    return new AppointmentNotifyBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_appointment_notify is invalid. Received: " + tag);
            case  5:
                if ("layout/activity_bind_alipay_0".equals(tag)) {
                    return new BindAlipayBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_bind_alipay is invalid. Received: " + tag);
            case  6:
                if ("layout/activity_blacklist_0".equals(tag)) {
                    return new BlacklistBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_blacklist is invalid. Received: " + tag);
            case  7:
                if ("layout/activity_city_0".equals(tag)) {
                    return new CityBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_city is invalid. Received: " + tag);
            case  8:
                if ("layout/activity_common_problem_0".equals(tag)) {
                    return new CommonProblemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_common_problem is invalid. Received: " + tag);
            case  9:
                if ("layout/activity_feedback_0".equals(tag)) {
                    return new FeedbackBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
            case  10:
                if ("layout/activity_invite_code_0".equals(tag)) {
                    return new InviteCodeBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_invite_code is invalid. Received: " + tag);
            case  11:
                if ("layout/activity_login_0".equals(tag)) {
                    return new LoginActivityBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
            case  12:
                if ("layout/activity_login_bind_phone_0".equals(tag)) {
                    return new LoginBindPhoneBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_login_bind_phone is invalid. Received: " + tag);
            case  13:
                if ("layout/activity_login_invite_code_0".equals(tag)) {
                    return new LoginInviteCodeBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_login_invite_code is invalid. Received: " + tag);
            case  14:
                if ("layout/activity_login_my_label_0".equals(tag)) {
                    return new MyLabelBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_login_my_label is invalid. Received: " + tag);
            case  15:
                if ("layout/activity_login_personal_info_0".equals(tag)) {
                    return new LoginPersonalInfoBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_login_personal_info is invalid. Received: " + tag);
            case  16:
                if ("layout/activity_login_phone_0".equals(tag)) {
                    return new LoginPhoneBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_login_phone is invalid. Received: " + tag);
            case  17:
                if ("layout/activity_login_select_sex_0".equals(tag)) {
                    return new LoginSelectSexBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_login_select_sex is invalid. Received: " + tag);
            case  18:
                if ("layout/activity_login_upload_avatar_0".equals(tag)) {
                    return new LoginUploadAvatarBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_login_upload_avatar is invalid. Received: " + tag);
            case  19:
                if ("layout/activity_login_verify_0".equals(tag)) {
                    return new LoginVerifyBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_login_verify is invalid. Received: " + tag);
            case  20:
                if ("layout/activity_logout_0".equals(tag)) {
                    return new LogoutBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_logout is invalid. Received: " + tag);
            case  21:
                if ("layout/activity_ma_initiated_det_0".equals(tag)) {
                    return new InitiatedDetBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_ma_initiated_det is invalid. Received: " + tag);
            case  22:
                if ("layout/activity_ma_participate_det_0".equals(tag)) {
                    return new ParticipateDetBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_ma_participate_det is invalid. Received: " + tag);
            case  23:
                if ("layout/activity_main_0".equals(tag)) {
                    return new MainBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
            case  24:
                if ("layout/activity_map_0".equals(tag)) {
                    return new MapBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_map is invalid. Received: " + tag);
            case  25:
                if ("layout/activity_member_0".equals(tag)) {
                    return new MemberActivityBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_member is invalid. Received: " + tag);
            case  26:
                if ("layout/activity_my_apply_det_0".equals(tag)) {
                    return new MyApplyDetBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_my_apply_det is invalid. Received: " + tag);
            case  27:
                if ("layout/activity_my_appointment_0".equals(tag)) {
                    return new AppointmentBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_my_appointment is invalid. Received: " + tag);
            case  28:
                if ("layout/activity_my_audit_det_0".equals(tag)) {
                    return new MyAuditDetBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_my_audit_det is invalid. Received: " + tag);
            case  29:
                if ("layout/activity_pact_0".equals(tag)) {
                    return new PactBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_pact is invalid. Received: " + tag);
            case  30:
                if ("layout/activity_pay_0".equals(tag)) {
                    return new PayBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_pay is invalid. Received: " + tag);
            case  31:
                if ("layout/activity_personal_info_0".equals(tag)) {
                    return new PersonalInfoBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_personal_info is invalid. Received: " + tag);
            case  32:
                if ("layout/activity_personal_info_edit_0".equals(tag)) {
                    return new PersonalInfoEditBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_personal_info_edit is invalid. Received: " + tag);
            case  33:
                if ("layout/activity_publish_appointment_0".equals(tag)) {
                    return new PublishAppointmentBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_publish_appointment is invalid. Received: " + tag);
            case  34:
                if ("layout/activity_recommend_det_0".equals(tag)) {
                    return new RecommendDetBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_recommend_det is invalid. Received: " + tag);
            case  35:
                if ("layout/activity_report_0".equals(tag)) {
                    return new ReportBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_report is invalid. Received: " + tag);
            case  36:
                if ("layout/activity_report_det_0".equals(tag)) {
                    return new ReportDetBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_report_det is invalid. Received: " + tag);
            case  37:
                if ("layout/activity_report_list_0".equals(tag)) {
                    return new ReportListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_report_list is invalid. Received: " + tag);
            case  38:
                if ("layout/activity_set_0".equals(tag)) {
                    return new SettingsActivityBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_set is invalid. Received: " + tag);
            case  39:
                if ("layout/activity_speed_dating_0".equals(tag)) {
                    return new SpeedDatingBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_speed_dating is invalid. Received: " + tag);
            case  40:
                if ("layout/activity_splash_0".equals(tag)) {
                    return new ImageBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
            case  41:
                if ("layout/activity_system_notify_0".equals(tag)) {
                    return new SystemNotifyBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_system_notify is invalid. Received: " + tag);
            case  42:
                if ("layout/activity_system_notify_det_0".equals(tag)) {
                    return new SystemNotifyDetBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_system_notify_det is invalid. Received: " + tag);
            case  43:
                if ("layout/activity_transaction_det_0".equals(tag)) {
                    return new TransactionDetBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_transaction_det is invalid. Received: " + tag);
            case  44:
                if ("layout/activity_verified_0".equals(tag)) {
                    return new VerifiedBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_verified is invalid. Received: " + tag);
            case  45:
                if ("layout/activity_video_player_0".equals(tag)) {
                    return new VideoPlayerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_video_player is invalid. Received: " + tag);
            case  46:
                if ("layout/activity_wallet_0".equals(tag)) {
                    return new WalletBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_wallet is invalid. Received: " + tag);
            case  47:
                if ("layout/activity_web_general_0".equals(tag)) {
                    return new WebGeneralBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_web_general is invalid. Received: " + tag);
            case  48:
                if ("layout/activity_withdraw_0".equals(tag)) {
                    return new WithdrawActivityBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_withdraw is invalid. Received: " + tag);
            case  49:
                if ("layout/activity_withdraw_way_0".equals(tag)) {
                    return new WithdrawWayBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_withdraw_way is invalid. Received: " + tag);
            // Case 50 is the highest id routed here, since (50 - 1) / 50 = 0. Local id 51 gives 50
            // / 50 = 1 and goes to bindingFromSecondBlock, so a case for 51 in this switch would
            // never be reached.
            case  50:
                if ("layout/fragment_appointment_0".equals(tag)) {
                    return new AppointmentListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_appointment is invalid. Received: " + tag);
        }
        // getDataBinder(DataBindingComponent, View, int) only calls this with ids 1 to 50. This return is reached only when
        // another caller passes an id outside that range.
        return null;
    }

    // Handles the localized ids 51 to 56.
    public final ViewDataBinding bindingFromSecondBlock(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
        // This is only reached when getDataBinder computes block 1, which covers local ids 51 to
        // 100. Ids 57 to 100 have no entry in layoutIds, so only the six cases below can match.
        switch(localizedLayoutId) {
            // 51 is the smallest id that reaches this method, because (51 - 1) / 50 = 1.
            case  51:
                if ("layout/fragment_appointment_notify_0".equals(tag)) {
                    return new AppointmentNotifyListBinding(component, view);
                }
                // The message names the layout without the layout/ prefix and the _0 suffix, then
                // appends the received tag through string concatenation. For example, a root view
                // tagged layout/fragment_mine_0 bound under the fragment_message id yields
                // "Received: layout/fragment_mine_0".
                throw new IllegalArgumentException("The tag for fragment_appointment_notify is invalid. Received: " + tag);
            case  52:
                if ("layout/fragment_message_0".equals(tag)) {
                    return new MessageListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_message is invalid. Received: " + tag);
            case  53:
                if ("layout/fragment_mine_0".equals(tag)) {
                    return new MineBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
            case  54:
                if ("layout/fragment_my_appointment_0".equals(tag)) {
                    return new MyAppointmentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_my_appointment is invalid. Received: " + tag);
            case  55:
                if ("layout/fragment_recommend_0".equals(tag)) {
                    return new RecommendBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_recommend is invalid. Received: " + tag);
            case  56:
                if ("layout/layout_vip_info_0".equals(tag)) {
                    return new VipInfoBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_vip_info is invalid. Received: " + tag);
        }
        // Reached only for an id with no case here, such as 50 or 57. getDataBinder never passes
        // these, since block 1 spans 51 to 100 and layoutIds holds nothing above 56.
        return null;
    }

    /**
     * Builds the binding for one inflated root view. layoutId is the R.layout value, not the local
     * id. An unknown id yields null, a known id with a missing tag throws RuntimeException, and a
     * known id with a wrong tag throws IllegalArgumentException from the block method.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get returns 0 for an absent key, which is why local ids start at 1: 0 can
        // only mean the layout has no entry in this mapper.
        int localizedLayoutId = layoutIds.get(layoutId);
        // This check catches the absent case, and it matters for the block math. With 0, Java's
        // truncating division gives (0 - 1) / 50 = 0, which would send an unknown layout into the
        // first switch.
        if(localizedLayoutId > 0) {
            // The root view's tag carries the layout/<name>_0 string that the switches compare
            // against. It is read once and passed down, so the chosen block method sees the same
            // value.
            final Object tag = view.getTag();
            if(tag == null) {
                // A null tag is rejected here, before dispatch, so the block methods never receive
                // null and their equals checks need no null guard.
                throw new RuntimeException("view must have a tag");
            }
            // Localized ids are split into blocks of 50.
            int block = (localizedLayoutId - 1) / 50;
            // Worked example: local id 30 (activity_pay) gives 29 / 50 = 0 and goes to the first
            // block, while local id 55 (fragment_recommend) gives 54 / 50 = 1 and goes to the
            // second.
            if (block == 0) {
                return bindingFromFirstBlock(component, view, localizedLayoutId, tag);
            }
            // A block of 2 or more, possible only if layoutIds gained ids above 100, matches
            // neither branch and falls through to return null.
            if (block == 1) {
                return bindingFromSecondBlock(component, view, localizedLayoutId, tag);
            }
        }
        // Null here means layoutId is not in layoutIds. In that case no tag is read, so the view's
        // tag is never checked.
        return null;
    }

    /**
     * Takes an array of root views instead of a single view, and looks up the layout the same way
     * as the single-view variant.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null at once, so views[0] below is never read out of
        // bounds.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is read, and a null tag throws just as in the single-view
            // variant.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }
    /**
     * Reverse lookup from a tag string to the R.layout id, using the same strings the switches
     * compare. The match is exact: layout/activity_wallet_0 returns R.layout.activity_wallet,
     * while layout/activity_wallet without the suffix returns 0.
     */
    @Override
    public int getLayoutId(String tag) {
        // A null tag gets the same 0 result as an unknown tag, without touching the map.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // HashMap.get returns a boxed Integer that is null for a missing key. Testing it before
        // the conditional unboxes it avoids a NullPointerException.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Returns fresh instances of two other DataBinderMapper classes on every call, in a list whose
     * capacity of 2 matches its size, so callers never share one list.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.library.binding.LibraryBinderMapper());
        return result;
    }
    /**
     * Binding variable ids: 1 model, 2 agreed (also passwordVisible), 3 viewModel, 4 hintText,
     * 5 checked, 6 errorVisible.
     */
    public static final String[] brNames = {"_all", "model", "agreed", "viewModel", "hintText", "checked", "errorVisible"};

    /**
     * Translates a numeric binding variable id to its name by indexing into brNames. For example,
     * 0 gives _all and 3 gives viewModel. Any id below 0, or at or above the array length of 7,
     * gives null rather than throwing ArrayIndexOutOfBoundsException.
     */
    @Override
    public String convertBrIdToString(int localId) {
        return localId >= 0 && localId < brNames.length ? brNames[localId] : null;
    }

    /**
     * Holder for the tag-to-layout table. As a separate static class, its map is built when
     * getLayoutId first reads sKeys, not when the outer class loads.
     */
    public static class InnerLayoutIdLookup {
        /**
         * Maps each tag string checked in the switches back to its R.layout id. A key here must
         * match its case string exactly, including the _0 suffix, or getLayoutId(String) returns 0 for it.
         * With an initial capacity of 56, HashMap starts with 64 buckets and a threshold of 48 at
         * the default load factor, so putting all 56 entries resizes it once.
         */
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(56);
        static {
            // Each key is the exact string used in the matching switch case, and each value is the
            // R.layout id whose layoutIds entry routes to that case. So the id getLayoutId returns
            // for a tag leads getDataBinder to the case that accepts that same tag. Example:
            // layout/activity_pay_0 gives R.layout.activity_pay, which layoutIds maps to 30, and
            // case 30 expects layout/activity_pay_0.
            sKeys.put("layout/activity_about_us_0", R.layout.activity_about_us);
            sKeys.put("layout/activity_account_security_0", R.layout.activity_account_security);
            sKeys.put("layout/activity_appointment_det_0", R.layout.activity_appointment_det);
            sKeys.put("layout/activity_appointment_notify_0", R.layout.activity_appointment_notify);
            sKeys.put("layout/activity_bind_alipay_0", R.layout.activity_bind_alipay);
            sKeys.put("layout/activity_blacklist_0", R.layout.activity_blacklist);
            sKeys.put("layout/activity_city_0", R.layout.activity_city);
            sKeys.put("layout/activity_common_problem_0", R.layout.activity_common_problem);
            sKeys.put("layout/activity_feedback_0", R.layout.activity_feedback);
            sKeys.put("layout/activity_invite_code_0", R.layout.activity_invite_code);
            sKeys.put("layout/activity_login_0", R.layout.activity_login);
            sKeys.put("layout/activity_login_bind_phone_0", R.layout.activity_login_bind_phone);
            sKeys.put("layout/activity_login_invite_code_0", R.layout.activity_login_invite_code);
            sKeys.put("layout/activity_login_my_label_0", R.layout.activity_login_my_label);
            sKeys.put("layout/activity_login_personal_info_0", R.layout.activity_login_personal_info);
            sKeys.put("layout/activity_login_phone_0", R.layout.activity_login_phone);
            sKeys.put("layout/activity_login_select_sex_0", R.layout.activity_login_select_sex);
            sKeys.put("layout/activity_login_upload_avatar_0", R.layout.activity_login_upload_avatar);
            sKeys.put("layout/activity_login_verify_0", R.layout.activity_login_verify);
            sKeys.put("layout/activity_logout_0", R.layout.activity_logout);
            sKeys.put("layout/activity_ma_initiated_det_0", R.layout.activity_ma_initiated_det);
            sKeys.put("layout/activity_ma_participate_det_0", R.layout.activity_ma_participate_det);
            sKeys.put("layout/activity_main_0", R.layout.activity_main);
            sKeys.put("layout/activity_map_0", R.layout.activity_map);
            sKeys.put("layout/activity_member_0", R.layout.activity_member);
            sKeys.put("layout/activity_my_apply_det_0", R.layout.activity_my_apply_det);
            sKeys.put("layout/activity_my_appointment_0", R.layout.activity_my_appointment);
            sKeys.put("layout/activity_my_audit_det_0", R.layout.activity_my_audit_det);
            sKeys.put("layout/activity_pact_0", R.layout.activity_pact);
            sKeys.put("layout/activity_pay_0", R.layout.activity_pay);
            sKeys.put("layout/activity_personal_info_0", R.layout.activity_personal_info);
            sKeys.put("layout/activity_personal_info_edit_0", R.layout.activity_personal_info_edit);
            sKeys.put("layout/activity_publish_appointment_0", R.layout.activity_publish_appointment);
            sKeys.put("layout/activity_recommend_det_0", R.layout.activity_recommend_det);
            sKeys.put("layout/activity_report_0", R.layout.activity_report);
            sKeys.put("layout/activity_report_det_0", R.layout.activity_report_det);
            sKeys.put("layout/activity_report_list_0", R.layout.activity_report_list);
            sKeys.put("layout/activity_set_0", R.layout.activity_set);
            sKeys.put("layout/activity_speed_dating_0", R.layout.activity_speed_dating);
            sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
            sKeys.put("layout/activity_system_notify_0", R.layout.activity_system_notify);
            sKeys.put("layout/activity_system_notify_det_0", R.layout.activity_system_notify_det);
            sKeys.put("layout/activity_transaction_det_0", R.layout.activity_transaction_det);
            sKeys.put("layout/activity_verified_0", R.layout.activity_verified);
            sKeys.put("layout/activity_video_player_0", R.layout.activity_video_player);
            sKeys.put("layout/activity_wallet_0", R.layout.activity_wallet);
            sKeys.put("layout/activity_web_general_0", R.layout.activity_web_general);
            sKeys.put("layout/activity_withdraw_0", R.layout.activity_withdraw);
            sKeys.put("layout/activity_withdraw_way_0", R.layout.activity_withdraw_way);
            sKeys.put("layout/fragment_appointment_0", R.layout.fragment_appointment);
            sKeys.put("layout/fragment_appointment_notify_0", R.layout.fragment_appointment_notify);
            sKeys.put("layout/fragment_message_0", R.layout.fragment_message);
            sKeys.put("layout/fragment_mine_0", R.layout.fragment_mine);
            sKeys.put("layout/fragment_my_appointment_0", R.layout.fragment_my_appointment);
            sKeys.put("layout/fragment_recommend_0", R.layout.fragment_recommend);
            // This 56th put matches local id 56 in layoutIds. sKeys, layoutIds and the switch
            // cases have to gain or lose a layout together.
            sKeys.put("layout/layout_vip_info_0", R.layout.layout_vip_info);
        }
    }
}
