/*
 * Turns a StreamSource into a request body by reading it fully into memory.
 */
package com.veltefen.idocr.device;

import java.io.IOException;
import java.io.InputStream;

public class InputStreamBody implements BodySource {

    public StreamSource source;

    public InputStreamBody(StreamSource source) {
        this.source = source;
    }

    @Override
    public Body toBody() throws IOException {
        // openStream wraps the source in a new SourceInputStream on each call, and this reads that
        // stream to its end into a ByteArrayBody.
        return new ByteArrayBody(ByteStreams.toByteArray(openStream()));
    }

    @Override
    public Body toBodyUnchecked() {
        try {
            return toBody();
        } catch (IOException e) {
            // Rethrows as an unchecked BodyException and keeps the original cause.
            throw new BodyException("IOException converting stream to byte array: " + e.getMessage(), e);
        }
    }

    @Override
    public InputStream openStream() {
        return new SourceInputStream(source);
    }
}
