// Stand-in for the face/OCR SDK's protocol checks.
package com.veldavan.face.config;

import facesdk.DTFaceSdk;

public final class ToygerExtConfig {
    private ToygerExtConfig() {
    }

    /** Checks the stored protocol (logs a missing content). */
    public static void checkProtocol() {
        if (DTFaceSdk.getInstance().getProtocolContent() == null) {
            com.veldavan.face.log.RecordService.getInstance().recordEvent(4, "checkProtocol", "msg", "no content");
        }
    }

    /** An error code when a wish flow has no face config, else null. */
    public static String checkWishProtocol(WishConfig wishConfig, Protocol protocol, String raw) {
        if (wishConfig != null && (protocol.protocolContent == null || protocol.protocolContent.androidClientConfig == null)) {
            return "Z1025";
        }
        return null;
    }
}
