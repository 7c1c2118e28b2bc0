/*
 * Binds one craftsman statistics row: the name with its total count in brackets, green text on a
 * cleared label, and a row background chosen by that count.
 */
package com.prilarex.xinmei.merchant.ui.workbench.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseViewHolder;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.base.BaseCompatAdapter;
import com.prilarex.xinmei.merchant.ui.workbench.model.CraftsmanStatisticsResult;

/**
 * 技师管理adapter
 */
public class CraftsmanAdapter extends BaseCompatAdapter<CraftsmanStatisticsResult.CraftsmanStatistic,BaseViewHolder> {
  public CraftsmanAdapter(int layoutResId) {
    super(layoutResId);
  }
  @Override
  protected void convert(@NonNull BaseViewHolder helper, CraftsmanStatisticsResult.CraftsmanStatistic data) {
    // Shows the real name followed by the count, so a count of 4 ends the label with (4).
    helper.setText(R.id.craftsman_no_tv, data.getRealname() + "(" + data.getTotalCount() + ")");
    RelativeLayout rootLayout = helper.getView(R.id.root_lo);
    TextView craftsmanNoTv = helper.getView(R.id.craftsman_no_tv);
    craftsmanNoTv.setBackgroundResource(0);
    craftsmanNoTv.setTextColor(mContext.getResources().getColor(R.color.color_text_green_2));

    rootLayout.setBackgroundResource(R.drawable.shape_r5_yellow);

    // A count above 2 picks the yellow-green shape and 2 or less the yellow-red one, so 3 gives
    // green and 2 gives red.
    int bgResId = data.getTotalCount() > 2 ? R.drawable.shape_r5_yellow_green : R.drawable.shape_r5_yellow_red;
    rootLayout.setBackgroundResource(bgResId);
  }
}
