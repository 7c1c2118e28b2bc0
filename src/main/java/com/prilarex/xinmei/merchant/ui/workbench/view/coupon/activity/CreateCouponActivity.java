/*
 * Runs the screen that creates or edits a coupon. initData reads the launch extras: the store, the
 * mode in type (2 creates; 1 with a couponId loads an existing coupon), the category in "index",
 * the claimed count and the status. It then shapes the form for the category, and in edit mode
 * asks the presenter for the coupon, which getCouponInfoSucc writes into the views and fields. The
 * discount dialog, the user-type picker and two child screens (item selection and validity) fill
 * shared fields such as faceValue, minSpend, discountType, items, allItems, validType and
 * validDay. submit rereads several views, validates, and calls the presenter's add or update
 * method with those fields. getAddCouponSucc then broadcasts a list refresh and closes the screen.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.coupon.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.binding.FormPageBinding;
import com.prilarex.xinmei.merchant.common.base.BaseMvpActivity;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.common.utils.DateTimeUtils;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.common.utils.TextFormatUtils;
import com.prilarex.xinmei.merchant.common.utils.ToastUtils;
import com.prilarex.xinmei.merchant.customview.SwitchButton;
import com.prilarex.xinmei.merchant.customview.pickerwidget.PickerItem;
import com.prilarex.xinmei.merchant.customview.pickerwidget.SinglePickerDialog;
import com.prilarex.xinmei.merchant.ui.order.adapter.TagSelectAdapter;
import com.prilarex.xinmei.merchant.ui.workbench.view.club_card.dialog.ClubCardEffectDialog;
import com.prilarex.xinmei.merchant.ui.workbench.view.marketing.dialog.DiscountInputDialog;
import com.prilarex.xinmei.merchant.ui.workbench.view.marketing.model.Coupon;
import com.prilarex.xinmei.merchant.ui.workbench.view.coupon.presenter.CouponEditPresenter;
import com.prilarex.xinmei.merchant.ui.workbench.view.project_management.SelectServeProjectActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.project_management.model.StoreBasicItemModel;
import com.prilarex.xinmei.merchant.ui.workbench.view.staff.model.PriceItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 创建/编辑优惠券
 */
