/*
 * Jackson type token for reading a JSON object into a String-to-String Map.
 */
package kr.co.dalnoria.player.vm

import com.fasterxml.jackson.core.type.TypeReference

class StringMapType : TypeReference<Map<String, String>>()
