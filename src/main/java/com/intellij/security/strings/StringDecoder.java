/*
 * Holds nine encrypted strings and decrypts each one on first request. The static block
 * DES-decrypts two packed literals into the strings array. getString mixes its three index
 * arguments with key into a 64-bit seed and picks a per-id constant. decryptString XORs that
 * constant into the seed, derives from it both the array slot and a second DES key, decrypts the
 * slot once and caches the text in decryptedStrings. Cipher objects are kept per thread in
 * cipherCache.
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

public class StringDecoder {
  private static final long key
    = HashKey.create(7789045686720087556L, -5026271129309435760L, null).advance(60196596144396L);
  private static final String[] strings;
  private static final String[] decryptedStrings;
  /**
   * Maps a thread id to {Cipher, SecretKeyFactory, IvParameterSpec}, so each thread reuses its own
   * Cipher.
   */
  private static final java.util.Map cipherCache = new HashMap<Long, Object[]>(13);

  static {
    try {
      long seed = key ^ 0x2a97cb338e85L;
      Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
      SecretKeyFactory secretKeyFactory = SecretKeyFactory.getInstance("DES");
      byte[] seedVector = new byte[8];
      seedVector[0] = (byte) (seed >>> 56);
      for (int i = 1; i < 8; i++) {
        seedVector[i] = (byte) (seed << i * 8 >>> 56);
      }
      DESKeySpec keySpec = new DESKeySpec(seedVector);
      SecretKey secretKey = secretKeyFactory.generateSecret(keySpec);
      IvParameterSpec ivParameterSpec = new IvParameterSpec(new byte[8]);
      cipher.init(Cipher.DECRYPT_MODE, secretKey, ivParameterSpec);
      // The two chunk loops together must fill exactly these nine slots, which decryptString
      // indexes by id.
      String[] ret = new String[9];
      int stringIndex = 0;
      // every chunk after the first is preceded by a character holding its length
      {
        String tmp = "";
        int len = tmp.length();
        int split = 32;
        int beg = -1;
        while (true) {
          beg++;
          // beg starts at -1, so the first pass reads substring(0, 32). Then beg becomes 32, the
          // char at 32 gives the next length, and the next pass skips that char and starts at 33.
          ret[stringIndex++] = (decodeUtf8(cipher.doFinal(tmp.substring(beg, beg + split).getBytes("ISO-8859-1")))).intern();
          if ((beg += split) >= len) {
            break;
          }
          split = tmp.charAt(beg);
        }
      }
      {
        String tmp = "";
        int len = tmp.length();
        int split = 24;
        int beg = -1;
        while (true) {
          beg++;
          ret[stringIndex++] = (decodeUtf8(cipher.doFinal(tmp.substring(beg, beg + split).getBytes("ISO-8859-1")))).intern();
          if ((beg += split) >= len) {
            break;
          }
          split = tmp.charAt(beg);
        }
      }
      strings = ret;
      decryptedStrings = new String[9];
    }
    catch (Throwable e) {
      throw rethrowUnchecked(e);
    }
  }

  private static String decryptString(int id, long seed) {
    try {
      // The low 15 bits of the seed, XORed with id and 0x4629, must yield 0–8, otherwise the array
      // access throws.
      id = (((id) ^ ((int) (seed & 0x7fff))) ^ 0x4629);
      if (StringDecoder.decryptedStrings[id] == null) {
        Object [] cipher;
        try {
          // The lookup is keyed by thread id, so parallel callers never share one Cipher instance.
          Long tid = Thread.currentThread().getId();
          cipher = (Object []) cipherCache.get(tid);
          if (cipher == null) {
            cipher = new Object[] { Cipher.getInstance("DES/CBC/PKCS5Padding"),
                                    SecretKeyFactory.getInstance("DES"),
                                    new IvParameterSpec(new byte[8]) };
            cipherCache.put(tid, cipher);
          }
        } catch (Exception _e) { throw new RuntimeException("", _e); }
        // The key bytes are derived the same big-endian way as in the static block, but from the
        // caller's seed.
        byte[] seedVector = new byte[8];
        seedVector[0] = (byte) (seed >>> 56);
        for (int i = 1; i < 8; i++) {
          seedVector[i] = (byte) (seed << i * 8 >>> 56);
        }
        DESKeySpec keySpec = new DESKeySpec(seedVector);
        SecretKey secretKey = (((SecretKeyFactory) cipher[1]).generateSecret(keySpec));
        ((Cipher) cipher[0]).init(Cipher.DECRYPT_MODE, secretKey, ((IvParameterSpec) cipher[2]));

        // ISO-8859-1 maps each char 0–255 back to exactly one byte, recovering the stored
        // ciphertext.
        byte[] bytes = strings[id].getBytes("ISO-8859-1");
        StringDecoder.decryptedStrings[id] = decodeUtf8(((Cipher) cipher[0]).doFinal(bytes));
      }
      return StringDecoder.decryptedStrings[id];
    }
    catch (Throwable e) {
      throw rethrowUnchecked(e);
    }
  }

  public static String getString(int id, int index1, short index2, int seed) {
    // index1 fills the high 32 bits, the low 16 bits of index2 fill bits 16–31, and the low 16
    // bits of seed fill bits 0–15. For example, 1, 2, 3 gives 0x0000000100020003 before the XOR;
    // the shift pairs clear sign extension.
    long _seed = ((long) index1 << 32 | (long) index2 << 48 >>> 32 | (long) seed << 48 >>> 48) ^ key;

    try {
      switch (id) {
        case 0:
          return decryptString(9988, 0x3275c435debb111aL ^ _seed);
        case 1:
          return decryptString(6640, 0x70884499016afedL ^ _seed);
        case 2:
          return decryptString(8056, 0x45997fb2772c2962L ^ _seed);
        case 3:
          return decryptString(29853, 0x545e918dce71c282L ^ _seed);
        case 4:
          return decryptString(8787, 0x5be374605799448L ^ _seed);
        case 5:
          return decryptString(26900, 0x1736454f740f5f08L ^ _seed);
        case 6:
          return decryptString(1211, 0x502b57cf752332a3L ^ _seed);
        case 7:
          return decryptString(25382, 0x10a407f3ed42d53fL ^ _seed);
        default:
          // An unknown id throws with a message built from another decrypted entry followed by the
          // id.
          throw new IllegalArgumentException(decryptString(30805, 0x63ae1fe21824e43L ^ _seed) + id);
      }
    }
    catch (IllegalArgumentException e) {
      // rethrowArgument returns its argument, so the same exception propagates unchanged.
      throw rethrowArgument(e);
    }
  }

  private static String decodeUtf8(byte[] utf8) {
    int utf8Len = utf8.length;
    char[] utf16 = new char[utf8Len];
    int pos = 0;
    for (int offset = 0, c; offset < utf8Len; offset++) {
      if (((c = 0xff & utf8[offset])) < 192) {
        // 1 byte
        utf16[pos++] = (char) c;
      }
      else if (c < 224) {
        // 2 bytes
        utf16[pos++] = (char) (((char) (c & 0x1f) << 6) | ((char) (utf8[++offset] & 0x3f)));
      }
      else if (offset < utf8Len - 2) {
        // 3 bytes
        utf16[pos++] = (char) (((char) (c & 0x0f) << 12) | (((char) (utf8[++offset] & 0x3f)) << 6) | ((char) (utf8[++offset] & 0x3f)));
      }
    }
    return new String(utf16, 0, pos);
  }

  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable t) throws T {
    throw (T) t;
  }

  private static IllegalArgumentException rethrowArgument(IllegalArgumentException in) {
    return in;
  }
}
