// Stand-in for the face/OCR SDK's content uploader: collects the objects to upload, keyed by number and name.
package upload;

import android.util.Pair;

import com.veldavan.face.config.OSSConfig;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import params.ValidateParams;

public class VerifyContentUploader {
    /** One object to upload. */
    public static class Content {
        public final String bucket;
        public final String objectKey;
        public final byte[] data;
        public final boolean isVideo;

        Content(String bucket, String objectKey, byte[] data, boolean isVideo) {
            this.bucket = bucket;
            this.objectKey = objectKey;
            this.data = data;
            this.isVideo = isVideo;
        }
    }

    public final String type;
    public final String bizId;
    public final Map<Integer, Content> contents = new LinkedHashMap<>();
    private final List<Pair<String, Integer>> keyPairs = new ArrayList<>();
    private ValidateParams validateParams;

    public VerifyContentUploader(String type, String bizId) {
        this.type = type;
        this.bizId = bizId;
    }

    public void addContent(int key, String bucket, String objectKey, byte[] data, OSSConfig ossConfig, boolean isVideo) {
        contents.put(key, new Content(bucket, objectKey, data, isVideo));
    }

    public void bindKey(String name, int key) {
        keyPairs.add(new Pair<>(name, key));
    }

    public String getObjectKey(int key) {
        Content c = contents.get(key);
        return c == null ? null : c.objectKey;
    }

    public List<Pair<String, Integer>> getKeyPairs() {
        return keyPairs;
    }

    public void setValidateParams(ValidateParams validateParams) {
        this.validateParams = validateParams;
    }
}
