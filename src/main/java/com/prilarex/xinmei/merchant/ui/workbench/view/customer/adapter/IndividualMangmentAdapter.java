/*
 * Lists individual customers. Each row has a masked mobile number, an avatar, a consume count and
 * a last-consume date. The row's margins, background and divider change for the last position, so
 * the list ends as a rounded card with bottom spacing. The context passed in is used to convert dp
 * to pixels and to resolve colors.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.customer.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.base.BaseCompatAdapter;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.common.utils.TextFormatUtils;
import com.prilarex.xinmei.merchant.customview.AvatarView;
import com.prilarex.xinmei.merchant.ui.workbench.view.customer.model.CustomerSummary;

public class IndividualMangmentAdapter extends BaseCompatAdapter<CustomerSummary, BaseViewHolder> {

    /**
     * Held for the adapter's lifetime and used for dp conversion and color lookup in each bind.
     */
    private Context context;

    public IndividualMangmentAdapter(int layoutResId, Context context) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomerSummary item) {
        int position = helper.getLayoutPosition();
        AvatarView avatarView = helper.getView(R.id.iv_head);
        RelativeLayout customerLayout = helper.getView(R.id.cl_customer);
        TextView tv_consume_count = helper.getView(R.id.tv_consume_count);
        TextView tv_customer_last_consume = helper.getView(R.id.tv_customer_last_consume);
        View bottom_line = helper.getView(R.id.bottom_line);

        // The mobile number is shown through the star-masking helper. Taps on the row container go
        // to the item-child click listener.
        helper.setText(R.id.tv_customer_number, TextFormatUtils.userNumReplaceWithStar(item.getMobile())).
                addOnClickListener(R.id.cl_customer);

        avatarView.setAvatarUrl(item.getHeadImgUrl());

        //消费次数
        tv_consume_count.setVisibility(View.VISIBLE);
        // A null count shows "0".
        tv_consume_count.setText(item.getConsumeCount() != null ? String.valueOf(item.getConsumeCount()) : "0");

        //最后一次消费日期
        tv_customer_last_consume.setVisibility(View.VISIBLE);
        // Keeps only the text before the first space; for example "day time" becomes "day".
        tv_customer_last_consume.setText(item.getLastConsumerTime().split(" ")[0]);

        // The container is cast to RecyclerView.LayoutParams, so it must be the item's root view.
        // The margins are changed on this params object in place.
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) customerLayout.getLayoutParams();
        int margin15 = CommonUtils.dip2px(context, 15);
        int margin10 = CommonUtils.dip2px(context, 10);


        // The last row gets a 10dp bottom margin, the bottom shape and no divider. Other rows get
        // no bottom margin and a visible divider, which resets recycled rows.
        if (position == getData().size() - 1) {
            customerLayout.setBackgroundResource(R.drawable.btn_blue_bottom_bg);
            lp.setMargins(margin15, 0, margin15, margin10);
            bottom_line.setVisibility(View.GONE);
        } else {
            customerLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.color_f5));
            lp.setMargins(margin15, 0, margin15, 0);
            bottom_line.setVisibility(View.VISIBLE);
        }
    }

}
