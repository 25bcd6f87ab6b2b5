// Stand-in for the eID SDK's InputStream over a StreamSource.
package com.veltefen.idocr.device;

import java.io.IOException;
import java.io.InputStream;

public class SourceInputStream extends InputStream {
    private final StreamSource source;

    public SourceInputStream(StreamSource source) {
        this.source = source;
    }

    @Override
    public int read() throws IOException {
        byte[] one = new byte[1];
        int n = read(one, 0, 1);
        return n <= 0 ? -1 : one[0] & 0xff;
    }

    @Override
    public int read(byte[] buf, int off, int len) throws IOException {
        return source.read(buf, off, len);
    }
}
