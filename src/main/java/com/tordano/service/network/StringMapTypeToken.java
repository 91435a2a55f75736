package com.tordano.service.network;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

/**
 * Subclassing with a concrete type argument keeps Map<String, String> in the generic superclass at
 * runtime, which erasure would otherwise drop.
 */
public final class StringMapTypeToken extends TypeToken<Map<String, String>> {
    // This class is just a marker for reflection on Map<String, String> type
}
