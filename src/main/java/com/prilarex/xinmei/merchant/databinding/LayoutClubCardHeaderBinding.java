/*
 * Binds the club-card header layout, R.layout.layout_club_card_header, to a RelativeLayout
 * container and a TextView. It is used standalone through inflate, and also by
 * ActivityCreateClubCardBinding.bind, which passes the included view it found. In both cases bind
 * checks the two IDs in order and throws, naming the first one missing.
 */
package com.prilarex.xinmei.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.prilarex.xinmei.merchant.R;

/**
 * Binds R.layout.layout_club_card_header. Written from what its users read (ui/workbench/view/club_card/CreateClubCardActivity.java).
 */
public final class LayoutClubCardHeaderBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout rlHeader;

    @NonNull
    public final TextView tvHeader;

    private LayoutClubCardHeaderBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout rlHeader,
            @NonNull TextView tvHeader) {
        this.rootView = rootView;
        this.rlHeader = rlHeader;
        this.tvHeader = tvHeader;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutClubCardHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutClubCardHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the layout root is returned. parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.layout_club_card_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutClubCardHeaderBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // When called from ActivityCreateClubCardBinding, this search covers only the included
            // header subtree, so this ID does not clash with the outer layout.
            id = R.id.layout_club_card_header_b;
            RelativeLayout rlHeader = rootView.findViewById(id);
            if (rlHeader == null) {
                break missingId;
            }

            id = R.id.layout_club_card_header_c;
            TextView tvHeader = rootView.findViewById(id);
            if (tvHeader == null) {
                break missingId;
            }

            // Whatever root is passed, including an included view, must be a LinearLayout, or this
            // cast throws.
            return new LayoutClubCardHeaderBinding((LinearLayout) rootView, rlHeader, tvHeader);
        }
        // id names the lookup that failed. For example, a header without its title view reports
        // layout_club_card_header_c.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
