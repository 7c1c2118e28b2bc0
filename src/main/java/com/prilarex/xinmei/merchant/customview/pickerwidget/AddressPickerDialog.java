/*
 * Shows a dialog pinned to the bottom of the screen with three linked wheels for province, city
 * and district, built from a tree of Area objects, and reports the chosen names and ids on
 * confirm. The constructor builds the dialog and finds the wheels once. Each show() refills the
 * name lists from the tree, presets every level to its first entry, attaches the select listeners
 * and re-centres the wheels. Choosing a province rebuilds the city list and cascades into the
 * district list, while choosing a city rebuilds only the districts. The name lists, together with
 * each level's current index, name and id, are shared state that these handlers keep in step.
 */
package com.prilarex.xinmei.merchant.customview.pickerwidget;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.prilarex.xinmei.merchant.R;

import java.util.ArrayList;
import java.util.List;

public class AddressPickerDialog {

    private Dialog dialog;
    private Context context;
    /**
     * Receives the result on confirm; it is called without a null check, so it must be supplied.
     */
    private OnAddressSelectListener callback;
    private DatePickerView provinceView;
    private DatePickerView cityView;
    private DatePickerView districtView;

    /**
     * These lists go to the wheels through setData, which keeps the same list objects, so a
     * looping wheel that rotates its items reorders these lists too.
     */
    private ArrayList<String> provinces;
    private ArrayList<String> cities;
    private ArrayList<String> districts;

    private List<Area> areas;

    private String provinceName;
    private String cityName;
    private String districtName;

    private String provinceId;
    private String cityId;
    private String districtId;

    /**
     * Positions used to walk the areas tree from the top down; no district position is kept, and
     * it is found by name when the id is needed.
     */
    private int provinceIndex;
    private int cityIndex = 0;

    public interface OnAddressSelectListener {
        void handle(String provinceName, String cityName, String districtName, String provinceId, String cityId, String districtId);
    }

    /************************************私有方法********************************************/


    /**
     * 绑定监听
     */
    private void bindListeners(){
        provinceView.setOnSelectListener(this::onProvinceSelected);
        cityView.setOnSelectListener(this::onCitySelected);
        districtView.setOnSelectListener(this::onDistrictSelected);
    }

    /**
     * Rebuilds the city wheel for a newly chosen province, resets the city to its first entry,
     * then cascades into districts. Both levels need at least one child, because get(0) is read
     * directly.
     */
    private void updateCities(int provincePosition){
        cities.clear();
        collectNames(areas.get(provincePosition).getAreaList(), cities);
        cityIndex = 0;
        // Without this, the reported city would stay the one from the previous province until the
        // user moves the city wheel.
        cityName = cities.get(0);
        cityView.setData(cities);
        cityView.setSelected(0);
        // Reads provinceIndex, not provincePosition; the only caller passes provinceIndex.
        cityId = areas.get(provinceIndex).getAreaList().get(cityIndex).getAreaId();
        animateView(cityView);
        updateDistricts(cityIndex);
    }

    /**
     * Rebuilds the district wheel from the city at cityPosition in the current province and
     * presets the district name and id to its first entry, so confirming right after a city change
     * reports that first district.
     */
    private void updateDistricts(int cityPosition){
        districts.clear();
        collectNames(areas.get(provinceIndex).getAreaList().get(cityPosition).getAreaList(), districts);
        districtName = districts.get(0);
        districtView.setData(districts);
        districtView.setSelected(0);
        districtId = areas.get(provinceIndex).getAreaList().get(cityIndex).getAreaList().get(0).getAreaId();
        animateView(districtView);
    }

