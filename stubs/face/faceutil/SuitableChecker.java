// Stand-in for the face/OCR SDK's SuitableChecker.
package faceutil;

public class SuitableChecker {
}
