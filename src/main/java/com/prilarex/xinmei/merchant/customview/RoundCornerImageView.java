/*
 * Image view that clips its drawing to a rounded rectangle, using the larger of its two radius
 * fields.
 */
package com.prilarex.xinmei.merchant.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView drawn with rounded corners. Callers set the radius in pixels through cornerRadius or
 * radius and then invalidate().
 */
public class RoundCornerImageView extends AppCompatImageView {
    public float cornerRadius;
    public float radius;
    private final Path path = new Path();
    private final RectF rect = new RectF();

    public RoundCornerImageView(Context context) {
        super(context);
    }

    public RoundCornerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With both radii at 0 no clip is applied, and it draws as a plain image view.
        float r = Math.max(cornerRadius, radius);
        if (r > 0) {
            path.reset();
            rect.set(0, 0, getWidth(), getHeight());
            path.addRoundRect(rect, r, r, Path.Direction.CW);
            // Path and rect are reused across draws. The clip comes before super.onDraw, so the
            // image is cut, but the background, which is drawn earlier, is not.
            canvas.clipPath(path);
        }
        super.onDraw(canvas);
    }
}
