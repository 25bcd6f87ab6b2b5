// Stand-in for the face/OCR SDK's Protocol.
package com.veldavan.face.config;

public class Protocol {
}
