/*
 * Checked encode failure carrying a static String label shared across the class; the static block
 * writes only when the label is non-null, so it starts null.
 */
package com.intellij.security.codec;

public class EncodeException extends Exception {
  private static String label;

  static {
    if (EncodeException.getLabel() != null) {
      EncodeException.setLabel("");
    }
  }

  public EncodeException() {
  }

  public EncodeException(Throwable e) {
    super(e);
  }

  public static void setLabel(String label) {
    EncodeException.label = label;
  }

  public static String getLabel() {
    return label;
  }
}
