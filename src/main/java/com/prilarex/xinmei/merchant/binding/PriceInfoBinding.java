/*
 * Binds the price_info layout. inflate builds the tree from R.layout.price_info and passes its
 * root to bind, which finds nine required views by id inside a labeled block. A null there breaks
 * to a shared throw naming that id. It then needs three label texts and the header_bar view,
 * throwing as soon as one is missing. Two separate NavBarBinding objects are built, one over the
 * actions view and one over the header_bar view. The private constructor stores the root, both nav
 * bindings and six texts, and drops the two cards and three description texts after bind has
 * checked them.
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

/**
 * Each field is set once and only points into the inflated tree; no state is kept beyond these
 * references.
 */
public final class PriceInfoBinding implements ViewBinding {
    private final RelativeLayout rootView;

    /**
     * Binding over the actions view; a different object from headerBar, which wraps another view.
     */
    @NonNull
    public final NavBarBinding navBar;

    /**
     * The three info texts come from info_text_first_view, info_text_second_view and label_b_0998;
     * the third id does not follow the field name.
     */
    @NonNull
    public final TextView infoTextFirst;

    @NonNull
    public final TextView infoTextSecond;

    @NonNull
    public final TextView infoTextThird;


    // Views its screens read, looked up in bind like the others.
    public final TextView labelOne;

    public final TextView labelThree;

    public final TextView labelTwo;

    /**
     * Second NavBarBinding, over the view with id header_bar.
     */
    public final NavBarBinding headerBar;

    /**
     * Takes 14 arguments and stores 9 plus the root; infoCard, descriptionCard and the three
     * description texts are dropped, so they are required only to exist.
     */
    private PriceInfoBinding(@NonNull RelativeLayout rootView,
                               @NonNull NavBarBinding navBar,
                               @NonNull RelativeLayout infoCard,
                               @NonNull RelativeLayout descriptionCard,
                               @NonNull TextView infoTextFirst,
                               @NonNull TextView infoTextSecond,
                               @NonNull TextView descriptionTextFirst,
                               @NonNull TextView descriptionTextSecond,
                               @NonNull TextView descriptionTextThird,
                               @NonNull TextView infoTextThird,
            TextView labelOne, TextView labelThree, TextView labelTwo, NavBarBinding headerBar) {
        this.labelOne = labelOne;
        this.labelThree = labelThree;
        this.labelTwo = labelTwo;
        this.headerBar = headerBar;
        this.rootView = rootView;
        this.navBar = navBar;
        this.infoTextFirst = infoTextFirst;
        this.infoTextSecond = infoTextSecond;
        this.infoTextThird = infoTextThird;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PriceInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PriceInfoBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        View root = inflater.inflate(R.layout.price_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PriceInfoBinding bind(@NonNull View rootView) {
        // The first required view that is missing is reported by its resource name.
        int id;
        missingId: {
            // R.id constants are shared across layouts; this search covers only this root.
            id = R.id.actions;
            View navBarView = rootView.findViewById(id);
            if (navBarView == null) {
                break missingId;
            }
            // Built before the remaining lookups, so a failure inside NavBarBinding.bind is
            // reported ahead of any missing view that follows it here.
            NavBarBinding navBar = NavBarBinding.bind(navBarView);

            id = R.id.info_card;
            RelativeLayout infoCard = rootView.findViewById(id);
            if (infoCard == null) {
                break missingId;
            }

            id = R.id.description_card;
            RelativeLayout descriptionCard = rootView.findViewById(id);
            if (descriptionCard == null) {
                break missingId;
            }

            id = R.id.info_text_first_view;
            TextView infoTextFirstView = rootView.findViewById(id);
            if (infoTextFirstView == null) {
                break missingId;
            }

            id = R.id.info_text_second_view;
            TextView infoTextSecondView = rootView.findViewById(id);
            if (infoTextSecondView == null) {
                break missingId;
            }

            id = R.id.description_text_first;
            TextView descriptionTextFirst = rootView.findViewById(id);
            if (descriptionTextFirst == null) {
                break missingId;
            }

            id = R.id.description_text_second;
            TextView descriptionTextSecond = rootView.findViewById(id);
            if (descriptionTextSecond == null) {
                break missingId;
            }

            id = R.id.description_text_third;
            TextView descriptionTextThird = rootView.findViewById(id);
            if (descriptionTextThird == null) {
                break missingId;
            }

            // Stored as infoTextThird despite the id label_b_0998.
            id = R.id.label_b_0998;
            TextView infoTextThirdView = rootView.findViewById(id);
            if (infoTextThirdView == null) {
                break missingId;
            }

            // From here each missing view throws with its own id constant, so the shared throw
            // below reports only first-stage ids.
            TextView labelOne = rootView.findViewById(R.id.labelOne);
            if (labelOne == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(rootView.getResources().getResourceName(R.id.labelOne)));
            }
            TextView labelThree = rootView.findViewById(R.id.label_three);
            if (labelThree == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(rootView.getResources().getResourceName(R.id.label_three)));
            }
            TextView labelTwo = rootView.findViewById(R.id.labelTwo);
            if (labelTwo == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(rootView.getResources().getResourceName(R.id.labelTwo)));
            }
            View headerBarView = rootView.findViewById(R.id.header_bar);
            if (headerBarView == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(rootView.getResources().getResourceName(R.id.header_bar)));
            }
            NavBarBinding headerBar = NavBarBinding.bind(headerBarView);
            // The cast needs the layout root to be a RelativeLayout; otherwise ClassCastException
            // follows after every lookup succeeded.
            return new PriceInfoBinding(
                    (RelativeLayout) rootView,
                    navBar,
                    infoCard,
                    descriptionCard,
                    infoTextFirstView,
                    infoTextSecondView,
                    descriptionTextFirst,
                    descriptionTextSecond,
                    descriptionTextThird,
                    infoTextThirdView, labelOne, labelThree, labelTwo, headerBar);
        }
        // Reached only via a break, so the message names one of the nine first-stage ids.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
