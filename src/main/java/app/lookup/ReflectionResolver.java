/*
 * Turns long keys into cached Class, Field and Method objects, and builds the Object arrays that
 * carry argument lists. decodeSlot maps a key's top 18 bits to a slot shared by two parallel
 * tables. encryptedStrings starts with an encoded spec string in that slot and later holds the
 * resolved reflective object, while decodedStrings keeps the decoded spec text. initTables fills
 * slots 0 to 635 through decodeString, which reads a separate 65536-entry encoded table and keeps
 * its interned results in decodedStrings2. Field and method specs name their owner and types by
 * further keys, which resolveField and resolveMethod pass back through resolveClass.
 */
package app.lookup;

import com.intellij.ide.lookup.HashKey;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

// Reflective lookup helpers: resolves classes, fields and methods from encoded lookup specs, caches each
// result, and packs argument lists into Object arrays. It also decodes the encoded string table on demand.
public class ReflectionResolver {

  /**
   * initTables fills entries 0 to 635. Most slots hold whatever
   * decodeString returns. Slots 2, 4, 5, 6 and 13 hold the primitive Class objects instead, so
   * readers must not assume every element is a String.
   */
  private static final Object[] encryptedStrings;
  /**
   * Decoded text for each slot of encryptedStrings, at the same index. decodeSlot writes a slot
   * the first time it finds an encoded string there, and initTables writes the five primitive
   * slots directly. A non-null entry makes decodeSlot skip decoding. The resolvers read their spec
   * text from here while encryptedStrings still holds the String, before they overwrite it with
   * the resolved object.
   */
  private static final String[] decodedStrings;
    /**
     * Computed once while the class initializes, before the static block below runs, from a
     * HashKey chain of fixed constants. Inside initTables a local variable named seed shadows this
     * field, so every decodeString call there reads the local and not this value.
     */
    private static final long seed = HashKey.create(-2897313590738034659L, 7099139777469081263L, null).advance(198940057288765L);
    /**
     * Source strings for decodeString, indexed by a 16-bit slot taken from its idx and key
     * arguments. decodeString calls toCharArray on the entry and reads its first char, so any slot
     * it reaches must hold a non-null, non-empty string.
     */
    private static final String[] encodedStrings;
    /**
     * Cache of decodeString results, parallel to encodedStrings. An entry is written once, as an
     * interned string, and every later call that maps to the same slot returns it unchanged,
     * whatever its timestamp argument.
     */
    private static final String[] decodedStrings2;

    // Only allocates the tables, sized for every slot decodeSlot and decodeString can give. The
    // encoded table is not in the repository, so nothing here fills a table or derives a key.
    static {
        // 1 << 18 is 262144 entries, one for each value of an 18-bit slot: decodeSlot takes the
        // slot as combined >>> 46, which leaves 64 - 46 = 18 bits.
        encryptedStrings = new Object[1 << 18];
        // Same length as encryptedStrings, because both are indexed by the same decodeSlot slot
        // and read side by side.
        decodedStrings = new String[1 << 18];
        // 1 << 16 is 65536 entries, matching the & 0xFFFF mask in decodeString, so any idx and key
        // give an index in range.
        encodedStrings = new String[1 << 16];
        // Must keep the length of encodedStrings, since decodeString indexes both arrays with one
        // slot.
        decodedStrings2 = new String[1 << 16];
    }

    // Mixes two longs into a table index and, when that slot still holds an
    // encoded string, decodes it into the cache; returns the slot index.
    private static int decodeSlot(long value, long mask) {
        // Because << binds tighter than |, the mask is placed in the top 16 bits and also kept in
        // the low bits before the XOR. With mask 0, which every resolveClass call in this class
        // passes, combined equals value; with mask 1 it is value ^ 0x0001000000000001.
        long combined = value ^ (mask << 48 | mask);
        // The unsigned shift keeps only the top 18 bits, a slot from 0 to 262143, so the low 46
        // bits never choose the slot. For example, value 3L << 46 with mask 0 gives slot 3, and
        // any non-negative value below 2^46 (70368744177664) gives slot 0.
        int slot = (int) (combined >>> 46);
        // A decoded entry means the slot was handled before, or preset by initTables for a
        // primitive type, so the decoding below is not run again.
        if (decodedStrings[slot] != null) {
            return slot;
        }

        Object encrypted = encryptedStrings[slot];
        // Slots holding null, a Class, a Field or a Method have nothing to decode; the caller
        // reads encryptedStrings itself and decides from the type it finds.
        if (!(encrypted instanceof String)) {
            return slot;
        }

        // Bits 42 to 47 of combined, a number from 0 to 63, pick one value from this table. Every
        // listed value also lies between 0 and 63, which the single wrap-around step below relies
        // on.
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

        // Six key parts, one for each 7-bit group of combined, from bits 35 to 41 for the first
        // part down to bits 0 to 6 for the last.
        int[] mixKey = new int[6];
        for (int i = 0; i < mixKey.length; i++) {
            // Part i reads the group at shift 7 * (5 - i): 35 for i = 0 and 0 for i = 5.
            // Subtracting mix, at most 63, from a group of 0 to 127 gives -63 to 127, so one add
            // of 128 brings every part back into 0 to 127. For example, group 5 with mix 10 gives
            // -5, stored as 123.
            int part = (int) ((combined >>> (7 * (5 - i))) & 127) - mix;
            if (part < 0) {
                part += 128;
            }
            mixKey[i] = part;
        }

        // The encoded String in encryptedStrings stays in place; only decodedStrings gets the
        // result. That way resolveClass, resolveField and resolveMethod still find a String in the
        // slot and know the reflective object has not been built yet.
        char[] chars = ((String) encrypted).toCharArray();
        for (int i = 0; i < chars.length; i++) {
            // The parts repeat every six characters, so position 7 uses mixKey[1] and position 12
            // uses mixKey[0].
            int key = mixKey[i % mixKey.length];
            // A zero part ends decoding at that position, leaving it and every later character as
            // encoded. If mixKey[2] is 0, only characters 0 and 1 change. Since each part is below
            // 128, only the low seven bits of a character are ever flipped.
            if (key == 0) {
                break;
            }
            chars[i] ^= key;
        }

        // This write is what makes later calls for the slot return early at the decodedStrings
        // check, so the XOR pass runs again only if the entry is cleared.
        decodedStrings[slot] = new String(chars);
        // The slot is returned whether or not anything was decoded; each caller reads
        // encryptedStrings at that slot itself afterwards.
        return slot;
    }

