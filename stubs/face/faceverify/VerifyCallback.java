// Stand-in for the face/OCR SDK's verify-request callback: records the outcome in the request's parameters.
package faceverify;

import java.util.Map;

import params.ValidateParams;

public class VerifyCallback {
    public final ValidateParams validateParams;
    public final long startTime;
    public final Map<String, Object> params;

    public VerifyCallback(ValidateParams validateParams, long startTime, Map<String, Object> params) {
        this.validateParams = validateParams;
        this.startTime = startTime;
        this.params = params;
    }

    public void onResult(String code) {
        params.put("resultCode", code);
        params.put("cost", System.currentTimeMillis() - startTime);
    }
}
