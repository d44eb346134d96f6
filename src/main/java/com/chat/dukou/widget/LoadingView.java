/*
 * Draws a full-screen loading indicator: a semi-transparent dark rounded square with eight white
 * dots on a circle around its centre. createAnimators builds two endless 1000 ms animators per
 * dot, which pulse its radius and alpha. Their listeners write into dotRadii and dotAlphas and
 * call invalidate, so onDraw reads the latest values. restartAnimation is the entry point that
 * ends, rebuilds and starts them. Staggered start delays make the pulse travel around the ring.
 */
package com.chat.dukou.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.chat.dukou.R;

import app.util.DensityUtil;

import java.util.ArrayList;

public class LoadingView extends View
{
    /**
     * Set from the has_offset attribute; when true, onDraw raises the drawing centre by offsetPx
     * (48 dp).
     */
    public boolean hasOffset = false;
    public int offsetPx;

    public int dotCount = 8;
    // 默认小球的大小
    public float[] dotRadii = new float[]{3, 3, 3, 3, 3, 3, 3, 3};
    public int[] dotAlphas = new int[]{255, 255, 255, 255, 255, 255, 255, 255};
    // 小球的最大半径
    public float maxDotRadius;
    // 小球的最小半径
    public float minDotRadius;
    // 中心到小球运行轨迹的距离
    public int orbitRadius;
    /**
     * Holds two animators per dot, radius then alpha, in the order createAnimators adds them.
     */
    public ArrayList<ValueAnimator> animators = new ArrayList<>();

    public Paint bgPaint = new Paint();
    public Paint dotPaint = new Paint();
    public int bgHalfSize;
    public float cornerRadius;

    public Context context;

    public LoadingView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        this.context = context;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LoadingView);
        this.hasOffset = a.getBoolean(R.styleable.LoadingView_has_offset, false);
        a.recycle();

        offsetPx = DensityUtil.dp2px(context, 48.0f);
        maxDotRadius = DensityUtil.dpToPxF(context, 4.0f);
        minDotRadius = DensityUtil.dpToPxF(context, 2.0f);
        orbitRadius = DensityUtil.dp2px(context, 20.0f);
        bgHalfSize = DensityUtil.dp2px(context, 45.0f);
        cornerRadius = DensityUtil.dpToPxF(context, 6.0f);

        bgPaint.setStyle(Paint.Style.FILL);
        bgPaint.setAntiAlias(true);
        bgPaint.setDither(true);

        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setAntiAlias(true);
        dotPaint.setDither(true);
    }

    /**
     * Ends each animator, which jumps it to its final value. The list itself is kept, so
     * restartAnimation clears it afterwards.
     */
    public void endAnimators()
    {
        for (int i = 0; i < animators.size(); i++)
        {
            animators.get(i).end();
        }
    }

    @Override
    public void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);

        float cx = getWidth() / 2.0f;
        // With hasOffset the square and ring sit offsetPx above the view's centre instead of on
        // it.
        float cy = hasOffset ? (getHeight() / 2.0f - offsetPx) : getHeight() / 2.0f;

        // bg draw
        RectF frame = new RectF(cx - bgHalfSize, cy - bgHalfSize, cx + bgHalfSize, cy + bgHalfSize);
        bgPaint.setColor(Color.parseColor("#80000000"));
        canvas.drawRoundRect(frame, cornerRadius, cornerRadius, bgPaint);

        // dot paint
        dotPaint.setColor(Color.parseColor("#ffffff"));
        // 画每个小球
        for (int i = 0; i < dotCount; ++i)
        {
            // The multiply by 2 and divide by 360 cancel out, giving 180 minus i times 45 degrees
            // in radians. Example: i=0 gives π, so sin is 0 and cos is -1, placing the dot
            // straight above the centre. i=2 gives π/2, which places it to the right, so the dots
            // run clockwise from the top.
            int degrees = (180 - i * 360 / dotCount) * 2;
            double radians = degrees * Math.PI / 360;
            float x = (float) (cx + orbitRadius * Math.sin(radians));
            float y = (float) (cy + orbitRadius * Math.cos(radians));

            float dotRadius = dotRadii[i];

            dotPaint.setAlpha(dotAlphas[i]);
            canvas.drawCircle(x, y, dotRadius, dotPaint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // Ignores the parent's measure specs and always takes the full screen size, so the overlay
        // covers everything regardless of layout params.
        setMeasuredDimension(DensityUtil.getScreenWidth(context), DensityUtil.getScreenHeight(context));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        // 请求父容器不拦截触摸事件
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.onTouchEvent(event);
    }

    /**
     * Only builds and stores the animators without starting them. Calling it again without
     * clearing the list adds a second set.
     */
    public final void createAnimators()
    {
        // Start offsets in ms, one per dot. Only the first dotCount entries are read, so dotCount
        // above 9 would index past the end. The delay applies only before the first cycle, so the
        // repeats stay staggered.
        int[] delays = new int[]{
                0, 120, 240, 360, 480, 600, 720, 780, 840
        };

        for (int i = 0; i < dotCount; i++)
        {
            final int dotIndex = i;
            // 每个小球的变化系数
            ValueAnimator scaleAnim = ValueAnimator.ofFloat(maxDotRadius, minDotRadius, maxDotRadius);
            scaleAnim.setDuration(1000);
            scaleAnim.setRepeatCount(ValueAnimator.INFINITE);
            scaleAnim.setStartDelay(delays[i]);
            scaleAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener()
            {

                @Override
                public void onAnimationUpdate(ValueAnimator animation)
                {
                    float scale = (Float) animation.getAnimatedValue();
                    dotRadii[dotIndex] = scale;
                    invalidate();
                }
            });
            // Alpha dips from full to 77, about 30%, and back, in step with the radius.
            ValueAnimator alphaAnim = ValueAnimator.ofInt(255, 77, 255);
            alphaAnim.setDuration(1000);
            alphaAnim.setRepeatCount(ValueAnimator.INFINITE);
            alphaAnim.setStartDelay(delays[i]);
            alphaAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener()
            {

                @Override
                public void onAnimationUpdate(ValueAnimator animation)
                {
                    int alpha = (Integer) animation.getAnimatedValue();
                    dotAlphas[dotIndex] = alpha;
                    invalidate();
                }
            });
            animators.add(scaleAnim);
            animators.add(alphaAnim);
        }
    }

    public void restartAnimation()
    {
        // Ending and clearing first prevents a second set of animators from writing to the same
        // dot arrays.
        endAnimators();
        animators.clear();
        createAnimators();
        for (int i = 0; i < animators.size(); i++)
        {
            animators.get(i).start();
        }
    }
}