  // Fills the lookup tables; primitive slots also get their decoded names.
  private static void initTables(final long key) {
    // The long from HashKey is XORed with the caller's key, so the same seed comes out only for the
    // same pair of inputs. Every decodeString call below reads this one seed. Changing either
    // constant or the key changes all 636 results together.
    final long seed = HashKey.create(-2268347447461558641L, 7082843358713851023L, null).advance(248780522110182L) ^ key;
    // Each argument is a constant expression that Java folds at compile time; here -114161970 -
    // -16922 is -114145048. decodeString keeps only the low 16 bits of the first argument, XORed
    // with the key, as its cache slot, and only the low 16 bits of the second, XORed with the key,
    // for its starting key bytes. Only those bits of each constant affect the result.
    encryptedStrings[0] = decodeString(-114161970 - -16922, -114161970 - -7423, (int) seed);
    // The second argument is written as either a negative or a positive expression, here 114161970
    // - 3606 = 114158364. Both forms are plain int constants, and decodeString treats them alike,
    // using only their low 16 bits.
    encryptedStrings[1] = decodeString(-114161970 - -16923, 114161970 - 3606, (int) seed);
    // Class.forName cannot load a primitive type by name, so this slot holds boolean.class itself.
    // resolveClass, finding a non-String, returns the Class with no lookup. A key whose top 18
    // bits are 2, such as 2L << 46, therefore resolves to boolean.class.
    encryptedStrings[2] = boolean.class;           decodedStrings[2] = decodeString(-114161970 - -16924, -114161970 - -5508, (int) seed);
    encryptedStrings[3] = decodeString(-114161970 - -16925, -114161970 - -28154, (int) seed);
    // As with slot 2, int.class goes in directly. The decoded text beside it is not read again by
    // any method here: decodeSlot stops at the non-null decodedStrings entry, and resolveClass
    // returns the Class without consulting that text.
    encryptedStrings[4] = int.class;               decodedStrings[4] = decodeString(-114161970 - -16926, -114161970 - -8579, (int) seed);
    // short.class, preset the same way, so a key resolving to slot 5 yields it with no class
    // loading.
    encryptedStrings[5] = short.class;             decodedStrings[5] = decodeString(-114161970 - -16927, 114161970 - 17003, (int) seed);
    // long.class, preset like the other primitive slots.
    encryptedStrings[6] = long.class;              decodedStrings[6] = decodeString(-114161970 - -16928, -114161970 - 1012, (int) seed);
    // Ordinary slots get the String that decodeString returns. decodeSlot later runs its own XOR
    // pass over this String, keyed by the lookup value, before resolveClass, resolveField or
    // resolveMethod read the result.
    encryptedStrings[7] = decodeString(-114161970 - -16929, -114161970 - -29547, (int) seed);
    // The first-argument offsets do not rise with the slot number. They run in groups of eight,
    // such as 16922 to 16929 for slots 0 to 7 and 16914 to 16921 for slots 8 to 15. Each line
    // pairs its own constants with its slot, so moving a line to another slot changes which string
    // lands there.
    encryptedStrings[8] = decodeString(-114161970 - -16914, -114161970 - -30342, (int) seed);
    encryptedStrings[9] = decodeString(-114161970 - -16915, -114161970 - -19143, (int) seed);
    encryptedStrings[10] = decodeString(-114161970 - -16916, 114161970 - 15934, (int) seed);
    encryptedStrings[11] = decodeString(-114161970 - -16917, -114161970 - -8839, (int) seed);
    encryptedStrings[12] = decodeString(-114161970 - -16918, 114161970 - 6417, (int) seed);
    // void.class sits in slot 13, between ordinary encoded entries. resolveMethod reads its return
    // type through resolveClass, so a method spec whose last type key resolves here matches
    // methods declared void, whose getReturnType is void.class.
    encryptedStrings[13] = void.class;             decodedStrings[13] = decodeString(-114161970 - -16919, -114161970 - -18357, (int) seed);
    encryptedStrings[14] = decodeString(-114161970 - -16920, 114161970 - 10234, (int) seed);
    encryptedStrings[15] = decodeString(-114161970 - -16921, -114161970 - -18509, (int) seed);
    encryptedStrings[16] = decodeString(-114161970 - -16938, -114161970 - -8789, (int) seed);
    encryptedStrings[17] = decodeString(-114161970 - -16939, -114161970 - -16652, (int) seed);
    encryptedStrings[18] = decodeString(-114161970 - -16940, -114161970 - -27339, (int) seed);
    encryptedStrings[19] = decodeString(-114161970 - -16941, 114161970 - 3351, (int) seed);
    encryptedStrings[20] = decodeString(-114161970 - -16942, -114161970 - -19421, (int) seed);
    encryptedStrings[21] = decodeString(-114161970 - -16943, -114161970 - -3308, (int) seed);
    encryptedStrings[22] = decodeString(-114161970 - -16944, -114161970 - -26504, (int) seed);
    encryptedStrings[23] = decodeString(-114161970 - -16945, -114161970 - -28361, (int) seed);
    encryptedStrings[24] = decodeString(-114161970 - -16930, -114161970 - -4363, (int) seed);
    encryptedStrings[25] = decodeString(-114161970 - -16931, -114161970 - -17266, (int) seed);
    encryptedStrings[26] = decodeString(-114161970 - -16932, -114161970 - -23792, (int) seed);
    encryptedStrings[27] = decodeString(-114161970 - -16933, -114161970 - -8624, (int) seed);
    encryptedStrings[28] = decodeString(-114161970 - -16934, -114161970 - -24370, (int) seed);
    encryptedStrings[29] = decodeString(-114161970 - -16935, 114161970 - 17144, (int) seed);
    encryptedStrings[30] = decodeString(-114161970 - -16936, -114161970 - 1362, (int) seed);
    encryptedStrings[31] = decodeString(-114161970 - -16937, -114161970 - -13998, (int) seed);
    encryptedStrings[32] = decodeString(-114161970 - -16890, -114161970 - -12482, (int) seed);
    encryptedStrings[33] = decodeString(-114161970 - -16891, 114161970 - 19635, (int) seed);
    encryptedStrings[34] = decodeString(-114161970 - -16892, -114161970 - -10839, (int) seed);
    encryptedStrings[35] = decodeString(-114161970 - -16893, -114161970 - -15041, (int) seed);
    encryptedStrings[36] = decodeString(-114161970 - -16894, 114161970 - 26519, (int) seed);
    encryptedStrings[37] = decodeString(-114161970 - -16895, 114161970 - 24027, (int) seed);
    encryptedStrings[38] = decodeString(-114161970 - -16896, 114161970 + 1302, (int) seed);
    encryptedStrings[39] = decodeString(-114161970 - -16897, 114161970 - 28913, (int) seed);
    encryptedStrings[40] = decodeString(-114161970 - -16882, 114161970 - 24749, (int) seed);
    encryptedStrings[41] = decodeString(-114161970 - -16883, -114161970 - -5636, (int) seed);
    encryptedStrings[42] = decodeString(-114161970 - -16884, 114161970 - 17976, (int) seed);
    encryptedStrings[43] = decodeString(-114161970 - -16885, 114161970 - 19508, (int) seed);
    encryptedStrings[44] = decodeString(-114161970 - -16886, -114161970 - -18042, (int) seed);
    encryptedStrings[45] = decodeString(-114161970 - -16887, -114161970 - -5446, (int) seed);
    encryptedStrings[46] = decodeString(-114161970 - -16888, 114161970 - 884, (int) seed);
    encryptedStrings[47] = decodeString(-114161970 - -16889, 114161970 - 30326, (int) seed);
    encryptedStrings[48] = decodeString(-114161970 - -16906, 114161970 - 2464, (int) seed);
    encryptedStrings[49] = decodeString(-114161970 - -16907, 114161970 - 11495, (int) seed);
    encryptedStrings[50] = decodeString(-114161970 - -16908, -114161970 - -9841, (int) seed);
    encryptedStrings[51] = decodeString(-114161970 - -16909, 114161970 - 7014, (int) seed);
    encryptedStrings[52] = decodeString(-114161970 - -16910, 114161970 - 6342, (int) seed);
    encryptedStrings[53] = decodeString(-114161970 - -16911, -114161970 - -1999, (int) seed);
    encryptedStrings[54] = decodeString(-114161970 - -16912, 114161970 - 372, (int) seed);
    encryptedStrings[55] = decodeString(-114161970 - -16913, -114161970 - -15245, (int) seed);
    encryptedStrings[56] = decodeString(-114161970 - -16898, -114161970 - -28523, (int) seed);
    encryptedStrings[57] = decodeString(-114161970 - -16899, 114161970 - 5264, (int) seed);
    encryptedStrings[58] = decodeString(-114161970 - -16900, -114161970 - -20272, (int) seed);
    encryptedStrings[59] = decodeString(-114161970 - -16901, 114161970 - 5637, (int) seed);
    encryptedStrings[60] = decodeString(-114161970 - -16902, 114161970 - 21496, (int) seed);
    encryptedStrings[61] = decodeString(-114161970 - -16903, -114161970 - -9187, (int) seed);
    encryptedStrings[62] = decodeString(-114161970 - -16904, 114161970 - 5620, (int) seed);
    encryptedStrings[63] = decodeString(-114161970 - -16905, 114161970 - 4870, (int) seed);
    encryptedStrings[64] = decodeString(-114161970 - -16858, 114161970 + 1353, (int) seed);
    encryptedStrings[65] = decodeString(-114161970 - -16859, -114161970 - -1317, (int) seed);
    encryptedStrings[66] = decodeString(-114161970 - -16860, 114161970 - 24387, (int) seed);
    encryptedStrings[67] = decodeString(-114161970 - -16861, 114161970 - 20757, (int) seed);
    encryptedStrings[68] = decodeString(-114161970 - -16862, 114161970 - 22529, (int) seed);
    encryptedStrings[69] = decodeString(-114161970 - -16863, -114161970 - -18331, (int) seed);
    encryptedStrings[70] = decodeString(-114161970 - -16864, -114161970 - -9020, (int) seed);
    encryptedStrings[71] = decodeString(-114161970 - -16865, 114161970 - 27439, (int) seed);
    encryptedStrings[72] = decodeString(-114161970 - -16850, 114161970 - 12446, (int) seed);
    encryptedStrings[73] = decodeString(-114161970 - -16851, 114161970 - 7820, (int) seed);
    encryptedStrings[74] = decodeString(-114161970 - -16852, 114161970 - 23560, (int) seed);
    encryptedStrings[75] = decodeString(-114161970 - -16853, 114161970 + 1404, (int) seed);
    encryptedStrings[76] = decodeString(-114161970 - -16854, -114161970 - -26661, (int) seed);
    encryptedStrings[77] = decodeString(-114161970 - -16855, -114161970 - -28368, (int) seed);
    encryptedStrings[78] = decodeString(-114161970 - -16856, 114161970 - 6896, (int) seed);
    encryptedStrings[79] = decodeString(-114161970 - -16857, -114161970 - -5918, (int) seed);
    encryptedStrings[80] = decodeString(-114161970 - -16874, -114161970 - -10368, (int) seed);
    encryptedStrings[81] = decodeString(-114161970 - -16875, -114161970 - -26235, (int) seed);
    encryptedStrings[82] = decodeString(-114161970 - -16876, -114161970 - -1690, (int) seed);
    encryptedStrings[83] = decodeString(-114161970 - -16877, -114161970 - -21254, (int) seed);
    encryptedStrings[84] = decodeString(-114161970 - -16878, -114161970 - -1085, (int) seed);
    encryptedStrings[85] = decodeString(-114161970 - -16879, -114161970 - -12034, (int) seed);
    encryptedStrings[86] = decodeString(-114161970 - -16880, 114161970 - 20968, (int) seed);
    encryptedStrings[87] = decodeString(-114161970 - -16881, -114161970 - -10029, (int) seed);
    encryptedStrings[88] = decodeString(-114161970 - -16866, -114161970 - -23588, (int) seed);
    encryptedStrings[89] = decodeString(-114161970 - -16867, -114161970 - -21764, (int) seed);
    encryptedStrings[90] = decodeString(-114161970 - -16868, -114161970 - -7780, (int) seed);
    encryptedStrings[91] = decodeString(-114161970 - -16869, -114161970 - -13816, (int) seed);
    encryptedStrings[92] = decodeString(-114161970 - -16870, 114161970 - 98, (int) seed);
    encryptedStrings[93] = decodeString(-114161970 - -16871, 114161970 - 1655, (int) seed);
    encryptedStrings[94] = decodeString(-114161970 - -16872, -114161970 - -12999, (int) seed);
    encryptedStrings[95] = decodeString(-114161970 - -16873, -114161970 - -9714, (int) seed);
    encryptedStrings[96] = decodeString(-114161970 - -16826, 114161970 + 1531, (int) seed);
    encryptedStrings[97] = decodeString(-114161970 - -16827, -114161970 - -12483, (int) seed);
    encryptedStrings[98] = decodeString(-114161970 - -16828, -114161970 - -13729, (int) seed);
    encryptedStrings[99] = decodeString(-114161970 - -16829, 114161970 - 11368, (int) seed);
    encryptedStrings[100] = decodeString(-114161970 - -16830, -114161970 - -14986, (int) seed);
    encryptedStrings[101] = decodeString(-114161970 - -16831, 114161970 - 165, (int) seed);
    encryptedStrings[102] = decodeString(-114161970 - -16832, 114161970 + 500, (int) seed);
    encryptedStrings[103] = decodeString(-114161970 - -16833, 114161970 - 15841, (int) seed);
    encryptedStrings[104] = decodeString(-114161970 - -16818, -114161970 - -21497, (int) seed);
    encryptedStrings[105] = decodeString(-114161970 - -16819, 114161970 - 7514, (int) seed);
    encryptedStrings[106] = decodeString(-114161970 - -16820, -114161970 - -8708, (int) seed);
    encryptedStrings[107] = decodeString(-114161970 - -16821, 114161970 - 29605, (int) seed);
    encryptedStrings[108] = decodeString(-114161970 - -16822, 114161970 - 28888, (int) seed);
    encryptedStrings[109] = decodeString(-114161970 - -16823, -114161970 - -817, (int) seed);
    encryptedStrings[110] = decodeString(-114161970 - -16824, -114161970 - 957, (int) seed);
    encryptedStrings[111] = decodeString(-114161970 - -16825, 114161970 - 24397, (int) seed);
    encryptedStrings[112] = decodeString(-114161970 - -16842, -114161970 - -1572, (int) seed);
    encryptedStrings[113] = decodeString(-114161970 - -16843, 114161970 - 1840, (int) seed);
    encryptedStrings[114] = decodeString(-114161970 - -16844, -114161970 - -7600, (int) seed);
    encryptedStrings[115] = decodeString(-114161970 - -16845, -114161970 - -14610, (int) seed);
    encryptedStrings[116] = decodeString(-114161970 - -16846, 114161970 + 1113, (int) seed);
    encryptedStrings[117] = decodeString(-114161970 - -16847, 114161970 - 17543, (int) seed);
    encryptedStrings[118] = decodeString(-114161970 - -16848, -114161970 - -13447, (int) seed);
    encryptedStrings[119] = decodeString(-114161970 - -16849, 114161970 - 47, (int) seed);
    encryptedStrings[120] = decodeString(-114161970 - -16834, -114161970 - -2524, (int) seed);
    encryptedStrings[121] = decodeString(-114161970 - -16835, 114161970 - 10397, (int) seed);
    encryptedStrings[122] = decodeString(-114161970 - -16836, -114161970 - -6436, (int) seed);
    encryptedStrings[123] = decodeString(-114161970 - -16837, 114161970 - 30069, (int) seed);
    encryptedStrings[124] = decodeString(-114161970 - -16838, 114161970 - 29529, (int) seed);
    encryptedStrings[125] = decodeString(-114161970 - -16839, 114161970 - 11912, (int) seed);
    encryptedStrings[126] = decodeString(-114161970 - -16840, 114161970 - 3138, (int) seed);
    encryptedStrings[127] = decodeString(-114161970 - -16841, -114161970 - -21933, (int) seed);
    encryptedStrings[128] = decodeString(-114161970 - -16794, 114161970 - 9457, (int) seed);
    encryptedStrings[129] = decodeString(-114161970 - -16795, 114161970 + 583, (int) seed);
    encryptedStrings[130] = decodeString(-114161970 - -16796, -114161970 - -18658, (int) seed);
    encryptedStrings[131] = decodeString(-114161970 - -16797, 114161970 - 23618, (int) seed);
    encryptedStrings[132] = decodeString(-114161970 - -16798, 114161970 - 13371, (int) seed);
    encryptedStrings[133] = decodeString(-114161970 - -16799, -114161970 - -23630, (int) seed);
    encryptedStrings[134] = decodeString(-114161970 - -16800, 114161970 - 25281, (int) seed);
    encryptedStrings[135] = decodeString(-114161970 - -16801, -114161970 - -8516, (int) seed);
    encryptedStrings[136] = decodeString(-114161970 - -16786, 114161970 - 6849, (int) seed);
    encryptedStrings[137] = decodeString(-114161970 - -16787, 114161970 - 13292, (int) seed);
    encryptedStrings[138] = decodeString(-114161970 - -16788, -114161970 - -1792, (int) seed);
    encryptedStrings[139] = decodeString(-114161970 - -16789, 114161970 + 655, (int) seed);
    encryptedStrings[140] = decodeString(-114161970 - -16790, -114161970 - -8181, (int) seed);
    encryptedStrings[141] = decodeString(-114161970 - -16791, 114161970 - 13269, (int) seed);
    encryptedStrings[142] = decodeString(-114161970 - -16792, 114161970 - 17121, (int) seed);
    encryptedStrings[143] = decodeString(-114161970 - -16793, -114161970 - -17012, (int) seed);
    encryptedStrings[144] = decodeString(-114161970 - -16810, -114161970 - -4154, (int) seed);
    encryptedStrings[145] = decodeString(-114161970 - -16811, -114161970 - -27549, (int) seed);
    encryptedStrings[146] = decodeString(-114161970 - -16812, -114161970 - -103, (int) seed);
    encryptedStrings[147] = decodeString(-114161970 - -16813, -114161970 - -20661, (int) seed);
    encryptedStrings[148] = decodeString(-114161970 - -16814, 114161970 - 5018, (int) seed);
    encryptedStrings[149] = decodeString(-114161970 - -16815, 114161970 - 9218, (int) seed);
    encryptedStrings[150] = decodeString(-114161970 - -16816, 114161970 - 29455, (int) seed);
    encryptedStrings[151] = decodeString(-114161970 - -16817, -114161970 - -7569, (int) seed);
    encryptedStrings[152] = decodeString(-114161970 - -16802, 114161970 - 21814, (int) seed);
    encryptedStrings[153] = decodeString(-114161970 - -16803, -114161970 - -279, (int) seed);
    encryptedStrings[154] = decodeString(-114161970 - -16804, -114161970 - -5128, (int) seed);
    encryptedStrings[155] = decodeString(-114161970 - -16805, 114161970 - 25426, (int) seed);
    encryptedStrings[156] = decodeString(-114161970 - -16806, -114161970 - -9135, (int) seed);
    encryptedStrings[157] = decodeString(-114161970 - -16807, -114161970 - -5029, (int) seed);
    encryptedStrings[158] = decodeString(-114161970 - -16808, 114161970 - 15932, (int) seed);
    encryptedStrings[159] = decodeString(-114161970 - -16809, 114161970 - 4516, (int) seed);
    encryptedStrings[160] = decodeString(-114161970 - -16762, -114161970 - -11970, (int) seed);
    encryptedStrings[161] = decodeString(-114161970 - -16763, 114161970 - 16760, (int) seed);
    encryptedStrings[162] = decodeString(-114161970 - -16764, 114161970 - 3371, (int) seed);
    encryptedStrings[163] = decodeString(-114161970 - -16765, 114161970 - 4559, (int) seed);
    encryptedStrings[164] = decodeString(-114161970 - -16766, -114161970 - -24973, (int) seed);
    encryptedStrings[165] = decodeString(-114161970 - -16767, 114161970 - 8558, (int) seed);
    encryptedStrings[166] = decodeString(-114161970 - -16768, 114161970 - 1115, (int) seed);
    encryptedStrings[167] = decodeString(-114161970 - -16769, -114161970 - -17442, (int) seed);
    encryptedStrings[168] = decodeString(-114161970 - -16754, 114161970 - 646, (int) seed);
    encryptedStrings[169] = decodeString(-114161970 - -16755, 114161970 - 10575, (int) seed);
    encryptedStrings[170] = decodeString(-114161970 - -16756, -114161970 - -24228, (int) seed);
    encryptedStrings[171] = decodeString(-114161970 - -16757, 114161970 - 7014, (int) seed);
    encryptedStrings[172] = decodeString(-114161970 - -16758, -114161970 - -23100, (int) seed);
    encryptedStrings[173] = decodeString(-114161970 - -16759, -114161970 - -27431, (int) seed);
    encryptedStrings[174] = decodeString(-114161970 - -16760, -114161970 - -16285, (int) seed);
    encryptedStrings[175] = decodeString(-114161970 - -16761, 114161970 - 28419, (int) seed);
    encryptedStrings[176] = decodeString(-114161970 - -16778, 114161970 - 2430, (int) seed);
    encryptedStrings[177] = decodeString(-114161970 - -16779, -114161970 - -6209, (int) seed);
    encryptedStrings[178] = decodeString(-114161970 - -16780, -114161970 - -25703, (int) seed);
    encryptedStrings[179] = decodeString(-114161970 - -16781, -114161970 - -22900, (int) seed);
    encryptedStrings[180] = decodeString(-114161970 - -16782, -114161970 - -22253, (int) seed);
    encryptedStrings[181] = decodeString(-114161970 - -16783, 114161970 - 1799, (int) seed);
    encryptedStrings[182] = decodeString(-114161970 - -16784, -114161970 - 1313, (int) seed);
    encryptedStrings[183] = decodeString(-114161970 - -16785, 114161970 - 13323, (int) seed);
    encryptedStrings[184] = decodeString(-114161970 - -16770, 114161970 - 23238, (int) seed);
    encryptedStrings[185] = decodeString(-114161970 - -16771, 114161970 - 15670, (int) seed);
    encryptedStrings[186] = decodeString(-114161970 - -16772, -114161970 - -1120, (int) seed);
    encryptedStrings[187] = decodeString(-114161970 - -16773, 114161970 - 20280, (int) seed);
    encryptedStrings[188] = decodeString(-114161970 - -16774, 114161970 - 26178, (int) seed);
    encryptedStrings[189] = decodeString(-114161970 - -16775, 114161970 - 3798, (int) seed);
    encryptedStrings[190] = decodeString(-114161970 - -16776, 114161970 - 29375, (int) seed);
    encryptedStrings[191] = decodeString(-114161970 - -16777, 114161970 - 9763, (int) seed);
    encryptedStrings[192] = decodeString(-114161970 - -16730, 114161970 + 561, (int) seed);
    encryptedStrings[193] = decodeString(-114161970 - -16731, -114161970 - -21660, (int) seed);
    encryptedStrings[194] = decodeString(-114161970 - -16732, 114161970 - 19220, (int) seed);
    encryptedStrings[195] = decodeString(-114161970 - -16733, -114161970 - -972, (int) seed);
    encryptedStrings[196] = decodeString(-114161970 - -16734, -114161970 - -163, (int) seed);
    encryptedStrings[197] = decodeString(-114161970 - -16735, 114161970 - 27744, (int) seed);
    encryptedStrings[198] = decodeString(-114161970 - -16736, 114161970 - 21580, (int) seed);
    encryptedStrings[199] = decodeString(-114161970 - -16737, 114161970 - 14855, (int) seed);
    encryptedStrings[200] = decodeString(-114161970 - -16722, -114161970 - -22794, (int) seed);
    encryptedStrings[201] = decodeString(-114161970 - -16723, -114161970 - -1680, (int) seed);
    encryptedStrings[202] = decodeString(-114161970 - -16724, -114161970 - -21519, (int) seed);
    encryptedStrings[203] = decodeString(-114161970 - -16725, -114161970 - -15896, (int) seed);
    encryptedStrings[204] = decodeString(-114161970 - -16726, 114161970 - 2002, (int) seed);
    encryptedStrings[205] = decodeString(-114161970 - -16727, -114161970 - -14416, (int) seed);
    encryptedStrings[206] = decodeString(-114161970 - -16728, -114161970 - -11510, (int) seed);
    encryptedStrings[207] = decodeString(-114161970 - -16729, -114161970 - -12797, (int) seed);
    encryptedStrings[208] = decodeString(-114161970 - -16746, 114161970 + 159, (int) seed);
    encryptedStrings[209] = decodeString(-114161970 - -16747, -114161970 - -7368, (int) seed);
    encryptedStrings[210] = decodeString(-114161970 - -16748, -114161970 - -11129, (int) seed);
    encryptedStrings[211] = decodeString(-114161970 - -16749, 114161970 - 30547, (int) seed);
    encryptedStrings[212] = decodeString(-114161970 - -16750, -114161970 - -26527, (int) seed);
    encryptedStrings[213] = decodeString(-114161970 - -16751, -114161970 - -23120, (int) seed);
    encryptedStrings[214] = decodeString(-114161970 - -16752, 114161970 - 20691, (int) seed);
    encryptedStrings[215] = decodeString(-114161970 - -16753, 114161970 - 23822, (int) seed);
    encryptedStrings[216] = decodeString(-114161970 - -16738, 114161970 - 9358, (int) seed);
    encryptedStrings[217] = decodeString(-114161970 - -16739, 114161970 - 26159, (int) seed);
    encryptedStrings[218] = decodeString(-114161970 - -16740, -114161970 - -30391, (int) seed);
    encryptedStrings[219] = decodeString(-114161970 - -16741, -114161970 - -916, (int) seed);
    encryptedStrings[220] = decodeString(-114161970 - -16742, -114161970 - -12195, (int) seed);
    encryptedStrings[221] = decodeString(-114161970 - -16743, -114161970 - -3925, (int) seed);
    encryptedStrings[222] = decodeString(-114161970 - -16744, -114161970 - -22920, (int) seed);
    encryptedStrings[223] = decodeString(-114161970 - -16745, 114161970 - 13257, (int) seed);
    encryptedStrings[224] = decodeString(-114161970 - -16698, 114161970 - 30703, (int) seed);
    encryptedStrings[225] = decodeString(-114161970 - -16699, -114161970 - -25601, (int) seed);
    encryptedStrings[226] = decodeString(-114161970 - -16700, -114161970 - -18442, (int) seed);
    encryptedStrings[227] = decodeString(-114161970 - -16701, 114161970 - 3341, (int) seed);
    encryptedStrings[228] = decodeString(-114161970 - -16702, 114161970 - 12304, (int) seed);
    encryptedStrings[229] = decodeString(-114161970 - -16703, -114161970 - -18893, (int) seed);
    encryptedStrings[230] = decodeString(-114161970 - -16704, -114161970 - -11225, (int) seed);
    encryptedStrings[231] = decodeString(-114161970 - -16705, -114161970 - -27428, (int) seed);
    encryptedStrings[232] = decodeString(-114161970 - -16690, 114161970 - 15421, (int) seed);
    encryptedStrings[233] = decodeString(-114161970 - -16691, -114161970 - -27346, (int) seed);
    encryptedStrings[234] = decodeString(-114161970 - -16692, 114161970 - 15527, (int) seed);
    encryptedStrings[235] = decodeString(-114161970 - -16693, -114161970 - -2715, (int) seed);
    encryptedStrings[236] = decodeString(-114161970 - -16694, -114161970 - -3777, (int) seed);
    encryptedStrings[237] = decodeString(-114161970 - -16695, 114161970 - 14547, (int) seed);
    encryptedStrings[238] = decodeString(-114161970 - -16696, -114161970 - -31011, (int) seed);
    encryptedStrings[239] = decodeString(-114161970 - -16697, -114161970 - -24496, (int) seed);
    encryptedStrings[240] = decodeString(-114161970 - -16714, -114161970 - -22709, (int) seed);
    encryptedStrings[241] = decodeString(-114161970 - -16715, 114161970 - 28821, (int) seed);
    encryptedStrings[242] = decodeString(-114161970 - -16716, 114161970 - 19647, (int) seed);
    encryptedStrings[243] = decodeString(-114161970 - -16717, -114161970 - -16834, (int) seed);
    encryptedStrings[244] = decodeString(-114161970 - -16718, 114161970 - 25778, (int) seed);
    encryptedStrings[245] = decodeString(-114161970 - -16719, 114161970 - 8999, (int) seed);
    encryptedStrings[246] = decodeString(-114161970 - -16720, 114161970 - 11946, (int) seed);
    encryptedStrings[247] = decodeString(-114161970 - -16721, -114161970 - -10502, (int) seed);
    encryptedStrings[248] = decodeString(-114161970 - -16706, -114161970 - -40, (int) seed);
    encryptedStrings[249] = decodeString(-114161970 - -16707, -114161970 - -18099, (int) seed);
    encryptedStrings[250] = decodeString(-114161970 - -16708, -114161970 - -16650, (int) seed);
    encryptedStrings[251] = decodeString(-114161970 - -16709, 114161970 - 28521, (int) seed);
    encryptedStrings[252] = decodeString(-114161970 - -16710, 114161970 - 17374, (int) seed);
    encryptedStrings[253] = decodeString(-114161970 - -16711, -114161970 - -9989, (int) seed);
    encryptedStrings[254] = decodeString(-114161970 - -16712, 114161970 - 11973, (int) seed);
    encryptedStrings[255] = decodeString(-114161970 - -16713, -114161970 - -1720, (int) seed);
    // Slots 0 to 255 use first-argument offsets 16690 to 16945. From here, slots 256 to 511 use
    // 16946 to 17201, so each block of 256 slots draws on its own run of 256 offsets.
    encryptedStrings[256] = decodeString(-114161970 - -17178, -114161970 - -15563, (int) seed);
    encryptedStrings[257] = decodeString(-114161970 - -17179, -114161970 - -27234, (int) seed);
    encryptedStrings[258] = decodeString(-114161970 - -17180, -114161970 - -14554, (int) seed);
    encryptedStrings[259] = decodeString(-114161970 - -17181, -114161970 - -24524, (int) seed);
    encryptedStrings[260] = decodeString(-114161970 - -17182, 114161970 - 25767, (int) seed);
    encryptedStrings[261] = decodeString(-114161970 - -17183, 114161970 - 13853, (int) seed);
    encryptedStrings[262] = decodeString(-114161970 - -17184, 114161970 - 21132, (int) seed);
    encryptedStrings[263] = decodeString(-114161970 - -17185, 114161970 - 15690, (int) seed);
    encryptedStrings[264] = decodeString(-114161970 - -17170, -114161970 - -16289, (int) seed);
    encryptedStrings[265] = decodeString(-114161970 - -17171, -114161970 - -10486, (int) seed);
    encryptedStrings[266] = decodeString(-114161970 - -17172, 114161970 - 19447, (int) seed);
    encryptedStrings[267] = decodeString(-114161970 - -17173, 114161970 - 4297, (int) seed);
    encryptedStrings[268] = decodeString(-114161970 - -17174, 114161970 - 1414, (int) seed);
    encryptedStrings[269] = decodeString(-114161970 - -17175, -114161970 - -5129, (int) seed);
    encryptedStrings[270] = decodeString(-114161970 - -17176, 114161970 - 20137, (int) seed);
    encryptedStrings[271] = decodeString(-114161970 - -17177, -114161970 - -29195, (int) seed);
    encryptedStrings[272] = decodeString(-114161970 - -17194, 114161970 - 1166, (int) seed);
    encryptedStrings[273] = decodeString(-114161970 - -17195, 114161970 - 3145, (int) seed);
    encryptedStrings[274] = decodeString(-114161970 - -17196, 114161970 - 1665, (int) seed);
    encryptedStrings[275] = decodeString(-114161970 - -17197, -114161970 - -23702, (int) seed);
    encryptedStrings[276] = decodeString(-114161970 - -17198, -114161970 - 1256, (int) seed);
    encryptedStrings[277] = decodeString(-114161970 - -17199, -114161970 - -18363, (int) seed);
    encryptedStrings[278] = decodeString(-114161970 - -17200, 114161970 - 22039, (int) seed);
    encryptedStrings[279] = decodeString(-114161970 - -17201, 114161970 - 2215, (int) seed);
    encryptedStrings[280] = decodeString(-114161970 - -17186, -114161970 - -29195, (int) seed);
    encryptedStrings[281] = decodeString(-114161970 - -17187, -114161970 - -9672, (int) seed);
    encryptedStrings[282] = decodeString(-114161970 - -17188, 114161970 - 5295, (int) seed);
    encryptedStrings[283] = decodeString(-114161970 - -17189, 114161970 - 6582, (int) seed);
    encryptedStrings[284] = decodeString(-114161970 - -17190, 114161970 - 10925, (int) seed);
    encryptedStrings[285] = decodeString(-114161970 - -17191, -114161970 - -2534, (int) seed);
    encryptedStrings[286] = decodeString(-114161970 - -17192, -114161970 - -17586, (int) seed);
    encryptedStrings[287] = decodeString(-114161970 - -17193, 114161970 - 12968, (int) seed);
    encryptedStrings[288] = decodeString(-114161970 - -17146, 114161970 - 23914, (int) seed);
    encryptedStrings[289] = decodeString(-114161970 - -17147, -114161970 - -20144, (int) seed);
    encryptedStrings[290] = decodeString(-114161970 - -17148, -114161970 - 761, (int) seed);
    encryptedStrings[291] = decodeString(-114161970 - -17149, 114161970 - 19825, (int) seed);
    encryptedStrings[292] = decodeString(-114161970 - -17150, -114161970 - -25107, (int) seed);
    encryptedStrings[293] = decodeString(-114161970 - -17151, -114161970 - -12854, (int) seed);
    encryptedStrings[294] = decodeString(-114161970 - -17152, -114161970 - -4637, (int) seed);
    encryptedStrings[295] = decodeString(-114161970 - -17153, -114161970 - -9583, (int) seed);
    encryptedStrings[296] = decodeString(-114161970 - -17138, -114161970 - -16600, (int) seed);
    encryptedStrings[297] = decodeString(-114161970 - -17139, 114161970 - 23140, (int) seed);
    encryptedStrings[298] = decodeString(-114161970 - -17140, -114161970 - -4186, (int) seed);
    encryptedStrings[299] = decodeString(-114161970 - -17141, 114161970 - 5071, (int) seed);
    encryptedStrings[300] = decodeString(-114161970 - -17142, 114161970 - 10271, (int) seed);
    encryptedStrings[301] = decodeString(-114161970 - -17143, 114161970 - 4338, (int) seed);
    encryptedStrings[302] = decodeString(-114161970 - -17144, 114161970 - 1591, (int) seed);
    encryptedStrings[303] = decodeString(-114161970 - -17145, -114161970 - -9209, (int) seed);
    encryptedStrings[304] = decodeString(-114161970 - -17162, 114161970 - 16, (int) seed);
    encryptedStrings[305] = decodeString(-114161970 - -17163, 114161970 - 79, (int) seed);
    encryptedStrings[306] = decodeString(-114161970 - -17164, -114161970 - -3821, (int) seed);
    encryptedStrings[307] = decodeString(-114161970 - -17165, -114161970 - -26909, (int) seed);
    encryptedStrings[308] = decodeString(-114161970 - -17166, -114161970 - -16817, (int) seed);
    encryptedStrings[309] = decodeString(-114161970 - -17167, -114161970 - -8590, (int) seed);
    encryptedStrings[310] = decodeString(-114161970 - -17168, -114161970 - -20099, (int) seed);
    encryptedStrings[311] = decodeString(-114161970 - -17169, -114161970 - -5421, (int) seed);
    encryptedStrings[312] = decodeString(-114161970 - -17154, -114161970 - -19649, (int) seed);
    encryptedStrings[313] = decodeString(-114161970 - -17155, 114161970 - 3129, (int) seed);
    encryptedStrings[314] = decodeString(-114161970 - -17156, -114161970 - -26136, (int) seed);
    encryptedStrings[315] = decodeString(-114161970 - -17157, -114161970 - -21744, (int) seed);
    encryptedStrings[316] = decodeString(-114161970 - -17158, 114161970 - 16885, (int) seed);
    encryptedStrings[317] = decodeString(-114161970 - -17159, -114161970 - -1814, (int) seed);
    encryptedStrings[318] = decodeString(-114161970 - -17160, 114161970 - 14812, (int) seed);
    encryptedStrings[319] = decodeString(-114161970 - -17161, -114161970 - -6677, (int) seed);
    encryptedStrings[320] = decodeString(-114161970 - -17114, 114161970 - 9630, (int) seed);
    encryptedStrings[321] = decodeString(-114161970 - -17115, 114161970 - 17219, (int) seed);
    encryptedStrings[322] = decodeString(-114161970 - -17116, 114161970 - 5969, (int) seed);
    encryptedStrings[323] = decodeString(-114161970 - -17117, 114161970 - 30628, (int) seed);
    encryptedStrings[324] = decodeString(-114161970 - -17118, -114161970 - -22982, (int) seed);
    encryptedStrings[325] = decodeString(-114161970 - -17119, -114161970 - -30564, (int) seed);
    encryptedStrings[326] = decodeString(-114161970 - -17120, -114161970 - -27581, (int) seed);
    encryptedStrings[327] = decodeString(-114161970 - -17121, 114161970 - 620, (int) seed);
    encryptedStrings[328] = decodeString(-114161970 - -17106, 114161970 - 1105, (int) seed);
    encryptedStrings[329] = decodeString(-114161970 - -17107, 114161970 - 9786, (int) seed);
    encryptedStrings[330] = decodeString(-114161970 - -17108, -114161970 - -25275, (int) seed);
    encryptedStrings[331] = decodeString(-114161970 - -17109, 114161970 - 2012, (int) seed);
    encryptedStrings[332] = decodeString(-114161970 - -17110, -114161970 - -8884, (int) seed);
    encryptedStrings[333] = decodeString(-114161970 - -17111, 114161970 - 11172, (int) seed);
    encryptedStrings[334] = decodeString(-114161970 - -17112, 114161970 - 30923, (int) seed);
    encryptedStrings[335] = decodeString(-114161970 - -17113, -114161970 - -19432, (int) seed);
    encryptedStrings[336] = decodeString(-114161970 - -17130, -114161970 - -21802, (int) seed);
    encryptedStrings[337] = decodeString(-114161970 - -17131, -114161970 - -55, (int) seed);
    encryptedStrings[338] = decodeString(-114161970 - -17132, -114161970 - -5090, (int) seed);
    encryptedStrings[339] = decodeString(-114161970 - -17133, -114161970 - -20978, (int) seed);
    encryptedStrings[340] = decodeString(-114161970 - -17134, 114161970 - 8453, (int) seed);
    encryptedStrings[341] = decodeString(-114161970 - -17135, 114161970 - 545, (int) seed);
    encryptedStrings[342] = decodeString(-114161970 - -17136, 114161970 - 20296, (int) seed);
    encryptedStrings[343] = decodeString(-114161970 - -17137, -114161970 - -14077, (int) seed);
    encryptedStrings[344] = decodeString(-114161970 - -17122, 114161970 + 1560, (int) seed);
    encryptedStrings[345] = decodeString(-114161970 - -17123, 114161970 - 21473, (int) seed);
    encryptedStrings[346] = decodeString(-114161970 - -17124, -114161970 - -24158, (int) seed);
    encryptedStrings[347] = decodeString(-114161970 - -17125, 114161970 - 8915, (int) seed);
    encryptedStrings[348] = decodeString(-114161970 - -17126, 114161970 - 4375, (int) seed);
    encryptedStrings[349] = decodeString(-114161970 - -17127, 114161970 - 22678, (int) seed);
    encryptedStrings[350] = decodeString(-114161970 - -17128, 114161970 - 4686, (int) seed);
    encryptedStrings[351] = decodeString(-114161970 - -17129, -114161970 - -29258, (int) seed);
    encryptedStrings[352] = decodeString(-114161970 - -17082, 114161970 - 3371, (int) seed);
    encryptedStrings[353] = decodeString(-114161970 - -17083, -114161970 - -17530, (int) seed);
    encryptedStrings[354] = decodeString(-114161970 - -17084, -114161970 - 1256, (int) seed);
    encryptedStrings[355] = decodeString(-114161970 - -17085, 114161970 + 1629, (int) seed);
    encryptedStrings[356] = decodeString(-114161970 - -17086, -114161970 - -5382, (int) seed);
    encryptedStrings[357] = decodeString(-114161970 - -17087, -114161970 - -21697, (int) seed);
    encryptedStrings[358] = decodeString(-114161970 - -17088, 114161970 - 12086, (int) seed);
    encryptedStrings[359] = decodeString(-114161970 - -17089, -114161970 - -11357, (int) seed);
    encryptedStrings[360] = decodeString(-114161970 - -17074, 114161970 - 22823, (int) seed);
    encryptedStrings[361] = decodeString(-114161970 - -17075, 114161970 - 7323, (int) seed);
    encryptedStrings[362] = decodeString(-114161970 - -17076, 114161970 - 22259, (int) seed);
    encryptedStrings[363] = decodeString(-114161970 - -17077, -114161970 - -28011, (int) seed);
    encryptedStrings[364] = decodeString(-114161970 - -17078, -114161970 - -15089, (int) seed);
    encryptedStrings[365] = decodeString(-114161970 - -17079, -114161970 - -19307, (int) seed);
    encryptedStrings[366] = decodeString(-114161970 - -17080, 114161970 - 3842, (int) seed);
    encryptedStrings[367] = decodeString(-114161970 - -17081, -114161970 - -4801, (int) seed);
    encryptedStrings[368] = decodeString(-114161970 - -17098, -114161970 - 1710, (int) seed);
    encryptedStrings[369] = decodeString(-114161970 - -17099, -114161970 - -14266, (int) seed);
    encryptedStrings[370] = decodeString(-114161970 - -17100, 114161970 - 6000, (int) seed);
    encryptedStrings[371] = decodeString(-114161970 - -17101, 114161970 - 26513, (int) seed);
    encryptedStrings[372] = decodeString(-114161970 - -17102, -114161970 - -19440, (int) seed);
    encryptedStrings[373] = decodeString(-114161970 - -17103, -114161970 - -9032, (int) seed);
    encryptedStrings[374] = decodeString(-114161970 - -17104, 114161970 + 705, (int) seed);
    encryptedStrings[375] = decodeString(-114161970 - -17105, -114161970 - -28695, (int) seed);
    encryptedStrings[376] = decodeString(-114161970 - -17090, -114161970 - -8322, (int) seed);
    encryptedStrings[377] = decodeString(-114161970 - -17091, 114161970 - 30703, (int) seed);
    encryptedStrings[378] = decodeString(-114161970 - -17092, -114161970 - -21522, (int) seed);
    encryptedStrings[379] = decodeString(-114161970 - -17093, 114161970 - 24100, (int) seed);
    encryptedStrings[380] = decodeString(-114161970 - -17094, -114161970 - -23374, (int) seed);
    encryptedStrings[381] = decodeString(-114161970 - -17095, 114161970 - 21848, (int) seed);
    encryptedStrings[382] = decodeString(-114161970 - -17096, -114161970 - -6206, (int) seed);
    encryptedStrings[383] = decodeString(-114161970 - -17097, 114161970 - 15248, (int) seed);
    encryptedStrings[384] = decodeString(-114161970 - -17050, -114161970 - -11405, (int) seed);
    encryptedStrings[385] = decodeString(-114161970 - -17051, 114161970 - 6335, (int) seed);
    encryptedStrings[386] = decodeString(-114161970 - -17052, 114161970 - 2956, (int) seed);
    encryptedStrings[387] = decodeString(-114161970 - -17053, 114161970 - 20468, (int) seed);
    encryptedStrings[388] = decodeString(-114161970 - -17054, 114161970 - 20585, (int) seed);
    encryptedStrings[389] = decodeString(-114161970 - -17055, -114161970 - -7682, (int) seed);
    encryptedStrings[390] = decodeString(-114161970 - -17056, 114161970 - 26514, (int) seed);
    encryptedStrings[391] = decodeString(-114161970 - -17057, -114161970 - -3842, (int) seed);
    encryptedStrings[392] = decodeString(-114161970 - -17042, 114161970 - 26822, (int) seed);
    encryptedStrings[393] = decodeString(-114161970 - -17043, 114161970 - 13440, (int) seed);
    encryptedStrings[394] = decodeString(-114161970 - -17044, 114161970 - 11141, (int) seed);
    encryptedStrings[395] = decodeString(-114161970 - -17045, -114161970 - -25870, (int) seed);
    encryptedStrings[396] = decodeString(-114161970 - -17046, 114161970 - 29327, (int) seed);
    encryptedStrings[397] = decodeString(-114161970 - -17047, -114161970 - -3444, (int) seed);
    encryptedStrings[398] = decodeString(-114161970 - -17048, 114161970 - 7847, (int) seed);
    encryptedStrings[399] = decodeString(-114161970 - -17049, -114161970 - -27076, (int) seed);
    encryptedStrings[400] = decodeString(-114161970 - -17066, -114161970 - -11799, (int) seed);
    encryptedStrings[401] = decodeString(-114161970 - -17067, -114161970 - -17460, (int) seed);
    encryptedStrings[402] = decodeString(-114161970 - -17068, -114161970 - 567, (int) seed);
    encryptedStrings[403] = decodeString(-114161970 - -17069, 114161970 - 23738, (int) seed);
    encryptedStrings[404] = decodeString(-114161970 - -17070, 114161970 - 22169, (int) seed);
    encryptedStrings[405] = decodeString(-114161970 - -17071, 114161970 + 1529, (int) seed);
    encryptedStrings[406] = decodeString(-114161970 - -17072, -114161970 - -18168, (int) seed);
    encryptedStrings[407] = decodeString(-114161970 - -17073, -114161970 - 1362, (int) seed);
    encryptedStrings[408] = decodeString(-114161970 - -17058, -114161970 - -18787, (int) seed);
    encryptedStrings[409] = decodeString(-114161970 - -17059, -114161970 - -18824, (int) seed);
    encryptedStrings[410] = decodeString(-114161970 - -17060, -114161970 - -31010, (int) seed);
    encryptedStrings[411] = decodeString(-114161970 - -17061, 114161970 - 5350, (int) seed);
    encryptedStrings[412] = decodeString(-114161970 - -17062, -114161970 - -2708, (int) seed);
    encryptedStrings[413] = decodeString(-114161970 - -17063, 114161970 - 11803, (int) seed);
    encryptedStrings[414] = decodeString(-114161970 - -17064, -114161970 - -4948, (int) seed);
    encryptedStrings[415] = decodeString(-114161970 - -17065, -114161970 - -10918, (int) seed);
    encryptedStrings[416] = decodeString(-114161970 - -17018, -114161970 - -3313, (int) seed);
    encryptedStrings[417] = decodeString(-114161970 - -17019, -114161970 - -7840, (int) seed);
    encryptedStrings[418] = decodeString(-114161970 - -17020, 114161970 - 13337, (int) seed);
    encryptedStrings[419] = decodeString(-114161970 - -17021, 114161970 - 2230, (int) seed);
    encryptedStrings[420] = decodeString(-114161970 - -17022, -114161970 - -5550, (int) seed);
    encryptedStrings[421] = decodeString(-114161970 - -17023, -114161970 - 1734, (int) seed);
    encryptedStrings[422] = decodeString(-114161970 - -17024, 114161970 - 24807, (int) seed);
    encryptedStrings[423] = decodeString(-114161970 - -17025, 114161970 - 13614, (int) seed);
    encryptedStrings[424] = decodeString(-114161970 - -17010, 114161970 - 4025, (int) seed);
    encryptedStrings[425] = decodeString(-114161970 - -17011, -114161970 - 905, (int) seed);
    encryptedStrings[426] = decodeString(-114161970 - -17012, -114161970 - -7744, (int) seed);
    encryptedStrings[427] = decodeString(-114161970 - -17013, -114161970 - -5985, (int) seed);
    encryptedStrings[428] = decodeString(-114161970 - -17014, -114161970 - -26442, (int) seed);
    encryptedStrings[429] = decodeString(-114161970 - -17015, 114161970 - 8927, (int) seed);
    encryptedStrings[430] = decodeString(-114161970 - -17016, 114161970 - 14276, (int) seed);
    encryptedStrings[431] = decodeString(-114161970 - -17017, -114161970 - -24270, (int) seed);
    encryptedStrings[432] = decodeString(-114161970 - -17034, -114161970 - -11322, (int) seed);
    encryptedStrings[433] = decodeString(-114161970 - -17035, -114161970 - -27366, (int) seed);
    encryptedStrings[434] = decodeString(-114161970 - -17036, -114161970 - -12052, (int) seed);
    encryptedStrings[435] = decodeString(-114161970 - -17037, 114161970 - 15958, (int) seed);
    encryptedStrings[436] = decodeString(-114161970 - -17038, 114161970 - 26559, (int) seed);
    encryptedStrings[437] = decodeString(-114161970 - -17039, 114161970 - 11687, (int) seed);
    encryptedStrings[438] = decodeString(-114161970 - -17040, -114161970 - -27265, (int) seed);
    encryptedStrings[439] = decodeString(-114161970 - -17041, 114161970 - 22696, (int) seed);
    encryptedStrings[440] = decodeString(-114161970 - -17026, 114161970 - 1694, (int) seed);
    encryptedStrings[441] = decodeString(-114161970 - -17027, -114161970 - -27817, (int) seed);
    encryptedStrings[442] = decodeString(-114161970 - -17028, 114161970 - 15198, (int) seed);
    encryptedStrings[443] = decodeString(-114161970 - -17029, -114161970 - -24774, (int) seed);
    encryptedStrings[444] = decodeString(-114161970 - -17030, -114161970 - 42, (int) seed);
    encryptedStrings[445] = decodeString(-114161970 - -17031, -114161970 - -7525, (int) seed);
    encryptedStrings[446] = decodeString(-114161970 - -17032, -114161970 - -21549, (int) seed);
    encryptedStrings[447] = decodeString(-114161970 - -17033, -114161970 - -7283, (int) seed);
    encryptedStrings[448] = decodeString(-114161970 - -16986, 114161970 - 20565, (int) seed);
    encryptedStrings[449] = decodeString(-114161970 - -16987, -114161970 - -12328, (int) seed);
    encryptedStrings[450] = decodeString(-114161970 - -16988, 114161970 - 14885, (int) seed);
    encryptedStrings[451] = decodeString(-114161970 - -16989, -114161970 - -17931, (int) seed);
    encryptedStrings[452] = decodeString(-114161970 - -16990, -114161970 - -28589, (int) seed);
    encryptedStrings[453] = decodeString(-114161970 - -16991, -114161970 - -3890, (int) seed);
    encryptedStrings[454] = decodeString(-114161970 - -16992, 114161970 - 29943, (int) seed);
    encryptedStrings[455] = decodeString(-114161970 - -16993, 114161970 - 16451, (int) seed);
    encryptedStrings[456] = decodeString(-114161970 - -16978, -114161970 - -16783, (int) seed);
    encryptedStrings[457] = decodeString(-114161970 - -16979, 114161970 - 29413, (int) seed);
    encryptedStrings[458] = decodeString(-114161970 - -16980, -114161970 - -7862, (int) seed);
    encryptedStrings[459] = decodeString(-114161970 - -16981, -114161970 - -5898, (int) seed);
    encryptedStrings[460] = decodeString(-114161970 - -16982, 114161970 - 17014, (int) seed);
    encryptedStrings[461] = decodeString(-114161970 - -16983, -114161970 - -24037, (int) seed);
    encryptedStrings[462] = decodeString(-114161970 - -16984, -114161970 - 1305, (int) seed);
    encryptedStrings[463] = decodeString(-114161970 - -16985, 114161970 - 23309, (int) seed);
    encryptedStrings[464] = decodeString(-114161970 - -17002, 114161970 - 24885, (int) seed);
    encryptedStrings[465] = decodeString(-114161970 - -17003, 114161970 - 7107, (int) seed);
    encryptedStrings[466] = decodeString(-114161970 - -17004, 114161970 - 27524, (int) seed);
    encryptedStrings[467] = decodeString(-114161970 - -17005, -114161970 - -13971, (int) seed);
    encryptedStrings[468] = decodeString(-114161970 - -17006, 114161970 - 9096, (int) seed);
    encryptedStrings[469] = decodeString(-114161970 - -17007, -114161970 - -22501, (int) seed);
    encryptedStrings[470] = decodeString(-114161970 - -17008, -114161970 - -26729, (int) seed);
    encryptedStrings[471] = decodeString(-114161970 - -17009, -114161970 - 168, (int) seed);
    encryptedStrings[472] = decodeString(-114161970 - -16994, 114161970 - 29583, (int) seed);
    encryptedStrings[473] = decodeString(-114161970 - -16995, -114161970 - -23480, (int) seed);
    encryptedStrings[474] = decodeString(-114161970 - -16996, -114161970 - 776, (int) seed);
    encryptedStrings[475] = decodeString(-114161970 - -16997, 114161970 - 17118, (int) seed);
    encryptedStrings[476] = decodeString(-114161970 - -16998, 114161970 - 22222, (int) seed);
    encryptedStrings[477] = decodeString(-114161970 - -16999, 114161970 - 23409, (int) seed);
    encryptedStrings[478] = decodeString(-114161970 - -17000, 114161970 - 28726, (int) seed);
    encryptedStrings[479] = decodeString(-114161970 - -17001, -114161970 - -4941, (int) seed);
    encryptedStrings[480] = decodeString(-114161970 - -16954, -114161970 - -22592, (int) seed);
    encryptedStrings[481] = decodeString(-114161970 - -16955, 114161970 - 27441, (int) seed);
    encryptedStrings[482] = decodeString(-114161970 - -16956, -114161970 - -22909, (int) seed);
    encryptedStrings[483] = decodeString(-114161970 - -16957, 114161970 - 29928, (int) seed);
    encryptedStrings[484] = decodeString(-114161970 - -16958, -114161970 - -15754, (int) seed);
    encryptedStrings[485] = decodeString(-114161970 - -16959, 114161970 - 274, (int) seed);
    encryptedStrings[486] = decodeString(-114161970 - -16960, 114161970 - 4449, (int) seed);
    encryptedStrings[487] = decodeString(-114161970 - -16961, -114161970 - -12795, (int) seed);
    encryptedStrings[488] = decodeString(-114161970 - -16946, 114161970 - 19149, (int) seed);
    encryptedStrings[489] = decodeString(-114161970 - -16947, -114161970 - -23177, (int) seed);
    encryptedStrings[490] = decodeString(-114161970 - -16948, 114161970 - 2736, (int) seed);
    encryptedStrings[491] = decodeString(-114161970 - -16949, -114161970 - -28246, (int) seed);
    encryptedStrings[492] = decodeString(-114161970 - -16950, -114161970 - -7867, (int) seed);
    encryptedStrings[493] = decodeString(-114161970 - -16951, -114161970 - -4290, (int) seed);
    encryptedStrings[494] = decodeString(-114161970 - -16952, -114161970 - -18893, (int) seed);
    encryptedStrings[495] = decodeString(-114161970 - -16953, 114161970 - 14301, (int) seed);
    encryptedStrings[496] = decodeString(-114161970 - -16970, -114161970 - -22814, (int) seed);
    encryptedStrings[497] = decodeString(-114161970 - -16971, -114161970 - -16287, (int) seed);
    encryptedStrings[498] = decodeString(-114161970 - -16972, -114161970 - -28717, (int) seed);
    encryptedStrings[499] = decodeString(-114161970 - -16973, 114161970 - 8118, (int) seed);
    encryptedStrings[500] = decodeString(-114161970 - -16974, 114161970 - 3121, (int) seed);
    encryptedStrings[501] = decodeString(-114161970 - -16975, 114161970 - 21467, (int) seed);
    encryptedStrings[502] = decodeString(-114161970 - -16976, -114161970 - -29109, (int) seed);
    encryptedStrings[503] = decodeString(-114161970 - -16977, -114161970 - -19810, (int) seed);
    encryptedStrings[504] = decodeString(-114161970 - -16962, -114161970 - -18979, (int) seed);
    encryptedStrings[505] = decodeString(-114161970 - -16963, -114161970 - -26857, (int) seed);
    encryptedStrings[506] = decodeString(-114161970 - -16964, 114161970 - 10893, (int) seed);
    encryptedStrings[507] = decodeString(-114161970 - -16965, -114161970 - -26464, (int) seed);
    encryptedStrings[508] = decodeString(-114161970 - -16966, 114161970 - 9293, (int) seed);
    encryptedStrings[509] = decodeString(-114161970 - -16967, -114161970 - -24394, (int) seed);
    encryptedStrings[510] = decodeString(-114161970 - -16968, -114161970 - 1010, (int) seed);
    encryptedStrings[511] = decodeString(-114161970 - -16969, -114161970 - -25971, (int) seed);
    // Slots 512 to 635 draw offsets from 17330 to 17457. With only 124 slots filled, not every
    // offset in that run is used.
    encryptedStrings[512] = decodeString(-114161970 - -17434, -114161970 - 1275, (int) seed);
    encryptedStrings[513] = decodeString(-114161970 - -17435, -114161970 - -21193, (int) seed);
    encryptedStrings[514] = decodeString(-114161970 - -17436, -114161970 - 1017, (int) seed);
    encryptedStrings[515] = decodeString(-114161970 - -17437, -114161970 - -16618, (int) seed);
    encryptedStrings[516] = decodeString(-114161970 - -17438, 114161970 - 6083, (int) seed);
    encryptedStrings[517] = decodeString(-114161970 - -17439, 114161970 + 1664, (int) seed);
    encryptedStrings[518] = decodeString(-114161970 - -17440, -114161970 - -9195, (int) seed);
    encryptedStrings[519] = decodeString(-114161970 - -17441, -114161970 - -26, (int) seed);
    encryptedStrings[520] = decodeString(-114161970 - -17426, 114161970 - 15057, (int) seed);
    encryptedStrings[521] = decodeString(-114161970 - -17427, -114161970 - -12183, (int) seed);
    encryptedStrings[522] = decodeString(-114161970 - -17428, 114161970 - 1735, (int) seed);
    encryptedStrings[523] = decodeString(-114161970 - -17429, -114161970 - -20628, (int) seed);
    encryptedStrings[524] = decodeString(-114161970 - -17430, 114161970 - 8955, (int) seed);
    encryptedStrings[525] = decodeString(-114161970 - -17431, -114161970 - -5291, (int) seed);
    encryptedStrings[526] = decodeString(-114161970 - -17432, -114161970 - -143, (int) seed);
    encryptedStrings[527] = decodeString(-114161970 - -17433, -114161970 - -3350, (int) seed);
    encryptedStrings[528] = decodeString(-114161970 - -17450, 114161970 + 768, (int) seed);
    encryptedStrings[529] = decodeString(-114161970 - -17451, 114161970 - 15178, (int) seed);
    encryptedStrings[530] = decodeString(-114161970 - -17452, 114161970 - 16544, (int) seed);
    encryptedStrings[531] = decodeString(-114161970 - -17453, 114161970 - 8695, (int) seed);
    encryptedStrings[532] = decodeString(-114161970 - -17454, -114161970 - -1963, (int) seed);
    encryptedStrings[533] = decodeString(-114161970 - -17455, -114161970 - -12290, (int) seed);
    encryptedStrings[534] = decodeString(-114161970 - -17456, 114161970 - 17540, (int) seed);
    encryptedStrings[535] = decodeString(-114161970 - -17457, 114161970 - 15456, (int) seed);
    encryptedStrings[536] = decodeString(-114161970 - -17442, 114161970 - 21484, (int) seed);
    encryptedStrings[537] = decodeString(-114161970 - -17443, 114161970 + 740, (int) seed);
    encryptedStrings[538] = decodeString(-114161970 - -17444, -114161970 - 678, (int) seed);
    encryptedStrings[539] = decodeString(-114161970 - -17445, -114161970 - -25714, (int) seed);
    encryptedStrings[540] = decodeString(-114161970 - -17446, -114161970 - -20656, (int) seed);
    encryptedStrings[541] = decodeString(-114161970 - -17447, -114161970 - -26964, (int) seed);
    encryptedStrings[542] = decodeString(-114161970 - -17448, 114161970 - 8839, (int) seed);
    encryptedStrings[543] = decodeString(-114161970 - -17449, -114161970 - -28090, (int) seed);
    encryptedStrings[544] = decodeString(-114161970 - -17402, -114161970 - -23837, (int) seed);
    encryptedStrings[545] = decodeString(-114161970 - -17403, 114161970 - 24747, (int) seed);
    encryptedStrings[546] = decodeString(-114161970 - -17404, 114161970 - 14431, (int) seed);
    encryptedStrings[547] = decodeString(-114161970 - -17405, 114161970 - 7075, (int) seed);
    encryptedStrings[548] = decodeString(-114161970 - -17406, -114161970 - -5803, (int) seed);
    encryptedStrings[549] = decodeString(-114161970 - -17407, -114161970 - -8316, (int) seed);
    encryptedStrings[550] = decodeString(-114161970 - -17408, 114161970 - 27413, (int) seed);
    encryptedStrings[551] = decodeString(-114161970 - -17409, 114161970 - 6255, (int) seed);
    encryptedStrings[552] = decodeString(-114161970 - -17394, 114161970 - 12728, (int) seed);
    encryptedStrings[553] = decodeString(-114161970 - -17395, 114161970 - 25427, (int) seed);
    encryptedStrings[554] = decodeString(-114161970 - -17396, 114161970 - 25668, (int) seed);
    encryptedStrings[555] = decodeString(-114161970 - -17397, -114161970 - -18642, (int) seed);
    encryptedStrings[556] = decodeString(-114161970 - -17398, 114161970 - 4641, (int) seed);
    encryptedStrings[557] = decodeString(-114161970 - -17399, 114161970 - 13420, (int) seed);
    encryptedStrings[558] = decodeString(-114161970 - -17400, 114161970 - 25687, (int) seed);
    encryptedStrings[559] = decodeString(-114161970 - -17401, -114161970 - -21415, (int) seed);
    encryptedStrings[560] = decodeString(-114161970 - -17418, -114161970 - -26159, (int) seed);
    encryptedStrings[561] = decodeString(-114161970 - -17419, 114161970 - 23497, (int) seed);
    encryptedStrings[562] = decodeString(-114161970 - -17420, -114161970 - -7714, (int) seed);
    encryptedStrings[563] = decodeString(-114161970 - -17421, 114161970 - 20792, (int) seed);
    encryptedStrings[564] = decodeString(-114161970 - -17422, 114161970 - 18963, (int) seed);
    encryptedStrings[565] = decodeString(-114161970 - -17423, 114161970 - 11219, (int) seed);
    encryptedStrings[566] = decodeString(-114161970 - -17424, -114161970 - -3051, (int) seed);
    encryptedStrings[567] = decodeString(-114161970 - -17425, 114161970 - 12816, (int) seed);
    encryptedStrings[568] = decodeString(-114161970 - -17410, -114161970 - -4400, (int) seed);
    encryptedStrings[569] = decodeString(-114161970 - -17411, -114161970 - -9127, (int) seed);
    encryptedStrings[570] = decodeString(-114161970 - -17412, 114161970 - 20743, (int) seed);
    encryptedStrings[571] = decodeString(-114161970 - -17413, 114161970 - 11677, (int) seed);
    encryptedStrings[572] = decodeString(-114161970 - -17414, 114161970 - 11919, (int) seed);
    encryptedStrings[573] = decodeString(-114161970 - -17415, 114161970 - 22390, (int) seed);
    encryptedStrings[574] = decodeString(-114161970 - -17416, 114161970 - 664, (int) seed);
    encryptedStrings[575] = decodeString(-114161970 - -17417, 114161970 - 17528, (int) seed);
    encryptedStrings[576] = decodeString(-114161970 - -17370, 114161970 - 24725, (int) seed);
    encryptedStrings[577] = decodeString(-114161970 - -17371, 114161970 - 25536, (int) seed);
    encryptedStrings[578] = decodeString(-114161970 - -17372, -114161970 - -20667, (int) seed);
    encryptedStrings[579] = decodeString(-114161970 - -17373, 114161970 - 4926, (int) seed);
    encryptedStrings[580] = decodeString(-114161970 - -17374, 114161970 + 180, (int) seed);
    encryptedStrings[581] = decodeString(-114161970 - -17375, -114161970 - -9921, (int) seed);
    encryptedStrings[582] = decodeString(-114161970 - -17376, 114161970 - 6762, (int) seed);
    encryptedStrings[583] = decodeString(-114161970 - -17377, -114161970 - -12154, (int) seed);
    encryptedStrings[584] = decodeString(-114161970 - -17362, 114161970 - 22959, (int) seed);
    encryptedStrings[585] = decodeString(-114161970 - -17363, 114161970 - 668, (int) seed);
    encryptedStrings[586] = decodeString(-114161970 - -17364, -114161970 - -4523, (int) seed);
    encryptedStrings[587] = decodeString(-114161970 - -17365, 114161970 - 17865, (int) seed);
    encryptedStrings[588] = decodeString(-114161970 - -17366, -114161970 - -8044, (int) seed);
    encryptedStrings[589] = decodeString(-114161970 - -17367, 114161970 - 26963, (int) seed);
    encryptedStrings[590] = decodeString(-114161970 - -17368, 114161970 - 29774, (int) seed);
    encryptedStrings[591] = decodeString(-114161970 - -17369, 114161970 - 6122, (int) seed);
    encryptedStrings[592] = decodeString(-114161970 - -17386, 114161970 - 25043, (int) seed);
    encryptedStrings[593] = decodeString(-114161970 - -17387, -114161970 - -18920, (int) seed);
    encryptedStrings[594] = decodeString(-114161970 - -17388, -114161970 - -3742, (int) seed);
    encryptedStrings[595] = decodeString(-114161970 - -17389, -114161970 - -27447, (int) seed);
    encryptedStrings[596] = decodeString(-114161970 - -17390, -114161970 - -518, (int) seed);
    encryptedStrings[597] = decodeString(-114161970 - -17391, 114161970 - 12857, (int) seed);
    encryptedStrings[598] = decodeString(-114161970 - -17392, 114161970 - 979, (int) seed);
    encryptedStrings[599] = decodeString(-114161970 - -17393, 114161970 - 19086, (int) seed);
    encryptedStrings[600] = decodeString(-114161970 - -17378, -114161970 - -17030, (int) seed);
    encryptedStrings[601] = decodeString(-114161970 - -17379, 114161970 + 322, (int) seed);
    encryptedStrings[602] = decodeString(-114161970 - -17380, 114161970 - 26523, (int) seed);
    encryptedStrings[603] = decodeString(-114161970 - -17381, 114161970 - 6669, (int) seed);
    encryptedStrings[604] = decodeString(-114161970 - -17382, 114161970 - 24410, (int) seed);
    encryptedStrings[605] = decodeString(-114161970 - -17383, 114161970 - 24275, (int) seed);
    encryptedStrings[606] = decodeString(-114161970 - -17384, -114161970 - -7845, (int) seed);
    encryptedStrings[607] = decodeString(-114161970 - -17385, -114161970 - 1451, (int) seed);
    encryptedStrings[608] = decodeString(-114161970 - -17338, 114161970 - 16336, (int) seed);
    encryptedStrings[609] = decodeString(-114161970 - -17339, 114161970 - 30472, (int) seed);
    encryptedStrings[610] = decodeString(-114161970 - -17340, -114161970 - -19387, (int) seed);
    encryptedStrings[611] = decodeString(-114161970 - -17341, -114161970 - -21345, (int) seed);
    encryptedStrings[612] = decodeString(-114161970 - -17342, 114161970 - 21154, (int) seed);
    encryptedStrings[613] = decodeString(-114161970 - -17343, -114161970 - -27923, (int) seed);
    encryptedStrings[614] = decodeString(-114161970 - -17344, -114161970 - -677, (int) seed);
    encryptedStrings[615] = decodeString(-114161970 - -17345, 114161970 - 27076, (int) seed);
    encryptedStrings[616] = decodeString(-114161970 - -17330, 114161970 - 10697, (int) seed);
    encryptedStrings[617] = decodeString(-114161970 - -17331, 114161970 - 17028, (int) seed);
    encryptedStrings[618] = decodeString(-114161970 - -17332, 114161970 - 156, (int) seed);
    encryptedStrings[619] = decodeString(-114161970 - -17333, 114161970 - 13451, (int) seed);
    encryptedStrings[620] = decodeString(-114161970 - -17334, -114161970 - -24041, (int) seed);
    encryptedStrings[621] = decodeString(-114161970 - -17335, 114161970 - 29351, (int) seed);
    encryptedStrings[622] = decodeString(-114161970 - -17336, -114161970 - -7777, (int) seed);
    encryptedStrings[623] = decodeString(-114161970 - -17337, -114161970 - -24096, (int) seed);
    encryptedStrings[624] = decodeString(-114161970 - -17354, 114161970 - 13934, (int) seed);
    encryptedStrings[625] = decodeString(-114161970 - -17355, -114161970 - -22759, (int) seed);
    encryptedStrings[626] = decodeString(-114161970 - -17356, 114161970 - 14580, (int) seed);
    encryptedStrings[627] = decodeString(-114161970 - -17357, 114161970 - 19208, (int) seed);
    encryptedStrings[628] = decodeString(-114161970 - -17358, -114161970 - -19179, (int) seed);
    encryptedStrings[629] = decodeString(-114161970 - -17359, 114161970 - 26154, (int) seed);
    encryptedStrings[630] = decodeString(-114161970 - -17360, -114161970 - -28219, (int) seed);
    encryptedStrings[631] = decodeString(-114161970 - -17361, 114161970 - 4524, (int) seed);
    encryptedStrings[632] = decodeString(-114161970 - -17346, 114161970 - 23831, (int) seed);
    encryptedStrings[633] = decodeString(-114161970 - -17347, 114161970 + 282, (int) seed);
    encryptedStrings[634] = decodeString(-114161970 - -17348, 114161970 - 17854, (int) seed);
    // Slot 635 is the last one filled. A key whose slot is 636 or higher, or a slot no line here
    // sets, finds null in encryptedStrings; resolveClass, resolveField and resolveMethod then
    // return null instead of throwing.
    encryptedStrings[635] = decodeString(-114161970 - -17349, 114161970 - 24564, (int) seed);
  }

