/*
 * Shows a paged list of one store's income records for one date, and the kind of record is chosen
 * by the integer "flag" extra. initData reads the extras, sets the title, builds the adapter and
 * requests page 1. loadData then passes the shared query map to one of eight typed queries, and
 * every query reports back through showResult or onFail. Those two methods share pageNum and
 * orders with the load-more callback, so a failed page can be asked for again. Tapping a row's
 * technician area opens SelectAmortizationActivity for a result, and onActivityResult posts the
 * chosen employee percentages for the order stored in goodsOrderId and then reloads page 1.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.statement;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.base.BaseActivity;
import com.prilarex.xinmei.merchant.common.base.BaseModel;
import com.prilarex.xinmei.merchant.common.net.nethelper.HttpResultObserver;
import com.prilarex.xinmei.merchant.common.utils.ImageUtils;
import com.prilarex.xinmei.merchant.common.utils.TextFormatUtils;
import com.prilarex.xinmei.merchant.common.utils.ToastUtils;
import com.prilarex.xinmei.merchant.customview.MyLinearLayoutManager;
import com.prilarex.xinmei.merchant.binding.MerchantOrderBinding;
import com.prilarex.xinmei.merchant.api.MerchantApi;
import com.prilarex.xinmei.merchant.config.ApiUrls;
import com.prilarex.xinmei.merchant.ui.order.view.oderoperation.CheckOrderDetailActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.statement.adapter.OrderIncomeAdapter;
import com.prilarex.xinmei.merchant.ui.workbench.view.statement.model.OrderIncome;
import com.prilarex.xinmei.merchant.ui.workbench.view.store_setting.SelectAmortizationActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.store_setting.entity.ProcessItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Its layout comes from MerchantOrderBinding, and initViews copies the needed views into the
 * package-private fields below.
 */
public class OrderIncomeActivity extends BaseActivity<MerchantOrderBinding> {
    private MerchantApi orderApi;
    /**
     * Holds the rows currently shown. On page 1 it is replaced by the server's list, and later
     * pages are appended to it, so adapter positions index straight into it.
     */
    private List<OrderIncome> orders;
    private OrderIncomeAdapter adapter;
    RecyclerView recyclerView;
    LinearLayout emptyLayout;
    ImageView iconView;
    TextView emptyText;
    TextView incomeText;
    /**
     * 0：在线收入
     * 1：次卡开卡
     * 2：会员卡开卡
     * 3：其他收入
     * 4：次卡消费
     * 5：会员卡消费
     * 6：团购消费
     * 7: 特权卡收入
     */
    private int incomeType = 0;
    /**
     * 页码
     */
    private int pageNum = 1;
    /**
     * Both filters default to "" when the extra is absent, so the query map never carries null for
     * them.
     */
    private String storeId;
    private String dateStr;

    /**
     * Order matters here: views are bound first, incomeType is read before the adapter is built
     * (the adapter receives it), and orderApi exists before loadData runs.
     */
    @Override
    public void initData() {
        super.initData();
        initViews();
        ImageUtils.setIcon(this, "http://images.example/2020/12/25/14/3c02fa1900634ad99697cf12b670cf22.png", R.drawable.map_order_placeholder, iconView);
        // Values 0 to 7 follow the field comment on incomeType, and a missing extra means online
        // income.
        incomeType = getIntent().getIntExtra("flag", 0);
        storeId = getIntent().getStringExtra("storeId") != null ? getIntent().getStringExtra("storeId") : "";
        dateStr = getIntent().getStringExtra("dateStr") != null ? getIntent().getStringExtra("dateStr") : "";

        orders = new ArrayList<>();
        // Any flag outside 0 to 7 falls to default, which sets no title and later loads nothing in
        // loadData.
        switch (incomeType) {
            case 0:
                super.initToolbar(this, "在线收入");
                break;
            case 1:
                super.initToolbar(this, "次卡开卡");
                break;
            case 2:
                super.initToolbar(this, "会员卡开卡");
                break;
            case 3:
                super.initToolbar(this, "其他收入");
                break;
            case 4:
                super.initToolbar(this,"次卡消费");
                break;
            case 5:
                super.initToolbar(this,"会员卡消费");
                break;
            case 6:
                super.initToolbar(this,"团购单消费");
                break;
            case 7:
                super.initToolbar(this,"特权卡收入");
                break;
            default:
                break;
        }
        orderApi = new MerchantApi(ApiUrls.apiHost);
        initRecyclerView();
        // The dialog is dismissed in showResult or onFail once the first query returns.
        progressDialog.show();
        loadData();
    }

