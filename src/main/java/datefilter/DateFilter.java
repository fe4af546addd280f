/*
 * Pairs a DateRange with a mutable selection flag, which DateFilterAdapter reads each time it
 * binds a chip.
 */
package datefilter;

/**
 * One date range row of the filter sheet and whether it is the selected one.
 */
public final class DateFilter {
    public final DateRange range;
    public boolean isSelected;

    // Bit 2 of defaults leaves isSelected false.
    public DateFilter(DateRange range, boolean selected, int defaults) {
        this.range = range;
        this.isSelected = (defaults & 2) != 0 ? false : selected;
    }
}
