// Stand-in for the face/OCR SDK's recognised ID-card info (name, number and the card's box in pixels, as text).
package com.veldavan.face.network.model;

public class OCRInfo {
    public String name;
    public String num;
    public String cardLeft;
    public String cardTop;
    public String cardWidth;
    public String cardHeight;
}
