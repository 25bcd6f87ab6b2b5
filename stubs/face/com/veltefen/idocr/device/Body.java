// Stand-in for the eID SDK's request body.
package com.veltefen.idocr.device;

public interface Body {
}
