/*
 * Static wrappers, callable from Java through @JvmStatic, over AppCompat's drawable loading and a
 * list view of varargs.
 */
package util

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources

/** Resource helpers of the generated bindings. */
object ResourceUtils {
    @JvmStatic
    fun getDrawable(context: Context, id: Int): Drawable? = AppCompatResources.getDrawable(context, id)

    /**
     * The list is backed by the varargs array, not copied.
     */
    @JvmStatic
    fun <T> listOf(vararg elements: T): List<T> = elements.asList()
}
