/*
 * Maps the profile_form layout onto typed fields: many input fields, rows, a list, a switch,
 * labels and other text views. inflate builds the tree and hands its root to bind, which runs two
 * passes of lookups. The first pass reports missing views through missingId, and the second throws
 * the same kind of exception inline. Several second-pass fields reuse IDs from the first pass, so
 * they name the same views as label1, label2, label5, label7 and label10. The navigation bar and
 * the two other_label views must exist, but they are not kept as fields.
 */
package com.prilarex.xinmei.merchant.binding;

import com.prilarex.xinmei.merchant.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prilarex.xinmei.merchant.customview.SwitchButton;

import androidx.viewbinding.ViewBinding;

/**
 * View binding for a form layout with six input fields, several rows, a list and a switch.
 */
public final class ProfileFormBinding implements ViewBinding {
    /**
     * Root of the tree. bind casts it to RelativeLayout only after every lookup, so a wrong root
     * type is noticed only once all views have been found.
     */
    private final RelativeLayout root;

    /**
     * Found by ID name_input_019a, the first lookup bind makes. If it is missing, the reported ID
     * is always this one, whatever else is also absent.
     */
    public final EditText nameInput;

    /**
     * Takes the view with ID email_edit. emailInput is a different view, with ID email_input_01a1.
     */
    public final EditText phoneInput;

    public final EditText emailInput;

    public final EditText addressInput;

    public final EditText remarkInput;

    /**
     * Takes the view with ID content_input.
     */
    public final EditText codeInput;

    /**
     * Binding for the included view with ID titleBar. It is created as soon as that view is found.
     */
    public final SearchBarInnerBinding titleBar;

    public final LinearLayout rowOne;

    public final LinearLayout rowTwo;

    /**
     * Takes the view with ID ll_layout_034a, unlike the row_one, row_two and row_four IDs of the
     * other rows.
     */
    public final LinearLayout rowThree;

    public final LinearLayout rowFour;

    public final RelativeLayout container;

    public final RecyclerView recycler;

    /**
     * Custom switch found by ID switch_a. The lookup assumes the view at that ID is a
     * SwitchButton.
     */
    public final SwitchButton switchButton;

    /**
     * Each of label1 to label10 takes the matching labelN ID. Five of them are also exposed under
     * a second field name further down.
     */
    public final TextView label1;

    public final TextView label2;

    public final TextView label3;

    public final TextView label4;

    public final TextView label5;

    public final TextView label6;

    public final TextView label7;

    public final TextView label8;

    public final TextView label9;

    public final TextView label10;

    /**
     * Found by ID footer_0b7c and typed as a plain View, so any view type at that ID is accepted.
     */
    public final View footer;


    // Views its screens read, looked up in bind like the others.
    public final TextView clearText;

    public final LinearLayout commissionPlanLayout;

    public final TextView commissionPlanText;

    public final TextView deleteText;

    /**
     * The same view as label10, because bind looks both up with one ID. maleText shares label7 in
     * the same way.
     */
    public final TextView femaleText;

    public final LinearLayout jobKindLayout;

    /**
     * Found only in the second pass, by ID job_level_input. The same applies to nickNameInput and
     * pwdInput, each with its own ID.
     */
    public final EditText jobLevelInput;

    public final TextView jobTypeText;

    public final TextView maleText;

    /**
     * Typed as RelativeLayout, unlike the LinearLayout rows. Any other view type at mobile_layout
     * makes bind throw a ClassCastException.
     */
    public final RelativeLayout mobileLayout;

    public final TextView mobileText;

    public final EditText nickNameInput;

    public final EditText pwdInput;

    public final LinearLayout registerLayout;

    public final LinearLayout relevanceLayout;

    /**
     * The same view as label5. Likewise sendCodeText shares label1 and clearText shares label2, so
     * text set through either name shows in one place.
     */
    public final TextView relevanceText;

    public final TextView sendCodeText;

    public final TextView tipText;

