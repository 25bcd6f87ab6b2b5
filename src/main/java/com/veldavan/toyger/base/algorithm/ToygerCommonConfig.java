/*
 * Collects upload and client settings into a JSON string held in extraConfig, which stays "{}"
 * until parseConfig runs.
 */
package com.veldavan.toyger.base.algorithm;

import facesdk.DTFaceSdk;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.veldavan.face.config.Upload;
import com.veldavan.face.log.RecordService;

import java.util.Map;

public class ToygerCommonConfig {
    public int logLevel = 0;
    public int productCode = 0;
    public long useXNN = 0;
    public String extraConfig = "{}";

    public void parseConfig(Map<String, Object> config) {
        JSONObject jsonObject = new JSONObject();
        try {
            if (config != null) {
                // captureConfig is put at the top level and removed from the serialized Upload, so
                // it appears only once; the rest of the Upload goes under blobConfig.
                if (config.containsKey("upload")) {
                    Object uploadObj = config.get("upload");
                    if (uploadObj instanceof Upload) {
                        if (((Upload) uploadObj).captureConfig != null) {
                            jsonObject.put("captureConfig", ((Upload) uploadObj).captureConfig);
                        }
                        JSONObject blobObject = (JSONObject) JSON.toJSON(uploadObj);
                        blobObject.remove("captureConfig");
                        jsonObject.put("blobConfig", blobObject);
                    }
                }
            }
            // This is inside the try, so an error above also skips this entry. With a null config,
            // only this entry and canContinueDetectAction are written.
            jsonObject.put("wlclientcfg", DTFaceSdk.getInstance().getInitParams().clientExtParams);
        } catch (Throwable e) {
            RecordService.getInstance().recordException(e);
        }
        // Always added, even after a failure, and always false.
        jsonObject.put("canContinueDetectAction", false);
        extraConfig = jsonObject.toJSONString();
    }
}
