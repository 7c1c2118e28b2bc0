package com.prilarex.xinmei.merchant.ui.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;



/**
 * How the mine tests touch the screens: a tap as a user makes it (the screens drop a second tap within 450 ms of
 * wall-clock time), a list laid out tall enough that each of its rows has a view, and no WeChat API object.
 */
public final class Taps {

    private Taps() {
    }

    static void tap(View view) throws InterruptedException {
        Thread.sleep(460);
        view.performClick();
    }

    static int rows(RecyclerView list) {
        return list.getAdapter() == null ? 0 : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list;
    }
}
