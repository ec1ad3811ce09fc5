/*
 * Turns a Payload into bytes under a long key, and bytes back.
 */
package com.intellij.security.codec;

import com.intellij.security.data.Payload;

public interface Codec {
  byte[] encode(Payload data, long key) throws EncodeException;

  Payload decode(byte[] data) throws DecodeException;

}