    /**
     * Returns the Class for the key's slot, loading it on first use and caching it. The first call
     * decodes the slot's name through decodeSlot and loads it with the one-argument Class.forName,
     * which uses this class's loader and runs the target's static initializers. The Class then
     * replaces the encoded String, so later calls return it directly. A slot holding null gives
     * null, and a slot holding a Field or Method fails the cast with ClassCastException.
     */
    private static Class resolveClass(long timestampMs, long seedVal) {
        Object cachedObj = null;
        int slot = decodeSlot(timestampMs, seedVal);
        Object cached = encryptedStrings[slot];
        if (cached instanceof String) {
            try {
                // decodedStrings[slot] is non-null here. The slot still holds a String, so
                // decodeSlot has either just written the entry or found it already set.
                cachedObj = Class.forName(decodedStrings[slot]);
            } catch (Exception e) {
                // Any failure, such as a name that matches no class, becomes an unchecked
                // RuntimeException whose message is the original exception's toString. The slot
                // keeps its String, so a later call tries the load again.
                throw new RuntimeException(e.toString());
            }
            // Overwriting the String marks the slot resolved: on every later call the instanceof
            // test fails and the cached Class is returned.
            encryptedStrings[slot] = cachedObj;
            return (Class) cachedObj;
        }
        return (Class) cached;
    }

