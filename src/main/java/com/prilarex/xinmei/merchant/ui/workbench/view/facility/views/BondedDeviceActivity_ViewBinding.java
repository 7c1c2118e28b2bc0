/*
 * Finds the required right_text view in the given root, which by default is the window's decor
 * view, and forwards its taps to the activity's onClick through a DebouncingOnClickListener.
 * unbind detaches that listener and drops both references.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.facility.views;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilarex.xinmei.merchant.R;

public final class BondedDeviceActivity_ViewBinding implements Unbinder {
    private BondedDeviceActivity target;

    private View rightTextView;

    public BondedDeviceActivity_ViewBinding(BondedDeviceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BondedDeviceActivity_ViewBinding(final BondedDeviceActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.right_text, "method 'onClick'");
        rightTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // unbind works once; a second call finds target null and throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        rightTextView.setOnClickListener(null);
        rightTextView = null;
    }
}
