/*
 * Draws the picture through a clip path: onDraw builds a circle centred in the view or a rounded
 * rectangle over the whole view, clips the canvas to it, and lets ImageView draw inside. Radius
 * and circle come from layout attributes and can be changed later with the setters, which redraw.
 * Path and rectangle are reused fields, so drawing allocates no new objects.
 */
package com.chat.dukou.util.glide;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.chat.dukou.R;

/**
 * An ImageView that clips its picture to rounded corners (riv_radius) or to a circle
 * (riv_circle).
 */
public class RadiusImageView extends AppCompatImageView {

    public float radius;
    public boolean circle;
    public final Path clipPath = new Path();
    public final RectF bounds = new RectF();

    public RadiusImageView(Context context) {
        this(context, null);
    }

    public RadiusImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RadiusImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RadiusImageView);
        // Read as a dimension, so a dp value in the layout arrives in pixels; the default 0 means
        // no rounding.
        radius = a.getDimension(R.styleable.RadiusImageView_riv_radius, 0);
        circle = a.getBoolean(R.styleable.RadiusImageView_riv_circle, false);
        a.recycle();
    }

    public void setRadius(float radius) {
        this.radius = radius;
        // invalidate makes the next onDraw use the new value.
        invalidate();
    }

    public void setCircle(boolean circle) {
        this.circle = circle;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Neither a circle nor a positive radius means nothing to clip, so the plain draw runs.
        if (!circle && radius <= 0) {
            super.onDraw(canvas);
            return;
        }
        bounds.set(0, 0, getWidth(), getHeight());
        clipPath.reset();
        // circle takes precedence over radius when both are set.
        if (circle) {
            // Uses the shorter side: a 100 by 60 view gets radius 30 at centre 50,30, cropping the
            // longer side at both ends.
            float r = Math.min(getWidth(), getHeight()) / 2f;
            clipPath.addCircle(getWidth() / 2f, getHeight() / 2f, r, Path.Direction.CW);
        } else {
            clipPath.addRoundRect(bounds, radius, radius, Path.Direction.CW);
        }
        // Save and restoreToCount keep the clip from reaching anything drawn on the canvas after
        // this view.
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
