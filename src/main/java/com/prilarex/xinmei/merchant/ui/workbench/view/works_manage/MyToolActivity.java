/*
 * Runs the workbench tool-picker screen: a five-column grid of the user's common tools above a
 * grouped list of every available tool, both read from JSON cached in preferences under keys that
 * start with the craftsman id. The field toolList is the shared state: it backs the grid, taps and
 * AddTool edit it, and refreshAllWorkables compares workMenu against it to flag which tools in the
 * full list are already chosen. Tapping the tile with id 999 enters edit mode, where a tap removes
 * a tool and the grid can be dragged. Done sends the ids through the presenter, and the list is
 * written back to preferences only when the result is true. Outside edit mode a tap opens the page
 * mapped to that tool's id.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.works_manage;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.prilarex.flutter_platform_mixin.FlutterPlatformActivity;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.config.ApiUrls;
import com.prilarex.xinmei.merchant.binding.ShopListBinding;
import com.prilarex.xinmei.merchant.common.base.BaseMvpActivity;
import com.prilarex.xinmei.merchant.common.utils.DateTimeUtils;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.common.utils.TextFormatUtils;
import com.prilarex.xinmei.merchant.common.utils.ToastUtils;
import com.prilarex.xinmei.merchant.customview.MyGridLayoutManager;
import com.prilarex.xinmei.merchant.customview.MyLinearLayoutManager;
import com.prilarex.xinmei.merchant.pay.PayPlugin;
import com.prilarex.xinmei.merchant.ui.common.CommonWebViewActivity;
import com.prilarex.xinmei.merchant.ui.order.view.hair.customer.CusHairManagerActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.RealTimeOrderStatisticsActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.XiaoMeiActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.card_order.page.CardOrderActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.card_set.CardSetActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.club_card.ClubCardSetActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.coupon.activity.OrientCouponActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.coupon.activity.StoreCouponActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.customer.CustomerManagementActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.customer.MemberMangmentActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.facility.PolyStainerActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.invite.InviteGifActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.marketing_activities.ActivitiesDataActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.marketing_activities.v.CommonEventActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.material_lib.MaterialLibActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.mine_performance.MinePerformanceActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.note_marketing.activity.NoteMarketingActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.notification.ServiceRemindActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.our_catalogue.OurCatalogueActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.project_management.DeliveryGoodsActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.project_management.DeliveryOrderActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.project_management.ServeProjectActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.second_card_set.SecondCardSetActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.service_evaluation.ServiceEvaluationActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.service_order.ServiceOrderActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.staff.v.StaffMangmentActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.staff.v.StaffSchedulingActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.statement.StoreIncomeActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.store_setting.StoreSettingActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.works_manage.adapter.AllWorkableAdapter;
import com.prilarex.xinmei.merchant.ui.workbench.view.works_manage.adapter.CommonWorkableAdapter;
import com.prilarex.xinmei.merchant.ui.workbench.view.works_manage.presenter.DiyMenuPresenter;
import com.prilarex.xinmei.merchant.ui.workbench.view.works_manage.views.DiyMenusView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MyToolActivity extends BaseMvpActivity<ShopListBinding, DiyMenuPresenter> implements DiyMenusView {
    private CommonWorkableAdapter commonWorkableAdapter;
    private AllWorkableAdapter allWorkableAdapter;
    /**
     * Current common tools, the list shown in the grid. It is replaced wholesale by
     * loadCommonMenus and edited in place by removeAddPlaceholder, removeTool and AddTool.
     */
    List<JSONObject> toolList;

    /**
     * Full menu as cached groups, each holding a "content" array of tools. refreshAllWorkables
     * writes an "isSelected" flag into these same objects.
     */
    JSONArray workMenu;
    private String craftsmanId;

    ImageView editImage;
    TextView cancelView;
    TextView doneView;
    RecyclerView allToolsRecycler;
    RecyclerView selectedToolsRecycler;

    /**
     * Leaves edit mode by restoring the title-bar buttons and turning edit off in both adapters.
     * It then reloads the grid from preferences, which drops any unsaved removals or additions and
     * brings back the 999 tile stored with the list.
     */
    private void resetEditMode(){
        doneView.setVisibility(View.GONE);
        cancelView.setVisibility(View.GONE);
        editImage.setVisibility(View.VISIBLE);
        commonWorkableAdapter.setEdit(0, false);
        allWorkableAdapter.setEdit(1, false);

        commonWorkableAdapter.setNewData(loadCommonMenus());
        refreshAllWorkables();
    }

    // Removes the entry with id 999, which stands for the "edit" item in the common tool list
    private void removeAddPlaceholder(){
        // A null or empty list is left alone.
        if (TextFormatUtils.listIsNotEmpty(toolList)){
            for (int i = 0; i < toolList.size(); i++) {
                // The null check stops a tool with no "id" key from being unboxed in the
                // comparison. Only the first 999 entry is removed, and breaking straight after
                // remove avoids stepping over the element that shifts into index i.
                if (toolList.get(i).getInteger("id") != null && toolList.get(i).getInteger("id") == 999){
                    toolList.remove(i);
                    break;
                }
            }
        }
    }

    /**
     * Removes the first entry whose Integer id equals the tool's id. If the given tool has no id,
     * equals(null) is false for every entry, so nothing is removed.
     */
    private void removeTool(JSONObject tool){
        if (TextFormatUtils.listIsNotEmpty(toolList)){
            for (int i = 0; i < toolList.size(); i++) {
                if (toolList.get(i).getInteger("id") != null && toolList.get(i).getInteger("id").equals(tool.getInteger("id"))){
                    toolList.remove(i);
                    break;
                }
            }
        }
    }

    /**
     * Builds a fresh toolList from the cached "commonWorkMenu" JSON array and returns that same
     * list, so the field and the grid adapter are handed one object. An empty or unparsed array
     * leaves the list empty.
     */
    private List<JSONObject> loadCommonMenus(){
        toolList = new ArrayList<>();
        if (!TextUtils.isEmpty(PreferenceUtils.getString("craftsmanId")+"commonWorkMenu")){
            JSONArray savedMenus = JSON.parseArray(PreferenceUtils.getString(craftsmanId+"commonWorkMenu"));
            if (TextFormatUtils.listIsNotEmpty(savedMenus)){
                for (int i = 0; i < savedMenus.size(); i++) {
                    toolList.add(savedMenus.getJSONObject(i));
                    }
                }
            }
        return toolList;
    }

    /**
     * Pulls the title-bar and list views out of the binding. Done and cancel are routed to this
     * activity's onClick, so this must run before any code touches these fields.
     */
    private void initViews(){
        editImage = binding.titleBar.ivEdit;
        cancelView = binding.titleBar.tvEditCancel;
        doneView = binding.titleBar.tvEditComplete;
        allToolsRecycler = binding.rvAllTools;
        selectedToolsRecycler = binding.rvCommonTools;
        doneView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
    }

    /**
     * The position is used as an index into toolList, which is the list every setNewData call in
     * this class gives the common adapter. The helper is passed in only so that entering edit mode
     * can turn dragging on.
     */
    private void onToolItemClick(ItemTouchHelper itemTouchHelper, BaseQuickAdapter adapter, View view, int position){
        if(toolList.get(position).getInteger("id") != null && toolList.get(position).getInteger("id") == 999){
            // switch to edit mode
            cancelView.setText("取消");
            // A resource id of 0 clears whatever background the cancel view had.
            cancelView.setBackgroundResource(0);
            cancelView.setTextColor(getResources().getColor(R.color.red));
            doneView.setTextColor(getResources().getColor(R.color.red));
            doneView.setText("完成");
            doneView.setVisibility(View.VISIBLE);
            cancelView.setVisibility(View.VISIBLE);
            editImage.setVisibility(View.GONE);

            commonWorkableAdapter.setEdit(0, true);
            allWorkableAdapter.setEdit(1, true);
            // The 999 tile is taken out of the list while editing, so it can't be dragged, removed
            // or counted toward the 9-tool limit. It comes back through the stored list after a
            // save or cancel.
            removeAddPlaceholder();
            // Dragging starts from each item's R.id.item_common_tool_container view and stays
            // enabled until onClick calls disableDragItem.
            commonWorkableAdapter.enableDragItem(itemTouchHelper, R.id.item_common_tool_container, true);
        } else {
            if(commonWorkableAdapter.selectMode){// in edit mode a click removes the tool
                removeTool(toolList.get(position));
                commonWorkableAdapter.setNewData(toolList);
                // The full list is rebuilt so the removed tool loses its selected mark.
                refreshAllWorkables();
            } else {
                toAppointActivity(toolList.get(position).getInteger("id"), this);
            }
        }
    }

    // Marks every tool of the full menu that is also in the common tool list as selected
    private void refreshAllWorkables(){
        // Every tool's flag is reset to false before it is matched, so a tool removed from
        // toolList does not keep an old true flag. The content objects are edited in place inside
        // workMenu.
        JSONObject workMenuJson;
        List<JSONObject> list = new ArrayList<>();
        if (TextFormatUtils.listIsNotEmpty(workMenu)){
            for (int i = 0; i < workMenu.size(); i++) {
                workMenuJson = workMenu.getJSONObject(i);
                JSONArray content = workMenuJson.getJSONArray("content");
                if (TextFormatUtils.listIsNotEmpty(content)){
                    JSONObject contentJson;
                    for (int j = 0; j < content.size(); j++) {
                        contentJson = content.getJSONObject(j);
                        contentJson.put("isSelected", false);
                        if(TextFormatUtils.listIsNotEmpty(toolList)){
                            for (int k = 0; k < toolList.size(); k++) {
                                // Ids are compared as strings, so a numeric 22 in the menu matches
                                // a numeric 22 in toolList. This line needs every content entry to
                                // have an "id".
                                if(contentJson.getString("id").equals(toolList.get(k).getString("id"))){
                                    contentJson.put("isSelected", true);
                                    break;
                                }
                            }
                        }
                    }
                }
                // A group with no content is still added, so its header row stays in the list.
                list.add(workMenuJson);
            }
        }
        allWorkableAdapter.setNewData(list);
    }

    /**
     * Adds a tool to the grid if fewer than 9 are present: at size 8 the add goes through and
     * makes 9, and at size 9 it shows the limit toast instead.
     */
    public void AddTool(JSONObject object){
        if (toolList.size() < 9){
            // fluentPutAll makes a shallow copy into a new JSONObject. Later "isSelected" writes
            // to the menu's object therefore don't change this grid entry.
            toolList.add(new JSONObject().fluentPutAll(object));
            commonWorkableAdapter.setNewData(toolList);
            refreshAllWorkables();
        } else {
            ToastUtils.showToast(this, "最多可添加9个工具显示在工作台页面", 3);
        }
    }

    @Override
    public void initData() {
        // The order below matters: views first, then the two adapters, then craftsmanId, and only
        // then the data loads, which call setNewData on the adapters.
        super.initData();
        initViews();
        initToolbar(this, "我的工具");
       selectedToolsRecycler.setNestedScrollingEnabled(false);
       selectedToolsRecycler.setHasFixedSize(true);

        selectedToolsRecycler.setLayoutManager(new MyGridLayoutManager(this, 5));
        commonWorkableAdapter = new CommonWorkableAdapter();
        selectedToolsRecycler.setAdapter(commonWorkableAdapter);
        // The drag callback is attached once here, but items can't be dragged until
        // onToolItemClick calls enableDragItem.
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(commonWorkableAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(selectedToolsRecycler);
        // The lambda captures itemTouchHelper so that a later tap on the 999 tile can turn on
        // dragging.
        commonWorkableAdapter.setOnItemChildClickListener((adapter, view, position) -> onToolItemClick(itemTouchHelper, adapter, view, position));

        allToolsRecycler.setNestedScrollingEnabled(false);
        allToolsRecycler.setHasFixedSize(true);
        allToolsRecycler.setLayoutManager(new MyLinearLayoutManager(this));
        allWorkableAdapter = new AllWorkableAdapter();
        allToolsRecycler.setAdapter(allWorkableAdapter);
        craftsmanId = PreferenceUtils.getString("craftsmanId");
        commonWorkableAdapter.setNewData(loadCommonMenus());
        if (!TextUtils.isEmpty(PreferenceUtils.getString("craftsmanId") + "workMenu")) {
            // The full menu is parsed once here and kept in workMenu. Later refreshes reuse that
            // array and do not read preferences again.
            workMenu = JSON.parseArray(PreferenceUtils.getString(craftsmanId + "workMenu"));
            refreshAllWorkables();
        }
    }

    @Override
    protected DiyMenuPresenter createPresenter() {
        return new DiyMenuPresenter();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()){
            case R.id.nav_bar_tv_edit_complete:
                // Saving needs at least one tool. This early return also skips disableDragItem at
                // the end, so dragging stays on and the user can keep editing.
                if(toolList == null || toolList.size() == 0){
                    ToastUtils.showToast(this, "需至少添加1个工具显示在工作台页面", 3);
                    return;
                }
                // Ids are collected in toolList's current order, which is the order sent to the
                // presenter. The 999 tile was removed when edit mode began, so it is not among
                // them.
                List<Integer> ids = new ArrayList<>();
                for (int i = 0; i < toolList.size(); i++) {
                    ids.add(toolList.get(i).getInteger("id"));
                }
                // The dialog is dismissed in both presenter callbacks.
                progressDialog.show();
                presenter.saveWorkbenchDIYMenus(ids);
                break;
            case R.id.nav_bar_tv_edit_cancel:
                resetEditMode();
                break;
        }
        // Runs after Done and Cancel alike. Dragging is turned off as soon as Done is tapped,
        // before the save result arrives.
        commonWorkableAdapter.disableDragItem();
    }

    @Override
    public void saveWorkbenchDIYMenusFail(String msg) {
        progressDialog.dismiss();
        ToastUtils.showToast(this, msg, 2);
    }

    @Override
    public void saveWorkbenchDIYMenusSuccess(Boolean saved) {
        progressDialog.dismiss();
        // A null or false result hides the dialog and changes nothing else.
        if(saved != null && saved){
            JSONArray contents = new JSONArray();
            contents.addAll(toolList);
            JSONObject json = new JSONObject();
            json.put("id", 999);
            // A 999 entry is added at the end of the cached copy so the grid shows the edit tile
            // last when the list is reloaded. toolList itself stays without it.
            contents.add(json);
            PreferenceUtils.put(craftsmanId + "commonWorkMenu", JSON.toJSONString(contents));
            // Reloads the grid from the value just written, which brings back the 999 tile.
            resetEditMode();
        }
    }

    /**
     * Opens the page that belongs to the given tool id.
     * @param toolId tool id
     * @param context
     */
    public void toAppointActivity(int toolId, Context context){
        // The tool id comes from the menu JSON, not a list index. Unknown ids fall through to
        // default and open nothing.
        Intent intent;

        // Every tool needs both a cached storeId and storeName. If either is empty, the method
        // shows an error toast and opens nothing.
        if(TextUtils.isEmpty(PreferenceUtils.getString("storeId")) || TextUtils.isEmpty(PreferenceUtils.getString("storeName"))){
            ToastUtils.showToast(this, this.getString(R.string.error_get_member_info), 3);
            return;
        }

        // 1 when the "isAdiminLogin" preference is true, otherwise 0. It is used by tools 21 and
        // 29.
        int isAdmin = PreferenceUtils.getBoolean("isAdiminLogin") ? 1 : 0;
        // Today's date as yyyy-MM-dd. Tools 55 to 60 append " 00:00:00" and " 23:59:59" to it to
        // query the whole current day.
        String currDate = DateTimeUtils.getTextTime(new Date(),"yyyy-MM-dd");
        switch (toolId){
            case 1:
                Intent settingIntent = new Intent(context, StoreSettingActivity.class);
                settingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // This case starts the page through the activity itself rather than through the
                // context parameter.
                startActivity(settingIntent);
                break;
            case 2:
                intent = new Intent(context, ServeProjectActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                break;
            case 3:
                intent = new Intent(context, StaffMangmentActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                break;
            case 9:
                intent = new Intent(context, CardSetActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                break;
            case 4:
                intent = new Intent(context, StaffSchedulingActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                break;
            case 5:
                intent = new Intent(context, ClubCardSetActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                break;
            case 6:
                intent = new Intent(context, SecondCardSetActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                break;
            case 7:
                intent = new Intent(context, DeliveryGoodsActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                break;
            case 8:
                intent = new Intent(context, CommonWebViewActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("type", "commission_plan");
                // The commission-plan web page gets the store id in the query after its "#/"
                // fragment.
                intent.putExtra("url", ApiUrls.wxHost + "/html5/root/common/page/commission_plan/index.html#/?storeId="
                        + PreferenceUtils.getString("storeId"));
                context.startActivity(intent);
                break;
            case 21:
                intent = new Intent(context, CommonWebViewActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("type", "data_indicator");
                // The account id is the cached craftsmanId. The current timestamp from
                // DateTimeUtils is appended as "timestemp".
                intent.putExtra("url", ApiUrls.wxHost + "/html5/root/common/page/platform_web/data-indicator.html#/?accountId=" + PreferenceUtils.getString("craftsmanId")
                        + "&isAdmin=" + isAdmin + "&storeId=" + PreferenceUtils.getString("storeId") + "&timestemp=" + DateTimeUtils.getCurrTimeStemp());
                context.startActivity(intent);
                break;
            case 22:
                ServiceEvaluationActivity.createServiceEvaluation(context);
                break;
            case 23:
                int roleType = PreferenceUtils.getInt("roleType");
                String replyAccountId = PreferenceUtils.getString("craftsmanId");
                // Example: with roleType 2 the route ends "&replyAccountId=X&empId=X"; with
                // roleType -1 the empId part is left out.
                String url = "/?storeId=" + PreferenceUtils.getString("storeId") + "&replyAccountId=" + replyAccountId +
                        (roleType != -1 ? "&empId="+replyAccountId : "");
                context.startActivity(new Intent(context, CommonWebViewActivity.class)
                        .putExtra("type", "saas_comment")
                        .putExtra("url", ApiUrls.wxHost + "/html5/root/common/page/saas_comment/index.html#" + url));
                break;
            case 24:
                ServiceOrderActivity.createServiceOrder(context, 0);
                break;
            case 25:
                intent = new Intent(context, StoreIncomeActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                break;
            case 26:
                MinePerformanceActivity.createMinePerformance(context, 1);
                break;
            case 27:
                OurCatalogueActivity.createOurCatalogue(context);
                break;
            case 28:
                MinePerformanceActivity.createMinePerformance(context, 2);
                break;
            case 29:
                intent = new Intent(context, CusHairManagerActivity.class);
                // Admins open page index 1 and other users open index 3.
                intent.putExtra("toPageIndex", isAdmin != 0 ? 1 : 3);
                intent.putExtra("type", 0);
                context.startActivity(intent);
                break;
            case 30:
                intent = new Intent(context, CommonWebViewActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("type", "data_bill");
                // Only the store name is passed through Uri.encode, so spaces or non-ASCII
                // characters in it don't break the fragment query.
                intent.putExtra("url", ApiUrls.wxHost + "/html5/root/common/page/platform_web/bill-detail.html#/?storeId=" + PreferenceUtils.getString("storeId")
                        + "&storeName=" + Uri.encode(PreferenceUtils.getString("storeName")) + "&timestemp=" + DateTimeUtils.getCurrTimeStemp());
                context.startActivity(intent);
                break;
            case 31:
                intent = new Intent(context, DeliveryOrderActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                break;
            case 32:
                intent = new Intent(context, CardOrderActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                break;
            case 33:
                intent = new Intent(context, WorksManageActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                break;
            case 41:
                intent = new Intent(context, MemberMangmentActivity.class);
                intent.putExtra("flag", 0);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                break;
            case 42:
                intent = new Intent(context, CustomerManagementActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                break;
            case 43:
                intent = new Intent(context, StoreCouponActivity.class);
                intent.putExtra("flag", 0);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                break;
            case 44:
                intent = new Intent(context, InviteGifActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                break;
            case 45:
                intent = new Intent(context, ServiceRemindActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                break;
            case 46:
                intent = new Intent(context, CommonEventActivity.class);
                intent.putExtra("flag", 2);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                break;
            case 47:
                intent = new Intent(context, StoreCouponActivity.class);
                intent.putExtra("flag", 1);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                break;
            case 48:
                intent = new Intent(context, OrientCouponActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                break;
            case 49:
                intent = new Intent(context, CommonEventActivity.class);
                intent.putExtra("flag", 1);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                break;
            case 50:
                intent = new Intent(context, NoteMarketingActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                break;
            case 51:
                intent = new Intent(context, CommonWebViewActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("type", "operation_data_analyse");
                intent.putExtra("url", ApiUrls.wxHost + "/html5/root/common/page/platform_web/operational-data.html#/index?storeId="
                        + PreferenceUtils.getString("storeId") + "&tabIndex=0&timestemp="+DateTimeUtils.getCurrTimeStemp());
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                break;
            case 52:
                intent = new Intent(context, MaterialLibActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                break;
            case 53:
                intent = new Intent(context, RealTimeOrderStatisticsActivity.class);
                intent.putExtra("position", 0);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                break;
            case 54:
                intent = new Intent(context, XiaoMeiActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                break;
            case 55:
            case 56:
                intent = new Intent(context, CommonWebViewActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("type", "performance_deal");
                // 56 opens the "achievement" route and adds "&switchValue=0"; 55 opens "details".
                // Both cover today's range for the current employee.
                intent.putExtra("url", ApiUrls.wxHost + (toolId == 56 ?
                "/html5/root/common/page/saas_statistics/index.html#/achievement" :
                "/html5/root/common/page/saas_statistics/index.html#/details") + "?storeId=" + PreferenceUtils.getString("storeId")
                + "&employeeId=" + PreferenceUtils.getString("craftsmanId") +
                        "&startDt=" + currDate + " 00:00:00" + "&endDt=" + currDate + " 23:59:59"
                        + (toolId == 56 ? "&switchValue=0" : ""));
                context.startActivity(intent);
                break;
            case 57:
            case 58:
            case 59:
            case 60:
                intent = new Intent(context, CommonWebViewActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("type", "performance_deal");
                // Each route already carries "?storeId=", so the date range added below joins that
                // same query. For 58 the result is
                // ".../index.html#/customerAnalysis?storeId=S&startDt=D 00:00:00&endDt=D
                // 23:59:59". The trailing "" branch is never taken, because only ids 57 to 60
                // reach this case.
                String statisticsRoute = toolId == 57 ? "card_consumption?storeId="
                        +PreferenceUtils.getString("storeId")+"&tabIndex=0" : toolId == 58 ?
                        "customerAnalysis?storeId="+PreferenceUtils.getString("storeId") : toolId == 59 ?
                        "analysis?storeId="+PreferenceUtils.getString("storeId") : toolId == 60 ?
                        "praise?storeId="+PreferenceUtils.getString("storeId") : "";
                intent.putExtra("url", ApiUrls.wxHost + "/html5/root/common/page/saas_statistics/index.html#/" + statisticsRoute
                        + "&startDt=" + currDate + " 00:00:00" + "&endDt=" + currDate + " 23:59:59");
                context.startActivity(intent);
                break;
            case 61:
            case 62:
                intent = new Intent(context, CommonEventActivity.class);
                // Together with tools 46 (flag 2) and 49 (flag 1), these give the event page four
                // modes: 61 passes 0 and 62 passes 3.
                intent.putExtra("flag", toolId == 61 ? 0 : 3);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                break;
            case 63:
                intent = new Intent(context, PolyStainerActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                break;
            case 64:
                intent = new Intent(context, ActivitiesDataActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                break;
            case 65:// clock-in page (flutter)
                // Opens a Flutter page through the platform mixin and hands it a new PayPlugin
                // instance.
                FlutterPlatformActivity.openClockInPage(context, new PayPlugin());
                break;
            // Any id without a case, such as 999, does nothing here.
            default:
        }
    }
}
