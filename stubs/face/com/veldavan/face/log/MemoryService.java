// Stand-in for the face/OCR SDK's MemoryService.
package com.veldavan.face.log;

public class MemoryService {
}
