/*
 * Edits one work shift. It pre-fills name, start time, end time and colour from the launching
 * intent, lets the user pick times from a date picker and one colour from a chip list, then
 * validates and sends the shift to ClassesPresenter. initData must run initViews before reading
 * the intent, because the text fields are bound there. It must also build the colour list after
 * colorId is read, so the matching chip starts selected. colorId is shared by the colour list, its
 * click handler and save. The presenter reports back through addEmployeeClassesSucc or
 * addEmployeeClassesFail.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.staff.v;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.binding.ListEditBinding;
import com.prilarex.xinmei.merchant.common.base.BaseCompatAdapter;
import com.prilarex.xinmei.merchant.common.base.BaseMvpActivity;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.common.utils.DateTimeUtils;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.common.utils.ToastUtils;
import com.prilarex.xinmei.merchant.customview.pickerwidget.CustomDatePicker;
import com.prilarex.xinmei.merchant.ui.workbench.view.presenter2.ClassesPresenter;
import com.prilarex.xinmei.merchant.ui.workbench.view.staff.model.ColorItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class EditWorkClassesActivity extends BaseMvpActivity<ListEditBinding, ClassesPresenter>
        implements AddEmployeeClassesView {

    TextView startTimeText;
    TextView endTimeText;
    EditText nameInput;
    TextView saveText;

    private String storeId;
    private String classId;
    /**
     * -1 means no colour has been chosen, and save refuses to submit while the value is negative;
     * a value from the intent or a chip click replaces it.
     */
    private int colorId = -1;

    /**
     * Builds a two-state chip background, both states with 14dp corners and a 1dp stroke. The
     * selected state uses the item's own fill and stroke; every other state uses a grey fill at
     * alpha 0x1A with a grey stroke at alpha 0x33. Both colour strings go through
     * Color.parseColor, which throws on a malformed value.
     */
    private StateListDrawable createSelectorDrawable(String color, String strokeColor) {
        int cornerRadius = CommonUtils.dip2px(this, 14.0f);
        int strokeWidth = CommonUtils.dip2px(this, 1.0f);
        GradientDrawable selectedDrawable = new GradientDrawable();
        selectedDrawable.setColor(Color.parseColor(color));
        selectedDrawable.setCornerRadius(cornerRadius);
        selectedDrawable.setStroke(strokeWidth, Color.parseColor(strokeColor));
        GradientDrawable normalDrawable = new GradientDrawable();
        normalDrawable.setColor(0x1AA6A6A6);
        normalDrawable.setCornerRadius(cornerRadius);
        normalDrawable.setStroke(strokeWidth, 0x33A6A6A6);
        StateListDrawable stateListDrawable = new StateListDrawable();
        // The selected state is added before the empty state set because StateListDrawable uses
        // the first matching entry and an empty set matches every state; in the reverse order the
        // chip would never show its selected look.
        stateListDrawable.addState(new int[]{android.R.attr.state_selected}, selectedDrawable);
        stateListDrawable.addState(new int[]{}, normalDrawable);
        return stateListDrawable;
    }

    /**
     * Opens the picker between a fixed earliest value and now, and the picked value is written
     * straight into the given text view through the setText callback. The picker opens at today's
     * date, taken as the part of getCurrentTime before the first space, and is offered only the
     * minute value 00.
     */
    private void showDatePicker(TextView textView) {
        String currentTime = DateTimeUtils.getCurrentTime();
        CustomDatePicker customDatePicker = new CustomDatePicker(this, textView::setText,
                "2015-01-01 00:00", currentTime);
        customDatePicker.showSpecificTime(true);
        customDatePicker.showYearAndMonth(false);
        List<String> minutes = new ArrayList<>();
        minutes.add("00");
        customDatePicker.isTwoMinute(minutes);
        customDatePicker.setIsLoop(false);
        customDatePicker.show(currentTime.split(" ")[0]);
    }

    /**
     * startTimeText and endTimeText are bound to the title and subtitle views, and onClick routes
     * picker clicks to them by view id.
     */
    private void initViews() {
        startTimeText = binding.titleText;
        endTimeText = binding.subtitleText;
        nameInput = binding.input;
        saveText = binding.navBar.saveText;
        saveText.setOnClickListener(this);
        binding.rowTwo.setOnClickListener(this);
        binding.rowOne.setOnClickListener(this);
    }

    @SuppressLint("NotifyDataSetChanged")
    private void initColorList() {
        RecyclerView recyclerView = binding.recycler;
        List<ColorItem> colorItems = ColorItem.genData(getResources().getStringArray(R.array.color),
                getResources().getStringArray(R.array.stroke_color),
                getResources().getStringArray(R.array.text_color));
        // Only a positive colorId is looked for, and the loop stops at the first item whose id
        // matches, so at most one chip starts selected.
        if (colorId > 0) {
            Iterator<ColorItem> it = colorItems.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                ColorItem colorItem = it.next();
                if (colorItem.getColorId() == colorId) {
                    colorItem.setSelected(true);
                    break;
                }
            }
        }
        BaseCompatAdapter<ColorItem, BaseViewHolder> colorAdapter = new BaseCompatAdapter<ColorItem, BaseViewHolder>(
                R.layout.layout_color_item, colorItems) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, ColorItem colorItem) {
                boolean isSelected = colorItem.isSelected();
                TextView textView = baseViewHolder.getView(R.id.name_tv);
                textView.setText(colorItem.getName());
                // Unselected chips get grey text whatever their own colour, and a new background
                // drawable is built on every bind.
                textView.setTextColor(Color.parseColor(isSelected ? colorItem.getTextColor() : "#A6A6A6"));
                textView.setSelected(colorItem.isSelected());
                textView.setBackground(createSelectorDrawable(colorItem.getColor(), colorItem.getStrokeColor()));
            }
        };
        colorAdapter.setOnItemClickListener(this::onColorItemClick);
        recyclerView.setAdapter(colorAdapter);
    }

    /**
     * Keeps exactly one chip selected. Clicking the already selected chip returns early, so a
     * colour cannot be cleared; otherwise every item is cleared, the clicked one is marked, and
     * its id is stored in colorId for save. notifyDataSetChanged redraws all rows because the
     * position of the previously selected row is not tracked.
     */
    private void onColorItemClick(BaseQuickAdapter adapter, View view, int position) {
        List<ColorItem> data = adapter.getData();
        ColorItem colorItem = data.get(position);
        if (colorItem.isSelected()) {
            return;
        }
        Iterator<ColorItem> it = data.iterator();
        while (it.hasNext()) {
            it.next().setSelected(false);
        }
        colorItem.setSelected(true);
        colorId = colorItem.getColorId();
        adapter.notifyDataSetChanged();
    }

    /**
     * Checks run in order and stop at the first failure with a toast: empty name, empty start,
     * empty end, start later than end in HH:mm, an interval check, then no colour. Only when all
     * pass is the progress dialog shown and the request sent, and the dialog stays up until a
     * presenter callback dismisses it.
     */
    private void save() {
        String newName = this.nameInput.getText().toString().trim();
        String newStartTime = this.startTimeText.getText().toString();
        String newEndTime = this.endTimeText.getText().toString();
        String craftsmanId = PreferenceUtils.getString("craftsmanId");
        String realname = PreferenceUtils.getString("realname");
        if (TextUtils.isEmpty(newName)) {
            ToastUtils.showToast(this, "班次名称不能为空", 3);
        } else if (TextUtils.isEmpty(newStartTime)) {
            ToastUtils.showToast(this, "班次开始时间不能为空", 3);
        } else if (TextUtils.isEmpty(newEndTime)) {
            ToastUtils.showToast(this, "班次结束时间不能为空", 3);
        } else if (DateTimeUtils.compareDate(newStartTime, newEndTime, "HH:mm") > 0) {
            ToastUtils.showToast(this, "班次结束时间不能小于开始时间", 3);
        } else if (DateTimeUtils.getDistanceTimes(String.valueOf(DateTimeUtils.getTimeString2mill(
                    "HH:mm", newStartTime)), String.valueOf(DateTimeUtils.getTimeString2mill(
                    "HH:mm", newEndTime)))[1] < 1) {
            ToastUtils.showToast(this, "班次结束时间和开始时间间隔不能小于一小时", 3);
        } else if (this.colorId < 0) {
            ToastUtils.showToast(this, "请选择班次颜色", 3);
        } else {
            progressDialog.show();
            presenter.addEmployeeClasses(newName, newStartTime, newEndTime,
                    realname, craftsmanId, storeId, colorId, classId);
        }
    }

    @Override
    public void addEmployeeClassesFail(String msg) {
        // Only the dialog is dismissed; no message is shown and the screen stays open for another
        // try.
        progressDialog.dismiss();
    }

    @Override
    public void addEmployeeClassesSucc() {
        progressDialog.dismiss();
        // Returns the store id under "storeId" with result code 101.
        setResult(101, new Intent().putExtra("storeId", storeId));
        finish();
    }

    @Override
    public void initData() {
        super.initData();
        initToolbar(this, "编辑班次");
        initViews();
        saveText.setText("保存");
        Intent intent = getIntent();
        if (null != intent) {
            storeId = intent.getStringExtra("storeId");
            classId = intent.getStringExtra("id");
            String name = intent.getStringExtra("name");
            String startTime = intent.getStringExtra("startTime");
            String endTime = intent.getStringExtra("endTime");
            // A missing extra leaves colorId at -1, so no chip is preselected and save demands a
            // colour pick.
            colorId = intent.getIntExtra("color", -1);
            if (!TextUtils.isEmpty(name)) {
                nameInput.setText(name);
            }
            if (!TextUtils.isEmpty(startTime)) {
                startTimeText.setText(startTime);
            }
            if (!TextUtils.isEmpty(endTime)) {
                endTimeText.setText(endTime);
            }
        }
        // Must follow the intent read above, since the preselected chip depends on colorId.
        initColorList();
    }

    @Override
    protected ClassesPresenter createPresenter() {
        return new ClassesPresenter();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int id = view.getId();
        // right_ll opens the picker for the start time and left_ll opens it for the end time.
        if (id == R.id.save_tv) {
            save();
        } else if (id == R.id.right_ll) {
            showDatePicker(startTimeText);
        } else if (id == R.id.left_ll) {
            showDatePicker(endTimeText);
        }
    }
}
