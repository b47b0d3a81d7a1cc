/*
 * Thrown for failed remote calls; it passes message and code unchanged to TopException.
 */
package com.symelio.dtp.exception;

public class TopRepertException extends TopException {

    private static final long serialVersionUID = 1L;

    public TopRepertException(String message, int errorCode) {
        super(message, errorCode);
    }
}
