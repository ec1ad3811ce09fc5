package app.lookup;

import com.intellij.ide.lookup.al;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

// Reflective lookup helpers: resolves classes, fields and methods from encoded lookup specs, caches each
// result, and packs argument lists into Object arrays. It also decodes the obfuscated string table on demand.
// Used here, declared elsewhere in this class:
//   private static int decodeSlot(long seedA, long seedB)
public class ReflectionResolver {
    private static final String[] decodedStrings;
    private static final Object[] encryptedStrings;
    private static final long seed = al.a(-2897313590738034659L, 7099139777469081263L, null).a(198940057288765L);
    private static final String[] encodedStrings;
    private static final String[] decodedStrings2;

    /**
     * Looks up the slot's cache entry and loads the class by name on first use. Later calls return
     * the stored Class without decoding the spec again.
     */
    private static Class resolveClass(long timestampMs, long seedVal) {
        Object cachedObj = null;
        int slot = decodeSlot(timestampMs, seedVal);
        Object cached = encryptedStrings[slot];
        // A String in the cache array marks a slot not resolved yet. Once resolved, the slot holds
        // the Class itself, so the instanceof test is the only "already loaded" check.
        if (cached instanceof String) {
            try {
                cachedObj = Class.forName(decodedStrings[slot]);
            } catch (Exception e) {
                // Only the exception's text is kept. The cause and stack trace of the load failure
                // are dropped.
                throw new RuntimeException(e.toString());
            }
            // Replaces the placeholder so the next call takes the fast path. Two threads racing
            // here both load the class and both store the same Class.
            encryptedStrings[slot] = cachedObj;
            return (Class) cachedObj;
        }
        return (Class) cached;
    }

    /**
     * Matches on the exact name and the exact type (==), and only among fields declared directly
     * on cls. Returns null when none match, including when the class has no fields.
     */
    private static Field findDeclaredField(Class cls, String fieldName, Class fieldType) {
        Field[] fields = cls.getDeclaredFields();
        int i = 0;
        while (i < fields.length) {
            if (fields[i].getName().equals(fieldName) && fields[i].getType() == fieldType) {
                return fields[i];
            }
            i++;
        }
        return null;
    }

    /**
     * Searches cls and then, depth first, every interface it extends, in the order getInterfaces
     * reports them. The first match wins, and null means no match anywhere in that tree.
     */
    private static Field findField(Class cls, String fieldName, Class fieldType) {
        Field field = findDeclaredField(cls, fieldName, fieldType);
        if (field != null) {
            return field;
        }
        Class[] interfaces = cls.getInterfaces();
        // getInterfaces returns an empty array rather than null, so this guard never changes the
        // outcome.
        if (interfaces != null) {
            for (int i = 0; i < interfaces.length; i++) {
                field = findField(interfaces[i], fieldName, fieldType);
                if (field != null) return field;
            }
        }
        return null;
    }

