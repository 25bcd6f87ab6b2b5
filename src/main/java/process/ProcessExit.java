/*
 * Halts the JVM with the given status; the throw runs only if System.exit returns.
 */
package process;

import kotlin.internal.InlineOnly;

public final class ProcessExit  {

    @InlineOnly
    public static final Void exit(final int status)
    {
        java.lang.System.exit(status);
        throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
    }
}