    /**
     * Scans only the fields cls itself declares, of any access, and returns the first whose name
     * equals fieldName and whose type is the very same Class object as fieldType. Inherited fields
     * are not seen here. Returns null when nothing matches, including for a class with no declared
     * fields.
     */
    private static Field findDeclaredField(Class cls, String fieldName, Class fieldType) {
        Field[] fields = cls.getDeclaredFields();
        int i = 0;
        while (i < fields.length) {
            // The type is compared with ==, so a field is found only when fieldType is the exact
            // declared type; a supertype or a boxed form of a primitive does not match.
            if (fields[i].getName().equals(fieldName) && fields[i].getType() == fieldType) {
                return fields[i];
            }
            i++;
        }
        return null;
    }

    /**
     * Looks in cls first and then, depth first and in getInterfaces order, in each interface it
     * extends or implements, returning the first match. Superclasses are not walked here;
     * resolveField does that and calls this only for interfaces. A field reachable through two
     * interfaces is found through whichever comes first.
     */
    private static Field findField(Class cls, String fieldName, Class fieldType) {
        Field field = findDeclaredField(cls, fieldName, fieldType);
        if (field != null) {
            return field;
        }
        Class[] interfaces = cls.getInterfaces();
        if (interfaces != null) {
            for (int i = 0; i < interfaces.length; i++) {
                // The recursion also searches each interface's own superinterfaces before moving
                // to the next sibling.
                field = findField(interfaces[i], fieldName, fieldType);
                if (field != null) return field;
            }
        }
        return null;
    }

