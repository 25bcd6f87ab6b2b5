// Stand-in for the face/OCR SDK's face-scan state (the native liveness algorithm is absent: initVerify answers false).
package facesdk;

import android.app.Activity;
import android.os.Handler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import camera.CameraController;
import faceverify.ChameleonContent;
import faceverify.EvidenceItem;
import faceverify.FaceVerifyResult;

public final class VerifyStateManager {
    private static final VerifyStateManager INSTANCE = new VerifyStateManager();

    private WorkState workState = WorkState.INIT;
    private FaceVerifyResult faceResult = new FaceVerifyResult();
    private ChameleonContent chameleonContent;
    private final List<EvidenceItem> evidenceList = new ArrayList<>();
    private final List<EvidenceItem> videoList = new ArrayList<>();
    private final List<EvidenceItem> photinusMetadata = new ArrayList<>();
    private String verifyMeta;
    private String token;
    private String faceRegionJson;
    private Map<String, Object> algoParams = new HashMap<>();
    private int showAction;
    private int retryCount;
    private Handler handler;

    public static VerifyStateManager getInstance() {
        return INSTANCE;
    }

    /** Starts the liveness algorithm on the camera; without the native library nothing starts. */
    public boolean initVerify(Activity activity, Handler handler, CameraController camera) {
        this.handler = handler;
        workState = WorkState.INIT;
        return false;
    }

    public WorkState getWorkState() {
        return workState;
    }

    /** Switches to the state; returns the state before. */
    public WorkState switchState(WorkState state) {
        WorkState prev = workState;
        workState = state;
        return prev;
    }

    public void clearState() {
        workState = WorkState.INIT;
        faceResult = new FaceVerifyResult();
        evidenceList.clear();
        videoList.clear();
        photinusMetadata.clear();
    }

    public boolean isPhotinusActive() {
        return workState == WorkState.PHOTINUS;
    }

    public void setShowAction(int action) {
        this.showAction = action;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public FaceVerifyResult getFaceResult() {
        return faceResult;
    }

    public ChameleonContent getChameleonContent() {
        return chameleonContent;
    }

    public List<EvidenceItem> getEvidenceList() {
        return evidenceList;
    }

    public List<EvidenceItem> getVideoList() {
        return videoList;
    }

    public List<EvidenceItem> getPhotinusMetadata() {
        return photinusMetadata;
    }

    public String getVerifyMeta() {
        return verifyMeta;
    }

    public boolean hasVideo() {
        return faceResult.videoPath != null;
    }

    public String getToken() {
        return token;
    }

    public void setAlgoParams(Map<String, Object> algoParams) {
        this.algoParams = algoParams;
    }

    public void setFaceRegionJson(String json) {
        this.faceRegionJson = json;
    }

    public void finishWith(String code, String subcode) {
        workState = WorkState.RET;
    }

    public void onExitRequested() {
        switchState(WorkState.PAUSE);
    }

    public void onTimeout() {
        workState = WorkState.RET;
    }

    public void release() {
        handler = null;
    }

    public void destroy() {
        release();
        clearState();
    }
}
