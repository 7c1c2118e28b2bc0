package com.prilarex.xinmei.merchant.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.prilarex.xinmei.merchant.customview.MyScrollView;
import com.youth.banner.R;

/**
 * Holds typed references to the views of one inflated layout. Every view this class looks up is
 * required: bind either finds all of them or throws, so a constructed instance never holds a null
 * view. The fields are final and set once, so an instance stays tied to the views it was built
 * from, and inflating again gives a new instance.
 */
public final class ScrollListBinding implements ViewBinding {
    /**
     * The same object that was passed to bind, cast to RelativeLayout. getRoot returns it
     * unchanged, so callers attach or detach exactly the view that was bound.
     */
    private final RelativeLayout rootLayout;

    /**
     * Binding of an included layout. It is built by ActionBarBinding.bind on the view found under
     * the first ID that bind checks.
     */
    public final ActionBarBinding headerBinding;

    /**
     * Built from the second view bind finds. Like the other included bindings, it exists before
     * any of the plain view lookups that follow it.
     */
    public final ProfileDetailBinding sectionBinding;

    public final NavBarBinding titleBarBinding;

    /**
     * Declared as MyScrollView, so the view under this ID in the layout must be that class or a
     * subclass. Any other class makes the cast in bind throw ClassCastException.
     */
    public final MyScrollView scrollView;

    /**
     * This class only finds the five RecyclerViews. Nothing here sets an adapter or layout manager
     * on any of them.
     */
    public final RecyclerView recyclerBanner;

    public final RecyclerView recyclerGrid;

    public final RecyclerView recyclerList;

    public final RecyclerView recyclerTabs;

    public final RecyclerView recyclerFooter;

    /**
     * The rows are numbered in the order bind looks them up. The RelativeLayout checked between
     * rowOne and rowTwo is required but is not kept in any field.
     */
    public final RelativeLayout rowOne;

    public final RelativeLayout rowTwo;

    public final RelativeLayout rowThree;

    public final RelativeLayout rowFour;

    public final RelativeLayout rowFive;

    public final RelativeLayout rowSix;

    public final RelativeLayout rowSeven;

    public final RelativeLayout rowEight;

    public final RelativeLayout rowNine;

    public final RelativeLayout rowTen;

    public final RelativeLayout rowEleven;

    /**
     * The only row declared as a LinearLayout. A RelativeLayout under this ID fails the cast in
     * bind.
     */
    public final LinearLayout footerRow;

    public final RelativeLayout bottomRow;

    /**
     * Only some of the TextViews that bind finds are kept as fields. The others must still exist
     * in the layout, but no field reaches them.
     */
    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView priceText;

    public final TextView countText;

    public final TextView labelText;

    public final TextView amountText;

    public final TextView hintText;

    public final TextView statusText;

    public final TextView detailText;

    public final TextView noteText;

    public final TextView timeText;

    public final TextView nameText;

    public final TextView addressText;

    public final TextView badgeText;

    /**
     * The only plain View that is kept. The seven other View lookups in bind are existence checks
     * only.
     */
    public final View dividerView;