    /**
     * Returns the cached Field for the key's slot, or builds it from the slot's spec on first use.
     * The field is sought in the owner and then level by level up its superclass chain. At each
     * level declared fields are checked before interfaces, so the nearest declaration wins. The
     * Field replaces the spec String in encryptedStrings; a failed search leaves the String in
     * place and throws.
     */
    public static Field resolveField(long timestampMs, long seedVal) {
        int slot = decodeSlot(timestampMs, seedVal);
        Object cached = encryptedStrings[slot];
        // Anything other than a String was resolved earlier or never filled; a null slot returns
        // null.
        if (!(cached instanceof String)) {
            return (Field) cached;
        }
        // Spec: owner class key, field name and field type key, separated by '\b'; class keys are base 36.
        String encoded = decodedStrings[slot];
        int idx0 = 0;
        // With no '\b' in the spec, indexOf returns -1 and the substring call below throws
        // StringIndexOutOfBoundsException.
        int idx1 = encoded.indexOf('\b');
        // Class keys are parsed in base 36 and may carry a minus sign. For example "10" in base 36
        // is 36, which is below 2^46 and so lands in slot 0; only keys with the right top 18 bits
        // reach other slots. The 0L mask leaves the key unchanged inside decodeSlot.
        Class ownerClass = resolveClass(Long.parseLong(encoded.substring(idx0, idx1), 36), 0L);
        idx0 = idx1 + 1;
        idx1 = encoded.indexOf('\b', idx0);
        // The name runs up to the second '\b'; if there is none, substring throws.
        String fieldName = encoded.substring(idx0, idx1);
        idx0 = idx1 + 1;
        // The type key is everything after the second '\b', so it must not end with another '\b',
        // or parseLong throws NumberFormatException on that character.
        Class fieldType = resolveClass(Long.parseLong(encoded.substring(idx0), 36), 0L);
        Class current = ownerClass;
        while (true) {
            // Declared fields of the current level come first, so a field in a subclass hides a
            // superclass field of the same name and type.
            Field field = findDeclaredField(current, fieldName, fieldType);
            if (field != null) {
                encryptedStrings[slot] = field;
                return field;
            }
            Class[] interfaces = current.getInterfaces();
            if (interfaces != null) {
                for (int i = 0; i < interfaces.length; i++) {
                    // Reached only after the current class's declared fields failed; findField
                    // then walks each interface together with its superinterfaces.
                    field = findField(interfaces[i], fieldName, fieldType);
                    if (field != null) {
                        encryptedStrings[slot] = field;
                        return field;
                    }
                }
            }
            // Comparing by name ends the walk at java.lang.Object, after its declared fields have
            // been searched once, and the error below is thrown.
            if (current.getName().equals("java.lang.Object")) break;
            current = current.getSuperclass();
            // getSuperclass gives null for an interface, a primitive type or void. In that case
            // the walk continues from the class in the fixed slot instead of ending.
            if (current != null) continue;
            // The loop leaves only through a return or the java.lang.Object check, so the
            // superclass chain starting at this fixed class must reach java.lang.Object.
            // resolveClass caches that Class after its first use.
            current = resolveClass(1774836397686451L, 0L);
        }
        StringBuffer sb = new StringBuffer();
        // Example message: for owner java.lang.String, type int and name x it reads
        // "NoSuchFieldException in java.lang.String int x". It is thrown as an unchecked
        // RuntimeException, not as java.lang.NoSuchFieldException.
        sb.append("NoSuchFieldException in ").append(ownerClass.getName()).append(' ').append(fieldType.getName()).append(' ').append(fieldName);
        throw new RuntimeException(sb.toString());
    }

