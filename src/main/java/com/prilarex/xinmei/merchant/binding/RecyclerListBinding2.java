/*
 * Inflates or wraps the recycler_list layout and holds an included header binding, a list, a
 * subtitle text and a count text. bind finds included_bar and included_header, wrapping them with
 * ItemHeaderBinding.bind and NavBarBinding.bind. It then checks tag_list and text_default inside
 * the labeled block, and checks count_text afterwards with its own throw. Any absent view ends in
 * a NullPointerException naming its id, and the root must be a RelativeLayout.
 */
package com.prilarex.xinmei.merchant.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prilarex.xinmei.merchant.R;

public final class RecyclerListBinding2 implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ItemHeaderBinding includedBar;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView subtitleText;

    // Views its screens read, looked up in bind like the others.
    public final TextView countText;


  /**
   * Only bind calls this once every lookup has passed; list comes from the tag_list id and
   * subtitleText from text_default.
   */
  private RecyclerListBinding2(@NonNull RelativeLayout rootView,
      @NonNull ItemHeaderBinding includedBar, @NonNull NavBarBinding includedHeader,
      @NonNull RecyclerView list, @NonNull TextView subtitleText,
            TextView countText) {
        this.countText = countText;
    this.rootView = rootView;
    this.includedBar = includedBar;
    this.list = list;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerListBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerListBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the layout root is returned for bind to cast; the parent only lends
    // layout params.
    View root = inflater.inflate(R.layout.recycler_list, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerListBinding2 bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.included_bar;
      View includedBar = rootView.findViewById(id);
      if (includedBar == null) {
        break missingId;
      }
      ItemHeaderBinding binding_includedBar = ItemHeaderBinding.bind(includedBar);

      id = R.id.included_header;
      View includedHeader = rootView.findViewById(id);
      if (includedHeader == null) {
        break missingId;
      }
      NavBarBinding binding_includedHeader = NavBarBinding.bind(includedHeader);

      id = R.id.tag_list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.text_default;
      TextView subtitleText = rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      // count_text is checked outside the labeled block and throws directly, so id still holds
      // R.id.text_default here and is not used for this message.
      TextView countText = rootView.findViewById(R.id.count_text);
      if (countText == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.count_text)));
      }
      // Requires a RelativeLayout root; any other type throws ClassCastException after all lookups
      // pass.
      return new RecyclerListBinding2((RelativeLayout) rootView, binding_includedBar,
          binding_includedHeader, list, subtitleText, countText);
    }
    // Only the first absent id is reported, e.g. "Missing required view with ID:
    // com.prilarex.xinmei.merchant:id/text_default".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
