/*
 * Binds the refresh_list layout: an included header, a row of image buttons, a SpringView refresh
 * container, two recycler lists, a footer with three images and an included tab bar. inflate
 * builds the tree and passes its root to bind. bind looks views up in a fixed order and converts
 * each include as soon as it is found. It throws a NullPointerException naming the first missing
 * id, and otherwise constructs the binding that getRoot exposes.
 */
package com.prilarex.xinmei.merchant.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.liaoinstan.springview.widget.SpringView;
import com.prilarex.xinmei.merchant.R;

import androidx.viewbinding.ViewBinding;

public final class RefreshListBinding2 implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    /**
     * Built by ItemHeaderBinding.bind from the view with id layout_title.
     */
    @NonNull
    public final ItemHeaderBinding layoutTitle;

    @NonNull
    public final ImageView choose;

    @NonNull
    public final ImageView menu;

    @NonNull
    public final ImageView search;

    /**
     * SpringView comes from the com.liaoinstan.springview library and is looked up by id
     * springView.
     */
    @NonNull
    public final SpringView springView;

    @NonNull
    public final RelativeLayout homeContent;

    /**
     * recycler holds rv_list, while recyclerView further down holds recycler_view. They are two
     * separate lists and both are required.
     */
    @NonNull
    public final RecyclerView recycler;

    // Views its screens read, looked up in bind like the others.
    public final RelativeLayout footerLayout;

    /**
     * imageA and imageB come from image_A and image_B, and imageC from image_c. Resource ids are
     * case-sensitive, so the layout must use these exact spellings.
     */
    public final ImageView imageA;

    public final ImageView imageB;

    public final ImageView imageC;

    public final RecyclerView recyclerView;

    public final TabBarBinding includeTitleBar;


    /**
     * Private; bind passes every view it found, including export_button and tv_count_title.
     */
    private RefreshListBinding2(@NonNull RelativeLayout rootView, @NonNull ItemHeaderBinding layoutTitle,
            @NonNull ImageView choose, @NonNull ImageView exportButton, @NonNull ImageView menu,
            @NonNull ImageView search, @NonNull SpringView springView, @NonNull RelativeLayout homeContent,
            @NonNull RecyclerView recycler, @NonNull TextView tvCountTitle,
            RelativeLayout footerLayout, ImageView imageA, ImageView imageB, ImageView imageC, RecyclerView recyclerView, TabBarBinding includeTitleBar) {
        this.footerLayout = footerLayout;
        this.imageA = imageA;
        this.imageB = imageB;
        this.imageC = imageC;
        this.recyclerView = recyclerView;
        this.includeTitleBar = includeTitleBar;
        this.rootView = rootView;
        this.layoutTitle = layoutTitle;
        this.choose = choose;
        this.menu = menu;
        this.search = search;
        this.springView = springView;
        this.homeContent = homeContent;
        this.recycler = recycler;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RefreshListBinding2 inflate(@NonNull LayoutInflater inflater) {
        // No parent, and the root is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RefreshListBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only provides layout params. addView below needs a non-null parent when
        // attaching.
        View root = inflater.inflate(R.layout.refresh_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RefreshListBinding2 bind(@NonNull View rootView) {
        // Each break leaves the missing view's id here.
        int id;
        // Returning inside this block is the only success path.
        missingId: {
            id = R.id.layout_title;
            View layoutTitle = rootView.findViewById(id);
            if (layoutTitle == null) {
                break missingId;
            }
            // The header include is converted before any other lookup. A failure inside it ends
            // bind before choose is checked.
            ItemHeaderBinding binding_layoutTitle = ItemHeaderBinding.bind(layoutTitle);

            id = R.id.choose;
            ImageView choose = rootView.findViewById(id);
            if (choose == null) {
                break missingId;
            }

            // export_button must be present for bind to succeed.
            id = R.id.export_button;
            ImageView exportButton = rootView.findViewById(id);
            if (exportButton == null) {
                break missingId;
            }

            id = R.id.menu;
            ImageView menu = rootView.findViewById(id);
            if (menu == null) {
                break missingId;
            }

            id = R.id.search;
            ImageView search = rootView.findViewById(id);
            if (search == null) {
                break missingId;
            }

            id = R.id.springView;
            SpringView springView = rootView.findViewById(id);
            if (springView == null) {
                break missingId;
            }

            id = R.id.home_content;
            RelativeLayout homeContent = rootView.findViewById(id);
            if (homeContent == null) {
                break missingId;
            }

            id = R.id.rv_list;
            RecyclerView recycler = rootView.findViewById(id);
            if (recycler == null) {
                break missingId;
            }

            // tv_count_title is the last view handled through id and the shared throw.
            id = R.id.tv_count_title;
            TextView tvCountTitle = rootView.findViewById(id);
            if (tvCountTitle == null) {
                break missingId;
            }

            // From here each missing view throws with its own name instead of through id.
            RelativeLayout footerLayout = rootView.findViewById(R.id.footer_layout);
            if (footerLayout == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(rootView.getResources().getResourceName(R.id.footer_layout)));
            }
            ImageView imageA = rootView.findViewById(R.id.image_A);
            if (imageA == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(rootView.getResources().getResourceName(R.id.image_A)));
            }
            ImageView imageB = rootView.findViewById(R.id.image_B);
            if (imageB == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(rootView.getResources().getResourceName(R.id.image_B)));
            }
            ImageView imageC = rootView.findViewById(R.id.image_c);
            if (imageC == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(rootView.getResources().getResourceName(R.id.image_c)));
            }
            RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
            if (recyclerView == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(rootView.getResources().getResourceName(R.id.recycler_view)));
            }
            View includeTitleBarView = rootView.findViewById(R.id.include_title_bar);
            if (includeTitleBarView == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(rootView.getResources().getResourceName(R.id.include_title_bar)));
            }
            // The tab bar include is converted last, after every plain view has been found.
            TabBarBinding includeTitleBar = TabBarBinding.bind(includeTitleBarView);
            // The root is cast to RelativeLayout only after all lookups and both nested binds have
            // succeeded.
            return new RefreshListBinding2((RelativeLayout) rootView, binding_layoutTitle, choose,
                    exportButton, menu, search, springView, homeContent, recycler, tvCountTitle, footerLayout, imageA, imageB, imageC, recyclerView, includeTitleBar);
        }
        // For example, a missing rv_list yields a message ending in id/rv_list.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
