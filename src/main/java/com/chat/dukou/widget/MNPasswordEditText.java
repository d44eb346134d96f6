/*
 * Turns an EditText into a row of square boxes: the constructor limits input to length digits,
 * hides cursor, background and real text, and prepares three paints. onDraw lays out length
 * squares centred in the padded area, draws each typed character in its box and outlines the next
 * box to fill with the accent paint. Typing, deleting and getText stay those of the EditText.
 */
package com.chat.dukou.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.chat.dukou.R;

/**
 * A code input drawn as a row of boxes, one digit per box (mn_length boxes, 6 by default). It is
 * an EditText underneath: getText() gives the digits typed so far.
 */
public class MNPasswordEditText extends AppCompatEditText {

    /**
     * Number of boxes, and the most characters the length filter lets in; set once in the
     * constructor.
     */
    public int length;
    public final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint activeBoxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF box = new RectF();
    /**
     * gap and corner are 10dp and 4dp turned into pixels through the screen density.
     */
    public final float gap;
    public final float corner;

    public MNPasswordEditText(Context context) {
        this(context, null);
    }

    public MNPasswordEditText(Context context, AttributeSet attrs) {
        // Passing editTextStyle keeps the usual EditText defaults such as focus and keyboard
        // handling.
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public MNPasswordEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MNPasswordEditText);
        length = a.getInt(R.styleable.MNPasswordEditText_mn_length, 6);
        a.recycle();
        float density = context.getResources().getDisplayMetrics().density;
        gap = 10 * density;
        corner = 4 * density;
        // Asks for a numeric keyboard; the length filter then drops characters past length, so
        // text never has more characters than boxes.
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
        setCursorVisible(false);
        // With long-press off there is no text selection menu, and so no paste through it.
        setLongClickable(false);
        setBackground(null);
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setStrokeWidth(density);
        boxPaint.setColor(0xFFDDDDDD);
        activeBoxPaint.setStyle(Paint.Style.STROKE);
        activeBoxPaint.setStrokeWidth(1.5f * density);
        activeBoxPaint.setColor(context.getResources().getColor(R.color.widget_accent));
        textPaint.setColor(0xFF333333);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // scaledDensity makes the digit size follow the user's font size setting.
        textPaint.setTextSize(22 * context.getResources().getDisplayMetrics().scaledDensity);
        // The digits are drawn in the boxes; the EditText's own text stays invisible.
        setTextColor(Color.TRANSPARENT);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        CharSequence text = getText();
        // typed counts filled boxes and is also the index of the active box, so once all length
        // boxes are filled none is highlighted.
        int typed = text == null ? 0 : text.length();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        // The box side is the smaller of the width share and the padded height, keeping boxes
        // square: width 400, gap 30 and 6 boxes give (400 - 150) / 6 = 41.67 unless the height is
        // smaller.
        float size = Math.min((width - gap * (length - 1)) / length,
                getHeight() - getPaddingTop() - getPaddingBottom());
        // Width left over after boxes and gaps is split on both sides, centring the row.
        float left = getPaddingLeft() + (width - size * length - gap * (length - 1)) / 2f;
        // Vertical centring uses the whole view height, not the padded one.
        float top = (getHeight() - size) / 2f;
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        for (int i = 0; i < length; i++) {
            box.set(left, top, left + size, top + size);
            canvas.drawRoundRect(box, corner, corner, i == typed ? activeBoxPaint : boxPaint);
            if (i < typed) {
                // ascent is negative, so shifting the centre by half of ascent plus descent puts
                // the middle of the glyphs on the middle of the box.
                float baseline = box.centerY() - (metrics.ascent + metrics.descent) / 2f;
                canvas.drawText(String.valueOf(text.charAt(i)), box.centerX(), baseline, textPaint);
            }
            left += size + gap;
        }
    }
}
