package com.nortatix.core;

/**
 * String helpers.
 */
public class Strings {
    /**
     * Cascades a message with its cause: "message: cause", or either one alone when the other is null.
     */
    public static String getMessage(String message, Throwable cause) {
        if(cause==null) return message;
        if(message==null) return cause.toString();
        return message + ": " + cause;
    }
}
