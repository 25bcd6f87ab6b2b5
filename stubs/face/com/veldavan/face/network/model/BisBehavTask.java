// Stand-in for the face/OCR SDK's BisBehavTask.
package com.veldavan.face.network.model;

public class BisBehavTask {
}
