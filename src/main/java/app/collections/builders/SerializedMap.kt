/*
 * Writes a map as a zero flag byte, an entry count and then alternating key and value objects.
 * Reading rejects any other flag or a negative count, refills a MapBuilder sized to that count and
 * builds it. readResolve then returns the built map, so deserialization yields the map itself
 * rather than this wrapper.
 */
package app.collections.builders

import java.io.Externalizable
import java.io.InvalidObjectException
import java.io.ObjectInput
import java.io.ObjectOutput

internal class SerializedMap(private var map: Map<*, *>): Externalizable {
    /**
     * Externalizable deserialization needs this no-argument constructor; readExternal then
     * replaces the empty map.
     */
    constructor(): this(emptyMap<Any, Any>())

    private fun readResolve(): Any = map

    override fun readExternal(input: ObjectInput) {
        val flags = input.readByte()
        if (flags != 0.toByte()) throw InvalidObjectException("Unsupported flags value: $flags")
        val size = input.readInt()
        if (size < 0) throw InvalidObjectException("Illegal size value: $size.")
        val tmpMap = MapBuilder<Any?, Any?>(size)
        repeat(size) {
            val key = input.readObject()
            val value = input.readObject()
            tmpMap.put(key, value)
        }
        map = tmpMap.build()
    }

    override fun writeExternal(output: ObjectOutput) {
        output.writeByte(0)
        output.writeInt(map.size)
        for ((key, value) in map) {
            output.writeObject(key)
            output.writeObject(value)
        }
    }

    companion object {
        private const val serialVersionUID = 0L
    }
}
