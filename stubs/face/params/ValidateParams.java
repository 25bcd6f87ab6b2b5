// Stand-in for the face/OCR SDK's verify-request parameters (fluent setters; fields the algorithm fills stay null here).
package params;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Pair;

import com.veldavan.face.config.Protocol;
import com.veldavan.face.config.ProtocolContent;
import com.veldavan.face.network.model.OCRInfo;

import java.util.List;

public class ValidateParams {
    private String bizId;
    private Context context;
    private String token;
    private String metaInfo;
    private String faceDetail;
    private Protocol protocol;
    private String videoKey;
    private String videoMd5;
    private String facePicKey;
    private String photinusMetaKey;
    private String photinusVideoKey;
    private byte[] faceImage;
    private OCRInfo ocrInfo;
    private byte[] extraImage;
    private byte[] firstActionData;
    private byte[] secondActionData;
    private byte[] thirdActionData;
    private int retryCount;
    private List<Pair<String, String>> imageEvidences;
    private String chameleonData;
    private String chameleonConfigKey;
    private Rect faceRect;
    private RectF faceRegion;
    private float confidence;
    private float quality;
    private String data;
    private byte[] certImage;
    private byte[] signData;
    private byte[] contentBytes;
    private String faceContent;
    private String runtimeHash;
    private List<String> voiceAudioFileIds;
    private List<String> screenVideoFileIds;

    public ValidateParams setBizId(String bizId) {
        this.bizId = bizId;
        return this;
    }

    public ValidateParams setContext(Context context) {
        this.context = context;
        return this;
    }

    public ValidateParams setToken(String token) {
        this.token = token;
        return this;
    }

    public ValidateParams setMetaInfo(String metaInfo) {
        this.metaInfo = metaInfo;
        return this;
    }

    public ValidateParams setFaceDetail(String faceDetail) {
        this.faceDetail = faceDetail;
        return this;
    }

    public ValidateParams setProtocol(Protocol protocol) {
        this.protocol = protocol;
        return this;
    }

    public ValidateParams setVideoKey(String videoKey) {
        this.videoKey = videoKey;
        return this;
    }

    public ValidateParams setVideoMd5(String videoMd5) {
        this.videoMd5 = videoMd5;
        return this;
    }

    public ValidateParams setFacePicKey(String facePicKey) {
        this.facePicKey = facePicKey;
        return this;
    }

    public ValidateParams setPhotinusMetaKey(String photinusMetaKey) {
        this.photinusMetaKey = photinusMetaKey;
        return this;
    }

    public ValidateParams setPhotinusVideoKey(String photinusVideoKey) {
        this.photinusVideoKey = photinusVideoKey;
        return this;
    }

    public ValidateParams setFaceImage(byte[] faceImage) {
        this.faceImage = faceImage;
        return this;
    }

    public ValidateParams setOcrInfo(OCRInfo ocrInfo) {
        this.ocrInfo = ocrInfo;
        return this;
    }

    public ValidateParams setExtraImage(byte[] extraImage) {
        this.extraImage = extraImage;
        return this;
    }

    public ValidateParams setFirstActionData(byte[] data) {
        this.firstActionData = data;
        return this;
    }

    public ValidateParams setSecondActionData(byte[] data) {
        this.secondActionData = data;
        return this;
    }

    public ValidateParams setThirdActionData(byte[] data) {
        this.thirdActionData = data;
        return this;
    }

    public ValidateParams setRetryCount(int retryCount) {
        this.retryCount = retryCount;
        return this;
    }

    public ValidateParams setImageEvidences(List<Pair<String, String>> imageEvidences) {
        this.imageEvidences = imageEvidences;
        return this;
    }

    public ValidateParams setChameleonData(String chameleonData) {
        this.chameleonData = chameleonData;
        return this;
    }

    public ValidateParams setChameleonConfigKey(String chameleonConfigKey) {
        this.chameleonConfigKey = chameleonConfigKey;
        return this;
    }

    public ValidateParams setFaceRect(Rect faceRect) {
        this.faceRect = faceRect;
        return this;
    }

    public ValidateParams setFaceRegion(RectF faceRegion) {
        this.faceRegion = faceRegion;
        return this;
    }

    public ValidateParams setConfidence(float confidence) {
        this.confidence = confidence;
        return this;
    }

    public ValidateParams setQuality(float quality) {
        this.quality = quality;
        return this;
    }

    public ValidateParams setData(String data) {
        this.data = data;
        return this;
    }

    public Context getContext() {
        return context;
    }

    public String getZimId() {
        return protocol == null ? null : protocol.zimId;
    }

    public String getMetaInfo() {
        return metaInfo;
    }

    public ProtocolContent getProtocolContent() {
        return protocol == null ? null : protocol.protocolContent;
    }

    public String getVideoKey() {
        return videoKey;
    }

    public String getVideoMd5() {
        return videoMd5;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public List<Pair<String, String>> getImageEvidences() {
        return imageEvidences;
    }

    public Rect getFaceRect() {
        return faceRect;
    }

    public float getConfidence() {
        return confidence;
    }

    public float getQuality() {
        return quality;
    }

    public String getData() {
        return data;
    }

    /** The recognised ID card (name and number). */
    public OCRInfo getCert() {
        return ocrInfo;
    }

    public byte[] getCertImage() {
        return certImage;
    }

    public byte[] getSignData() {
        return signData;
    }

    public byte[] getContentBytes() {
        return contentBytes;
    }

    public String getFaceContent() {
        return faceContent;
    }

    public String getRuntimeHash() {
        return runtimeHash;
    }

    public List<String> getVoiceAudioFileIds() {
        return voiceAudioFileIds;
    }

    public List<String> getScreenVideoFileIds() {
        return screenVideoFileIds;
    }
}
