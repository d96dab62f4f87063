/*
 * Drives a haibin CalendarView from outside by writing its internal fields and paging it.
 * selectDate acts only when the date's year or month differs from calendarView.a.h0, or when b is
 * on page a.l0. scrollToDate always acts and jumps b to a page computed from the date. Both store
 * the date in a.r0, may set a.q0, and finish with b.b().
 */
package calendar;

import com.haibin.calendarview.BaseWeekView;
import com.haibin.calendarview.CalendarView;
import com.haibin.calendarview.WeekViewPager;

public final class CalendarSelector {
    public final CalendarView calendarView;

    /**
     * 构造方法
     */
    public CalendarSelector(CalendarView calendarView) {
        this.calendarView = calendarView;
    }

    /**
     * 选择日历并直接滚动到日历,
     */
    public final void selectDate(CalendarDate calendarDate, boolean isSmoothScroll) {
        CalendarView calendarView = this.calendarView;
        CalendarDate calendarDate2 = calendarView.a.h0;
        if (calendarDate.year != calendarDate2.year || calendarDate.month != calendarDate2.month || calendarView.b.getCurrentItem() == calendarView.a.l0) {
            com.haibin.calendarview.f_2 calendarViewDelegate = calendarView.a;
            calendarViewDelegate.r0 = calendarDate;
            // a.q0 is set only when a.d is 0 or a smooth scroll is asked for.
            if (calendarViewDelegate.d == 0 || isSmoothScroll) {
                calendarViewDelegate.q0 = calendarDate;
            }
            calendarView.c.a(calendarDate);
            calendarView.b.b();
        }
    }

    /**
     * 显示本年本月
     */
    public final void scrollToDate(CalendarDate calendarDate, boolean isSmoothScroll) {
        CalendarView calendarView = this.calendarView;
        com.haibin.calendarview.f_2 calendarViewDelegate = calendarView.a;
        calendarViewDelegate.r0 = calendarDate;
        // Unlike selectDate, this also sets it when the date already equals a.q0.
        if (calendarViewDelegate.d == 0 || isSmoothScroll || calendarDate.equals(calendarViewDelegate.q0)) {
            com.haibin.calendarview.f_2 calendarViewDelegate2 = calendarView.a;
            calendarViewDelegate2.q0 = calendarDate;
        }
        // year holds a page index counted in months: with a.W 2000, a.Y 1 and a date in March
        // 2024, it is 24 * 12 + 3 - 1 = 290.
        int year = (( this.calendarView.a.r0.year - this.calendarView.a.W) * 12) + this.calendarView.a.r0.month - this.calendarView.a.Y;
        WeekViewPager weekViewPager = this.calendarView.c;
        // When c.c.d is not 0, each week view whose o lacks a.q0 gets v reset to -1 and is
        // redrawn.
        if (weekViewPager.c.d != 0) {
            for (int i1 = 0; i1 < weekViewPager.getChildCount(); i1++) {
                BaseWeekView baseWeekView = (BaseWeekView) weekViewPager.getChildAt(i1);
                if (!baseWeekView.o.contains(baseWeekView.a.q0)) {
                    baseWeekView.v = -1;
                    baseWeekView.invalidate();
                }
            }
        }
        // Always jumps without animation, whatever isSmoothScroll says.
        this.calendarView.b.setCurrentItem(year, false);
        this.calendarView.b.b();
    }
}
