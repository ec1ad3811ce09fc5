/*
 * Builds fourteen UUID constants when the class loads: a 64-bit value from HashKey becomes a DES
 * key, length-prefixed chunks of text are decrypted with DES/CBC, and each result is decoded as
 * modified UTF-8, interned and parsed into a public static field in index order. Any throwable
 * raised along the way is rethrown unchanged through sneakyThrow, so class loading fails instead
 * of leaving fields null. A static initialized flag sits beside this and is read and written
 * through the accessors.
 */
package com.jetbrains.ids;

import com.intellij.ide.lookup.HashKey;

import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

import app.lookup.LookupException;

public class UuidRegistry {
    /**
     * The fourteen fields take uuidStrings[0] through uuidStrings[13] in declaration order.
     */
    public static UUID firstUuid;

    public static UUID secondUuid;

    public static UUID thirdUuid;

    public static UUID fourthUuid;

    public static UUID fifthUuid;

    public static UUID sixthUuid;

    public static UUID seventhUuid;

    public static UUID eighthUuid;

    public static UUID ninthUuid;

    public static UUID tenthUuid;

    public static UUID eleventhUuid;

    public static UUID twelfthUuid;

    public static UUID thirteenthUuid;

    public static UUID fourteenthUuid;

    /**
     * Starts false and changes only through setInitialized.
     */
    private static boolean initialized;

    static {
        try {
            // This long is the only source of the DES key bytes built below.
            long key = HashKey.create(5745181409277100626L, -2674751107297236593L, null).advance(152914955471077L) ^ 0x492935dde7c2L;
            if (!UuidRegistry.isUninitialized()) {
                UuidRegistry.setInitialized(true);
            }
            // doFinal removes the PKCS5 padding, so each decrypted array holds only the encoded
            // text.
            Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");

            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
            // Spread the long over the 8 key bytes, most significant byte first
            byte[] keyBytes = new byte[8];
            keyBytes[0] = (byte) (key >>> 56);
            for (int byteIndex = 1; byteIndex < 8; byteIndex++) {
                // Shifting left drops the bytes already taken, and >>> 56 keeps the next one; for
                // key 0x0102030405060708, byteIndex 1 gives 0x02 and byteIndex 7 gives 0x08.
                keyBytes[byteIndex] = (byte) (key << byteIndex * 8 >>> 56);
            }
            SecretKey secretKey = keyFactory.generateSecret(new DESKeySpec(keyBytes));

            // After each doFinal the cipher returns to its initialized state, so every chunk is
            // decrypted from this same IV.
            IvParameterSpec iv = new IvParameterSpec(new byte[8]);
            cipher.init(Cipher.DECRYPT_MODE, secretKey, iv);

            String[] uuidStrings = new String[14];
            // Both loops share stringIndex, so the second loop fills the slots after the first
            // loop's last one.
            int stringIndex = 0;

            String uuid1Description = "";
            // The first chunk is 40 chars long ('(' is 40). After each chunk, the char at i gives
            // the next chunk's length and i++ skips past it. From i=-1: read [0,40), i becomes 40,
            // chunk = charAt(40), then read from 41.
            char chunk = '(';
            int i = -1;
            int len = "".length();
            do {
                i++;
                uuidStrings[stringIndex++] = decodeModifiedUtf8(
                        cipher.doFinal(uuid1Description.substring(i, i + chunk).getBytes("ISO-8859-1"))).intern();
                if ((i += chunk) >= len) {
                    break;
                }
                chunk = uuid1Description.charAt(i);
            } while (true);

            String uuid2Description = "";
            chunk = '(';
            i = -1;
            len = "".length();
            do {
                i++;
                uuidStrings[stringIndex++] = decodeModifiedUtf8(
                        cipher.doFinal(uuid2Description.substring(i, i + chunk).getBytes("ISO-8859-1"))).intern();
                if ((i += chunk) >= len) {
                    break;
                }
                chunk = uuid2Description.charAt(i);
            } while (true);

            // fromString throws on malformed text, and the catch below rethrows that.
            firstUuid = UUID.fromString(uuidStrings[0]);
            secondUuid = UUID.fromString(uuidStrings[1]);
            thirdUuid = UUID.fromString(uuidStrings[2]);
            fourthUuid = UUID.fromString(uuidStrings[3]);

            fifthUuid = UUID.fromString(uuidStrings[4]);
            sixthUuid = UUID.fromString(uuidStrings[5]);
            seventhUuid = UUID.fromString(uuidStrings[6]);
            eighthUuid = UUID.fromString(uuidStrings[7]);

            ninthUuid = UUID.fromString(uuidStrings[8]);
            tenthUuid = UUID.fromString(uuidStrings[9]);
            eleventhUuid = UUID.fromString(uuidStrings[10]);
            twelfthUuid = UUID.fromString(uuidStrings[11]);

            thirteenthUuid = UUID.fromString(uuidStrings[12]);
            fourteenthUuid = UUID.fromString(uuidStrings[13]);

        } catch (Throwable e) {
            // The JVM reports this as a failed class initialization, and later uses of the class
            // fail too.
            throw sneakyThrow(e);
        }
    }

    public static void setInitialized(boolean initialized) {
        UuidRegistry.initialized = initialized;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static boolean isUninitialized() {
        // Returns the negation of the flag.
        boolean initialized = isInitialized();
        try {
            if (!initialized) {
                return true;
            }
            return false;
        } catch (LookupException e) {
            throw unwrapException(e);
        }
    }

    private static LookupException unwrapException(LookupException e) {
        return e;
    }

    // Decodes modified UTF-8 (one to three bytes per char)
    private static String decodeModifiedUtf8(final byte[] b) {
        int count = 0;
        int length;
        // Each char takes at least one byte, so b.length is an upper bound; count is the number of
        // chars actually written.
        final char[] chars = new char[length = b.length];
        for (int i = 0; i < length; i++) {
            int value;
            if ((value = 0xFF & b[i]) < 192) {
                chars[count++] = (char) value;
            } else if (value < 224) {
                char high = (char) ((char) (value & 0x1F) << 6);
                i++;
                chars[count++] = (char) (high | (char) (b[i] & 0x3F));
            } else if (i < length - 2) {
                char high = (char) ((char) (value & 0xF) << 12);
                i++;
                char middle = (char) (high | (char) (b[i] & 0x3F) << 6);
                i++;
                chars[count++] = (char) (middle | (char) (b[i] & 0x3F));
            }
        }

        return new String(chars, 0, count);
    }

    /**
     * T is inferred as RuntimeException at the call site, and the erased cast does no runtime
     * check, so checked throwables leave undeclared.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
