// Stand-in for the face/OCR SDK's blob element of a verify payload (fastjson bean).
package com.veldavan.face.network.model;

import java.util.List;

public class BlobElem {
    public String subType;
    public int idx;
    public String version;
    public String type;
    public List<FaceInfo> faceInfos;
    public String content;
}
