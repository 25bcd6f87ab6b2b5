/*
 * A time mark offset from another mark by a nanosecond adjustment: reading() subtracts the
 * adjustment from the base mark's reading, and plus and minus return new marks on the same base,
 * so offsets add up rather than nest.
 */
package app.time;

import org.jetbrains.annotations.NotNull;

// A time mark shifted from another mark by a duration (nanoseconds).
public final class OffsetTimeMark implements TimeMark {
    private final TimeMark mark;
    private final long adjustment;

    public OffsetTimeMark(TimeMark mark, long adjustment, Object unused) {
        this.mark = mark;
        this.adjustment = adjustment;
    }

    @Override
    public long reading() {
        return mark.reading() - adjustment;
    }

    @NotNull
    @Override
    public TimeMark plus(long duration) {
        // Adds to the existing adjustment rather than wrapping this mark, e.g. plus(100) on a mark
        // with adjustment 200 gives one mark with adjustment 300.
        return new OffsetTimeMark(mark, adjustment + duration, null);
    }

    @NotNull
    @Override
    public TimeMark minus(long duration) {
        // Durations.negate turns Long.MIN_VALUE into Long.MAX_VALUE, so minus(Long.MIN_VALUE)
        // becomes plus(Long.MAX_VALUE).
        return plus(Durations.negate(duration));
    }

    @Override
    public boolean hasPassedNow() {
        return TimeMark.TimeMarkDefaults.hasPassedNow(this);
    }

    @Override
    public boolean hasNotPassedNow() {
        return TimeMark.TimeMarkDefaults.hasNotPassedNow(this);
    }
}
