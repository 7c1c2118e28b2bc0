/*
 * A two-state switch drawn on a plain View: a pill-shaped track in COLOR_ON when opened and
 * COLOR_OFF otherwise, with a white knob at the right or left end. The opened flag is the only
 * state. Every change goes through setOpened, which redraws, and taps reach it through
 * performClick.
 */
package com.prilarex.xinmei.merchant.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 开关按钮。点击时若设置了 OnStateChangedListener，只通知监听者（toggleToOn / toggleToOff），
 * 由监听者调用 toggleSwitch 改变状态；没有监听者时自己切换。setOpened / toggleSwitch 不通知监听者。
 * 页面另设的 OnClickListener 在切换之后调用，读到的是新状态；setTouchable(false) 时点击全不响应。
 */
public class SwitchButton extends View {
    private static final int COLOR_ON = Color.parseColor("#FF00CD42");
    private static final int COLOR_OFF = Color.parseColor("#FFD8D8D8");

    private boolean opened;
    private boolean touchable = true;
    private OnStateChangedListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A plain View handles taps only when it is clickable, so without this performClick would
        // never run when no OnClickListener is set.
        setClickable(true);
    }

    @Override
    public boolean performClick() {
        // Returning before super.performClick also means any OnClickListener set on the view is
        // not called.
        if (!touchable) {
            return false;
        }
        onTap();
        return super.performClick();
    }

    private void onTap() {
        if (listener == null) {
            toggleSwitch(!opened);
        } else if (opened) {
            listener.toggleToOff(this);
        } else {
            listener.toggleToOn(this);
        }
    }

    public boolean isOpened() {
        return opened;
    }

    public void setOpened(boolean opened) {
        this.opened = opened;
        invalidate();
    }

    public void toggleSwitch(boolean open) {
        setOpened(open);
    }

    public void setTouchable(boolean touchable) {
        this.touchable = touchable;
    }

    public void setOnStateChangedListener(OnStateChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // Asks for 50 x 28 dp unless the parent's measure spec says otherwise; at density 2 that
        // is 100 x 56 px.
        setMeasuredDimension(resolveSize((int) (50 * density), widthMeasureSpec),
                resolveSize((int) (28 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight();
        float w = getWidth();
        paint.setColor(opened ? COLOR_ON : COLOR_OFF);
        rect.set(0, 0, w, h);
        canvas.drawRoundRect(rect, h / 2, h / 2, paint);
        paint.setColor(Color.WHITE);
        // The knob sits 2 px inside the track. With h = 56 the track corners have radius 28, the
        // knob radius is 26, and its centre is at x = 28 when off or x = w - 28 when on.
        float r = h / 2 - 2;
        canvas.drawCircle(opened ? w - h / 2 : h / 2, h / 2, r, paint);
    }

    public interface OnStateChangedListener {
        void toggleToOn(SwitchButton view);

        void toggleToOff(SwitchButton view);
    }
}
