package com.nortatix.core;

/**
 * Marks a class that is part of the public API.
 */
public interface Public {
}
