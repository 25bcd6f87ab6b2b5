// Stand-in for the face/OCR SDK's memory watch (records a trigger point).
package com.veldavan.face.log;

public final class MemoryService {
    private static final MemoryService INSTANCE = new MemoryService();

    public static MemoryService getInstance() {
        return INSTANCE;
    }

    public void init() {
    }

    /** Records the free memory at a point of the flow. */
    public void trigger(String point) {
        Runtime rt = Runtime.getRuntime();
        RecordService.getInstance().recordEvent(1, "memory", "point", point, "free", String.valueOf(rt.freeMemory()));
    }
}
