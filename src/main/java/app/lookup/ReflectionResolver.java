package app.lookup;

public class ReflectionResolver {
    private static final Object[] encryptedStrings;
    private static final String[] decodedStrings;

    // Mixes two longs into a table index and, when that slot still holds an
    // encoded string, decodes it into the cache; returns the slot index.
    private static int decodeSlot(long value, long mask) {
        long combined = value ^ (mask << 48 | mask);
        // The top 18 bits pick the slot, so both tables need room for any index the callers'
        // values produce, up to 262143.
        int slot = (int) (combined >>> 46);
        // A slot already decoded is returned at once, so each string is decoded at most once.
        if (decodedStrings[slot] != null) {
            return slot;
        }

        Object encrypted = encryptedStrings[slot];
        // A slot holding anything other than a String is left undecoded, and its index is still
        // returned.
        if (!(encrypted instanceof String)) {
            return slot;
        }

        // Bits 42 to 47 select an offset; every case maps to a distinct value in 0 to 63.
        int mix = switch ((int) (combined >>> 42 & 63)) {
            case 0 -> 63;
            case 1 -> 46;
            case 2 -> 15;
            case 3 -> 28;
            case 4 -> 50;
            case 5 -> 7;
            case 6 -> 53;
            case 7 -> 55;
            case 8 -> 12;
            case 9 -> 49;
            case 10 -> 23;
            case 11 -> 51;
            case 12 -> 5;
            case 13 -> 13;
            case 14 -> 54;
            case 15 -> 39;
            case 16 -> 35;
            case 17 -> 34;
            case 18 -> 6;
            case 19 -> 19;
            case 20 -> 36;
            case 21 -> 58;
            case 22 -> 44;
            case 23 -> 9;
            case 24 -> 3;
            case 25 -> 40;
            case 26 -> 56;
            case 27 -> 26;
            case 28 -> 0;
            case 29 -> 43;
            case 30 -> 59;
            case 31 -> 27;
            case 32 -> 29;
            case 33 -> 20;
            case 34 -> 61;
            case 35 -> 30;
            case 36 -> 60;
            case 37 -> 48;
            case 38 -> 38;
            case 39 -> 32;
            case 40 -> 41;
            case 41 -> 33;
            case 42 -> 22;
            case 43 -> 24;
            case 44 -> 1;
            case 45 -> 14;
            case 46 -> 8;
            case 47 -> 42;
            case 48 -> 21;
            case 49 -> 17;
            case 50 -> 18;
            case 51 -> 10;
            case 52 -> 62;
            case 53 -> 25;
            case 54 -> 37;
            case 55 -> 4;
            case 56 -> 57;
            case 57 -> 31;
            case 58 -> 2;
            case 59 -> 45;
            case 60 -> 16;
            case 61 -> 11;
            case 62 -> 52;
            default -> 47;
        };

        int[] mixKey = new int[6];
        for (int i = 0; i < mixKey.length; i++) {
            // This reads six 7-bit fields from the low 42 bits, highest first, and subtracts the
            // offset modulo 128. For example, a field of 5 with an offset of 7 gives 126.
            int part = (int) ((combined >>> (7 * (5 - i))) & 127) - mix;
            if (part < 0) {
                part += 128;
            }
            mixKey[i] = part;
        }

        char[] chars = ((String) encrypted).toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key = mixKey[i % mixKey.length];
            // A zero key stops decoding, so every char from that position on stays as stored.
            if (key == 0) {
                break;
            }
            chars[i] ^= key;
        }

        decodedStrings[slot] = new String(chars);
        return slot;
    }
}
