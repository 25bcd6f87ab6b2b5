/*
 * Delivers an asynchronous outcome as either a success string or a Throwable.
 */
package app.callback;

public interface ResultCallback {
    void onSuccess(String result);
    void onError(Throwable throwable);
}
