/*
 * Draws the scan overlay around CameraManager.getFramingRect, so nothing is drawn until
 * setCameraManager has been called. Each onDraw paints the mask and the corners, flushes the
 * points queued by addPossibleResultPoint, advances the scan line and schedules the next frame.
 * drawViewfinder and recycleLineDrawable turn that self-repeating redraw on and off.
 */
package com.prilarex.xinmei.merchant.customview.zxing;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.google.zxing.ResultPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * 覆盖在相机预览上的取景框：框外半透明遮罩，四角标记，一条上下移动的扫描线，以及解码时找到的候选点。
 */
public final class ViewfinderView extends View {
    private static final long ANIMATION_DELAY = 20L;
    private static final int MASK_COLOR = 0x60000000;
    private static final int FRAME_COLOR = Color.parseColor("#FF00CD42");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<ResultPoint> possibleResultPoints = new ArrayList<>();
    private CameraManager cameraManager;
    private int lineOffset;
    /**
     * When true, onDraw stops moving the line and stops scheduling redraws.
     */
    private boolean lineRecycled;

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCameraManager(CameraManager cameraManager) {
        this.cameraManager = cameraManager;
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (cameraManager == null) {
            return;
        }
        Rect frame = cameraManager.getFramingRect();
        int width = getWidth();
        int height = getHeight();
        paint.setColor(MASK_COLOR);
        // Four bands cover the area outside the frame: above it, left of it, right of it and below
        // it.
        canvas.drawRect(0, 0, width, frame.top, paint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom + 1, paint);
        canvas.drawRect(frame.right + 1, frame.top, width, frame.bottom + 1, paint);
        canvas.drawRect(0, frame.bottom + 1, width, height, paint);

        paint.setColor(FRAME_COLOR);
        // Corner arms are a tenth of the frame width and 6px thick; a 675px frame gives 67px arms.
        int corner = frame.width() / 10;
        int thick = 6;
        canvas.drawRect(frame.left, frame.top, frame.left + corner, frame.top + thick, paint);
        canvas.drawRect(frame.left, frame.top, frame.left + thick, frame.top + corner, paint);
        canvas.drawRect(frame.right - corner, frame.top, frame.right, frame.top + thick, paint);
        canvas.drawRect(frame.right - thick, frame.top, frame.right, frame.top + corner, paint);
        canvas.drawRect(frame.left, frame.bottom - thick, frame.left + corner, frame.bottom, paint);
        canvas.drawRect(frame.left, frame.bottom - corner, frame.left + thick, frame.bottom, paint);
        canvas.drawRect(frame.right - corner, frame.bottom - thick, frame.right, frame.bottom, paint);
        canvas.drawRect(frame.right - thick, frame.bottom - corner, frame.right, frame.bottom, paint);

        // Locked the same way as addPossibleResultPoint. Clearing after drawing shows each point
        // for one frame, in the frame color still set on the paint.
        synchronized (possibleResultPoints) {
            for (ResultPoint point : possibleResultPoints) {
                canvas.drawCircle(frame.left + point.getX(), frame.top + point.getY(), 6f, paint);
            }
            possibleResultPoints.clear();
        }
        if (!lineRecycled) {
            lineOffset = (lineOffset + 5) % Math.max(frame.height(), 1);
            canvas.drawRect(frame.left + thick, frame.top + lineOffset, frame.right - thick,
                    frame.top + lineOffset + 3, paint);
            // Re-invalidates only the frame area after 20ms, which gives about 50 line steps per
            // second.
            postInvalidateDelayed(ANIMATION_DELAY, frame.left, frame.top, frame.right, frame.bottom);
        }
    }

    /**
     * 重新开始绘制取景框。
     */
    public void drawViewfinder() {
        // Re-enables the line and restarts the redraw loop.
        lineRecycled = false;
        invalidate();
    }

    public void addPossibleResultPoint(ResultPoint point) {
        synchronized (possibleResultPoints) {
            possibleResultPoints.add(point);
        }
    }

    /**
     * 页面销毁时停掉扫描线动画。
     */
    public void recycleLineDrawable() {
        lineRecycled = true;
    }
}
