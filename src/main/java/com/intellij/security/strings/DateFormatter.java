/*
 * Decrypts a date pattern once during class initialisation and uses it to turn dates into integer
 * keys. The static block builds a DES key from the mixed constant key, decrypts with a zero IV,
 * decodes the bytes and interns the result into datePattern. Any failure there is rethrown
 * unchecked, so the class fails to initialise. toDateKey then formats a date with that pattern in
 * the US locale and parses the text as an int.
 */
package com.intellij.security.strings;

import com.intellij.ide.lookup.HashKey;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class DateFormatter {
  private static String[] values;
  private static final long key = HashKey.create(-4239909846050469402L, -3555336518796450164L, null).advance(126404821631015L);
  private static final String datePattern;
  static {
    try {
      String[] acceptData = new String[3];
      long seed = key ^ 0xfccef822f56L;
      setValues(acceptData);
      Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
      SecretKeyFactory secretKeyFactory = SecretKeyFactory.getInstance("DES");
      byte[] seedVector = new byte[8];
      // The key bytes are the seed's eight bytes in big-endian order: shifting left by i*8 and
      // then unsigned right by 56 isolates byte i, so 0x0102030405060708 gives 01, 02, … 08.
      seedVector[0] = (byte) (seed >>> 56);
      for (int i = 1; i < 8; i++) {
        seedVector[i] = (byte) (seed << i * 8 >>> 56);
      }
      DESKeySpec keySpec = new DESKeySpec(seedVector);
      SecretKey secretKey = secretKeyFactory.generateSecret(keySpec);
      IvParameterSpec ivParameterSpec = new IvParameterSpec(new byte[8]);
      cipher.init(Cipher.DECRYPT_MODE, secretKey, ivParameterSpec);

      byte[] bytes = "".getBytes("ISO-8859-1");
      datePattern = (decodeUtf8(cipher.doFinal(bytes))).intern();
    }
    catch (Throwable t) {
      throw rethrowUnchecked(t);
    }
  }

  /**
   * Formats the date with the decoded pattern and parses the result as an integer.
   */
  public static int toDateKey(long seed, Date date) {
    long _seed = key ^ seed;
    // The formatted text must be a decimal number within int range, otherwise Integer.valueOf
    // throws NumberFormatException.
    return Integer.valueOf(new SimpleDateFormat(datePattern, Locale.US).format(date));
  }

  public static void setValues(String[] values) {
    DateFormatter.values = values;
  }

  public static String[] getValues() {
    return values;
  }

  /**
   * Leading bytes below 192 are copied as they are. Leading bytes 192–223 take 5 bits plus 6 from
   * the next byte, so 0xC3 0xA9 gives (3<<6)|0x29 = 0xE9. Higher leading bytes take 4+6+6 bits,
   * but only when two bytes follow; otherwise the byte is dropped.
   */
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

  /**
   * The unchecked cast lets a checked Throwable escape without a throws clause, and the return
   * type lets callers write throw.
   */
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable t) throws T {
    throw (T) t;
  }
}
