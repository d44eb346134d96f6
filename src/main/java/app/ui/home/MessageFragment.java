package app.ui.home;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chat.dukou.App;
import com.chat.dukou.R;
import com.chat.dukou.data.BaseResponse;
import com.chat.dukou.data.MessageInfo;
import com.chat.dukou.data.MsgNumInfo;
import com.chat.dukou.ui.home.adapter.MessageAdapter;
import com.chat.dukou.ui.home.viewmodel.MessageViewModel;
import com.chat.dukou.ui.message.AppointmentNotifyActivity;
import com.chat.dukou.ui.message.ChatActivity;
import com.chat.dukou.ui.message.KefuChatActivity;
import com.chat.dukou.ui.message.SystemNotifyActivity;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.Conversation;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.Message;
import com.hyphenate.easeui.UserToChatBean;
import com.hyphenate.easeui.utils.EaseSmileUtils;

import app.databinding.ListenerHolder;
import app.api.client.ApiClient;
import app.api.client.ResponseCallback;
import app.ui.base.BaseFragment;
import app.databinding2.MessageListBaseBinding;
import app.util.DateFormatUtils;
import app.util.DebugLog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 消息页面
 */
public class MessageFragment extends BaseFragment<MessageListBaseBinding, MessageViewModel> {
    public MessageAdapter adapter;
    public TextView systemBadge;
    public TextView appointmentBadge;
    public UnreadCountListener unreadListener;

    public int unreadCount = 0;

    // 未读消息监听
    public interface UnreadCountListener {
        void onUnreadCountChanged(int mUnreadMsgCount);
    }

    public static MessageFragment newInstance() {
        Bundle args = new Bundle();
        MessageFragment fragment = new MessageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_message;
    }

    @Override
    public void setupView(View view, Bundle savedInstanceState) {
        initRecyclerView();
        initTitleBar();
        scheduleRefresh();
    }

    @Override
    public Class<MessageViewModel> getViewModelClass() {
        return MessageViewModel.class;
    }

    public final List<MessageInfo> buildMessageList() {
        unreadCount = 0;
        List<MessageInfo> messageList = new ArrayList<>();
        List<MessageInfo> chatConversationList = new ArrayList<>();

        Hashtable<String, Conversation> conversations = ChatClient.getInstance().chatManager().getAllConversations();

        if (conversations.get("loveferry_kefu001") != null && conversations.get("loveferry_kefu001").latestMessage() != null) {
            Conversation kefuConversation1 = conversations.get("loveferry_kefu001");
            Message message = kefuConversation1.latestMessage();

            MessageInfo info = new MessageInfo();
            info.setItemType(1);
            info.setName(parseAgentInfo(message.ext())[0].equals("") ? "" : parseAgentInfo(message.ext())[0]);
            info.setAvatar(parseAgentInfo(message.ext())[1]);
            info.setContent(getConversationPreview(message));
            info.setTime(DateFormatUtils.format(message.messageTime(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())));
            info.setUnReadCount(kefuConversation1.unreadMessagesCount());
            unreadCount += kefuConversation1.unreadMessagesCount();
            messageList.add(info);
        }

        if (conversations.get("loveferry_kefu002") != null && conversations.get("loveferry_kefu002").latestMessage() != null) {
            Conversation kefuConversation2 = conversations.get("loveferry_kefu002");
            Message message = kefuConversation2.latestMessage();

            MessageInfo info = new MessageInfo();
            info.setItemType(2);
            info.setName(parseAgentInfo(message.ext())[0].equals("") ? "" : parseAgentInfo(message.ext())[0]);
            info.setAvatar(parseAgentInfo(message.ext())[1]);
            info.setContent(getConversationPreview(message));
            info.setTime(DateFormatUtils.format(message.messageTime(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())));
            info.setUnReadCount(kefuConversation2.unreadMessagesCount());
            unreadCount += kefuConversation2.unreadMessagesCount();
            messageList.add(info);
        }

        Map<String, EMConversation> emConversations = EMClient.getInstance().chatManager().getAllConversations();
        for (String userId : emConversations.keySet()) {
            if (userId.equals("loveferry_kefu001") || userId.equals("loveferry_kefu002")) {
                continue;
            }

            EMConversation conversation = emConversations.get(userId);
            if (conversation == null || conversation.getLastMessage() == null) {
                continue;
            }

            EMMessage message = conversation.getLastMessage();
            UserToChatBean userToChatBean = UserToChatBean.getInstance(message);

            message.ext();
            MessageInfo info = new MessageInfo();
            info.setItemType(3);

            if (message.direct() == EMMessage.Direct.SEND){
                info.setName(userToChatBean.getOther_nickname());
                info.setAvatar(userToChatBean.getOther_user_avatar());
            }
            else {
                info.setName(userToChatBean.getMy_nickname());
                info.setAvatar(userToChatBean.getMy_user_avatar());
            }

            info.setContent(getEMMessagePreview(message));
            info.setTime(DateFormatUtils.format(message.getMsgTime(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())));
            info.setUnReadCount(conversation.getUnreadMsgCount());
            info.setLastMessage(message);
            info.setRole(userToChatBean.getRole());
            unreadCount += conversation.getUnreadMsgCount();

            chatConversationList.add(info);
        }

        if (chatConversationList.size() > 0) {
            messageList.addAll(chatConversationList);
        }

        return messageList;
    }

