/*
 * Wraps the two_text_pager layout. bind finds five views by id in order inside a labeled block,
 * wrapping the included header_tab_bar as TabToolbarBinding. The constructor keeps four of them
 * with the root. A missing id leaves the block and becomes a NullPointerException naming it.
 */
package com.prilarex.xinmei.merchant.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.prilarex.xinmei.merchant.R;

public final class TextPagerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TabToolbarBinding headerBinding;

  /**
   * Holds the view with id titleText.
   */
  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final TextView resetButton;

  @NonNull
  public final ViewPager viewPager;

  /**
   * resetButton is the view with id textView2. title_tip_layout must exist for bind to succeed
   * but is not kept.
   */
  private TextPagerBinding(@NonNull RelativeLayout rootView,
      @NonNull TabToolbarBinding headerBinding, @NonNull LinearLayout titleTipLayout,
      @NonNull TextView resetButton, @NonNull TextView confirmButton,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.headerBinding = headerBinding;
    this.confirmButton = confirmButton;
    this.resetButton = resetButton;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null without attaching returns a detached tree that the caller must add itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using false lets a non-null parent supply layout parameters; parent must be non-null if
    // attachToParent is true, or addView below throws.
    View root = inflater.inflate(R.layout.two_text_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextPagerBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this order, so with both textView2 and viewPager missing, the message names
      // textView2.
      id = R.id.header_tab_bar;
      View headerBinding = rootView.findViewById(id);
      if (headerBinding == null) {
        break missingId;
      }
      TabToolbarBinding binding_headerBinding = TabToolbarBinding.bind(headerBinding);

      id = R.id.title_tip_layout;
      LinearLayout titleTipLayout = rootView.findViewById(id);
      if (titleTipLayout == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView resetButton = rootView.findViewById(id);
      if (resetButton == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout, or ClassCastException follows
      // after all five lookups pass.
      return new TextPagerBinding((RelativeLayout) rootView, binding_headerBinding, titleTipLayout,
          resetButton, confirmButton, viewPager);
    }
    // Reached only through a break, so id holds the missing view's id, rendered by getResourceName
    // as package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
