/*
 * Runs a bottom dialog of up to five wheels (year, month, day, hour, minute) that all read and
 * write one shared Calendar, selected. show clamps the starting time into the start-to-end range
 * and fills every wheel. Each pick writes its field into selected, and refreshFrom then rebuilds
 * the wheels after it, so a wheel's choices depend on the values above it. Hidden wheels still
 * take part in this clamping. Confirm formats selected with a pattern chosen from which wheels are
 * shown.
 */
package com.prilarex.xinmei.merchant.customview.pickerwidget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.prilarex.xinmei.merchant.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 日期时间滚轮选择框。可选范围为构造时给的 startDate 至 endDate（"yyyy-MM-dd HH:mm"），
 * 每个滚轮只列出范围内的值；确定后把选中的时间交给 ResultHandler：
 * 默认 "yyyy-MM-dd HH:mm"；showSpecificTime(false) 时 "yyyy-MM-dd"；showDayHMTime(false) 时
 * "yyyy-MM"；showYearAndMonth(false) 时只选时分，为 "HH:mm"（日期取 show 给的那天）。
 */
public class CustomDatePicker {
    /**
     * Column indexes into wheels, units, shown and FIELDS, ordered from the largest unit down;
     * refreshFrom and valuesOf depend on that order.
     */
    private static final int YEAR = 0, MONTH = 1, DAY = 2, HOUR = 3, MINUTE = 4;
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE};

    private final Context context;
    private final ResultHandler handler;
    private final Calendar startTime;
    private final Calendar endTime;
    private final Calendar selected = Calendar.getInstance();
    private final DatePickerView[] wheels = new DatePickerView[5];
    private final View[] units = new View[5];
    private final boolean[] shown = {true, true, true, true, true};
    private List<String> minuteValues;
    private boolean isLoop = true;
    private OnCancelClickListener cancelListener;
    private Dialog dialog;

    public CustomDatePicker(Context context, ResultHandler handler, String startDate, String endDate) {
        this.context = context;
        this.handler = handler;
        startTime = parse(startDate);
        endTime = parse(endDate);
        startTime.set(Calendar.SECOND, 0);
        endTime.set(Calendar.SECOND, 0);
    }

    /**
     * 是否显示时、分。
     */
    public void showSpecificTime(boolean show) {
        shown[HOUR] = show;
        shown[MINUTE] = show;
    }

    /**
     * 是否显示日、时、分；不显示时只选年月。
     */
    public void showDayHMTime(boolean show) {
        shown[DAY] = show;
        shown[HOUR] = show;
        shown[MINUTE] = show;
    }

    /**
     * 是否显示年、月、日；不显示时只选时分。
     */
    public void showYearAndMonth(boolean show) {
        shown[YEAR] = show;
        shown[MONTH] = show;
        shown[DAY] = show;
    }

    /**
     * 分钟滚轮只列出这些值（如 "00"、"30"）。
     */
    public void isTwoMinute(List<String> minutes) {
        this.minuteValues = minutes;
    }

    public void setIsLoop(boolean isLoop) {
        this.isLoop = isLoop;
    }

    public void setOnCancelClickListener(OnCancelClickListener listener) {
        this.cancelListener = listener;
    }

    /**
     * 弹出选择框，初选 time（"yyyy-MM-dd HH:mm"、"yyyy-MM-dd" 或 "yyyy-MM"），超出范围时取最近的端点。
     */
    public void show(String time) {
        // An unparsable time falls back to now, then is clamped: a time before startDate selects
        // startDate, and one after endDate selects endDate.
        Calendar initial = parse(time);
        selected.setTimeInMillis(Math.max(startTime.getTimeInMillis(),
                Math.min(endTime.getTimeInMillis(), initial.getTimeInMillis())));
        // A new dialog and wheel set is built on every show, rebinding the wheels and units
        // arrays.
        createDialog();
        for (int i = 0; i < wheels.length; i++) {
            // Hidden wheels and their unit labels are GONE but still refreshed below, so their
            // fields stay within range.
            wheels[i].setVisibility(shown[i] ? View.VISIBLE : View.GONE);
            units[i].setVisibility(shown[i] ? View.VISIBLE : View.GONE);
            wheels[i].setIsLoop(isLoop);
        }
        refreshFrom(YEAR);
        dialog.show();
    }

    private void createDialog() {
        dialog = new Dialog(context, R.style.wheel_dialog);
        dialog.setCanceledOnTouchOutside(true);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_date_picker);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setWindowAnimations(R.style.dialog_anim);
        }
        int[] wheelIds = {R.id.date_picker_year, R.id.date_picker_month, R.id.date_picker_day,
                R.id.date_picker_hour, R.id.date_picker_minute};
        int[] unitIds = {R.id.date_picker_year_unit, R.id.date_picker_month_unit, R.id.date_picker_day_unit,
                R.id.date_picker_hour_unit, R.id.date_picker_minute_unit};
        for (int i = 0; i < wheels.length; i++) {
            final int column = i;
            wheels[i] = dialog.findViewById(wheelIds[i]);
            units[i] = dialog.findViewById(unitIds[i]);
            // Each listener captures its own column, so a pick reports which wheel changed.
            wheels[i].setOnSelectListener(text -> onWheelSelected(column, text));
        }
        dialog.findViewById(R.id.date_picker_cancel).setOnClickListener(v -> {
            if (cancelListener != null) {
                cancelListener.onCancel();
            }
            dialog.dismiss();
        });
        dialog.findViewById(R.id.date_picker_confirm).setOnClickListener(v -> {
            handler.handle(getSelectedTime());
            dialog.dismiss();
        });
    }

    /**
     * 一个滚轮选定后，其后各滚轮按新的范围重排。
     */
    void onWheelSelected(int column, String text) {
        // The month wheel shows 01 to 12 while Calendar months run 0 to 11, hence the minus one.
        int value = Integer.parseInt(text);
        if (column == MONTH) {
            value -= 1;
        }
        int day = selected.get(Calendar.DAY_OF_MONTH);
        if (column == YEAR || column == MONTH) {
            // 先落到 1 号再换月，日取新月份里最近的一天：1 月 31 日改成 2 月时是 2 月 28 日，而不是 3 月
            selected.set(Calendar.DAY_OF_MONTH, 1);
        }
        selected.set(FIELDS[column], value);
        if (column == YEAR || column == MONTH) {
            selected.set(Calendar.DAY_OF_MONTH, Math.min(day, selected.getActualMaximum(Calendar.DAY_OF_MONTH)));
        }
        // Only later wheels are rebuilt; a minute pick (column 4) refreshes nothing.
        refreshFrom(column + 1);
    }

    /**
     * 从 column 起，把各滚轮的值限定在范围内并重新填入。
     */
    private void refreshFrom(int column) {
        for (int i = column; i < wheels.length; i++) {
            List<String> values = valuesOf(i);
            String current = formatValue(i, selected.get(FIELDS[i]));
            // A value drops out of the list when the fields above narrow the range or when the
            // minute list excludes it, and it is then replaced by the nearest allowed value.
            // Example: with the start at 09:30 on the selected day, a selected 08:15 becomes hour
            // 09; the minute column is then bounded by the start, so 15 becomes 30.
            if (!values.contains(current)) {
                current = nearest(values, current);
                // Same day-preserving step as in onWheelSelected, for a year or month moved back
                // into range.
                int day = selected.get(Calendar.DAY_OF_MONTH);
                if (i == YEAR || i == MONTH) {
                    selected.set(Calendar.DAY_OF_MONTH, 1);
                }
                selected.set(FIELDS[i], Integer.parseInt(current) - (i == MONTH ? 1 : 0));
                if (i == YEAR || i == MONTH) {
                    selected.set(Calendar.DAY_OF_MONTH, Math.min(day, selected.getActualMaximum(Calendar.DAY_OF_MONTH)));
                }
            }
            if (wheels[i] != null) {
                wheels[i].setData(values);
                wheels[i].setSelected(current);
                // Scrolling is turned off when only one value is left.
                wheels[i].setCanScroll(values.size() > 1);
            }
        }
    }

    /**
     * 某个滚轮在当前选中的上级值下可选的值。
     */
    List<String> valuesOf(int column) {
        // atStart stays true only while every field above this column equals the start's field,
        // and only then does the start bound the column; atEnd works the same way. For YEAR the
        // loop is empty, so both stay true.
        boolean atStart = true;
        boolean atEnd = true;
        for (int i = 0; i < column; i++) {
            atStart &= selected.get(FIELDS[i]) == startTime.get(FIELDS[i]);
            atEnd &= selected.get(FIELDS[i]) == endTime.get(FIELDS[i]);
        }
        int min;
        int max;
        switch (column) {
            case YEAR:
                min = startTime.get(Calendar.YEAR);
                max = endTime.get(Calendar.YEAR);
                break;
            case MONTH:
                min = 0;
                max = 11;
                break;
            case DAY:
                min = 1;
                max = selected.getActualMaximum(Calendar.DAY_OF_MONTH);
                break;
            case HOUR:
                min = 0;
                max = 23;
                break;
            default:
                min = 0;
                max = 59;
                break;
        }
        if (atStart) {
            min = Math.max(min, startTime.get(FIELDS[column]));
        }
        if (atEnd) {
            max = Math.min(max, endTime.get(FIELDS[column]));
        }
        List<String> values = new ArrayList<>();
        for (int v = min; v <= max; v++) {
            String text = formatValue(column, v);
            // The isTwoMinute list filters only the minute wheel.
            if (column != MINUTE || minuteValues == null || minuteValues.contains(text)) {
                values.add(text);
            }
        }
        // If the filter removes every minute, the wheel gets the single value min so it is never
        // empty and nearest has something to choose. Example: only "00" and "30" are allowed but
        // the range left is 45 to 59, so the wheel gets "45".
        if (values.isEmpty()) {
            values.add(formatValue(column, min));
        }
        return values;
    }

    private static String formatValue(int column, int value) {
        if (column == YEAR) {
            return String.valueOf(value);
        }
        // Every column but the year gets two digits, and Calendar month 0 becomes "01".
        return String.format(Locale.CHINA, "%02d", column == MONTH ? value + 1 : value);
    }

    private static String nearest(List<String> values, String current) {
        int target = Integer.parseInt(current);
        String best = values.get(0);
        for (String value : values) {
            // Strict < keeps the earlier value on a tie: between "00" and "30", a current value of
            // 15 picks "00".
            if (Math.abs(Integer.parseInt(value) - target) < Math.abs(Integer.parseInt(best) - target)) {
                best = value;
            }
        }
        return best;
    }

    String getSelectedTime() {
        String pattern;
        // Checks run from year down, so hiding the year wins over the other flags.
        if (!shown[YEAR]) {
            pattern = "HH:mm";
        } else if (!shown[DAY]) {
            pattern = "yyyy-MM";
        } else if (!shown[HOUR]) {
            pattern = "yyyy-MM-dd";
        } else {
            pattern = "yyyy-MM-dd HH:mm";
        }
        return new SimpleDateFormat(pattern, Locale.CHINA).format(selected.getTime());
    }

    private static Calendar parse(String time) {
        Calendar calendar = Calendar.getInstance();
        // The longest pattern is tried first because parse(String) accepts a match on a leading
        // part of the text; trying "yyyy-MM" first would drop the day and time from a full string.
        for (String pattern : new String[]{"yyyy-MM-dd HH:mm", "yyyy-MM-dd", "yyyy-MM"}) {
            try {
                calendar.setTime(new SimpleDateFormat(pattern, Locale.CHINA).parse(time.trim()));
                return calendar;
            } catch (ParseException ignored) {
            }
        }
        // Text matching none of the patterns leaves the calendar at the current time.
        return calendar;
    }

    public interface ResultHandler {
        void handle(String time);
    }

    public interface OnCancelClickListener {
        void onCancel();
    }
}
