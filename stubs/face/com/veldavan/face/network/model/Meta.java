// Stand-in for the face/OCR SDK's meta of a verify payload (fastjson bean).
package com.veldavan.face.network.model;

import java.util.Map;

public class Meta {
    public int serialize;
    public String type;
    public Map<String, Object> score;
    public Map<String, Object> collectInfo;
}
