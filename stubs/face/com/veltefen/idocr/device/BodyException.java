// Stand-in for the eID SDK's unchecked body error.
package com.veltefen.idocr.device;

public class BodyException extends RuntimeException {
    public BodyException(String message, Throwable cause) {
        super(message, cause);
    }
}
