// Stand-in for the face/OCR SDK's face-flow client config (fastjson bean from the init response).
package com.veldavan.face.config;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;

public class AndroidClientConfig {
    /** Capture settings. */
    public static class Coll {
        public int retry;
        public int time;
    }

    public Map<String, String> suitable;
    public String clientExtParamStr;
    public String token;
    public JSONObject algorithm;
    public Coll coll;
    public NavigatePage navi;
    public Upload upload;

    public JSONObject getAlgorithm() {
        return algorithm;
    }

    public Coll getColl() {
        return coll;
    }

    public NavigatePage getNavi() {
        return navi;
    }

    public Upload getUpload() {
        return upload;
    }
}
