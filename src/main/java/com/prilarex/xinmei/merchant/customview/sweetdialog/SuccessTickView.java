/*
 * Draws a two-stroke check mark whose completion depends on a single progress value from 0 to 1.
 * startTickAnim resets progress and runs an Animation; each frame of it writes the interpolated
 * time back into progress and redraws the view.
 */
package com.prilarex.xinmei.merchant.customview.sweetdialog;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * 成功提示里的对勾：startTickAnim 让对勾从左下一笔画到右上。
 */
public class SuccessTickView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Starts at 1, so the tick is drawn complete until an animation runs.
     */
    private float progress = 1f;

    public SuccessTickView(Context context) {
        this(context, null);
    }

    public SuccessTickView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#FF00CD42"));
        paint.setStrokeWidth(6f);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        float startX = w * 0.22f, startY = h * 0.52f;
        float midX = w * 0.42f, midY = h * 0.72f;
        float endX = w * 0.80f, endY = h * 0.30f;
        // The first 40% of progress draws the short left stroke and the remaining 60% draws the
        // long right one. At progress 0.7, first clamps to 1 and second is 0.3 / 0.6 = 0.5, which
        // draws half the long stroke.
        float first = Math.min(progress / 0.4f, 1f);
        canvas.drawLine(startX, startY, startX + (midX - startX) * first, startY + (midY - startY) * first, paint);
        if (progress > 0.4f) {
            float second = (progress - 0.4f) / 0.6f;
            canvas.drawLine(midX, midY, midX + (endX - midX) * second, midY + (endY - midY) * second, paint);
        }
    }

    public void startTickAnim() {
        // Reset and redrawn before the 100ms start offset, so a previously complete tick does not
        // stay on screen while the animation waits.
        progress = 0f;
        invalidate();
        Animation tickAnim = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                progress = interpolatedTime;
                invalidate();
            }
        };
        tickAnim.setDuration(750);
        tickAnim.setStartOffset(100);
        startAnimation(tickAnim);
    }
}
