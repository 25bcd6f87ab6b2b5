// Stand-in for the face/OCR SDK's BisClientInfo.
package com.veldavan.face.network.model;

public class BisClientInfo {
}
