package app.time;

// A point on the wall clock, in milliseconds since the epoch.
public final class TimePoint implements Comparable<TimePoint> {
    private final long epochMillis;

    public TimePoint(long epochMillis) {
        this.epochMillis = epochMillis;
    }

    public long getEpochMillis() {
        return epochMillis;
    }

    @Override
    public int compareTo(TimePoint other) {
        // Orders by epoch milliseconds. equals is not overridden, so two points at the same time
        // are equal only under compareTo.
        return Long.compare(epochMillis, other.epochMillis);
    }

    @Override
    public String toString() {
        // ISO-8601 in UTC; for example, 0 gives 1970-01-01T00:00:00Z.
        return java.time.Instant.ofEpochMilli(epochMillis).toString();
    }
}
