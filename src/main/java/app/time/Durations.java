package app.time;

// Duration helpers of this kotlin.time copy: a duration is a long count of nanoseconds.
public final class Durations {
    private Durations() {
    }

    public static boolean isNegative(long duration) {
        return duration < 0;
    }

    public static long negate(long duration) {
        // MIN_VALUE has no positive counterpart, so it saturates to MAX_VALUE instead of staying
        // negative.
        return duration == Long.MIN_VALUE ? Long.MAX_VALUE : -duration;
    }
}
