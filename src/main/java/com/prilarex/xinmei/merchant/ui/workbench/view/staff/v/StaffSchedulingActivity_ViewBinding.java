/*
 * Binds a click handler to a StaffSchedulingActivity. Every click on the source view goes through
 * a DebouncingOnClickListener to target.onClick; when only the activity is given, the source view
 * is the window's decor view. unbind clears the target and the listener and may be called once; a
 * second call throws IllegalStateException.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.staff.v;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

public class StaffSchedulingActivity_ViewBinding implements Unbinder {
  private StaffSchedulingActivity target;

  private View sourceView;

  public StaffSchedulingActivity_ViewBinding(StaffSchedulingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared."); 
    target = null;
    sourceView.setOnClickListener((View.OnClickListener)null);
    sourceView = null;
  }

  public StaffSchedulingActivity_ViewBinding(final StaffSchedulingActivity target, View source) {
    this.target = target;
    sourceView = source;
    source.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }
}
