// Stand-in for the face/OCR SDK's protocol of the init response: content (JSON text) parsed into ProtocolContent.
package com.veldavan.face.config;

import com.alibaba.fastjson.JSON;

import java.util.Map;

public class Protocol {
    public String content;
    public String zimId;
    public Map<String, Object> extParams;
    public ProtocolContent protocolContent;

    public void parse(String zimId) {
        this.zimId = zimId;
        protocolContent = content == null ? null : JSON.parseObject(content, ProtocolContent.class);
    }

    @SuppressWarnings("unchecked")
    public void parseExtParams(String ext) {
        extParams = ext == null ? null : JSON.parseObject(ext, Map.class);
    }

    public boolean isValid() {
        return protocolContent != null;
    }

    public boolean hasNextProtocol() {
        return protocolContent != null && protocolContent.hasNextProtocol();
    }
}
