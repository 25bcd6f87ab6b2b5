/*
 * Time source built on System.nanoTime, measured from a start point captured when the class
 * initialises. read and markNow take current readings, and the other methods pass readings and
 * nanosecond durations to ReadingMath with NANOSECONDS as the unit.
 */
package app.time;

import kotlin.SinceKotlin;

import org.jetbrains.annotations.NotNull;

@SinceKotlin(version = "1.3")
public final class MonotonicTimeSource implements TickSource.WithMarks {
    @NotNull
    public static final MonotonicTimeSource INSTANCE = new MonotonicTimeSource();
    public static final long startedAt;

    static {
        // INSTANCE is created before this line runs, which does no harm because the implicit
        // constructor reads no fields.
        startedAt = System.nanoTime();
    }

    private final long elapsedNanos() {
        // Subtracting nanoTime values stays correct even if the raw counter wraps, since only
        // differences between readings are meaningful.
        return System.nanoTime() - MonotonicTimeSource.startedAt;
    }

    public final long plusValue(long reading, long duration) {
        return TickSource.Monotonic.Reading.of(ReadingMath.add(reading, DurationUnit.NANOSECONDS, duration));
    }

    public final long diffNanos(long first, long second) {
        return ReadingMath.between(first, second, DurationUnit.NANOSECONDS);
    }

    public final long elapsedSince(long anchorNanos) {
        return ReadingMath.subtract(this.elapsedNanos(), anchorNanos, DurationUnit.NANOSECONDS);
    }

    @Override
    public ComparableMark markNow() {
        return TickSource.Monotonic.Reading.box(this.read());
    }

    @Override
    @NotNull
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("TimeSource").append("(");
        sb.append("System.nanoTime()").append(")");
        return sb.toString();
    }

    public long read()  {
        return TickSource.Monotonic.Reading.of(this.elapsedNanos());
    }
}
