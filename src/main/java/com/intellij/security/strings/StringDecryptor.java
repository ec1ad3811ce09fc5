/*
 * Decrypts DES/CBC ciphertext with a zero IV and hands out the plain strings. Class loading builds
 * a key from keySeed, decrypts chunks into the strings table and sizes an equal cache.
 * errorMessage folds its arguments with keySeed into a key, adds a per-type mask and calls
 * decryptString. decryptString maps the key to a table index, decrypts that entry again with a
 * per-thread cipher, and memoizes the text.
 */
package com.intellij.security.strings;

import com.intellij.ide.lookup.HashKey;

import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

@SuppressWarnings("ALL")
public class StringDecryptor {

  // All strings in the class are encoded with the key
  private static final long keySeed = HashKey.create(-4970958428623933849L, -2430931154301006713L, null).advance(211108110341691l);

  /**
   * Output of the first decryption pass; decryptString decrypts each entry a second time.
   */
  private static final String[] strings;
  /**
   * A null slot means decryptString has not yet decrypted that index.
   */
  private static final String[] cache;


  // Per thread: cipher, key factory and IV
  private static final Map threadCiphers = new HashMap(13);


  static {
    try {
      long key = keySeed ^ (0x517648fa1c58L);
      Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
      SecretKeyFactory secretKeyFactory = SecretKeyFactory.getInstance("DES");
      byte[] keyBytes = new byte[8];
      // Unpacks the long big-endian: shifting left by ix*8 and taking the top 8 bits gives byte
      // ix, e.g. ix=1 yields bits 55..48.
      keyBytes[0] = (byte) (key >>> 56);
      for (int ix = 1; ix < 8; ix++) {
        keyBytes[ix] = (byte) (key << ix * 8 >>> 56);
      }
      cipher.init(Cipher.DECRYPT_MODE, secretKeyFactory.generateSecret(new DESKeySpec(keyBytes)), new IvParameterSpec(new byte[8]));
      int i = 0;

        String[] decoded = new String[10];

      // Encrypted chunks follow each other; the first is 16 chars long, each later one is preceded by a char holding its length
      {
        String s;
        for (int offset = 0, len = (s = new String("")).length(), ch = 16; ; ) {
          // doFinal resets the cipher to its IV, so chunks do not chain; ISO-8859-1 turns each
          // char back into one byte.
          String s0 = fromModifiedUtf8(cipher.doFinal(s.substring(offset, offset += ch).getBytes("ISO-8859-1"))).intern();
          decoded[i++] = s0;
          if (offset >= len) break;
          ch = s.charAt(offset++);
        }
      }
      {
        String s;
        for (int offset = 0, len = (s = new String("")).length(), ch = 16; ; ) {
          String s0 = fromModifiedUtf8(cipher.doFinal(s.substring(offset, offset += ch).getBytes("ISO-8859-1"))).intern();
          decoded[i++] = s0;
          if (offset >= len) break;
          ch = s.charAt(offset++);
        }
      }

      strings = decoded;
      cache = new String[10];
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  public static String errorMessage(int id, short enc, int type, int len) {
    // Packs id into bits 63..32, enc's low 16 bits into 31..16 and len's low 16 bits into 15..0;
    // e.g. id=1, enc=2, len=3 gives 0x0000000100020003 before the XOR.
    long key = ((((long) id) << 32) | (((long) enc) << 48 >>> 32) | (((long) len) << 48 >>> 48)) ^ keySeed;


    // Types 2, 3 and unlisted values throw, with the type number appended to a decrypted message.
    switch (type) {
      case 1:
        return decryptString(1740, key ^ (0x7c9574292a73347cL));
      case 4:
        return decryptString(14835, key ^ (0x66311a9aaa5b8b42L));

      case 5:
        return decryptString(2069, key ^ (0x340dc77221983aa7L));

      case 6:
        return decryptString(4331, key ^ (0x56c506a2b9dba258L));

      case 7:
        return decryptString(26719, key ^ (0x51097ae046d8daebL));

      case 8:
        return decryptString(12513, key ^ (0xe6b4ec5d86a0254L));
      case 9:
        return decryptString(7137, key ^ (0x4f98716de1022957L));

      case 10:
        return decryptString(23964, key ^ (0x521a6570ff3c6f2bL));
      case 11:
        return decryptString(2374, key ^ (0x1979c9706f5f3bfeL));

      case 2:
      case 3:
      default:
        throw new IllegalArgumentException(decryptString(13949, key ^ (0x7e5cf86ca07704c4L)) + type);
    }
  }

  /**
   * Bytes below 0xC0 become one char, 0xC0..0xDF take one continuation byte, and higher leads take
   * two only when two remain; e.g. 0xC3 0xA9 gives (3<<6)|0x29 = 0xE9.
   */
  private static String fromModifiedUtf8(final byte[] cb) {

    /*Converts utf-8 bytes to string (the char length and byte length might differ)*/
    int i, j;
    int len = cb.length;
    // Each char consumes at least one byte, so len chars suffice; only the first j are kept.
    char[] cc = new char[len];
    for (i = j = 0; i <  len; ) {
      int cval, c = 0;
      if ((cval = (cb[i++] & 0xFF)) < 0xC0) {
        // single byte
        c = cval;
        cc[j++] = (char) c;
      } else if (cval < 0xE0) {
        // 110xxxxx + 1
        c = (cval & 0x1f) << 6;
        c |= cb[i++] & 0x3f;
        cc[j++] = (char) c;
      } else if (i < len - 1) {
        // 1110xxxx + 2
        c = (cval & 0x0f) << 12;
        c |= (cb[i++] & 0x3f) << 6;
        c |= cb[i++] & 0x3f;
        cc[j++] = (char) c;
      }
    }
    return new String(cc, 0, j);
  }

  private static String decryptString(int id, long key) {
    try {
      // Only the low 15 bits of key pick the slot; the full key builds the DES key.
      int index = id ^ ((int) (key & 32767)) ^ 19788;
      // Once filled, a slot is returned without using key again.
      if (cache[index] == null) {
        Object[] ciphers = null;
        try {
          // Cipher is stateful, so each thread keeps its own cipher, factory and IV, reused by
          // thread id.
          Long threadId = Thread.currentThread().getId();
          ciphers = (Object[]) threadCiphers.get(threadId);
          if (ciphers == null) {
            ciphers = new Object[]{Cipher.getInstance("DES/CBC/PKCS5Padding"), SecretKeyFactory.getInstance("DES"), new IvParameterSpec(new byte[8])};
            threadCiphers.put(threadId, ciphers);
          }
        } catch (Exception e) {
          throw new RuntimeException("", e);
        }

        byte[] keyBytes = new byte[8];
        keyBytes[0] = (byte) (key >>> 56);
        for (int ix = 1; ix < 8; ix++) {
          keyBytes[ix] = (byte) (key << ix * 8 >>> 56);
        }
        // Mode 2 on the next line is Cipher.DECRYPT_MODE.
        SecretKey secretKey = ((SecretKeyFactory) ciphers[1]).generateSecret(new DESKeySpec(keyBytes));
        ((Cipher) ciphers[0]).init(2, secretKey, (IvParameterSpec) ciphers[2]);
        byte[] bytes = strings[index].getBytes("ISO-8859-1");
        cache[index] = fromModifiedUtf8(((Cipher) ciphers[0]).doFinal(bytes));
      }
      return cache[index];
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }


  /**
   * Casting to the type parameter throws a checked Throwable undeclared; the return type lets
   * callers write throw sneakyThrow(t).
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
    throw (T) t;
  }
}
