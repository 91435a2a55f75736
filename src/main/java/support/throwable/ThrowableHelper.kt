package support.throwable

import java.lang.reflect.Method

/**
 * Provides methods to more safely interact with [Throwable] instances.
 */
open class ThrowableHelper {

    /**
     * Records [exception] as suppressed by [cause] through reflection. Does nothing
     * when `addSuppressed(Throwable)` is not available.
     *
     * @param cause the [Throwable] which is the primary cause.
     * @param exception the [Throwable] to be recorded as suppressed.
     */
    open fun addSuppressedSafely(cause: Throwable, exception: Throwable) {
        try {
            // If no matching method was found, the safe call skips the invoke and nothing is
            // recorded. Errors raised by the reflective invoke reach the caller.
            AddSuppressedHolder.addSuppressedMethod?.invoke(cause, exception)
        } catch (th: Throwable) {
            throw th
        }
    }

    /**
     * The object is initialised on first access, so the method search runs once, at the first
     * reflective call.
     */
    object AddSuppressedHolder {

        /**
         * Store the `addSuppressed(Throwable)` method reference, null if unavailable.
         */
        @JvmField
        val addSuppressedMethod: Method?

        init {
            val methods = Throwable::class.java.methods

            // Finds the `addSuppressed(Throwable)` method definition.
            var answer: Method? = null
            // Only public methods are listed here. The first addSuppressed taking exactly one
            // Throwable parameter is used.
            for (method in methods) {
                if ("addSuppressed" != method.name) continue
                val params = method.parameterTypes
                if (params.size != 1) continue
                if (params[0] != Throwable::class.java) continue
                answer = method
                break
            }

            // Looks up `getSuppressed()` as well; the result is not used.
            for (method in methods) {
                if ("getSuppressed" != method.name) continue
                break
            }

            // May be null when unavailable.
            addSuppressedMethod = answer
        }
    }
}
