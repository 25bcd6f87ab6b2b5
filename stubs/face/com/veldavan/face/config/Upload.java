// Stand-in for the face/OCR SDK's Upload.
package com.veldavan.face.config;

public class Upload {
}
