/*
 * Seven time units from nanoseconds to days, declared in ascending size so that ordinal order
 * matches magnitude, each paired with the matching java.util.concurrent.TimeUnit.
 */
package app.time;

import kotlin.SinceKotlin;
import kotlin.WasExperimental;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import java.util.concurrent.TimeUnit;

@WasExperimental(markerClass = ExperimentalTimeApi.class)
@SinceKotlin(version = "1.6")
public enum DurationUnit {
    NANOSECONDS(TimeUnit.NANOSECONDS),
    MICROSECONDS(TimeUnit.MICROSECONDS),
    MILLISECONDS(TimeUnit.MILLISECONDS),
    SECONDS(TimeUnit.SECONDS),
    MINUTES(TimeUnit.MINUTES),
    HOURS(TimeUnit.HOURS),
    DAYS(TimeUnit.DAYS);

    @NotNull
    private final TimeUnit timeUnit;
    /**
     * Built once from values() at class initialisation, so getEntries returns this shared list
     * instead of a fresh array on each call.
     */
    private static final /* synthetic */ EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    private DurationUnit(TimeUnit timeUnit) {
        this.timeUnit = timeUnit;
    }

    @NotNull
    public static EnumEntries<DurationUnit> getEntries() {
        return DurationUnit.$ENTRIES;
    }

    @NotNull
    public final TimeUnit getTimeUnit$kotlin_stdlib() {
        return this.timeUnit;
    }
}
