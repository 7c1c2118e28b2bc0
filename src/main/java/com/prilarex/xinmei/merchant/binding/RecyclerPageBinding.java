/*
 * Binds the recycler_page layout, rooted in a RelativeLayout, to typed fields: two title texts,
 * three RelativeLayout panels, a run of label and value TextViews and three divider views. bind
 * walks one deeply nested chain of findViewById calls in a fixed order, each of which must return
 * a view before the next runs. One id variable follows the chain so the single throw at the end
 * names the first missing view. Partway through, the R.id.actions view is wrapped by
 * NavBarBinding.bind before the lookups continue, and both inflate overloads pass the inflated
 * root to bind.
 */
package com.prilarex.xinmei.merchant.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.prilarex.xinmei.merchant.R;

public final class RecyclerPageBinding implements ViewBinding {
    /**
     * The view handed to bind, cast to RelativeLayout; getRoot returns this same object for the
     * life of the binding.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Filled from R.id.extra_input, the first lookup in bind, so a layout without it fails before
     * any other view is checked.
     */
    @NonNull
    public final TextView titleView;

    /**
     * Filled from R.id.form_input, the second lookup, tried only once extra_input has been found.
     */
    @NonNull
    public final TextView subtitleView;

    /**
     * Filled from R.id.divider_layout; middlePanel and bottomPanel come from R.id.left_layout and
     * R.id.right_layout_05ae, and all three must be RelativeLayouts in the layout.
     */
    @NonNull
    public final RelativeLayout topPanel;

    @NonNull
    public final RelativeLayout middlePanel;

    @NonNull
    public final RelativeLayout bottomPanel;

    /**
     * Filled from R.id.label_a_072a; tvUserLimit comes from R.id.label_b_07a2, the lookup right
     * after it.
     */
    @NonNull
    public final TextView tvIsCardCoupon;

    @NonNull
    public final TextView tvUserLimit;

    /**
     * Filled from R.id.label_d, which is looked up between R.id.label_c_07ad and R.id.label_e.
     */
    @NonNull
    public final TextView labelView3;

    /**
     * Filled from R.id.label_g; tvReceiveCount and tvLimitTitle come from R.id.value_a and
     * R.id.value_b, the two lookups that follow it.
     */
    @NonNull
    public final TextView tvRemainCount;

    @NonNull
    public final TextView tvReceiveCount;

    @NonNull
    public final TextView tvLimitTitle;

    /**
     * Filled from R.id.value_f; tvOncePerPerson and tvUseRange come from R.id.value_g and
     * R.id.value_h, the two lookups that follow it.
     */
    @NonNull
    public final TextView tvAmount;

    @NonNull
    public final TextView tvOncePerPerson;

    @NonNull
    public final TextView tvUseRange;

    /**
     * Filled from R.id.value_i; tvUserRange and tvDate come from R.id.value_k and R.id.value_l,
     * which follow it in lookup order.
     */
    @NonNull
    public final TextView tvStoreName;

    @NonNull
    public final TextView tvUserRange;

    @NonNull
    public final TextView tvDate;

    /**
     * Typed as plain View, so any view class with id R.id.separator_a_0b5b satisfies the lookup;
     * dividerView2 and dividerView3 come from R.id.view_0b5e and R.id.separator_f.
     */
    @NonNull
    public final View dividerView1;

    @NonNull
    public final View dividerView2;

    @NonNull
    public final View dividerView3;

