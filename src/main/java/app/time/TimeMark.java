/*
 * A point in time that can be shifted by a duration and asked whether it lies in the past.
 * TimeMarkDefaults supplies static bodies that implementers can delegate to, taking the mark as
 * the first argument.
 */
package app.time;

import kotlin.SinceKotlin;
import kotlin.WasExperimental;

import org.jetbrains.annotations.NotNull;

@WasExperimental(markerClass = ExperimentalTimeApi.class)
@SinceKotlin(version = "1.9")
public interface TimeMark {

    final class TimeMarkDefaults {
        public static boolean hasNotPassedNow(@NotNull TimeMark timeMark) {
            return Durations.isNegative(timeMark.reading());
        }

        public static boolean hasPassedNow(@NotNull TimeMark timeMark) {
            // The two checks are exact complements, so for any reading exactly one of them returns
            // true.
            return !Durations.isNegative(timeMark.reading());
        }

        @NotNull
        public static TimeMark minus(@NotNull TimeMark timeMark, long duration) {
            return timeMark.plus(Durations.negate(duration));
        }

        @NotNull
        public static TimeMark offsetBy(@NotNull TimeMark timeMark, long duration) {
            return new OffsetTimeMark(timeMark, duration, null);
        }
    }

    long reading();

    @NotNull
    TimeMark plus(long duration);

    @NotNull
    TimeMark minus(long duration);

    boolean hasPassedNow();

    boolean hasNotPassedNow();
}
