/*
 * Lets the user pick poster materials from a two-column grid and returns them to the caller.
 * initData reads earlier picks passed as JSON, sets up the empty view, a 完成 confirm button in the
 * toolbar and the grid, then loads the materials. The load callback pre-marks items that match an
 * earlier pick and counts them in selectedCount, and item taps keep that count in step with the
 * selected flags. Tapping confirm collects the selected items and finishes.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.marketing_activities.v;

import android.content.Intent;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.binding.MerchantOrderBinding;
import com.prilarex.xinmei.merchant.common.base.BaseActivity;
import com.prilarex.xinmei.merchant.common.base.BaseModel;
import com.prilarex.xinmei.merchant.common.net.nethelper.HttpResultObserver;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.common.utils.ImageUtils;
import com.prilarex.xinmei.merchant.common.utils.TextFormatUtils;
import com.prilarex.xinmei.merchant.common.utils.ToastUtils;
import com.prilarex.xinmei.merchant.customview.GridSpacingItemDecoration;
import com.prilarex.xinmei.merchant.api.MerchantApi;
import com.prilarex.xinmei.merchant.config.ApiUrls;
import com.prilarex.xinmei.merchant.ui.workbench.view.material_lib.adapter.MaterialLibAdapter;
import com.prilarex.xinmei.merchant.ui.workbench.view.material_lib.model.MaterialItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Grid of poster materials to pick from. The picks go back as a JSON array under "data" with
 * result code RESULT_OK. Selecting is capped at 5.
 */
public class SelectPosterActivity extends BaseActivity<MerchantOrderBinding> {
    private LinearLayout emptyLayout;
    private TextView confirmButton;
    private MaterialLibAdapter adapter;
    /**
     * Tracks how many adapter items are selected; it enforces the cap and blocks confirming with
     * nothing chosen.
     */
    private int selectedCount;
    /**
     * Holds the earlier picks from the intent. It stays null when none were passed and is used
     * only to pre-mark items after loading.
     */
    private List<MaterialItem> selectedMaterials;

