/*
 * Single-method callback that receives a ChatItemHolder together with a non-null list of strings.
 */
package app.callback2;

import androidx.annotation.NonNull;

import java.util.List;

import app.contract.ChatItemHolder;

public interface TaskListCallback {
    void onResult(@NonNull ChatItemHolder chatItemHolder, @NonNull List<String> list);
}
