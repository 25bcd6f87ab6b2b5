package app.time;

import markers.ApiVersion;
import markers.ExperimentalMarker;

import nullness.NotNull;

@ExperimentalMarker(markerClass = ExperimentalTimeApi.class)
@ApiVersion(version = "1.9")
public interface TimeMark {

    final class TimeMarkDefaults {
        public static boolean hasNotPassedNow(@NotNull TimeMark timeMark) {
            return Durations.isNegative(timeMark.reading());
        }

        public static boolean hasPassedNow(@NotNull TimeMark timeMark) {
            return !Durations.isNegative(timeMark.reading());
        }

        @NotNull
        public static TimeMark plus(@NotNull TimeMark timeMark, long duration) {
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
