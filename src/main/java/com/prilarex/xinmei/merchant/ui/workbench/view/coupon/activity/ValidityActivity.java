/*
 * Edits a coupon's validity as either a number of days (validType 1) or a start and end date
 * (validType 0 once chosen here), prefilled from the "validType", "validDay" and "data" extras.
 * The two options exclude each other: choosing one clears the other's values, and
 * setDayInputEnabled lets only its inputs respond. Each date pick is checked against the other end
 * of the range, and the range is checked again on save. Saving returns result code 1000 with
 * either validDay or startTime and endTime, in both cases with validType.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.coupon.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.binding.SearchFormBinding;
import com.prilarex.xinmei.merchant.common.base.BaseActivity;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.common.utils.DateTimeUtils;
import com.prilarex.xinmei.merchant.common.utils.ToastUtils;
import com.prilarex.xinmei.merchant.customview.pickerwidget.CustomDatePicker;

/**
 * 有效期
 */
public class ValidityActivity extends BaseActivity<SearchFormBinding> {
    TextView foreverOption, rangeOption, startTimeView;
    TextView endTimeView, saveButton;
    EditText dayCountInput;
    RelativeLayout optionContainer;
    /**
     * validType 1 means a day count. initData overwrites it from the intent, where a missing extra
     * gives 0.
     */
    private int validType = 1, validDays;
    /**
     * Previous range in the form "start - end", split on " - " in initData.
     */
    private String dateRange;

    private void showDatePicker(TextView target){
        // Today's date, taken as the part of getCurrentTime before the first space, is
        // preselected. The picker is limited to the range given in its constructor and calls
        // onDatePicked with the view it was opened for.
        String currTime = DateTimeUtils.getCurrentTime();
        // 创建日期选择对话框
        CustomDatePicker datePicker = new CustomDatePicker(this, time-> onDatePicked(target, time),
            "2015-01-01 00:00", "2028-12-31 23:59"); // 设置时间范围
        datePicker.showSpecificTime(false);  // 不显示时和分
        datePicker.showYearAndMonth(true);  // 显示年和月
        datePicker.setIsLoop(false); // 是否循环滚动
        datePicker.show(currTime.split(" ")[0]);
    }

    private void saveResult(){
        Intent intent = new Intent();
        // The day branch is used when validType is 1 or when the day option is selected.
        if (this.validType == 1 || this.foreverOption.isSelected()) {
            // An empty box is saved as 0 days rather than parsed.
            if(!TextUtils.isEmpty(this.dayCountInput.getText().toString())){
                intent.putExtra("validDay", Integer.parseInt(this.dayCountInput.getText().toString()));
                intent.putExtra("validType",1);
            }else{
                intent.putExtra("validDay", 0);
                intent.putExtra("validType",1);
            }
        }else {
            String start = startTimeView.getText().toString();
            String end = endTimeView.getText().toString();
            // Both dates are required and the start must not be later than the end. Each failure
            // shows a message and keeps the screen open without setting a result.
            if(TextUtils.isEmpty(start)){
                ToastUtils.showToast(this, "有效期开始时间不能为空",3);
                return;
            }else if(TextUtils.isEmpty(end)){
                ToastUtils.showToast(this, "有效期结束时间不能为空",3);
                return;
            }else if(DateTimeUtils.compareDate(start,end,"yyyy-MM-dd") > 0){
                ToastUtils.showToast(this, "有效期结束时间不能小于开始时间",3);
                return;
            }
            intent.putExtra("startTime", start);//选择周期
            intent.putExtra("endTime", end);//选择周期
            intent.putExtra("validType",this.validType);
        }
        // Callers receive 1000 as the result code rather than RESULT_OK.
        setResult(1000, intent);
        finish();
    }

    private void bindViews(){
        foreverOption = binding.detailText;
        dayCountInput = binding.searchInput;
        rangeOption = binding.subtitleText;
        startTimeView = binding.actionText;
        endTimeView = binding.titleText;
        optionContainer = binding.contentContainer;
        saveButton = binding.userSection.action;
        foreverOption.setOnClickListener(this);
        rangeOption.setOnClickListener(this);
        startTimeView.setOnClickListener(this);
        endTimeView.setOnClickListener(this);
        saveButton.setOnClickListener(this);
    }

