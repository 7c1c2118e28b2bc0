/*
 * Adds, edits or deletes a single shipping address. initData reads type and the address JSON from
 * the intent, and when an address is given it fills the form and keeps that address's ids. The
 * area picker replaces those ids, and the switch sets isDefault. The header action checks the
 * fields, builds one request map and calls add or update according to type; the delete link asks
 * for confirmation first. On success each request sets result 100 and finishes, so the calling
 * list can reload.
 */
package com.prilarex.xinmei.merchant.ui.mine.view.mineInfo;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.config.ApiUrls;
import com.prilarex.xinmei.merchant.api.MerchantApi;
import com.prilarex.xinmei.merchant.binding.FormBinding;
import com.prilarex.xinmei.merchant.common.base.BaseActivity;
import com.prilarex.xinmei.merchant.common.base.BaseModel;
import com.prilarex.xinmei.merchant.common.net.nethelper.HttpResultObserver;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.common.utils.ToastUtils;
import com.prilarex.xinmei.merchant.customview.SwitchButton;
import com.prilarex.xinmei.merchant.customview.pickerwidget.Area;
import com.prilarex.xinmei.merchant.customview.sweetdialog.SweetAlertDialog;
import com.prilarex.xinmei.merchant.ui.mine.model.AddressModel;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 编辑收货地址
 */
public class EditAddressActivity extends BaseActivity<FormBinding> implements SwitchButton.OnStateChangedListener {

    EditText nameInput;
    EditText phoneInput;
    TextView areaText;
    EditText addressInput;
    EditText postCodeInput;
    TextView headerText;
    SwitchButton switchButton;
    TextView subtitleText;
    private AddressModel address;
    /**
     * Ids sent with each save. They start empty, are taken from the passed address in edit mode,
     * and are overwritten by onAreaSelected.
     */
    private String type = "", addressId = "", cityId = "", districtId = "", provinceId = "";
    /**
     * Stays null until the passed address carries a value or the switch is toggled, and is sent in
     * the request exactly as held.
     */
    private Integer isDefault;

    /**
     * Assigns the binding's views to the role fields used by the rest of the class; the area text,
     * delete subtitle and header action all route their taps to onClick.
     */
    private void initViews() {
        nameInput = binding.phoneInput;
        phoneInput = binding.addressInput;
        areaText = binding.titleText;
        addressInput = binding.nameInput;
        postCodeInput = binding.remarkInput;
        headerText = binding.header.rightText;
        switchButton = binding.toggle;
        subtitleText = binding.subtitleText;
        areaText.setOnClickListener(this);
        subtitleText.setOnClickListener(this);
        headerText.setOnClickListener(this);
    }

