/*
 * Double-tap zoom cycling and single-tap dispatch for a photo view, with all scale state and
 * listeners kept in the shared PhotoAttacher. A double tap steps the scale from minimum to medium
 * to maximum and back to minimum around the tap point. A single tap reports position fractions
 * when it lands inside the displayed photo, and otherwise reports view coordinates.
 */
package com.prilarex.xinmei.merchant.customview.photoview;

import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;

class PhotoGestureListener implements GestureDetector.OnDoubleTapListener {

    private PhotoAttacher attacher;

    public PhotoGestureListener(PhotoAttacher attacher) {
        setPhotoViewAttacher(attacher);
    }

    @Override
    public boolean onDoubleTap(MotionEvent ev) {
        if (null == attacher) {
            return false;
        }
        // With min 1, medium 1.75 and max 3: scale 1 becomes 1.75, scale 2 becomes 3, and scale 3
        // or more returns to 1. An index exception is swallowed, and the tap is still reported as
        // consumed.
        try {
            float scale = attacher.getScale();
            float x = ev.getX();
            float y = ev.getY();
            if (scale < attacher.getMediumScale()) {
                attacher.setScale(attacher.getMediumScale(), x, y, true);
            } else if (scale >= attacher.getMediumScale()
                    && scale < attacher.getMaximumScale()) {
                attacher.setScale(attacher.getMaximumScale(), x, y, true);
            } else {
                attacher.setScale(attacher.getMinimumScale(), x, y, true);
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            //忽略
        }
        return true;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent ev) {
        if (null == attacher) {
            return false;
        }
        ImageView imageView = attacher.getImageView();
        if (null != attacher.getOnPhotoTapListener()) {
            final RectF displayRect = attacher.getDisplayRect();
            if (null != displayRect) {
                final float x = ev.getX(), y = ev.getY();
                // Check to see if the user tapped on the photo
                if (displayRect.contains(x, y)) {
                    // Position as a fraction of the displayed image: with left 100 and width 400,
                    // a tap at x 300 gives 0.5.
                    float xResult = (x - displayRect.left)
                            / displayRect.width();
                    float yResult = (y - displayRect.top)
                            / displayRect.height();
                    attacher.getOnPhotoTapListener().onPhotoTap(imageView,
                            xResult, yResult);
                    return true;
                }
            }
        }
        // Reached when there is no photo listener, no display rect, or a tap outside the photo;
        // the result is false even after the view tap is reported.
        if (null != attacher.getOnViewTapListener()) {
            attacher.getOnViewTapListener().onViewTap(imageView, ev.getX(), ev.getY());
        }
        return false;
    }

    public void setPhotoViewAttacher(PhotoAttacher attacher) {
        this.attacher = attacher;
    }
}
