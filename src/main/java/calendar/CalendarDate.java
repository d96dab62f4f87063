/*
 * A calendar date of year, month and day with display extras: scheme colour, text and list, lunar
 * text, and current-day and current-month flags. Equality uses only year, month and day, and
 * ordering compares the yyyyMMdd string from toString.
 */
package calendar;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 日历日期
 */
public final class CalendarDate implements Serializable, Comparable<CalendarDate> {

    public int year;
    public int month;
    public int day;

    public int schemeColor;
    public String schemeText;
    public List<Object> schemes;
    public String lunar;
    public boolean isCurrentDay;
    public boolean isCurrentMonth;

    @Override
    public final int compareTo(CalendarDate o) {
        // A null argument sorts before this date.
        if (o == null) {
            return 1;
        }
        // String order equals date order only while years have the same digit count, as in
        // "20240305" before "20241101".
        return toString().compareTo(o.toString());
    }

    /**
     * date 所包含日历信息
     * @return ture or false
     */
    public final boolean hasScheme() {
        return schemes != null && schemes.size() != 0 || !TextUtils.isEmpty(schemeText);
    }

    /**
     * 是否合法
     * @return ture or false
     */
    public final boolean isValid() {
        boolean z2 = false;
        // Only ranges are checked, not the month's length, so year 2023, month 2, day 31 passes.
        boolean z = year > 0 & month > 0 & day > 0 & day <= 31 & month <= 12 & year >= 1900 & year <= 2099;
        if (z) {
            z2 = true;
        }
        return z2;
    }

    /**
     * 是否相同
     * @return ture or false
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj == null || !(obj instanceof CalendarDate)) {
            // Any other type, or null, falls back to Object identity, which is false here.
            return super.equals(obj);
        }
        CalendarDate calendarDate = (CalendarDate) obj;
        return calendarDate.year == year && calendarDate.month == month && calendarDate.day == day;
    }

    /**
     * date 转yyyyMMdd
     * @return 字符
     */
    @Override
    public final String toString() {
        // Month and day get a leading zero below 10 but the year does not: 2024, 3 and 5 give
        // "20240305".
        return year + "" + (month < 10 ? "0" + month : month) + "" + (day < 10 ? "0" + day : day);
    }
}
