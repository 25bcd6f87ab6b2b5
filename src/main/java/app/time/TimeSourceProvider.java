package app.time;

import markers.ApiVersion;

import nullness.NotNull;

@ApiVersion(version = "2.1")
@ExperimentalTimeApi
public interface TimeSourceProvider {
    @NotNull
    Companion COMPANION = Companion.INSTANCE;

    final class Companion {
        public static final Companion INSTANCE = new Companion();
    }

    final class DefaultTimeSource implements TimeSourceProvider {
        @NotNull
        public static final DefaultTimeSource INSTANCE = new DefaultTimeSource();

        @Override
        @NotNull
        public TimePoint getSource() {
            return SystemTime.now();
        }
    }

    @NotNull
    TimePoint getSource();
}
