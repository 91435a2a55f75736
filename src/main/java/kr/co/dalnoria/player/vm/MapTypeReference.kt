/*
 * Captures the generic type Map<String, Any> so that Jackson can deserialize JSON objects into
 * maps.
 */
package kr.co.dalnoria.player.vm

import com.fasterxml.jackson.core.type.TypeReference

internal class MapTypeReference : TypeReference<Map<String, Any>>()
