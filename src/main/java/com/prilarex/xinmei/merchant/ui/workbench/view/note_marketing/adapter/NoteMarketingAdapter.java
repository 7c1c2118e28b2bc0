/*
 * Binds each marketing note to a row with its name, description and an icon loaded through Glide
 * with the same placeholder and error image. It also sets a toggle button whose text and
 * background follow the open state and a hint for how many messages were sent. Taps on tv_action
 * go to the item-child listener.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.note_marketing.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.application.GlideApp;
import com.prilarex.xinmei.merchant.common.base.BaseCompatAdapter;
import com.prilarex.xinmei.merchant.ui.workbench.view.model.MarketingNoteInfo;

import java.text.MessageFormat;

public class NoteMarketingAdapter extends BaseCompatAdapter<MarketingNoteInfo, BaseViewHolder> {
    public NoteMarketingAdapter(int res) {
        super(res);
    }

    @Override
    protected void convert(BaseViewHolder helper, MarketingNoteInfo item) {
        ImageView icon = helper.getView(R.id.icon);
        TextView tvAction = helper.getView(R.id.tv_action);
        TextView tvHintSend = helper.getView(R.id.tv_has_send);
        helper.setText(R.id.tv_name, item.getName())
            .setText(R.id.tv_desc, item.getDesc())
            .addOnClickListener(R.id.tv_action);

        GlideApp.with(mContext).load(item.getPic())
            .centerInside()
            .error(R.mipmap.img_load_bg)
            .placeholder(R.mipmap.img_load_bg)
            .into(icon);
        // An isOpen of 0 shows "一键开启" with the plain gradient; any other value shows "一键关闭" with
        // the other gradient.
        if (item.getIsOpen() == 0) {
            tvAction.setText("一键开启");
            tvAction.setBackgroundResource(R.drawable.shape_button_gradient_bg);
        } else {
            tvAction.setText("一键关闭");
            tvAction.setBackgroundResource(R.drawable.shape_en_button_gradient_bg);
        }
        // A count of 12 shows "已发送12条"; zero or less hides the hint with GONE so it takes no
        // space.
        if (item.getCount() > 0) {
            tvHintSend.setVisibility(View.VISIBLE);
            tvHintSend.setText(MessageFormat.format("已发送{0}条", item.getCount()));
        } else {
            tvHintSend.setVisibility(View.GONE);
        }
    }
}
