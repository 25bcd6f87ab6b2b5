package process;

import annotations.ToygerFlags;

public final class ProcessExit  {

    @ToygerFlags
    public static final Void exit(final int status)
    {
        java.lang.System.exit(status);
        throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
    }
}
