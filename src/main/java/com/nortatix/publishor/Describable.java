package com.nortatix.publishor;

/**
 * Something that describes itself with a message.
 */
public interface Describable {
    String getMessage();
}
