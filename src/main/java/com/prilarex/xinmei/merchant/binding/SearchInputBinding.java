/*
 * Inflates or wraps the search_input layout and exposes its EditText and clear button. bind checks
 * eight child ids in order (search_input, clear_icon, clear_button, the two panels and three
 * texts) and takes the root itself as groupView. The first absent id stops the search and throws a
 * NullPointerException naming it. The root must be a RelativeLayout, because groupView and the
 * constructor argument are both casts of it.
 */
package com.prilarex.xinmei.merchant.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prilarex.xinmei.merchant.R;

public final class SearchInputBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final ImageView clearButton;

  /**
   * Only bind calls this, after every child lookup has passed; groupView is the same object as
   * rootView.
   */
  private SearchInputBinding(@NonNull RelativeLayout rootView, @NonNull EditText searchInput,
      @NonNull ImageView clearIcon, @NonNull ImageView clearButton,
      @NonNull RelativeLayout firstPanel, @NonNull RelativeLayout secondPanel,
      @NonNull RelativeLayout groupView, @NonNull TextView firstText,
      @NonNull TextView secondText, @NonNull TextView thirdText) {
    this.rootView = rootView;
    this.searchInput = searchInput;
    this.clearButton = clearButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the layout root, which bind casts, rather than
    // the parent.
    View root = inflater.inflate(R.layout.search_input, parent, false);
    // With attachToParent true, a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchInputBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.search_input;
      EditText searchInput = rootView.findViewById(id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.clear_icon;
      ImageView clearIcon = rootView.findViewById(id);
      if (clearIcon == null) {
        break missingId;
      }

      id = R.id.clear_button;
      ImageView clearButton = rootView.findViewById(id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.first_panel;
      RelativeLayout firstPanel = rootView.findViewById(id);
      if (firstPanel == null) {
        break missingId;
      }

      id = R.id.second_panel;
      RelativeLayout secondPanel = rootView.findViewById(id);
      if (secondPanel == null) {
        break missingId;
      }

      // groupView is the root cast, not a lookup, so it needs no null check and id stays
      // R.id.second_panel; a non-RelativeLayout root throws ClassCastException here, before the
      // three text lookups run.
      RelativeLayout groupView = (RelativeLayout) rootView;

      id = R.id.search_first_text;
      TextView firstText = rootView.findViewById(id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.search_second_text;
      TextView secondText = rootView.findViewById(id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.search_third_text;
      TextView thirdText = rootView.findViewById(id);
      if (thirdText == null) {
        break missingId;
      }

      // The same root is cast again for the rootView argument, so both cast results refer to one
      // view.
      return new SearchInputBinding((RelativeLayout) rootView, searchInput, clearIcon, clearButton,
          firstPanel, secondPanel, groupView, firstText, secondText, thirdText);
    }
    // id names the first lookup that returned null, e.g. "Missing required view with ID:
    // com.prilarex.xinmei.merchant:id/clear_icon".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
