package com.nortatix.publishor;

/**
 * Formats exceptions as text.
 */
public class ExceptionFormatter {
    /**
     * Returns the class name of d, then ": " and its message where that is not null.
     */
    public static String format(Describable d) {
        String msg = d.getMessage();
        String name = d.getClass().getName();
        return msg==null ? name : name + ": " + msg;
    }
}
