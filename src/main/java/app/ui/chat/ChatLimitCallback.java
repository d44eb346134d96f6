/*
 * Handles the server reply to a chat-quota check. An error only shows its message as a toast. On
 * success, a positive remaining message count is stored in ChatActivity's static counter; a zero
 * or negative count opens the upgrade tip dialog instead.
 */
package app.ui.chat;

import android.content.Context;

import com.chat.dukou.data.BaseResponse;
import com.chat.dukou.data.UserVipAuthInfo;
import com.chat.dukou.ui.message.ChatActivity;
import com.chat.dukou.util.GradeUtils;

import app.api.client.ResponseCallback;
import app.util.ToastUtils;

/**
 * 聊天限制回调
 *
 */
public class ChatLimitCallback extends ResponseCallback<BaseResponse<UserVipAuthInfo>> {
    private final ChatActivity activity;

    public ChatLimitCallback(ChatActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onError(String code, String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void onSuccess(BaseResponse<UserVipAuthInfo> base, String msg) {
        // A null response or null data does nothing: the count is not updated and no dialog is
        // shown.
        if (base != null) {
            UserVipAuthInfo data = base.getData();
            if (data != null) {
                if (data.getMessage_number() > 0) {
                    //有剩余条数，则更新剩余条数
                    ChatActivity.setMessageCount(data.getMessage_number());
                } else {
                    //提示升级
                    GradeUtils.showTipDialog(activity, activity.getSupportFragmentManager(), "您的私信条数已用尽", "请升级会员等级继续畅聊");
                }
            }
        }
    }
}
