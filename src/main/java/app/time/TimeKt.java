/*
 * Holds one static method that does nothing when called.
 */
package app.time;

public final class TimeKt {
    public static void noop() {}
}