    /**
     * Returns the first method cls itself declares whose name, return type and parameter types all
     * match, comparing types as identical Class objects; returns null if none does. Because the
     * return type is part of the match, a covariant override and the bridge method that
     * getDeclaredMethods also lists are told apart. paramTypes must hold at least paramCount
     * entries.
     */
    private static Method findDeclaredMethod(Class cls, String methodName, Class returnType, int paramCount, Class[] paramTypes) {
        Method[] methods = cls.getDeclaredMethods();
        int i = 0;
        while (true) {
            if (i < methods.length) {
                // The length test runs before the parameter loop, so a method with a different
                // parameter count never causes paramTypes to be indexed.
                if (methods[i].getName().equals(methodName) && methods[i].getReturnType() == returnType && (methods[i].getParameterTypes()).length == paramCount) {
                    int k = 0;
                    while (true) {
                        if (k < paramCount) {
                            // A mismatch breaks only the inner loop and falls through to the
                            // increment at the bottom, which moves on to the next method.
                            if ((methods[i].getParameterTypes())[k] != paramTypes[k]) {
                                break;
                            }
                            ++k;
                            continue;
                        }
                        // All paramCount types matched. With paramCount 0 this is reached at once
                        // for any no-argument method with the right name and return type.
                        return methods[i];
                    }
                } else {
                    // Name, return type or count differs: advance here, and continue skips the
                    // increment at the bottom so the index moves by one.
                    ++i;
                    continue;
                }
            } else {
                return null;
            }
            // Reached only after a parameter mismatch, so each method is examined exactly once.
            i = i + 1;
        }
    }

