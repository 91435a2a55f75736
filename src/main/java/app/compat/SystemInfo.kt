package app.compat

import androidx.core.view.j0_2

/**
 * sdkLevel is recomputed on each read and never cached.
 */
object SystemInfo {

    val sdkLevel: Int
        get() = j0_2.o()
}
