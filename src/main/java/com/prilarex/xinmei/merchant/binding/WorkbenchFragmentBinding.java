package com.prilarex.xinmei.merchant.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;
import com.prilarex.xinmei.merchant.customview.AvatarView;
import com.prilarex.xinmei.merchant.customview.MyScrollView;

/**
 * Binds com.prilarex.xinmei.merchant.R.layout.workbench_fragment. Written from what its users read (ui/workbench/view/WorkbenchFragment.java).
 */
public final class WorkbenchFragmentBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView k;

    @NonNull
    public final ViewPager q0;

    @NonNull
    public final LinearLayout i;

    @NonNull
    public final MyScrollView j;

    @NonNull
    public final TextView f0;

    @NonNull
    public final TextView R;

    @NonNull
    public final TextView S;

    @NonNull
    public final TextView l0;

    @NonNull
    public final TextView W;

    @NonNull
    public final TextView X;

    @NonNull
    public final TextView j0;

    @NonNull
    public final TextView L;

    @NonNull
    public final TextView U;

    @NonNull
    public final RelativeLayout z;

    @NonNull
    public final RelativeLayout u;

    @NonNull
    public final RelativeLayout y;

    @NonNull
    public final RelativeLayout w;

    @NonNull
    public final TextView D;

    @NonNull
    public final TextView m0;

    @NonNull
    public final RecyclerView B;

    @NonNull
    public final RecyclerView A;

    @NonNull
    public final RelativeLayout v;

    @NonNull
    public final LinearLayout g;

    @NonNull
    public final RelativeLayout s;

    @NonNull
    public final ImageView d;

    @NonNull
    public final AvatarView b;

    @NonNull
    public final TextView T;

    @NonNull
    public final TextView N;

    @NonNull
    public final TextView E;

    @NonNull
    public final TextView a0;

    @NonNull
    public final TextView K;

    @NonNull
    public final TextView k0;

    @NonNull
    public final TextView H;

    @NonNull
    public final TextView i0;

    @NonNull
    public final TextView F;

    @NonNull
    public final TextView g0;

    @NonNull
    public final TextView I;

    @NonNull
    public final TextView Y;

    @NonNull
    public final TextView J;

    @NonNull
    public final TextView Z;

    @NonNull
    public final TextView G;

    @NonNull
    public final TextView h0;

    @NonNull
    public final RelativeLayout q;

    @NonNull
    public final RelativeLayout x;

    @NonNull
    public final RelativeLayout p;

    @NonNull
    public final View p0;

    @NonNull
    public final LinearLayout h;

    @NonNull
    public final RelativeLayout r;

    @NonNull
    public final RelativeLayout o;

    @NonNull
    public final TextView b0;

    @NonNull
    public final RelativeLayout m;

    @NonNull
    public final TextView M;

    @NonNull
    public final TextView Q;

    @NonNull
    public final TextView O;

    @NonNull
    public final TextView P;

    @NonNull
    public final TextView e0;

    @NonNull
    public final TextView d0;

    @NonNull
    public final RelativeLayout t;

    @NonNull
    public final RelativeLayout n;

    @NonNull
    public final RelativeLayout l;

    @NonNull
    public final RecyclerView C;

    @NonNull
    public final TextView V;

    @NonNull
    public final TextView n0;

    @NonNull
    public final TextView o0;

    @NonNull
    public final View f;

    @NonNull
    public final View e;

    @NonNull
    public final View c0;

    @NonNull
    public final WorkbenchToolbarBinding c;

    private WorkbenchFragmentBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView k,
            @NonNull ViewPager q0,
            @NonNull LinearLayout i,
            @NonNull MyScrollView j,
            @NonNull TextView f0,
            @NonNull TextView R,
            @NonNull TextView S,
            @NonNull TextView l0,
            @NonNull TextView W,
            @NonNull TextView X,
            @NonNull TextView j0,
            @NonNull TextView L,
            @NonNull TextView U,
            @NonNull RelativeLayout z,
            @NonNull RelativeLayout u,
            @NonNull RelativeLayout y,
            @NonNull RelativeLayout w,
            @NonNull TextView D,
            @NonNull TextView m0,
            @NonNull RecyclerView B,
            @NonNull RecyclerView A,
            @NonNull RelativeLayout v,
            @NonNull LinearLayout g,
            @NonNull RelativeLayout s,
            @NonNull ImageView d,
            @NonNull AvatarView b,
            @NonNull TextView T,
            @NonNull TextView N,
            @NonNull TextView E,
            @NonNull TextView a0,
            @NonNull TextView K,
            @NonNull TextView k0,
            @NonNull TextView H,
            @NonNull TextView i0,
            @NonNull TextView F,
            @NonNull TextView g0,
            @NonNull TextView I,
            @NonNull TextView Y,
            @NonNull TextView J,
            @NonNull TextView Z,
            @NonNull TextView G,
            @NonNull TextView h0,
            @NonNull RelativeLayout q,
            @NonNull RelativeLayout x,
            @NonNull RelativeLayout p,
            @NonNull View p0,
            @NonNull LinearLayout h,
            @NonNull RelativeLayout r,
            @NonNull RelativeLayout o,
            @NonNull TextView b0,
            @NonNull RelativeLayout m,
            @NonNull TextView M,
            @NonNull TextView Q,
            @NonNull TextView O,
            @NonNull TextView P,
            @NonNull TextView e0,
            @NonNull TextView d0,
            @NonNull RelativeLayout t,
            @NonNull RelativeLayout n,
            @NonNull RelativeLayout l,
            @NonNull RecyclerView C,
            @NonNull TextView V,
            @NonNull TextView n0,
            @NonNull TextView o0,
            @NonNull View f,
            @NonNull View e,
            @NonNull View c0,
            @NonNull WorkbenchToolbarBinding c) {
        this.rootView = rootView;
        this.k = k;
        this.q0 = q0;
        this.i = i;
        this.j = j;
        this.f0 = f0;
        this.R = R;
        this.S = S;
        this.l0 = l0;
        this.W = W;
        this.X = X;
        this.j0 = j0;
        this.L = L;
        this.U = U;
        this.z = z;
        this.u = u;
        this.y = y;
        this.w = w;
        this.D = D;
        this.m0 = m0;
        this.B = B;
        this.A = A;
        this.v = v;
        this.g = g;
        this.s = s;
        this.d = d;
        this.b = b;
        this.T = T;
        this.N = N;
        this.E = E;
        this.a0 = a0;
        this.K = K;
        this.k0 = k0;
        this.H = H;
        this.i0 = i0;
        this.F = F;
        this.g0 = g0;
        this.I = I;
        this.Y = Y;
        this.J = J;
        this.Z = Z;
        this.G = G;
        this.h0 = h0;
        this.q = q;
        this.x = x;
        this.p = p;
        this.p0 = p0;
        this.h = h;
        this.r = r;
        this.o = o;
        this.b0 = b0;
        this.m = m;
        this.M = M;
        this.Q = Q;
        this.O = O;
        this.P = P;
        this.e0 = e0;
        this.d0 = d0;
        this.t = t;
        this.n = n;
        this.l = l;
        this.C = C;
        this.V = V;
        this.n0 = n0;
        this.o0 = o0;
        this.f = f;
        this.e = e;
        this.c0 = c0;
        this.c = c;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WorkbenchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WorkbenchFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.prilarex.xinmei.merchant.R.layout.workbench_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WorkbenchFragmentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = com.prilarex.xinmei.merchant.R.id.workbench_fragment_k;
            RecyclerView k = rootView.findViewById(id);
            if (k == null) {
                break missingId;
            }

            id = com.prilarex.xinmei.merchant.R.id.workbench_fragment_q0;
            ViewPager q0 = rootView.findViewById(id);
            if (q0 == null) {
                break missingId;
            }

            id = com.prilarex.xinmei.merchant.R.id.workbench_fragment_i;
            LinearLayout i = rootView.findViewById(id);
            if (i == null) {
                break missingId;
            }

            id = com.prilarex.xinmei.merchant.R.id.workbench_fragment_j;
            MyScrollView j = rootView.findViewById(id);
            if (j == null) {
                break missingId;
            }

            id = com.prilarex.xinmei.merchant.R.id.workbench_fragment_f0;
            TextView f0 = rootView.findViewById(id);
            if (f0 == null) {
                break missingId;
            }

            id = com.prilarex.xinmei.merchant.R.id.workbench_fragment_R;
            TextView R = rootView.findViewById(id);
            if (R == null) {
                break missingId;
            }

            id = com.prilarex.xinmei.merchant.R.id.workbench_fragment_S;
            TextView S = rootView.findViewById(id);
            if (S == null) {
                break missingId;
            }

            id = com.prilarex.xinmei.merchant.R.id.workbench_fragment_l0;
            TextView l0 = rootView.findViewById(id);
            if (l0 == null) {
                break missingId;
            }

            id = com.prilarex.xinmei.merchant.R.id.workbench_fragment_W;
            TextView W = rootView.findViewById(id);
            if (W == null) {
                break missingId;
            }

            id = com.prilarex.xinmei.merchant.R.id.workbench_fragment_X;
            TextView X = rootView.findViewById(id);
            if (X == null) {
                break missingId;
            }

            id = com.prilarex.xinmei.merchant.R.id.workbench_fragment_j0;
            TextView j0 = rootView.findViewById(id);
            if (j0 == null) {
                break missingId;
            }

            id = com.prilarex.xinmei.merchant.R.id.workbench_fragment_L;
            TextView L = rootView.findViewById(id);
            if (L == null) {
                break missingId;
            }

            id = com.prilarex.xinmei.merchant.R.id.workbench_fragment_U;
            TextView U = rootView.findViewById(id);
            if (U == null) {
                break missingId;
            }

            id = com.prilarex.xinmei.merchant.R.id.workbench_fragment_z;
            RelativeLayout z = rootView.findViewById(id);
            if (z == null) {
                break missingId;
            }

            id = com.prilarex.xinmei.merchant.R.id.workbench_fragment_u;
            RelativeLayout u = rootView.findViewById(id);
            if (u == null) {
                break missingId;
            }

            id = com.prilarex.xinmei.merchant.R.id.workbench_fragment_y;
            RelativeLayout y = rootView.findViewById(id);
            if (y == null) {
                break missingId;
            }

            id = com.prilarex.xinmei.merchant.R.id.real_time_order_layout;
            RelativeLayout w = rootView.findViewById(id);
            if (w == null) {
                break missingId;
            }

            id = com.prilarex.xinmei.merchant.R.id.workbench_fragment_D;
            TextView D = rootView.findViewById(id);
            if (D == null) {
                break missingId;
            }

            id = com.prilarex.xinmei.merchant.R.id.workbench_fragment_m0;
            TextView m0 = rootView.findViewById(id);
            if (m0 == null) {
                break missingId;
            }

            id = com.prilarex.xinmei.merchant.R.id.workbench_fragment_B;
            RecyclerView B = rootView.findViewById(id);
            if (B == null) {
                break missingId;
            }

            id = com.prilarex.xinmei.merchant.R.id.workbench_fragment_A;
            RecyclerView A = rootView.findViewById(id);
            if (A == null) {
                break missingId;
            }

            id = com.prilarex.xinmei.merchant.R.id.workbench_fragment_v;
            RelativeLayout v = rootView.findViewById(id);
            if (v == null) {
                break missingId;
            }

            id = com.prilarex.xinmei.merchant.R.id.workbench_fragment_g;
            LinearLayout g = rootView.findViewById(id);
            if (g == null) {
                break missingId;
            }

            id = com.prilarex.xinmei.merchant.R.id.trade_view;
            RelativeLayout s = rootView.findViewById(id);
            if (s == null) {
                break missingId;
            }

            id = com.prilarex.xinmei.merchant.R.id.workbench_fragment_d;
            ImageView d = rootView.findViewById(id);
            if (d == null) {
                break missingId;
            }

            id = com.prilarex.xinmei.merchant.R.id.tv_rank;
            AvatarView b = rootView.findViewById(id);
            if (b == null) {
                break missingId;
            }

            id = com.prilarex.xinmei.merchant.R.id.craftsman_name;
            TextView T = rootView.findViewById(id);
            if (T == null) {
                break missingId;
            }

            id = com.prilarex.xinmei.merchant.R.id.workbench_fragment_N;
            TextView N = rootView.findViewById(id);
            if (N == null) {
                break missingId;
            }

            id = com.prilarex.xinmei.merchant.R.id.workbench_fragment_E;
            TextView E = rootView.findViewById(id);
            if (E == null) {
                break missingId;
            }

            id = com.prilarex.xinmei.merchant.R.id.rank_text;
            TextView a0 = rootView.findViewById(id);
            if (a0 == null) {
                break missingId;
            }

            id = com.prilarex.xinmei.merchant.R.id.workbench_fragment_K;
            TextView K = rootView.findViewById(id);
            if (K == null) {
                break missingId;
            }

            id = com.prilarex.xinmei.merchant.R.id.workbench_fragment_k0;
            TextView k0 = rootView.findViewById(id);
            if (k0 == null) {
                break missingId;
            }

            id = com.prilarex.xinmei.merchant.R.id.workbench_fragment_H;
            TextView H = rootView.findViewById(id);
            if (H == null) {
                break missingId;
            }

            id = com.prilarex.xinmei.merchant.R.id.workbench_fragment_i0;
            TextView i0 = rootView.findViewById(id);
            if (i0 == null) {
                break missingId;
            }

            id = com.prilarex.xinmei.merchant.R.id.workbench_fragment_F;
            TextView F = rootView.findViewById(id);
            if (F == null) {
                break missingId;
            }

            id = com.prilarex.xinmei.merchant.R.id.workbench_fragment_g0;
            TextView g0 = rootView.findViewById(id);
            if (g0 == null) {
                break missingId;
            }

            id = com.prilarex.xinmei.merchant.R.id.workbench_fragment_I;
            TextView I = rootView.findViewById(id);
            if (I == null) {
                break missingId;
            }

            id = com.prilarex.xinmei.merchant.R.id.workbench_fragment_Y;
            TextView Y = rootView.findViewById(id);
            if (Y == null) {
                break missingId;
            }

            id = com.prilarex.xinmei.merchant.R.id.workbench_fragment_J;
            TextView J = rootView.findViewById(id);
            if (J == null) {
                break missingId;
            }

            id = com.prilarex.xinmei.merchant.R.id.workbench_fragment_Z;
            TextView Z = rootView.findViewById(id);
            if (Z == null) {
                break missingId;
            }

            id = com.prilarex.xinmei.merchant.R.id.workbench_fragment_G;
            TextView G = rootView.findViewById(id);
            if (G == null) {
                break missingId;
            }

            id = com.prilarex.xinmei.merchant.R.id.workbench_fragment_h0;
            TextView h0 = rootView.findViewById(id);
            if (h0 == null) {
                break missingId;
            }

            id = com.prilarex.xinmei.merchant.R.id.workbench_fragment_q;
            RelativeLayout q = rootView.findViewById(id);
            if (q == null) {
                break missingId;
            }

            id = com.prilarex.xinmei.merchant.R.id.workbench_fragment_x;
            RelativeLayout x = rootView.findViewById(id);
            if (x == null) {
                break missingId;
            }

            id = com.prilarex.xinmei.merchant.R.id.income_layout;
            RelativeLayout p = rootView.findViewById(id);
            if (p == null) {
                break missingId;
            }

            id = com.prilarex.xinmei.merchant.R.id.workbench_fragment_p0;
            View p0 = rootView.findViewById(id);
            if (p0 == null) {
                break missingId;
            }

            id = com.prilarex.xinmei.merchant.R.id.workbench_fragment_h;
            LinearLayout h = rootView.findViewById(id);
            if (h == null) {
                break missingId;
            }

            id = com.prilarex.xinmei.merchant.R.id.workbench_fragment_r;
            RelativeLayout r = rootView.findViewById(id);
            if (r == null) {
                break missingId;
            }

            id = com.prilarex.xinmei.merchant.R.id.workbench_fragment_o;
            RelativeLayout o = rootView.findViewById(id);
            if (o == null) {
                break missingId;
            }

            id = com.prilarex.xinmei.merchant.R.id.workbench_fragment_b0;
            TextView b0 = rootView.findViewById(id);
            if (b0 == null) {
                break missingId;
            }

            id = com.prilarex.xinmei.merchant.R.id.workbench_fragment_m;
            RelativeLayout m = rootView.findViewById(id);
            if (m == null) {
                break missingId;
            }

            id = com.prilarex.xinmei.merchant.R.id.workbench_fragment_M;
            TextView M = rootView.findViewById(id);
            if (M == null) {
                break missingId;
            }

            id = com.prilarex.xinmei.merchant.R.id.workbench_fragment_Q;
            TextView Q = rootView.findViewById(id);
            if (Q == null) {
                break missingId;
            }

            id = com.prilarex.xinmei.merchant.R.id.workbench_fragment_O;
            TextView O = rootView.findViewById(id);
            if (O == null) {
                break missingId;
            }

            id = com.prilarex.xinmei.merchant.R.id.workbench_fragment_P;
            TextView P = rootView.findViewById(id);
            if (P == null) {
                break missingId;
            }

            id = com.prilarex.xinmei.merchant.R.id.tv_month;
            TextView e0 = rootView.findViewById(id);
            if (e0 == null) {
                break missingId;
            }

            id = com.prilarex.xinmei.merchant.R.id.tv_day;
            TextView d0 = rootView.findViewById(id);
            if (d0 == null) {
                break missingId;
            }

            id = com.prilarex.xinmei.merchant.R.id.order_achievement;
            RelativeLayout t = rootView.findViewById(id);
            if (t == null) {
                break missingId;
            }

            id = com.prilarex.xinmei.merchant.R.id.employee_layout;
            RelativeLayout n = rootView.findViewById(id);
            if (n == null) {
                break missingId;
            }

            id = com.prilarex.xinmei.merchant.R.id.workbench_fragment_l;
            RelativeLayout l = rootView.findViewById(id);
            if (l == null) {
                break missingId;
            }

            id = com.prilarex.xinmei.merchant.R.id.workbench_fragment_C;
            RecyclerView C = rootView.findViewById(id);
            if (C == null) {
                break missingId;
            }

            id = com.prilarex.xinmei.merchant.R.id.workbench_fragment_V;
            TextView V = rootView.findViewById(id);
            if (V == null) {
                break missingId;
            }

            id = com.prilarex.xinmei.merchant.R.id.workbench_fragment_n0;
            TextView n0 = rootView.findViewById(id);
            if (n0 == null) {
                break missingId;
            }

            id = com.prilarex.xinmei.merchant.R.id.workbench_fragment_o0;
            TextView o0 = rootView.findViewById(id);
            if (o0 == null) {
                break missingId;
            }

            id = com.prilarex.xinmei.merchant.R.id.workbench_fragment_f;
            View f = rootView.findViewById(id);
            if (f == null) {
                break missingId;
            }

            id = com.prilarex.xinmei.merchant.R.id.workbench_fragment_e;
            View e = rootView.findViewById(id);
            if (e == null) {
                break missingId;
            }

            id = com.prilarex.xinmei.merchant.R.id.workbench_fragment_c0;
            View c0 = rootView.findViewById(id);
            if (c0 == null) {
                break missingId;
            }

            id = com.prilarex.xinmei.merchant.R.id.workbench_fragment_c;
            View cView = rootView.findViewById(id);
            if (cView == null) {
                break missingId;
            }
            WorkbenchToolbarBinding c = WorkbenchToolbarBinding.bind(cView);

            return new WorkbenchFragmentBinding((LinearLayout) rootView, k, q0, i, j, f0, R, S, l0, W, X, j0, L, U, z, u, y, w, D, m0, B, A, v, g, s, d, b, T, N, E, a0, K, k0, H, i0, F, g0, I, Y, J, Z, G, h0, q, x, p, p0, h, r, o, b0, m, M, Q, O, P, e0, d0, t, n, l, C, V, n0, o0, f, e, c0, c);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
