/*
 * Parses text as an int; text StringUtil.isEmpty accepts gives 0, and non-numeric text throws.
 */
package com.belvirex.jewelmania.Common.Util;

public abstract class NumberUtil {
    public static int parseIntOrZero(String inputValue)
    {
        if(!StringUtil.isEmpty(inputValue))
            return Integer.parseInt(inputValue);

        return 0;
    }
}
