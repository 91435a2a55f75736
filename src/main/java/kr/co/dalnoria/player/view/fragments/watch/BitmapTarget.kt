package kr.co.dalnoria.player.view.fragments.watch

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import z5.c_2

/**
 * The bitmap from d goes to the callback; h and l both pass null, so the callback must accept
 * null.
 */
class BitmapTarget(callback: WatchFragment.NotificationBuilder?) : c_2<Bitmap>() {
    val callback: ((Bitmap?) -> Unit)? = callback

    override fun d(resource: Bitmap) {
        callback?.invoke(resource)
    }

    override fun h(errorDrawable: Drawable?) {
        callback?.invoke(null)
    }

    override fun l(placeholder: Drawable?) {
        callback?.invoke(null)
    }
}
