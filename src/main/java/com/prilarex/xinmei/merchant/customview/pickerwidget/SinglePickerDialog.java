/*
 * Shows a dialog pinned to the bottom of the screen with one text wheel listing the names of
 * PickerItem entries, and returns the chosen name and val on confirm. It reuses the address picker
 * layout: the city wheel serves as the single wheel, the district wheel is hidden, and a title
 * label shows the given title. Each show() rebuilds the name list, presets the first entry, binds
 * the listener and centres the wheel on the first name.
 */
package com.prilarex.xinmei.merchant.customview.pickerwidget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.prilarex.xinmei.merchant.R;

import java.util.ArrayList;
import java.util.List;

public class SinglePickerDialog {

    private Dialog dialog;
    private Context context;
    private OnSingleSelectListener callback;
    private DatePickerView pickerView;
    private TextView contentView;
    private TextView unitView;

    /**
     * Passed to the wheel by setData, so loop-mode rotation reorders this list too.
     */
    private ArrayList<String> items;

    private List<PickerItem> entries;

    /**
     * Reset to the first entry's values on each show, so confirming without scrolling reports that
     * entry.
     */
    private String selectedName;
    private String selectedVal;

    public interface OnSingleSelectListener {
        void handle(String name, String val);
    }

    /****************************************私有方法*****************************/

    /**
     * 绑定监听
     */
    private void bindListeners(){
        pickerView.setOnSelectListener(this::onItemSelected);
    }

    private void updateCanScroll(){
        // Dragging needs more than one name, unlike the address picker, which allows dragging any
        // non-empty wheel.
        pickerView.setCanScroll(items.size() > 1);
    }

    private void clearItems(){
        if (items == null){
            items = new ArrayList<>();
        }
        items.clear();
    }

    /**
     * Same window setup as the address picker: built once, bottom-aligned, full display width, and
     * closed on an outside touch.
     */
    private void createDialog(){
        if (dialog == null) {
            dialog = new Dialog(context, R.style.wheel_dialog);
            dialog.setCanceledOnTouchOutside(true);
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

    private void prepareData() {
        this.clearItems();
        this.collectNames(entries,this.items);
        bindData();
    }

    private void initViews(String title) {
        // The city wheel and its label act as the single wheel and its unit text, while the
        // district wheel is hidden.
        pickerView = dialog.findViewById(R.id.id_city_dpv);
        unitView = dialog.findViewById(R.id.id_city_tv);

        dialog.findViewById(R.id.id_district_dpv).setVisibility(View.GONE);

        contentView = dialog.findViewById(R.id.id_content_tv);
        TextView cancelButton = dialog.findViewById(R.id.id_cancel_tv);
        TextView confirmButton = dialog.findViewById(R.id.id_confirm_tv);
        TextView nature = dialog.findViewById(R.id.id_nature_tv);
        nature.setText(title);

        cancelButton.setOnClickListener(this::onCancelClick);
        confirmButton.setOnClickListener(this::onConfirmClick);
    }

    /******************************私有监听回调***************************************/


    private void onItemSelected(String text) {
        selectedName = text;
        // Maps the name back through its position in items and reads val from entries at that same
        // position.
        selectedVal = entries.get(items.indexOf(text)).getVal();
    }

    private void onCancelClick(View view) {
        dialog.dismiss();
    }

    private void onConfirmClick(View view) {
        // callback is called without a null check, so the constructor needs a listener.
        callback.handle(selectedName,selectedVal);
        dialog.dismiss();
    }

    /**
     * 设置数据并默认选中第一项
     */
    private void bindData(){
        // entries must be non-empty, since entry 0 is read directly after the wheel is centred on
        // position 0.
        pickerView.setData(items);
        pickerView.setSelected(0);
        selectedName = entries.get(0).getName();
        selectedVal = entries.get(0).getVal();
        updateCanScroll();
    }

    /**
     * 根据参数移动
     */
    private void selectItem(String param){
        pickerView.setSelected(param);
        updateCanScroll();
    }
    private void collectNames(List<PickerItem> items,ArrayList<String> names){

        for (int i=0;i<items.size();i++){
            names.add(items.get(i).getName());
        }
    }

    /************************************公开方法********************************************/
    public SinglePickerDialog(Context context,String title, List<PickerItem> ls, OnSingleSelectListener valueListener) {
        // With null ls nothing is created, and every public method needs the dialog views.
        if (ls != null){
            this.context = context;
            this.callback = valueListener;
            this.entries = ls;
            this.createDialog();
            this.initViews(title);
        }
    }

    /**
     * Shows the content label and replaces its text.
     */
    public void setContentStr(String text){
        contentView.setVisibility(View.VISIBLE);
        contentView.setText(text);
    }

    public void setIsLoop(boolean isLoop){
        pickerView.setIsLoop(isLoop);
    }

    public void setUnitDis(String unit){
        // Ignores a null or empty unit, leaving the label as the layout defines it.
        if (unitView != null && !TextUtils.isEmpty(unit)){
            unitView.setVisibility(View.VISIBLE);
            unitView.setText(unit);
        }
    }

    public void show() {
        prepareData();
        bindListeners();
        // Requires non-empty entries; setSelected never notifies, so binding the listener first
        // causes no callback here.
        selectItem(entries.get(0).getName());
        dialog.show();
    }
}
