// Stand-in for the face/OCR SDK's HandlerThreadPool.
package com.veldavan.toyger.base;

public class HandlerThreadPool {
}
