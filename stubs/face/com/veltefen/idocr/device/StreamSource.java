// Stand-in for the eID SDK's byte source read by SourceInputStream.
package com.veltefen.idocr.device;

import java.io.IOException;

public interface StreamSource {
    /** Reads up to len bytes into buf at off; returns the count, or -1 at the end. */
    int read(byte[] buf, int off, int len) throws IOException;
}