    /**
     * Uses the same search order as findField: the declared methods of cls, then each interface
     * depth first in getInterfaces order. Abstract and default methods declared in an interface
     * are found, because getDeclaredMethods lists them. Superclasses are left to resolveMethod.
     */
    private static Method findMethod(Class cls, String methodName, Class returnType, int paramCount, Class[] paramTypes) {
        Method method = findDeclaredMethod(cls, methodName, returnType, paramCount, paramTypes);
        if (method != null) {
            return method;
        }
        Class[] interfaces = cls.getInterfaces();
        if (interfaces != null) {
            for (int i = 0; i < interfaces.length; i++) {
                method = findMethod(interfaces[i], methodName, returnType, paramCount, paramTypes);
                if (method != null) return method;
            }
        }
        return null;
    }

    /**
     * Returns the cached Method for the key's slot. On first use it parses the slot's spec,
     * resolves the owner and every type key through resolveClass, and searches in two passes:
     * first the declared methods of the owner and each superclass, then the interfaces of each of
     * those classes. A method declared anywhere in the class chain is therefore chosen before one
     * from an interface. The result replaces the spec in encryptedStrings.
     */
    public static Method resolveMethod(long timestampMs, long seedVal) {
        int slot = decodeSlot(timestampMs, seedVal);
        Object cached = encryptedStrings[slot];
        if (!(cached instanceof String)) {
            return (Method) cached;
        }
        // Spec: owner class key, method name, then parameter type keys and the return type key last,
        // separated by '\b'; class keys are base 36.
        String encoded = decodedStrings[slot];
        int idx0 = 0;
        // As in resolveField, a spec with fewer than two '\b' characters makes substring throw
        // StringIndexOutOfBoundsException.
        int idx1 = encoded.indexOf('\b');
        Class ownerClass = resolveClass(Long.parseLong(encoded.substring(idx0, idx1), 36), 0L);
        idx0 = idx1 + 1;
        idx1 = encoded.indexOf('\b', idx0);
        String methodName = encoded.substring(idx0, idx1);
        // Counts the '\b' characters after the name. Each one ends one type key, and every type
        // key, the return type included, must be followed by a '\b', so the count equals the
        // number of type keys. For name\bK1\bK2\b the loop body runs three times and the third
        // search returns -1, leaving typeCount at 2.
        int typeCount = -1;
        int searchFrom = idx1;
        do {
            typeCount++;
            // Moving one position past the last '\b' found keeps indexOf from finding the same
            // separator again.
            searchFrom++;
        } while ((searchFrom = encoded.indexOf('\b', searchFrom)) > -1);
        // The last type key is the return type and the rest are parameters, so two type keys mean
        // one parameter. A spec with no type keys after the name gives -1 here, and new Class[-1]
        // throws NegativeArraySizeException.
        int paramCount = typeCount - 1;
        Class[] paramTypes = new Class[paramCount];
        Class returnType = null;
        idx0 = idx1 + 1;
        for (int i = 0; i < typeCount; i++) {
            // Each key is read up to its closing '\b'. If the last key had no '\b' after it, it
            // would not have been counted, so this loop would never read it.
            idx1 = encoded.indexOf('\b', idx0);
            // returnType is overwritten with each key in turn, so after the loop it holds the last
            // key, the return type. A no-argument method's spec is owner\bname\bR\b, giving
            // typeCount 1, paramCount 0 and returnType R.
            returnType = resolveClass(Long.parseLong(encoded.substring(idx0, idx1), 36), 0L);
            // Only the first paramCount keys are stored as parameters; the final key is kept in
            // returnType alone.
            if (i < paramCount) {
                paramTypes[i] = returnType;
            }
            idx0 = idx1 + 1;
        }
        Class current = ownerClass;
        while (true) {
            // First pass: declared methods only, class by class, so the closest declaring class in
            // the chain wins over any superclass.
            Method method = findDeclaredMethod(current, methodName, returnType, paramCount, paramTypes);
            if (method != null) {
                encryptedStrings[slot] = method;
                return method;
            }
            if (current.getName().equals("java.lang.Object")) break;
            current = current.getSuperclass();
            // For an owner with no superclass, the search moves on to the fixed class slot, which
            // the next pass searches before the loop ends at java.lang.Object, as the field
            // lookup does.
            if (current == null) {
                current = resolveClass(1774836397686451L, 0L);
            }
        }
        // The second pass restarts at the owner and looks only at interfaces. It is reached only
        // when no class in the chain declares the method.
        current = ownerClass;
        while (true) {
            Class[] interfaces = current.getInterfaces();
            if (interfaces != null) {
                for (int j = 0; j < interfaces.length; j++) {
                    // findMethod also walks each interface's superinterfaces, depth first, before
                    // trying the next interface of the same class.
                    Method method = findMethod(interfaces[j], methodName, returnType, paramCount, paramTypes);
                    if (method != null) {
                        encryptedStrings[slot] = method;
                        return method;
                    }
                }
            }
            // Ends the same way as the first pass, including the move to the fixed slot when a
            // superclass is null.
            if (current.getName().equals("java.lang.Object")) break;
            current = current.getSuperclass();
            if (current == null) {
                current = resolveClass(1774836397686451L, 0L);
            }
        }
        StringBuffer sb = new StringBuffer();
        // Example message for owner a.B, return type int, name f and parameters int and long:
        // "NoSuchMethodException in a.B int f(int, long)".
        sb.append("NoSuchMethodException in ").append(ownerClass.getName()).append(' ').append(returnType.getName()).append(' ').append(methodName).append('(');
        int p = 0;
        while (p < paramCount) {
            sb.append(paramTypes[p].getName());
            // The comma goes in only when another parameter follows, so one parameter prints as
            // f(int) and none prints as f().
            if (++p < paramCount) {
                sb.append(", ");
            }
        }
        sb.append(')');
        // Thrown as an unchecked RuntimeException, not as java.lang.NoSuchMethodException; the
        // slot keeps its spec String, so a later call searches again.
        throw new RuntimeException(sb.toString());
    }

    /**
     * Returns a new zero-length array on each call; two calls never share one array.
     */
    public static Object[] emptyArgs() {
        return new Object[0];
    }

    /**
     * Boxes with the wrapper constructors, which always create new objects, unlike
     * Integer.valueOf. Elements follow parameter order, so the Short sits at index 1. An array
     * like this matches Method.invoke's argument form, which unboxes each wrapper for a primitive
     * parameter.
     */
    public static Object[] packIntShortInt(int a, short b, int c) {
        return new Object[]{new Integer(a), new Short(b), new Integer(c)};
    }

    /**
     * A one-element array holding a new Long for a.
     */
    public static Object[] packLong(long a) {
        return new Object[]{new Long(a)};
    }

    /**
     * Index 0 holds the reference a as passed; indexes 1 to 3 hold new Integer, Short and Integer
     * wrappers for b, c and d.
     */
    public static Object[] packObjIntShortInt(Object a, int b, short c, int d) {
        return new Object[]{a, new Integer(b), new Short(c), new Integer(d)};
    }

    /**
     * A two-element array holding the references a and b unchanged, null included.
     */
    public static Object[] packTwoObjects(Object a, Object b) {
        return new Object[]{a, b};
    }

    /**
     * Wraps one reference, which may be null, in a one-element array. If the array goes to
     * Method.invoke, an Object[] passed as a itself then stays a single argument instead of being
     * spread as the whole argument list.
     */
    public static Object[] packObject(Object a) {
        return new Object[]{a};
    }

    /**
     * A new Boolean, not Boolean.valueOf, so the element is never the shared Boolean.TRUE or
     * Boolean.FALSE instance.
     */
    public static Object[] packBoolean(boolean a) {
        return new Object[]{new Boolean(a)};
    }

    /**
     * Order a, b, c; only the long in the middle is boxed.
     */
    public static Object[] packObjLongObj(Object a, long b, Object c) {
        return new Object[]{a, new Long(b), c};
    }

    /**
     * A one-element array holding a new Integer.
     */
    public static Object[] packInt(int a) {
        return new Object[]{new Integer(a)};
    }

    /**
     * Four elements: the three booleans at indexes 0 to 2, each a new Boolean, then a new Integer
     * for d at index 3.
     */
    public static Object[] packThreeBoolsInt(boolean a, boolean b, boolean c, int d) {
        return new Object[]{new Boolean(a), new Boolean(b), new Boolean(c), new Integer(d)};
    }

    /**
     * a at index 0, and a new Integer for b at index 1.
     */
    public static Object[] packObjInt(Object a, int b) {
        return new Object[]{a, new Integer(b)};
    }

    /**
     * Both longs are boxed separately, at indexes 1 and 2, between the two references.
     */
    public static Object[] packObjTwoLongsObj(Object a, long b, long c, Object d) {
        return new Object[]{a, new Long(b), new Long(c), d};
    }

    /**
     * The int comes first here, the reverse of the order in packObjInt.
     */
    public static Object[] packIntObj(int a, Object b) {
        return new Object[]{new Integer(a), b};
    }

