package com.intellij.security.data;

/**
 * The data a {@code Codec} encodes and decodes.
 */
public interface Payload
{
}
