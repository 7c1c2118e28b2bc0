/*
 * Shows article categories as collapsible sections, each with a title and a nested list of that
 * category's articles drawn by RulesPlatformChildAdapter. Tapping the title toggles the nested
 * list and swaps the arrow icon. Tapping an article's container opens CommonWebViewActivity on a
 * question-detail page for that article's id. The Context given to the constructor supplies the
 * layout manager, the drawables and the activity start.
 */
package com.prilarex.xinmei.merchant.ui.mine.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.config.ApiUrls;
import com.prilarex.xinmei.merchant.common.base.BaseCompatAdapter;
import com.prilarex.xinmei.merchant.common.utils.TextFormatUtils;
import com.prilarex.xinmei.merchant.common.utils.DateTimeUtils;
import com.prilarex.xinmei.merchant.customview.MyLinearLayoutManager;
import com.prilarex.xinmei.merchant.ui.common.CommonWebViewActivity;
import com.prilarex.xinmei.merchant.ui.mine.model.ArticleCategoryModel;

import java.util.List;

public class RulesPlatformAdapter extends BaseCompatAdapter<ArticleCategoryModel,BaseViewHolder> {

    /**
     * Used to start activities, which is why openQuestionDetail adds FLAG_ACTIVITY_NEW_TASK.
     */
    private Context context;

    public RulesPlatformAdapter(int layoutResId, Context context) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder basehelper, ArticleCategoryModel item) {
        TextView tvTitle = basehelper.getView(R.id.tv_cate_name);
        tvTitle.setText(item.getCateName());
        RecyclerView recyclerView = basehelper.getView(R.id.recycler_view);
        // Turning off nested scrolling makes the inner list move with the outer one instead of
        // scrolling on its own.
        recyclerView.setNestedScrollingEnabled(false);
        // A new layout manager and child adapter are built on every bind. An empty category clears
        // both the adapter and the title listener, so a reused row keeps no earlier category's
        // articles or toggle.
        if (TextFormatUtils.listIsNotEmpty(item.getList())){
            recyclerView.setLayoutManager(new MyLinearLayoutManager(context));
            BaseQuickAdapter<ArticleCategoryModel.ArticleModel, BaseViewHolder> adapter =
                    new RulesPlatformChildAdapter(R.layout.item_rules_question,item.getList());
            recyclerView.setAdapter(adapter);
            tvTitle.setOnClickListener(v -> {
                toggleChildList(recyclerView,tvTitle,v);
            });
            // The lambda captures this row's item, so the clicked position is looked up in this
            // category's list.
            adapter.setOnItemChildClickListener((childAdapter, view, position) -> openQuestionDetail(item, childAdapter, view, position));
        } else {
            recyclerView.setAdapter(null);
            tvTitle.setOnClickListener(null);
        }

    }

    /**
     * Flips the nested list between VISIBLE and GONE, then shows the up arrow when it is visible
     * and the down arrow when hidden. The arrow is first set here on a tap, not at bind time.
     */
    private void toggleChildList(RecyclerView recyclerView,TextView tvTitle,View target){
        recyclerView.setVisibility(recyclerView
                .getVisibility()==View.VISIBLE?View.GONE:View.VISIBLE);
        setArrowDrawable(tvTitle,recyclerView.getVisibility()==View.VISIBLE? R.mipmap.arrow_drop_up_gray:R.mipmap.arrow_drop_down_gray);
    }

    /**
     * The URL is wxHost, a fixed question-detail path, "#/?id=" with the article id, and
     * "&timestemp=" with the current timestamp, so each open builds a different URL. The id comes
     * from item.getList(), the same list the child adapter was built with.
     */
    private void openQuestionDetail(ArticleCategoryModel item, BaseQuickAdapter childAdapter, View view, int position) {
        Intent intent = new Intent(context, CommonWebViewActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("type", "data_rules");
        intent.putExtra("url", ApiUrls.wxHost + "/html5/root/common/page/platform_web/question-detail.html#/?id=" +
                item.getList().get(position).getId()+"&timestemp="+ DateTimeUtils.getCurrTimeStemp());
        context.startActivity(intent);
    }

    /*向右drawable*/
    private void setArrowDrawable(TextView textView, int drawable){
        Drawable rightDrawable = context.getResources().getDrawable(drawable);
        // 这一步必须要做,否则不会显示.
        rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
        // Only the right-side drawable is set. The left, top and bottom drawables are cleared to
        // null.
        textView.setCompoundDrawables(null, null, rightDrawable, null);
    }

     /**
      * A non-static inner class. Each article row shows its title and registers its container so
      * taps reach the listener set in convert.
      */
     public class RulesPlatformChildAdapter extends BaseCompatAdapter<ArticleCategoryModel.ArticleModel,BaseViewHolder> {

        RulesPlatformChildAdapter(int layoutResId, List<ArticleCategoryModel.ArticleModel> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder basehelper, ArticleCategoryModel.ArticleModel item) {
            basehelper.setText(R.id.tv_question,item.getTitle());
            basehelper.addOnClickListener(R.id.rl_container);

        }
    }
}
