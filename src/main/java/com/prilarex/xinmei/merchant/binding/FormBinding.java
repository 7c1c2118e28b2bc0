/*
 * Binds the address-editing form: four text inputs, two text labels, a SwitchButton toggle and an
 * included header bound as a SearchBarInnerBinding. Both inflate overloads inflate the layout and
 * pass the root to bind. bind looks up each view by ID in a fixed order and stops at the first one
 * that is missing, throwing a NullPointerException that names its resource ID. Only when all eight
 * are found does it cast the root to LinearLayout and build the holder, whose fields are all
 * final.
 */
package com.prilarex.xinmei.merchant.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.customview.SwitchButton;

/**
 * Binds R.layout.form. Written from what its users read (ui/mine/view/mineInfo/EditAddressActivity.java).
 */
public final class FormBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText phoneInput;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final EditText addressInput;

    @NonNull
    public final EditText nameInput;

    @NonNull
    public final EditText remarkInput;

    /**
     * The toggle is the project's own SwitchButton type, so the view under R.id.toggle must be
     * that class.
     */
    @NonNull
    public final SwitchButton toggle;

    @NonNull
    public final TextView subtitleText;

    /**
     * The header is the SearchBarInnerBinding built from the included view under R.id.header, so
     * its inner views are reached through this object.
     */
    @NonNull
    public final SearchBarInnerBinding header;

    private FormBinding(@NonNull LinearLayout rootView,
            @NonNull EditText phoneInput,
            @NonNull TextView titleText,
            @NonNull EditText addressInput,
            @NonNull EditText nameInput,
            @NonNull EditText remarkInput,
            @NonNull SwitchButton toggle,
            @NonNull TextView subtitleText,
            @NonNull SearchBarInnerBinding header) {
        this.rootView = rootView;
        this.phoneInput = phoneInput;
        this.titleText = titleText;
        this.addressInput = addressInput;
        this.nameInput = nameInput;
        this.remarkInput = remarkInput;
        this.toggle = toggle;
        this.subtitleText = subtitleText;
        this.header = header;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FormBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and does not attach, so layout params come from the root's own defaults
        // until a caller adds it to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only informs the layout params here. The addView below does the attaching
        // when asked, which fails if the parent is null.
        View root = inflater.inflate(R.layout.form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FormBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so on a break it names the first missing view. The order
        // is phone_input, title_text, address_input, name_input, remark_input, toggle,
        // subtitle_text, header.
        missingId: {
            id = R.id.phone_input;
            // The target type is inferred from the local variable, so a view with this ID that is
            // not an EditText throws ClassCastException instead of reaching the null check.
            EditText phoneInput = rootView.findViewById(id);
            if (phoneInput == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.address_input;
            EditText addressInput = rootView.findViewById(id);
            if (addressInput == null) {
                break missingId;
            }

            id = R.id.name_input;
            EditText nameInput = rootView.findViewById(id);
            if (nameInput == null) {
                break missingId;
            }

            id = R.id.remark_input;
            EditText remarkInput = rootView.findViewById(id);
            if (remarkInput == null) {
                break missingId;
            }

            id = R.id.toggle;
            // Same inferred cast, this time to SwitchButton, so the toggle must be declared with
            // that class in the layout.
            SwitchButton toggle = rootView.findViewById(id);
            if (toggle == null) {
                break missingId;
            }

            id = R.id.subtitle_text;
            TextView subtitleText = rootView.findViewById(id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.header;
            View headerView = rootView.findViewById(id);
            if (headerView == null) {
                break missingId;
            }
            // Binding the header last means the seven direct views are all checked before the
            // included layout is touched.
            SearchBarInnerBinding header = SearchBarInnerBinding.bind(headerView);

            // The constructor argument order must match the field order in the private
            // constructor, because several parameters share a type and a swap would still compile.
            return new FormBinding((LinearLayout) rootView, phoneInput, titleText, addressInput, nameInput, remarkInput, toggle, subtitleText, header);
        }
        // id still holds the ID that failed, and getResourceName gives its full resource name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