    // 刷新角标
    public final void updateUnreadBadges() {
        viewModel.getMsgNum().observe(this, data -> {
            // Each answer counts again from the chat's unread messages, so answers never add up.
            buildMessageList();
            if(data != null) {
                int systemMeg = data.getSystem();
                unreadCount += systemMeg;
                if (systemMeg > 0) {
                    systemBadge.setVisibility(View.VISIBLE);
                    if(systemMeg > 99) {
                        systemBadge.setText("99+");
                    }else{
                        systemBadge.setText(systemMeg + "");
                    }
                } else {
                    systemBadge.setVisibility(View.GONE);
                }

                int appointMeg = data.getAppointment();
                unreadCount += appointMeg;
                if (appointMeg > 0) {
                    appointmentBadge.setVisibility(View.VISIBLE);
                    if(appointMeg > 99) {
                        appointmentBadge.setText("99+");
                    }else{
                        appointmentBadge.setText(appointMeg + "");
                    }

                } else {
                    appointmentBadge.setVisibility(View.GONE);
                }
            }
            // The tab gets the total once the server's counts are added.
            if (unreadListener != null) {
                unreadListener.onUnreadCountChanged(unreadCount);
            }
        });
        DebugLog.logInfo("unReadMsgCount" + unreadCount);
    }

    public final void scheduleRefresh() {
        ListenerHolder.getInstance().setListener(() -> {
            new Handler(Looper.getMainLooper()).post(() -> {
                refreshMessages();
            });
        });
    }

    public final View createHeaderView() {
        View headerView = LayoutInflater.from(getContext()).inflate(R.layout.message_list_header, null);

        systemBadge = headerView.findViewById(R.id.tabstrip_tv_system);
        appointmentBadge = headerView.findViewById(R.id.tabstrip_tv_appointment);

        View systemNotify = headerView.findViewById(R.id.fl_system_notify);
        View appointmentNotify = headerView.findViewById(R.id.fl_appointment_notify);
        systemNotify.setOnClickListener(view -> SystemNotifyActivity.start(getContext()));
        appointmentNotify.setOnClickListener(view -> AppointmentNotifyActivity.startActivity(getContext()));

        return headerView;
    }

