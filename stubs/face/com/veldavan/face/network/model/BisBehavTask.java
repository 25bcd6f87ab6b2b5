// Stand-in for the face/OCR SDK's behaviour-log task entry (fastjson bean).
package com.veldavan.face.network.model;

public class BisBehavTask {
}
