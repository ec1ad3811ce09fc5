package com.intellij.security.strings;

import com.intellij.ide.lookup.HashKey;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * Class expose methods to construct fixed dates in US locale and a decoded time zone
 */
public class DateHelper {
  private static final long key =
    HashKey.create(3490157332081969938L, 6042952616527701455L, null).advance(172323490268534L);
  private static final String timeZoneId;
  static {
    try {
      long seed = key ^ 0x7d6d749979daL;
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

      byte[] bytes = "".getBytes("ISO-8859-1");
      timeZoneId = (decodeUtf8(cipher.doFinal(bytes))).intern();
    }
    catch (Throwable t) {
      throw rethrowUnchecked(t);
    }
  }

  /**
   * Builds a date from the given Y/M/D parameters in the US locale and the {@link #timeZoneId time zone}.
   *
   * @return instance of {@link java.util.Date} which is constructed from the given Y/M/D parameters
   */
  public static Date getDate(int year, int month, int day, int seed, short seedMid, int seedLow) {
    long _seed = ((long) seed << 32 | (long) seedMid << 48 >>> 32 | (long) seedLow << 48 >>> 48) ^ key;
    return buildDate(year, month, day, Calendar.getInstance(TimeZone.getTimeZone(timeZoneId), Locale.US));
  }

  /**
   * Direct date construction based on the given {@link Calendar} instance and Y/M/D parameters.
   *
   * @param year       the value used to set the {@code YEAR} calendar field in the calendar
   * @param month      the value used to set the {@code MONTH} calendar field in the calendar
   * @param dayOfMonth the value used to set the {@code DAY_OF_MONTH} calendar field in the calendar
   * @param calendar   given calendar
   * @return date built on YMD parameters within the calendar's time zone
   */
  public static Date buildDate(int year, int month, int dayOfMonth, Calendar calendar) {
    calendar.clear();
    calendar.set(year, month, dayOfMonth);
    return calendar.getTime();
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
}