    /**
     * Checks the picked date against the other end before showing it. Picking a start builds the
     * pair of the picked date and the current end; picking an end builds the pair of the current
     * start and the picked date.
     */
    private void onDatePicked(TextView view, String time){
        String start, end;
        if(view.getId() == R.id.action_text)
            start = time;
        else
            start = startTimeView.getText().toString();
        if(view.getId() == R.id.form_title_text)
            end = time;
        else
            end = endTimeView.getText().toString();
        // The order is checked only when both ends are set, so the first date picked is always
        // accepted. A rejected pick leaves the view unchanged.
        if(!TextUtils.isEmpty(start)
            && !TextUtils.isEmpty(end)
            && DateTimeUtils.compareDate(start,end,"yyyy-MM-dd") > 0){
            ToastUtils.showToast(this, "有效期结束时间不能小于开始时间",3);
            return;
        }
        view.setText(time);
    }

    /**
     * Enables exactly one mode. Either the day box takes focus and typing while the date views
     * stop responding to clicks, or the reverse.
     */
    private void setDayInputEnabled(boolean enabled){
        this.dayCountInput.setCursorVisible(enabled);
        this.dayCountInput.setFocusable(enabled);
        this.dayCountInput.setFocusableInTouchMode(enabled);
        this.startTimeView.setClickable(!enabled);
        this.endTimeView.setClickable(!enabled);
    }

    @Override
    public void initData() {
        super.initData();
        bindViews();
        initToolbar(this, "有效期");
        saveButton.setText("保存");
        Intent intent = getIntent();
        if(null != intent){
            intent.getIntExtra("couponType", 0);
            this.validType = intent.getIntExtra("validType", 0);
            this.validDays = intent.getIntExtra("validDay", 0);
            this.dateRange = intent.getStringExtra("data");
        }
        optionContainer.setVisibility(View.GONE);
        // The day option starts selected and stays so unless a saved range is applied below.
        foreverOption.setSelected(true);
        if(!TextUtils.isEmpty(this.dateRange)){
            // With saved data, validType 1 restores the day count, and any other value restores
            // start and end from the "start - end" string.
            if(this.validType == 1){
                this.foreverOption.setSelected(true);
                this.rangeOption.setSelected(false);
                this.dayCountInput.setText(String.valueOf(this.validDays));
                this.setDayInputEnabled(true);
            }else{
                // If parsing throws, the remaining steps of this block are skipped, which leaves
                // the day option selected.
                try{
                    this.startTimeView.setText(DateTimeUtils.formatDate(this.dateRange.split(" - ")[0], "yyyy-MM-dd","yyyy-MM-dd"));
                    this.endTimeView.setText(DateTimeUtils.formatDate(this.dateRange.split(" - ")[1], "yyyy-MM-dd","yyyy-MM-dd"));
                    this.rangeOption.setSelected(true);
                    this.foreverOption.setSelected(false);
                    this.setDayInputEnabled(false);
                }catch (Exception ignored){

                }
            }
        }else this.setDayInputEnabled(true);
        // Attached after the prefill above, so the restored day count is set before the watcher is
        // in place.
        this.dayCountInput.addTextChangedListener(CommonUtils.setInputRegIntegerAndFloat(10000,0,this,false));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if(CommonUtils.isButtonFastDoubleClick()){
            return;
        }
        if(v.getId() == R.id.detail_text){
            // Choosing the day option clears any picked dates.
            this.validType = 1;
            this.foreverOption.setSelected(true);
            this.rangeOption.setSelected(false);
            this.startTimeView.setText("");
            this.endTimeView.setText("");
            this.setDayInputEnabled(true);
        }else if(v.getId() == R.id.form_subtitle_text){
            // Choosing a range sets type 0 and empties the day box.
            this.validType = 0;
            this.rangeOption.setSelected(true);
            this.foreverOption.setSelected(false);
            this.dayCountInput.setText("");
            this.setDayInputEnabled(false);
        }else if(v.getId() == R.id.action_text){
            showDatePicker(this.startTimeView);
        }else if(v.getId() == R.id.form_title_text){
            showDatePicker(this.endTimeView);
        }else if(v.getId() == R.id.action){
            saveResult();
        }
    }
}
