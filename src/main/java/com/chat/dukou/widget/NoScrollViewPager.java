/*
 * Wraps ViewPager so swiping can be switched off while pages can still be changed from code. While
 * scrollDisabled is true, both touch hooks return false, so the pager neither intercepts nor
 * handles drags and events pass to its children or its parent.
 */
package com.chat.dukou.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class NoScrollViewPager extends ViewPager
{
    /**
     * Starts as true, so swiping stays off until setNoScroll(false) is called.
     */
    public boolean scrollDisabled = true;

    public NoScrollViewPager(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev)
    {
        if (scrollDisabled)
        {
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        if (scrollDisabled)
        {
            return false;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void scrollTo(int x, int y)
    {
        super.scrollTo(x, y);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll)
    {
        super.setCurrentItem(item, smoothScroll);
    }

    public void setNoScroll(boolean noScroll)
    {
        this.scrollDisabled = noScroll;
    }

    @Override
    public void setCurrentItem(int item)
    {
        // The one-argument form always jumps without animation; use the two-argument form with
        // true for a smooth scroll.
        super.setCurrentItem(item, false);
    }

    public NoScrollViewPager(Context context)
    {
        super(context);
    }

}
