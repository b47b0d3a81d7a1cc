/*
 * TopException subclass that only forwards its message and error code to the superclass.
 */
package com.symelio.dtp.exception;

public class TopSystemException extends TopException {

    private static final long serialVersionUID = 1L;

    public TopSystemException(String message, int errorCode) {
        super(message, errorCode);
    }
}
