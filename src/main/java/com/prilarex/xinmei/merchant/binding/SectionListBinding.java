/*
 * Inflates or wraps the section_list layout and keeps its two panels and two text views as fields.
 * bind checks included_header, wrapping it with NavBarBinding.bind, then the left and right
 * panels, three texts, status_text and line, in that order. The first absent id stops the search
 * and throws a NullPointerException naming it. The root must be a RelativeLayout.
 */
package com.prilarex.xinmei.merchant.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prilarex.xinmei.merchant.R;

public final class SectionListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout leftPanel;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final RelativeLayout rightPanel;

  /**
   * Only bind calls this after all eight lookups succeed; the argument order places rightPanel
   * before the texts, matching the lookup order in bind.
   */
  private SectionListBinding(@NonNull RelativeLayout rootView, @NonNull NavBarBinding includedHeader,
      @NonNull RelativeLayout leftPanel, @NonNull RelativeLayout rightPanel,
      @NonNull TextView firstText, @NonNull TextView secondText, @NonNull TextView thirdText,
      @NonNull TextView statusText, @NonNull View divider) {
    this.rootView = rootView;
    this.leftPanel = leftPanel;
    this.firstText = firstText;
    this.secondText = secondText;
    this.rightPanel = rightPanel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the layout root comes back for bind, not the parent; parent only sets
    // layout params.
    View root = inflater.inflate(R.layout.section_list, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.included_header;
      View includedHeader = rootView.findViewById(id);
      if (includedHeader == null) {
        break missingId;
      }
      // NavBarBinding.bind is reached only after the header's null check.
      NavBarBinding binding_includedHeader = NavBarBinding.bind(includedHeader);

      id = R.id.leftPanel;
      RelativeLayout leftPanel = rootView.findViewById(id);
      if (leftPanel == null) {
        break missingId;
      }

      id = R.id.rightPanel;
      RelativeLayout rightPanel = rootView.findViewById(id);
      if (rightPanel == null) {
        break missingId;
      }

      id = R.id.first_text;
      TextView firstText = rootView.findViewById(id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.second_text;
      TextView secondText = rootView.findViewById(id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.third_text;
      TextView thirdText = rootView.findViewById(id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = rootView.findViewById(id);
      if (statusText == null) {
        break missingId;
      }

      // The line id is read as a plain View, so any view type under that id passes this check.
      id = R.id.line;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      // A root of any type other than RelativeLayout throws ClassCastException here, after every
      // lookup has passed.
      return new SectionListBinding((RelativeLayout) rootView, binding_includedHeader, leftPanel,
          rightPanel, firstText, secondText, thirdText, statusText, divider);
    }
    // id holds the first lookup that returned null, e.g. "Missing required view with ID:
    // com.prilarex.xinmei.merchant:id/status_text". Later ids go unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
