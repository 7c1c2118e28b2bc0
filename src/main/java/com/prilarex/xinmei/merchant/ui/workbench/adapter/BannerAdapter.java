/*
 * Supplies a ViewPager with one ImageView page per banner, loading each banner's image URL through
 * Glide, and opens a web view screen when a banner that has a link is tapped. With two or more
 * banners the page count is Integer.MAX_VALUE so paging appears endless, and instantiateItem folds
 * each pager position back onto the list with a modulo. The click listener stores that folded
 * index, so it always reads the same list entry that the page was built from.
 */
package com.prilarex.xinmei.merchant.ui.workbench.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.orhanobut.logger.Logger;
import com.prilarex.xinmei.merchant.application.GlideApp;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.common.utils.TextFormatUtils;
import com.prilarex.xinmei.merchant.ui.common.CommonWebViewActivity;
import com.prilarex.xinmei.merchant.ui.workbench.model.AddInfoBean;

import java.util.List;

/**
 * 轮播图适配器
 */
public class BannerAdapter extends PagerAdapter {
    private Context context;
    private List<AddInfoBean> banners;

    public BannerAdapter(Context context,List<AddInfoBean> banners) {
        this.context = context;
        this.banners=banners;
    }

    @Override
    public int getCount() {
        // 多于一张时无限循环
        return banners.size() > 1? Integer.MAX_VALUE:banners.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Folds any pager position onto the list: with 3 banners, position 7 gives 7 % 3 = 1.
        int item = position % banners.size();
        // Java's % keeps the sign of the left operand, so a negative position gives a negative
        // remainder; adding the size brings it back into 0..size-1, for example -1 with 3 banners
        // becomes 2.
        if (item < 0) {
            item = item + banners.size();
        }
        ImageView photoView = new ImageView(context);
        photoView.setScaleType(ImageView.ScaleType.FIT_XY);
        GlideApp.with(context).load(TextFormatUtils.getIconUrls(banners.get(item).getImgUrl()))
                .centerCrop()
                .into(photoView);
        ViewParent parent = photoView.getParent();
        if (parent != null) {
            ((ViewGroup) parent).removeView(photoView);
        }
        container.addView(photoView);
        // Only banners with a non-empty link get a listener, so tapping a banner without a link
        // does nothing.
        if (!TextUtils.isEmpty(banners.get(item).getLinkUrl())){
            photoView.setOnClickListener(new BannerClickListener(item));
        }
        return photoView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the ImageView itself as the page key, so the pager matches pages
        // to keys by identity.
        return view == object;
    }

    private class BannerClickListener implements View.OnClickListener{
        private int position;
        BannerClickListener(int position){
            this.position=position;
        }

        @Override public void onClick(View view) {
            // Taps that arrive too close together are ignored, so one double tap opens one screen.
            if (CommonUtils.isButtonFastDoubleClick()) {
                return;
            }
            String webUrl = banners.get(position).getLinkUrl();
            Logger.e("对应点击网址" + webUrl);
            Intent webIntent = new Intent();
            webIntent.setClass(context, CommonWebViewActivity.class);
            webIntent.putExtra("type", "banner");
            // The stored link is passed through TextFormatUtils.getWebUrls before it reaches the
            // web view, tagged with type "banner".
            webIntent.putExtra("url", TextFormatUtils.getWebUrls(webUrl));
            context.startActivity(webIntent);
        }
    }
}
