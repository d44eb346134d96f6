/*
 * Opens a customer-service chat built on the helpdesk ChatFragment. startKefuChat logs in through
 * ChatLoginManager and launches with the service IM number, a title and an optional user id.
 * onCreate binds the chat session to the service number and sends SHIP_BUY taps on text messages
 * to the membership screen after a verification check. When a user id is given, it loads that user
 * and turns the record into an AppointmentUser card and a grade-label provider for the fragment.
 * onNewIntent keeps the screen only while the service number stays the same.
 */
package com.chat.dukou.ui.message;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import com.chat.dukou.data.UserInfo;
import com.chat.dukou.ui.mine.MemberActivity;
import com.chat.dukou.util.GradeUtils;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.Message;
import com.hyphenate.easeui.R;
import com.hyphenate.helpdesk.easeui.AppointmentUser;
import com.hyphenate.helpdesk.easeui.UIProvider;
import com.hyphenate.helpdesk.easeui.provider.CustomChatRowProvider;
import com.hyphenate.helpdesk.easeui.ui.BaseActivity;
import com.hyphenate.helpdesk.easeui.ui.ChatFragment;
import com.hyphenate.helpdesk.easeui.widget.MessageList;

import app.main.common.view.window.WindowUtils;

import app.data.api.ApiRepository;
import app.prefs.PreferenceStore;
import app.util.ChatLoginManager;
import app.util.DateUtils;

public class KefuChatActivity extends BaseActivity {

    /**
     * Set in onCreate. The listeners and onNewIntent depend on these fields.
     */
    public ChatFragment chatFragment = null;
    public String serviceImNumber = null;
    public String userId;

    public static void startKefuChat(Context context, String serviceImNumber, String userId){
        ChatLoginManager.getInstance(context).login(new ChatLoginManager.ChatLoginListener() {
            @Override
            public void onAccountReady(String account) {

            }

            @Override
            public void onLoggedIn() {
                // Only "loveferry_kefu001" gets the first title. Any other number, including the
                // "loveferry_kefu002" sent from ChatActivity, gets the second.
                String title = "loveferry_kefu001".equals(serviceImNumber) ? "约会管家" : "约会导师";
                Intent intent = new Intent(context, KefuChatActivity.class);
                intent.putExtra("extra_service_im_number", serviceImNumber);
                intent.putExtra("extra_title_name", title);
                intent.putExtra("extra_user_id", userId);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Unlike ChatActivity, super.onBackPressed runs after the fragment's handling, so the
        // activity closes on back.
        chatFragment.onBackPressed();
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.hd_activity_chat);
        WindowUtils.setStatusBarColor(this, Color.WHITE);

        Intent intent = getIntent();
        // getExtras is null if the activity is started without extras. startKefuChat always adds
        // three.
        Bundle bundle = intent.getExtras();
        serviceImNumber = bundle.getString("extra_service_im_number");
        userId = bundle.getString("extra_user_id");

        //new chat fragment
        chatFragment = new ChatFragment();
        chatFragment.setArguments(intent.getExtras());
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.container, chatFragment);
        fragmentTransaction.commit();
        // commit is asynchronous, so the fragment may not be attached yet when the session is
        // bound to the service number.
        ChatClient.getInstance().chatManager().bindChat(serviceImNumber);

        chatFragment.setChatFragmentListener(new ChatFragment.EaseChatFragmentListener() {
            @Override
            public void onAvatarClick(String s) {

            }

            @Override
            public boolean onMessageBubbleClick(Message message) {
                return false;
            }

            @Override
            public void onMessageBubbleLongClick(Message message) {

            }

            @Override
            public boolean onExtendMenuItemClick(int itemId, View view) {
                return false;
            }

            @Override
            public CustomChatRowProvider onSetCustomChatRowProvider() {
                return null;
            }

            @Override
            public void onMessageItemClick(Message message, MessageList.ItemAction itemAction) {
                // Only text messages with the SHIP_BUY action react. Members screen opens only if
                // checkVerified returns true, and checkVerified receives this activity's fragment
                // manager.
                if (message.getType() == Message.Type.TXT && itemAction == MessageList.ItemAction.SHIP_BUY){
                    FragmentActivity activity = KefuChatActivity.this;
                    if (GradeUtils.checkVerified(activity, activity.getSupportFragmentManager())) {
                        MemberActivity.start(KefuChatActivity.this, false);
                    }
                }
            }
        });

        // A null or empty user id skips the card entirely, and the chat still works.
        if (!TextUtils.isEmpty(userId)){
            ApiRepository.getInstance(this).getUserById(userId).observe(this, new Observer<UserInfo>() {

                @Override
                public void onChanged(UserInfo userInfo) {
                    if (userInfo == null){
                        return;
                    }

                    PreferenceStore prefs = PreferenceStore.getInstance(KefuChatActivity.this);
                    // UIProvider is a singleton, so each onChanged replaces the grade provider for
                    // the whole process. Every call renders from this userInfo and prefs.
                    UIProvider.getInstance().setCardLevelProvider(new UIProvider.CardLevelProvider() {
                        @Override
                        public void setCardLevel(Context context, TextView textView) {
                            GradeUtils.bindGradeText(textView, userInfo.getVip_status(), userInfo.getVerify(), userInfo.getGender(), userInfo.getVip(), prefs);
                        }
                    });

                    // The avatar stays empty unless storage config exists. Otherwise the domain
                    // and the relative path are joined with no separator added.
                    String headImg = "";
                    if (prefs.getConfigInfo() != null && prefs.getConfigInfo().getUser_storage() != null){
                        headImg = prefs.getConfigInfo().getUser_storage().getValue().getDomain() + userInfo.getHeadimgurl();
                    }
                    AppointmentUser user = new AppointmentUser();
                    AppointmentUser.UserInfo info = new AppointmentUser.UserInfo();
                    info.setId(userInfo.getId());
                    info.setAge(userInfo.getAge());
                    // A birthday of 0 counts as unset and leaves the zodiac field blank. Otherwise
                    // seconds times 1000L gives the milliseconds that DateUtils expects, computed
                    // as a long.
                    if (userInfo.getBirthday() != 0L) {
                        info.setCla(DateUtils.getZodiacOfTime(userInfo.getBirthday() * 1000L));
                    }
                    info.setHeadimgurl(headImg);
                    //设置头像从头像配置中取

                    info.setNickname(userInfo.getNickname());
                    info.setTel(userInfo.getTel());
                    info.setGender(userInfo.getGender());

                    user.setCard_user_info(info);
                    chatFragment.setAppointmentUser(user);
                }
            });
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        // The intent is stored before the comparison, so a restart launches with the new extras.
        // When the number matches, super.onNewIntent runs a second time.
        super.onNewIntent(intent);
        setIntent(intent);

        String newServiceImNumber = intent.getStringExtra("extra_service_im_number");

        if (serviceImNumber.equals(newServiceImNumber)) {
            super.onNewIntent(intent);
        } else {
            finish();
            startActivity(intent);
        }
    }

}
