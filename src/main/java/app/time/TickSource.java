/*
 * A source hands out time marks through markNow, and WithMarks narrows them to comparable ones.
 * Monotonic.Reading keeps a raw long value and leaves reading() and plus to
 * MonotonicTimeSource.INSTANCE, wrapping each result in a new Reading.
 */
package app.time;

import org.jetbrains.annotations.NotNull;

// A source of time marks; Monotonic.Reading is the mark of MonotonicTimeSource.
public interface TickSource {
    @NotNull
    TimeMark markNow();

    interface WithMarks extends TickSource {
        @Override
        @NotNull
        ComparableMark markNow();
    }

    final class Monotonic {
        private Monotonic() {
        }

        public static final class Reading implements ComparableMark {
            private final long value;

            private Reading(long value) {
                this.value = value;
            }

            /**
             * Returns the value unchanged; box is what wraps a raw value into a mark.
             */
            public static long of(long value) {
                return value;
            }

            @NotNull
            public static ComparableMark box(long value) {
                return new Reading(value);
            }

            @Override
            public long reading() {
                return MonotonicTimeSource.INSTANCE.elapsedSince(value);
            }

            @NotNull
            @Override
            public TimeMark plus(long duration) {
                // plusValue on the singleton computes the new raw value, and box wraps it, so this
                // mark is never changed.
                return box(MonotonicTimeSource.INSTANCE.plusValue(value, duration));
            }

            @NotNull
            @Override
            public TimeMark minus(long duration) {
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

            @Override
            public int compareTo(ComparableMark other) {
                // Two Readings compare their raw values directly.
                if (other instanceof Reading) {
                    return Long.compare(value, ((Reading) other).value);
                }
                // Other marks compare reading() values with the arguments swapped, so the mark
                // with the larger reading() sorts first.
                return Long.compare(other.reading(), reading());
            }

            @Override
            public boolean equals(Object o) {
                // Equality and hashCode both use only the raw value, so they agree with each
                // other.
                return o instanceof Reading && ((Reading) o).value == value;
            }

            @Override
            public int hashCode() {
                return Long.hashCode(value);
            }
        }
    }
}
