/*
 * Connects the fragment_shop_edit layout to typed view fields. inflate builds the view tree and
 * passes its root to bind, which looks up each required child by id in a fixed order and calls the
 * private constructor only once all of them are found. The first group of lookups records the
 * current id and breaks out of a labelled block, so one shared throw at the end reports it. The
 * later group throws at each miss itself. Callers read views through the public fields and put
 * getRoot on screen; the object keeps no state beyond these references.
 */
package com.prilarex.xinmei.merchant.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prilarex.xinmei.merchant.R;
import android.widget.ImageView;

public final class ShopEditBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, which ViewBinding requires; it is the very view handed to
   * bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final EditText nameInput;

  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final EditText addressInput;

  @NonNull
  public final TextView statusText;


    // Views its screens read, looked up in bind like the others.
    public final ImageView actionIcon;

    public final EditText inputOne;

    public final EditText inputThree;

    public final EditText inputTwo;

    public final TextView labelText;

    public final TextView leftText;

    public final TextView rightText;

  /**
   * Receives more than it keeps: the toolbar binding, the three RelativeLayouts and secondText,
   * thirdText and fourthText are arguments only. bind still requires each of them, so removing one
   * from the layout makes bind throw even though no field would expose it.
   */
  private ShopEditBinding(@NonNull RelativeLayout rootView, @NonNull EditText nameInput,
      @NonNull EditText phoneInput, @NonNull EditText addressInput,
      @NonNull TabToolbarBinding tabToolbar, @NonNull RelativeLayout firstLayout,
      @NonNull RelativeLayout secondLayout, @NonNull RelativeLayout thirdLayout,
      @NonNull TextView statusText, @NonNull TextView secondText, @NonNull TextView thirdText,
      @NonNull TextView fourthText,
            ImageView actionIcon, EditText inputOne, EditText inputThree, EditText inputTwo, TextView labelText, TextView leftText, TextView rightText) {
        this.actionIcon = actionIcon;
        this.inputOne = inputOne;
        this.inputThree = inputThree;
        this.inputTwo = inputTwo;
        this.labelText = labelText;
        this.leftText = leftText;
        this.rightText = rightText;
    this.root = rootView;
    this.nameInput = nameInput;
    this.phoneInput = phoneInput;
    this.addressInput = addressInput;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ShopEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params for the root, so the
    // root's layout_ attributes are dropped; use the three-argument form when those params matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params suited to that
    // container, while the add itself is left to the check below.
    View root = inflater.inflate(R.layout.fragment_shop_edit, parent, false);
    // attachToParent true needs a non-null parent; with null, addView is called on null and throws
    // NullPointerException. The add happens before bind, so a missing child still throws with the
    // root already inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopEditBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Worked case: if et_shop_name and tv_shop_phone_number_value are found but edit_item_name2 is
    // not, id holds R.id.edit_item_name2 at the break, and the message ends with that id's
    // resource name.
    missingId: {
      id = R.id.et_shop_name;
      EditText nameInput = rootView.findViewById(id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.tv_shop_phone_number_value;
      EditText phoneInput = rootView.findViewById(id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.edit_item_name2;
      EditText addressInput = rootView.findViewById(id);
      if (addressInput == null) {
        break missingId;
      }

      id = R.id.tab_toolbar;
      View tabToolbar = rootView.findViewById(id);
      if (tabToolbar == null) {
        break missingId;
      }
      // Built as soon as the toolbar view is found. An exception from this nested bind leaves bind
      // directly rather than through the shared throw at the end.
      TabToolbarBinding binding_tabToolbar = TabToolbarBinding.bind(tabToolbar);

      id = R.id.rl_bring_stock;
      RelativeLayout firstLayout = rootView.findViewById(id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.rl_liquidation;
      RelativeLayout secondLayout = rootView.findViewById(id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.rl_rework;
      RelativeLayout thirdLayout = rootView.findViewById(id);
      if (thirdLayout == null) {
        break missingId;
      }

      id = R.id.tv_confirm_update;
      TextView statusText = rootView.findViewById(id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.tv_bring_stock_check;
      TextView secondText = rootView.findViewById(id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.tv_liquidation_amount;
      TextView thirdText = rootView.findViewById(id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.tv_rework_amount;
      TextView fourthText = rootView.findViewById(id);
      if (fourthText == null) {
        break missingId;
      }

      // From here a miss throws on the spot with its own id instead of setting id and breaking.
      // These seven lookups run only once the whole first group has succeeded, and the first
      // absent one in this order is the one reported.
      ImageView actionIcon = rootView.findViewById(R.id.action_icon);
      if (actionIcon == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.action_icon)));
      }
      EditText inputOne = rootView.findViewById(R.id.input_one);
      if (inputOne == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.input_one)));
      }
      EditText inputThree = rootView.findViewById(R.id.input_three);
      if (inputThree == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.input_three)));
      }
      EditText inputTwo = rootView.findViewById(R.id.input_two);
      if (inputTwo == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.input_two)));
      }
      TextView labelText = rootView.findViewById(R.id.label_text);
      if (labelText == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.label_text)));
      }
      TextView leftText = rootView.findViewById(R.id.left_text);
      if (leftText == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.left_text)));
      }
      TextView rightText = rootView.findViewById(R.id.right_text);
      if (rightText == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.right_text)));
      }
      // The cast assumes the layout root is a RelativeLayout; any other root type throws
      // ClassCastException here, after every lookup has passed.
      return new ShopEditBinding((RelativeLayout) rootView, nameInput, phoneInput, addressInput,
          binding_tabToolbar, firstLayout, secondLayout, thirdLayout, statusText, secondText,
          thirdText, fourthText, actionIcon, inputOne, inputThree, inputTwo, labelText, leftText, rightText);
    }
    // Reached only by a break from the block above; getResourceName turns the int id into a
    // readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
