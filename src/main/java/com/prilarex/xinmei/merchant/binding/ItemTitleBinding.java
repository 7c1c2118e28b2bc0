/*
 * Binds the item_title layout, whose RelativeLayout root is also exposed as layoutItemTitle.
 * Callers can inflate it on its own. Other bindings in this package, such as DetailFormBinding and
 * ShopListBinding2, pass an included view's root to bind instead. bind casts the root first and
 * then requires title and nine more views, throwing a NullPointerException that names the first
 * missing one.
 */
package com.prilarex.xinmei.merchant.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prilarex.xinmei.merchant.R;

import androidx.viewbinding.ViewBinding;

public final class ItemTitleBinding implements ViewBinding {

    /**
     * The same object as layoutItemTitle, since bind passes the cast root for both.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout layoutItemTitle;

    @NonNull
    public final TextView title;

    // Views its screens read, looked up in bind like the others.
    public final TextView action;

    /**
     * actionText comes from id tv_add, not from the add_text id, which fills addText. action is a
     * separate view with id action.
     */
    public final TextView actionText;

    public final TextView addText;

    public final TextView btnRight;

    /**
     * btnRight, confirmButton, tvButton and tvMain are four distinct views, each required by bind.
     */
    public final TextView confirmButton;

    public final RelativeLayout headerLayout;

    public final RelativeLayout layout;

    public final TextView tvButton;

    public final TextView tvMain;


    /**
     * Private; reached only from bind after every lookup succeeded. It stores the references as
     * given.
     */
    private ItemTitleBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout layoutItemTitle, @NonNull TextView title,
            TextView action, TextView actionText, TextView addText, TextView btnRight, TextView confirmButton, RelativeLayout headerLayout, RelativeLayout layout, TextView tvButton, TextView tvMain) {
        this.action = action;
        this.actionText = actionText;
        this.addText = addText;
        this.btnRight = btnRight;
        this.confirmButton = confirmButton;
        this.headerLayout = headerLayout;
        this.layout = layout;
        this.tvButton = tvButton;
        this.tvMain = tvMain;
        this.rootView = rootView;
        this.layoutItemTitle = layoutItemTitle;
        this.title = title;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTitleBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates the layout with no parent and leaves it unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params. Attaching is done by addView, which needs
        // parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTitleBinding bind(@NonNull View rootView) {
        // Only the title lookup sets this before breaking. Every later check throws with its own
        // id instead.
        int id;
        missingId: {
            // The cast comes before any lookup. A root that is not a RelativeLayout throws
            // ClassCastException even if views are also missing, and an enclosing binding sees
            // that at its nested bind call.
            RelativeLayout layoutItemTitle = (RelativeLayout) rootView;

            // title is the one view whose absence goes through the shared throw after the block.
            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            // Each view below that is missing raises the missing-view message with its own id.
            TextView action = rootView.findViewById(R.id.action);
            if (action == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(rootView.getResources().getResourceName(R.id.action)));
            }
            TextView actionText = rootView.findViewById(R.id.tv_add);
            if (actionText == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(rootView.getResources().getResourceName(R.id.tv_add)));
            }
            TextView addText = rootView.findViewById(R.id.add_text);
            if (addText == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(rootView.getResources().getResourceName(R.id.add_text)));
            }
            TextView btnRight = rootView.findViewById(R.id.btn_right);
            if (btnRight == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(rootView.getResources().getResourceName(R.id.btn_right)));
            }
            TextView confirmButton = rootView.findViewById(R.id.confirm_button);
            if (confirmButton == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(rootView.getResources().getResourceName(R.id.confirm_button)));
            }
            RelativeLayout headerLayout = rootView.findViewById(R.id.header_layout);
            if (headerLayout == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(rootView.getResources().getResourceName(R.id.header_layout)));
            }
            // findViewById also tests the root view itself before searching its children.
            RelativeLayout layout = rootView.findViewById(R.id.layout);
            if (layout == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(rootView.getResources().getResourceName(R.id.layout)));
            }
            TextView tvButton = rootView.findViewById(R.id.tv_button);
            if (tvButton == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(rootView.getResources().getResourceName(R.id.tv_button)));
            }
            TextView tvMain = rootView.findViewById(R.id.tv_main);
            if (tvMain == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(rootView.getResources().getResourceName(R.id.tv_main)));
            }
            // rootView is passed twice, once as the root and once as layoutItemTitle.
            return new ItemTitleBinding((RelativeLayout) rootView, layoutItemTitle, title, action, actionText, addText, btnRight, confirmButton, headerLayout, layout, tvButton, tvMain);
        }
        // Only a missing title reaches here; the message ends in id/title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
