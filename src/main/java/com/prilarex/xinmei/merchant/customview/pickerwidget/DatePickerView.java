/*
 * Draws a vertical text wheel: the selected item is centred, and the others are stacked above and
 * below it, shrinking and fading with distance from the middle. Dragging changes scrollOffset, and
 * once that passes half an item spacing the selection shifts by one. The shift works by moving
 * selectedIndex, or in loop mode by rotating the item list so the centre index stays put. On
 * release, a Timer posts a message every 10 ms to a Handler that steps the offset back to zero and
 * then reports the centred text to the listener. All sizes come from the measured height, so
 * nothing is drawn before onMeasure.
 */
package com.prilarex.xinmei.merchant.customview.pickerwidget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.prilarex.xinmei.merchant.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class DatePickerView extends View {

    private ScrollTask scrollTask;
    private Timer timer;
    private OnSelectListener listener;
    private Context context;

    private Paint centerPaint;
    private Paint otherPaint;

    /**
     * Holds the list passed to setData itself, not a copy, so loop-mode rotation reorders the
     * caller's list.
     */
    private List<String> items;

    /**
     * 绘制的中心位置
     */
    private int selectedIndex;
    private int viewWidth;
    private int viewHeight;

    private boolean isLoop = true;

    /**
     * Defaults only; onMeasure replaces both from the view height.
     */
    private float maxTextSize = 70;
    private float minTextSize = 35;
    /**
     * Alpha bounds for the paints, on the 0 to 255 scale.
     */
    private float maxAlpha = 255;
    private float minAlpha = 120;

    /**
     * 控件高度与最大字体的比例
     */
    private float itemSizeRatio = 7.8f;
    /**
     * 当前滑动偏移量
     */
    private float scrollOffset = 0;

    /**
     * 是否已完成测量
     */
    private boolean measured = false;
    private boolean canScroll = true;
    /**
     * 松手后每10ms将scrollOffset向0回退10，回到中心后通知选中项
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        // Runs on the looper of the thread that built the view, so offset changes and invalidate
        // happen there and not on the Timer thread.
        @Override
        public void handleMessage(Message msg) {
            if (Math.abs(scrollOffset) < 10) {
                scrollOffset = 0;
                // Reports only while a task still exists, so a stray tick after cancellation does
                // not notify twice.
                if (scrollTask != null) {
                    scrollTask.cancel();
                    scrollTask = null;
                    notifySelected();
                }
            } else {
                // Moves 10 px toward zero and keeps the sign; for example, 35 becomes 25, then 15,
                // then 5, which snaps to 0 on the next tick.
                scrollOffset -= scrollOffset / Math.abs(scrollOffset) * 10;
            }
            invalidate();
        }
    };
    private float lastTouchY;

    public DatePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    /**
     * A new touch stops any running settle so the drag continues from the current offset.
     */
    private void onActionDown(MotionEvent event) {
        if (scrollTask != null){
            scrollTask.cancel();
            scrollTask = null;
        }
        lastTouchY = event.getY();
    }

    /**
     * Nothing to settle when already centred; otherwise any earlier task is replaced so only one
     * task drives the handler.
     */
    private void startAutoScroll() {
        if (Math.abs(scrollOffset) < 0.0001) {
            scrollOffset = 0;
            return;
        }
        if (scrollTask != null){
            scrollTask.cancel();
            scrollTask = null;
        }
        scrollTask = new ScrollTask(handler);
        timer.schedule(scrollTask, 0, 10);
    }

    /**
     * Draws the centred item shifted by scrollOffset, then every item above and below it; items
     * beyond a quarter of the height get scale 0 and use the minimum size and alpha.
     */
    private void drawItems(Canvas canvas) {
        // 中间字体的y位置
        float textOffsetY = viewHeight / 4.0f;
        // 中间的放的最大
        float scale = computeScale(textOffsetY, scrollOffset);
        centerPaint.setTextSize((maxTextSize - minTextSize) * scale + minTextSize);
        centerPaint.setAlpha((int) ((maxAlpha - minAlpha) * scale + minAlpha));
        float x = (float) (viewWidth / 2.0);
        float y = (float) (viewHeight / 2.0 + scrollOffset);
        Paint.FontMetricsInt fmi = centerPaint.getFontMetricsInt();
        // fmi.top is negative, so (bottom + top) / 2 is the glyph centre relative to the baseline;
        // subtracting it puts the text's middle on y.
        float baseline = (float) (y - (fmi.bottom / 2.0 + fmi.top / 2.0));
        if (items.size() > 0){
            canvas.drawText(items.get(selectedIndex), x, baseline, centerPaint);
            // 绘制上方景象
            for (int i = 1; selectedIndex - i >= 0; i++) {
                drawItem(canvas, i, -1);
            }
            // 绘制下方景象
            for (int i = 1; selectedIndex + i < items.size(); i++) {
                drawItem(canvas, i, 1);
            }
        }
    }

    private void drawItem(Canvas canvas, int rawOffset, int sign) {
        // Items are 2.8 × minTextSize apart. With minTextSize 20, the second item above sits 112
        // px from centre before the drag, and sign makes the drag move items on both sides the
        // same way on screen.
        float currentOffset = minTextSize * 2.8f * rawOffset + sign * scrollOffset;
        // Example: with height 400 the reference is 100, so a distance of 50 gives scale 1 − 0.25
        // = 0.75.
        float scale = computeScale(viewHeight / 4.0f, currentOffset);
        otherPaint.setTextSize((maxTextSize - minTextSize) * scale + minTextSize);
        otherPaint.setAlpha((int) ((maxAlpha - minAlpha) * scale + minAlpha));
        float y = (float) (viewHeight / 2.0 + sign * currentOffset);
        // 字体基线不是按照中心点居中而是按照笔画居中
        Paint.FontMetricsInt fmi = otherPaint.getFontMetricsInt();
        float baseline = (float) (y - (fmi.bottom / 2.0 + fmi.top / 2.0));
        canvas.drawText(this.items.get(this.selectedIndex + sign * rawOffset), (float) (viewWidth / 2.0), baseline, otherPaint);
    }

    private void init() {
        this.timer = new Timer();
        this.items = new ArrayList<>();
        centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        centerPaint.setStyle(Paint.Style.FILL);
        centerPaint.setTextAlign(Paint.Align.CENTER);
        centerPaint.setColor(ContextCompat.getColor(context,R.color.color_313131));

        this.otherPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        otherPaint.setStyle(Paint.Style.FILL);
        otherPaint.setTextAlign(Paint.Align.CENTER);
        otherPaint.setColor(ContextCompat.getColor(context,R.color.color_929292));
    }

    /**
     * Rotation only happens in loop mode; otherwise these do nothing and the touch handler moves
     * selectedIndex instead.
     */
    private void moveFirstToEnd() {
        if (isLoop && !items.isEmpty()){
            String first = items.get(0);
            items.remove(0);
            items.add(first);
        }
    }

    private void moveLastToStart() {
        if (isLoop && !items.isEmpty()){
            String tail = items.get(items.size() - 1);
            items.remove(items.size() - 1);
            items.add(0, tail);
        }
    }

    /**
     * 计算缩放比例
     */
    private float computeScale(float a, float b) {
        // Parabolic falloff clamped at 0: b equal to a gives 0, and anything farther stays 0.
        float scale = (float) (1 - Math.pow(b / a, 2));
        if (scale < 0.0f) {
            scale = 0.0f;
        }
        return scale;
    }

    private void notifySelected() {
        if (listener != null && !items.isEmpty()) {
            listener.onSelect(items.get(selectedIndex));
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // When scrolling is off, returning false drops the whole gesture before onTouchEvent sees
        // it.
        return canScroll && super.dispatchTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Skipped until onMeasure has set the size and text sizes.
        if (measured) {
            drawItems(canvas);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Recreates the timer after a detach, so a reattached view can settle again.
        if (timer == null) {
            timer = new Timer();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling stops the timer thread and any scheduled task once the view leaves the
        // window.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        this.viewHeight = getMeasuredHeight();
        this.viewWidth = getMeasuredWidth();
        // 根据高度动态调整字体大小
        maxTextSize = viewHeight / itemSizeRatio;
        minTextSize = maxTextSize / 2.2f;
        measured = true;  // 表明已经测量完成，可以开始绘制
        invalidate();
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                onActionDown(event);
                break;
            case MotionEvent.ACTION_MOVE:
                // Adds the finger movement since the last event; dragging down makes the offset
                // positive.
                scrollOffset += (event.getY() - lastTouchY);
                // Past half a spacing, the item above becomes centred; subtracting a full spacing
                // keeps the drawing continuous, e.g. with spacing 56 an offset of 30 becomes −26.
                if (scrollOffset > this.minTextSize * 2.8f / 2.0f){  // 向下滚动
                    // A non-looping wheel stops at its first item; the offset still follows the
                    // finger and settles back on release.
                    if (!isLoop && selectedIndex == 0){
                        lastTouchY = event.getY();
                        invalidate();
                        break;
                    }
                    if (!isLoop){
                        selectedIndex--;
                    }
                    moveLastToStart();
                    scrollOffset -= (this.minTextSize * 2.8f);
                } else if (scrollOffset < this.minTextSize * -2.8f / 2.0f){  // 向上滚动
                    // Like the downward branch, this check applies only when not looping. A one-item
                    // list (index 0 of 1) never shifts then.
                    if (!isLoop && selectedIndex == items.size() - 1){
                        lastTouchY = event.getY();
                        invalidate();
                        break;
                    }
                    if (!isLoop){
                        selectedIndex++;
                    }
                    moveFirstToEnd();
                    scrollOffset += (this.minTextSize * 2.8f);
                }
                lastTouchY = event.getY();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                // 开始自滚动
                startAutoScroll();
                break;
            default:
                break;
        }
        // Always consumes the event so this view receives the rest of the gesture.
        return true;
    }


    /************************************公开方法********************************************/


    private class ScrollTask extends TimerTask {
        Handler handler;

        ScrollTask(Handler handler) {
            this.handler = handler;
        }

        @Override
        public void run() {
            // Runs on the Timer thread and only posts an empty message, so the offset is changed
            // on the handler's thread.
            handler.sendMessage(handler.obtainMessage());
        }
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    /**
     * Sets a provisional centre at a quarter of the size, e.g. 2 for 8 items; it neither resets
     * scrollOffset nor notifies, and the shown callers follow it with setSelected.
     */
    public void setData(List<String> datas) {
        this.items = datas;
        selectedIndex = items.size() / 4;
        invalidate();
    }

    public void setIsLoop(boolean isLoop){
        this.isLoop = isLoop;
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Never notifies the listener. In loop mode it rotates so the chosen item ends at size/2; for
     * example, with 5 items and selected 4 the distance is −2, two items move to the end, and
     * selectedIndex becomes 2 on the same text.
     */
    public void setSelected(int selected) {
        selectedIndex = selected;
        if (isLoop){
            int distance = items.size() / 2 - selectedIndex;
            if (distance < 0){
                for (int i = 0; i < -distance; i++) {
                    moveFirstToEnd();
                    selectedIndex--;
                }
            } else if (distance > 0) {
                for (int i = 0; i < distance; i++) {
                    moveLastToStart();
                    selectedIndex++;
                }
            }
        }
        invalidate();
    }

    /**
     * Takes effect at the next measure, since only onMeasure reads the ratio.
     */
    public void setSize(float ratio) {
        itemSizeRatio = ratio;
    }

    /**
     * Centres on the first item whose text equals selected; if none matches, nothing changes.
     */
    public void setSelected(String selected) {
        for (int i=0;i<items.size();i++){
            if (items.get(i).equals(selected)){
                setSelected(i);
                break;
            }
        }
    }

    /**
     * Package-private, so only classes in this package can implement it.
     */
    interface OnSelectListener {
        void onSelect(String text);
    }
}
