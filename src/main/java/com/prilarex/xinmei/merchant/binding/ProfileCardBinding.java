/*
 * Binds R.layout.m_profile_card_layout, a profile screen rooted in a LinearLayout, to two sets of
 * fields: the profile fields with scrollView, and a second group of text, image, list and scroll
 * views. inflate creates the tree and passes it to bind. bind first runs the profile lookups
 * through a labeled block that ends in a shared throw, then checks the second group with inline
 * throws, so the first missing id in either group is the one the NullPointerException names.
 * Several fields come from ids unlike their names, so search the layout by the ids used in bind.
 */
package com.prilarex.xinmei.merchant.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.customview.AvatarView;

import androidx.viewbinding.ViewBinding;

public final class ProfileCardBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  private final LinearLayout root;

  /**
   * Taken from the id btn_dye_color_card, so renaming that id in the layout breaks this lookup.
   */
  @NonNull
  public final CardView profileCard;

  @NonNull
  public final AvatarView profileAvatar;

  @NonNull
  public final ImageView profilePhoto;

  @NonNull
  public final ImageView profileEdit;

  @NonNull
  public final RecyclerView profileList;

  /**
   * Resolved through the Material components library's R class instead of the app's own R.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView profileName;

  /**
   * Filled from the generic id text, not a profile-specific one.
   */
  @NonNull
  public final TextView profileRole;

  @NonNull
  public final TextView profileStore;

  @NonNull
  public final TextView profileStatus;

  @NonNull
  public final TextView profilePhone;

  @NonNull
  public final TextView profileId;

  @NonNull
  public final TextView profileGroup;

  @NonNull
  public final TextView profileStoreName;

    // Views its screens read, looked up in bind like the others.
    public final TextView addressText;

    public final TextView ageText;

    /**
     * Found under the id avatar, distinct from profileAvatar's id, so the layout must hold two
     * AvatarViews.
     */
    public final AvatarView avatar;

    public final ImageView editImage;

    public final TextView emailText;

    public final TextView genderText;

    public final TextView levelText;

    /**
     * Found under list_view, a different id from profileList, so the layout must hold two
     * RecyclerViews.
     */
    public final RecyclerView listView;

    public final TextView nameText;

    /**
     * Bound from the id btn_books, not from a phone id.
     */
    public final TextView phoneText;

    public final ImageView photoImage;

    /**
     * Found under scroll_container, distinct from scrollView's id, so the layout needs two
     * NestedScrollViews.
     */
    public final NestedScrollView scrollContainer;

    public final TextView titleText;


  /**
   * Private; the argument order must match bind's call exactly, since many neighbouring parameters
   * share a type and a swap would still compile but put the wrong view in a field.
   */
  private ProfileCardBinding(@NonNull LinearLayout root, @NonNull CardView profileCard,
      @NonNull NavBarBinding profileTitle, @NonNull AvatarView profileAvatar,
      @NonNull ImageView profilePhoto, @NonNull ImageView profileEdit,
      @NonNull RecyclerView profileList, @NonNull NestedScrollView scrollView,
      @NonNull TextView profileName, @NonNull TextView profileLabel, @NonNull TextView profileHint,
      @NonNull TextView profileRole, @NonNull TextView profileStore,
      @NonNull TextView profileStatus, @NonNull TextView profilePhone, @NonNull TextView profileId,
      @NonNull TextView profileGroup, @NonNull TextView profileStoreName,
            TextView addressText, TextView ageText, AvatarView avatar, ImageView editImage, TextView emailText, TextView genderText, TextView levelText, RecyclerView listView, TextView nameText, TextView phoneText, ImageView photoImage, NestedScrollView scrollContainer, TextView titleText) {
        this.addressText = addressText;
        this.ageText = ageText;
        this.avatar = avatar;
        this.editImage = editImage;
        this.emailText = emailText;
        this.genderText = genderText;
        this.levelText = levelText;
        this.listView = listView;
        this.nameText = nameText;
        this.phoneText = phoneText;
        this.photoImage = photoImage;
        this.scrollContainer = scrollContainer;
        this.titleText = titleText;
    this.root = root;
    this.profileCard = profileCard;
    this.profileAvatar = profileAvatar;
    this.profilePhoto = profilePhoto;
    this.profileEdit = profileEdit;
    this.profileList = profileList;
    this.scrollView = scrollView;
    this.profileName = profileName;
    this.profileRole = profileRole;
    this.profileStore = profileStore;
    this.profileStatus = profileStatus;
    this.profilePhone = profilePhone;
    this.profileId = profileId;
    this.profileGroup = profileGroup;
    this.profileStoreName = profileStoreName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ProfileCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.m_profile_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // In this first group, id is set before each lookup and a null result breaks to the shared
      // throw, which names that id.
      id = R.id.btn_dye_color_card;
      CardView profileCard = rootView.findViewById(id);
      if (profileCard == null) {
        break missingId;
      }

      // The include under emptyState is passed to NavBarBinding.bind as soon as it is found,
      // before the remaining lookups.
      id = R.id.emptyState;
      View profileTitle = rootView.findViewById(id);
      if (profileTitle == null) {
        break missingId;
      }
      NavBarBinding profileTitleBinding = NavBarBinding.bind(profileTitle);

      id = R.id.profileAvatar;
      AvatarView profileAvatar = rootView.findViewById(id);
      if (profileAvatar == null) {
        break missingId;
      }

      id = R.id.profilePhoto;
      ImageView profilePhoto = rootView.findViewById(id);
      if (profilePhoto == null) {
        break missingId;
      }

      id = R.id.profileEdit;
      ImageView profileEdit = rootView.findViewById(id);
      if (profileEdit == null) {
        break missingId;
      }

      id = R.id.profileList;
      RecyclerView profileList = rootView.findViewById(id);
      if (profileList == null) {
        break missingId;
      }

      id = com.google.android.material.R.id.scrollView;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.profileName;
      TextView profileName = rootView.findViewById(id);
      if (profileName == null) {
        break missingId;
      }

      // profileLabel and profileHint are required here, so a layout without either fails to bind.
      id = R.id.profileLabel;
      TextView profileLabel = rootView.findViewById(id);
      if (profileLabel == null) {
        break missingId;
      }

      id = R.id.profileHint;
      TextView profileHint = rootView.findViewById(id);
      if (profileHint == null) {
        break missingId;
      }

      // The generic id text feeds profileRole.
      id = R.id.text;
      TextView profileRole = rootView.findViewById(id);
      if (profileRole == null) {
        break missingId;
      }

      id = R.id.profileStore;
      TextView profileStore = rootView.findViewById(id);
      if (profileStore == null) {
        break missingId;
      }

      id = R.id.profileStatus;
      TextView profileStatus = rootView.findViewById(id);
      if (profileStatus == null) {
        break missingId;
      }

      id = R.id.profilePhone;
      TextView profilePhone = rootView.findViewById(id);
      if (profilePhone == null) {
        break missingId;
      }

      id = R.id.profileId;
      TextView profileId = rootView.findViewById(id);
      if (profileId == null) {
        break missingId;
      }

      id = R.id.profileGroup;
      TextView profileGroup = rootView.findViewById(id);
      if (profileGroup == null) {
        break missingId;
      }

      id = R.id.profileStoreName;
      TextView profileStoreName = rootView.findViewById(id);
      if (profileStoreName == null) {
        break missingId;
      }

      // The second group throws directly, each message built from its own id, so these failures
      // never reach the shared throw and do not use the id variable.
      TextView addressText = rootView.findViewById(R.id.address_text);
      if (addressText == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.address_text)));
      }
      TextView ageText = rootView.findViewById(R.id.age_text);
      if (ageText == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.age_text)));
      }
      AvatarView avatar = rootView.findViewById(R.id.avatar);
      if (avatar == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.avatar)));
      }
      ImageView editImage = rootView.findViewById(R.id.edit_image);
      if (editImage == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.edit_image)));
      }
      TextView emailText = rootView.findViewById(R.id.email_text);
      if (emailText == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.email_text)));
      }
      TextView genderText = rootView.findViewById(R.id.gender_text);
      if (genderText == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.gender_text)));
      }
      TextView levelText = rootView.findViewById(R.id.level_text);
      if (levelText == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.level_text)));
      }
      RecyclerView listView = rootView.findViewById(R.id.list_view);
      if (listView == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.list_view)));
      }
      TextView nameText = rootView.findViewById(R.id.name_text);
      if (nameText == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.name_text)));
      }
      // phoneText comes from the id btn_books.
      TextView phoneText = rootView.findViewById(R.id.btn_books);
      if (phoneText == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.btn_books)));
      }
      ImageView photoImage = rootView.findViewById(R.id.photo_image);
      if (photoImage == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.photo_image)));
      }
      NestedScrollView scrollContainer = rootView.findViewById(R.id.scroll_container);
      if (scrollContainer == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.scroll_container)));
      }
      TextView titleText = rootView.findViewById(R.id.title_text);
      if (titleText == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.title_text)));
      }
      // The LinearLayout cast runs after every lookup, so a root of another type throws
      // ClassCastException only once all views were found.
      return new ProfileCardBinding((LinearLayout) rootView, profileCard, profileTitleBinding,
          profileAvatar, profilePhoto, profileEdit, profileList, scrollView, profileName,
          profileLabel, profileHint, profileRole, profileStore, profileStatus, profilePhone,
          profileId, profileGroup, profileStoreName, addressText, ageText, avatar, editImage, emailText, genderText, levelText, listView, nameText, phoneText, photoImage, scrollContainer, titleText);
    }
    // Reached only from a break in the first group; the message carries the full
    // package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
