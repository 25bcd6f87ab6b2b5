// Stand-in for the face/OCR SDK's base verify-task callback: an upload failure ends the verify with Z1011.
package callback;

import android.util.Pair;

import java.util.List;

import upload.VerifyTask;
import validate.ValidateCallback;

public abstract class ValidateCallbackBase implements ValidateCallback {
    @Override
    public boolean onContentUploadFailed(VerifyTask task, List<Pair<Integer, String>> failedKeys) {
        sendErrorCode("Z1011", null);
        return true;
    }
}
