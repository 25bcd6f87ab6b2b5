// Stand-in for the face/OCR SDK's background thread.
package executor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackgroundExecutor {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private BackgroundExecutor() {
    }

    public static void submit(Runnable task) {
        EXECUTOR.submit(task);
    }

    public static void post(Runnable task) {
        EXECUTOR.execute(task);
    }
}
