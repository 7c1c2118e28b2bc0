/*
 * Lets the user attach groupon voucher codes and a voucher platform to the first item of an order
 * list passed in as JSON. initData reads the datasList extra and shows that item. If the item is
 * already marked as a groupon, it also pre-selects its platform and fills in its codes. Codes are
 * typed in or come from CaptureActivity scans under request code 1, which are added to codeList.
 * Confirm checks that a platform and codes are present, then submitGroupon returns the updated
 * item list and the discount list under result code 2. groupType is written by initData and
 * onCheckedChanged and read on confirm.
 */
package com.prilarex.xinmei.merchant.ui.order.view.checkout;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.binding.EditFormBinding2;
import com.prilarex.xinmei.merchant.common.base.BaseActivity;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.common.utils.TextFormatUtils;
import com.prilarex.xinmei.merchant.common.utils.ToastUtils;
import com.prilarex.xinmei.merchant.customview.zxing.CaptureActivity;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class SelectGrouponActivity extends BaseActivity<EditFormBinding2> implements RadioGroup.OnCheckedChangeListener{
    EditText codeEdit;
    RadioGroup typeGroup;
    TextView nameText,priceText,confirmButton,tipText;
    JSONArray groupData;
    private JSONArray discountItems;
    /**
     * Radio button highlighted by the prefill in initData; its highlight is cleared once the user
     * checks a different button.
     */
    private View selectedView;
    private String itemId;
    /**
     * Platform code 4 to 7 as used by onCheckedChanged and mapGroupType; -1 means none chosen and
     * blocks confirm.
     */
    private int groupType = -1;
    /**
     * Holds scanned codes; submitGroupon replaces it with the split contents of the code field.
     */
    private List<String> codeList;

    private void bindViews(){
        codeEdit = binding.codeEdit;
        typeGroup = binding.radioGroup;
        nameText = binding.nameText;
        priceText = binding.priceText;
        confirmButton = binding.confirmButton;
        EditText text = binding.inputRemark;
        tipText = binding.tipText;
        binding.scanIcon.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }

    @Override
    public void initData() {
        super.initData();
        bindViews();

        super.initToolbar(this, getString(R.string.title_menu_groupon_list));

        confirmButton.setText(R.string.btn_ok);
        codeList = new ArrayList<>();

        if(!TextUtils.isEmpty(getIntent().getStringExtra("datasList"))){
            groupData = JSON.parseArray(getIntent().getStringExtra("datasList"));
            JSONObject groupItem = groupData.getJSONObject(0);
            itemId = groupItem.getString("itemId");
            // A missing itemCount reads as 0, so the count suffix below appears only for counts
            // above 1, for example itemCount 3 appends x3.
            int count = groupItem.getIntValue("itemCount");

            nameText.setText(groupItem.getString("itemName"));
            priceText.setText(MessageFormat.format("¥{0}{1}", CommonUtils.getDecimal2PointValue(groupItem.getString("itemPrice")),
                    count>1?"x"+count:""));

            // getBoolean yields null when the key is absent, so the null check keeps unboxing from
            // failing on plain items.
            Boolean isGroup = groupItem.getBoolean("isGroup");
            if(isGroup!=null&&isGroup){
                groupType = groupItem.getInteger("groupType") == null ? -1: groupItem.getInteger("groupType");
                // Only platforms 4 to 7 map to a radio index. The button is marked with
                // setSelected rather than checked, so onCheckedChanged does not run, and
                // selectedView keeps it for later clearing.
                if(mapGroupType(groupType) >= 0){
                    typeGroup.getChildAt(mapGroupType(groupType)).setSelected(true);
                    selectedView = typeGroup.getChildAt(mapGroupType(groupType));
                }
                // Stored codes may be array text such as ["A1","B2"]; stripping brackets and
                // quotes turns that into A1,B2, the comma form the field uses.
                codeEdit.setText(groupItem.getString("codes") != null ?
                        groupItem.getString("codes").replace("[","").replace("]","").replace("\"",""):"");
                codeEdit.setSelection(codeEdit.length());
            }
        }

        tipText.setText(Html.fromHtml("注：<br>多张团购券同时核销必须为同一平台；<br>多张团购券同时使用可连续扫码进行券码自动录入；<br>手动输入多张团购券码时必须用英文逗号“,”隔开。"));

        typeGroup.setOnCheckedChangeListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the scan started from onClick. Each scan adds one code, and the whole
        // field is then rebuilt from codeList alone, so codes typed by hand or prefilled since the
        // list was last set are replaced.
        if(requestCode == 1 && resultCode == RESULT_OK){
            Bundle extras= data.getExtras ();
            codeList.add(extras.getString("result"));
            codeEdit.setText(TextFormatUtils.list2Str(codeList));
            codeEdit.setSelection(codeEdit.length());
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Clears the prefill highlight when a different button becomes checked, so only one
        // platform looks active.
        if(selectedView != null){
            if(selectedView != findViewById(checkedId)) selectedView.setSelected(false);
        }
        // Button ids map to platform codes 4 to 7, the inverse of mapGroupType; any other id
        // resets groupType to -1.
        switch (checkedId){
            case R.id.rb_meituan:
                groupType = 4;
                break;

            case R.id.rb_koubei:
                groupType = 5;
                break;

            case R.id.rb_wepiao:
                groupType = 6;
                break;

            case R.id.rb_douyin:
                groupType = 7;
                break;

            default:
                groupType = -1;
                break;
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // The scan icon and the confirm text are bound fields with other ids, so they are matched on the view.
        switch (view == binding.scanIcon ? R.id.btn_scan : view == confirmButton ? R.id.btn_sure : view.getId()){
            case R.id.btn_scan:
                Intent intent = new Intent();
                intent.setClass(this, CaptureActivity.class);
                // CLEAR_TOP closes the activities above a scanner already in the task instead of
                // stacking a second scanner.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(intent, 1);
                break;

            case R.id.btn_sure:
                // The platform is checked before the codes, so with neither given only the
                // platform prompt shows.
                if(groupType == -1){
                    ToastUtils.showToast(this, "请先选择团购平台", 3);
                    return; }

                if(TextUtils.isEmpty(codeEdit.getText())){
                    ToastUtils.showToast(this, "请先输入团购券码", 3);
                    return; }

                submitGroupon();
                break;
        }
    }

    // Maps a groupon type to the index of its radio button
    private int mapGroupType(int type) {
        // Types 4 to 7 give indexes 0 to 3 in button order, matching the ids in onCheckedChanged;
        // anything else gives -1, which initData treats as no preselection.
        int index;
        switch (type){
            case 4:
                index = 0;
                break;
            case 5:
                index = 1;
                break;
            case 6:
                index = 2;
                break;
            case 7:
                index = 3;
                break;
            default:
                index = -1;
                break;
        }
        return index;
    }

    private void submitGroupon() {
        JSONObject item = new JSONObject();
        // Splitting the field on commas merges typed and scanned codes into one list; A1,B2 gives
        // two codes.
        codeList = TextFormatUtils.str2List(codeEdit.getText().toString(), ",");
        item.put("codes", codeList);
        item.put("itemId", itemId);
        item.put("type", groupType);

        // Edits a parsed copy of the first element and writes it back with set, so only index 0 of
        // groupData changes.
        JSONObject groupItem = JSON.parseObject(groupData.get(0).toString(), JSONObject.class);
        float price = groupItem.getFloatValue("itemPrice");
        int count = groupItem.getIntValue("itemCount");
        // The whole line is discounted: itemPrice 12.5 with itemCount 2 gives discountPrice 25.0,
        // and useCount takes the full count.
        groupItem.put("discountPrice", price*count);
        groupItem.put("useCount", count);
        groupItem.put("isGroup", true);
        groupItem.put("groupType", groupType);
        groupItem.put("codes", codeList);
        groupData.set(0, groupItem);
        // Nothing fills discountItems earlier in this activity, so a new array is made and the
        // result carries just this entry.
        if(!TextFormatUtils.listIsNotEmpty(discountItems)) discountItems = new JSONArray();
        discountItems.add(item);
        Intent intent = new Intent();
        intent.putExtra("groupData", groupData.toJSONString());
        intent.putExtra("discountItems", discountItems.toJSONString());
        // Uses result code 2 rather than RESULT_OK; the caller has to match on 2 to read groupData
        // and discountItems.
        setResult(2, intent);
        finish();
    }
}
