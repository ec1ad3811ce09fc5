/*
 * Declares an empty checked exception type with no added fields or behaviour.
 */
package com.intellij.security.strings;

public class CipherException extends Exception {
}
