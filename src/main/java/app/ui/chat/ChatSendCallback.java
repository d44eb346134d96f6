/*
 * Passes the network result of sending a chat message to the chat provider's callback. Only a
 * success lowers ChatActivity's shared remaining-message count, so a failed send leaves the quota
 * as it was. The activity given to the constructor is not kept.
 */
package app.ui.chat;

import android.content.Context;

import com.chat.dukou.data.BaseResponse;
import com.chat.dukou.ui.message.ChatActivity;
import com.hyphenate.easeui.ChatProvider;

import app.api.client.ResponseCallback;

/**
 * 聊天消息发送回调（注：网络层面，聊天信息是否发送成功的回调）
 *
 */
public class ChatSendCallback extends ResponseCallback<BaseResponse> {
    private final ChatProvider.ChatMsgCallback callback;

    public ChatSendCallback(ChatActivity activity, Context context, ChatProvider.ChatMsgCallback callback) {
        super(context);
        this.callback = callback;
    }

    @Override
    public void onError(String code, String msg) {
        //发送失败
        callback.onFail(msg);
    }

    @Override
    public void onSuccess(BaseResponse data, String msg) {
        //减少消息条数
        ChatActivity.decrementMessageCount();
        //发送成功
        callback.onSuccess();
    }
}
