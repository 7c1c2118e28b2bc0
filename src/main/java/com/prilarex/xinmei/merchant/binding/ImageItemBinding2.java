/*
 * Binds image_item2. bind looks up the image, then the actions include (wrapped with
 * NavBarBinding.bind), the badge, two containers, three labels and the select view in that order,
 * then the divider by itself. Any missing view ends in a NullPointerException naming its resource,
 * either through the labeled block's shared throw or through the divider's own throw.
 * updateRecordRow holds the include's root view rather than its nested binding. inflate inflates
 * detached, adds to the parent when asked, then binds.
 */
package com.prilarex.xinmei.merchant.binding;

import com.prilarex.xinmei.merchant.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prilarex.xinmei.merchant.customview.RecyclableImageView;

public final class ImageItemBinding2 implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final RecyclableImageView logoImage;

  @NonNull
  public final RelativeLayout progressContainer;

  @NonNull
  public final RelativeLayout selectContainer;

  @NonNull
  public final View selectView;

    // Views its screens read, looked up in bind like the others.
    public final View newVersionMark;

    /**
     * Holds the root View of the NavBarBinding made in bind, read through getRoot in the
     * constructor; the nested binding itself is not kept.
     */
    public final View updateRecordRow;

    /**
     * The view found under the badge id.
     */
    public final ImageView checkUpdateIcon;


  /**
   * The three labels are required by bind but are not kept in fields.
   */
  private ImageItemBinding2(@NonNull RelativeLayout rootView,
      @NonNull RecyclableImageView logoImage, @NonNull NavBarBinding updateRecordRow,
      @NonNull ImageView checkUpdateIcon,
      @NonNull RelativeLayout progressContainer, @NonNull RelativeLayout selectContainer,
      @NonNull TextView label1, @NonNull TextView label2, @NonNull TextView label3,
      @NonNull View selectView,
            View newVersionMark) {
        this.newVersionMark = newVersionMark;
        // Only the include's root is kept, so its children have to be found from this view.
        this.updateRecordRow = updateRecordRow.getRoot();
        this.checkUpdateIcon = checkUpdateIcon;
    this.root = rootView;
    this.logoImage = logoImage;
    this.progressContainer = progressContainer;
    this.selectContainer = selectContainer;
    this.selectView = selectView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ImageItemBinding2 bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.image;
      RecyclableImageView logoImage = rootView.findViewById(id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.actions;
      // The include is found as a plain View and handed to NavBarBinding.bind, which runs before
      // the checkUpdateIcon lookup.
      View updateRecordRow = rootView.findViewById(id);
      if (updateRecordRow == null) {
        break missingId;
      }
      // The nested bind runs before the badge lookup, so an exception from it hides any views
      // missing later in the list.
      NavBarBinding binding_updateRecordRow = NavBarBinding.bind(updateRecordRow);

      id = R.id.badge;
      ImageView checkUpdateIcon = rootView.findViewById(id);
      if (checkUpdateIcon == null) {
        break missingId;
      }

      id = R.id.progress_container;
      RelativeLayout progressContainer = rootView.findViewById(id);
      if (progressContainer == null) {
        break missingId;
      }

      id = R.id.select_container;
      RelativeLayout selectContainer = rootView.findViewById(id);
      if (selectContainer == null) {
        break missingId;
      }

      id = R.id.label1_0795;
      TextView label1 = rootView.findViewById(id);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.label2_0aee;
      TextView label2 = rootView.findViewById(id);
      if (label2 == null) {
        break missingId;
      }

      id = R.id.label3_0b05;
      TextView label3 = rootView.findViewById(id);
      if (label3 == null) {
        break missingId;
      }

      id = R.id.select_view;
      View selectView = rootView.findViewById(id);
      if (selectView == null) {
        break missingId;
      }

      // The divider check does not go through id and break: it throws straight away with
      // R.id.divider's name, in the same message form. The divider view is stored as
      // newVersionMark.
      View newVersionMark = rootView.findViewById(R.id.divider);
      if (newVersionMark == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.divider)));
      }
      // rootView is cast to RelativeLayout only once every lookup has passed.
      return new ImageItemBinding2((RelativeLayout) rootView, logoImage, binding_updateRecordRow,
          checkUpdateIcon, progressContainer, selectContainer, label1, label2, label3, selectView,
          newVersionMark);
    }
    // Reached only by a break from the labeled block, never after the divider check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ImageItemBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.image_item2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
