/*
 * Lists every item of an order passed in as JSON and lets the user attach groupon codes to each
 * item through a bottom dialog. A row's add control opens GroupBuyCouponDialog. Its scan choice
 * starts CaptureActivity under request code 1, and onActivityResult feeds the code back into that
 * dialog; its confirm choice returns JSON with type and codes. A confirm marks the row's item as a
 * groupon in both the adapter and groupData and replaces any earlier discount entry with the same
 * itemId. Saving returns both arrays under result code 2.
 */
package com.prilarex.xinmei.merchant.ui.order.view.checkout;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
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
import com.prilarex.xinmei.merchant.binding.ListBinding;
import com.prilarex.xinmei.merchant.common.base.BaseActivity;
import com.prilarex.xinmei.merchant.common.utils.TextFormatUtils;
import com.prilarex.xinmei.merchant.customview.MyLinearLayoutManager;
import com.prilarex.xinmei.merchant.customview.bottomlistdialog.GroupBuyCouponDialog;
import com.prilarex.xinmei.merchant.customview.zxing.CaptureActivity;
import com.prilarex.xinmei.merchant.ui.order.adapter.GrouponListAdapter;

import java.util.List;

public class SelectGrouponListActivity extends BaseActivity<ListBinding> {
    RecyclerView listView;
    TextView submitButton;
    JSONArray groupData;
    /**
     * Most recently opened dialog; onActivityResult routes scans to it while it is showing.
     */
    GroupBuyCouponDialog discountDialog;
    private GrouponListAdapter grouponAdapter;
    /**
     * Discount entries from dialog confirms; null until the first confirm or save.
     */
    private JSONArray discountItems;

    private void bindViews(){
        listView = binding.list;
        LinearLayout llFilter = binding.toolbar.actionLayout;
        ImageView ivBack = binding.toolbar.backButton;
        TextView tvTitle = binding.toolbar.titleText;
        submitButton = binding.row.submitButton;
        submitButton.setOnClickListener(this);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void initData() {
        super.initData();
        bindViews();
        super.initToolbar(this, getString(R.string.title_menu_groupon_list));

        submitButton.setText(R.string.save);
        listView.setHasFixedSize(true);
        listView.setLayoutManager(new MyLinearLayoutManager(this));
        grouponAdapter = new GrouponListAdapter(R.layout.item_drawer_groupon);
        listView.setAdapter(grouponAdapter);
        // position is captured by the dialog callbacks, so a confirm updates the row whose add
        // control opened the dialog.
        grouponAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch(view.getId())
            {
                case R.id.fl_add:
                    discountDialog = new GroupBuyCouponDialog(this);
                    discountDialog.setOnConfimClickListener((dialog, type, value) -> {
                        switch (type){
                            case 0:
                                Intent intent = new Intent();
                                intent.setClass(this, CaptureActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivityForResult(intent, 1);
                                break;

                            case 1:
                                // value is JSON text from the dialog; only its type and codes are
                                // copied onto the item.
                                JSONObject obj = JSON.parseObject(value, JSONObject.class);
                                JSONObject item = JSON.parseObject(groupData.get(position).toString(), JSONObject.class);
                                float price = item.getFloatValue("itemPrice");
                                int count = item.getIntValue("itemCount");
                                // The discount covers the full line: itemPrice 8 and itemCount 3
                                // give discountPrice 24.0.
                                item.put("discountPrice", price*count);
                                item.put("useCount", count);
                                item.put("isGroup", true);
                                item.put("groupType", obj.getString("type"));
                                item.put("codes", obj.getString("codes"));
                                // Adapter rows were parsed separately from groupData, so both are
                                // updated to keep the list and the returned data in step.
                                adapter.setData(position, item);
                                groupData.set(position, item);
                                if(!TextFormatUtils.listIsNotEmpty(discountItems)) discountItems = new JSONArray();
                                // Replace any earlier discount entry for the same item
                                for (int i=0;i<discountItems.size();i++) {
                                    JSONObject disItem = discountItems.getJSONObject(i);
                                    if(disItem.getString("itemId").equals(item.getString("itemId"))){
                                        discountItems.remove(i);
                                        break; } }
                                // The dialog's value is stored unchanged as the entry, and later
                                // confirms match against its itemId.
                                discountItems.add(obj);
                                discountDialog.dismissWithAnimation();
                                break; } });
                    discountDialog.show();
                    // The dialog receives a parsed copy of the row after it is shown, so its edits
                    // do not touch the adapter data.
                    discountDialog.setItemList(JSON.parseObject(adapter.getData().get(position).toString(),JSONObject.class));
                    break; } });

        // Without datasList, groupData stays null and the list stays empty.
        if(!TextUtils.isEmpty(getIntent().getStringExtra("datasList"))){
            groupData = JSON.parseArray(getIntent().getStringExtra("datasList"));
            // Re-parsing gives the adapter its own JSONObject instances, separate from groupData.
            List<JSONObject> list = JSON.parseArray(groupData.toJSONString(), JSONObject.class);
            grouponAdapter.setNewData(list);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == 1 && resultCode == RESULT_OK){
            // A scan counts only while a dialog is still showing; otherwise the result is dropped.
            if(discountDialog != null && discountDialog.isShowing()){
                Bundle extras= data.getExtras();
                discountDialog.setQr(extras.getString("result"));
            }
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // The submit text is a bound field with another id, so it is matched on the view.
        switch (view == submitButton ? R.id.btn_submit : view.getId()){
            case R.id.btn_submit:
                // If no confirm was made, an empty array is returned instead of null.
                if(!TextFormatUtils.listIsNotEmpty(discountItems)) discountItems = new JSONArray();
                Intent intent = new Intent();
                intent.putExtra("groupData", groupData.toJSONString());
                intent.putExtra("discountItems", discountItems.toJSONString());
                setResult(2, intent);
                finish();
                break; }
    }
}
