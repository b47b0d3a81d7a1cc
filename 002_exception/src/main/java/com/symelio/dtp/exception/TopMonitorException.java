/*
 * TopException subclass that passes its message and error code straight to its superclass.
 */
package com.symelio.dtp.exception;

public class TopMonitorException extends TopException {

    private static final long serialVersionUID = 1L;

    public TopMonitorException(String message, int errorCode) {
        super(message, errorCode);
    }
}