    /**
     * Resolves and caches a Field for a slot. The search runs up the superclass chain and, at each
     * level, through that level's interfaces. A miss ends in a RuntimeException rather than a null
     * return.
     */
    public static Field resolveField(long timestampMs, long seedVal) {
        int slot = decodeSlot(timestampMs, seedVal);
        Object cached = encryptedStrings[slot];
        if (!(cached instanceof String)) {
            return (Field) cached;
        }
        // Spec: owner class key, field name and field type key, separated by '\b'; class keys are base 36.
        String encoded = decodedStrings[slot];
        int idx0 = 0;
        int idx1 = encoded.indexOf('\b');
        // The owner and type keys go back through resolveClass with a zero second seed. That makes
        // each class key its own cached slot, shared by every field and method spec naming that
        // class.
        Class ownerClass = resolveClass(Long.parseLong(encoded.substring(idx0, idx1), 36), 0L);
        idx0 = idx1 + 1;
        idx1 = encoded.indexOf('\b', idx0);
        // If a separator is missing, indexOf returns -1 and substring throws
        // StringIndexOutOfBoundsException. The spec must carry exactly two separators.
        String fieldName = encoded.substring(idx0, idx1);
        idx0 = idx1 + 1;
        Class fieldType = resolveClass(Long.parseLong(encoded.substring(idx0), 36), 0L);
        Class current = ownerClass;
        // Each pass checks the current class's declared fields first, then its interfaces. A field
        // on a superclass is therefore found only after all interfaces of the subclass are
        // exhausted.
        while (true) {
            Field field = findDeclaredField(current, fieldName, fieldType);
            if (field != null) {
                encryptedStrings[slot] = field;
                return field;
            }
            Class[] interfaces = current.getInterfaces();
            if (interfaces != null) {
                for (int i = 0; i < interfaces.length; i++) {
                    field = findField(interfaces[i], fieldName, fieldType);
                    if (field != null) {
                        encryptedStrings[slot] = field;
                        return field;
                    }
                }
            }
            // The walk stops after java.lang.Object has been searched. Without this check, the
            // substitute class used below for a null superclass could keep the loop running
            // forever.
            if (current.getName().equals("java.lang.Object")) break;
            current = current.getSuperclass();
            // getSuperclass is null for interfaces and primitive types. The walk then moves on to
            // a fixed class slot instead of ending.
            if (current != null) continue;
            current = resolveClass(1774836397686451L, 0L);
        }
        StringBuffer sb = new StringBuffer();
        // The message reads "NoSuchFieldException in <owner> <type> <name>", but the thrown type
        // is RuntimeException, so callers cannot catch NoSuchFieldException.
        sb.append("NoSuchFieldException in ").append(ownerClass.getName()).append(' ').append(fieldType.getName()).append(' ').append(fieldName);
        throw new RuntimeException(sb.toString());
    }

