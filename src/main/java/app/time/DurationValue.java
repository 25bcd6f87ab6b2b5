/*
 * Final class that adds nothing to DurationValueBase except closing it to further subclassing.
 */
package app.time;

public final class DurationValue extends DurationValueBase {}