    /**
     * Sends the filled map, which includes the address id, as an update. The
     * isFinishing/isDestroyed checks skip dialog and result handling when the response arrives
     * after the screen has closed.
     */
    private void updateAddress(Map<String, Object> query) {
        progressDialog.show();
        MerchantApi merchantApi = new MerchantApi(ApiUrls.apiHost);
        merchantApi.updateShippingAddr(query, new HttpResultObserver<BaseModel<Object>>() {
            @Override
            protected void onFailure(String msg) {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                progressDialog.dismiss();
                ToastUtils.showToast(EditAddressActivity.this, msg, 2);
            }

            @Override
            protected void onSuccess(BaseModel<Object> model) {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                progressDialog.dismiss();
                // Result code 100 is the value MineAddressActivity.onActivityResult checks before
                // it reloads its list.
                setResult(100);
                finish();
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        initViews();
        headerText.setText(getResources().getString(R.string.header_text_text_0156));
        Intent intent = getIntent();
        if (intent != null) {
            type = intent.getStringExtra("type");
            // In edit mode the caller passes the address as JSON; the form is filled and the
            // delete link shown only when it parses to an object.
            address = JSON.parseObject(intent.getStringExtra("datas"), AddressModel.class);
            String tip = "add".equals(type) ? "新增收货地址" : "编辑收货地址";
            initToolbar(this, tip);
            if (address!=null) {
                subtitleText.setVisibility(View.VISIBLE);
                addressId = address.getId();
                cityId = address.getCityId();
                districtId = address.getDistrictId();
                provinceId = address.getProvinceId();
                // isDefault is copied only when present, and the switch shows on for any non-zero
                // value, such as 1.
                if (address.getIsDefault() != null) {
                    isDefault = address.getIsDefault();
                    switchButton.toggleSwitch(isDefault != 0);
                }
                fillForm();
            }
        }
        // The listener is attached last, after the stored state has been applied to the switch.
        switchButton.setOnStateChangedListener(this);
    }

    /**
     * Same flow as updateAddress, but the map carries no id, so the server creates a new address.
     */
    private void addAddress(Map<String, Object> query) {
        progressDialog.show();
        MerchantApi merchantApi = new MerchantApi(ApiUrls.apiHost);
        merchantApi.addShippingAddr(query, new HttpResultObserver<BaseModel<Object>>() {
            @Override
            protected void onFailure(String msg) {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                progressDialog.dismiss();
                ToastUtils.showToast(EditAddressActivity.this, msg, 2);
            }

            @Override
            protected void onSuccess(BaseModel<Object> model) {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                progressDialog.dismiss();
                setResult(100);
                finish();
            }
        });
    }

    // 提交 保存
    private void saveAddress() {

        // Checks stop at the first empty field and show its prompt, in form order: name, phone,
        // area, detail, post code.
        String name = nameInput.getText().toString();
        String phone = phoneInput.getText().toString();
        String area = areaText.getText().toString();
        String address = addressInput.getText().toString();
        String postCode = postCodeInput.getText().toString();

        String message;
        if (TextUtils.isEmpty(name)) {
            message = "请输入收货人";
            ToastUtils.showToast(this, message, 3);
            return;
        }

        if (TextUtils.isEmpty(phone)) {
            message = "请输入手机号码";
            ToastUtils.showToast(this, message, 3);
            return;
        }

        if (TextUtils.isEmpty(area)) {
            message = "请选择地区信息";
            ToastUtils.showToast(this, message, 3);
            return;
        }

        if (TextUtils.isEmpty(address)) {
            message = "请输入详细地址";
            ToastUtils.showToast(this, message, 3);
            return;
        }

        if (TextUtils.isEmpty(postCode)) {
            message = "请输入邮政编码";
            ToastUtils.showToast(this, message, 3);
            return;
        }

        // Turns the displayed area into a comma list: 省 and 市 become commas and 县/区 are dropped,
        // so 广东省广州市天河区 becomes 广东,广州,天河.
        String addresses = area.replace("省", ",").replace("市", ",").replace("县", "").replace("区", "");
        // "北京市朝阳区" gives only "北京,朝阳", so the province is repeated as the city.
        String[] areaParts = addresses.split(",");
        if (areaParts.length == 2) {
            addresses = areaParts[0] + "," + addresses;
        }


        // Add and edit send the same fields; type is fixed at 1 and memberId comes from the stored
        // craftsmanId.
        Map<String, Object> query = new HashMap<>();
        query.put("areaAddr", addresses);
        query.put("cityId", cityId);
        query.put("detailAddr", address);
        query.put("districtId", districtId);
        query.put("isDefault", isDefault);
        query.put("memberId", PreferenceUtils.getString("craftsmanId"));
        query.put("mobile", phone);
        query.put("postCode", postCode);
        query.put("provinceId", provinceId);
        query.put("realname", name);
        query.put("type", 1);
        if ("add".equals(type)) {
            // 新增
            addAddress(query);
        } else {
            // 编辑
            query.put("id", addressId);
            updateAddress(query);
        }
    }

    /**
     * Fills the text fields from the passed address; the area string is reformatted by showArea
     * instead of being shown raw.
     */
    private void fillForm() {
        nameInput.setText(address.getRealname());
        phoneInput.setText(address.getMobile());
        addressInput.setText(address.getDetailAddr());
        postCodeInput.setText(address.getPostCode());
        String addressStr = address.getAreaAddr();
        showArea(addressStr);
    }

    /**
     * Expects at least three comma parts (province, city, county), as saveAddress stores them. An
     * equal province and city mark a municipality: 北京,北京,朝阳 shows 北京市朝阳区, while 广东,广州,天河 shows
     * 广东省广州市天河区.
     */
    private void showArea(String addressStr) {
        if (!TextUtils.isEmpty(addressStr)) {
            String province = addressStr.split(",")[0];
            String city = addressStr.split(",")[1];
            String county = addressStr.split(",")[2];
            if (province.equals(city)) {
                areaText.setText(MessageFormat.format("{0}市{1}区", city, county));
            } else {
                areaText.setText(MessageFormat.format("{0}省{1}市{2}区", province, city, county));
            }
        }
    }

    /**
     * Uses the area list cached in preferences when there is one; otherwise CommonUtils fetches it
     * behind the progress dialog. In both cases the choice arrives in onAreaSelected.
     */
    private void showAreaPicker() {
        String areaInfoStr = PreferenceUtils.getString("areaInfo");
        if (!TextUtils.isEmpty(areaInfoStr)) {
            List<Area> areaList = JSON.parseArray(areaInfoStr, Area.class);
            //加载省市区，级联选择回调
            CommonUtils.setAreaDialog(this, areaList, this::onAreaSelected);
        } else {
            CommonUtils.getAddressPicker(this, progressDialog, this::onAreaSelected);
        }
    }

    /**
     * Stores the picked ids for the next save and shows the names joined with no separator;
     * saveAddress later parses that text back into a comma list.
     */
    private void onAreaSelected(String province, String city, String county, String provinceId, String cityId, String districtId) {
        this.cityId = cityId;
        this.districtId = districtId;
        this.provinceId = provinceId;
        areaText.setText(MessageFormat.format(
                "{0}{1}{2}", province, city, county));
    }

    /**
     * Deletes by the passed address's id, so it needs address to be non-null; the delete link is
     * made visible only when it is.
     */
    private void deleteAddress() {
        progressDialog.show();
        Map<String, Object> query = new HashMap<>();
        query.put("memberAddrId", address.getId());
        query.put("memberId", PreferenceUtils.getString("craftsmanId"));
        MerchantApi merchantApi = new MerchantApi(ApiUrls.apiHost);
        merchantApi.delShippingAddr(query, new HttpResultObserver<BaseModel<Object>>() {
            @Override
            protected void onFailure(String msg) {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                progressDialog.dismiss();
                ToastUtils.showToast(EditAddressActivity.this, msg, 2);
            }

            @Override
            protected void onSuccess(BaseModel<Object> model) {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                progressDialog.dismiss();
                setResult(100);
                finish();
            }
        });

    }

    // 删除 地址
    private void showDeleteConfirm() {
        SweetAlertDialog confirmDialog = new SweetAlertDialog(this, 0)
                .setTitleText(getResources().getString(R.string.title_028e))
                .setContentText(getResources().getString(R.string.content_022a))
                .setCancelText(getApplicationContext().getString(R.string.cancel_005e))
                .setConfirmText(getApplicationContext().getString(R.string.confirm_0083))
                .showCancelButton(true).setConfirmClickListener(this::onDeleteConfirmed);
        confirmDialog.setCanceledOnTouchOutside(true);
        confirmDialog.show();
    }

    /**
     * The confirm dialog closes before deleteAddress shows its own progress dialog.
     */
    private void onDeleteConfirmed(SweetAlertDialog confirmDialog) {
        confirmDialog.dismissWithAnimation();
        deleteAddress();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Rapid repeated taps are dropped, so a double tap on save does not send two requests.
        if (CommonUtils.isButtonFastDoubleClick()) {
            return;
        }
        if (view == subtitleText) {
            showDeleteConfirm();
        } else if (view == headerText) {
            saveAddress();
        } else if (view == areaText) {
            showAreaPicker();
        }
    }

    @Override
    public void toggleToOn(SwitchButton view) {
        // The switch is set by hand, and isDefault follows it: 1 for on, 0 for off.
        view.toggleSwitch(true);
        isDefault = 1;
    }

    @Override
    public void toggleToOff(SwitchButton view) {
        view.toggleSwitch(false);
        isDefault = 0;
    }
}
