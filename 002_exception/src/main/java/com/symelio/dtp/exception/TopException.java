/*
 * Defines an abstract checked exception base that carries a numeric error code and a
 * timestamp-based id, both fixed at construction. Every constructor sets the code and calls
 * genExceptionId. Both printStackTrace overloads wrap the standard trace in tagged sections
 * holding the id, the code and the localized message.
 */
package com.symelio.dtp.exception;

import java.io.PrintStream;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

public abstract class TopException extends Exception {

    private int errorCode = 0;
    private String exceptionId;
    /**
     * Set only by the two constructors taking a cause. It is separate from Throwable's own cause,
     * which the super call records anyway.
     */
    protected Throwable cause;

    public TopException(int errorCode) {
        this.errorCode = errorCode;
        genExceptionId();
    }

    public TopException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
        genExceptionId();
    }

    public TopException(Throwable cause, int errorCode) {
        super(cause);
        this.cause = cause;
        this.errorCode = errorCode;
        genExceptionId();
    }

    public TopException(String message, Throwable cause, int errorCode) {
        super(message, cause);
        this.errorCode = errorCode;
        this.cause = cause;
        genExceptionId();
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    /**
     * Each constructor calls this, so the id reflects creation time: a two-digit year through
     * seconds, then the millisecond count. Single S adds no padding, so that tail is one to three
     * digits long.
     */
    public void genExceptionId() {
        String idFormat = "yyMMddHHmmssS";
        SimpleDateFormat sdf = new SimpleDateFormat(idFormat);
        this.exceptionId = sdf.format(new Date());
    }

    public String getExceptionId() {
        return exceptionId;
    }

    public void setExceptionId(String exceptionId) {
        this.exceptionId = exceptionId;
    }

    @Override
    public void printStackTrace(PrintStream s) {
        // The no-argument printStackTrace inherited from Throwable writes to System.err through
        // this overload.
        s.println("<app_exception>" + "\r\n\t<exception_id>"
                + exceptionId + "</exception_id>" + "\r\n");
        s.println("\t" + "<exception-localized-message>ErrorCode="
                + getErrorCode() + " LocalizedMessage="
                + getLocalizedMessage()
                + "</exception-localized-message>"
                + "\r\n\t<exception_stack_trace>");
        // The standard trace, including any cause chain, goes between the opening and closing
        // trace tags.
        super.printStackTrace(s);
        s.println("\t</exception_stack_trace>\r\n</app_exception>");
    }

    @Override
    public void printStackTrace(PrintWriter s) {
        s.println("<app_exception>" + "\r\n\t<exception_id>"
                + exceptionId + "</exception_id>" + "\r\n");
        s.println("\t" + "<exception-localized-message>ErrorCode="
                + getErrorCode() + " LocalizedMessage="
                + getLocalizedMessage()
                + "</exception-localized-message>"
                + "\r\n\t<exception_stack_trace>");
        super.printStackTrace(s);
        s.println("\t</exception_stack_trace>\r\n</app_exception>");
    }

}
