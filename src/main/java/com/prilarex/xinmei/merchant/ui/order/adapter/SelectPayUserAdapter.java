/*
 * Binds one customer row in a list of people to choose as the payer. From a QueuedOrder it fills
 * in the avatar, a display name, a masked mobile number, and optional member and privilege card
 * names.
 */
package com.prilarex.xinmei.merchant.ui.order.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.base.BaseCompatAdapter;
import com.prilarex.xinmei.merchant.common.utils.TextFormatUtils;
import com.prilarex.xinmei.merchant.customview.AvatarView;
import com.prilarex.xinmei.merchant.ui.order.model.QueuedOrder;

import java.util.List;

public class SelectPayUserAdapter extends BaseCompatAdapter<QueuedOrder, BaseViewHolder> {
    public SelectPayUserAdapter(List<QueuedOrder> list) {
        super(R.layout.item_select_pay_user, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, QueuedOrder item) {
        AvatarView avatarView = helper.getView(R.id.avatar_large);
        avatarView.setAvatarUrl(item.getHeadImgUrl());

        // A null or empty first name becomes "", so the check below can reject it.
        String firstName = TextUtils.isEmpty(item.getFirstName()) ? "" : item.getFirstName();
        StringBuilder cusSex = new StringBuilder(firstName);
        // The formatted name is used only when sex is positive and a first name exists:
        // customer_name_text_0129 receives the nickname passed through userNameReplace with 9, and
        // the first name with getCusSex(sex) appended. A sex of 0 or a blank first name falls back
        // to the nickname alone. The append runs only in the chosen branch.
        String value = item.getSex() > 0 && !TextUtils.isEmpty(cusSex) ? mContext.getString(R.string.customer_name_text_0129, TextFormatUtils.userNameReplace(item.getNickname(), 9),
                cusSex.append(TextFormatUtils.getCusSex(item.getSex()))) : TextFormatUtils.userNameReplace(item.getNickname(), 9);
        // setGone shows each card-name view only when its name is non-empty; its text has already
        // been set by the time visibility is decided.
        helper.setText(R.id.tv_name_090b, value)
                .setText(R.id.label8, TextFormatUtils.userNumReplaceWithStar(item.getMobile()))
                .setText(R.id.tv_member_card_name, item.getMemberCardName())
                .setText(R.id.tv_privilege_card_name_097c, item.getPrivilegeCardName())
                .setGone(R.id.tv_member_card_name, !TextUtils.isEmpty(item.getMemberCardName()))
                .setGone(R.id.tv_privilege_card_name_097c, !TextUtils.isEmpty(item.getPrivilegeCardName()));
    }
}
