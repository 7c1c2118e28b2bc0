package com.prilarex.xinmei.merchant.ui.mine.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseViewHolder;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.config.ApiUrls;
import com.prilarex.xinmei.merchant.api.MerchantApi;
import com.prilarex.xinmei.merchant.common.base.BaseCompatAdapter;
import com.prilarex.xinmei.merchant.common.base.BaseModel;
import com.prilarex.xinmei.merchant.common.net.nethelper.HttpResultObserver;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.common.utils.ToastUtils;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.customview.BadgeView;
import com.prilarex.xinmei.merchant.customview.SwitchButton;
import com.prilarex.xinmei.merchant.customview.progress.LoadingDialog;
import com.prilarex.xinmei.merchant.ui.mine.model.MenuItem;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;

/**
 * Menu list for the mine screen. Score, score description and unread count are held once for the
 * adapter and drawn only on the rows whose title text matches.
 */
public class MineAdapter extends BaseCompatAdapter<MenuItem,BaseViewHolder> {
    private String score = "";
    private String scoreDesc = "";
    private int newCount;
    private LoadingDialog loadingDialog;

    public MineAdapter(int layout,LoadingDialog loadingDialog){
        super(layout);
        this.loadingDialog = loadingDialog;
    }

    /**
     * Puts the switch back to the stored state, so it only flips once the server confirms. It
     * requests the opposite state: open sends 0, closed sends 1.
     */
    private void onOpenSwitchClick(SwitchButton switchButton,MenuItem menuItem, BaseViewHolder baseViewHolder,View view){
        switchButton.setOpened(menuItem.isOpen());
        updateOpenConfig(baseViewHolder.getLayoutPosition(),menuItem.isOpen()?0:1);
    }

    /**
     * isOpen is 1 to turn on and 0 to turn off. position is the layout position taken at click
     * time and is used again on success.
     */
    private void updateOpenConfig(int position,int isOpen){
        loadingDialog.show();
        Map<String,Object> map = new HashMap<>();
        map.put("employeeId",PreferenceUtils.getString("craftsmanId"));
        map.put("isOpen",isOpen);
        map.put("type", 0);
        new MerchantApi(ApiUrls.apiHost).updateEmployeeOpenConfig(map, new HttpResultObserver<BaseModel<Boolean>>() {
            @Override
            protected void onFailure(String errorMsg) {
                // If the context is gone when the response arrives, nothing is touched, including
                // the dialog and the item.
                if (mContext == null) {
                    return;
                }
                loadingDialog.dismiss();
            }

            @Override
            protected void onSuccess(BaseModel<Boolean> model) {
                if (mContext == null) {
                    return;
                }
                loadingDialog.dismiss();
                // The Boolean in the response is not read. Any success callback counts as the
                // change being applied.
                ToastUtils.showToast(mContext, isOpen==1?"开启成功":"关闭成功",1);
                // The item is updated only here, so a failure leaves both the item and the switch
                // at the old value.
                getData().get(position).setOpen(isOpen==1);
                notifyItemChanged(position);
            }
        });



    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, MenuItem item) {
        ImageView menuIcon = helper.getView(R.id.icon);
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView storeNameText = helper.getView(R.id.tv_store_name);
        TextView scoreText = helper.getView(R.id.tv_time);
        BadgeView badgeView = helper.getView(R.id.iv_new_msg);
        TextView tvScoreDesc = helper.getView(R.id.tv_score_desc);
        SwitchButton switchButton = helper.getView(R.id.switch_button);

        menuIcon.setImageResource(item.getIntIcon());
        tvTitle.setText(item.getContent());
        scoreText.setVisibility(View.GONE);
        // Rows are matched by their shown title. Renaming a menu entry drops its extras here.
        if ("积分商城".equals(item.getContent())){
            scoreText.setVisibility(View.VISIBLE);
            // score is a String, so MessageFormat inserts it unchanged: "120" shows as "120积分".
            scoreText.setText(MessageFormat.format("{0}积分", score));
            tvScoreDesc.setText(scoreDesc);
            tvScoreDesc.setVisibility(View.VISIBLE);
            scoreText.setTextColor(ContextCompat.getColor(mContext, R.color.text_primary));
            // This decides the final visibility: an empty scoreDesc hides the description even
            // though it was just made visible.
            tvScoreDesc.setVisibility(TextUtils.isEmpty(scoreDesc)?View.GONE:View.VISIBLE);
        }
        else{
            // Row views are reused, so rows other than the points row must hide the description.
            tvScoreDesc.setVisibility(View.GONE);
        }

        if (("消息").equals(item.getContent()) && newCount > 0) {
            badgeView.setVisibility(View.VISIBLE);
            // Counts above 99 are capped, so 150 shows as "99+".
            badgeView.setText(newCount > 99 ? "99+" : String.valueOf(newCount));
        } else {
            badgeView.setVisibility(View.GONE);
        }
        // The store name shows only on the switch-store row and only when a store id is saved.
        // Every other row is cleared because views are reused.
        if ("切换门店".equals(item.getContent())&&!TextUtils.isEmpty(PreferenceUtils.getString("storeId"))){
            storeNameText.setText(PreferenceUtils.getString("storeName"));
        }else {
            storeNameText.setText("");
        }

        // With no braces, only the next statement depends on this check. The chained setGone below
        // runs for every row.
        if(item.getContent().equals("设置"))
        helper.setGone(R.id.tv_upgrade_hint,CommonUtils.isAppUpgrade());
        // The store name and the switch never show together. The voice broadcast row gets the
        // switch and every other row gets the store name.
        helper.setGone(R.id.tv_store_name,!"语音播报".equals(item.getContent()))
                .setGone(R.id.switch_button,"语音播报".equals(item.getContent()));
        // The state and listener are rebound on each bind, so a reused holder never keeps another
        // item's switch.
        switchButton.setOpened(item.isOpen());
        switchButton.setOnClickListener(v -> onOpenSwitchClick(switchButton,item,helper,v));
    }

    /**
     * The count touches a single row whose position is not tracked, so every row is refreshed.
     */
    public void setNewCount(int newCount){
        this.newCount = newCount;
        notifyDataSetChanged();
    }
    /**
     * Every row is refreshed for the same reason as the count.
     */
    public void setScore(String score,String scoreDesc){
        this.score = score;
        this.scoreDesc = scoreDesc;
        notifyDataSetChanged();
    }
}
