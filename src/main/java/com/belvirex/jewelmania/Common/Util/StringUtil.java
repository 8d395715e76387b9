package com.belvirex.jewelmania.Common.Util;

public abstract class StringUtil {
    /**
     * True for null or a zero-length value.
     */
    public static boolean isEmpty(CharSequence value)
    {
        return value == null || value.length() == 0;
    }
}
