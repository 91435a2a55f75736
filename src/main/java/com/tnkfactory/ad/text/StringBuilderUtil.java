package com.tnkfactory.ad.text;

import android.support.v4.media.session.g_2;

public final class StringBuilderUtil {
    /**
     * Passes str through and returns the builder exactly as produced.
     */
    public static StringBuilder createBuilder(String str) {
        StringBuilder sb = g_2.s(str);
        return sb;
    }
}