    /**
     * The parameter order must match the call at the end of bind. navBar, otherLabel1 and
     * otherLabel2 are accepted here but not stored.
     */
    private ProfileFormBinding(RelativeLayout root, EditText nameInput,
            EditText phoneInput, EditText emailInput,
            EditText addressInput, EditText remarkInput,
            EditText codeInput, SearchBarInnerBinding titleBar,
            NavBarBinding navBar, LinearLayout rowOne,
            LinearLayout rowTwo, LinearLayout rowThree,
            LinearLayout rowFour, RelativeLayout container,
            RecyclerView recycler, SwitchButton switchButton,
            TextView label1, TextView label2,
            TextView label3, TextView label4,
            TextView label5, TextView label6,
            TextView label7, TextView otherLabel1,
            TextView label8, TextView label9,
            TextView otherLabel2, TextView label10,
            View footer,
            TextView clearText, LinearLayout commissionPlanLayout, TextView commissionPlanText, TextView deleteText, TextView femaleText, LinearLayout jobKindLayout, EditText jobLevelInput, TextView jobTypeText, TextView maleText, RelativeLayout mobileLayout, TextView mobileText, EditText nickNameInput, EditText pwdInput, LinearLayout registerLayout, LinearLayout relevanceLayout, TextView relevanceText, TextView sendCodeText, TextView tipText) {
        // The second-pass fields are assigned first. Every parameter is simply stored, so the
        // order of these assignments has no effect.
        this.clearText = clearText;
        this.commissionPlanLayout = commissionPlanLayout;
        this.commissionPlanText = commissionPlanText;
        this.deleteText = deleteText;
        this.femaleText = femaleText;
        this.jobKindLayout = jobKindLayout;
        this.jobLevelInput = jobLevelInput;
        this.jobTypeText = jobTypeText;
        this.maleText = maleText;
        this.mobileLayout = mobileLayout;
        this.mobileText = mobileText;
        this.nickNameInput = nickNameInput;
        this.pwdInput = pwdInput;
        this.registerLayout = registerLayout;
        this.relevanceLayout = relevanceLayout;
        this.relevanceText = relevanceText;
        this.sendCodeText = sendCodeText;
        this.tipText = tipText;
        this.root = root;
        this.nameInput = nameInput;
        this.phoneInput = phoneInput;
        this.emailInput = emailInput;
        this.addressInput = addressInput;
        this.remarkInput = remarkInput;
        this.codeInput = codeInput;
        this.titleBar = titleBar;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
        this.rowFour = rowFour;
        this.container = container;
        this.recycler = recycler;
        this.switchButton = switchButton;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
        this.label5 = label5;
        this.label6 = label6;
        this.label7 = label7;
        this.label8 = label8;
        this.label9 = label9;
        this.label10 = label10;
        this.footer = footer;
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    public static ProfileFormBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ProfileFormBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflates detached, so a non-null parent only supplies layout parameters. A true flag
        // with a null parent throws at addView.
        View root = inflater.inflate(R.layout.profile_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ProfileFormBinding bind(View rootView) {
        // Set just before each first-pass missingId call, so the message names the view that
        // failed. The second pass does not use it.
        int id;
        EditText nameInput = rootView.findViewById(R.id.name_input_019a);
        if (nameInput == null) {
            id = R.id.name_input_019a;
            return missingId(rootView, id);
        }
        // phoneInput is read from ID email_edit. Renaming that ID in the layout changes which view
        // fills this field.
        EditText phoneInput = rootView.findViewById(R.id.email_edit);
        if (phoneInput == null) {
            id = R.id.email_edit;
            return missingId(rootView, id);
        }
        EditText emailInput = rootView.findViewById(R.id.email_input_01a1);
        if (emailInput == null) {
            id = R.id.email_input_01a1;
            return missingId(rootView, id);
        }
        EditText addressInput = rootView.findViewById(R.id.address_input_01a9);
        if (addressInput == null) {
            id = R.id.address_input_01a9;
            return missingId(rootView, id);
        }
        EditText remarkInput = rootView.findViewById(R.id.remark_input_01bb);
        if (remarkInput == null) {
            id = R.id.remark_input_01bb;
            return missingId(rootView, id);
        }
        EditText codeInput = rootView.findViewById(R.id.content_input);
        if (codeInput == null) {
            id = R.id.content_input;
            return missingId(rootView, id);
        }
        View titleBarView = rootView.findViewById(R.id.titleBar);
        if (titleBarView == null) {
            id = R.id.titleBar;
            return missingId(rootView, id);
        }
        // The title bar binding is built right after its view is found, and before the nav bar
        // lookup.
        SearchBarInnerBinding titleBar = SearchBarInnerBinding.bind(titleBarView);
        View navBarView = rootView.findViewById(R.id.actions);
        if (navBarView == null) {
            id = R.id.actions;
            return missingId(rootView, id);
        }
        // navBar is built here and passed to the constructor, but no field keeps it.
        NavBarBinding navBar = NavBarBinding.bind(navBarView);
        LinearLayout rowOne = rootView.findViewById(R.id.row_one);
        if (rowOne == null) {
            id = R.id.row_one;
            return missingId(rootView, id);
        }
        LinearLayout rowTwo = rootView.findViewById(R.id.row_two);
        if (rowTwo == null) {
            id = R.id.row_two;
            return missingId(rootView, id);
        }
        LinearLayout rowThree = rootView.findViewById(R.id.ll_layout_034a);
        if (rowThree == null) {
            id = R.id.ll_layout_034a;
            return missingId(rootView, id);
        }
        LinearLayout rowFour = rootView.findViewById(R.id.row_four);
        if (rowFour == null) {
            id = R.id.row_four;
            return missingId(rootView, id);
        }
        RelativeLayout container = rootView.findViewById(R.id.container_053c);
        if (container == null) {
            id = R.id.container_053c;
            return missingId(rootView, id);
        }
        RecyclerView recycler = rootView.findViewById(R.id.recycler_05fe);
        if (recycler == null) {
            id = R.id.recycler_05fe;
            return missingId(rootView, id);
        }
        // findViewById is generic, so if the view at switch_a is not a SwitchButton, the
        // assignment throws a ClassCastException rather than the missing-view exception.
        SwitchButton switchButton = rootView.findViewById(R.id.switch_a);
        if (switchButton == null) {
            id = R.id.switch_a;
            return missingId(rootView, id);
        }
        TextView label1 = rootView.findViewById(R.id.label1);
        if (label1 == null) {
            id = R.id.label1;
            return missingId(rootView, id);
        }
        TextView label2 = rootView.findViewById(R.id.label2);
        if (label2 == null) {
            id = R.id.label2;
            return missingId(rootView, id);
        }
        TextView label3 = rootView.findViewById(R.id.label3);
        if (label3 == null) {
            id = R.id.label3;
            return missingId(rootView, id);
        }
        TextView label4 = rootView.findViewById(R.id.label4);
        if (label4 == null) {
            id = R.id.label4;
            return missingId(rootView, id);
        }
        TextView label5 = rootView.findViewById(R.id.label5);
        if (label5 == null) {
            id = R.id.label5;
            return missingId(rootView, id);
        }
        TextView label6 = rootView.findViewById(R.id.label6);
        if (label6 == null) {
            id = R.id.label6;
            return missingId(rootView, id);
        }
        TextView label7 = rootView.findViewById(R.id.label7);
        if (label7 == null) {
            id = R.id.label7;
            return missingId(rootView, id);
        }
        // other_label1 and, below, other_label2 are required: bind fails without them even though
        // neither is stored.
        TextView otherLabel1 = rootView.findViewById(R.id.other_label1);
        if (otherLabel1 == null) {
            id = R.id.other_label1;
            return missingId(rootView, id);
        }
        TextView label8 = rootView.findViewById(R.id.label8);
        if (label8 == null) {
            id = R.id.label8;
            return missingId(rootView, id);
        }
        TextView label9 = rootView.findViewById(R.id.label9);
        if (label9 == null) {
            id = R.id.label9;
            return missingId(rootView, id);
        }
        TextView otherLabel2 = rootView.findViewById(R.id.other_label2);
        if (otherLabel2 == null) {
            id = R.id.other_label2;
            return missingId(rootView, id);
        }
        TextView label10 = rootView.findViewById(R.id.label10);
        if (label10 == null) {
            id = R.id.label10;
            return missingId(rootView, id);
        }
        // Last lookup of the first pass. From here on, failures are thrown inline with the same
        // message text.
        View footer = rootView.findViewById(R.id.footer_0b7c);
        if (footer == null) {
            id = R.id.footer_0b7c;
            return missingId(rootView, id);
        }
        // Looks up label2 a second time. The tree has not changed since the first lookup, so
        // clearText is the same instance as label2 and this null check cannot fail.
        TextView clearText = rootView.findViewById(R.id.label2);
        if (clearText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.label2)));
        }
        LinearLayout commissionPlanLayout = rootView.findViewById(R.id.commission_plan_layout);
        if (commissionPlanLayout == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.commission_plan_layout)));
        }
        TextView commissionPlanText = rootView.findViewById(R.id.commission_plan_text);
        if (commissionPlanText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.commission_plan_text)));
        }
        TextView deleteText = rootView.findViewById(R.id.deleteStaff);
        if (deleteText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.deleteStaff)));
        }
        // Repeats the label10 lookup, and maleText below repeats label7. Each pair names one view,
        // and both checks pass once the first pass has.
        TextView femaleText = rootView.findViewById(R.id.label10);
        if (femaleText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.label10)));
        }
        // The layout views found here and below are all required. Each uses its own ID, not shared
        // with the first pass.
        LinearLayout jobKindLayout = rootView.findViewById(R.id.job_kind_layout);
        if (jobKindLayout == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.job_kind_layout)));
        }
        EditText jobLevelInput = rootView.findViewById(R.id.job_level_input);
        if (jobLevelInput == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.job_level_input)));
        }
        TextView jobTypeText = rootView.findViewById(R.id.job_type_text);
        if (jobTypeText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.job_type_text)));
        }
        TextView maleText = rootView.findViewById(R.id.label7);
        if (maleText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.label7)));
        }
        // A different view type at mobile_layout makes this assignment throw a ClassCastException
        // before the null check is reached.
        RelativeLayout mobileLayout = rootView.findViewById(R.id.mobile_layout);
        if (mobileLayout == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.mobile_layout)));
        }
        TextView mobileText = rootView.findViewById(R.id.mobile_text);
        if (mobileText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.mobile_text)));
        }
        EditText nickNameInput = rootView.findViewById(R.id.nick_name_input);
        if (nickNameInput == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.nick_name_input)));
        }
        EditText pwdInput = rootView.findViewById(R.id.pwd_input);
        if (pwdInput == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.pwd_input)));
        }
        LinearLayout registerLayout = rootView.findViewById(R.id.register_layout);
        if (registerLayout == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.register_layout)));
        }
        LinearLayout relevanceLayout = rootView.findViewById(R.id.relevance_layout);
        if (relevanceLayout == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.relevance_layout)));
        }
        // Reuses label5, and sendCodeText below reuses label1. Their null checks repeat ones that
        // have already passed.
        TextView relevanceText = rootView.findViewById(R.id.label5);
        if (relevanceText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.label5)));
        }
        TextView sendCodeText = rootView.findViewById(R.id.label1);
        if (sendCodeText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.label1)));
        }
        // tip_text is the last required ID. If it is absent, bind still aborts after every other
        // view has been found.
        TextView tipText = rootView.findViewById(R.id.tip_text);
        if (tipText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.tip_text)));
        }
        // The arguments follow the constructor's order. Swapping two of the same type, such as the
        // labels, would still compile but would store the wrong views.
        return new ProfileFormBinding((RelativeLayout) rootView, nameInput, phoneInput, emailInput, addressInput, remarkInput, codeInput, titleBar, navBar, rowOne, rowTwo, rowThree, rowFour, container, recycler, switchButton, label1, label2, label3, label4, label5, label6, label7, otherLabel1, label8, label9, otherLabel2, label10, footer, clearText, commissionPlanLayout, commissionPlanText, deleteText, femaleText, jobKindLayout, jobLevelInput, jobTypeText, maleText, mobileLayout, mobileText, nickNameInput, pwdInput, registerLayout, relevanceLayout, relevanceText, sendCodeText, tipText);
    }

    /**
     * Always throws, so bind can end each failing branch with a return. getResourceName gives the
     * full name of the missing ID for the message.
     */
    private static ProfileFormBinding missingId(View view, int id) {
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
