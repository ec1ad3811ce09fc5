/*
 * Checks ReflectionResolver's packing helpers: each returns an Object array of its arguments boxed
 * in call order, and emptyArgs returns a new zero-length array on every call.
 */
package app.lookup;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class ReflectionResolverTest
{
    @Test
    void packsBoxedArgumentsInOrderIntoNewArrays()
    {
        assertEquals(0, ReflectionResolver.emptyArgs().length);
        assertNotSame(ReflectionResolver.emptyArgs(), ReflectionResolver.emptyArgs());
        assertArrayEquals(new Object[] {1, (short) 2, 3}, ReflectionResolver.packIntShortInt(1, (short) 2, 3));
        // The int literals come back boxed as Long, and the null stays null.
        assertArrayEquals(new Object[] {"a", 4L, 5L, null}, ReflectionResolver.packObjTwoLongsObj("a", 4, 5, null));
        assertArrayEquals(new Object[] {true, false, true, 7}, ReflectionResolver.packThreeBoolsInt(true, false, true, 7));
        assertArrayEquals(new Object[] {"a", "b", "c", "d", "e", "f"},
            ReflectionResolver.packSixObjects("a", "b", "c", "d", "e", "f"));
    }
}
