/*
 * Shows help categories as tappable tags in a flow layout above a list of help entries, both
 * fetched from the server with type 0. The entry request is filtered by the selected category, the
 * search text and the admin login flag. initData binds views, wires the search bar and list, then
 * starts both requests at once. The two loading flags share one progress dialog, which closes only
 * after both requests have returned. Tapping a tag toggles its selection and reloads the entries,
 * and tapping an entry opens a web page for it.
 */
package com.prilarex.xinmei.merchant.ui.mine.view;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.config.ApiUrls;
import com.prilarex.xinmei.merchant.api.MerchantApi;
import com.prilarex.xinmei.merchant.binding.FlowTagsBinding;
import com.prilarex.xinmei.merchant.common.base.BaseActivity;
import com.prilarex.xinmei.merchant.common.base.BaseModel;
import com.prilarex.xinmei.merchant.common.net.nethelper.HttpResultObserver;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.common.utils.DateTimeUtils;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.common.utils.TextFormatUtils;
import com.prilarex.xinmei.merchant.common.utils.ToastUtils;
import com.prilarex.xinmei.merchant.customview.FlowLayout;
import com.prilarex.xinmei.merchant.customview.MyLinearLayoutManager;
import com.prilarex.xinmei.merchant.ui.common.CommonWebViewActivity;
import com.prilarex.xinmei.merchant.ui.mine.adapter.CommonProblemAdapter;
import com.prilarex.xinmei.merchant.ui.mine.model.CategoryModel;
import com.prilarex.xinmei.merchant.ui.mine.model.NoticeModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommonProblemActivity extends BaseActivity<FlowTagsBinding> {

    /**
     * These are assigned from the binding in initBindingData, which must run before any other
     * setup touches them.
     */
    FlowLayout flowLayout;
    RecyclerView recyclerViewCommonProblem;
    TextView tvEmpty;

    private CommonProblemAdapter adapter;
    /**
     * Holds the latest fetched entries; item clicks index into it by adapter position, so it must
     * match what the adapter shows.
     */
    private List<NoticeModel> problems;
    private List<CategoryModel> categories;
    /**
     * One TextView per category tag, in category order, so an index here is also an index into
     * categories and the value stored as the view's tag.
     */
    private List<TextView> views;
    /**
     * -1 means no tag is selected; otherwise it indexes views.
     */
    private int currentSelectedIndex = -1;
    /**
     * Empty means no category filter, and then no categoryId parameter is sent.
     */
    private String categoryId = "";
    
    // 加载状态标志
    private boolean isCategoriesLoading = false;
    /**
     * Each flag is set true when its request starts and false when it returns; hideLoadingIfDone
     * needs both to be false.
     */
    private boolean isProblemsLoading = false;

    /**
     * 设置被选中的tag
     */
    private void setCurrentSelectedTag(View view) {
        // Views without a tag are ignored; renderCategories sets each tag to the category index.
        if (view.getTag() == null) {
            return;
        }

        // The Integer tag is turned back into an index through its string form. categoryId is set
        // before selectCategory, which clears it again when the same tag is tapped twice.
        int pos = Integer.parseInt(view.getTag().toString());
        categoryId = categories.get(pos).getId();
        selectCategory(pos);
    }

    /**
     * 加载问题列表数据
     */
    private void loadCommonProblemsData() {
        isProblemsLoading = true;
        // The dialog is shown on every reload and closed through hideLoadingIfDone once the flags
        // allow it.
        progressDialog.show();
        String queryTitle = searchEditText.getText().toString();

        MerchantApi api = new MerchantApi(ApiUrls.API_HOST);

        Map<String, Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(categoryId))
            map.put("categoryId", categoryId);
        if (!TextUtils.isEmpty(queryTitle))
            map.put("title", queryTitle);
        map.put("type", 0);
        // postType is 0 when the admin login flag is true and 1 otherwise; type is always 0.
        if (PreferenceUtils.getBoolean("isAdiminLogin")) {
            map.put("postType", 0);
        } else {
            map.put("postType", 1);
        }
        api.getSysHelps(map, new HttpResultObserver<BaseModel<List<NoticeModel>>>() {
            @Override
            protected void onFailure(String msg) {
                isProblemsLoading = false;
                hideLoadingIfDone();
                ToastUtils.showToast(CommonProblemActivity.this, msg, 2);
            }

            @Override
            protected void onSuccess(BaseModel<List<NoticeModel>> response) {
                isProblemsLoading = false;
                hideLoadingIfDone();
                // The result replaces problems even when it is empty, so item clicks always index
                // the latest response.
                problems = response.getResult();
                if (TextFormatUtils.listIsNotEmpty(problems)) {
                    tvEmpty.setVisibility(View.GONE);
                    adapter.setNewData(problems);
                } else {
                    showEmptyState();
                }
            }
        });
    }

    /**
     * 加载分类数据
     */
    private void loadCategories() {
        isCategoriesLoading = true;
        progressDialog.show();
        MerchantApi api = new MerchantApi(ApiUrls.API_HOST);
        Map<String, Object> categoryMap = new HashMap<>();
        categoryMap.put("type", 0);
        api.querySysHelpCategoryList(categoryMap, new HttpResultObserver<BaseModel<List<CategoryModel>>>() {
            @Override
            protected void onFailure(String msg) {
                // 检查 Activity 是否还有效，防止在 Activity 销毁后访问 View
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                isCategoriesLoading = false;
                hideLoadingIfDone();
                ToastUtils.showToast(CommonProblemActivity.this, msg, 2);
            }

            @Override
            protected void onSuccess(BaseModel<List<CategoryModel>> response) {
                // 检查 Activity 是否还有效，防止在 Activity 销毁后访问 View
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                isCategoriesLoading = false;
                hideLoadingIfDone();
                categories = response.getResult();
                // With an empty category result the flow layout is left as it was.
                if (TextFormatUtils.listIsNotEmpty(categories)) {
                    renderCategories();
                }
            }
        });
    }

    /**
     * 显示空状态
     */
    private void showEmptyState() {
        // Passing null clears the list. The toast and the label pick the same text: the search
        // message when search text is present, otherwise the general empty message.
        adapter.setNewData(null);
        tvEmpty.setVisibility(View.VISIBLE);
        String searchTitle = searchEditText.getText().toString();
        ToastUtils.showToast(
                CommonProblemActivity.this,
                getString(TextUtils.isEmpty(searchTitle) ? R.string.data_common_problem_empty : R.string.sysinfo_no_data_when_search),
                3
        );

        tvEmpty.setText(getString(!TextUtils.isEmpty(searchTitle) ? R.string.sysinfo_no_data_when_search : R.string.data_common_problem_empty));
    }

    private void selectCategory(int position) {
        // A position outside the tag list is ignored, and no reload happens.
        if (views != null && views.size() > position) {
            // The previously selected tag is first reset to the unselected look.
            if (currentSelectedIndex != -1) {
                views.get(currentSelectedIndex).setTextColor(getResources().getColor(R.color.grey_1));
                views.get(currentSelectedIndex).setBackgroundResource(R.drawable.bg_rectangle_editext);
            }

            // Tapping the selected tag again deselects it and drops the filter. Example: tapping
            // tag 2 twice goes 2 → -1 and categoryId becomes "".
            if (currentSelectedIndex == position) {
                categoryId = "";
                currentSelectedIndex = -1;
            } else {
                views.get(position).setTextColor(getResources().getColor(R.color.white));
                views.get(position).setBackgroundResource(R.drawable.ripple_btn_orange_f1ad27_shape_bg);
                currentSelectedIndex = position;
            }
            
            // Reloads in both branches, using the current categoryId and search text.
            loadCommonProblemsData();
        }
    }

    /**
     * 渲染分类标签
     */
    private void renderCategories() {
        // Removes old tag views from the layout before the new ones are inflated.
        flowLayout.removeAllViews();
        for (int i = 0; i < categories.size(); i++) {
            View tagView = LayoutInflater.from(CommonProblemActivity.this).inflate(R.layout.item_flowlayout, null);
            TextView textView = tagView.findViewById(R.id.item_tv_flowlayout);
            textView.setText(categories.get(i).getCateName());
            views.add(textView);
            views.get(i).setTag(i);
            views.get(i).setOnClickListener(view -> {
                setCurrentSelectedTag(view);
            });
            flowLayout.addView(tagView);
        }
    }

    /**
     * Example: if categories return first, isProblemsLoading is still true and the dialog stays
     * until the entries return.
     */
    private void hideLoadingIfDone() {
        // 当所有异步操作完成时隐藏 loading
        if (!isCategoriesLoading && !isProblemsLoading) {
            progressDialog.dismiss();
        }
    }

    private void initBindingData(){
        flowLayout = binding.flowLayout;
        recyclerViewCommonProblem = binding.rvCommonProblem;
        tvEmpty = binding.tvEmpty;
    }

    private void populateListView() {
        recyclerViewCommonProblem.setLayoutManager(new MyLinearLayoutManager(this));
        adapter = new CommonProblemAdapter(R.layout.item_commonproblems);
        recyclerViewCommonProblem.setAdapter(adapter);
        // Builds the detail page URL from the entry id at this position, plus the current time
        // value as the timestemp parameter.
        adapter.setOnItemChildClickListener((baseQuickAdapter, view, pos) -> {
            Intent toCommonWebView = new Intent(CommonProblemActivity.this, CommonWebViewActivity.class);
            toCommonWebView.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            toCommonWebView.putExtra("type", "data_common_problem_details");
            toCommonWebView.putExtra("url", ApiUrls.H5_HOST + "/html5/root/common/page/platform_web/question-detail.html#/?id=" + problems.get(pos).getId()
                    + "&timestemp=" + DateTimeUtils.getCurrTimeStemp());
            startActivity(toCommonWebView);
        });
    }

    private void initTopSearchView() {
        setSearchLayout(false);
        searchEditText.setHint(getString(R.string.search_common_problem));
        // Enter-key or search actions reload the list and hide the keyboard.
        searchEditText.setOnEditorActionListener((v, actionId, event) -> {
            // Searches on a search action, or an unspecified action that carries a key event.
            // Returning false leaves every other action to the default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH
                    || (actionId == EditorInfo.IME_ACTION_UNSPECIFIED && event != null)) {
                loadCommonProblemsData();
                CommonUtils.hideForceIM(this);
                return true;
            }
            return false;
        });
        // Tapping the icon reloads with the current text but leaves the keyboard as it is.
        searchIcon.setOnClickListener(v -> {
            loadCommonProblemsData();
        });
    }

    @Override
    public void initData() {
        super.initData();
        initBindingData();
        super.initToolbar(CommonProblemActivity.this,getString(R.string.service_common_problems));
        // Created before loadCategories so renderCategories has a list to append to.
        views = new ArrayList<>();
        initTopSearchView();
        populateListView();
        loadCategories();  // 异步加载分类
        loadCommonProblemsData();  // 同时加载问题列表
    }

}
