// Stand-in for the face/OCR SDK's WheelDatePicker.
package com.veldavan.face.nfc.ui.widget.wheelpiker;

public class WheelDatePicker {
}
