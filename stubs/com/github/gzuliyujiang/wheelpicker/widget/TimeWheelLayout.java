/*
 * Stand-in for AndroidPicker's wheelpicker.widget.TimeWheelLayout (com.github.gzuliyujiang, not served): an hour
 * wheel (0-23) and a minute wheel (0-59), each with its label, that report the time chosen.
 */
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.github.gzuliyujiang.wheelpicker.entity.TimeEntity;

/**
 * Two NumberPicker wheels, hours 0-23 and minutes 0-59, each shown as two digits and followed by
 * its label. Any change on either wheel reports both current values to the listener, with the
 * second always 0. setDefaultValue sets both wheels from a TimeEntity and ignores its second.
 */
public class TimeWheelLayout extends LinearLayout {

    public interface OnTimeSelectedListener {
        void onTimeSelected(int hour, int minute, int second);
    }

    private final NumberPicker hourWheel;
    private final NumberPicker minuteWheel;
    private final TextView hourLabel;
    private final TextView minuteLabel;
    private OnTimeSelectedListener listener;

    public TimeWheelLayout(Context context) {
        this(context, null);
    }

    public TimeWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        hourWheel = wheel(context, 23);
        hourLabel = label(context, "时");
        minuteWheel = wheel(context, 59);
        minuteLabel = label(context, "分");
        NumberPicker.OnValueChangeListener onChange = (picker, oldVal, newVal) -> {
            if (listener != null) {
                listener.onTimeSelected(getSelectedHour(), getSelectedMinute(), 0);
            }
        };
        hourWheel.setOnValueChangedListener(onChange);
        minuteWheel.setOnValueChangedListener(onChange);
    }

    private NumberPicker wheel(Context context, int max) {
        NumberPicker wheel = new NumberPicker(context);
        wheel.setMinValue(0);
        wheel.setMaxValue(max);
        wheel.setFormatter(value -> String.format("%02d", value));
        addView(wheel);
        return wheel;
    }

    private TextView label(Context context, String text) {
        TextView label = new TextView(context);
        label.setText(text);
        addView(label);
        return label;
    }

    public TextView getHourLabelView() {
        return hourLabel;
    }

    public TextView getMinuteLabelView() {
        return minuteLabel;
    }

    public void setOnTimeSelectedListener(OnTimeSelectedListener listener) {
        this.listener = listener;
    }

    public void setDefaultValue(TimeEntity time) {
        hourWheel.setValue(time.getHour());
        minuteWheel.setValue(time.getMinute());
    }

    public int getSelectedHour() {
        return hourWheel.getValue();
    }

    public int getSelectedMinute() {
        return minuteWheel.getValue();
    }
}
