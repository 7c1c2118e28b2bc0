package com.prilarex.xinmei.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.customview.SwitchButton;

/**
 * Binds R.layout.activity_create_club_card. Written from what its users read (ui/workbench/view/club_card/CreateClubCardActivity.java).
 */
public final class ActivityCreateClubCardBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout g;

    @NonNull
    public final TextView z;

    @NonNull
    public final TextView A;

    @NonNull
    public final TextView r;

    @NonNull
    public final RecyclerView k;

    @NonNull
    public final RecyclerView j;

    @NonNull
    public final RecyclerView i;

    @NonNull
    public final RecyclerView h;

    @NonNull
    public final RecyclerView l;

    @NonNull
    public final EditText b;

    @NonNull
    public final EditText d;

    @NonNull
    public final EditText e;

    @NonNull
    public final EditText c;

    @NonNull
    public final TextView v;

    @NonNull
    public final TextView t;

    @NonNull
    public final View B;

    @NonNull
    public final TextView p;

    @NonNull
    public final TextView u;

    @NonNull
    public final SwitchButton n;

    @NonNull
    public final TextView y;

    @NonNull
    public final SwitchButton m;

    @NonNull
    public final TextView w;

    @NonNull
    public final SwitchButton o;

    @NonNull
    public final TextView x;

    @NonNull
    public final View s;

    @NonNull
    public final View q;

    @NonNull
    public final LayoutClubCardHeaderBinding f;

    private ActivityCreateClubCardBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout g,
            @NonNull TextView z,
            @NonNull TextView A,
            @NonNull TextView r,
            @NonNull RecyclerView k,
            @NonNull RecyclerView j,
            @NonNull RecyclerView i,
            @NonNull RecyclerView h,
            @NonNull RecyclerView l,
            @NonNull EditText b,
            @NonNull EditText d,
            @NonNull EditText e,
            @NonNull EditText c,
            @NonNull TextView v,
            @NonNull TextView t,
            @NonNull View B,
            @NonNull TextView p,
            @NonNull TextView u,
            @NonNull SwitchButton n,
            @NonNull TextView y,
            @NonNull SwitchButton m,
            @NonNull TextView w,
            @NonNull SwitchButton o,
            @NonNull TextView x,
            @NonNull View s,
            @NonNull View q,
            @NonNull LayoutClubCardHeaderBinding f) {
        this.rootView = rootView;
        this.g = g;
        this.z = z;
        this.A = A;
        this.r = r;
        this.k = k;
        this.j = j;
        this.i = i;
        this.h = h;
        this.l = l;
        this.b = b;
        this.d = d;
        this.e = e;
        this.c = c;
        this.v = v;
        this.t = t;
        this.B = B;
        this.p = p;
        this.u = u;
        this.n = n;
        this.y = y;
        this.m = m;
        this.w = w;
        this.o = o;
        this.x = x;
        this.s = s;
        this.q = q;
        this.f = f;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCreateClubCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCreateClubCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_create_club_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCreateClubCardBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.activity_create_club_card_g;
            RelativeLayout g = rootView.findViewById(id);
            if (g == null) {
                break missingId;
            }

            id = R.id.tv_save;
            TextView z = rootView.findViewById(id);
            if (z == null) {
                break missingId;
            }

            id = R.id.tv_agree_explain;
            TextView A = rootView.findViewById(id);
            if (A == null) {
                break missingId;
            }

            id = R.id.iv_agree;
            TextView r = rootView.findViewById(id);
            if (r == null) {
                break missingId;
            }

            id = R.id.activity_create_club_card_k;
            RecyclerView k = rootView.findViewById(id);
            if (k == null) {
                break missingId;
            }

            id = R.id.activity_create_club_card_j;
            RecyclerView j = rootView.findViewById(id);
            if (j == null) {
                break missingId;
            }

            id = R.id.activity_create_club_card_i;
            RecyclerView i = rootView.findViewById(id);
            if (i == null) {
                break missingId;
            }

            id = R.id.activity_create_club_card_h;
            RecyclerView h = rootView.findViewById(id);
            if (h == null) {
                break missingId;
            }

            id = R.id.activity_create_club_card_l;
            RecyclerView l = rootView.findViewById(id);
            if (l == null) {
                break missingId;
            }

            id = R.id.activity_create_club_card_b;
            EditText b = rootView.findViewById(id);
            if (b == null) {
                break missingId;
            }

            id = R.id.activity_create_club_card_d;
            EditText d = rootView.findViewById(id);
            if (d == null) {
                break missingId;
            }

            id = R.id.activity_create_club_card_e;
            EditText e = rootView.findViewById(id);
            if (e == null) {
                break missingId;
            }

            id = R.id.activity_create_club_card_c;
            EditText c = rootView.findViewById(id);
            if (c == null) {
                break missingId;
            }

            id = R.id.activity_create_club_card_v;
            TextView v = rootView.findViewById(id);
            if (v == null) {
                break missingId;
            }

            id = R.id.activity_create_club_card_t;
            TextView t = rootView.findViewById(id);
            if (t == null) {
                break missingId;
            }

            id = R.id.activity_create_club_card_B;
            View B = rootView.findViewById(id);
            if (B == null) {
                break missingId;
            }

            id = R.id.tv_add_coupon;
            TextView p = rootView.findViewById(id);
            if (p == null) {
                break missingId;
            }

            id = R.id.tv_add_project;
            TextView u = rootView.findViewById(id);
            if (u == null) {
                break missingId;
            }

            id = R.id.activity_create_club_card_n;
            SwitchButton n = rootView.findViewById(id);
            if (n == null) {
                break missingId;
            }

            id = R.id.activity_create_club_card_y;
            TextView y = rootView.findViewById(id);
            if (y == null) {
                break missingId;
            }

            id = R.id.activity_create_club_card_m;
            SwitchButton m = rootView.findViewById(id);
            if (m == null) {
                break missingId;
            }

            id = R.id.activity_create_club_card_w;
            TextView w = rootView.findViewById(id);
            if (w == null) {
                break missingId;
            }

            id = R.id.activity_create_club_card_o;
            SwitchButton o = rootView.findViewById(id);
            if (o == null) {
                break missingId;
            }

            id = R.id.activity_create_club_card_x;
            TextView x = rootView.findViewById(id);
            if (x == null) {
                break missingId;
            }

            id = R.id.activity_create_club_card_s;
            View s = rootView.findViewById(id);
            if (s == null) {
                break missingId;
            }

            id = R.id.activity_create_club_card_q;
            View q = rootView.findViewById(id);
            if (q == null) {
                break missingId;
            }

            id = R.id.activity_create_club_card_f;
            View fView = rootView.findViewById(id);
            if (fView == null) {
                break missingId;
            }
            LayoutClubCardHeaderBinding f = LayoutClubCardHeaderBinding.bind(fView);

            return new ActivityCreateClubCardBinding((LinearLayout) rootView, g, z, A, r, k, j, i, h, l, b, d, e, c, v, t, B, p, u, n, y, m, w, o, x, s, q, f);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