public class CreateCouponActivity extends BaseMvpActivity<FormPageBinding, CouponEditPresenter>
        implements TagSelectAdapter.OnItemClickListener2, CouponInfoView
{

    /**
     * storeId and storeName come from the intent. faceValue and minSpend are entered in the
     * discount dialog or restored from a loaded coupon. startTime and endTime come from the
     * validity screen.
     */
    private String storeId,storeName,faceValue,minSpend,startTime,endTime;
    /**
     * limitUser is the index of the chosen entry in R.array.coupon_limit; loaded coupons map 0, 1
     * and 2 to all, new and old users. type 2 means create; any other value takes the update path
     * in submit.
     */
    private int limitUser,type;

    /**
     * couponId is absent when creating. It is sent as the id to both the add call and the update
     * call.
     */
    private String couponId;
    /**
     * status is only passed through to the update call. limitTotal is recomputed in submit: it is
     * read from countEdit only for category 0 and is 0 otherwise.
     */
    private int limitTotal,status;
    /**
     * items holds the selected service items. It stays null until the selection screen returns or
     * a partial-item coupon loads, and submit converts it to PriceItem objects.
     */
    private List<StoreBasicItemModel.ItemsBean> items;

    /**
     * Defaults are: category 0; discountType 1 for a cash amount off and 0 for a discount rate;
     * validType 1 (valid for validDay days after claiming, 20 by default); limitGet is the
     * per-user claim limit; getCount is the number already claimed, and any value above 0 blocks
     * saving an edit; allItems is 1 when every item applies and 0 for a subset.
     */
    private int couponType = 0 ,discountType = 0,validDay = 20,validType = 1,limitGet=1,getCount=0,allItems=1;

    /**
     * These view references are copied from the binding in initViews and must be set before
     * initData touches them.
     */
    TextView confirmButton, validLabel, tabText, shareText, limitTotalLabel, receiveLimitLabel, countLabel;
    EditText nameEdit, countEdit;
    TextView storeLabel, typeText, itemText, validText, userLimitText, receiveLimitText, limitLabel;
    SwitchButton shareSwitch, sharePrivilegeSwitch;
    TextView sharePrivilegeText;
    View headerView, limitDivider, divider;
    RelativeLayout limitLayout, shareLayout, contentLayout;

    @Override
    @SuppressLint("SetTextI18n")
    public void initData() {
        super.initData();
        // initViews has to run before the category switch below, because the switch hides views
        // and sets padding on them.
        initViews();
        Intent intent = getIntent();
        if (intent!=null){
            storeId = intent.getStringExtra("storeId");
            storeName = intent.getStringExtra("storeName");
            type = intent.getIntExtra("type",0);
            getCount = intent.getIntExtra("getCount",0);
            couponId = intent.getStringExtra("couponId");
            couponType = intent.getIntExtra("index",0);
            status = intent.getIntExtra("status",0);
        }
        // When storeName is empty, the label shows only its prefix.
        storeLabel.setText("当前门店:" + (!TextUtils.isEmpty(storeName)?storeName:""));
        confirmButton.setText((type==2? "确定":"保存"));
        // Each category gets a create or edit title and hides the sections that do not apply to
        // it. Categories 2, 4, 5 and 6 force limitUser to 0 (all users) and category 3 forces it
        // to 2. Category 2 is the only one among 1 to 8 that keeps the share section visible.
        switch (couponType){
            case 1://邀请有奖
                initToolbar(this,type==2?"创建邀请有奖优惠券":"编辑邀请有奖优惠券");
                tabText.setText("邀请有奖");
                limitLayout.setVisibility(View.GONE);
                shareLayout.setVisibility(View.GONE);
                break;
            case 2://生日有礼
                initToolbar(this,type==2?"创建生日有礼优惠券":"编辑生日有礼优惠券");
                tabText.setText("生日有礼");
                limitLayout.setVisibility(View.GONE);
                limitUser =0;
                break;
            case 0://进店有礼
                initToolbar(this,type==2?"创建进店有礼优惠券":"编辑进店有礼优惠券");
                tabText.setText("进店有礼");
                break;
            case 4://积分兑换
                initToolbar(this,type==2?"创建积分兑换优惠券":"编辑积分兑换优惠券");
                tabText.setText("积分兑换");
                limitLayout.setVisibility(View.GONE);
                shareLayout.setVisibility(View.GONE);
                limitUser =0;
                break;
            case 5://评价有礼
                initToolbar(this,type==2?"创建评价有礼优惠券":"编辑评价有礼优惠券");
                tabText.setText("评价有礼");
                limitLayout.setVisibility(View.GONE);
                shareLayout.setVisibility(View.GONE);
                limitUser =0;
                break;
            case 6://定向发券
                initToolbar(this,type==2?"创建定向发券优惠券":"编辑定向发券优惠券");
                tabText.setText("定向发券");
                limitLayout.setVisibility(View.GONE);
                shareLayout.setVisibility(View.GONE);
                limitUser =0;
                break;
            case 7:
            case 8:
                initToolbar(this,type==2?"创建优惠券":"编辑优惠券");
                limitLayout.setVisibility(View.GONE);
                shareLayout.setVisibility(View.GONE);
                storeLabel.setVisibility(View.GONE);
                tabText.setVisibility(View.GONE);
                headerView.setVisibility(View.GONE);
                // With the header hidden, the content layout keeps 15dp of side and bottom
                // padding, converted to pixels, and gets no top padding.
                int padding = CommonUtils.dip2px(this,15);
                contentLayout.setPadding(padding,0,padding,padding);
                break;
            case 3: //服务提醒
                initToolbar(this,type==2?"创建服务提醒优惠券":"编辑服务提醒优惠券");
                limitLayout.setVisibility(View.GONE);
                shareLayout.setVisibility(View.GONE);
                storeLabel.setVisibility(View.GONE);
                tabText.setVisibility(View.GONE);
                headerView.setVisibility(View.GONE);
                // This reuses the padding variable declared in the case 7/8 block, since a switch
                // body is one scope. The assignment is still needed because that declaration's
                // initializer does not run when control jumps straight to case 3.
                padding = CommonUtils.dip2px(this,15);
                contentLayout.setPadding(padding,0,padding,padding);
                limitUser = 2;
                break;

        }
        // Only edit mode with an id loads data. The progress dialog shown here is dismissed in
        // getCouponInfoSucc or getCouponInfoFail.
        if (type==1 && !TextUtils.isEmpty(couponId)){
            progressDialog.show();
            presenter.getCouponInfo(couponId);
        }
        // Sets the share label from the switch's initial state.
        shareText.setText(shareSwitch.isOpened()?"是":"否");
        // Only category 0 shows the issue count and the per-user claim controls. Other categories
        // hide them, and setLimitVisibility resets the claim label to "0", so submit sends a
        // limitGet of 0.
        setLimitVisibility(couponType == 0?View.VISIBLE:View.GONE);
    }
    /**
     * Caches the views and routes every clickable control to this activity's onClick, which
     * dispatches on the view id.
     */
    private void initViews() {
        confirmButton = binding.titleBar.confirmButton;
        storeLabel = binding.storeLabel;
        nameEdit = binding.nameEdit;
        typeText = binding.typeText;
        itemText = binding.itemText;
        validText = binding.validText;
        userLimitText = binding.userLimitText;
        countEdit = binding.countEdit;
        receiveLimitText = binding.receiveLimitText;
        limitLabel = binding.limitLabel;
        validLabel = binding.validLabel;
        receiveLimitLabel = binding.receiveLimitLabel;
        countLabel = binding.countLabel;
        limitTotalLabel = binding.limitTotalLabel;
        shareText = binding.shareText;
        shareSwitch = binding.shareSwitch;
        sharePrivilegeText = binding.sharePrivilegeText;
        sharePrivilegeSwitch = binding.sharePrivilegeSwitch;
        headerView = binding.headerView;
        limitDivider = binding.limitDivider;
        divider = binding.divider;
        tabText = binding.tabText;
        limitLayout = binding.limitLayout;
        shareLayout = binding.shareLayout;
        contentLayout = binding.contentLayout;
        tabText.setOnClickListener(this);
        binding.typeLayout.setOnClickListener(this);
        binding.itemLayout.setOnClickListener(this);
        binding.validLayout.setOnClickListener(this);
        binding.shareLayout.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        limitLabel.setOnClickListener(this);
        validLabel.setOnClickListener(this);
        shareSwitch.setOnClickListener(this);
        sharePrivilegeSwitch.setOnClickListener(this);
    }

    /**
     * 发放对象
     */
    private void showUserTypePicker() {

        // Each string array entry becomes a picker item whose value is its index as a string.
        // Picking the second entry therefore yields "1", which onUserTypeSelected parses into
        // limitUser 1.
        String[] stringArray = getResources().getStringArray(R.array.coupon_limit);

        List<PickerItem> pickerItems = new ArrayList<>();
        for (int i = 0; i < stringArray.length; i++) {
            PickerItem pickerItem = new PickerItem();
            pickerItem.setName(stringArray[i]);
            pickerItem.setVal(String.valueOf(i));
            pickerItems.add(pickerItem);
        }

        SinglePickerDialog bindPickerDialog = new SinglePickerDialog(this, "选择用户类型", pickerItems, (name, val) -> {
            onUserTypeSelected(name, val);
        });
        bindPickerDialog.setIsLoop(false);
        bindPickerDialog.show();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Drops rapid repeat taps, so a double tap steps the claim counters once rather than
        // twice.
        if (CommonUtils.isButtonFastDoubleClick()){
            return;
        }
        switch (v.getId()) {
            case R.id.item_layout:
                Intent intent = new Intent(this, SelectServeProjectActivity.class);
                intent.putExtra("flag",2);
                intent.putExtra("isSingleSelect",1);
                intent.putExtra("isShowAllSelect",1);
                // Passes true only when no items are held and the label reads "全部可用". When items
                // exist it passes false, and the current items go along in datas instead.
                intent.putExtra("isDefaultAllSelected",TextFormatUtils.listIsNotEmpty(items)?false:itemText.getText().equals("全部可用"));
                intent.putExtra("storeId",storeId);
                intent.putExtra("types","0,1,2,3");
                intent.putExtra("datas",items != null?JSON.toJSON(items).toString():"");
                // Request code 100. onActivityResult tells the two child screens apart by result
                // code, 100 here and 1000 for validity, not by request code.
                startActivityForResult(intent,100);
                break;
            case R.id.type_layout:
                showCouponDialog();
                break;

            case R.id.share_layout:
                showUserTypePicker();
                break;

            case R.id.limit_label:
                // Decrements the per-user claim label, which holds a plain integer. For example, 3
                // becomes 2 and limitGet becomes 2; at 0 the tap does nothing.
                int  receiveCount = Integer.parseInt(receiveLimitText.getText().toString().trim());
                if (receiveCount<=0){
                    return;
                }
                limitGet = receiveCount - 1;
                receiveLimitText.setText(String.valueOf(receiveCount-1));
                break;
            case R.id.valid_label:
                // Increments the per-user claim limit, but only for category 0 and only once an
                // issue count is entered. With a count of 3, a current value of 2 becomes 3, and a
                // further tap at 3 shows a toast. A count of 0 sets no upper bound. limitTotal is
                // also refreshed from the count field as a side effect.
                if (couponType == 0){
                    if (TextUtils.isEmpty(countEdit.getText().toString())){
                        ToastUtils.showToast(this,"请先设置发放张数",3);
                        return;
                    }
                    limitTotal = Integer.parseInt(countEdit.getText().toString());
                    int  currentReceiveLimit = Integer.parseInt(receiveLimitText.getText().toString().trim());
                    if (limitTotal>0 && currentReceiveLimit>=limitTotal){
                        ToastUtils.showToast(this,"限领张数不能大于发放张数",3);
                        return;
                    }
                    limitGet = currentReceiveLimit + 1;
                    receiveLimitText.setText(String.valueOf(currentReceiveLimit+1));
                }
                break;

            case R.id.valid_layout:
                // Hands the validity screen the current mode, day count and label text. It answers
                // with result code 1000.
                startActivityForResult(new Intent(this,ValidityActivity.class)
                        .putExtra("couponType",couponType)
                        .putExtra("validType",validType)
                        .putExtra("validDay",validDay)
                        .putExtra("data",!TextUtils.isEmpty(validText.getText().toString())?validText.getText().toString():""),1000);
                break;

            case R.id.share_switch:
                // The label takes the switch state read when the tap arrives.
                shareText.setText(shareSwitch.isOpened()?"是":"否");
                break;
            case R.id.share_privilege_switch:
                sharePrivilegeText.setText(sharePrivilegeSwitch.isOpened()?"是":"否");
                break;
            case R.id.search_bar_inner_confirm_button:
                submit();
                break;
            case R.id.tab_text:
                // Opens a preview dialog for the current category; its confirm button only
                // dismisses it with an animation.
                showCardDialog();
                break;

        }
    }

    private void showCardDialog(){
        ClubCardEffectDialog dialog = new ClubCardEffectDialog(this,couponType);
        dialog.setOnConfimClickListener(dialog1-> dialog1.dismissWithAnimation());
        dialog.show();
    }

    /**
     * Opens the discount entry dialog. Once a value has been confirmed or loaded, the dialog is
     * prefilled with faceValue, discountType and minSpend. Confirming routes to
     * onCouponConfigConfirm.
     */
    private void showCouponDialog(){
        DiscountInputDialog couponDialog = new DiscountInputDialog(this,couponType,(view,position,str,dialog)->
                onCouponConfigConfirm(view,position,str,dialog));
        if (!TextUtils.isEmpty(faceValue)) couponDialog.setDataShow(faceValue,discountType,minSpend);
        couponDialog.show();
    }

    /**
     * Shows or hides the nine views of the count and claim-limit controls. Hiding them also writes
     * "0" to the claim label, and showing them again does not restore the earlier value.
     */
    private void setLimitVisibility(int visibility) {
        receiveLimitLabel.setVisibility(visibility);
        receiveLimitText.setVisibility(visibility);
        validLabel.setVisibility(visibility);
        countLabel.setVisibility(visibility);
        limitTotalLabel.setVisibility(visibility);
        limitDivider.setVisibility(visibility);
        countEdit.setVisibility(visibility);
        limitLabel.setVisibility(visibility);
        divider.setVisibility(visibility);
        if (visibility == View.GONE){
            receiveLimitText.setText("0");
        }
    }

    /**
     * Reads the dialog's inputs by id; a selected text_one tab means a cash amount (discountType
     * 1). The fields are assigned before any check, so they hold the latest entry even when a
     * check fails and the dialog stays open. The checks run in order: face value empty, rate of
     * zero, cash under 1, minimum spend empty, then the threshold test.
     */
    private void onCouponConfigConfirm(View view, int position, String str, Dialog dialog) {
        EditText valueInput = dialog.findViewById(R.id.value_input);
        EditText amountInput = dialog.findViewById(R.id.amount_input);
        TextView tab = dialog.findViewById(R.id.text_one);
        faceValue = valueInput.getText().toString();
        minSpend = amountInput.getText().toString();
        discountType = tab.isSelected() ? 1 : 0;
        if (TextUtils.isEmpty(faceValue)){
            ToastUtils.showToast(this,discountType == 1 ?"券的面值不能为空":"折扣不能为空",3);
            return;
        }
        if ("0".equals(CommonUtils.getDecimal2PointValue(faceValue)) && discountType == 0){
            ToastUtils.showToast(this,"折扣不能为零",3);
            return;
        }
        if (Double.parseDouble(faceValue)<1 && discountType == 1){
            ToastUtils.showToast(this,"券的面值不能小于1元",3);
            return;
        }

        if (TextUtils.isEmpty(minSpend)){
            ToastUtils.showToast(this,"最低消费金额不能为空",3);
            return;
        }
        // A minimum spend of zero means no threshold. Cash 5 becomes "立减5元" and rate 8 becomes
        // "8折券". Otherwise, spend 50 with cash 10 becomes "满50元减10元", while cash 60 is refused
        // because it exceeds the spend of 50.
        if ("0".equals(CommonUtils.getDecimal2PointValue(minSpend))){
            typeText.setText(discountType == 1 ? String.format("立减%s元",faceValue)
                    : String.format("%s折券",faceValue));
        } else {
            if (Float.parseFloat(minSpend)<Float.parseFloat(faceValue)&&discountType == 1){
                ToastUtils.showToast(this,"优惠券的面值不能大于最低限额",3);
                return;
            }
            typeText.setText(discountType == 1 ?  String.format("满%s元减%s元",minSpend,faceValue)
                    :  String.format("满%s元立享%s折券",minSpend,faceValue));
        }
        // Suggests a name built from the value and its unit, such as "10元" or "8折", followed by a
        // category suffix. The dialog closes only after every check passes.
        setCouponName((discountType == 1 ? faceValue+"元" : faceValue+"折"),couponType);
        dialog.dismiss();
    }

    /**
     * 创建时按优惠形式和券类型生成默认名称，超过8个字则清空
     */
    private void setCouponName(String value, int index) {
        // Acts only when creating. "10元" plus "进店礼券" is 6 characters and fills the name field,
        // with the cursor placed at the end. "100.5元" plus "进店礼券" is 10 characters, so the field
        // is cleared instead.
        if (type == 2){
            String suffix;
            switch (index){
                case 0:
                    suffix = "进店礼券";
                    break;
                case 2:
                    suffix = "生日礼券";
                    break;
                case 3:
                    suffix = "剪发礼券";
                    break;
                case 4:
                    suffix = "积分礼券";
                    break;
                case 5:
                    suffix = "评价礼券";
                    break;
                case 6:
                    suffix = "优惠券";
                    break;
                default:
                    suffix = "";
                    break;
            }
            // Category 1 leaves the name untouched. Categories 7 and 8 fall to the empty suffix,
            // so their name is just the value, for example "10元".
            if (index == 1){
                return;
            }
            String name = value + suffix;
            if (!TextUtils.isEmpty(name) && name.length() <= 8){
                nameEdit.setText(name);
                nameEdit.setSelection(nameEdit.getText().length());
            } else {
                nameEdit.setText("");
            }
        }
    }

    private void onUserTypeSelected(String name, String val) {
        // val is the picker index from showUserTypePicker, so limitUser follows the order of the
        // string array.
        limitUser = Integer.parseInt(val);
        userLimitText.setText(name);

    }

    private void submit() {
        //优惠券id
        String id = couponId;
        // The per-user limit is taken from the visible label, overriding whatever the counter taps
        // stored earlier.
        limitGet = Integer.parseInt(receiveLimitText.getText().toString().trim());

        String couponName = nameEdit.getText().toString();
        // The required fields are checked in order: discount form, name, service items, then
        // validity. The first one missing shows a toast and stops the save.
        if (TextUtils.isEmpty(typeText.getText())){
            ToastUtils.showToast(this,"优惠形式不能为空",3);
            return;
        }
        if (TextUtils.isEmpty(couponName)){
            ToastUtils.showToast(this,"优惠券名称不能为空",3);
            return;
        }
        if (couponType == 0){
            // A blank count is sent as 0, which is the same value the increment check treats as
            // unbounded.
            limitTotal = TextUtils.isEmpty(countEdit.getText().toString())?0:Integer.parseInt(countEdit.getText().toString());
        }else {
            limitTotal = 0;
        }

        if (TextUtils.isEmpty(itemText.getText())){
            ToastUtils.showToast(this,"服务项目不能为空",3);
            return;
        }
        // Converts the selected items into PriceItem objects. The list stays empty when no items
        // are held, as when all items apply.
        List<PriceItem> priceItemList = new ArrayList<>();
        if (TextFormatUtils.listIsNotEmpty(items)){
            for (int i = 0; i < items.size(); i++) {
                PriceItem priceItem = new PriceItem();
                priceItem.setItemName(items.get(i).getName());
                priceItem.setItemId(items.get(i).getId());
                priceItem.setItemPrice(items.get(i).getPrice());
                priceItem.setItemCategory(items.get(i).getCategory());
                priceItemList.add(priceItem);
            }
        }
        if (TextUtils.isEmpty(validText.getText())){
            ToastUtils.showToast(this,"有效期不能为空",3);
            return;
        }
        //分享
        int isShare = shareSwitch.isOpened() ?1:0;
        //享有会员特权
        int isSharePrivilege = sharePrivilegeSwitch.isOpened() ?1:0;

        // The inverse of the mapping in getCouponInfoSucc: itemType 0 means all items and 1 means
        // a subset.
        int itemType = allItems == 0 ? 1:0;
        // The operator's id and real name come from stored preferences, not from the form.
        String craftsmanId = PreferenceUtils.getString("craftsmanId");
        String operatorName = PreferenceUtils.getString("realname");
        int memberLimit = 1;
        // The presenter methods take many ints and strings by position. The order here must match
        // their parameter lists, or values go to the wrong fields with no compile error.
        if (type == 2){
            progressDialog.show();
            presenter.getAddCoupon(priceItemList,id,couponType,faceValue,minSpend,
                    discountType,startTime,endTime,
                    isShare,
                    isSharePrivilege,
                    itemType,
                    limitGet,limitTotal,
                    limitUser,
                    craftsmanId,
                    operatorName,couponName,memberLimit,storeId,validType,validDay
            );
        }else {
            // The edit is refused only after all field checks pass, using the claimed count given
            // at launch. The update call also sends getCount and status.
            if (getCount>0){
                ToastUtils.showToast(this,"优惠券已被领取，无法修改",3);
                return;
            }
            progressDialog.show();
            presenter.getUpdateCoupon(priceItemList,id,couponType,faceValue,minSpend,
                    discountType,startTime,endTime,
                    isShare,
                    isSharePrivilege,
                    itemType,
                    limitGet,limitTotal,
                    limitUser,
                    craftsmanId,
                    operatorName,couponName,memberLimit,storeId,validType,validDay,getCount,status
            );
        }

    }
    /**
     * Supplies the presenter that initData and submit call.
     */
    @Override
    protected CouponEditPresenter createPresenter() {
        return new CouponEditPresenter();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 1000 comes from the validity screen. A missing validDay reads as 0, which
        // displays as unlimited.
        if (resultCode == 1000){
            if (data!= null){
                validDay = data.getIntExtra("validDay",0);
                validType = data.getIntExtra("validType",0);
                startTime = data.getStringExtra("startTime");
                endTime = data.getStringExtra("endTime");
                // Type 1 shows a day count: 7 days displays "领取后7天有效" and 0 displays "无限制". Any
                // other type shows the start and end dates joined by " - ".
                if (validType == 1){
                    validText.setText(validDay==0?"无限制":"领取后"+validDay+"天有效");
                }else {
                    validText.setText(String.format("%s - %s",
                            DateTimeUtils.formatDate(startTime,"yyyy-MM-dd","yyyy-MM-dd"),
                            DateTimeUtils.formatDate(endTime,"yyyy-MM-dd","yyyy-MM-dd")));
                }
            }
        }else if (resultCode == 100){
            if (data != null){
                // Replaces items with the returned JSON list. When allData is 1, the label shows
                // all items regardless of the list.
                items = JSON.parseArray(data.getStringExtra("data"), StoreBasicItemModel.ItemsBean.class);
                allItems = data.getIntExtra("allData",0);
                if (allItems == 1){
                    itemText.setText("全部可用");
                }else {
                    if (items != null){
                        StringBuilder projectName = new StringBuilder();
                        // Joins the names with a full-width comma, so ["A","B"] becomes "A，B". An
                        // empty list leaves the label blank.
                        for (int i = 0; i < items.size(); i++) {
                            if (i == 0){
                                projectName = new StringBuilder(items.get(i).getName());
                            } else {
                                projectName.append("，");
                                projectName.append(items.get(i).getName());
                            }
                        }
                        itemText.setText(projectName.toString());
                    }
                }
            }
        }

    }
    @Override
    public void onItemClick(View view, int position, String name) {
        couponType = position;
        setLimitVisibility(position == 0?View.VISIBLE:View.GONE);
    }


    @Override
    @SuppressLint("SetTextI18n")
    public void getCouponInfoSucc(Coupon coupon) {
        if (coupon!=null){
            nameEdit.setText(coupon.getName());
            nameEdit.setSelection(nameEdit.getText().length());
            discountType = coupon.getDiscountType();
            // Rate coupons display "满X元立享Y折券", dropping the prefix when the spend is "0". Cash
            // coupons display "立减Y元" when there is no threshold and "满X元减Y元" otherwise.
            if (discountType == 0){
                faceValue = CommonUtils.getDecimal2PointValue(coupon.getDiscount()+"");
                minSpend = CommonUtils.getDecimal2PointValue(coupon.getFullCutMoney()+"");
                typeText.setText((minSpend.equals("0")?"":"满"+minSpend+"元立享")
                        +faceValue+"折券");
            }else {
                if (TextUtils.isEmpty(coupon.getFullCutMoney()+"") || "0".equals(CommonUtils.getDecimal2PointValue(coupon.getFullCutMoney()+""))){
                    faceValue = CommonUtils.getDecimal2PointValue(coupon.getDiscount()+"");
                    minSpend = "0";
                    typeText.setText("立减"+faceValue+"元");
                }else {
                    faceValue = CommonUtils.getDecimal2PointValue(coupon.getDiscount()+"");
                    minSpend = CommonUtils.getDecimal2PointValue(coupon.getFullCutMoney()+"");
                    typeText.setText("满"+minSpend+"元减"+faceValue+"元");
                }
            }
            //有效期
            validType = coupon.getValidType();
            // Type 1 restores the day count. Other types restore the two dates as yyyy-MM-dd, or
            // show the hint "设置" when either date is missing.
            if (coupon.getValidType() == 1){
                validDay = coupon.getValidDay();
                validText.setText((validDay==0?"无限制":"领取后"+validDay+"天"));
            }else {
                if (!TextUtils.isEmpty(coupon.getStartTime())&&!TextUtils.isEmpty(coupon.getEndTime())){
                    startTime = DateTimeUtils.formatDate(coupon.getStartTime(),"yyyy-MM-dd","yyyy-MM-dd");
                    endTime = DateTimeUtils.formatDate(coupon.getEndTime(),"yyyy-MM-dd","yyyy-MM-dd");
                    validText.setText(startTime+" - "+endTime);
                } else validText.setHint("设置");
            }
            limitUser = coupon.getLimitUser();
            // Values 0, 1 and 2 are labelled all, new and old users; any other value leaves the
            // label as it was.
            switch (limitUser) {
                case 0:
                    userLimitText.setText("全部用户");
                    break;
                case 1:
                    userLimitText.setText("门店新用户");
                    break;
                case 2:
                    userLimitText.setText("门店老用户");
                    break;
            }
            limitTotal = coupon.getLimitTotal();
            // The count and the per-user limit are written back into their views, because submit
            // and the counter taps read them from there.
            countEdit.setText(String.valueOf(limitTotal));
            limitGet = coupon.getLimitGet();
            receiveLimitText.setText(String.valueOf(limitGet));
            shareSwitch.setOpened(coupon.getIsShare() == 1);
            shareText.setText(shareSwitch.isOpened() ? "是" : "否");
            sharePrivilegeSwitch.setOpened(coupon.getIsSharePrivilege() == 1);
            sharePrivilegeText.setText(!sharePrivilegeSwitch.isOpened() ? "否" : "是");

            List<PriceItem> categoryItems = coupon.getCiList();
            //allItems 1全部 0部分
            if (coupon.getItemType() == 0){
                allItems = 1;
                itemText.setText("全部可用");
            }else {
                allItems = 0;
                if (TextFormatUtils.listIsNotEmpty(categoryItems)){
                    StringBuilder projectName= new StringBuilder();
                    for (int i = 0; i < categoryItems.size(); i++) {
                        StoreBasicItemModel.ItemsBean item = new StoreBasicItemModel.ItemsBean();
                        item.setName(categoryItems.get(i).getItemName());
                        item.setId(categoryItems.get(i).getItemId());
                        item.setPrice(categoryItems.get(i).getItemPrice());
                        item.setCategory(categoryItems.get(i).getItemCategory());
                        if (items == null) items = new ArrayList<>();
                        items.add(item);
                        if (i==0){
                            projectName = new StringBuilder(categoryItems.get(i).getItemName());
                        } else {
                            projectName.append("，");
                            projectName.append(categoryItems.get(i).getItemName());
                        }
                    }
                    itemText.setText(projectName.toString());
                }
            }
        }
        // The progress dialog closes even when the coupon is null.
        if (progressDialog != null) progressDialog.dismiss();
    }

    @Override
    public void getCouponInfoFail(String msg) {
        // Closes the progress dialog and shows the failure message.
        if (progressDialog != null) progressDialog.dismiss();
        ToastUtils.showToast(this,msg,2);
    }

    @Override
    public void getAddCouponSucc() {

        // Acts only while the progress dialog exists. It broadcasts the list-refresh action, sets
        // result 1000, and shows a toast whose wording depends on type.
        if (progressDialog!=null){
            Intent intent = new Intent();
            //发送广播
            intent.setAction("prilarex.xinmei.update.coupon.list");
            sendBroadcast(intent);
            setResult(1000);
            progressDialog.dismiss();
            ToastUtils.showToast(this,type==2?"创建成功":"编辑成功",1);
            // Closes the screen 500 ms later rather than at once, while the toast is already up.
            new Handler().postDelayed(() -> finish(),500);
        }

    }

    @Override
    public void getAddCouponFail(String msg) {
        // Closes the progress dialog and shows the failure message. The form keeps its values, so
        // the user can submit again.
        if (progressDialog != null) progressDialog.dismiss();
        ToastUtils.showToast(this,msg,2);
    }
}
