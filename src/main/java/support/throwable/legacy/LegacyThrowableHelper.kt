package support.throwable.legacy

import support.throwable.ThrowableHelper

/**
 * [ThrowableHelper] that calls [Throwable.addSuppressed] directly, unless the device
 * reports an SDK version below 19.
 */
open class LegacyThrowableHelper : ThrowableHelper() {

    final override fun addSuppressedSafely(cause: Throwable, exception: Throwable) {

        val sdkInt: Int? = SdkIntHolder.sdkInt

        when {
            // The reflection path is used only when the version is known and below 19. For
            // example, 18 takes reflection, while 19 or an unknown (null) version calls directly.
            sdkInt != null && sdkInt < 19 -> super.addSuppressedSafely(cause, exception)
            else -> cause.addSuppressed(exception)
        }
    }

    object SdkIntHolder {

        /**
         * Store the current SDK version of the device if > 0, null otherwise.
         */
        @JvmField
        val sdkInt: Int?

        init {
            // Any failure, such as running outside Android where the class is absent, leaves the
            // version unknown.
            val intValue: Int? = try {
                when (val obj = Class.forName("android.os.Build\$VERSION").getField("SDK_INT").get(null)) {
                    is Int -> obj
                    else -> null
                }
            } catch (th: Throwable) {
                null
            }

            // May be null when unavailable.
            sdkInt = when {
                // Zero and negative values count as unknown, the same as a failed lookup.
                intValue == null || intValue <= 0 -> null
                else -> intValue
            }
        }
    }
}