    /**
     * Receives every view bind found, in lookup order, but stores only those that have a matching
     * field. leftText, extraRow, descriptionText, unitText, tipText, actionText, originText,
     * conversionText, priceLabelText, infoText, statusLabelText, hiddenView and the margin views
     * are accepted and then dropped. Exposing one of them means adding a field and assigning it
     * here; bind already passes it.
     */
    private ScrollListBinding(RelativeLayout rootView, ActionBarBinding headerBinding,
            ProfileDetailBinding sectionBinding, NavBarBinding titleBarBinding,
            TextView leftText, MyScrollView scrollView,
            RecyclerView recyclerBanner, RecyclerView recyclerGrid,
            RecyclerView recyclerList, RecyclerView recyclerTabs,
            RecyclerView recyclerFooter, RelativeLayout rowOne,
            RelativeLayout extraRow, RelativeLayout rowTwo, RelativeLayout rowThree,
            RelativeLayout rowFour, RelativeLayout rowFive,
            RelativeLayout rowSix, RelativeLayout rowSeven,
            RelativeLayout rowEight, RelativeLayout rowNine,
            RelativeLayout rowTen, RelativeLayout rowEleven,
            LinearLayout footerRow, RelativeLayout bottomRow,
            TextView titleText, TextView subtitleText, TextView descriptionText,
            TextView priceText, TextView unitText, TextView countText,
            TextView labelText, TextView amountText, TextView tipText,
            TextView hintText, TextView statusText, TextView actionText,
            TextView detailText, TextView noteText, TextView originText,
            TextView conversionText, TextView priceLabelText,
            TextView timeText, TextView infoText, TextView nameText,
            TextView addressText, TextView statusLabelText, TextView badgeText,
            View hiddenView, View dividerView, View marginTopView, View marginView,
            View marginMidView, View marginBottomView, View marginBottomTwoView,
            View marginBottomThreeView) {
        // There are no null checks here. bind has already rejected every null, and the constructor
        // is private, so no other caller can pass one.
        this.rootLayout = rootView;
        this.headerBinding = headerBinding;
        this.sectionBinding = sectionBinding;
        this.titleBarBinding = titleBarBinding;
        this.scrollView = scrollView;
        this.recyclerBanner = recyclerBanner;
        this.recyclerGrid = recyclerGrid;
        this.recyclerList = recyclerList;
        this.recyclerTabs = recyclerTabs;
        this.recyclerFooter = recyclerFooter;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
        this.rowFour = rowFour;
        this.rowFive = rowFive;
        this.rowSix = rowSix;
        this.rowSeven = rowSeven;
        this.rowEight = rowEight;
        this.rowNine = rowNine;
        this.rowTen = rowTen;
        this.rowEleven = rowEleven;
        this.footerRow = footerRow;
        this.bottomRow = bottomRow;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.countText = countText;
        this.labelText = labelText;
        this.amountText = amountText;
        this.hintText = hintText;
        this.statusText = statusText;
        this.detailText = detailText;
        this.noteText = noteText;
        this.timeText = timeText;
        this.nameText = nameText;
        this.addressText = addressText;
        this.badgeText = badgeText;
        this.dividerView = dividerView;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    /**
     * Inflates with no parent and does not attach. Without a parent, the inflater gives the root
     * no LayoutParams from its layout_ attributes, so whoever adds the view later has to supply
     * them.
     */
    public static ScrollListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false. When it is true, parent.addView is
     * called, and a null parent throws NullPointerException.
     */
    public static ScrollListBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false, even when the caller wants the view attached.
        // LayoutInflater.inflate returns the parent rather than the new view when it attaches, and
        // bind needs the new view. Passing parent still lets the inflater build the root's
        // LayoutParams from it.
        View root = inflater.inflate(2131492920, parent, false);
        if (attachToParent) {
            // Attaching is done by hand so that the added view is the same object that gets bound.
            // The view was just inflated and has no parent yet, so addView does not reject it.
            parent.addView(root);
        }
        // Binding runs after attaching. If a required view is missing, bind throws while root is
        // already inside parent.
        return bind(root);
    }

