package kr.co.dalnoria.player.view.fragments.watch

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * The loaded bitmap goes to the callback; a failed or cleared load passes null, so the callback must accept
 * null.
 */
class BitmapTarget(callback: WatchFragment.NotificationBuilder?) : CustomTarget<Bitmap>() {
    val callback: ((Bitmap?) -> Unit)? = callback

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        callback?.invoke(resource)
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        callback?.invoke(null)
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        callback?.invoke(null)
    }
}
