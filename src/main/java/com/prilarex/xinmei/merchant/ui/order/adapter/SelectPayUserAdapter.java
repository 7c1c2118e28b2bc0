package com.prilarex.xinmei.merchant.ui.order.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.prilarex.xinmei.merchant.common.base.BaseCompatAdapter;
import com.prilarex.xinmei.merchant.common.utils.TextFormatUtils;
import com.prilarex.xinmei.merchant.customview.AvatarView;
import com.prilarex.xinmei.merchant.ui.order.model.QueuedOrder;

import java.util.List;

/**
 * Rows for choosing the paying customer: avatar, display name, masked mobile number, and member
 * and privilege card names.
 */
public class SelectPayUserAdapter extends BaseCompatAdapter<QueuedOrder, BaseViewHolder> {
    public SelectPayUserAdapter(List<QueuedOrder> list) {
        super(2131493237, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, QueuedOrder item) {
        AvatarView avatarView = helper.getView(2131296886);
        avatarView.setAvatarUrl(item.getHeadImgUrl());

        // A null first name becomes "", because new StringBuilder(null) would throw.
        String firstName = TextUtils.isEmpty(item.getFirstName()) ? "" : item.getFirstName();
        StringBuilder cusSex = new StringBuilder(firstName);
        // The formatted string built from the nickname plus first name and sex suffix is used only
        // when sex > 0 and a first name exists. Otherwise only the nickname is shown, passed
        // through userNameReplace with 9.
        String value = item.getSex() > 0 && !TextUtils.isEmpty(cusSex) ? mContext.getString(2131755305, TextFormatUtils.userNameReplace(item.getNickname(), 9),
                cusSex.append(TextFormatUtils.getCusSex(item.getSex()))) : TextFormatUtils.userNameReplace(item.getNickname(), 9);
        // Each card name view stays visible only when its name is non-empty and is otherwise set
        // to GONE.
        helper.setText(2131298571, value)
                .setText(2131298665, TextFormatUtils.userNumReplaceWithStar(item.getMobile()))
                .setText(2131299078, item.getMemberCardName())
                .setText(2131298684, item.getPrivilegeCardName())
                .setGone(2131299078, !TextUtils.isEmpty(item.getMemberCardName()))
                .setGone(2131298684, !TextUtils.isEmpty(item.getPrivilegeCardName()));
    }
}
