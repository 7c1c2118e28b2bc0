/*
 * Lists a store's craftsmen and lets the user pick one; the "pageType" extra chooses how the list
 * is loaded and what a pick does. pageType 0 loads candidates through queryChangeBarber and
 * reassigns the queued order with confirmChangeBarber. Other values load the store's work list
 * through getClassesWorkList and reshape each StaffSummary into a JSONObject for StaffListAdapter.
 * They return the pick through setResult and broadcasts. initData sets up the toolbar, bottom bar
 * and adapter for the page type, then loads. onItemClick records the selection, and onClick acts
 * on it.
 */
package com.prilarex.xinmei.merchant.ui.order.view.oderoperation;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.api.MerchantApi;
import com.prilarex.xinmei.merchant.binding.ListBinding;
import com.prilarex.xinmei.merchant.common.base.BaseActivity;
import com.prilarex.xinmei.merchant.common.base.BaseModel;
import com.prilarex.xinmei.merchant.common.net.nethelper.HttpResultObserver;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.common.utils.ImageUtils;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.common.utils.TextFormatUtils;
import com.prilarex.xinmei.merchant.common.utils.ToastUtils;
import com.prilarex.xinmei.merchant.config.ApiUrls;
import com.prilarex.xinmei.merchant.customview.MyLinearLayoutManager;
import com.prilarex.xinmei.merchant.ui.order.adapter.StaffListAdapter;
import com.prilarex.xinmei.merchant.ui.workbench.view.staff.model.StaffSummary;

import java.util.List;

