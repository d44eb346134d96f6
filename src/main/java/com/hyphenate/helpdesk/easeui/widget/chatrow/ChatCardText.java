/*
 * Renders one chat row as a user card. It parses the message's card extension into
 * AppointmentUser, fills the avatar, nickname, id, age, gender icon and class views, and sends
 * taps on the card to the item click listener. onFindViewById depends on the layout from
 * onInflatView, and onSetUpView ends by updating the send-status views of outgoing messages.
 */
package com.hyphenate.helpdesk.easeui.widget.chatrow;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hyphenate.chat.Message;
import com.hyphenate.helpdesk.R;
import com.hyphenate.helpdesk.easeui.AppointmentUser;
import com.hyphenate.helpdesk.easeui.UIProvider;
import com.hyphenate.helpdesk.easeui.adapter.MessageAdapter;
import com.hyphenate.helpdesk.easeui.widget.EaseImageView;
import com.hyphenate.helpdesk.easeui.widget.MessageList;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import java.util.Map;

import org.json.JSONObject;

public class ChatCardText extends ChatRow {


    public RelativeLayout card_chatcontent;
    public EaseImageView card_user_img;
    public TextView card_user_nickname;
    public TextView card_user_id;
    public TextView card_user_age;
    public TextView card_user_cla;
    public TextView card_user_identity;

    public ChatCardText(Context context, Message message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    public void onInflatView() {
        // Inflates the sent-card layout into this row whatever the message direction is.
        inflater.inflate(R.layout.hd_row_sent_card_message, this);
    }


    @Override
    public void onFindViewById() {
        card_chatcontent = findViewById(R.id.card_chatcontent);

        card_user_img = findViewById(R.id.card_user_img);
        card_user_nickname = findViewById(R.id.card_user_nickname);
        card_user_id = findViewById(R.id.card_user_id);
        card_user_age = findViewById(R.id.card_user_age);
        card_user_cla = findViewById(R.id.card_user_cla);
        card_user_identity = findViewById(R.id.card_user_identity);

    }

    /**
     * Fills the card from the "card" extension of the message.
     */
    @Override
    public void onSetUpView() {

        Map<String, Object> map = message.ext();
        if (map != null) {


            AppointmentUser appointmentUser = null;
            // The card may arrive as a JSON string or as a JSONObject. Any other type, or a
            // missing key, leaves appointmentUser null and skips filling the views.
            Object ext = map.get("card");


            if (ext instanceof String) {
                String s = (String) ext;

                Gson json = new Gson();
                appointmentUser = json.fromJson(s, AppointmentUser.class);

            } else if (ext instanceof JSONObject) {
                JSONObject s = (JSONObject) ext;
                Gson json = new Gson();
                // Converted back to text because Gson parses from a string here.
                appointmentUser = json.fromJson(s.toString(), AppointmentUser.class);
            }




            if (appointmentUser != null&&appointmentUser.getCard_user_info()!=null) {
                Glide.with(this).load(appointmentUser.getCard_user_info().getHeadimgurl()).into(card_user_img);
                card_user_nickname.setText(appointmentUser.getCard_user_info().getNickname());
                // The id is an int, so a card without one shows ID：0.
                card_user_id.setText("ID：" + appointmentUser.getCard_user_info().getId());

                // Appending an empty string makes a null age display as the word null.
                card_user_age.setText(appointmentUser.getCard_user_info().getAge() + "");

                Drawable mipmap = null;

                if (appointmentUser.getCard_user_info().getGender() == 1) {
                    mipmap = getResources().getDrawable(R.mipmap.ic_re_male);

                } else if (appointmentUser.getCard_user_info().getGender() == 2) {
                    mipmap = getResources().getDrawable(R.mipmap.ic_re_female);

                }
                // Passing a null drawable clears the left icon, so a gender other than 1 or 2
                // shows no icon.
                card_user_age.setCompoundDrawablesWithIntrinsicBounds(mipmap, null, null, null);

                card_user_cla.setText(appointmentUser.getCard_user_info().getCla() + "");
                // The level is filled only when a CardLevelProvider has been registered; otherwise
                // card_user_identity keeps its current content.
                if (UIProvider.getInstance().getCardLevelProvider() != null) {


                    UIProvider.getInstance().getCardLevelProvider().setCardLevel(this.context, card_user_identity);
                }

            }


            // Set whenever the extension map exists, even if the card could not be parsed, so a
            // tap still reports USER_CARD.
            card_chatcontent.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onMessageItemClick(message, MessageList.ItemAction.USER_CARD);
                    }
                }
            });
        }

        // Runs for every message, including those whose extension map is null.
        handleTextMessage();
    }


    /**
     * 文本消息
     */
    public void handleTextMessage() {

        final boolean showProgress = UIProvider.getInstance().isShowProgress();
        // Received messages skip all status handling, so their progress and status views are left
        // as they were.
        if (message.direct() == Message.Direct.SEND) {
            //发送消息
            setMessageSendCallback();

            // CREATE and FAIL show the status view and SUCCESS hides both views. INPROGRESS hides
            // the status view and shows progress only when UIProvider allows it.
            switch (message.status()) {
                case CREATE:
                    progressBar.setVisibility(View.GONE);
                    statusView.setVisibility(View.VISIBLE);
                    break;
                case SUCCESS:
                    progressBar.setVisibility(View.GONE);
                    statusView.setVisibility(View.GONE);
                    break;
                case FAIL:
                    progressBar.setVisibility(View.GONE);
                    statusView.setVisibility(View.VISIBLE);
                    break;
                case INPROGRESS:
                    // When progress display is turned off, the progress bar's visibility is left
                    // unchanged rather than hidden.
                    if (showProgress) {
                        progressBar.setVisibility(View.VISIBLE);
                    }
                    statusView.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onUpdateView() {
        // MessageAdapter gets its own refresh; any other adapter falls back to
        // notifyDataSetChanged.
        if (adapter instanceof MessageAdapter) {
            ((MessageAdapter) adapter).refresh();
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Left empty because taps on the card are handled by the listener set in onSetUpView.
     */
    @Override
    public void onBubbleClick() {

    }

}