    /**
     * Called only from bind with one argument per lookup, in lookup order after the root. Dozens
     * of parameters share TextView, RelativeLayout or View as their type, so a shifted argument
     * would still compile and put the wrong view in a field; change this list and the call in bind
     * together.
     */
    private RecyclerPageBinding(@NonNull RelativeLayout rootView, @NonNull TextView titleView,
            @NonNull TextView subtitleView, @NonNull NavBarBinding headerBinding,
            @NonNull LinearLayout suffixIcon1, @NonNull LinearLayout suffixIcon2,
            @NonNull RelativeLayout topPanel, @NonNull RelativeLayout arrowIcon,
            @NonNull RelativeLayout middlePanel, @NonNull RelativeLayout statusIcon,
            @NonNull RelativeLayout bottomPanel, @NonNull RecyclerView contentList,
            @NonNull View stripeView, @NonNull TextView tvIsCardCoupon, @NonNull TextView tvUserLimit,
            @NonNull TextView extraLabel1, @NonNull TextView labelView3,
            @NonNull TextView extraLabel2, @NonNull TextView tvRemainCount,
            @NonNull TextView tvReceiveCount, @NonNull TextView tvLimitTitle,
            @NonNull TextView extraLabel3, @NonNull TextView extraLabel4,
            @NonNull TextView extraLabel5, @NonNull TextView tvAmount,
            @NonNull TextView tvOncePerPerson, @NonNull TextView tvUseRange,
            @NonNull TextView extraLabel6, @NonNull TextView tvStoreName,
            @NonNull TextView tvUserRange, @NonNull TextView tvDate,
            @NonNull View dividerView1, @NonNull View dividerView2, @NonNull View extraDivider1,
            @NonNull View extraDivider2, @NonNull View extraDivider3, @NonNull View dividerView3,
            @NonNull View extraDivider4, @NonNull View extraDivider5, @NonNull View extraDivider6,
            @NonNull View extraDivider7) {
        // Each final field is set exactly once here, so a binding never changes which views it
        // refers to.
        this.rootView = rootView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.topPanel = topPanel;
        this.middlePanel = middlePanel;
        this.bottomPanel = bottomPanel;
        this.tvIsCardCoupon = tvIsCardCoupon;
        this.tvUserLimit = tvUserLimit;
        this.labelView3 = labelView3;
        this.tvRemainCount = tvRemainCount;
        this.tvReceiveCount = tvReceiveCount;
        this.tvLimitTitle = tvLimitTitle;
        this.tvAmount = tvAmount;
        this.tvOncePerPerson = tvOncePerPerson;
        this.tvUseRange = tvUseRange;
        this.tvStoreName = tvStoreName;
        this.tvUserRange = tvUserRange;
        this.tvDate = tvDate;
        this.dividerView1 = dividerView1;
        this.dividerView2 = dividerView2;
        this.dividerView3 = dividerView3;
    }

