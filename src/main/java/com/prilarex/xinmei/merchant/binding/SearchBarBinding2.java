/*
 * Binds R.layout.search_bar2, a RelativeLayout root holding a search input, layouts, text views,
 * dividers and RecyclerViews, to a typed binding object. inflate inflates the layout and passes
 * the root to bind. bind resolves each child id in a fixed order; a missing view inside the
 * labeled block breaks to one shared NullPointerException, and the four views checked after it
 * throw with their own ids. The private constructor runs only after every check has passed, and it
 * stores references. The included nav bar under R.id.actions goes through NavBarBinding.bind.
 */
package com.prilarex.xinmei.merchant.binding;

import com.prilarex.xinmei.merchant.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class SearchBarBinding2 implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found by R.id.search_input_01c2.
   */
  @NonNull
  public final EditText searchInput;

  @NonNull
  public final RelativeLayout centerLayout;

  /**
   * leftLayout is found by R.id.container, not by an id named after it.
   */
  @NonNull
  public final RelativeLayout leftLayout;

  @NonNull
  public final RelativeLayout rightLayout;

  /**
   * A RecyclerView found by R.id.list_view_05f1, despite the layout-style name.
   */
  @NonNull
  public final RecyclerView extraLayout;

  /**
   * actionText is found by R.id.text_view2, and valuesText further down by R.id.tv_type_0af9.
   */
  @NonNull
  public final TextView actionText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView valuesText;

  /**
   * dividerTop is found by R.id.view_0b5e and dividerUpper by R.id.separator_j. Searches by field
   * name will not find either id.
   */
  @NonNull
  public final View dividerTop;

  @NonNull
  public final View dividerUpper;

    // Views its screens read, looked up in bind like the others.
    public final View dividerBottom;

    public final TextView hintText;

    public final RecyclerView resultList;

    public final TextView titleText;


  /**
   * Only stores references. The arguments are positional and must match the call in bind, where
   * neighbouring TextView and View arguments would still compile if swapped.
   */
  private SearchBarBinding2(@NonNull RelativeLayout rootView, @NonNull EditText searchInput,
      @NonNull NavBarBinding navbarLayout, @NonNull LinearLayout topLayout,
      @NonNull RelativeLayout centerLayout, @NonNull RelativeLayout leftLayout,
      @NonNull RelativeLayout rightLayout, @NonNull RelativeLayout bottomLayout,
      @NonNull RecyclerView extraLayout, @NonNull TextView actionText,
      @NonNull TextView countText, @NonNull TextView subtitleText, @NonNull TextView valueText,
      @NonNull TextView valuesText, @NonNull View dividerTop, @NonNull View dividerUpper,
            View dividerBottom, TextView hintText, RecyclerView resultList, TextView titleText) {
        this.dividerBottom = dividerBottom;
        this.hintText = hintText;
        this.resultList = resultList;
        this.titleText = titleText;
    this.rootView = rootView;
    this.searchInput = searchInput;
    this.centerLayout = centerLayout;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.extraLayout = extraLayout;
    this.actionText = actionText;
    this.countText = countText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
    this.valuesText = valuesText;
    this.dividerTop = dividerTop;
    this.dividerUpper = dividerUpper;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchBarBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchBarBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view equal to the layout root, which is what bind expects. parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.search_bar2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every required child in a fixed order, then casts the root to RelativeLayout when it
   * constructs the binding. The cast comes after all lookups, so a root of another class passes
   * every check and then fails with ClassCastException.
   */
  @NonNull
  public static SearchBarBinding2 bind(@NonNull View rootView) {
    // The id of the first missing child is reported below.
    int id;
    // A break skips the return and reaches the shared throw with id holding the failed lookup. For
    // example, if search_input_01c2 is found but actions is not, the message names actions.
    missingId: {
      id = R.id.search_input_01c2;
      EditText searchInput = rootView.findViewById(id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.actions;
      View navbarLayout = rootView.findViewById(id);
      if (navbarLayout == null) {
        break missingId;
      }
      NavBarBinding binding_navbarLayout = NavBarBinding.bind(navbarLayout);

      // topLayout is found by R.id.ll_layout_034a.
      id = R.id.ll_layout_034a;
      LinearLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.center_layout;
      RelativeLayout centerLayout = rootView.findViewById(id);
      if (centerLayout == null) {
        break missingId;
      }

      id = R.id.container;
      RelativeLayout leftLayout = rootView.findViewById(id);
      if (leftLayout == null) {
        break missingId;
      }

      id = R.id.right_layout;
      RelativeLayout rightLayout = rootView.findViewById(id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      RelativeLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.list_view_05f1;
      RecyclerView extraLayout = rootView.findViewById(id);
      if (extraLayout == null) {
        break missingId;
      }

      id = R.id.text_view2;
      TextView actionText = rootView.findViewById(id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.count_text_0a06;
      TextView countText = rootView.findViewById(id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.subtitle_text_0a0c;
      TextView subtitleText = rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.value_text_0a10;
      TextView valueText = rootView.findViewById(id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.tv_type_0af9;
      TextView valuesText = rootView.findViewById(id);
      if (valuesText == null) {
        break missingId;
      }

      id = R.id.view_0b5e;
      View dividerTop = rootView.findViewById(id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.separator_j;
      View dividerUpper = rootView.findViewById(id);
      if (dividerUpper == null) {
        break missingId;
      }

      // From here each missing view throws immediately with its own id, using the same message
      // wording as the shared path.
      View dividerBottom = rootView.findViewById(R.id.divider_bottom);
      if (dividerBottom == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.divider_bottom)));
      }
      TextView hintText = rootView.findViewById(R.id.hint_text);
      if (hintText == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.hint_text)));
      }
      RecyclerView resultList = rootView.findViewById(R.id.result_list);
      if (resultList == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.result_list)));
      }
      TextView titleText = rootView.findViewById(R.id.title_text);
      if (titleText == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.title_text)));
      }
      // The arguments follow the constructor's parameter order. The navbar binding and the layouts
      // found above are passed along with the rest.
      return new SearchBarBinding2((RelativeLayout) rootView, searchInput, binding_navbarLayout,
          topLayout, centerLayout, leftLayout, rightLayout, bottomLayout, extraLayout, actionText,
          countText, subtitleText, valueText, valuesText, dividerTop, dividerUpper, dividerBottom, hintText, resultList, titleText);
    }
    // Reached only through a break. getResourceName turns the failed numeric id into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
