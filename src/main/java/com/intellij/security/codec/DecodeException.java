/*
 * Checked decode failure carrying a static int array shared across the class; class loading sets
 * it to a one-element array when it is unset, and the setter can replace it.
 */
package com.intellij.security.codec;

public class DecodeException  extends Exception {
  private static int [] workspace;

  static {
    if (DecodeException.getWorkspace() == null) {
      DecodeException.setWorkspace(new int[1]);
    }
  }

  public DecodeException() {
  }

  public DecodeException(Throwable e) {
    super(e);
  }

  public static void setWorkspace(int[] workspace) {
    DecodeException.workspace = workspace;
  }

  public static int[] getWorkspace() {
    return workspace;
  }
}
