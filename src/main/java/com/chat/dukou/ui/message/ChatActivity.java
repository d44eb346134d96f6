/*
 * Opens a one-to-one chat that hosts EaseChatFragment and limits sending by a message quota held
 * in the static messageCount. checkMessageQuotaAndStart fetches the VIP record, stores
 * message_number and calls startChat. loginAndStartChat then logs in, fills in the current user's
 * fields on the bean and launches with the "userChatBean" and "userId" extras. onCreate passes
 * those extras to the fragment and puts a send hook on the ChatProvider singleton that checks
 * messageCount before each send. A CodeHolder event with code 1 re-requests the VIP record.
 */
package com.chat.dukou.ui.message;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.chat.dukou.App;
import com.chat.dukou.data.BaseResponse;
import com.chat.dukou.data.UserInfo;
import com.chat.dukou.data.UserVipAuthInfo;
import com.chat.dukou.ui.recommend.RecommendDetActivity;
import com.chat.dukou.ui.recommend.SpeedDatingActivity;
import com.chat.dukou.util.GradeUtils;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.ChatProvider;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.UserToChatBean;
import com.hyphenate.easeui.ui.EaseBaseActivity;
import com.hyphenate.easeui.ui.EaseChatFragment;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;
import com.hyphenate.exceptions.HyphenateException;

import app.main.common.view.window.WindowUtils;

import app.api.client.ApiClient;
import app.api.client.ResponseCallback;
import app.event.LiveDataBus;
import f.h.a.sticky.model.CodeHolder;
import app.ui.chat.ChatSendCallback;
import app.ui.chat.ChatLimitCallback;
import app.util.ChatLoginManager;
import app.util.StatusBarUtils;
import app.util.ToastUtils;
import app.prefs.PreferenceStore;

import org.json.JSONException;
import org.json.JSONObject;

public class ChatActivity extends EaseBaseActivity {

    public EaseChatFragment chatFragment;
    /**
     * Remaining private-message quota, shared by every instance in the process. Only
     * setMessageCount and decrementMessageCount change it.
     */
    public static int messageCount;
    public String userId;
    public ImageView avatarView;
    public UserToChatBean chatBean;

    public static int setMessageCount(int i){
        ChatActivity.messageCount = i;
        return i;
    }

    /**
     * Post-decrement returns the value from before the change: a count of 3 returns 3 and leaves
     * 2.
     */
    public static int decrementMessageCount(){
        return messageCount--;
    }

    public static void startChat(Context context, UserToChatBean chatBean, String userId){
        loginAndStartChat(context, chatBean, userId);
    }

