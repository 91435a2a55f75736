/*
 * Declares a list type whose elements are the constants of one enum.
 */
package app.enums.entries

interface EnumEntries<E : Enum<E>> : List<E>
