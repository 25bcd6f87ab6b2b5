// Stand-in for the face/OCR SDK's init-request callback (protocol, ext params and wish config as JSON text).
package baseverify;

public interface VerifyCallback {
    void onError(String code, String msg);

    void onServerError(String code, String msg);

    void onSuccess(String protocol, String extParams, String wishConfig);
}
