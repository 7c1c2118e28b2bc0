/*
 * A ViewPager whose swipe handling is switched by one flag. With isScroll false, both touch hooks
 * return false, so the pager neither takes gestures from its pages nor drags itself, and pages
 * change only from code. The one-argument setCurrentItem uses the stored smoothScroll flag to
 * decide whether to animate.
 */
package com.prilarex.xinmei.merchant.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager whose swiping can be turned off (setIsScroll); pages then change only through
 * setCurrentItem, with or without the slide animation.
 */
public class ScrollViewPager extends ViewPager {
    private boolean isScroll = true;
    private boolean smoothScroll = true;

    public ScrollViewPager(Context context) {
        super(context);
    }

    public ScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIsScroll(boolean isScroll, boolean smoothScroll) {
        this.isScroll = isScroll;
        this.smoothScroll = smoothScroll;
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item, smoothScroll);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The && short-circuits, so when swiping is off the ViewPager handling is not called at
        // all for this event.
        return isScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return isScroll && super.onTouchEvent(ev);
    }
}