    /**
     * Only resultCode 9527 with a non-null Intent is handled, and the requestCode is not checked.
     * The "data" extra is parsed as JSON into a ProcessItem, and a null parse result is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 9527 && data != null) {
            ProcessItem item = JSON.parseObject(data.getStringExtra("data"), ProcessItem.class);
            if (item != null) {
                updateGoodsOrderEmployeePercent(item);
            }
        }
    }

    /**
     * Scrolling near the end triggers loadNextPage, and child clicks are routed to
     * onItemChildClick by view id.
     */
    private void initRecyclerView() {
        recyclerView.setLayoutManager(new MyLinearLayoutManager(this));
        // The adapter is handed incomeType, so it must already be read from the intent when this
        // runs.
        adapter = new OrderIncomeAdapter(R.layout.merchant_order_item, this, incomeType);
        recyclerView.setAdapter(adapter);
        adapter.setEnableLoadMore(true);
        adapter.setOnLoadMoreListener(() -> loadNextPage(), recyclerView);
        adapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter, view, position));
    }

    /**
     * The page number is raised before the request. If the request fails, onFail lowers it again
     * so the next scroll asks for the same page.
     */
    private void loadNextPage() {
        pageNum = pageNum + 1;
        loadData();
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int id = view.getId();
        // Only online income (type 0) expands the staff list: the list is shown and the summary
        // text and its toggle are hidden.
        if (id == R.id.close_staff) {
            if (incomeType == 0) {
                RecyclerView staffListView = (RecyclerView) adapter.getViewByPosition(position, R.id.staff_ll_info);
                TextView staffText = (TextView) adapter.getViewByPosition(position, R.id.order_staff_tv);
                TextView closeService = (TextView) adapter.getViewByPosition(position, R.id.close_staff);
                // getViewByPosition can return null when the row is not laid out, so nothing
                // changes unless all three views are found.
                if (null != staffListView && null != staffText && null != closeService) {
                    staffListView.setVisibility(View.VISIBLE);
                    staffText.setVisibility(View.GONE);
                    closeService.setVisibility(View.GONE);
                }
            }
        } else if (id == R.id.rl_item_order_income) {
            // card openings, privilege cards and orders of these special types have no order detail page
            if (incomeType != 1 && incomeType != 2
                    && incomeType != 7
                    && !((incomeType == 0 || incomeType == 5) && orders.get(position).getOrderType() != null && orders.get(position).getOrderType() == 1)
                    && !(incomeType == 3 && orders.get(position).getType() != null && orders.get(position).getType() == 2)) {
                // Only the order id is passed, with openType 0. For example, type 3 with getType()
                // == 2 skips this, but type 3 with any other value opens the detail page.
                Intent intent = new Intent();
                intent.putExtra("openType", 0);
                intent.putExtra("orderId", orders.get(position).getOrderId());
                intent.setClass(OrderIncomeActivity.this, CheckOrderDetailActivity.class);
                startActivity(intent);
            }
        } else if (id == R.id.rl_tech_name) {
            // The row's id is saved in goodsOrderId so updateGoodsOrderEmployeePercent can use it
            // after the picker returns, which means this click must come before that result.
            final OrderIncome orderIncome = orders.get(position);
            goodsOrderId = orderIncome.getId();
            final String goodsId = orderIncome.getProviderId();
            // The picker's type is 1 for membership card opening (flag 2), 3 for flag 1 and 2 for
            // every other flag. For example, flag 5 sends type 2.
            int type = 2;
            if (incomeType == 2) {
                type = 1;
            } else if (incomeType != 1) {
                type = 2;
            } else {
                type = 3;
            }
            Intent intent = new Intent(this, SelectAmortizationActivity.class).putExtra("type", type).putExtra("itemId", goodsId);
            // Request code 100 is sent, but onActivityResult tells results apart only by
            // resultCode.
            startActivityForResult(intent, 100);
        }
    }

    /**
     * Written only by the technician-row click and read only when the result is posted. Until a
     * row is tapped it is null.
     */
    private String goodsOrderId;

    /**
     * Builds the paging and filter map shared by all eight queries, using pageNum as it stands
     * when called.
     */
    private void loadData() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", pageNum);
        // Pages hold 8 rows, so page 3 asks the server for rows 17 to 24.
        map.put("pageSize", 8);
        map.put("dateStr", dateStr);
        map.put("storeId", storeId);
        map.put("appId", "YOUR_WECHAT_APP_ID");
        // Must stay in step with the switch in initData and with incomeType's doc. An unknown flag
        // sends no request, so the progress dialog shown in initData is never dismissed.
        switch (incomeType) {
            case 0:
                loadServiceOrderIncome(map);
                break;
            case 1:
                loadSecondCardIncome(map);
                break;
            case 2:
                loadMemberCardIncome(map);
                break;
            case 3:
                loadOtherIncome(map);
                break;
            case 4:
                loadScardConsumerDetail(map);
                break;
            case 5:
                loadMcardConsumerDetail(map);
                break;
            case 6:
                loadGroupConsumerDetail(map);
                break;
            case 7:
                loadPrivilegeCardIncome(map);
                break;
            default:
                break;
        }
    }

    /**
     * Sends one entry per process that has an employee chosen. On success it resets to page 1 and
     * reloads so the list shows the new assignment.
     */
    private void updateGoodsOrderEmployeePercent(ProcessItem item) {
        progressDialog.show();
        Map<String, Object> map = new HashMap<>();
        map.put("goodsOrderId", goodsOrderId);
        // This type is 3 for flag 1, 2 for flag 2 and 1 for all other flags. For example, flag 0
        // sends 1 here while the picker was given 2.
        int type = 2;
        if (incomeType == 1) {
            type = 3;
        } else if (incomeType != 2) {
            type = 1;
        }
        map.put("type", type);
        JSONArray dtoList = new JSONArray();
        // Processes with an empty employee id are dropped. Every entry carries the same percentId
        // and percentName taken from the picked item.
        for (ProcessItem.PercentProcess p : item.getPercentProcessList()) {
            if (!TextUtils.isEmpty(p.getEmployeeId())) {
                JSONObject dto = new JSONObject();
                dto.put("employeeId", p.getEmployeeId());
                dto.put("percentId", item.getId());
                dto.put("percentName", item.getName());
                dto.put("percentProcessId", p.getProcessId());
                dtoList.add(dto);
            }
        }
        map.put("dtoList", dtoList);
        orderApi.updateGoodsOrderEmployeePercent(map, new HttpResultObserver<BaseModel<String>>() {
            @Override
            protected void onFailure(String errorMsg) {
                // Callbacks can arrive after the screen closes, so UI work runs only while the
                // activity is alive. The same guard appears in onFail and showResult.
                if (!isFinishing() && !isDestroyed()) {
                    progressDialog.dismiss();
                    ToastUtils.showToast(OrderIncomeActivity.this, errorMsg, 2);
                }
            }

            @Override
            protected void onSuccess(BaseModel<String> result) {
                if (!isFinishing() && !isDestroyed()) {
                    ToastUtils.showToast(OrderIncomeActivity.this, "设置成功");
                    progressDialog.dismiss();
                    // Resetting to page 1 makes showResult replace the list instead of appending
                    // to it.
                    pageNum = 1;
                    loadData();
                }
            }
        });
    }

    /**
     * Each typed loader differs only in the endpoint and the empty hint text. All of them funnel
     * into onFail and showResult, so their paging behaviour is the same.
     */
    private void loadServiceOrderIncome(Map<String, Object> map) {
        orderApi.queryServiceOrderIncome(map, new HttpResultObserver<BaseModel<List<OrderIncome>>>() {
            @Override
            protected void onFailure(String errorMsg) {
                onFail(errorMsg);
            }

            @Override
            protected void onSuccess(BaseModel<List<OrderIncome>> result) {
                showResult(result, "暂无服务订单列表");
            }
        });
    }

    private void loadMemberCardIncome(Map<String, Object> map) {
        orderApi.queryMemberCardIncome(map, new HttpResultObserver<BaseModel<List<OrderIncome>>>() {
            @Override
            protected void onFailure(String errorMsg) {
                onFail(errorMsg);
            }

            @Override
            protected void onSuccess(BaseModel<List<OrderIncome>> result) {
                showResult(result, getResources().getString(R.string.empty_membership_orders));
            }
        });
    }


    private void loadScardConsumerDetail(Map<String, Object> map) {
        orderApi.queryScardConsumerDetail(map, new HttpResultObserver<BaseModel<List<OrderIncome>>>() {
            @Override
            protected void onFailure(String errorMsg) {
                onFail(errorMsg);
            }

            @Override
            protected void onSuccess(BaseModel<List<OrderIncome>> result) {
                showResult(result, getResources().getString(R.string.empty_second_consumer_orders));
            }
        });
    }

    private void loadMcardConsumerDetail(Map<String, Object> map) {
        orderApi.queryMcardConsumerDetail(map, new HttpResultObserver<BaseModel<List<OrderIncome>>>() {
            @Override
            protected void onFailure(String errorMsg) {
                onFail(errorMsg);
            }

            @Override
            protected void onSuccess(BaseModel<List<OrderIncome>> result) {
                showResult(result, getResources().getString(R.string.empty_membership_consumer_orders));
            }
        });
    }

    private void loadPrivilegeCardIncome(Map<String, Object> map) {
        orderApi.queryPrivilegeCardIncome(map, new HttpResultObserver<BaseModel<List<OrderIncome>>>() {
            @Override
            protected void onFailure(String errorMsg) {
                onFail(errorMsg);
            }

            @Override
            protected void onSuccess(BaseModel<List<OrderIncome>> result) {
                showResult(result, getResources().getString(R.string.empty_privilege_card_cards_orders));
            }
        });
    }

    private void loadGroupConsumerDetail(Map<String, Object> map) {
        orderApi.queryGroupConsumerDetail(map, new HttpResultObserver<BaseModel<List<OrderIncome>>>() {
            @Override
            protected void onFailure(String errorMsg) {
                onFail(errorMsg);
            }

            @Override
            protected void onSuccess(BaseModel<List<OrderIncome>> result) {
                showResult(result, getResources().getString(R.string.empty_group_consumer_orders));
            }
        });
    }

    private void loadSecondCardIncome(Map<String, Object> map) {
        orderApi.querySecondCardIncome(map, new HttpResultObserver<BaseModel<List<OrderIncome>>>() {
            @Override
            protected void onFailure(String errorMsg) {
                onFail(errorMsg);
            }

            @Override
            protected void onSuccess(BaseModel<List<OrderIncome>> result) {
                showResult(result, "暂无次卡订单列表");
            }
        });
    }

    private void loadOtherIncome(Map<String, Object> map) {
        orderApi.queryOtherIncome(map, new HttpResultObserver<BaseModel<List<OrderIncome>>>() {
            @Override
            protected void onFailure(String errorMsg) {
                onFail(errorMsg);
            }

            @Override
            protected void onSuccess(BaseModel<List<OrderIncome>> result) {
                showResult(result, getResources().getString(R.string.empty_other_orders));
            }
        });
    }

    /**
     * A failure on a later page undoes the increment made by loadNextPage and marks load-more as
     * failed. A failure on page 1 only dismisses the dialog and shows the toast, so the list keeps
     * what it had.
     */
    private void onFail(String info) {
        if (!isFinishing() && !isDestroyed()) {
            progressDialog.dismiss();
            // For example, if page 3 fails, pageNum goes back to 2, and the next scroll raises it
            // to 3 again and retries.
            if (pageNum > 1) {
                pageNum--;
                adapter.loadMoreFail();
            }
            ToastUtils.showToast(OrderIncomeActivity.this, info, 2);
        }
    }

    /**
     * Takes the server page and either replaces the list (page 1), appends to it (later pages) or
     * shows the empty state. The empty layout is hidden first so it does not stay visible after an
     * earlier empty result.
     */
    private void showResult(BaseModel<List<OrderIncome>> base, String emptyHint) {
        if (!isFinishing() && !isDestroyed()) {
            emptyLayout.setVisibility(View.GONE);
            progressDialog.dismiss();
            // The total income shown in the header comes from the launching intent, not from the
            // response, and it appears only for privilege card income (flag 7) when that extra is
            // present.
            String income = getIntent().getStringExtra("income");
            if (incomeType == 7 && !TextUtils.isEmpty(income)) {
                incomeText.setVisibility(View.VISIBLE);
                incomeText.setText(income);
            }
            List<OrderIncome> list = base.getResult();
            // An empty first page shows the hint. An empty later page only ends load-more and
            // leaves the rows already shown.
            if (pageNum == 1) {
                if (TextFormatUtils.listIsNotEmpty(list)) {
                    // The server's list becomes the backing list itself, so later addAll calls and
                    // row-position lookups work on this same object.
                    orders = list;
                    adapter.setNewData(orders);
                } else {
                    showEmpty(emptyHint);
                }
            } else {
                if (TextFormatUtils.listIsNotEmpty(list)) {
                    // The grown list is given to the adapter again and the load-more footer is
                    // reset so further pages can be requested.
                    orders.addAll(list);
                    adapter.setNewData(orders);
                    adapter.loadMoreComplete();
                } else {
                    // Marks paging as finished, so scrolling no longer triggers loadNextPage.
                    adapter.loadMoreEnd();
                }
            }
        }
    }

    /**
     * Clears the rows so a refresh that returns nothing does not keep stale records, then shows
     * the hint in the footer's empty layout.
     */
    private void showEmpty(String emptyHint) {
        if (TextFormatUtils.listIsNotEmpty(orders)) {
            orders.clear();
        }
        adapter.setNewData(orders);
        emptyLayout.setVisibility(View.VISIBLE);
        emptyText.setText(emptyHint);
    }

    /**
     * Must run before initRecyclerView and before any result handler, because they use these
     * fields directly without null checks.
     */
    private void initViews() {
        recyclerView = binding.recyclerView;
        emptyLayout = binding.footer.emptyLayout;
        iconView = binding.footer.emptyIcon;
        emptyText = binding.footer.emptyInfo;
        incomeText = binding.textThree;
    }
}
