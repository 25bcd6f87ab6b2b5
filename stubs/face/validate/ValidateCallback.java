// Stand-in for the face/OCR SDK's verify-task callback.
package validate;

import android.util.Pair;

import java.util.List;

import upload.VerifyTask;

public interface ValidateCallback {
    /** Some content failed to upload; true if handled. */
    boolean onContentUploadFailed(VerifyTask task, List<Pair<Integer, String>> failedKeys);

    void sendErrorCode(String code, String subcode);
}
