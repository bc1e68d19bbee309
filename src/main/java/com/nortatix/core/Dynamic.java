package com.nortatix.core;

/**
 * Marks a class whose instances are created at run time, such as a servlet.
 */
public interface Dynamic {
}
