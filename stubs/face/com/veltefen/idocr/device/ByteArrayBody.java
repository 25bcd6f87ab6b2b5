// Stand-in for the eID SDK's in-memory request body.
package com.veltefen.idocr.device;

public class ByteArrayBody implements Body {
    public final byte[] bytes;

    public ByteArrayBody(byte[] bytes) {
        this.bytes = bytes;
    }
}