    /**
     * Exact match on name, return type, parameter count and each parameter type (==), among
     * methods declared on cls only. Returns null when no method matches.
     */
    private static Method findDeclaredMethod(Class cls, String methodName, Class returnType, int paramCount, Class[] paramTypes) {
        Method[] methods = cls.getDeclaredMethods();
        int i = 0;
        while (true) {
            if (i < methods.length) {
                if (methods[i].getName().equals(methodName) && methods[i].getReturnType() == returnType && (methods[i].getParameterTypes()).length == paramCount) {
                    int k = 0;
                    while (true) {
                        if (k < paramCount) {
                            if ((methods[i].getParameterTypes())[k] != paramTypes[k]) {
                                // A parameter mismatch leaves the inner loop. Control then reaches
                                // the shared increment below and moves to the next method.
                                break;
                            }
                            ++k;
                            continue;
                        }
                        return methods[i];
                    }
                } else {
                    ++i;
                    continue;
                }
            } else {
                return null;
            }
            i = i + 1;
        }
    }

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
     * Resolves and caches a Method. The superclass chain is searched in full for a declared method
     * before any interface is tried, the reverse of the field lookup's per-level order.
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
        int idx1 = encoded.indexOf('\b');
        Class ownerClass = resolveClass(Long.parseLong(encoded.substring(idx0, idx1), 36), 0L);
        idx0 = idx1 + 1;
        idx1 = encoded.indexOf('\b', idx0);
        String methodName = encoded.substring(idx0, idx1);
        // Counts the type keys after the method name, including the last one, which has no
        // trailing separator. For "o\bm\bA\bB\bR" the loop sees three keys, giving typeCount 3 and
        // paramCount 2.
        int typeCount = -1;
        int searchFrom = idx1;
        do {
            typeCount++;
            searchFrom++;
        } while ((searchFrom = encoded.indexOf('\b', searchFrom)) > -1);
        // The last type key is the return type, so a spec needs at least one type key. With none,
        // paramCount would be -1 and the array allocation throws NegativeArraySizeException.
        int paramCount = typeCount - 1;
        Class[] paramTypes = new Class[paramCount];
        Class returnType = null;
        idx0 = idx1 + 1;
        for (int i = 0; i < typeCount; i++) {
            // On the final key there is no further separator, so idx1 becomes -1 and
            // substring(idx0, -1) throws. As written, parsing succeeds only if the spec ends with
            // a trailing '\b'.
            idx1 = encoded.indexOf('\b', idx0);
            // Every key is parsed into returnType, and only the first paramCount are copied into
            // paramTypes. After the loop, returnType holds the last key.
            returnType = resolveClass(Long.parseLong(encoded.substring(idx0, idx1), 36), 0L);
            if (i < paramCount) {
                paramTypes[i] = returnType;
            }
            idx0 = idx1 + 1;
        }
        Class current = ownerClass;
        while (true) {
            Method method = findDeclaredMethod(current, methodName, returnType, paramCount, paramTypes);
            if (method != null) {
                encryptedStrings[slot] = method;
                return method;
            }
            if (current.getName().equals("java.lang.Object")) break;
            current = current.getSuperclass();
            // For an owner with no superclass, the search moves to the fixed class slot for one
            // last check and then leaves. That class is never searched itself, because the loop
            // breaks right away.
            if (current == null) {
                current = resolveClass(1774836397686451L, 0L);
                break;
            }
        }
        // Second pass: interfaces of the owner and of each superclass, in that order. Each
        // interface tree is searched depth first.
        current = ownerClass;
        while (true) {
            Class[] interfaces = current.getInterfaces();
            if (interfaces != null) {
                for (int j = 0; j < interfaces.length; j++) {
                    Method method = findMethod(interfaces[j], methodName, returnType, paramCount, paramTypes);
                    if (method != null) {
                        encryptedStrings[slot] = method;
                        return method;
                    }
                }
            }
            if (current.getName().equals("java.lang.Object")) break;
            current = current.getSuperclass();
            // When an interface or primitive has no superclass, the fixed class slot takes over.
            // The loop ends only when a class named java.lang.Object is reached.
            if (current == null) {
                current = resolveClass(1774836397686451L, 0L);
            }
        }
        StringBuffer sb = new StringBuffer();
        // The message names the owner, return type, method name and parameter list. As with
        // fields, the thrown type is a plain RuntimeException.
        sb.append("NoSuchMethodException in ").append(ownerClass.getName()).append(' ').append(returnType.getName()).append(' ').append(methodName).append('(');
        int p = 0;
        while (p < paramCount) {
            sb.append(paramTypes[p].getName());
            if (++p < paramCount) {
                sb.append(", ");
            }
        }
        sb.append(')');
        throw new RuntimeException(sb.toString());
    }

    /**
     * A fresh zero-length array is returned on each call, never a shared one.
     */
    public static Object[] emptyArgs() {
        return new Object[0];
    }

    public static Object[] packIntShortInt(int a, short b, int c) {
        // The argument-packing helpers box each primitive with the wrapper constructors, so every
        // call creates new wrapper objects. Array order matches parameter order, which reflective
        // invoke requires.
        return new Object[]{new Integer(a), new Short(b), new Integer(c)};
    }

    public static Object[] packLong(long a) {
        return new Object[]{new Long(a)};
    }

    public static Object[] packObjIntShortInt(Object a, int b, short c, int d) {
        return new Object[]{a, new Integer(b), new Short(c), new Integer(d)};
    }

    public static Object[] packTwoObjects(Object a, Object b) {
        return new Object[]{a, b};
    }

    public static Object[] packObject(Object a) {
        return new Object[]{a};
    }

    public static Object[] packBoolean(boolean a) {
        return new Object[]{new Boolean(a)};
    }

    public static Object[] packObjLongObj(Object a, long b, Object c) {
        return new Object[]{a, new Long(b), c};
    }

    public static Object[] packInt(int a) {
        return new Object[]{new Integer(a)};
    }

    public static Object[] packThreeBoolsInt(boolean a, boolean b, boolean c, int d) {
        return new Object[]{new Boolean(a), new Boolean(b), new Boolean(c), new Integer(d)};
    }

    public static Object[] packObjInt(Object a, int b) {
        return new Object[]{a, new Integer(b)};
    }

    public static Object[] packObjTwoLongsObj(Object a, long b, long c, Object d) {
        return new Object[]{a, new Long(b), new Long(c), d};
    }

    public static Object[] packIntObj(int a, Object b) {
        return new Object[]{new Integer(a), b};
    }

    public static Object[] packTwoBooleans(boolean a, boolean b) {
        return new Object[]{new Boolean(a), new Boolean(b)};
    }

    public static Object[] packLongObj(long a, Object b) {
        return new Object[]{new Long(a), b};
    }

    public static Object[] packThreeObjects(Object a, Object b, Object c) {
        return new Object[]{a, b, c};
    }

    public static Object[] packFourObjects(Object a, Object b, Object c, Object d) {
        return new Object[]{a, b, c, d};
    }

    public static Object[] packTwoInts(int a, int b) {
        return new Object[]{new Integer(a), new Integer(b)};
    }

    public static Object[] packObjIntObj(Object a, int b, Object c) {
        return new Object[]{a, new Integer(b), c};
    }

    public static Object[] packSixObjects(Object a, Object b, Object c, Object d, Object e, Object f) {
        return new Object[]{a, b, c, d, e, f};
    }

    public static Object[] packObjBoolean(Object a, boolean b) {
        return new Object[]{a, new Boolean(b)};
    }

    /**
     * Decodes a string-table entry once and keeps the interned result. Later calls with the same
     * slot skip the decoding.
     */
    private static String decodeString(int idx, int timestamp, int key) {
        // The slot is masked to 16 bits, so it stays in 0 to 65535. It must still be within the
        // length of both string arrays.
        int slot = (idx ^ key ^ 0x43ea) & 0xFFFF;
        if (decodedStrings2[slot] == null) {
            char[] chars = encodedStrings[slot].toCharArray();
            int magic;
            // The first char's low byte picks a value that offsets both key bytes. That char is
            // decoded by the loop below as well.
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
            // The starting key for even positions is the low byte of timestamp ^ key, minus the
            // table value, wrapped into 0 to 255. For example, a low byte of 10 and a table value
            // of 20 gives -10 + 256 = 246.
            int base = ((timestamp ^ key) & 0xFF) - magic;
            if (base < 0) {
                base += 256;
            }
            // The starting key for odd positions is built the same way from bits 8 to 15 of
            // timestamp ^ key.
            int base2 = ((timestamp ^ key) & 0xFFFF) >>> 8;
            int base3 = base2 - magic;
            if (base3 < 0) {
                base3 += 256;
            }
            // Even positions use the low-byte key stream, odd positions the high-byte one.
            for (int i = 0; i < chars.length; i++) {
                if (i % 2 == 0) {
                    chars[i] = (char) (chars[i] ^ base);
                    // Each key is rotated left by 5 within a byte and mixed with the char just
                    // decoded. Chars must therefore be decoded strictly in order; decoding any
                    // position alone gives wrong output.
                    base = ((base << 5 | base >>> 3) ^ chars[i]) & 0xFF;
                } else {
                    chars[i] = (char) (chars[i] ^ base3);
                    base3 = ((base3 << 5 | base3 >>> 3) ^ chars[i]) & 0xFF;
                }
            }
            // Interning makes equal decoded strings share one instance. Two threads decoding the
            // same slot at once store equal strings.
            decodedStrings2[slot] = new String(chars).intern();
        }
        return decodedStrings2[slot];
    }
}
