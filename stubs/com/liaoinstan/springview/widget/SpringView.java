/*
 * Stand-in for SpringView (com.liaoinstan.springview, not served): a pull-to-refresh container of one list.
 * Pulling down past a threshold while the list is at its top calls onRefresh; pulling up while it is at its end
 * calls onLoadmore; onFinishFreshAndLoad ends the pull; setEnable turns pulling on and off.
 */
package com.liaoinstan.springview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The first child moves by half the finger's travel while dragged. On release past 60dp, busy is
 * set and onRefresh runs for a downward pull, onLoadmore for an upward one, and no pull starts
 * until onFinishFreshAndLoad clears busy. A drag is taken only after 8 pixels toward an edge the
 * child cannot scroll past, and nothing is pulled while disabled or without a listener.
 */
public class SpringView extends FrameLayout {

    public interface OnFreshListener {
        void onRefresh();

        void onLoadmore();
    }

    private OnFreshListener listener;
    private boolean enable = true;
    private boolean busy;
    private float downY;
    private final float threshold;

    public SpringView(Context context) {
        this(context, null);
    }

    public SpringView(Context context, AttributeSet attrs) {
        super(context, attrs);
        threshold = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, getResources().getDisplayMetrics());
    }

    public void setListener(OnFreshListener listener) {
        this.listener = listener;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void onFinishFreshAndLoad() {
        busy = false;
        setTranslationChildren(0);
    }

    private View content() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    private boolean pullingDown(float dy) {
        return dy > 0 && content() != null && !content().canScrollVertically(-1);
    }

    private boolean pullingUp(float dy) {
        return dy < 0 && content() != null && !content().canScrollVertically(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!enable || busy || listener == null) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            return false;
        }
        float dy = ev.getY() - downY;
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(dy) > 8 && (pullingDown(dy) || pullingUp(dy));
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!enable || busy || listener == null) {
            return super.onTouchEvent(ev);
        }
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                setTranslationChildren(dy / 2);
                return true;
            case MotionEvent.ACTION_UP:
                setTranslationChildren(0);
                if (Math.abs(dy) >= threshold) {
                    busy = true;
                    if (dy > 0) {
                        listener.onRefresh();
                    } else {
                        listener.onLoadmore();
                    }
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                setTranslationChildren(0);
                return true;
            default:
                return true;
        }
    }

    private void setTranslationChildren(float y) {
        if (content() != null) {
            content().setTranslationY(y);
        }
    }
}
