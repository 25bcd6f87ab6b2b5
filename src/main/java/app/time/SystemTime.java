package app.time;

// The system wall clock.
public final class SystemTime {
    private SystemTime() {
    }

    public static TimePoint now() {
        // Wall-clock time moves whenever the device clock is set, even backwards.
        return new TimePoint(System.currentTimeMillis());
    }
}
