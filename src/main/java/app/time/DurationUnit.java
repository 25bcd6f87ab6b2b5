package app.time;

import markers.ApiVersion;
import markers.ExperimentalMarker;

import nullness.NotNull;

import enums.EnumEntryList;
import enums.EnumEntryLists;

import java.util.concurrent.TimeUnit;

@ExperimentalMarker(markerClass = ExperimentalTimeApi.class)
@ApiVersion(version = "1.6")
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
    private static final /* synthetic */ EnumEntryList $ENTRIES = EnumEntryLists.of(values());

    private DurationUnit(TimeUnit timeUnit) {
        this.timeUnit = timeUnit;
    }

    @NotNull
    public static EnumEntryList<DurationUnit> getEntries() {
        return DurationUnit.$ENTRIES;
    }

    @NotNull
    public final TimeUnit getTimeUnit$kotlin_stdlib() {
        return this.timeUnit;
    }
}
