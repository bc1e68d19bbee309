package com.nortatix.net;

import com.nortatix.core.Public;
import com.nortatix.core.Strings;
import com.nortatix.publishor.ChainedThrowable;
import com.nortatix.publishor.Describable;
import com.nortatix.publishor.ExceptionFormatter;

import javax.servlet.ServletException;

/**
 * A servlet exception with cascading.
 */
public class BetterServletException
       extends ServletException
       implements Describable, ChainedThrowable, Public {
    private static final long serialVersionUID = 0L;
    private Throwable M_cause;

    /**
     * Create without a cause.
     *
     * @param msg  the message.
     */
    public BetterServletException(String msg) {
        super(msg);
    }

    /**
     * Create with a cause.
     *
     * @param msg    the message.
     * @param cause  the cause.
     */
    public BetterServletException(String msg, Throwable cause) {
        this(msg);
        // The cause is kept here rather than passed to ServletException, so getRootCause stays
        // null and getCause is the only way to reach it.
        M_cause = cause;
    }

    /**
     * Create with a cause and no message.
     *
     * @param cause  the cause.
     */
    public BetterServletException(Throwable cause) {
        // The message is null, so getMessage relies on Strings.getMessage working from the cause
        // alone.
        this(null, cause);
    }

    /**
     * Returns the cause given at construction, or null.
     */
    public Throwable getCause() {
        return M_cause;
    }

    /*************************************
     * Overriding Throwable
     ************************************/

    public String getMessage() {
        // Going through getCause lets subclasses that override it change the message too.
        return Strings.getMessage(super.getMessage(), getCause());
    }

    public String toString() {
        return ExceptionFormatter.format(this);
    }
}
