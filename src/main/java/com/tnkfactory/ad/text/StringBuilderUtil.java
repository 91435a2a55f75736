/*
 * Returns a new StringBuilder whose initial contents are the given string.
 */
package com.tnkfactory.ad.text;

public final class StringBuilderUtil {
    public static StringBuilder createBuilder(String str) {
        StringBuilder sb = new StringBuilder(str);
        return sb;
    }
}
