// Stand-in for the face/OCR SDK's DTFaceFacade.
package com.veldavan.face.verify;

public class DTFaceFacade {
}
