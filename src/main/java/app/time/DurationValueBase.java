package app.time;

// Base of DurationValue (this kotlin.time copy keeps durations as long nanoseconds).
public abstract class DurationValueBase {
}
