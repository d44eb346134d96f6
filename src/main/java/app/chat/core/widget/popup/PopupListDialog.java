/*
 * Builds a dropdown menu as a PopupWindow whose content is one vertical LinearLayout. setItems
 * inflates one row per item into that layout and wires each row's click. showAt measures the
 * filled layout and places the window under an anchor. The listener is read only when a row is
 * tapped, so it can be set before or after setItems. setItems must run before showAt, or the menu
 * is empty.
 */
package app.chat.core.widget.popup;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chat.dukou.R;
import com.chat.dukou.data.PopupBean;

import java.util.ArrayList;
import java.util.List;

/**
 * A small menu that drops down below an anchor view: one row per PopupBean (its icon, if any, and
 * its title). A tap on a row closes the menu and reports the row's position and item.
 */
public class PopupListDialog extends PopupWindow {

    public interface OnItemClickListener {
        void onItemClick(int position, PopupBean item);
    }

    public final Activity activity;
    public final LinearLayout listLayout;
    public List<PopupBean> items = new ArrayList<>();
    public OnItemClickListener onItemClickListener;

    public PopupListDialog(Activity activity) {
        super(activity);
        this.activity = activity;
        listLayout = new LinearLayout(activity);
        listLayout.setOrientation(LinearLayout.VERTICAL);
        listLayout.setBackgroundResource(R.drawable.widget_dialog_bg);
        setContentView(listLayout);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Fully transparent, so only listLayout's own background is visible while the window still
        // has a background drawable.
        setBackgroundDrawable(new ColorDrawable(0));
        setFocusable(true);
        setOutsideTouchable(true);
    }

    public void setItems(List<PopupBean> items) {
        // A null list becomes empty. The given list is kept, not copied, and the rows built here
        // do not follow later changes to it.
        this.items = items != null ? items : new ArrayList<>();
        listLayout.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(activity);
        for (int i = 0; i < this.items.size(); i++) {
            PopupBean item = this.items.get(i);
            View row = inflater.inflate(R.layout.item_popup_list, listLayout, false);
            ImageView iconView = row.findViewById(R.id.popup_icon);
            TextView textView = row.findViewById(R.id.popup_text);
            // An icon id of 0 means no icon, and the image view is set to GONE so it takes no
            // space.
            if (item.getIcon() != 0) {
                iconView.setImageResource(item.getIcon());
            } else {
                iconView.setVisibility(View.GONE);
            }
            textView.setText(TextUtils.isEmpty(item.getTitle()) ? "" : item.getTitle());
            // The loop index is not effectively final, so each row's lambda captures its own copy.
            final int position = i;
            row.setOnClickListener(v -> {
                // The window closes before the listener runs.
                dismiss();
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position, item);
                }
            });
            listLayout.addView(row);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * Shows the menu below the anchor, its right edge on the anchor's right edge.
     */
    public void showAt(View anchor) {
        listLayout.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // Measuring is needed because the window has not been laid out yet. Example: an anchor 100
        // px wide and a menu 300 px wide give an x offset of 100 - 300 = -200, so the right edges
        // meet.
        showAsDropDown(anchor, anchor.getWidth() - listLayout.getMeasuredWidth(), 0);
    }
}
