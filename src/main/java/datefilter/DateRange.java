/*
 * Each constant pairs a label resource with a Calendar field and an amount. startTime subtracts
 * that amount from the current local time.
 */
package datefilter;

import com.belberex.notificationcenter.R;

import java.util.Calendar;

/**
 * The date ranges the filter sheet offers. Each reaches back from the moment a query is built.
 */
public enum DateRange {
    LAST_THREE_DAYS(R.string.date_range_last_three_days, Calendar.DAY_OF_YEAR, 3),
    LAST_ONE_WEEK(R.string.date_range_last_one_week, Calendar.DAY_OF_YEAR, 7),
    LAST_TWO_WEEKS(R.string.date_range_last_two_weeks, Calendar.DAY_OF_YEAR, 14),
    LAST_ONE_MONTH(R.string.date_range_last_one_month, Calendar.MONTH, 1),
    LAST_THREE_MONTH(R.string.date_range_last_three_months, Calendar.MONTH, 3);

    public final int label;
    public final int calendarField;
    public final int amount;

    DateRange(int label, int calendarField, int amount) {
        this.label = label;
        this.calendarField = calendarField;
        this.amount = amount;
    }

    /**
     * The earliest post time inside the range, counted back from now.
     */
    public long startTime() {
        Calendar calendar = Calendar.getInstance();
        // LAST_ONE_WEEK moves back exactly 7 days. LAST_ONE_MONTH moves the month back by one, and
        // Calendar clamps the day: from the 31st, into a 30-day month, the result lands on the
        // 30th at the same clock time.
        calendar.add(calendarField, -amount);
        return calendar.getTimeInMillis();
    }
}
