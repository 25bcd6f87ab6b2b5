// Stand-in for the face/OCR SDK's ToygerExtConfig.
package com.veldavan.face.config;

public class ToygerExtConfig {
}
