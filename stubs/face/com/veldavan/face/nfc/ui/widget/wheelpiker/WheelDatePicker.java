// Stand-in for the face/OCR SDK's wheel date picker: three NumberPicker wheels (year, month, day).
package com.veldavan.face.nfc.ui.widget.wheelpiker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;

public class WheelDatePicker extends LinearLayout {
    private final NumberPicker year;
    private final NumberPicker month;
    private final NumberPicker day;
    private boolean needCheckEndDate;
    private int indicatorColor;

    public WheelDatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        year = wheel(context, 1900, 2100);
        month = wheel(context, 1, 12);
        day = wheel(context, 1, 31);
        NumberPicker.OnValueChangeListener clamp = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fitDays();
            }
        };
        year.setOnValueChangedListener(clamp);
        month.setOnValueChangedListener(clamp);
    }

    private NumberPicker wheel(Context context, int min, int max) {
        NumberPicker picker = new NumberPicker(context);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        addView(picker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        return picker;
    }

    private void fitDays() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year.getValue(), month.getValue() - 1, 1);
        day.setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    public int getCurrentYear() {
        return year.getValue();
    }

    public int getCurrentMonth() {
        return month.getValue();
    }

    public int getCurrentDay() {
        return day.getValue();
    }

    public void setSelectedYear(int value) {
        year.setValue(value);
        fitDays();
    }

    public void setSelectedMonth(int value) {
        month.setValue(value);
        fitDays();
    }

    public void setSelectedDay(int value) {
        day.setValue(value);
    }

    /** Whether dates after today are refused (the dialog checks it on confirm). */
    public void setNeedCheckEndDate(boolean needCheckEndDate) {
        this.needCheckEndDate = needCheckEndDate;
    }

    /** Kept for the wheels' selection lines; NumberPicker draws its own divider. */
    public void setIndicatorColor(int color) {
        this.indicatorColor = color;
    }

    public void setItemTextColor(int color) {
        for (NumberPicker p : new NumberPicker[]{year, month, day}) {
            p.setTextColor(color);
        }
    }

    public void setSelectedItemTextColor(int color) {
        setItemTextColor(color);
    }
}
