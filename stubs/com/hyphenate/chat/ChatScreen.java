// Part of the chat UI kit stand-ins (not an SDK class): the screen both chat fragments show, a
// title, the message list and an input bar whose send button hands on the typed text. Views carry
// the tags <prefix>_title, <prefix>_message_list, <prefix>_input and <prefix>_send.
package com.hyphenate.chat;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hyphenate.easeui.R;

import java.util.function.Consumer;

public final class ChatScreen {

    public final LinearLayout root;
    public final EditText input;

    public ChatScreen(Context context, String tagPrefix, CharSequence title, View messages, Consumer<String> send) {
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);

        TextView titleView = new TextView(context);
        titleView.setTag(tagPrefix + "_title");
        titleView.setGravity(Gravity.CENTER);
        titleView.setPadding(0, 24, 0, 24);
        titleView.setText(title);
        root.addView(titleView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        messages.setTag(tagPrefix + "_message_list");
        root.addView(messages, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));

        LinearLayout inputBar = new LinearLayout(context);
        inputBar.setOrientation(LinearLayout.HORIZONTAL);
        input = new EditText(context);
        input.setTag(tagPrefix + "_input");
        inputBar.addView(input, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        Button sendButton = new Button(context);
        sendButton.setTag(tagPrefix + "_send");
        sendButton.setText(R.string.chat_send);
        sendButton.setOnClickListener(v -> {
            String content = input.getText().toString();
            if (!TextUtils.isEmpty(content)) {
                send.accept(content);
            }
        });
        inputBar.addView(sendButton, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        root.addView(inputBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    public static void hideKeyboard(EditText input) {
        if (input != null) {
            InputMethodManager imm = (InputMethodManager) input.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
        }
    }
}