    @Override
    public void initData() {
        this.initToolbar(this, "选择分享海报");
        String selectInfo = this.getIntent().getStringExtra("data");
        // Earlier picks are matched by materialId, which onClick sets on each returned item, so a
        // previous result can be passed straight back in.
        if (!TextUtils.isEmpty(selectInfo)) {
            this.selectedMaterials = JSON.parseArray(selectInfo, MaterialItem.class);
        }

        this.emptyLayout = this.binding.includeEmpty.llEmpty;
        this.binding.includeEmpty.tvEmpty.setText("暂无活动海报");
        String iconUrl = "http://static.example/2020/12/25/14/3c02fa1900634ad99697cf12b670cf22.png";
        ImageUtils.setIcon(this, iconUrl, R.mipmap.ic_no_coupon, this.binding.includeEmpty.ivEmpty);
        // The empty view stays hidden until a load comes back with no items.
        this.emptyLayout.setVisibility(View.GONE);
        this.confirmButton = this.binding.includeTitle.tvTitleRight;
        this.confirmButton.setTextColor(this.getResources().getColor(R.color.white));
        this.confirmButton.setBackgroundResource(R.drawable.bg_optimize_top_corner_grad);
        this.confirmButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12.0F);
        int padding = CommonUtils.dip2px(this, 10.0F);
        int verticalPadding = CommonUtils.dip2px(this, 3.0F);
        this.confirmButton.setPadding(padding, verticalPadding, padding, verticalPadding);
        this.confirmButton.setText("完成");
        // Confirm taps reach this activity's onClick, which checks for the title-right view id.
        this.confirmButton.setOnClickListener(this);
        RecyclerView recyclerView = this.binding.rvList;
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, CommonUtils.dip2px(this, 15.0F), true, 0));
        this.adapter = new MaterialLibAdapter(1);
        this.adapter.setOnItemClickListener((adapter, view, position) -> {
            this.onItemClick(adapter, view, position);
        });
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(this.adapter);
        this.loadMaterials();
    }

    private void loadMaterials() {
        this.progressDialog.show();
        (new MerchantApi(ApiUrls.apiHost)).getMaterialByCategory(3, new HttpResultObserver<BaseModel<List<MaterialItem>>>() {
            @Override
            protected void onSuccess(BaseModel<List<MaterialItem>> model) {
                // The response arrives some time after the request, so if the activity is
                // finishing or destroyed the result is dropped.
                if (!SelectPosterActivity.this.isFinishing() && !SelectPosterActivity.this.isDestroyed()) {
                    SelectPosterActivity.this.progressDialog.dismiss();
                    List<MaterialItem> data = model.getResult();
                    if (TextFormatUtils.listIsNotEmpty(data)) {
                        // When there are earlier picks, each loaded item is compared with the
                        // picks, matching its id against a pick's materialId, until one matches.
                        if (TextFormatUtils.listIsNotEmpty(SelectPosterActivity.this.selectedMaterials)) {
                            Iterator<MaterialItem> dataIterator = data.iterator();

                            while(true) {
                                while(dataIterator.hasNext()) {
                                    MaterialItem item = dataIterator.next();
                                    Iterator<MaterialItem> selectedIterator = SelectPosterActivity.this.selectedMaterials.iterator();

                                    while(selectedIterator.hasNext()) {
                                        MaterialItem selectedItem = selectedIterator.next();
                                        if (item.getId().equals(selectedItem.getMaterialId())) {
                                            // Each matched loaded item adds one. For example,
                                            // three matches start the count at 3 and leave room
                                            // for two more taps. A pick with no matching loaded
                                            // item is simply not counted.
                                            SelectPosterActivity.this.selectedCount++;
                                            item.setSelected(true);
                                            break;
                                        }
                                    }
                                }

                                // After marking, the data is shown and the method returns,
                                // skipping the plain path below.
                                SelectPosterActivity.this.adapter.setNewData(data);
                                SelectPosterActivity.this.confirmButton.setVisibility(View.VISIBLE);
                                return;
                            }
                        }

                        SelectPosterActivity.this.adapter.setNewData(data);
                        SelectPosterActivity.this.confirmButton.setVisibility(View.VISIBLE);
                    } else {
                        // With no items, the empty view shows and the confirm button is hidden, so
                        // nothing can be returned.
                        SelectPosterActivity.this.emptyLayout.setVisibility(View.VISIBLE);
                        SelectPosterActivity.this.confirmButton.setVisibility(View.GONE);
                    }

                }
            }

            @Override
            protected void onFailure(String msg) {
                if (!SelectPosterActivity.this.isFinishing() && !SelectPosterActivity.this.isDestroyed()) {
                    SelectPosterActivity.this.progressDialog.dismiss();
                    ToastUtils.showToast(SelectPosterActivity.this, msg, 2);
                }
            }
        });
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        MaterialItem item = this.adapter.getData().get(position);
        // Deselecting always works, but selecting is refused once five items are chosen; at 5, a
        // sixth tap only shows a toast.
        if (item.isSelected()) {
            item.setSelected(false);
            --this.selectedCount;
            this.adapter.notifyItemChanged(position);
        } else if (this.selectedCount == 5) {
            ToastUtils.showToast(this, "最多只能选择5张模板");
        } else {
            ++this.selectedCount;
            item.setSelected(true);
            this.adapter.notifyItemChanged(position);
        }

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.nav_bar_tv_title_right) {
            // With nothing selected, the screen stays open and shows a prompt.
            if (this.selectedCount == 0) {
                ToastUtils.showToast(this, "请选择分享海报");
                return;
            }

            List<MaterialItem> selectData = new ArrayList();
            Iterator<MaterialItem> iterator = this.adapter.getData().iterator();

            while(iterator.hasNext()) {
                MaterialItem data = iterator.next();
                if (data.isSelected()) {
                    // Copies id into materialId so the result uses the same field that the
                    // matching in loadMaterials reads.
                    data.setMaterialId(data.getId());
                    selectData.add(data);
                }
            }

            Intent intent = (new Intent()).putExtra("data", JSON.toJSONString(selectData));
            this.setResult(RESULT_OK, intent);
            this.finish();
        }

    }
}
