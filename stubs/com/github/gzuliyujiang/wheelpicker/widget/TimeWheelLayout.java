// Stand-in for gzuliyujiang WheelPicker's TimeWheelLayout (com.github.gzuliyujiang:WheelPicker, not
// served): hour, minute and AM/PM wheels side by side, built on the WheelView stand-in. The app's
// app.time.TimeValue is its time entity. Only the members the app calls.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.github.gzuliyujiang.wheelview.widget.WheelView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.time.TimeValue;

public class TimeWheelLayout extends LinearLayout {
    /** Time modes as in the library: 0/1 are 24-hour, 2/3 are 12-hour with an AM/PM wheel. */
    public static final int HOUR_24_NO_SECOND = 0;
    public static final int HOUR_12_NO_SECOND = 2;

    private final WheelView hourWheelView;
    private final WheelView minuteWheelView;
    private final WheelView meridiemWheelView;
    private TimeValue minValue;
    private TimeValue maxValue;
    private int timeMode = HOUR_24_NO_SECOND;
    private int hourStep = 1;
    private int minuteStep = 1;
    private int secondStep = 1;

    public TimeWheelLayout(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        hourWheelView = new WheelView(context);
        minuteWheelView = new WheelView(context);
        meridiemWheelView = new WheelView(context);
        LayoutParams params = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
        addView(hourWheelView, params);
        addView(minuteWheelView, new LayoutParams(params));
        addView(meridiemWheelView, new LayoutParams(params));
        meridiemWheelView.setData(Arrays.asList("AM", "PM"), 0);
        fillWheels(TimeValue.fromHms(0, 0, 0));
    }

    public WheelView getHourWheelView() {
        return hourWheelView;
    }

    public WheelView getMinuteWheelView() {
        return minuteWheelView;
    }

    public WheelView getMeridiemWheelView() {
        return meridiemWheelView;
    }

    public void setTimeMode(int mode) {
        TimeValue selected = getSelectedValue();
        timeMode = mode;
        meridiemWheelView.setVisibility(isHour12Mode() ? VISIBLE : GONE);
        fillWheels(selected);
    }

    public boolean isHour12Mode() {
        return timeMode == 2 || timeMode == 3;
    }

    /** Sets the allowed range and selects defaultValue (or the range start when it is null). */
    public void setRange(TimeValue startValue, TimeValue endValue, TimeValue defaultValue) {
        minValue = startValue;
        maxValue = endValue;
        fillWheels(defaultValue != null ? defaultValue : startValue);
    }

    public void setDefaultValue(TimeValue value) {
        if (value != null) {
            fillWheels(value);
        }
    }

    public TimeValue getMinValue() {
        return minValue;
    }

    public TimeValue getMaxValue() {
        return maxValue;
    }

    /** The picked time in 24-hour form (AM/PM folded in), kept inside the range. */
    public TimeValue getSelectedValue() {
        int hour = valueAt(hourWheelView, 0);
        if (isHour12Mode()) {
            hour = hour % 12 + (meridiemWheelView.getCurrentPosition() == 1 ? 12 : 0);
        }
        // Seconds are always 0 here; the real layout reads them from its own seconds wheel in
        // modes 1 and 3.
        return clamp(TimeValue.fromHms(hour, valueAt(minuteWheelView, 0), 0));
    }

    public int getHourStep() {
        return hourStep;
    }

    public void setHourStep(int step) {
        TimeValue selected = getSelectedValue();
        hourStep = Math.max(1, step);
        fillWheels(selected);
    }

    public int getMinuteStep() {
        return minuteStep;
    }

    public void setMinuteStep(int step) {
        TimeValue selected = getSelectedValue();
        minuteStep = Math.max(1, step);
        fillWheels(selected);
    }

    public int getSecondStep() {
        return secondStep;
    }

    /**
     * Only stored here, since this stub has no seconds wheel; the real layout shows one in modes 1
     * and 3.
     */
    public void setSecondStep(int step) {
        secondStep = Math.max(1, step);
    }

    private static int valueAt(WheelView wheel, int fallback) {
        Object item = wheel.getCurrentItem();
        return item instanceof Integer ? (Integer) item : fallback;
    }

    private TimeValue clamp(TimeValue value) {
        int seconds = toSeconds(value);
        if (minValue != null && seconds < toSeconds(minValue)) {
            return TimeValue.fromHms(minValue.hour, minValue.minute, 0);
        }
        if (maxValue != null && seconds > toSeconds(maxValue)) {
            return TimeValue.fromHms(maxValue.hour, maxValue.minute, 0);
        }
        return value;
    }

    private static int toSeconds(TimeValue value) {
        return value.hour * 3600 + value.minute * 60 + value.second;
    }

    private void fillWheels(TimeValue value) {
        value = clamp(value);
        List<Integer> hours = new ArrayList<>();
        int hourPosition = 0;
        if (isHour12Mode()) {
            int hour12 = value.hour % 12 == 0 ? 12 : value.hour % 12;
            for (int h = 1; h <= 12; h += hourStep) {
                if (h <= hour12) {
                    hourPosition = hours.size();
                }
                hours.add(h);
            }
            meridiemWheelView.setData(Arrays.asList("AM", "PM"), value.hour >= 12 ? 1 : 0);
        } else {
            for (int h = 0; h < 24; h += hourStep) {
                if (h <= value.hour) {
                    hourPosition = hours.size();
                }
                hours.add(h);
            }
        }
        List<Integer> minutes = new ArrayList<>();
        int minutePosition = 0;
        for (int m = 0; m < 60; m += minuteStep) {
            if (m <= value.minute) {
                minutePosition = minutes.size();
            }
            minutes.add(m);
        }
        hourWheelView.setData(hours, hourPosition);
        minuteWheelView.setData(minutes, minutePosition);
    }
}
