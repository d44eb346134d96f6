/*
 * Builds its content in code: a centred vertical column with a 24dp icon over an 11sp title, and a
 * red badge pinned to the top centre and pushed right by 18dp. Icons and title come from layout
 * attributes. Selection drives the look, because setSelected and the end of the constructor call
 * updateState, which picks the icon and title colour; setUnReadCount only fills and toggles the
 * badge.
 */
package com.chat.dukou.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chat.dukou.R;

/**
 * One tab of a TabLayout: an icon over a title, with an unread badge at the top right. Selected,
 * it shows tv_icon_selected and the accent colour; otherwise tv_icon and grey.
 */
public class TabView extends FrameLayout {

    public final ImageView iconView;
    public final TextView titleView;
    public final TextView badgeView;
    /**
     * Drawable resource ids; 0 means none was given.
     */
    public int icon;
    public int selectedIcon;

    public TabView(Context context) {
        this(context, null);
    }

    public TabView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TabView);
        icon = a.getResourceId(R.styleable.TabView_tv_icon, 0);
        // Without tv_icon_selected, the normal icon is used in both states.
        selectedIcon = a.getResourceId(R.styleable.TabView_tv_icon_selected, icon);
        // Null when the attribute is absent; setText then shows nothing.
        CharSequence title = a.getText(R.styleable.TabView_tv_text);
        a.recycle();
        float density = context.getResources().getDisplayMetrics().density;

        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER);
        iconView = new ImageView(context);
        int iconSize = (int) (24 * density);
        column.addView(iconView, new LinearLayout.LayoutParams(iconSize, iconSize));
        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        titleView.setText(title);
        column.addView(titleView, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT));
        addView(column, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.CENTER));

        badgeView = new TextView(context);
        badgeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        badgeView.setTextColor(0xFFFFFFFF);
        badgeView.setGravity(Gravity.CENTER);
        int badgeSize = (int) (16 * density);
        badgeView.setMinWidth(badgeSize);
        badgeView.setPadding((int) (4 * density), 0, (int) (4 * density), 0);
        GradientDrawable badgeBg = new GradientDrawable();
        badgeBg.setColor(0xFFFF3B30);
        // Half the 16dp height rounds the ends: one digit at the 16dp minimum width gives a
        // circle, and wider counts stretch it into a pill.
        badgeBg.setCornerRadius(badgeSize / 2f);
        badgeView.setBackground(badgeBg);
        LayoutParams badgeLp = new LayoutParams(LayoutParams.WRAP_CONTENT, badgeSize,
                Gravity.CENTER_HORIZONTAL | Gravity.TOP);
        // Centre-horizontal gravity places the badge at the middle, and the left margin then moves
        // it 18dp right of centre.
        badgeLp.leftMargin = (int) (18 * density);
        badgeLp.topMargin = (int) (2 * density);
        addView(badgeView, badgeLp);
        // Hidden until setUnReadCount gets a positive count.
        badgeView.setVisibility(GONE);
        // Called last, once iconView and titleView exist, so the icon and colour match the current
        // state before any selection change.
        updateState();
    }

    /**
     * Shows the count in the badge (99+ above 99); 0 or less hides it.
     */
    public void setUnReadCount(int count) {
        // 5 shows 5, 120 shows 99+, and 0 or -3 hide the badge.
        if (count <= 0) {
            badgeView.setVisibility(GONE);
        } else {
            badgeView.setText(count > 99 ? "99+" : String.valueOf(count));
            badgeView.setVisibility(VISIBLE);
        }
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    @Override
    public void setSelected(boolean selected) {
        // TabLayout calls this on every child at each selection, so icon and colour always follow
        // it.
        super.setSelected(selected);
        updateState();
    }

    public void updateState() {
        int res = isSelected() ? selectedIcon : icon;
        // A 0 id means no icon was given, so the current image is left as it is.
        if (res != 0) {
            iconView.setImageResource(res);
        }
        titleView.setTextColor(getResources().getColor(isSelected()
                ? R.color.widget_accent : R.color.widget_text_secondary));
    }
}
