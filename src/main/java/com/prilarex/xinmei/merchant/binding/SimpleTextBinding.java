/*
 * Binds simple_text, whose root RelativeLayout is also exposed as container. bind finds the text
 * view through the labeled block, then looks up eight more views, each with its own immediate
 * throw, and builds the binding only when all are present. Either kind of failure gives a
 * NullPointerException whose message names the missing id's resource. inflate inflates the layout,
 * adds it to the parent when asked, then binds.
 */
package com.prilarex.xinmei.merchant.binding;

import com.prilarex.xinmei.merchant.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import android.widget.ImageView;
import android.widget.LinearLayout;

public final class SimpleTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * The same object as root; bind casts rootView and passes it to the constructor twice.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView text;

    // Views its screens read, looked up in bind like the others.
    public final RelativeLayout bottomLayout;

    public final RelativeLayout historyFooter;

    public final TextView historyText;

    public final ImageView ivEmpty;

    public final LinearLayout llEmpty;

    public final RelativeLayout offShelfLayout;

    public final TextView offShelfText;

    public final TextView tvEmpty;


  /**
   * Every argument is kept, so the eleven fields map one to one onto the views bind checked.
   */
  private SimpleTextBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull TextView text,
            RelativeLayout bottomLayout, RelativeLayout historyFooter, TextView historyText, ImageView ivEmpty, LinearLayout llEmpty, RelativeLayout offShelfLayout, TextView offShelfText, TextView tvEmpty) {
        this.bottomLayout = bottomLayout;
        this.historyFooter = historyFooter;
        this.historyText = historyText;
        this.ivEmpty = ivEmpty;
        this.llEmpty = llEmpty;
        this.offShelfLayout = offShelfLayout;
        this.offShelfText = offShelfText;
        this.tvEmpty = tvEmpty;
    this.root = rootView;
    this.container = container;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static SimpleTextBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      // This cast comes before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException before text is checked.
      RelativeLayout container = (RelativeLayout) rootView;

      // text is the only lookup that uses the shared id and break, so it is the only missing view
      // reported by the throw after the block.
      id = R.id.text_0749;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      // From here each check throws on its own, and their order decides which absence is reported.
      // For example, if history_text and tv_empty are both missing, the message names
      // history_text.
      RelativeLayout bottomLayout = rootView.findViewById(R.id.bottom_layout);
      if (bottomLayout == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.bottom_layout)));
      }
      RelativeLayout historyFooter = rootView.findViewById(R.id.history_footer);
      if (historyFooter == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.history_footer)));
      }
      TextView historyText = rootView.findViewById(R.id.history_text);
      if (historyText == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.history_text)));
      }
      ImageView ivEmpty = rootView.findViewById(R.id.iv_empty);
      if (ivEmpty == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.iv_empty)));
      }
      LinearLayout llEmpty = rootView.findViewById(R.id.ll_empty);
      if (llEmpty == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.ll_empty)));
      }
      RelativeLayout offShelfLayout = rootView.findViewById(R.id.off_shelf_layout);
      if (offShelfLayout == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.off_shelf_layout)));
      }
      TextView offShelfText = rootView.findViewById(R.id.off_shelf_text);
      if (offShelfText == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.off_shelf_text)));
      }
      TextView tvEmpty = rootView.findViewById(R.id.tv_empty);
      if (tvEmpty == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.tv_empty)));
      }
      // Reached only when all nine lookups succeed; root and container receive the same view.
      return new SimpleTextBinding((RelativeLayout) rootView, container, text, bottomLayout, historyFooter, historyText, ivEmpty, llEmpty, offShelfLayout, offShelfText, tvEmpty);
    }
    // Reached only by the break for text, so id is always R.id.text_0749 here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SimpleTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.simple_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
