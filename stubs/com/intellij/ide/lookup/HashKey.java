// Stand-in for the key helper of the hidden-string classes. Its real computation is not in the
// repository; this one derives no key: advance always gives 0, so no hidden value can be decoded.
package com.intellij.ide.lookup;

public class HashKey
{
    public static HashKey create(long first, long second, Object context)
    {
        return new HashKey();
    }

    public long advance(long step)
    {
        return 0L;
    }
}
