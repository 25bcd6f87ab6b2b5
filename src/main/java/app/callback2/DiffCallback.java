/*
 * Single-method callback handed a boolean flag plus two non-null string lists, named added and
 * removed.
 */
package app.callback2;

import androidx.annotation.NonNull;

import java.util.List;

public interface DiffCallback {
    void onDiff(boolean hasNew, @NonNull List<String> added, @NonNull List<String> removed);
}
