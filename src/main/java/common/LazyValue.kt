/*
 * Computes its value on the first read of value, caches it and drops the initializer. A private
 * sentinel marks the unread state, so a null result is cached too. Java serialization stores
 * lazyOf(value), which forces initialization first.
 */
package common

import java.io.Serializable

class LazyValue<out T>(initializer: () -> T) : Lazy<T>, Serializable {
    private var initializer: (() -> T)? = initializer
    private var _value: Any? = UninitializedValue

    private fun writeReplace(): Any = lazyOf(value)

    override val value: T
        get() {
            if (_value === UninitializedValue) {
                _value = initializer!!()
                initializer = null
            }
            @Suppress("UNCHECKED_CAST")
            return _value as T
        }

    override fun isInitialized(): Boolean = _value !== UninitializedValue

    override fun toString(): String = if (_value !== UninitializedValue) value.toString() else "Lazy value not initialized yet."
}

/** Marks a LazyValue whose initializer has not run yet. */
private object UninitializedValue
