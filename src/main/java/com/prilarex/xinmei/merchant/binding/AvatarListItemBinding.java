/*
 * Gives screens typed access to the views of the avatar_list_item layout, so they need no lookups
 * of their own. inflate builds the view tree and hands its root to bind. bind finds each required
 * view by id, wraps the toolbar and title bar views in their own binding classes, and passes the
 * results to the private constructor. A missing view makes bind throw a NullPointerException
 * naming its id, so any binding that is returned had every looked-up view present.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.prilarex.xinmei.merchant.customview.AvatarView;
import com.prilarex.xinmei.merchant.customview.RecyclableImageView;

/**
 * The layout's top element must be a RelativeLayout, because bind casts the view it is given to
 * that type.
 */
public final class AvatarListItemBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AvatarView avatarView;

  /**
   * Holds a binding over the view with id actions, not that view itself; reach the toolbar's
   * children through this object.
   */
  @NonNull
  public final TabToolbarBinding toolbar;

  @NonNull
  public final RecyclableImageView headIcon;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;


    // Views its screens read, looked up in bind like the others.
    public final AvatarView avatar;

    public final TextView nameView;

    public final TextView levelView;

    public final TextView timeText;

    public final TextView switchStoreView;

    public final SearchBarInnerBinding titleBar;

  /**
   * Private, so every instance comes from bind after each view passed in has been found.
   */
  private AvatarListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AvatarView avatarView, @NonNull TabToolbarBinding toolbar,
      @NonNull RecyclableImageView headIcon, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout relativeLayout, @NonNull TextView textView1,
      @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4,
      @NonNull View view,
            AvatarView avatar, TextView nameView, TextView levelView, TextView timeText, TextView switchStoreView, SearchBarInnerBinding titleBar) {
        this.avatar = avatar;
        this.nameView = nameView;
        this.levelView = levelView;
        this.timeText = timeText;
        this.switchStoreView = switchStoreView;
        this.titleBar = titleBar;
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.toolbar = toolbar;
    this.headIcon = headIcon;
    this.recyclerView = recyclerView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvatarListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container, so its layout_ size
    // attributes are not applied; use the three-argument form when it goes into a known parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvatarListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater uses parent only to build layout params and returns the
    // layout's own root. With true it would return parent, and bind would search and cast the
    // parent instead.
    View root = inflater.inflate(R.layout.avatar_list_item, parent, false);
    // attachToParent true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static AvatarListItemBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up, so after a break it names the missing one for the
    // message below the block.
    int id;
    // Every missing view breaks out to the throw after this block; only the return at its end
    // leaves the method normally. Lookups run in order, so when several views are missing only the
    // first is reported.
    missingId: {
      id = R.id.avatar_view_0064;
      AvatarView avatarView = rootView.findViewById(id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.actions;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      TabToolbarBinding binding_toolbar = TabToolbarBinding.bind(toolbar);

      id = R.id.image_02b9;
      RecyclableImageView headIcon = rootView.findViewById(id);
      if (headIcon == null) {
        break missingId;
      }

      id = R.id.recycler_view_0452;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.relative_layout;
      RelativeLayout relativeLayout = rootView.findViewById(id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.text_view1;
      TextView textView1 = rootView.findViewById(id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.text_view2_08e8;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.text_view3_08e9;
      TextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.text_view4_08ea;
      TextView textView4 = rootView.findViewById(id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.view_0b5e;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // These lookups throw at once instead of breaking, because they do not set id; a break here
      // would report the last id set (view_0b5e) rather than the missing one.
      AvatarView avatar = rootView.findViewById(R.id.header_user_avatar);
      if (avatar == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.header_user_avatar)));
      }
      TextView nameView = rootView.findViewById(R.id.status_text);
      if (nameView == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.status_text)));
      }
      TextView levelView = rootView.findViewById(R.id.subtitle_text);
      if (levelView == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.subtitle_text)));
      }
      TextView timeText = rootView.findViewById(R.id.time_text);
      if (timeText == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.time_text)));
      }
      TextView switchStoreView = rootView.findViewById(R.id.tv_store_name);
      if (switchStoreView == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.tv_store_name)));
      }
      View titleBarView = rootView.findViewById(R.id.title_bar);
      if (titleBarView == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.title_bar)));
      }
      // The title bar view is wrapped in SearchBarInnerBinding, and its child views are reached
      // through that object.
      SearchBarInnerBinding titleBar = SearchBarInnerBinding.bind(titleBarView);
      // If rootView is not a RelativeLayout, this cast throws ClassCastException rather than the
      // NullPointerException used for missing views.
      return new AvatarListItemBinding((RelativeLayout) rootView, avatarView, binding_toolbar,
          headIcon, recyclerView, relativeLayout, textView1, textView2, textView3, textView4, view, avatar, nameView, levelView, timeText, switchStoreView, titleBar);
    }
    // getResourceName gives the name as package:type/entry. For example, if the head icon is
    // missing, id still holds R.id.image_02b9 and the message ends with id/image_02b9.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
