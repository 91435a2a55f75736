/*
 * Passes the string and both bounds to Helpers.hashScaled and returns its result unchanged.
 */
package com.tnkfactory.ad.text;

import app.util.Helpers;

public final class StringSearch {
    public static int indexOfRange(String str, int start, int end) {
        int pos = Helpers.hashScaled(str, start, end);
        return pos;
    }
}
