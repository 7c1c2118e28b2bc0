package com.prilarex.xinmei.merchant.customview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The list of the second-card page. Its rows carry no slide-out menu here (their actions open an
 * OptionPopupWindow), so it lays out and scrolls as a plain RecyclerView.
 */
public class SlideRecyclerView extends RecyclerView {

    public SlideRecyclerView(Context context) {
        super(context);
    }

    public SlideRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