    /**
     * Plays a 200 ms pulse on the rebuilt wheel: alpha dips from 1 to 0 and back while both scales
     * grow to 1.3 and return.
     */
    private void animateView(View view){

        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat("alpha", 1f, 0f, 1f),
                PropertyValuesHolder.ofFloat("scaleX", 1.0f, 1.3f, 1.0f),
                PropertyValuesHolder.ofFloat("scaleY", 1.0f, 1.3f, 1.0f));
        animator.setDuration(200).start();
    }

    /**
     * A wheel takes touches only when its list holds at least one name; otherwise
     * DatePickerView.dispatchTouchEvent drops the gesture.
     */
    private void updateCanScroll(){
        provinceView.setCanScroll(provinces.size() > 0);
        cityView.setCanScroll(cities.size() > 0);
        districtView.setCanScroll(districts.size() > 0);
    }

    /**
     * Creates each list on first use and empties it on every call, so repeated show() calls start
     * fresh instead of appending to the previous names.
     */
    private void clearLists(){
        if (provinces == null){
            provinces = new ArrayList<>();
        }
        if (cities == null){
            cities = new ArrayList<>();
        }
        if (districts ==null){
            districts = new ArrayList<>();
        }
        provinces.clear();
        cities.clear();
        districts.clear();
    }

    /**
     * Builds the dialog once and reuses it later. The window sits at the bottom, spans the full
     * width taken from the default display metrics, and closes on an outside touch.
     */
    private void createDialog(){
        if (dialog == null) {
            dialog = new Dialog(context, R.style.wheel_dialog);
            dialog.setCanceledOnTouchOutside(true);
            // requestWindowFeature has to run before setContentView, otherwise the platform
            // throws.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_address_picker);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setGravity(Gravity.BOTTOM);
                WindowManager windowManager = (WindowManager)(context.getSystemService(Context.WINDOW_SERVICE));
                DisplayMetrics metrics = new DisplayMetrics();
                windowManager.getDefaultDisplay().getMetrics(metrics);
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                layoutParams.width = metrics.widthPixels;
                window.setAttributes(layoutParams);
                window.setWindowAnimations(R.style.dialog_anim);
            }
        }
    }

    /**
     * Fills provinces from the top level, and cities and districts from the first province's first
     * city. The tree therefore needs at least one province with one city that has one district.
     * The lists are then bound and the selection preset.
     */
    private void prepareData() {
        this.clearLists();
        this.collectNames(areas,this.provinces);
        this.collectNames(areas.get(0).getAreaList(),this.cities);
        this.collectNames(areas.get(0).getAreaList().get(0).getAreaList(),this.districts);

        bindSelection();
    }

    /**
     * Looks up the wheels, buttons and labels in the inflated layout and forces the province wheel
     * and all three labels visible.
     */
    private void initViews() {
        provinceView = dialog.findViewById(R.id.id_province_dpv);
        cityView = dialog.findViewById(R.id.id_city_dpv);
        districtView = dialog.findViewById(R.id.id_district_dpv);
        TextView cancelButton = dialog.findViewById(R.id.id_cancel_tv);
        TextView confirmButton = dialog.findViewById(R.id.id_confirm_tv);
        TextView labelProvince = dialog.findViewById(R.id.id_province_tv);
        TextView labelCity = dialog.findViewById(R.id.id_city_tv);
        TextView labelDistrict = dialog.findViewById(R.id.id_district_tv);

        provinceView.setVisibility(View.VISIBLE);
        labelProvince.setVisibility(View.VISIBLE);
        labelCity.setVisibility(View.VISIBLE);
        labelDistrict.setVisibility(View.VISIBLE);

        cancelButton.setOnClickListener(this::onCancelClick);
        confirmButton.setOnClickListener(this::onConfirmClick);
    }

    /******************************私有监听回调***************************************/
    private void onProvinceSelected(String text) {
        // Called when the province wheel settles. The index comes from looking the name up in
        // provinces, the id is read from areas at that index, and the lower levels are rebuilt.
        provinceName = text;
        provinceIndex = this.provinces.indexOf(text);
        provinceId = areas.get(provinceIndex).getAreaId();
        updateCities(provinceIndex);
    }

    /**
     * Called when the city wheel settles; it updates the city name, index and id and rebuilds
     * districts, leaving the province untouched.
     */
    private void onCitySelected(String text) {
        cityName = text;
        cityIndex = this.cities.indexOf(text);
        cityId = areas.get(provinceIndex).getAreaList().get(cityIndex).getAreaId();
        updateDistricts(cityIndex);
    }

    private void onDistrictSelected(String text) {
        districtName = text;
        // The district position is found by name in districts and used only to fetch the id.
        districtId = areas.get(provinceIndex).getAreaList().get(cityIndex).getAreaList().get(districts.indexOf(districtName)).getAreaId();
    }

    private void onCancelClick(View view) {
        dialog.dismiss();
    }

    private void onConfirmClick(View view) {
        // Appends 省, 市 and 区 to the three names before calling back; the ids pass through
        // unchanged.
        callback.handle(String.format("%1$s省", provinceName),String.format("%1$s市", cityName),String.format("%1$s区", districtName),provinceId,cityId,districtId);
        dialog.dismiss();
    }

    /**
     * 设置数据并初始化选中项
     */
    private void bindSelection(){
        // setSelected(0) centres the first item, and in loop mode it rotates the list so that item
        // sits in the middle. The indices reset to 0, and the names and ids are read from the
        // first branch of the tree to match what is shown.
        provinceView.setData(provinces);
        cityView.setData(cities);
        districtView.setData(districts);
        provinceView.setSelected(0);
        cityView.setSelected(0);
        districtView.setSelected(0);
        provinceIndex = 0;
        cityIndex = 0;
        provinceName = areas.get(provinceIndex).getAreaName();
        cityName = areas.get(provinceIndex).getAreaList().get(cityIndex).getAreaName();
        districtName = areas.get(provinceIndex).getAreaList().get(cityIndex).getAreaList().get(0).getAreaName();

        provinceId = areas.get(provinceIndex).getAreaId();
        cityId = areas.get(provinceIndex).getAreaList().get(cityIndex).getAreaId();
        districtId = areas.get(provinceIndex).getAreaList().get(cityIndex).getAreaList().get(0).getAreaId();

        updateCanScroll();
    }

    /**
     * Appends each item's name in order and does not clear names first; callers clear beforehand.
     */
    private void collectNames(List<Area> items,ArrayList<String> names){

        for (int i=0;i<items.size();i++){
            names.add(items.get(i).getAreaName());
        }
    }

    /**
     * 复位
     */
    private void restoreSelection(){
        // Re-centres each wheel on the first entry of its level by name, because a looping wheel's
        // list positions no longer match the tree after rotation.
        provinceView.setSelected(areas.get(0).getAreaName());
        cityView.setSelected(areas.get(0).getAreaList().get(0).getAreaName());
        districtView.setSelected(areas.get(0).getAreaList().get(0).getAreaList().get(0).getAreaName());
        updateCanScroll();
    }

    /************************************公开方法********************************************/
    public AddressPickerDialog(Context context, List<Area> areas, OnAddressSelectListener valueListener) {
        // With null areas, no dialog or views are set up, so show and setIsLoop need a non-null
        // areas list.
        if (areas != null){
            this.context = context;
            this.callback = valueListener;
            this.areas = areas;
            this.createDialog();
            this.initViews();
        }
    }

    /**
     * Applies to all three wheels; call it before show so the initial setSelected calls use the
     * chosen mode.
     */
    public void setIsLoop(boolean isLoop){
        provinceView.setIsLoop(isLoop);
        cityView.setIsLoop(isLoop);
        districtView.setIsLoop(isLoop);
    }

    public void show() {
        // setSelected never notifies listeners, so binding them after the data is set triggers no
        // cascade; the starting selection comes from bindSelection.
        prepareData();
        bindListeners();
        restoreSelection();
        dialog.show();
    }
}
