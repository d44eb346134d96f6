/*
 * Lets this layout be dragged around inside its parent with a finger, and reports a tap through
 * OnClickCallback. onTouchEvent consumes every event. ACTION_DOWN records the start point and
 * caches the parent's size. ACTION_MOVE shifts the view by the raw finger delta, clamped to the
 * parent's bounds. ACTION_UP fires the callback when the finger lifts within 10 px of where it
 * went down.
 */
package com.chat.dukou.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.constraintlayout.widget.ConstraintLayout;

public class DragFloatActionView extends ConstraintLayout
{
    /**
     * Cached on each ACTION_DOWN that has a parent; parentHeight and parentWidth are read during
     * ACTION_MOVE, so they stay 0 until such a down has happened.
     */
    public ViewGroup parentView;
    /**
     * Raw screen position of the previous event, updated after each move so every ACTION_MOVE
     * applies only the step since the last one.
     */
    public int lastX, lastY;
    public int parentHeight;
    public int parentWidth;
    public int downX = 0;
    public int downY = 0;
    public int upX = 0;
    public int upY = 0;
    public OnClickCallback clickCallback;

    public DragFloatActionView(Context context)
    {
        this(context, null);
    }

    public DragFloatActionView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public DragFloatActionView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        int action = event.getAction();
        int x = (int) event.getRawX();
        int y = (int) event.getRawY();
        switch (action & MotionEvent.ACTION_MASK)
        {
            case MotionEvent.ACTION_DOWN:
                ViewParent parent = getParent();
                lastX = x;
                downX = x;
                lastY = y;
                downY = y;
                if (parent != null)
                {
                    // Stops the parent, such as a scrolling container, from taking the gesture
                    // over once dragging starts.
                    parent.requestDisallowInterceptTouchEvent(true);
                    parentView = (ViewGroup) parent;
                    parentHeight = parentView.getHeight();
                    parentWidth = parentView.getWidth();
                }

                break;
            case MotionEvent.ACTION_MOVE:
                // Example: getX() is 50 and the finger moves from raw x 300 to 320, so the view
                // goes to 70 before clamping.
                int dx = x - lastX;
                int dy = y - lastY;
                float translationX = getX() + dx;
                float translationY = getY() + dy;

                // Keeps the left edge at 0 or more and the right edge within parentWidth.
                if (translationX < 0)
                {
                    translationX = 0;
                }
                else if (translationX > (parentWidth-getWidth()))
                {
                    translationX = parentWidth - getWidth();
                }

                // 底部预留距离（dp）
               float bottomReserve=0;
               // The bottom reserve is converted from dp to pixels; with 0, the lowest allowed top
               // is parentHeight minus the view's height.
               bottomReserve = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,bottomReserve,getResources().getDisplayMetrics());

                if(translationY<0){
                    translationY=0;
                }else if( translationY>parentHeight - getHeight()-bottomReserve )
                {
                    translationY=parentHeight - getHeight()-bottomReserve;
                }

                setX(translationX);
                setY(translationY);
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_UP:
                upX = (int) event.getRawX();
                upY = (int) event.getRawY();

                // Only the down and up points are compared, so a drag that returns close to its
                // start also counts as a tap. Example: down at (100,200) and up at (106,195) give
                // 6 and 5; the max of 6 is at most 10, so onClick runs.
                int distanceX = Math.abs(Math.abs(upX) - Math.abs(downX));
                int distanceY = Math.abs(Math.abs(upY) - Math.abs(downY));

                // 移动距离很小时视为点击
                if (Math.max(distanceX, distanceY) <= 10 && clickCallback != null)
                {
                    clickCallback.onClick();
                }
                break;
        }

        // Returning true without calling super keeps this view receiving the rest of the gesture,
        // and View's own touch-driven click handling never runs.
        return true;
    }

    /**
     * Overloads rather than overrides View.setOnClickListener and takes this class's callback
     * type; passing null turns tap reporting off.
     */
    public void setOnClickListener(OnClickCallback clickCallback)
    {
        this.clickCallback = clickCallback;
    }

    public interface OnClickCallback
    {
        void onClick();
    }
}
