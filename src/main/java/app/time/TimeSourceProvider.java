/*
 * Experimental provider of a TimePoint source, with a memberless Companion singleton and a
 * DefaultTimeSource singleton.
 */
package app.time;

import kotlin.SinceKotlin;

import org.jetbrains.annotations.NotNull;

@SinceKotlin(version = "2.1")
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
            // Calls SystemTime.now() on every request; nothing is cached here.
            return SystemTime.now();
        }
    }

    @NotNull
    TimePoint getSource();
}
