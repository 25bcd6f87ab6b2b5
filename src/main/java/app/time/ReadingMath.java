package app.time;

// Saturating arithmetic on clock readings (in the given unit) and durations (nanoseconds).
public final class ReadingMath {
    private ReadingMath() {
    }

    private static long saturatedAdd(long a, long b) {
        long r = a + b;
        // An overflow makes the result's sign differ from both operands' signs. It then clamps
        // toward a's sign, which equals b's; for example MAX_VALUE + 1 gives MAX_VALUE.
        if (((a ^ r) & (b ^ r)) < 0) {
            return a < 0 ? Long.MIN_VALUE : Long.MAX_VALUE;
        }
        return r;
    }

    /** reading + duration, the duration converted to the reading's unit. */
    public static long add(long reading, DurationUnit unit, long duration) {
        // Converting to a coarser unit truncates toward zero, for example 1_999_999 ns in
        // MILLISECONDS is 1.
        return saturatedAdd(reading, unit.getTimeUnit$kotlin_stdlib().convert(duration, java.util.concurrent.TimeUnit.NANOSECONDS));
    }

    /** The duration from the first reading to the second. */
    public static long between(long first, long second, DurationUnit unit) {
        // Computes second - first by adding the negation, so the difference saturates. It returns
        // nanoseconds: 5 - 2 in MILLISECONDS gives 3_000_000.
        return java.util.concurrent.TimeUnit.NANOSECONDS.convert(saturatedAdd(second, Durations.negate(first)), unit.getTimeUnit$kotlin_stdlib());
    }

    /** The duration from the anchor reading to the later reading. */
    public static long subtract(long reading, long anchor, DurationUnit unit) {
        // The arguments are swapped: the anchor is the starting point.
        return between(anchor, reading, unit);
    }
}
