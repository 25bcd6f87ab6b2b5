// Stand-in for the face/OCR SDK's CountDown.
package util;

public class CountDown {
}
