// Stand-in for the face/OCR SDK's ProtocolContent.
package com.veldavan.face.config;

public class ProtocolContent {
}