    public final void initRecyclerView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new MessageAdapter();
        adapter.addHeaderView(createHeaderView());
        binding.recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener((baseAdapter, view, position) -> {
            MessageInfo messageInfo = adapter.getItem(position);

            switch (messageInfo.getItemType()){
                case 1:
                    KefuChatActivity.startKefuChat(getContext(), "loveferry_kefu001", null);
                    break;
                case 2:
                    KefuChatActivity.startKefuChat(getContext(), "loveferry_kefu002", null);
                    break;
                case 3:
                    EMMessage message = messageInfo.getLastMessage();
                    if (message != null) {

                        UserToChatBean userToChatBean = UserToChatBean.getInstance(message);

                        if (message.direct() == EMMessage.Direct.SEND){
                            ChatActivity.checkMessageQuotaAndStart(getContext(), getChildFragmentManager(), new UserToChatBean(userToChatBean.getOther_nickname(), userToChatBean.getOther_user_avatar(), userToChatBean.getOther_user_id(),userToChatBean.getRole()), message.getUserName());
                        }else{
                            ChatActivity.checkMessageQuotaAndStart(getContext(), getChildFragmentManager(), new UserToChatBean(userToChatBean.getMy_nickname(), userToChatBean.getMy_user_avatar(), userToChatBean.getMy_user_id(),userToChatBean.getRole()), message.getUserName());
                        }

                    }
                    break;
            }
        });

        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            refreshLayout.finishRefresh(1000);
            refreshMessages();
            updateUnreadBadges();
        });
    }

    public final void initTitleBar() {
        showTitle("");
    }

    public void refreshMessages() {
        List<MessageInfo> messageList = buildMessageList();
        adapter.setNewInstance(messageList);
        updateUnreadBadges();
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshMessages();
    }

    @Override
    public boolean hasTitleBar() {
        return true;
    }

    /**
     * 设置未读数监听
     */
    public void setUnreadListener(UnreadCountListener listener) {
        this.unreadListener = listener;
        fetchUnreadCount(listener);
    }

    /**
     * 解析客服信息
     */
    public final String[] parseAgentInfo(Map<String, Object> ext) {
        // [userNickname, avatar]
        if (ext != null && ext.get("weichat") != null) {
            try {
                Object weichatObj = ext.get("weichat");
                if (weichatObj instanceof String) {
                    String weiChatStr = (String) weichatObj;
                    JSONObject weiChat = new JSONObject(weiChatStr);
                    JSONObject agent = weiChat.getJSONObject("agent");
                    return new String[]{agent.getString("userNickname"), agent.getString("avatar")};
                }
                else if (weichatObj instanceof JSONObject) {
                    JSONObject weiChat = (JSONObject) weichatObj;
                    JSONObject agent = weiChat.getJSONObject("agent");
                    return new String[]{agent.getString("userNickname"), agent.getString("avatar")};
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return new String[]{"", ""};
    }

    /**
     * 客服会话消息预览
     */
    public final CharSequence getConversationPreview(Message message){
        CharSequence preview = null;
        if (message.getType() == Message.Type.TXT) {
            if (message.ext().get("card") != null) {
                preview = "";
            } else {
                EMTextMessageBody txtBody = (EMTextMessageBody) message.body();
                preview = EaseSmileUtils.getSmiledText(getContext(), txtBody.getMessage());
                if("".equals(preview.toString())){
                    preview = "";
                }
            }
        } else if(message.getType() == Message.Type.IMAGE) {
            preview = "";
        } else if(message.getType() == Message.Type.VOICE) {
            preview = "";
        }
        return preview;
    }

    public final CharSequence getEMMessagePreview(EMMessage message) {
        CharSequence preview = null;
        if (message.getType() == EMMessage.Type.TXT) {
            EMTextMessageBody txtBody = (EMTextMessageBody) message.getBody();
            preview = EaseSmileUtils.getSmiledText(getContext(), txtBody.getMessage());
        } else if (message.getType() == EMMessage.Type.IMAGE) {
            preview = "";
        } else if (message.getType() == EMMessage.Type.VOICE) {
            preview = "";
        }
        return preview;
    }

    public final void fetchUnreadCount(UnreadCountListener listener) {
        buildMessageList();

        ApiClient.getInstance(App.getAppInstance()).getApiService().getMessageTotal().enqueue(new ResponseCallback<BaseResponse<MsgNumInfo>>(App.getAppInstance()) {
            @Override
            public void onSuccess(BaseResponse<MsgNumInfo> data, String message) {
                if (data != null) {
                    MsgNumInfo info = data.getData();
                    if (info != null) {
                        buildMessageList();
                        int systemMeg = info.getSystem();
                        unreadCount += systemMeg;

                        int appointMeg = info.getAppointment();
                        unreadCount += appointMeg;

                        if (listener != null) {
                            listener.onUnreadCountChanged(unreadCount);
                        }
                    }
                }
            }

            @Override
            public void onError(String code, String errMsg) {
                if (listener != null) {
                    listener.onUnreadCountChanged(unreadCount);
                }
            }
        });
    }

}
