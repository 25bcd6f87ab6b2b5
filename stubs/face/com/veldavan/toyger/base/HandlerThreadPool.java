// Stand-in for the face/OCR SDK's algorithm-thread holder (the hashes of sent behaviour logs).
package com.veldavan.toyger.base;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class HandlerThreadPool {
    public static final List<String> result_image_frame_hash = new CopyOnWriteArrayList<>();

    private HandlerThreadPool() {
    }
}
