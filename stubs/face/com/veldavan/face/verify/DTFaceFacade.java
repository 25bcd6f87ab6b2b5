// Stand-in for the face/OCR SDK's face entry (the extras handed back with a result).
package com.veldavan.face.verify;

import java.util.HashMap;
import java.util.Map;

public final class DTFaceFacade {
    public static final Map<String, Object> S_EXTRAS = new HashMap<>();

    private DTFaceFacade() {
    }
}