    @NonNull
    public static RecyclerPageBinding bind(@NonNull View rootView) {
        // id is updated before every lookup, so when any findViewById returns null the nested ifs
        // fall through to the one throw at the end with the id just tried. Because findViewById is
        // generic, a view with the right id but the wrong class throws ClassCastException at its
        // assignment instead of the missing-view error.
        int id = R.id.extra_input;
        TextView titleView = rootView.findViewById(id);
        if (titleView != null) {
            // Tried only after extra_input was found, so each bind call reports at most one
            // missing view, the first in lookup order.
            id = R.id.form_input;
            TextView subtitleView = rootView.findViewById(id);
            if (subtitleView != null) {
                id = R.id.actions;
                View headerView = rootView.findViewById(id);
                if (headerView != null) {
                    // Wrapped as soon as R.id.actions is found, so anything NavBarBinding.bind
                    // throws comes before the lookups that follow.
                    NavBarBinding headerBinding = NavBarBinding.bind(headerView);
                    id = R.id.inner_layout;
                    // R.id.inner_layout and R.id.second_layout must both name LinearLayouts; a
                    // view of another class throws ClassCastException at the assignment.
                    LinearLayout suffixIcon1 = rootView.findViewById(id);
                    if (suffixIcon1 != null) {
                        id = R.id.second_layout;
                        LinearLayout suffixIcon2 = rootView.findViewById(id);
                        if (suffixIcon2 != null) {
                            id = R.id.divider_layout;
                            // The panels are assigned to RelativeLayout locals, so each of their
                            // ids must still name a RelativeLayout in the layout, or the
                            // assignment throws ClassCastException.
                            RelativeLayout topPanel = rootView.findViewById(id);
                            if (topPanel != null) {
                                id = R.id.entry_layout;
                                // entry_layout and status_icon sit between the panels in lookup
                                // order and must both be RelativeLayouts for bind to succeed.
                                RelativeLayout arrowIcon = rootView.findViewById(id);
                                if (arrowIcon != null) {
                                    id = R.id.left_layout;
                                    RelativeLayout middlePanel = rootView.findViewById(id);
                                    if (middlePanel != null) {
                                        id = R.id.status_icon;
                                        RelativeLayout statusIcon = rootView.findViewById(id);
                                        if (statusIcon != null) {
                                            id = R.id.right_layout_05ae;
                                            RelativeLayout bottomPanel = rootView.findViewById(id);
                                            if (bottomPanel != null) {
                                                id = R.id.scroll_layout;
                                                // R.id.scroll_layout has to be a RecyclerView; a
                                                // view of another class here throws
                                                // ClassCastException, not the missing-view error.
                                                RecyclerView contentList = rootView.findViewById(id);
                                                if (contentList != null) {
                                                    id = R.id.divider_view_06bd;
                                                    // Assigned to a View local, so this lookup only
                                                    // needs a view with the id, of any class.
                                                    View stripeView = rootView.findViewById(id);
                                                    if (stripeView != null) {
                                                        id = R.id.label_a_072a;
                                                        // From here the chain checks the label_ ids, then
                                                        // the value_ ids, then the separators; a view that
                                                        // is moved or renamed in the layout must keep its id
                                                        // here or bind fails.
                                                        TextView tvIsCardCoupon = rootView.findViewById(id);
                                                        if (tvIsCardCoupon != null) {
                                                            id = R.id.label_b_07a2;
                                                            TextView tvUserLimit = rootView.findViewById(id);
                                                            if (tvUserLimit != null) {
                                                                id = R.id.label_c_07ad;
                                                                TextView extraLabel1 = rootView.findViewById(id);
                                                                if (extraLabel1 != null) {
                                                                    id = R.id.label_d;
                                                                    TextView labelView3 = rootView.findViewById(id);
                                                                    if (labelView3 != null) {
                                                                        id = R.id.label_e;
                                                                        TextView extraLabel2 = rootView.findViewById(id);
                                                                        if (extraLabel2 != null) {
                                                                            id = R.id.label_g;
                                                                            TextView tvRemainCount = rootView.findViewById(id);
                                                                            if (tvRemainCount != null) {
                                                                                id = R.id.value_a;
                                                                                TextView tvReceiveCount = rootView.findViewById(id);
                                                                                if (tvReceiveCount != null) {
                                                                                    id = R.id.value_b;
                                                                                    TextView tvLimitTitle = rootView.findViewById(id);
                                                                                    if (tvLimitTitle != null) {
                                                                                        id = R.id.value_c;
                                                                                        TextView extraLabel3 = rootView.findViewById(id);
                                                                                        if (extraLabel3 != null) {
                                                                                            id = R.id.value_d;
                                                                                            TextView extraLabel4 = rootView.findViewById(id);
                                                                                            if (extraLabel4 != null) {
                                                                                                id = R.id.value_e;
                                                                                                TextView extraLabel5 = rootView.findViewById(id);
                                                                                                if (extraLabel5 != null) {
                                                                                                    id = R.id.value_f;
                                                                                                    // With every earlier view present and value_f
                                                                                                    // missing, id is R.id.value_f when control reaches
                                                                                                    // the final throw, so the message ends with
                                                                                                    // value_f's full resource name.
                                                                                                    TextView tvAmount = rootView.findViewById(id);
                                                                                                    if (tvAmount != null) {
                                                                                                        id = R.id.value_g;
                                                                                                        TextView tvOncePerPerson = rootView.findViewById(id);
                                                                                                        if (tvOncePerPerson != null) {
                                                                                                            id = R.id.value_h;
                                                                                                            TextView tvUseRange = rootView.findViewById(id);
                                                                                                            if (tvUseRange != null) {
                                                                                                                // extra_label6 sits between value_h and value_i in
                                                                                                                // lookup order, so a missing extra_label6 is
                                                                                                                // reported before value_i is tried.
                                                                                                                id = R.id.extra_label6;
                                                                                                                TextView extraLabel6 = rootView.findViewById(id);
                                                                                                                if (extraLabel6 != null) {
                                                                                                                    id = R.id.value_i;
                                                                                                                    TextView tvStoreName = rootView.findViewById(id);
                                                                                                                    if (tvStoreName != null) {
                                                                                                                        id = R.id.value_k;
                                                                                                                        TextView tvUserRange = rootView.findViewById(id);
                                                                                                                        if (tvUserRange != null) {
                                                                                                                            id = R.id.value_l;
                                                                                                                            TextView tvDate = rootView.findViewById(id);
                                                                                                                            if (tvDate != null) {
                                                                                                                                id = R.id.separator_a_0b5b;
                                                                                                                                // The separators are assigned to View locals, so any
                                                                                                                                // view class satisfies them; only a missing id
                                                                                                                                // fails.
                                                                                                                                View dividerView1 = rootView.findViewById(id);
                                                                                                                                if (dividerView1 != null) {
                                                                                                                                    id = R.id.view_0b5e;
                                                                                                                                    View dividerView2 = rootView.findViewById(id);
                                                                                                                                    if (dividerView2 != null) {
                                                                                                                                        id = R.id.separator_c_0b63;
                                                                                                                                        View extraDivider1 = rootView.findViewById(id);
                                                                                                                                        if (extraDivider1 != null) {
                                                                                                                                            id = R.id.separator_d;
                                                                                                                                            View extraDivider2 = rootView.findViewById(id);
                                                                                                                                            if (extraDivider2 != null) {
                                                                                                                                                id = R.id.separator_e;
                                                                                                                                                View extraDivider3 = rootView.findViewById(id);
                                                                                                                                                if (extraDivider3 != null) {
                                                                                                                                                    id = R.id.separator_f;
                                                                                                                                                    View dividerView3 = rootView.findViewById(id);
                                                                                                                                                    if (dividerView3 != null) {
                                                                                                                                                        id = R.id.separator_g;
                                                                                                                                                        View extraDivider4 = rootView.findViewById(id);
                                                                                                                                                        if (extraDivider4 != null) {
                                                                                                                                                            id = R.id.separator_h;
                                                                                                                                                            View extraDivider5 = rootView.findViewById(id);
                                                                                                                                                            if (extraDivider5 != null) {
                                                                                                                                                                id = R.id.separator_i;
                                                                                                                                                                View extraDivider6 = rootView.findViewById(id);
                                                                                                                                                                if (extraDivider6 != null) {
                                                                                                                                                                    id = R.id.separator_j;
                                                                                                                                                                    View extraDivider7 = rootView.findViewById(id);
                                                                                                                                                                    if (extraDivider7 != null) {
                                                                                                                                                                        // Reached only when every lookup succeeded; the cast
                                                                                                                                                                        // throws ClassCastException if the root is not a
                                                                                                                                                                        // RelativeLayout. The argument order must match the
                                                                                                                                                                        // constructor's parameter list exactly.
                                                                                                                                                                        return new RecyclerPageBinding((RelativeLayout) rootView, titleView, subtitleView, headerBinding, suffixIcon1, suffixIcon2, topPanel, arrowIcon, middlePanel, statusIcon, bottomPanel, contentList, stripeView, tvIsCardCoupon, tvUserLimit, extraLabel1, labelView3, extraLabel2, tvRemainCount, tvReceiveCount, tvLimitTitle, extraLabel3, extraLabel4, extraLabel5, tvAmount, tvOncePerPerson, tvUseRange, extraLabel6, tvStoreName, tvUserRange, tvDate, dividerView1, dividerView2, extraDivider1, extraDivider2, extraDivider3, dividerView3, extraDivider4, extraDivider5, extraDivider6, extraDivider7);
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only the nested chain reaches this throw; getResourceName returns the full
        // package:type/entry name, so the message identifies the missing id in the layout.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static RecyclerPageBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's XML layout params are not resolved against a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false makes the call return the layout's own root, which bind casts;
        // parent, if given, still supplies layout params, and attachToParent true requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.recycler_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        // Returns the root bind received, the same object for the life of this binding.
        return rootView;
    }
}
