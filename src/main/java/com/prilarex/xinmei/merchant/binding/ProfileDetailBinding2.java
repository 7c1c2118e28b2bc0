/*
 * Wraps the profile_detail layout. bind finds twenty-one views by id in a fixed order inside a
 * labeled block, wrapping two included headers in IconTextRowBinding and TabToolbarBinding. The
 * constructor keeps five of those views plus the root. A missing id breaks out of the block and
 * becomes a NullPointerException naming it. Most public fields get views whose ids differ from
 * their names, decided only by argument position.
 */
package com.prilarex.xinmei.merchant.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prilarex.xinmei.merchant.R;

public final class ProfileDetailBinding2 implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IconTextRowBinding headerBinding;

  @NonNull
  public final ImageView statusImage;

  /**
   * The view with id nameText. It is the only stored field whose id matches its name.
   */
  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView actionButton;

  @NonNull
  public final TextView lastCalibrationView;

  /**
   * Field sources by id: headerBinding is icon_header_bar, statusImage is iconImage, actionButton
   * is nameValue1 and lastCalibrationView is labelLeftText. Arguments are matched by position, so
   * reordering the call changes which view each field holds.
   */
  private ProfileDetailBinding2(@NonNull RelativeLayout rootView,
      @NonNull IconTextRowBinding headerBinding, @NonNull TabToolbarBinding headerBinding1,
      @NonNull ImageView image1, @NonNull ImageView image2, @NonNull ImageView image3,
      @NonNull ImageView image4, @NonNull ImageView statusImage,
      @NonNull LinearLayout detailLayout, @NonNull RelativeLayout dialogDetailLayout,
      @NonNull RelativeLayout jobLayout, @NonNull TextView jobText,
      @NonNull TextView jobValue, @NonNull TextView nameText, @NonNull TextView actionButton,
      @NonNull TextView carNameFour, @NonNull TextView carNameOne, @NonNull TextView carNameThree,
      @NonNull TextView carNameTwo, @NonNull TextView lastCalibrationView, @NonNull View lineView,
      @NonNull View lineView1) {
    // The sixteen other arguments are dropped, including the TabToolbarBinding for header_tab_bar,
    // the four numbered images and both line views. bind still requires every one of them.
    this.rootView = rootView;
    this.headerBinding = headerBinding;
    this.statusImage = statusImage;
    this.nameText = nameText;
    this.actionButton = actionButton;
    this.lastCalibrationView = lastCalibrationView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileDetailBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Passing null without attaching returns a tree that the caller must add to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileDetailBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using false lets a non-null parent set layout parameters without a double add.
    View root = inflater.inflate(R.layout.profile_detail, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileDetailBinding2 bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run top to bottom, so with both image2 and lineView missing, the message names
      // image2.
      id = R.id.icon_header_bar;
      View headerBinding = rootView.findViewById(id);
      if (headerBinding == null) {
        break missingId;
      }
      IconTextRowBinding binding_headerBinding = IconTextRowBinding.bind(headerBinding);

      // Wrapped right away, though the resulting binding is not stored by the constructor.
      id = R.id.header_tab_bar;
      View headerBinding1 = rootView.findViewById(id);
      if (headerBinding1 == null) {
        break missingId;
      }
      TabToolbarBinding binding_headerBinding1 = TabToolbarBinding.bind(headerBinding1);

      id = R.id.image1;
      ImageView image1 = rootView.findViewById(id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image2;
      ImageView image2 = rootView.findViewById(id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.image3;
      ImageView image3 = rootView.findViewById(id);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.image4;
      ImageView image4 = rootView.findViewById(id);
      if (image4 == null) {
        break missingId;
      }

      id = R.id.iconImage;
      ImageView statusImage = rootView.findViewById(id);
      if (statusImage == null) {
        break missingId;
      }

      // The view with id labelText is a LinearLayout and fills the detailLayout slot. The public
      // lastCalibrationView field comes from labelLeftText further down.
      id = R.id.labelText;
      LinearLayout labelText = rootView.findViewById(id);
      if (labelText == null) {
        break missingId;
      }

      // leftLayout and rightLayout fill the dialogDetailLayout and jobLayout slots and are not
      // stored.
      id = R.id.leftLayout;
      RelativeLayout leftLayout = rootView.findViewById(id);
      if (leftLayout == null) {
        break missingId;
      }

      id = R.id.rightLayout;
      RelativeLayout rightLayout = rootView.findViewById(id);
      if (rightLayout == null) {
        break missingId;
      }

      // nameFour and nameLeft1 fill the jobText and jobValue slots and are not stored.
      id = R.id.nameFour;
      TextView nameFour = rootView.findViewById(id);
      if (nameFour == null) {
        break missingId;
      }

      id = R.id.nameLeft1;
      TextView nameLeft1 = rootView.findViewById(id);
      if (nameLeft1 == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      // This view becomes the public actionButton field.
      id = R.id.nameValue1;
      TextView actionButton = rootView.findViewById(id);
      if (actionButton == null) {
        break missingId;
      }

      // The four carName views are required here but are not stored.
      id = R.id.carNameFour;
      TextView carNameFour = rootView.findViewById(id);
      if (carNameFour == null) {
        break missingId;
      }

      id = R.id.carNameOne;
      TextView carNameOne = rootView.findViewById(id);
      if (carNameOne == null) {
        break missingId;
      }

      id = R.id.carNameThree;
      TextView carNameThree = rootView.findViewById(id);
      if (carNameThree == null) {
        break missingId;
      }

      id = R.id.carNameTwo;
      TextView carNameTwo = rootView.findViewById(id);
      if (carNameTwo == null) {
        break missingId;
      }

      id = R.id.labelLeftText;
      TextView lastCalibrationView = rootView.findViewById(id);
      if (lastCalibrationView == null) {
        break missingId;
      }

      id = R.id.lineView;
      View lineView = rootView.findViewById(id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.lineView1;
      View lineView1 = rootView.findViewById(id);
      if (lineView1 == null) {
        break missingId;
      }

      // The cast requires profile_detail's root to be a RelativeLayout, or ClassCastException
      // follows once every lookup has passed.
      return new ProfileDetailBinding2((RelativeLayout) rootView, binding_headerBinding,
          binding_headerBinding1, image1, image2, image3, image4, statusImage, labelText, leftLayout,
          rightLayout, nameFour, nameLeft1, nameText, actionButton, carNameFour, carNameOne,
          carNameThree, carNameTwo, lastCalibrationView, lineView, lineView1);
    }
    // Reached only by a break, so id holds the first id that found nothing; getResourceName gives
    // its package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
