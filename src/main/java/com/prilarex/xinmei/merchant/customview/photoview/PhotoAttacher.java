/*
 * Gives an ImageView matrix-based zoom and pan. baseMatrix fits the drawable centred in the view,
 * suppMatrix holds the user's zoom and drag, and apply writes base followed by supp into the view
 * as drawMatrix. Touch events feed a pinch detector, a double-tap listener and a manual drag.
 * Layout size changes and update refit the base and reset the zoom, which getScale then reports as
 * 1.
 */
package com.prilarex.xinmei.merchant.customview.photoview;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

/**
 * Makes an ImageView zoomable: pinch and double tap zoom (minimum, medium, maximum scale), a
 * zoomed photo can be dragged, and taps go to the photo or view tap listener.
 */
public class PhotoAttacher implements View.OnTouchListener, View.OnLayoutChangeListener {
    /**
     * Zoom is measured against the fitted size: 1.0 is the fitted picture, 3.0 is three times it.
     */
    private static final float MIN_SCALE = 1.0f;
    private static final float MID_SCALE = 1.75f;
    private static final float MAX_SCALE = 3.0f;

    private final ImageView imageView;
    private final Matrix baseMatrix = new Matrix();
    private final Matrix suppMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private final RectF displayRect = new RectF();
    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleDetector;
    private OnPhotoTapListener photoTapListener;
    private OnViewTapListener viewTapListener;
    private float lastX;
    private float lastY;

    public PhotoAttacher(ImageView imageView) {
        this.imageView = imageView;
        // MATRIX is needed for the image matrix to affect drawing; other scale types ignore it.
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        imageView.setOnTouchListener(this);
        imageView.addOnLayoutChangeListener(this);
        // Single taps, scrolls and flings go to a listener that does nothing. Only the double-tap
        // callbacks are passed on, to a PhotoGestureListener given this attacher.
        gestureDetector = new GestureDetector(imageView.getContext(), new GestureDetector.SimpleOnGestureListener());
        gestureDetector.setOnDoubleTapListener(new PhotoGestureListener(this));
        scaleDetector = new ScaleGestureDetector(imageView.getContext(),
                new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                    @Override
                    public boolean onScale(ScaleGestureDetector detector) {
                        // The pinch target is clamped to 1 to 3 and applied relative to the
                        // current zoom. At 2.5, a factor of 1.5 would reach 3.75, so the target is
                        // 3.0 and the matrix is scaled by 1.2 around the fingers' focus.
                        float target = Math.max(MIN_SCALE, Math.min(MAX_SCALE, getScale() * detector.getScaleFactor()));
                        float factor = target / getScale();
                        suppMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                        apply();
                        return true;
                    }
                });
    }

    public ImageView getImageView() {
        return imageView;
    }

    /**
     * Reads only suppMatrix's x scale. This equals the zoom because every change here uses equal x
     * and y factors or a pure translation.
     */
    public float getScale() {
        float[] values = new float[9];
        suppMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    public float getMinimumScale() {
        return MIN_SCALE;
    }

    public float getMediumScale() {
        return MID_SCALE;
    }

    public float getMaximumScale() {
        return MAX_SCALE;
    }

    public void setScale(float scale, float focalX, float focalY, boolean animate) {
        // Scales relative to the current zoom: going from 1 to 1.75 multiplies by 1.75 around the
        // focal point.
        float factor = scale / getScale();
        suppMatrix.postScale(factor, factor, focalX, focalY);
        apply();
    }

    /**
     * Where the photo is drawn in the view, or null without a drawable.
     */
    public RectF getDisplayRect() {
        Drawable drawable = imageView.getDrawable();
        if (drawable == null) {
            return null;
        }
        // Maps the drawable's intrinsic bounds through the current draw matrix. The same RectF is
        // returned on every call, so a caller that keeps it must copy it.
        displayRect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawMatrix.mapRect(displayRect);
        return displayRect;
    }

    public OnPhotoTapListener getOnPhotoTapListener() {
        return photoTapListener;
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        this.photoTapListener = listener;
    }

    public OnViewTapListener getOnViewTapListener() {
        return viewTapListener;
    }

    public void setOnViewTapListener(OnViewTapListener listener) {
        this.viewTapListener = listener;
    }

    /**
     * Fits the drawable into the view (centred) and resets the zoom.
     */
    public void update() {
        Drawable drawable = imageView.getDrawable();
        int viewWidth = imageView.getWidth();
        int viewHeight = imageView.getHeight();
        baseMatrix.reset();
        // Without a drawable, a laid-out view or a sized drawable, baseMatrix stays the identity.
        // A later size change calls update again through onLayoutChange.
        if (drawable != null && viewWidth > 0 && viewHeight > 0
                && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            baseMatrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                    new RectF(0, 0, viewWidth, viewHeight), Matrix.ScaleToFit.CENTER);
        }
        // Resetting suppMatrix drops any zoom and drag, since the fit underneath may have changed.
        suppMatrix.reset();
        apply();
    }

    private void apply() {
        drawMatrix.set(baseMatrix);
        // postConcat applies suppMatrix after the fit, so zoom focus points and drag offsets are
        // in view coordinates.
        drawMatrix.postConcat(suppMatrix);
        imageView.setImageMatrix(drawMatrix);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Both detectors see every event, including those used for dragging, so the pinch and
        // double-tap state stays in step with the drag.
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                // A zoomed photo keeps the drag; at normal size the pager may take the swipe.
                v.getParent().requestDisallowInterceptTouchEvent(getScale() > MIN_SCALE);
                break;
            case MotionEvent.ACTION_MOVE:
                // Dragging moves by the change since the last event, and only while zoomed and not
                // pinching. The last point is updated either way, so a drag that resumes after a
                // pinch does not jump.
                if (getScale() > MIN_SCALE && !scaleDetector.isInProgress()) {
                    suppMatrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    apply();
                }
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // When one of two fingers lifts, tracking moves to the other: lifting index 0
                // leaves index 1, and any other index leaves index 0. The next move delta then
                // starts from a finger still down.
                int remaining = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(remaining);
                lastY = event.getY(remaining);
                break;
            default:
                break;
        }
        // Consuming every event keeps the rest of the gesture coming to this view.
        return true;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Only a change of width or height refits; a move that keeps the size leaves the zoom
        // alone.
        if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
            update();
        }
    }

    public interface OnPhotoTapListener {
        void onPhotoTap(View view, float x, float y);
    }

    public interface OnViewTapListener {
        void onViewTap(View view, float x, float y);
    }
}
