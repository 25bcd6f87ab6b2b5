// Stand-in for the face/OCR SDK's colour-flash ("chameleon") capture: images and their object names.
package faceverify;

import android.util.Pair;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ChameleonContent {
    public final List<byte[]> imageList = new ArrayList<>();
    public final List<String> nameList = new ArrayList<>();
    public String configData;
    public String configKey;

    public String getConfigKey() {
        return configKey;
    }

    /** Drops the images whose upload failed (by object name). */
    public void onUploadFailed(Map<String, Object> taskParams, List<Pair<Integer, String>> failedKeys) {
        for (Pair<Integer, String> failed : failedKeys) {
            int i = nameList.indexOf(failed.second);
            if (i >= 0) {
                nameList.remove(i);
                imageList.remove(i);
            }
        }
    }
}
