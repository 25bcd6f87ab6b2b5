/*
 * Single-method callback that receives a ViewState together with a non-null list of strings.
 */
package app.callback2;

import androidx.annotation.NonNull;

import java.util.List;

import app.contract.ViewState;

public interface PathListCallback {
    void onResult(@NonNull ViewState viewState, @NonNull List<String> list);
}
