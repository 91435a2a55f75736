/*
 * Reads the wrapped Short as 0 to 65535, so -1 compares and prints as 65535.
 */
package common

inline class UnsignedShort(val value: Short) : Comparable<UnsignedShort> {
    override fun compareTo(other: UnsignedShort): Int = (value.toInt() and 0xFFFF).compareTo(other.value.toInt() and 0xFFFF)
    override fun toString(): String = (value.toInt() and 0xFFFF).toString()
}
