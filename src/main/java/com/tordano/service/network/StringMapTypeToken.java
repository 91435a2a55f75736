package com.tordano.service.network;

import reflect.TypeHolder;

import java.util.Map;

/**
 * Subclassing with a concrete type argument keeps Map<String, String> in the generic superclass at
 * runtime, which erasure would otherwise drop.
 */
public final class StringMapTypeToken extends TypeHolder<Map<String, String>> {
    // This class is just a marker for reflection on Map<String, String> type
}
