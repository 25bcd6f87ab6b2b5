// Stand-in for the face/OCR SDK's RecordService.
package com.veldavan.face.log;

public class RecordService {
}
