// Stand-in for the eID SDK's source of a request body (implemented by InputStreamBody).
package com.veltefen.idocr.device;

import java.io.IOException;
import java.io.InputStream;

public interface BodySource {
    Body toBody() throws IOException;

    Body toBodyUnchecked();

    InputStream openStream();
}
