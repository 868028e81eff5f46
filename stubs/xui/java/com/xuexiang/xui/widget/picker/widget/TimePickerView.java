package com.xuexiang.xui.widget.picker.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xuexiang.xui.R;
import com.xuexiang.xui.widget.picker.wheelview.WheelView;
import com.xuexiang.xui.widget.picker.widget.adapter.ArrayWheelAdapter;
import com.xuexiang.xui.widget.picker.widget.configure.PickerOptions;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for XUI's TimePickerView (not served by Maven Central): only what this app calls.
 * Wheels for year, month, day, hour, minute and second (those the type asks for), kept within
 * the range date; returnData hands the chosen date to the OnTimeSelectListener.
 */
public class TimePickerView extends BasePickerView implements View.OnClickListener {

    private static final int[] WHEEL_IDS = {R.id.year, R.id.month, R.id.day, R.id.hour, R.id.min, R.id.second};
    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};

    private final WheelView[] mWheels = new WheelView[6];
    /** The first value of each wheel: its item i stands for mMin[i] + i. */
    private final int[] mMin = new int[6];
    private final Calendar mStartDate;
    private final Calendar mEndDate;
    private TextView mBtnSubmit;

    public TimePickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view;
        if (pickerOptions.layoutRes == 0) {
            view = inflater.inflate(R.layout.xui_layout_picker_view_time, contentContainer);
            mBtnSubmit = view.findViewById(R.id.btnSubmit);
            TextView btnCancel = view.findViewById(R.id.btnCancel);
            TextView title = view.findViewById(R.id.tvTitle);
            mBtnSubmit.setTextColor(pickerOptions.textColorConfirm);
            btnCancel.setTextColor(pickerOptions.textColorCancel);
            title.setText(pickerOptions.textContentTitle);
            mBtnSubmit.setOnClickListener(this);
            btnCancel.setOnClickListener(this);
        } else {
            view = inflater.inflate(pickerOptions.layoutRes, contentContainer);
            if (pickerOptions.customListener != null) {
                pickerOptions.customListener.customLayout(view);
            }
        }
        LinearLayout timePicker = view.findViewById(R.id.timepicker);
        if (timePicker == null) {
            throw new IllegalStateException("The time picker layout needs a LinearLayout with the id timepicker");
        }
        // Unlike XUI, whose picker looks up six wheels already declared by id in the time picker
        // layout, this stub adds the six wheels itself when the timepicker container has no
        // children. The container must then be empty or hold all six ids.
        boolean create = timePicker.getChildCount() == 0;
        for (int i = 0; i < 6; i++) {
            WheelView wheel;
            if (create) {
                // An empty container gets one wheel per field, sharing the width equally.
                wheel = new WheelView(context);
                wheel.setId(WHEEL_IDS[i]);
                timePicker.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            } else {
                wheel = timePicker.findViewById(WHEEL_IDS[i]);
            }
            setWheelStyle(wheel);
            boolean shown = i >= pickerOptions.type.length || pickerOptions.type[i];
            wheel.setVisibility(shown ? View.VISIBLE : View.GONE);
            mWheels[i] = wheel;
        }

        mStartDate = pickerOptions.startDate != null ? pickerOptions.startDate : new GregorianCalendar(1900, 0, 1);
        mEndDate = pickerOptions.endDate != null ? pickerOptions.endDate : new GregorianCalendar(2100, 11, 31);
        Calendar date = pickerOptions.date != null ? (Calendar) pickerOptions.date.clone() : Calendar.getInstance();
        if (date.before(mStartDate)) {
            date = (Calendar) mStartDate.clone();
        } else if (date.after(mEndDate)) {
            date = (Calendar) mEndDate.clone();
        }

        int startYear = mStartDate.get(Calendar.YEAR);
        setRange(0, startYear, mEndDate.get(Calendar.YEAR), date.get(Calendar.YEAR));
        setRange(3, 0, 23, date.get(Calendar.HOUR_OF_DAY));
        setRange(4, 0, 59, date.get(Calendar.MINUTE));
        setRange(5, 0, 59, date.get(Calendar.SECOND));
        updateMonths(date.get(Calendar.MONTH) + 1);
        updateDays(date.get(Calendar.DAY_OF_MONTH));

        mWheels[0].setOnItemSelectedListener(index -> {
            updateMonths(getValue(1));
            updateDays(getValue(2));
            onTimeChanged();
        });
        mWheels[1].setOnItemSelectedListener(index -> {
            updateDays(getValue(2));
            onTimeChanged();
        });
        for (int i = 2; i < 6; i++) {
            mWheels[i].setOnItemSelectedListener(index -> onTimeChanged());
        }
    }

    /** Months of the chosen year that lie within the range. */
    private void updateMonths(int month) {
        int year = getValue(0);
        int min = year == mStartDate.get(Calendar.YEAR) ? mStartDate.get(Calendar.MONTH) + 1 : 1;
        int max = year == mEndDate.get(Calendar.YEAR) ? mEndDate.get(Calendar.MONTH) + 1 : 12;
        setRange(1, min, max, month);
    }

    /** Days of the chosen month that lie within the range. */
    private void updateDays(int day) {
        int year = getValue(0);
        int month = getValue(1);
        int min = year == mStartDate.get(Calendar.YEAR) && month == mStartDate.get(Calendar.MONTH) + 1
                ? mStartDate.get(Calendar.DAY_OF_MONTH) : 1;
        int max = year == mEndDate.get(Calendar.YEAR) && month == mEndDate.get(Calendar.MONTH) + 1
                ? mEndDate.get(Calendar.DAY_OF_MONTH)
                : new GregorianCalendar(year, month - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
        setRange(2, min, max, day);
    }

    /** Gives wheel i the values min..max and selects value, brought within them. */
    private void setRange(int i, int min, int max, int value) {
        List<String> items = new ArrayList<>();
        for (int v = min; v <= max; v++) {
            items.add(i >= 3 ? String.format(Locale.getDefault(), "%02d%s", v, LABELS[i]) : v + LABELS[i]);
        }
        mMin[i] = min;
        mWheels[i].setAdapter(new ArrayWheelAdapter<>(items));
        mWheels[i].setCurrentItem(Math.max(min, Math.min(value, max)) - min);
    }

    private int getValue(int i) {
        return mMin[i] + mWheels[i].getCurrentItem();
    }

    private Date getDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(getValue(0), getValue(1) - 1, getValue(2), getValue(3), getValue(4), getValue(5));
        return calendar.getTime();
    }

    private void onTimeChanged() {
        if (mPickerOptions.timeSelectChangeListener != null) {
            mPickerOptions.timeSelectChangeListener.onTimeSelectChanged(getDate());
        }
    }

    @Override
    public void onClick(View v) {
        if (v == mBtnSubmit) {
            clickView = v;
            returnData();
        }
        dismiss();
    }

    public void returnData() {
        if (mPickerOptions.timeSelectListener != null) {
            mPickerOptions.timeSelectListener.onTimeSelected(getDate(), clickView);
        }
    }
}
