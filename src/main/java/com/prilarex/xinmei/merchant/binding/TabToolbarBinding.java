/*
 * Binds the tab toolbar layout, whose root must be a RelativeLayout. RecyclerListBinding3 and
 * SearchFormBinding call its bind on an included section. bind checks fourteen ids through the
 * labeled block and then record_button separately, which throws at once with its own name. The
 * root is cast after the third lookup. That cast root serves as both root and containerLayout.
 * Both inflate overloads inflate without attaching and end in bind.
 */
package com.prilarex.xinmei.merchant.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.ViewStubCompat;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.prilarex.xinmei.merchant.R;

public final class TabToolbarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView logoImage;

  /**
   * Holds the ViewStubCompat found under stub_one; once that stub is inflated it removes itself
   * from its parent, so this field then refers to a detached stub.
   */
  @NonNull
  public final ViewStubCompat stubOne;

  /**
   * The same object as the root; bind passes the cast root in both constructor slots.
   */
  @NonNull
  public final RelativeLayout containerLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView statusText;

  /**
   * Holds the ViewStubCompat found under stub_two; the same detach-on-inflate rule applies as for
   * stubOne.
   */
  @NonNull
  public final ViewStubCompat stubTwo;


    // Views its screens read, looked up in bind like the others.
    public final TextView recordButton;

  private TabToolbarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView logoImage,
      @NonNull ViewStubCompat stubOne, @NonNull ViewStubCompat stubFive,
      @NonNull RelativeLayout containerLayout, @NonNull TabLayout tabLayout,
      @NonNull Toolbar toolbar, @NonNull ImageView iconImage, @NonNull TextView hintText,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView priceText,
      @NonNull TextView countText, @NonNull TextView dateText, @NonNull TextView statusText,
      @NonNull ViewStubCompat stubTwo,
            TextView recordButton) {
        this.recordButton = recordButton;
    this.rootView = rootView;
    this.logoImage = logoImage;
    this.stubOne = stubOne;
    this.containerLayout = containerLayout;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.countText = countText;
    this.dateText = dateText;
    this.statusText = statusText;
    this.stubTwo = stubTwo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so only the addView below attaches; attachToParent true with a null
    // parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.tab_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabToolbarBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so the first missing view is reported by name below.
    int id;
    missingId: {
      id = R.id.logo_image;
      ImageView logoImage = rootView.findViewById(id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.stub_one;
      ViewStubCompat stubOne = rootView.findViewById(id);
      if (stubOne == null) {
        break missingId;
      }

      id = R.id.stub_five;
      ViewStubCompat stubFive = rootView.findViewById(id);
      if (stubFive == null) {
        break missingId;
      }

      // The cast runs after logo_image, stub_one and stub_five are found. If one of those is
      // missing, its id is reported. Otherwise a root that is not a RelativeLayout throws
      // ClassCastException here, before tab_layout is looked up.
      RelativeLayout containerLayout = (RelativeLayout) rootView;

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.icon_image;
      ImageView iconImage = rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      // hint_text must exist in this tree; a layout that includes this one and searches hint_text
      // from its own root, as RecyclerListBinding3.bind does, can get this same view back.
      id = R.id.hint_text;
      TextView hintText = rootView.findViewById(id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.price_text;
      TextView priceText = rootView.findViewById(id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.count_text;
      TextView countText = rootView.findViewById(id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.date_text;
      TextView dateText = rootView.findViewById(id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = rootView.findViewById(id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.stub_two;
      ViewStubCompat stubTwo = rootView.findViewById(id);
      if (stubTwo == null) {
        break missingId;
      }

      // Checked outside the break path, so a missing record_button throws here with its own name
      // while id still holds R.id.stub_two.
      TextView recordButton = rootView.findViewById(R.id.record_button);
      if (recordButton == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.record_button)));
      }
      // containerLayout is passed twice, filling both the root field and the containerLayout
      // field.
      return new TabToolbarBinding(containerLayout, logoImage, stubOne, stubFive, containerLayout,
          tabLayout, toolbar, iconImage, hintText, titleText, subtitleText, priceText, countText,
          dateText, statusText, stubTwo, recordButton);
    }
    // Example: if logo_image is found and stub_one is not, id holds R.id.stub_one, so the message
    // names stub_one and the root is never cast.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
