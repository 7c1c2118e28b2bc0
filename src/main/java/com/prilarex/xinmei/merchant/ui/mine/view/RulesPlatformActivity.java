/*
 * Lists platform rules. initData binds views, sets the toolbar and header image, builds the
 * RecyclerView and adapter, then calls loadRules. loadRules requests help articles with type 1,
 * hands a non-empty result to the adapter and otherwise switches to the empty state. Network
 * callbacks do nothing once the activity is finishing or destroyed.
 */
package com.prilarex.xinmei.merchant.ui.mine.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.api.MerchantApi;
import com.prilarex.xinmei.merchant.binding.MerchantOrderBinding;
import com.prilarex.xinmei.merchant.common.base.BaseActivity;
import com.prilarex.xinmei.merchant.common.base.BaseModel;
import com.prilarex.xinmei.merchant.common.net.nethelper.HttpResultObserver;
import com.prilarex.xinmei.merchant.common.utils.ImageUtils;
import com.prilarex.xinmei.merchant.common.utils.TextFormatUtils;
import com.prilarex.xinmei.merchant.common.utils.ToastUtils;
import com.prilarex.xinmei.merchant.config.ApiUrls;
import com.prilarex.xinmei.merchant.customview.MyLinearLayoutManager;
import com.prilarex.xinmei.merchant.ui.mine.adapter.RulesPlatformAdapter;
import com.prilarex.xinmei.merchant.ui.mine.model.ArticleCategoryModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @desc:平台规则
 */

public class RulesPlatformActivity extends BaseActivity<MerchantOrderBinding> {
    RecyclerView rulesRecyclerView;
    ImageView headerImage;
    TextView emptyText;
    LinearLayout emptyLayout;

    /**
     * Starts as an empty list in initData and is then replaced by the response result, which may
     * be null.
     */
    private List<ArticleCategoryModel> rules;
    private RulesPlatformAdapter rulesAdapter;

    public static void createRulesPlatform(Context context) {
        Intent intent = new Intent(context, RulesPlatformActivity.class);
        context.startActivity(intent);
    }

    /**
     * The header image and the empty-state views all come from the footer part of the binding.
     */
    private void bindViews() {
        rulesRecyclerView = binding.recyclerView;
        headerImage = binding.footer.image;
        emptyText = binding.footer.text;
        emptyLayout = binding.footer.container;
    }

    private void initRecyclerView() {
        rulesRecyclerView.setLayoutManager(new MyLinearLayoutManager(this));
        rulesAdapter = new RulesPlatformAdapter(R.layout.item_rules_platform, this);
        rulesRecyclerView.setAdapter(rulesAdapter);
    }

    /**
     * Shows the progress dialog, and both callbacks dismiss it. The query map carries a single
     * key, type, set to 1.
     */
    private void loadRules() {
        progressDialog.show();
        Map<String, Object> map = new HashMap<>();
        map.put("type", 1);
        new MerchantApi(ApiUrls.apiHost).getSysHelpVo(map, new HttpResultObserver<BaseModel<List<ArticleCategoryModel>>>() {
            @Override
            protected void onFailure(String msg) {
                // Returning here keeps the callback away from the dialog and views of a closed
                // activity.
                if (isFinishing() || isDestroyed()) return;
                progressDialog.dismiss();
                ToastUtils.showToast(RulesPlatformActivity.this, msg, 2);
            }

            @Override
            protected void onSuccess(BaseModel<List<ArticleCategoryModel>> baseModel) {
                if (isFinishing() || isDestroyed()) return;
                progressDialog.dismiss();
                rules = baseModel.getResult();
                // A result that fails listIsNotEmpty goes to the empty state instead of the
                // adapter.
                if (TextFormatUtils.listIsNotEmpty(rules)) {
                    rulesAdapter.setNewData(rules);
                } else {
                    showEmptyState();
                }
            }
        });
    }

    /**
     * Passing null to setNewData clears rows shown earlier. The empty layout is made visible and
     * is never hidden again in this class.
     */
    private void showEmptyState() {
        rulesAdapter.setNewData(null);
        emptyLayout.setVisibility(View.VISIBLE);
        emptyText.setText(getString(R.string.no_service_staff));
    }


    @Override
    public void initData() {
        super.initData();
        bindViews();
        initToolbar(this, "平台规则");
        // Loads a fixed remote image into the header, with R.drawable.default_shape passed as the
        // default drawable.
        ImageUtils.setIcon(this, "http://cdn.example/2020/12/25/14/3c02fa1900634ad99697cf12b670cf22.png",
                R.drawable.default_shape, headerImage);
        rules = new ArrayList<>();
        // The adapter must exist before loadRules, because both result paths call rulesAdapter.
        initRecyclerView();
        loadRules();
    }
}