    /**
     * Two new Boolean objects, a at index 0 and b at index 1.
     */
    public static Object[] packTwoBooleans(boolean a, boolean b) {
        return new Object[]{new Boolean(a), new Boolean(b)};
    }

    /**
     * The long is boxed at index 0, followed by the reference b.
     */
    public static Object[] packLongObj(long a, Object b) {
        return new Object[]{new Long(a), b};
    }

    /**
     * Three references in parameter order, none boxed.
     */
    public static Object[] packThreeObjects(Object a, Object b, Object c) {
        return new Object[]{a, b, c};
    }

    /**
     * Four references in parameter order, none boxed.
     */
    public static Object[] packFourObjects(Object a, Object b, Object c, Object d) {
        return new Object[]{a, b, c, d};
    }

    /**
     * Two new Integer objects, a then b.
     */
    public static Object[] packTwoInts(int a, int b) {
        return new Object[]{new Integer(a), new Integer(b)};
    }

    /**
     * Only the middle element is boxed; a and c are stored as passed.
     */
    public static Object[] packObjIntObj(Object a, int b, Object c) {
        return new Object[]{a, new Integer(b), c};
    }

    /**
     * Six references in parameter order, the longest array any helper here builds.
     */
    public static Object[] packSixObjects(Object a, Object b, Object c, Object d, Object e, Object f) {
        return new Object[]{a, b, c, d, e, f};
    }

    /**
     * a at index 0, then a new Boolean for b.
     */
    public static Object[] packObjBoolean(Object a, boolean b) {
        return new Object[]{a, new Boolean(b)};
    }

    /**
     * Returns the string stored at a 16-bit slot of encodedStrings, decoded and interned. It
     * computes the string once and serves later calls from decodedStrings2. The slot comes from
     * idx and key, while the starting key bytes come from timestamp and key together with a value
     * picked by the encoded first character. Each decoded character feeds the next key on its
     * side, so decoding has to run from left to right.
     */
    private static String decodeString(int idx, int timestamp, int key) {
        // Only the low 16 bits of idx and key survive the mask. Two idx values that differ only
        // above bit 15, such as 5 and 0x10005, share a slot and return the same string for the
        // same key.
        int slot = (idx ^ key ^ 0x43ea) & 0xFFFF;
        // The cache is keyed by slot alone: a later call that reaches the same slot with a
        // different timestamp gets the string decoded for the first call.
        if (decodedStrings2[slot] == null) {
            // toCharArray on a null entry throws NullPointerException, and reading chars[0] of an
            // empty array throws ArrayIndexOutOfBoundsException.
            char[] chars = encodedStrings[slot].toCharArray();
            int magic;
            // The low byte of the still-encoded first character, 0 to 255, picks magic; every
            // value in the table also lies between 0 and 255.
            switch (chars[0] & 0xFF) {
                case 0: magic = 134; break;
                case 1: magic = 84; break;
                case 2: magic = 251; break;
                case 3: magic = 169; break;
                case 4: magic = 245; break;
                case 5: magic = 109; break;
                case 6: magic = 205; break;
                case 7: magic = 23; break;
                case 8: magic = 99; break;
                case 9: magic = 78; break;
                case 10: magic = 172; break;
                case 11: magic = 55; break;
                case 12: magic = 136; break;
                case 13: magic = 38; break;
                case 14: magic = 54; break;
                case 15: magic = 137; break;
                case 16: magic = 190; break;
                case 17: magic = 153; break;
                case 18: magic = 81; break;
                case 19: magic = 211; break;
                case 20: magic = 77; break;
                case 21: magic = 108; break;
                case 22: magic = 142; break;
                case 23: magic = 64; break;
                case 24: magic = 10; break;
                case 25: magic = 156; break;
                case 26: magic = 255; break;
                case 27: magic = 85; break;
                case 28: magic = 34; break;
                case 29: magic = 167; break;
                case 30: magic = 31; break;
                case 31: magic = 30; break;
                case 32: magic = 218; break;
                case 33: magic = 224; break;
                case 34: magic = 128; break;
                case 35: magic = 247; break;
                case 36: magic = 232; break;
                case 37: magic = 66; break;
                case 38: magic = 188; break;
                case 39: magic = 44; break;
                case 40: magic = 163; break;
                case 41: magic = 100; break;
                case 42: magic = 185; break;
                case 43: magic = 101; break;
                case 44: magic = 83; break;
                case 45: magic = 52; break;
                case 46: magic = 1; break;
                case 47: magic = 139; break;
                case 48: magic = 8; break;
                case 49: magic = 80; break;
                case 50: magic = 157; break;
                case 51: magic = 70; break;
                case 52: magic = 147; break;
                case 53: magic = 71; break;
                case 54: magic = 158; break;
                case 55: magic = 252; break;
                case 56: magic = 25; break;
                case 57: magic = 144; break;
                case 58: magic = 207; break;
                case 59: magic = 135; break;
                case 60: magic = 141; break;
                case 61: magic = 11; break;
                case 62: magic = 32; break;
                case 63: magic = 125; break;
                case 64: magic = 181; break;
                case 65: magic = 88; break;
                case 66: magic = 40; break;
                case 67: magic = 160; break;
                case 68: magic = 22; break;
                case 69: magic = 189; break;
                case 70: magic = 29; break;
                case 71: magic = 178; break;
                case 72: magic = 73; break;
                case 73: magic = 72; break;
                case 74: magic = 177; break;
                case 75: magic = 183; break;
                case 76: magic = 237; break;
                case 77: magic = 233; break;
                case 78: magic = 82; break;
                case 79: magic = 2; break;
                case 80: magic = 119; break;
                case 81: magic = 89; break;
                case 82: magic = 187; break;
                case 83: magic = 216; break;
                case 84: magic = 50; break;
                case 85: magic = 24; break;
                case 86: magic = 210; break;
                case 87: magic = 202; break;
                case 88: magic = 161; break;
                case 89: magic = 217; break;
                case 90: magic = 194; break;
                case 91: magic = 95; break;
                case 92: magic = 206; break;
                case 93: magic = 162; break;
                case 94: magic = 41; break;
                case 95: magic = 186; break;
                case 96: magic = 98; break;
                case 97: magic = 59; break;
                case 98: magic = 230; break;
                case 99: magic = 222; break;
                case 100: magic = 42; break;
                case 101: magic = 114; break;
                case 102: magic = 26; break;
                case 103: magic = 14; break;
                case 104: magic = 46; break;
                case 105: magic = 112; break;
                case 106: magic = 57; break;
                case 107: magic = 133; break;
                case 108: magic = 145; break;
                case 109: magic = 96; break;
                case 110: magic = 105; break;
                case 111: magic = 246; break;
                case 112: magic = 48; break;
                case 113: magic = 228; break;
                case 114: magic = 104; break;
                case 115: magic = 36; break;
                case 116: magic = 102; break;
                case 117: magic = 132; break;
                case 118: magic = 19; break;
                case 119: magic = 140; break;
                case 120: magic = 198; break;
                case 121: magic = 203; break;
                case 122: magic = 5; break;
                case 123: magic = 197; break;
                case 124: magic = 182; break;
                case 125: magic = 184; break;
                case 126: magic = 249; break;
                case 127: magic = 86; break;
                case 128: magic = 6; break;
                case 129: magic = 219; break;
                case 130: magic = 116; break;
                case 131: magic = 143; break;
                case 132: magic = 127; break;
                case 133: magic = 208; break;
                case 134: magic = 53; break;
                case 135: magic = 171; break;
                case 136: magic = 107; break;
                case 137: magic = 179; break;
                case 138: magic = 21; break;
                case 139: magic = 18; break;
                case 140: magic = 65; break;
                case 141: magic = 201; break;
                case 142: magic = 220; break;
                case 143: magic = 47; break;
                case 144: magic = 199; break;
                case 145: magic = 238; break;
                case 146: magic = 192; break;
                case 147: magic = 39; break;
                case 148: magic = 45; break;
                case 149: magic = 115; break;
                case 150: magic = 49; break;
                case 151: magic = 120; break;
                case 152: magic = 223; break;
                case 153: magic = 131; break;
                case 154: magic = 191; break;
                case 155: magic = 214; break;
                case 156: magic = 51; break;
                case 157: magic = 244; break;
                case 158: magic = 204; break;
                case 159: magic = 67; break;
                case 160: magic = 174; break;
                case 161: magic = 43; break;
                case 162: magic = 79; break;
                case 163: magic = 149; break;
                case 164: magic = 58; break;
                case 165: magic = 129; break;
                case 166: magic = 170; break;
                case 167: magic = 7; break;
                case 168: magic = 60; break;
                case 169: magic = 250; break;
                case 170: magic = 229; break;
                case 171: magic = 243; break;
                case 172: magic = 159; break;
                case 173: magic = 212; break;
                case 174: magic = 241; break;
                case 175: magic = 20; break;
                case 176: magic = 168; break;
                case 177: magic = 253; break;
                case 178: magic = 152; break;
                case 179: magic = 226; break;
                case 180: magic = 35; break;
                case 181: magic = 227; break;
                case 182: magic = 176; break;
                case 183: magic = 123; break;
                case 184: magic = 16; break;
                case 185: magic = 173; break;
                case 186: magic = 56; break;
                case 187: magic = 37; break;
                case 188: magic = 254; break;
                case 189: magic = 15; break;
                case 190: magic = 195; break;
                case 191: magic = 209; break;
                case 192: magic = 117; break;
                case 193: magic = 97; break;
                case 194: magic = 236; break;
                case 195: magic = 9; break;
                case 196: magic = 33; break;
                case 197: magic = 12; break;
                case 198: magic = 235; break;
                case 199: magic = 196; break;
                case 200: magic = 239; break;
                case 201: magic = 242; break;
                case 202: magic = 221; break;
                case 203: magic = 106; break;
                case 204: magic = 3; break;
                case 205: magic = 75; break;
                case 206: magic = 175; break;
                case 207: magic = 213; break;
                case 208: magic = 110; break;
                case 209: magic = 121; break;
                case 210: magic = 154; break;
                case 211: magic = 215; break;
                case 212: magic = 111; break;
                case 213: magic = 28; break;
                case 214: magic = 148; break;
                case 215: magic = 180; break;
                case 216: magic = 87; break;
                case 217: magic = 0; break;
                case 218: magic = 76; break;
                case 219: magic = 146; break;
                case 220: magic = 63; break;
                case 221: magic = 248; break;
                case 222: magic = 234; break;
                case 223: magic = 200; break;
                case 224: magic = 122; break;
                case 225: magic = 17; break;
                case 226: magic = 225; break;
                case 227: magic = 62; break;
                case 228: magic = 94; break;
                case 229: magic = 240; break;
                case 230: magic = 113; break;
                case 231: magic = 13; break;
                case 232: magic = 91; break;
                case 233: magic = 155; break;
                case 234: magic = 74; break;
                case 235: magic = 138; break;
                case 236: magic = 166; break;
                case 237: magic = 68; break;
                case 238: magic = 27; break;
                case 239: magic = 165; break;
                case 240: magic = 4; break;
                case 241: magic = 90; break;
                case 242: magic = 93; break;
                case 243: magic = 124; break;
                case 244: magic = 130; break;
                case 245: magic = 231; break;
                case 246: magic = 118; break;
                case 247: magic = 193; break;
                case 248: magic = 150; break;
                case 249: magic = 103; break;
                case 250: magic = 61; break;
                case 251: magic = 164; break;
                case 252: magic = 92; break;
                case 253: magic = 151; break;
                case 254: magic = 69; break;
                default: magic = 126; break;
            }
            // Low byte of timestamp ^ key minus magic, wrapped into 0 to 255. If timestamp ^ key
            // ends in 0x1234 and magic is 64, this gives 0x34 - 64 = 52 - 64 = -12, which becomes
            // 244.
            int base = ((timestamp ^ key) & 0xFF) - magic;
            if (base < 0) {
                base += 256;
            }
            // Bits 8 to 15 of timestamp ^ key, a value from 0 to 255; for 0x1234 that is 0x12, or
            // 18.
            int base2 = ((timestamp ^ key) & 0xFFFF) >>> 8;
            // The second starting key, wrapped the same way: with magic 64, 18 - 64 = -46, which
            // becomes 210.
            int base3 = base2 - magic;
            if (base3 < 0) {
                base3 += 256;
            }
            // Even positions use the low-byte key stream, odd positions the high-byte one.
            for (int i = 0; i < chars.length; i++) {
                if (i % 2 == 0) {
                    // The key is below 256, so only the low byte of the character changes. The
                    // first character is decoded too, even though its encoded form chose magic.
                    chars[i] = (char) (chars[i] ^ base);
                    // Rotates the 8-bit key left by 5, XORs in the character just decoded, then
                    // keeps the low byte. For example 0x81 rotates to 0x30, since bit 7 moves to
                    // bit 4 and bit 0 moves to bit 5. The next even character is decoded with the
                    // new value.
                    base = ((base << 5 | base >>> 3) ^ chars[i]) & 0xFF;
                } else {
                    // Odd positions use base3 and update only base3, so the even-position key is
                    // left as it was.
                    chars[i] = (char) (chars[i] ^ base3);
                    base3 = ((base3 << 5 | base3 >>> 3) ^ chars[i]) & 0xFF;
                }
            }
            // intern returns the canonical copy, so strings equal to each other or to a literal
            // end up as one object and compare equal with ==.
            decodedStrings2[slot] = new String(chars).intern();
        }
        // Read after the fill, so a first call and a cached call return the same object.
        return decodedStrings2[slot];
    }
}