    /**
     * The activity starts only from onLoggedIn, so a failed login never opens the chat. The bean
     * passed in is changed in place before it is sent as an extra.
     */
    public static void loginAndStartChat(Context context, UserToChatBean chatBean, String userId){
        ChatLoginManager.getInstance(context).login(new ChatLoginManager.ChatLoginListener() {
            @Override
            public void onAccountReady(String account) {

            }

            @Override
            public void onLoggedIn() {
                UserInfo userInfo = PreferenceStore.getInstance(App.getAppInstance()).getUserInfo();
                chatBean.setMy_nickname(userInfo.getNickname());
                chatBean.setMy_user_avatar(userInfo.getHeadimgurl());
                // Appending "" turns the numeric id into the String the bean expects.
                chatBean.setMy_user_id(userInfo.getId() + "");

                Intent intent = new Intent(context, ChatActivity.class);
                intent.putExtra("userChatBean", chatBean);
                intent.putExtra("userId", userId);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Only the fragment handles back here, and super.onBackPressed is not called, so leaving
        // the screen depends on the fragment.
        chatFragment.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(com.chat.dukou.R.layout.easeui_activity_chat);
        WindowUtils.setStatusBarColor(this, Color.WHITE);

        StatusBarUtils.setStatusBarDarkMode(this);

        // The observer uses this activity as lifecycle owner, so it stops when the activity is
        // destroyed.
        observeVipStatus();

        // Both extras are always added by loginAndStartChat. getExtras() would be null if the
        // activity were started without any extras.
        userId = getIntent().getExtras().getString("userId");
        chatBean = (UserToChatBean) getIntent().getExtras().getSerializable("userChatBean");

        chatFragment = new EaseChatFragment();
        // The fragment gets the same bundle, so it sees userChatBean and userId as well.
        chatFragment.setArguments(getIntent().getExtras());
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.container, chatFragment);
        fragmentTransaction.commit();

        avatarView = findViewById(com.chat.dukou.R.id.img_my_avatar);
        avatarView.setOnClickListener((view) -> {
            if (chatBean == null) {
                return;
            }
            // Top-grade users go to SpeedDatingActivity with mode 1 for the other user. Everyone
            // else is sent to the "loveferry_kefu002" service chat, which KefuChatActivity titles
            // as its second service name.
            if (GradeUtils.isUserTopGrade(this)){
                SpeedDatingActivity.start(this, 1, chatBean.getOther_user_id());
            } else {
                KefuChatActivity.startKefuChat(this, "loveferry_kefu002", chatBean.getOther_user_id());
            }
        });

        // Replaces the process-wide provider, and the lambda captures this activity. Each send
        // with messageCount above 0 asks the server to decrement the quota, and ChatSendCallback
        // receives messageSendCallBack. Otherwise a quota dialog appears and messageSendCallBack
        // is not handed on. messageCount itself is not lowered here.
        ChatProvider.getInstance().setChatMsgProvider((messageSendCallBack) -> {
            if (messageCount > 0) {
                ApiClient.getInstance(App.getAppInstance())
                        .getApiService()
                        .decMessageNumber()
                        .enqueue(new ChatSendCallback(this, App.getAppInstance(), messageSendCallBack));
            } else {
                GradeUtils.showTipDialog(this, getSupportFragmentManager(), "您的私信条数已用尽", "请升级会员等级继续畅聊");
            }
        });

        chatFragment.setChatFragmentHelper(new EaseChatFragment.EaseChatFragmentHelper() {
            @Override
            public void onSetMessageAttributes(EMMessage message) {
                // Attached to every outgoing message as the push extension. If a put throws, the
                // message still gets the object with whatever keys were added before.
                JSONObject extObject = new JSONObject();
                try {
                    extObject.put("em_huawei_push_badge_class", "com.chat.dukou.ui.splash.SplashActivity");
                    extObject.put("em_push_name", "渡口Love");
                    extObject.put("em_push_content", "您有一条新消息");
                    extObject.put("em_push_channel_id", "hyphenate_chatuidemo_notification");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                message.setAttribute("em_apns_ext", extObject);
            }

            @Override
            public void onEnterToChatDetails() {

            }

            @Override
            public void onAvatarClick(EMMessage emMessage) {
                // Only received messages open a profile, using the sender's my_user_id attribute.
                // Integer.valueOf needs it to be numeric, and only HyphenateException is caught.
                if (emMessage.direct() == EMMessage.Direct.RECEIVE) {
                    try {
                        String userId = emMessage.getStringAttribute("my_user_id");
                        if (!TextUtils.isEmpty(userId)) {
                            RecommendDetActivity.start(ChatActivity.this, Integer.valueOf(userId));
                        }
                    } catch (HyphenateException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onAvatarClick(String username) {

            }

            @Override
            public void onAvatarLongClick(String username) {

            }

            @Override
            public boolean onMessageBubbleClick(EMMessage message) {
                return false;
            }

            @Override
            public void onMessageBubbleLongClick(EMMessage message) {

            }

            @Override
            public boolean onExtendMenuItemClick(int itemId, View view) {
                return false;
            }

            @Override
            public EaseCustomChatRowProvider onSetCustomChatRowProvider() {
                return null;
            }
        });
    }

    public final void observeVipStatus(){
        LiveDataBus.getInstance().obtainLiveData(CodeHolder.TAG, CodeHolder.class).observe(this, (codeHolder) -> {
            // Code 1 triggers a fresh VIP quota request, handled by ChatLimitCallback. Other codes
            // are ignored.
            if (codeHolder.getCode() == 1){
                ApiClient.getInstance(this).getApiService().getUserVipAuth().enqueue(new ChatLimitCallback(this, this));
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        String newUserId = intent.getStringExtra("userId");

        // For the same partner, normal handling keeps the open chat. For another partner, the
        // activity finishes and restarts with the new intent, so onCreate reads the new extras and
        // builds a new fragment.
        if (userId.equals(newUserId)) {
            super.onNewIntent(intent);
        } else {
            finish();
            startActivity(intent);
        }
    }

    /**
     * Entry point that gates the chat on the server quota. A failed request only shows a toast.
     */
    public static void checkMessageQuotaAndStart(Context context, FragmentManager fm, UserToChatBean bean, String userId){
        ApiClient.getInstance(context).getApiService().getUserVipAuth().enqueue(new ResponseCallback<BaseResponse<UserVipAuthInfo>>(context) {
            @Override
            public void onError(String code, String message) {
                ToastUtils.show(message);
            }

            @Override
            public void onSuccess(BaseResponse<UserVipAuthInfo> response, String message) {
                // A null response or null data does nothing, with no toast and no navigation. With
                // message_number 5, the count becomes 5 before login and launch. With 0 or less,
                // only the upgrade dialog appears.
                if (response != null && response.getData() != null){
                    if (response.getData().getMessage_number() > 0){
                        ChatActivity.setMessageCount(response.getData().getMessage_number());
                        startChat(context, bean, userId);
                    } else {
                        GradeUtils.showTipDialog(context, fm, "您的私信条数已用尽", "请升级会员等级继续畅聊");
                    }
                }
            }
        });
    }
}
