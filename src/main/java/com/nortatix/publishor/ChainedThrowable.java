package com.nortatix.publishor;

/**
 * A throwable that carries the throwable that caused it.
 */
public interface ChainedThrowable {
    Throwable getCause();
}
