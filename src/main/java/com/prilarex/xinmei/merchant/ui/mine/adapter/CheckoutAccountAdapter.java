/*
 * Binds a sectioned account list. Header rows show their section title. Data rows show a
 * LoginUser's name, avatar, store and role badge. The row whose id matches the stored craftsmanId
 * preference is marked as the current account, unless the adapter is in admin mode. Admin mode
 * also hides the login button on every row and shows the tab label. Clicks on the row, operate and
 * exit views go to the adapter's child click listener.
 */
package com.prilarex.xinmei.merchant.ui.mine.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.common.utils.TextFormatUtils;
import com.prilarex.xinmei.merchant.customview.AvatarView;
import com.prilarex.xinmei.merchant.ui.login.model.LoginModelSection;
import com.prilarex.xinmei.merchant.ui.login.model.LoginUser;

import java.util.List;

public class CheckoutAccountAdapter extends BaseSectionQuickAdapter<LoginModelSection, BaseViewHolder> {

    private final boolean isAdmin;

    public CheckoutAccountAdapter(boolean isAdmin, List<LoginModelSection> data) {
        super(R.layout.item_account_checkout, R.layout.layout_checkout_account_category, data);
        this.isAdmin = isAdmin;
    }

    private void setRoleLabel(TextView tvRole,String label,int textColorId,int background){
        tvRole.setText(label);
        tvRole.setTextColor(ContextCompat.getColor(mContext,textColorId));
        tvRole.setBackgroundResource(background);
    }

    @Override
    protected void convert(BaseViewHolder helper, LoginModelSection item) {
        LoginUser loginUser = item.t;
        // Unboxing the Integer role type throws NullPointerException when it is null, so every
        // data row needs a role type.
        int roleType = loginUser.getRoleType();

        TextView tvStore = helper.getView(R.id.tv_store);
        ImageView ivShopHouse = helper.getView(R.id.iv_house);

        // Role type -1 shows the real name and any other role the nickname. Both pass through
        // storeNameReplace with a limit of 7.
        helper.setText(R.id.tv_name, TextFormatUtils.storeNameReplace(roleType == -1 ? loginUser.getRealname() : loginUser.getNickname(), 7))
                .setText(R.id.tv_store, TextUtils.isEmpty(loginUser.getStoreName()) ? "" : loginUser.getStoreName())
                .addOnClickListener(R.id.rlMine)
                .addOnClickListener(R.id.tv_operate)
                .addOnClickListener(R.id.tv_exit);

        AvatarView ivHeader = helper.getView(R.id.iv_header);
        ImageView ivChecked = helper.getView(R.id.iv_checked);
        TextView tvRole = helper.getView(R.id.tv_role);
        TextView tvLogin = helper.getView(R.id.tv_operate);
        TextView tvTab = helper.getView(R.id.tv_tab);

        //设置头像
        ivHeader.setAvatarUrl(loginUser.getSmallPic());

        // Any role other than 2, 1 or 0 gets the admin badge, not only -1.
        if (roleType == 2) {
            //收银员+手艺人
            setRoleLabel(tvRole, "收银员+手艺人", R.color.colorTabTextSelect, R.drawable.bg_role_yellow);
        } else if (roleType == 1) {
            //收银员
            setRoleLabel(tvRole, "收银员", R.color.colorStaffBtn, R.drawable.bg_role_aqua);
        } else if (roleType == 0) {
            //手艺人
            setRoleLabel(tvRole, "手艺人", R.color.colorTabTextSelect, R.drawable.bg_role_yellow);
        } else {
            //管理员
            setRoleLabel(tvRole, "管理员", R.color.colorOrangeTextDark, R.drawable.bg_role_jin);
        }

        RelativeLayout rlCurrent = helper.getView(R.id.rlMine);
        String id = PreferenceUtils.getString("craftsmanId");

        // getId() must be non-null here. In admin mode no row is marked current, even the one
        // matching the stored id.
        if (loginUser.getId().equals(id) && !isAdmin) {//管理员，不做处理。
            rlCurrent.setSelected(true);
            ivChecked.setVisibility(View.VISIBLE);
            tvLogin.setVisibility(View.GONE);
        } else {
            rlCurrent.setSelected(false);
            ivChecked.setVisibility(View.GONE);
            tvLogin.setVisibility(!loginUser.getId().equals(id) ? View.VISIBLE : View.GONE);
        }

        if (!TextUtils.isEmpty(loginUser.getStoreName())) {
            // Names under 12 characters show whole with no icon. Longer ones are cut to their
            // first 12 characters and show the shop icon, so a 15-character name shows characters
            // 0 to 11.
            if (loginUser.getStoreName().length() < 12) {
                tvStore.setText(loginUser.getStoreName());
                ivShopHouse.setVisibility(View.GONE);
            } else {
                tvStore.setText(loginUser.getStoreName().substring(0, 12));
                ivShopHouse.setImageResource(R.mipmap.shop_house_icon_00c0);
                ivShopHouse.setVisibility(View.VISIBLE);
            }
        }

        // This runs after the branch above, so it decides the button's final visibility.
        tvLogin.setVisibility(!isAdmin && !loginUser.getId().equals(id) ? View.VISIBLE : View.GONE);//管理员不显示登录按钮，自己的角色不显示登录按钮。
        tvTab.setVisibility(isAdmin?View.VISIBLE:View.GONE);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, LoginModelSection item) {
        // Header rows use only the section's title text.
        helper.setText(R.id.view_0a00, item.header);
    }

}
