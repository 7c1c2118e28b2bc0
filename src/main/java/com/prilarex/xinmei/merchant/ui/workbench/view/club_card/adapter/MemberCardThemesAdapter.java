/*
 * Binds card theme rows, loading each theme image by URL through Glide and marking the name view
 * selected from the item's flag.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.club_card.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.application.GlideApp;
import com.prilarex.xinmei.merchant.common.base.BaseCompatAdapter;
import com.prilarex.xinmei.merchant.ui.workbench.view.club_card.model.ClubCardTheme;

public class MemberCardThemesAdapter extends BaseCompatAdapter<ClubCardTheme, BaseViewHolder> {
  public MemberCardThemesAdapter(int layoutResId) {
    super(layoutResId);
  }

  @Override
  protected void convert(BaseViewHolder helper, ClubCardTheme item) {
    ImageView ivIcon = helper.getView(R.id.im_theme);
    TextView tvTitle = helper.getView(R.id.tv_theme_name);
    // Only the name view reports item-child clicks; the image does not.
    helper.addOnClickListener(R.id.tv_theme_name);
    GlideApp.with(mContext).load(item.getThemeUrl()).into(ivIcon);
    // Set on every bind so a recycled row never keeps the previous item's selected state.
    tvTitle.setSelected(item.isSeclect());
  }
}
