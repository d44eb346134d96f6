/*
 * Two-thumb range picker: values map linearly onto a track inset by the thumb radius, onDraw
 * paints the track, the selected span and both thumbs, and onTouchEvent turns a touch into a value
 * and moves the thumb chosen on ACTION_DOWN. Every change, from touch, reset or setRange, goes
 * through setRange, which clamps both values and calls the listener. When rsb_min is not above
 * rsb_max, minValue <= small <= big <= maxValue holds after each setRange.
 */
package com.chat.dukou.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.chat.dukou.R;

/**
 * A bar with two thumbs that select a whole-number range between rsb_min and rsb_max (18 and 50
 * unless the layout says otherwise). Dragging moves the thumb nearest the touch; the small value
 * never passes the big one. The listener hears every change.
 */
public class RangeSeekBar extends View {

    public interface OnRangeChangedListener {
        /**
         * Gets the clamped values after every setRange, including reset and each drag step that
         * changes a value.
         */
        void onRangeChanged(int small, int big);
    }

    /**
     * Bounds come from layout attributes and are not changed after construction.
     */
    public int minValue;
    public int maxValue;
    public int small;
    public int big;
    /**
     * 0 while no thumb is dragged, 1 for the small thumb and 2 for the big one.
     */
    public int dragging;
    /**
     * May be null; setRange checks before calling it.
     */
    public OnRangeChangedListener onRangeChangedListener;

    public final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint rangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint thumbBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 11dp in pixels; it also insets both track ends so a thumb at either end stays inside the
     * view.
     */
    public final float thumbRadius;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RangeSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RangeSeekBar);
        minValue = a.getInt(R.styleable.RangeSeekBar_rsb_min, 18);
        maxValue = a.getInt(R.styleable.RangeSeekBar_rsb_max, 50);
        a.recycle();
        float density = context.getResources().getDisplayMetrics().density;
        thumbRadius = 11 * density;
        trackPaint.setColor(0xFFE5E5E5);
        trackPaint.setStrokeWidth(3 * density);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        rangePaint.setColor(context.getResources().getColor(R.color.widget_accent));
        rangePaint.setStrokeWidth(3 * density);
        rangePaint.setStrokeCap(Paint.Cap.ROUND);
        thumbPaint.setColor(0xFFFFFFFF);
        thumbBorderPaint.setColor(0xFFDDDDDD);
        thumbBorderPaint.setStyle(Paint.Style.STROKE);
        thumbBorderPaint.setStrokeWidth(density);
        // The thumbs start at both ends without calling the listener, since none can be set yet.
        small = minValue;
        big = maxValue;
    }

    public int getSmall() {
        return small;
    }

    public int getBig() {
        return big;
    }

    /**
     * The top of the range, the largest value the big thumb can take.
     */
    public int getBigValue() {
        return maxValue;
    }

    /**
     * The bottom of the range, the smallest value the small thumb can take.
     */
    public int getSmallValue() {
        return minValue;
    }

    /**
     * Puts the thumbs back at both ends.
     */
    public void reset() {
        // Goes through setRange, so the listener hears the reset too.
        setRange(minValue, maxValue);
    }

    public void setRange(int small, int big) {
        // small is clamped into minValue..maxValue first and big into small..maxValue, so big
        // never ends below small: with 18..50, setRange(60, 20) gives 50 and 50, and setRange(10,
        // 30) gives 18 and 30.
        this.small = Math.max(minValue, Math.min(small, maxValue));
        this.big = Math.max(this.small, Math.min(big, maxValue));
        // Redraws and notifies even when neither value changed.
        invalidate();
        if (onRangeChangedListener != null) {
            onRangeChangedListener.onRangeChanged(this.small, this.big);
        }
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.onRangeChangedListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Wants the thumb diameter plus vertical padding plus 2 pixels; resolveSize lets an exact
        // or at-most height from the parent win, and width takes what the parent offers.
        int height = resolveSize((int) (thumbRadius * 2 + getPaddingTop() + getPaddingBottom() + 2),
                heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    /**
     * The track starts and ends one thumb radius inside the padding, so an end thumb is fully
     * drawn.
     */
    public float trackStart() {
        return getPaddingLeft() + thumbRadius;
    }

    public float trackEnd() {
        return getWidth() - getPaddingRight() - thumbRadius;
    }

    public float valueToX(int value) {
        // Equal bounds would divide by zero; every value then sits at the track start.
        if (maxValue == minValue) {
            return trackStart();
        }
        // Linear map: with 18..50 on a track from 30 to 350, value 34 lands at 30 + 320 * 16 / 32
        // = 190.
        return trackStart() + (trackEnd() - trackStart()) * (value - minValue) / (maxValue - minValue);
    }

    public int xToValue(float x) {
        float length = trackEnd() - trackStart();
        // A track with no length, such as before layout when the width is 0, maps every touch to
        // minValue.
        if (length <= 0) {
            return minValue;
        }
        // Touches past either end are clamped, and rounding snaps to the nearest whole value: x =
        // 200 on the track above gives ratio 170 / 320 and 18 + round(17.0) = 35.
        float ratio = Math.max(0f, Math.min(1f, (x - trackStart()) / length));
        return minValue + Math.round(ratio * (maxValue - minValue));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Middle line of the padded area, shared by the track and the thumbs.
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        canvas.drawLine(trackStart(), cy, trackEnd(), cy, trackPaint);
        float smallX = valueToX(small);
        float bigX = valueToX(big);
        // The accent span is drawn over the grey track, and the thumbs over both.
        canvas.drawLine(smallX, cy, bigX, cy, rangePaint);
        for (float x : new float[]{smallX, bigX}) {
            // Fill first, then border, so the border stays visible.
            canvas.drawCircle(x, cy, thumbRadius, thumbPaint);
            canvas.drawCircle(x, cy, thumbRadius, thumbBorderPaint);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled bar takes no touches, so they go to the views behind it.
        if (!isEnabled()) {
            return false;
        }
        // Converted once and used by whichever action follows.
        int value = xToValue(event.getX());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float toSmall = Math.abs(event.getX() - valueToX(small));
                float toBig = Math.abs(event.getX() - valueToX(big));
                // Both thumbs at the top: the small one is the one that can still move.
                if (toSmall < toBig || (toSmall == toBig && big == maxValue)) {
                    dragging = 1;
                } else {
                    // Other ties, with big below maxValue, land here, so two thumbs stacked at the
                    // bottom give the big one, which can still move up.
                    dragging = 2;
                }
                // Keeps a scrolling parent from taking the drag until ACTION_UP or ACTION_CANCEL
                // hands it back.
                getParent().requestDisallowInterceptTouchEvent(true);
                // The chosen thumb jumps to the touch at once, not only on the first move.
                moveThumb(value);
                return true;
            case MotionEvent.ACTION_MOVE:
                moveThumb(value);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Clearing dragging makes moveThumb do nothing until the next ACTION_DOWN.
                dragging = 0;
                getParent().requestDisallowInterceptTouchEvent(false);
                return true;
        }
        // Other actions, such as a second pointer going down, fall back to View's default
        // handling.
        return super.onTouchEvent(event);
    }

    public void moveThumb(int value) {
        // Each thumb is held on its own side: with small 20 and big 30, dragging the small thumb
        // to 40 sets it to 30, so the thumbs can meet but never cross. An unchanged value is
        // skipped, so the listener does not hear repeats during a drag.
        if (dragging == 1 && value != small) {
            setRange(Math.min(value, big), big);
        } else if (dragging == 2 && value != big) {
            setRange(small, Math.max(value, small));
        }
    }
}
