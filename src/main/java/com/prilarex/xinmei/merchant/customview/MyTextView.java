/*
 * Text view that switches to the default bold typeface when it is built.
 */
package com.prilarex.xinmei.merchant.customview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 价格数字用的粗体文字。
 */
public class MyTextView extends AppCompatTextView {

    public MyTextView(Context context) {
        this(context, null);
    }

    public MyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Set after the parent constructor, so it replaces any typeface or text style read from
        // XML.
        setTypeface(Typeface.DEFAULT_BOLD);
    }
}
