/*
 * Reports the running device's Android API level from Build.VERSION.SDK_INT.
 */
package app.compat


object SystemInfo {

    val sdkLevel: Int
        get() = android.os.Build.VERSION.SDK_INT
}
