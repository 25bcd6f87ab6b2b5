// Stand-in for the face/OCR SDK's IFlowCheck.
package com.veldavan.face.verify;

public interface IFlowCheck {
}
