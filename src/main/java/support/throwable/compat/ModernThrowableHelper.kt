package support.throwable.compat

import support.throwable.legacy.LegacyThrowableHelper

/**
 * [LegacyThrowableHelper] that also holds its own copy of the device SDK version.
 */
class ModernThrowableHelper : LegacyThrowableHelper() {

    /**
     * This repeats the SdkIntHolder lookup but is evaluated separately, on the first access to
     * this object.
     */
    object SdkIntCompatHolder {

        /**
         * Store the current SDK version of the device if > 0, null otherwise.
         */
        @JvmField
        val sdkInt: Int?

        init {
            val intValue: Int? = try {
                when (val obj = Class.forName("android.os.Build\$VERSION").getField("SDK_INT").get(null)) {
                    is Int -> obj
                    else -> null
                }
            } catch (th: Throwable) {
                null
            }

            // As in SdkIntHolder, zero or negative values become null.
            sdkInt = when {
                intValue == null || intValue <= 0 -> null
                else -> intValue
            }
        }
    }
}