public class ChangeBarberActivity extends BaseActivity<ListBinding> implements
        StaffListAdapter.OnItemClickListener2 {


    ImageView headerImage;
    TextView descriptionView, statusView, confirmButton;

    RecyclerView recyclerView;

    LinearLayout emptyLayout;

    /**
     * 0 reassigns the queued order; 1, 2 and 4 return on the first item tap; 3 gathers tags and
     * returns them on the confirm button. Only 2 shows statusView.
     */
    private int pageType;
    /**
     * Created lazily on the first pageType 3 tap; while still null, a confirm tap sends an empty
     * tagArray.
     */
    private JSONArray selectedTags;
    /**
     * selectedBarber:选择的技师
     */
    private JSONObject selectedBarber;
    private StaffListAdapter barberAdapter;
    /**
     * From the "employeeId" extra; the non-zero list marks the entry with this id as selected.
     */
    private String selectedEmployeeId;
    /**
     * Read from extras and only passed back in the pageType 2 result.
     */
    private int hairType;
    //确认换人按钮
    RelativeLayout multiSelectBar;


    /**
     * Both statusView and the confirm button report to onClick, which tells them apart by view id.
     */
    private void bindViews() {
        statusView = binding.row.tvNonType;
        recyclerView = binding.list;
        headerImage = binding.filter.ivEmpty;
        descriptionView = binding.filter.tvEmpty;
        emptyLayout = binding.filter.llEmpty;
        multiSelectBar = binding.header.rlBottom;
        confirmButton = binding.header.tvMain;
        statusView.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }

    /**
     * The request carries the selected entry's "id" as craftsmanId and the queuedId extra.
     */
    private void submitChange() {
        if (null == selectedBarber) {
            ToastUtils.showToast(this, "请先选择手艺人", 3);
            return;
        }
        progressDialog.show();
        JSONObject params = new JSONObject();
        params.put("craftsmanId", selectedBarber.getString("id"));
        params.put("queuedId", getIntent().getStringExtra("queuedId"));
        new MerchantApi(ApiUrls.apiHost).confirmChangeBarber(params, new HttpResultObserver<BaseModel<Object>>() {
            @Override
            protected void onFailure(String msg) {
                if (!ChangeBarberActivity.this.isFinishing() && !ChangeBarberActivity.this.isDestroyed()) {
                    showError(msg);
                }
            }

            @Override
            protected void onSuccess(BaseModel<Object> data) {
                if (!ChangeBarberActivity.this.isFinishing() && !ChangeBarberActivity.this.isDestroyed()) {
                    onChangeSuccess();
                }
            }
        });
    }

    /**
     * Only hides the dialog and shows the message; selectedBarber is kept, so the same choice can
     * be submitted again.
     */
    private void showError(String message) {
        if (null != progressDialog && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        ToastUtils.showToast(this, message, 2);
    }

    /**
     * Sends the same two refresh and close broadcasts as the pass screen, then finishes after 500
     * ms.
     */
    private void onChangeSuccess() {
        if (null != progressDialog && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        ToastUtils.showToast(this, "换人成功", 1);
        sendBroadcast(new Intent("prilarex.xinmei.refresh.main.list"));
        sendBroadcast(new Intent("prilarex.xinmei.closed.order.manager"));
        new Handler().postDelayed(this::finish, 500);
    }


    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (CommonUtils.isButtonFastDoubleClick()) {
            return;
        }
        // The status tap broadcasts prilarex.select.people without craftsman data and returns
        // result 4 with an empty intent.
        if (view.getId() == R.id.nav_bar_tv_non_type) {
            sendBroadcast(new Intent().setAction("prilarex.select.people"));
            setResult(4, new Intent());
            new Handler().postDelayed(this::finish, 400);
        } else if (view.getId() == R.id.search_bar_inner_tv_main) {
            // Confirm taps on pageTypes other than 0 and 3 do nothing.
            if (pageType == 0) {
                submitChange();
            } else if (pageType == 3) {
                Intent intent = new Intent();
                // Returns the JSON text of the tags picked in the last pageType 3 tap as result 5,
                // or an empty string if no item was tapped.
                intent.putExtra("tagArray",selectedTags != null ?selectedTags.toJSONString() : "");
                setResult(5, intent);
                new Handler().postDelayed(this::finish,400);
            }
        }
    }

    /**
     * The progress dialog is shown here and dismissed by whichever callback answers, on both
     * success and failure.
     */
    private void loadBarbers() {
        progressDialog.show();
        String storeId = getIntent().getStringExtra("storeId");
        String excludeId = getIntent().getStringExtra("updateCraftsmanId");
        // An empty or missing storeId extra falls back to the stored preference.
        if(TextUtils.isEmpty(storeId)){
            storeId = PreferenceUtils.getString("storeId");
        }
        JSONObject params = new JSONObject();
        params.put("storeId", storeId);
        // In the pageType 0 request this drops the craftsman named by the updateCraftsmanId extra
        // from the candidates.
        if (!TextUtils.isEmpty(excludeId)) {
            params.put("excludeCraftsmanId", excludeId);
        }
        if (pageType == 0 || pageType == 4) {
            params.put("activeStatus", 0);
        }
        // Non-zero pages query by storeId alone; the params body is sent only to
        // queryChangeBarber.
        if (pageType != 0) {
            new MerchantApi(ApiUrls.apiHost).getClassesWorkList(storeId, new HttpResultObserver<BaseModel<List<StaffSummary>>>() {

                @Override
                protected void onFailure(String msg) {
                    if (!ChangeBarberActivity.this.isFinishing() && !ChangeBarberActivity.this.isDestroyed()) {
                        progressDialog.dismiss();
                        ToastUtils.showToast(ChangeBarberActivity.this, msg, 2);
                    }
                }

                @Override
                protected void onSuccess(BaseModel<List<StaffSummary>> data) {
                    if (!ChangeBarberActivity.this.isFinishing() && !ChangeBarberActivity.this.isDestroyed()) {
                        progressDialog.dismiss();
                        List<StaffSummary> results = data.getResult();
                        // A null or empty list leaves the adapter and the empty layout as they
                        // were.
                        if (TextFormatUtils.listIsNotEmpty(results)) {
                            JSONArray newResult = new JSONArray();
                            for (int i = 0; i < results.size(); i++) {
                                JSONObject object = new JSONObject();
                                JSONArray jobTypeDesc = new JSONArray();
                                object.put("id", results.get(i).getEmployeeId());
                                object.put("nickname", results.get(i).getNickname());
                                object.put("realname", results.get(i).getRealname());
                                // True only when the employeeId extra is non-empty and equals this
                                // entry's employeeId; for example, extra "12" marks just the entry
                                // whose id is "12".
                                object.put("isSelected", TextUtils.isEmpty(selectedEmployeeId) ? false : selectedEmployeeId.equals(results.get(i).getEmployeeId()));
                                object.put("smallPic", results.get(i).getSmallPic());
                                object.put("levelTitle", results.get(i).getJobLevelTitle());
                                // Job types are copied into a fresh JSONArray so each entry holds
                                // a plain JSON list the adapter can read.
                                jobTypeDesc.addAll(results.get(i).getJobTypeDesc());
                                object.put("jobTypeDesc", jobTypeDesc);
                                newResult.add(object);
                            }
                            if (newResult.size() > 0) {
                                emptyLayout.setVisibility(View.GONE);
                                barberAdapter.setItemList(newResult);
                            } else {
                                emptyLayout.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
            });
        } else {
            new MerchantApi(ApiUrls.apiHost).queryChangeBarber(params, new HttpResultObserver<JSONObject>() {
                @Override
                protected void onFailure(String msg) {
                    if (!ChangeBarberActivity.this.isFinishing() && !ChangeBarberActivity.this.isDestroyed()) {
                        progressDialog.dismiss();
                        ToastUtils.showToast(ChangeBarberActivity.this, msg, 2);
                    }
                }

                @Override
                protected void onSuccess(JSONObject data) {
                    if (!ChangeBarberActivity.this.isFinishing() && !ChangeBarberActivity.this.isDestroyed()) {
                        progressDialog.dismiss();
                        // The pageType 0 reply is used unchanged: the "result" array becomes the
                        // adapter items, and a missing or empty array shows the empty layout.
                        JSONArray result = data.getJSONArray("result");
                        if (result != null && result.size() > 0) {
                            emptyLayout.setVisibility(View.GONE);
                            barberAdapter.setItemList(result);
                        } else {
                            emptyLayout.setVisibility(View.VISIBLE);
                        }
                    }
                }
            });
        }

    }

    @Override
    public void initData() {
        super.initData();
        bindViews();
        // Read after bindViews but before any branch below, since the toolbar, texts and adapter
        // all depend on it.
        pageType = getIntent().getIntExtra("pageType", 0);
        hairType = getIntent().getIntExtra("hairType", 0);
        selectedEmployeeId = getIntent().getStringExtra("employeeId");
        ImageUtils.setIcon(this, "http://images.example/2020/12/25/14/3c02fa1900634ad99697cf12b670cf22.png", R.drawable.placeholder_00d3, headerImage);
        if (pageType == 0) {
            initToolbar(this, getString(R.string.toolbar_title_005f));
            descriptionView.setText(R.string.description_view_text_0350);
            confirmButton.setText(getString(R.string.confirm_006f));
        } else {
            initToolbar(this, getString(R.string.toolbar_title_03fc));
            descriptionView.setText(R.string.description_view_text_0351);
            // Every non-zero page hides the bottom bar first; pageType 3 then shows it again with
            // the confirm text.
            multiSelectBar.setVisibility(View.GONE);
            if (pageType == 2) {
                statusView.setVisibility(View.VISIBLE);
                statusView.setText(R.string.status_view_text_0197);
            }
            if (pageType == 3) {
                multiSelectBar.setVisibility(View.VISIBLE);
                confirmButton.setText(getString(R.string.confirm_006f));
            }
        }
        recyclerView.setHasFixedSize(true);
        MyLinearLayoutManager linearLayoutManager = new MyLinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter receives pageType too, so it can render items to match the page.
        barberAdapter = new StaffListAdapter(this, pageType);
        recyclerView.setAdapter(barberAdapter);
        barberAdapter.setOnItemClickListener(this);
        // Called last, because its callbacks write to barberAdapter and emptyLayout.
        loadBarbers();
    }

    /**
     * Every tap replaces selectedBarber. For pageType 3 the tag list is cleared and rebuilt from
     * entries whose isSelected is true, so earlier taps never add up. For example, three tags with
     * two selected leave selectedTags at size 2.
     */
    @Override
    public void onItemClick(int position, JSONObject object, JSONArray tags) {
        selectedBarber = object;
        if (pageType == 3) {
            if (null == selectedTags) {
                selectedTags = new JSONArray();
            }
            selectedTags.clear();
            for (int i = 0; i < tags.size(); i++) {
                JSONObject tag = tags.getJSONObject(i);
                if (tag.getBooleanValue("isSelected")) {
                    selectedTags.add(tag);
                }
            }
        }
        // These types finish on the first tap with result 4. pageType 2 also sends its craftsman
        // data as an prilarex.select.people broadcast, while 1 and 4 pass the whole entry as tagObj.
        if (pageType == 1 || pageType == 2 || pageType == 4) {
            Intent intent = new Intent();
            if(pageType == 1 || pageType == 4) {
                intent.putExtra("tagObj", selectedBarber.toJSONString());
            }
            if (pageType == 2) {
                intent.putExtra("craftsmanId", selectedBarber.getString("id"));
                intent.putExtra("craftsmanName", selectedBarber.getString("nickname"));
                intent.putExtra("type", selectedBarber.getString("nickname"));
                intent.putExtra("hairType", hairType);
                intent.setAction("prilarex.select.people");
            }
            // The same intent is both broadcast and returned as the result; for pageType 1 and 4
            // it has no action set.
            sendBroadcast(intent);
            setResult(4, intent);
            new Handler().postDelayed(this::finish, 400);
        }
    }


}