    /**
     * Looks up each required view in a fixed order and stops at the first one that is missing.
     * rootView must be the root of this layout and must be a RelativeLayout; any other class fails
     * the cast at the end, and only after every lookup has passed. findViewById also matches
     * rootView itself, and it returns the first view it finds with a given ID.
     */
    public static ScrollListBinding bind(View rootView) {
        // Always holds the ID of the lookup in progress. When the chain falls through, the thrown
        // message therefore names the first view that was missing, not a later one.
        int id;
        // Each assignment to id must sit just before its matching findViewById and carry the same
        // value. If the two drift apart, the error message names the wrong view.
        id = 2131296829;
        // The included layout's root is found by its include ID. Its binding is built straight
        // away, so it runs even if a later lookup here fails.
        View headerView = rootView.findViewById(2131296829);
        if (headerView != null) {
            ActionBarBinding headerBinding = ActionBarBinding.bind(headerView);
            id = 2131296846;
            View sectionView = rootView.findViewById(2131296846);
            if (sectionView != null) {
                ProfileDetailBinding sectionBinding = ProfileDetailBinding.bind(sectionView);
                id = 2131296852;
                // NavBarBinding is bound from a view under this same ID value in AvatarCardBinding
                // and ImageRowBinding too.
                View titleBarView = rootView.findViewById(2131296852);
                if (titleBarView != null) {
                    NavBarBinding titleBarBinding = NavBarBinding.bind(titleBarView);
                    // This constant comes from com.youth.banner.R, not from the app's own IDs. The
                    // TextView in the layout must carry that exact ID value for the lookup to
                    // succeed.
                    id = R.id.left;
                    // Checked for presence only. The constructor drops it, so no field exposes it.
                    TextView leftText = (TextView) rootView.findViewById(R.id.left);
                    if (leftText != null) {
                        id = 2131297220;
                        // The cast runs before the null check. If findViewById returns a view of
                        // another class, ClassCastException is thrown here, and the missing-view
                        // message below is never reached.
                        MyScrollView scrollView = (MyScrollView) rootView.findViewById(2131297220);
                        if (scrollView != null) {
                            id = 2131297359;
                            RecyclerView recyclerBanner = (RecyclerView) rootView.findViewById(2131297359);
                            if (recyclerBanner != null) {
                                id = 2131297360;
                                RecyclerView recyclerGrid = (RecyclerView) rootView.findViewById(2131297360);
                                if (recyclerGrid != null) {
                                    id = 2131297368;
                                    RecyclerView recyclerList = (RecyclerView) rootView.findViewById(2131297368);
                                    if (recyclerList != null) {
                                        id = 2131297369;
                                        RecyclerView recyclerTabs = (RecyclerView) rootView.findViewById(2131297369);
                                        if (recyclerTabs != null) {
                                            id = 2131297374;
                                            RecyclerView recyclerFooter = (RecyclerView) rootView.findViewById(2131297374);
                                            if (recyclerFooter != null) {
                                                id = 2131297424;
                                                RelativeLayout rowOne = (RelativeLayout) rootView.findViewById(2131297424);
                                                if (rowOne != null) {
                                                    id = 2131297434;
                                                    // Not stored, but still required. Removing this row
                                                    // from the layout makes bind throw with this ID.
                                                    RelativeLayout extraRow = (RelativeLayout) rootView.findViewById(2131297434);
                                                    if (extraRow != null) {
                                                        id = 2131297462;
                                                        RelativeLayout rowTwo = (RelativeLayout) rootView.findViewById(2131297462);
                                                        if (rowTwo != null) {
                                                            id = 2131297478;
                                                            RelativeLayout rowThree = (RelativeLayout) rootView.findViewById(2131297478);
                                                            if (rowThree != null) {
                                                                id = 2131297479;
                                                                RelativeLayout rowFour = (RelativeLayout) rootView.findViewById(2131297479);
                                                                if (rowFour != null) {
                                                                    id = 2131297499;
                                                                    RelativeLayout rowFive = (RelativeLayout) rootView.findViewById(2131297499);
                                                                    if (rowFive != null) {
                                                                        id = 2131297503;
                                                                        RelativeLayout rowSix = (RelativeLayout) rootView.findViewById(2131297503);
                                                                        if (rowSix != null) {
                                                                            id = 2131297564;
                                                                            RelativeLayout rowSeven = (RelativeLayout) rootView.findViewById(2131297564);
                                                                            if (rowSeven != null) {
                                                                                id = 2131297581;
                                                                                RelativeLayout rowEight = (RelativeLayout) rootView.findViewById(2131297581);
                                                                                if (rowEight != null) {
                                                                                    id = 2131297604;
                                                                                    RelativeLayout rowNine = (RelativeLayout) rootView.findViewById(2131297604);
                                                                                    if (rowNine != null) {
                                                                                        id = 2131297613;
                                                                                        RelativeLayout rowTen = (RelativeLayout) rootView.findViewById(2131297613);
                                                                                        if (rowTen != null) {
                                                                                            id = 2131297637;
                                                                                            RelativeLayout rowEleven = (RelativeLayout) rootView.findViewById(2131297637);
                                                                                            if (rowEleven != null) {
                                                                                                id = 2131297640;
                                                                                                LinearLayout footerRow = (LinearLayout) rootView.findViewById(2131297640);
                                                                                                if (footerRow != null) {
                                                                                                    id = 2131297651;
                                                                                                    RelativeLayout bottomRow = (RelativeLayout) rootView.findViewById(2131297651);
                                                                                                    if (bottomRow != null) {
                                                                                                        id = 2131298217;
                                                                                                        TextView titleText = (TextView) rootView.findViewById(2131298217);
                                                                                                        if (titleText != null) {
                                                                                                            id = 2131298224;
                                                                                                            TextView subtitleText = (TextView) rootView.findViewById(2131298224);
                                                                                                            if (subtitleText != null) {
                                                                                                                id = 2131298227;
                                                                                                                // From here on, kept and dropped text lookups are
                                                                                                                // mixed. descriptionText, unitText, tipText,
                                                                                                                // actionText, originText, conversionText,
                                                                                                                // priceLabelText, infoText and statusLabelText are
                                                                                                                // required but never stored.
                                                                                                                TextView descriptionText = (TextView) rootView.findViewById(2131298227);
                                                                                                                if (descriptionText != null) {
                                                                                                                    id = 2131298228;
                                                                                                                    TextView priceText = (TextView) rootView.findViewById(2131298228);
                                                                                                                    if (priceText != null) {
                                                                                                                        id = 2131298300;
                                                                                                                        TextView unitText = (TextView) rootView.findViewById(2131298300);
                                                                                                                        if (unitText != null) {
                                                                                                                            id = 2131298301;
                                                                                                                            TextView countText = (TextView) rootView.findViewById(2131298301);
                                                                                                                            if (countText != null) {
                                                                                                                                id = 2131298323;
                                                                                                                                TextView labelText = (TextView) rootView.findViewById(2131298323);
                                                                                                                                if (labelText != null) {
                                                                                                                                    id = 2131298325;
                                                                                                                                    TextView amountText = (TextView) rootView.findViewById(2131298325);
                                                                                                                                    if (amountText != null) {
                                                                                                                                        id = 2131298393;
                                                                                                                                        TextView tipText = (TextView) rootView.findViewById(2131298393);
                                                                                                                                        if (tipText != null) {
                                                                                                                                            id = 2131298397;
                                                                                                                                            TextView hintText = (TextView) rootView.findViewById(2131298397);
                                                                                                                                            if (hintText != null) {
                                                                                                                                                id = 2131298400;
                                                                                                                                                TextView statusText = (TextView) rootView.findViewById(2131298400);
                                                                                                                                                if (statusText != null) {
                                                                                                                                                    id = 2131298402;
                                                                                                                                                    TextView actionText = (TextView) rootView.findViewById(2131298402);
                                                                                                                                                    if (actionText != null) {
                                                                                                                                                        id = 2131298555;
                                                                                                                                                        TextView detailText = (TextView) rootView.findViewById(2131298555);
                                                                                                                                                        if (detailText != null) {
                                                                                                                                                            id = 2131298681;
                                                                                                                                                            TextView noteText = (TextView) rootView.findViewById(2131298681);
                                                                                                                                                            if (noteText != null) {
                                                                                                                                                                id = 2131298689;
                                                                                                                                                                TextView originText = (TextView) rootView.findViewById(2131298689);
                                                                                                                                                                if (originText != null) {
                                                                                                                                                                    id = 2131298729;
                                                                                                                                                                    TextView conversionText = (TextView) rootView.findViewById(2131298729);
                                                                                                                                                                    if (conversionText != null) {
                                                                                                                                                                        id = 2131298730;
                                                                                                                                                                        TextView priceLabelText = (TextView) rootView.findViewById(2131298730);
                                                                                                                                                                        if (priceLabelText != null) {
                                                                                                                                                                            id = 2131298810;
                                                                                                                                                                            TextView timeText = (TextView) rootView.findViewById(2131298810);
                                                                                                                                                                            if (timeText != null) {
                                                                                                                                                                                id = 2131298811;
                                                                                                                                                                                TextView infoText = (TextView) rootView.findViewById(2131298811);
                                                                                                                                                                                if (infoText != null) {
                                                                                                                                                                                    id = 2131298819;
                                                                                                                                                                                    TextView nameText = (TextView) rootView.findViewById(2131298819);
                                                                                                                                                                                    if (nameText != null) {
                                                                                                                                                                                        id = 2131298827;
                                                                                                                                                                                        TextView addressText = (TextView) rootView.findViewById(2131298827);
                                                                                                                                                                                        if (addressText != null) {
                                                                                                                                                                                            id = 2131298845;
                                                                                                                                                                                            TextView statusLabelText = (TextView) rootView.findViewById(2131298845);
                                                                                                                                                                                            if (statusLabelText != null) {
                                                                                                                                                                                                id = 2131298857;
                                                                                                                                                                                                TextView badgeText = (TextView) rootView.findViewById(2131298857);
                                                                                                                                                                                                if (badgeText != null) {
                                                                                                                                                                                                    id = 2131299123;
                                                                                                                                                                                                    // From here to the end, lookups are plain View with
                                                                                                                                                                                                    // no cast, so a view of any class under these IDs
                                                                                                                                                                                                    // passes. Of these, only dividerView is kept.
                                                                                                                                                                                                    View hiddenView = rootView.findViewById(2131299123);
                                                                                                                                                                                                    if (hiddenView != null) {
                                                                                                                                                                                                        id = 2131299136;
                                                                                                                                                                                                        View dividerView = rootView.findViewById(2131299136);
                                                                                                                                                                                                        if (dividerView != null) {
                                                                                                                                                                                                            id = 2131299140;
                                                                                                                                                                                                            View marginTopView = rootView.findViewById(2131299140);
                                                                                                                                                                                                            if (marginTopView != null) {
                                                                                                                                                                                                                id = 2131299166;
                                                                                                                                                                                                                View marginView = rootView.findViewById(2131299166);
                                                                                                                                                                                                                if (marginView != null) {
                                                                                                                                                                                                                    id = 2131299170;
                                                                                                                                                                                                                    View marginMidView = rootView.findViewById(2131299170);
                                                                                                                                                                                                                    if (marginMidView != null) {
                                                                                                                                                                                                                        id = 2131299178;
                                                                                                                                                                                                                        View marginBottomView = rootView.findViewById(2131299178);
                                                                                                                                                                                                                        if (marginBottomView != null) {
                                                                                                                                                                                                                            id = 2131299180;
                                                                                                                                                                                                                            View marginBottomTwoView = rootView.findViewById(2131299180);
                                                                                                                                                                                                                            if (marginBottomTwoView != null) {
                                                                                                                                                                                                                                id = 2131299181;
                                                                                                                                                                                                                                View marginBottomThreeView = rootView.findViewById(2131299181);
                                                                                                                                                                                                                                if (marginBottomThreeView != null) {
                                                                                                                                                                                                                                    // Reached only when all 55 lookups returned
                                                                                                                                                                                                                                    // non-null. The root is cast to RelativeLayout only
                                                                                                                                                                                                                                    // at this point.
                                                                                                                                                                                                                                    return new ScrollListBinding((RelativeLayout) rootView, headerBinding,
                                                                                                                                                                                                                                            sectionBinding, titleBarBinding, leftText, scrollView,
                                                                                                                                                                                                                                            recyclerBanner, recyclerGrid, recyclerList, recyclerTabs,
                                                                                                                                                                                                                                            recyclerFooter, rowOne, extraRow, rowTwo, rowThree, rowFour, rowFive,
                                                                                                                                                                                                                                            rowSix, rowSeven, rowEight, rowNine, rowTen, rowEleven,
                                                                                                                                                                                                                                            footerRow, bottomRow, titleText, subtitleText, descriptionText,
                                                                                                                                                                                                                                            priceText, unitText, countText, labelText, amountText, tipText,
                                                                                                                                                                                                                                            hintText, statusText, actionText, detailText, noteText,
                                                                                                                                                                                                                                            originText, conversionText, priceLabelText, timeText, infoText,
                                                                                                                                                                                                                                            nameText, addressText, statusLabelText, badgeText, hiddenView,
                                                                                                                                                                                                                                            dividerView, marginTopView, marginView, marginMidView,
                                                                                                                                                                                                                                            marginBottomView, marginBottomTwoView,
                                                                                                                                                                                                                                            marginBottomThreeView);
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
        // Reached from any failed check, with id still holding the ID of the lookup that returned
        // null. getResourceName gives it in package:type/entry form. An ID that has no resource
        // name makes this call throw Resources.NotFoundException instead.
        String resourceId = rootView.getResources().getResourceName(id);
        // A layout that lost or renamed a required view fails here, at bind time, instead of at
        // the first use of a field.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceId));
    }
}
