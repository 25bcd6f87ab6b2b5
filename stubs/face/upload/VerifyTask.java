// Stand-in for the face/OCR SDK's verify task: builds the request data; there is no verify server, so it ends with Z1011.
package upload;

import java.util.Map;

import faceverify.VerifyCallback;
import validate.ValidateCallback;

public class VerifyTask {
    private VerifyContentUploader uploader;
    private Map<String, Object> params;
    private Runnable dataBuilder;

    public static void runAsync(final VerifyTask task) {
        executor.BackgroundExecutor.submit(new Runnable() {
            @Override
            public void run() {
                task.execute();
            }
        });
    }

    public void setUploader(VerifyContentUploader uploader) {
        this.uploader = uploader;
    }

    public void setParams(Map<String, Object> params) {
        this.params = params;
    }

    public Map<String, Object> getParams() {
        return params;
    }

    public void setDataBuilder(Runnable dataBuilder) {
        this.dataBuilder = dataBuilder;
    }

    public void execute() {
        if (dataBuilder != null) {
            dataBuilder.run();
        }
        Object callback = params == null ? null : params.get("callback");
        if (callback instanceof VerifyCallback) {
            ((VerifyCallback) callback).onResult("Z1011");
        }
        Object zimCallback = params == null ? null : params.get("zimValidateCallback");
        if (zimCallback instanceof ValidateCallback) {
            ((ValidateCallback) zimCallback).sendErrorCode("Z1011", null);
        }
    }
}
