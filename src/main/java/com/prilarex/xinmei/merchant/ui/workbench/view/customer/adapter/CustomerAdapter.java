/*
 * Binds member rows: a background chosen by position, the avatar, a sex icon, the masked mobile
 * number, the consume count, days since the last purchase, and card details. listType controls the
 * optional views. With BaseViewHolder.setGone, true shows a view and false removes it. Type 0
 * shows the card name and a price line that depends on the provider. A type below 2 shows the
 * selection frame.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.customer.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.base.BaseCompatAdapter;
import com.prilarex.xinmei.merchant.common.utils.TextFormatUtils;
import com.prilarex.xinmei.merchant.customview.AvatarView;
import com.prilarex.xinmei.merchant.ui.workbench.view.customer.model.MemberDetail;

import java.util.List;

/**
 * 会员管理Adapter
 */
public class CustomerAdapter extends BaseCompatAdapter<MemberDetail, BaseViewHolder> {

    private final int listType;

    public CustomerAdapter(List<MemberDetail> data, int listType) {
        super(R.layout.customer_item, data);
        this.listType = listType;
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberDetail item) {
        // size is the index of the last row. A single row gets the single shape; otherwise the
        // first row gets the top shape, the last row the bottom shape, and the rest plain white.
        // With 3 rows, positions 0, 1 and 2 get first, white and bottom.
        int size = mData.size()-1;
        helper.getView(R.id.ll_customer_container).setBackgroundResource(mData.size() == 1 ? R.drawable.select_single_bgshape
                : helper.getLayoutPosition() == 0 ? R.drawable.select_first_bgshape :
                (helper.getLayoutPosition() == size ?
                        R.drawable.select_bottom_bgshape : android.R.color.white));

        String nickName = item.getNickname();
        String headImgUrl=item.getHeadImgUrl();
        AvatarView customerIcon = helper.getView(R.id.image_avatar);
        // An empty or null URL falls back to the bundled default avatar.
        if (!TextUtils.isEmpty(headImgUrl)) {
            customerIcon.setAvatarUrl(item.getHeadImgUrl());
        } else {
            customerIcon.setImageResource(R.mipmap.ic_default_avatar);
        }

        ImageView sex = helper.getView(R.id.iv_customer_sex);
        // Sex 2 selects the lady icon; any other value selects the male icon.
        sex.setImageResource(item.getSex() == 2 ? R.mipmap.ic_lady : R.mipmap.ic_male);
        // A null consume count is shown as 0次. A null last-consume day is shown as 暂未消费 instead of
        // a day count.
        Integer consumptionTimes = item.getConsumeCount() == null ? 0 : item.getConsumeCount();
        Integer lastConsumerDay = item.getLastConsumerDay();
        String cardName=item.getCardName();
        helper.setText(R.id.tv_nickname, TextUtils.isEmpty(nickName) ? "未知昵称" : nickName)
                .setText(R.id.tv_customer_phone, TextFormatUtils.userNumReplaceWithStar(item.getMobile()))
                .setText(R.id.tv_consumption_times, consumptionTimes == 0 ? "0次" : String.format("%s次", consumptionTimes))
                .setText(R.id.tv_last_consump_date, lastConsumerDay == null ? "暂未消费" : String.format("%s天", lastConsumerDay))
                .setText(R.id.tv_card_name, cardName)
                .setGone(R.id.tv_card_name, listType == 0)
                .setGone(R.id.tv_item_price, listType == 0)
                .setGone(R.id.fl_select, listType < 2)
                .setVisible(R.id.divider, helper.getLayoutPosition() != size);

        // The price line is made visible first, so the default branch can remove it for providers
        // without a price. Provider 2 shows remaining uses, for example 剩余：5次. Provider 3 shows
        // the balance. Provider 6 shows 永久有效 when the expiry type is 1 and the remaining days
        // otherwise. Each of these also sets its own card-name background.
        if (listType == 0) {
            int providerType = item.getProvider();
            helper.setGone(R.id.tv_item_price, true);
            switch (providerType) {
                case 2:
                    helper.setText(R.id.tv_item_price, String.format("剩余：%s次",item.getSurplus()))
                            .setBackgroundRes(R.id.tv_card_name, R.drawable.card_member_bg_ll);
                    break;
                case 3:
                    helper.setText(R.id.tv_item_price, String.format("余额：¥%s", item.getBalance()))
                            .setBackgroundRes(R.id.tv_card_name, R.drawable.card_member_bg_yellow);
                    break;
                case 6:
                    helper.setText(R.id.tv_item_price, item.getProviderExpiryType()!=null && item.getProviderExpiryType()==1 ?
                            "永久有效": String.format("剩%s天到期", item.getExpiryDays()))
                            .setBackgroundRes(R.id.tv_card_name, R.drawable.card_member_bg_red);
                    break;
                default:
                    helper.setGone(R.id.tv_item_price, false);
            }
        }
    }
}
