/*
 * A Glide target that swaps a progress bar for the loaded drawable. When the resource is ready the
 * bar is hidden and the image is shown. When the load is cleared, the bar reappears alongside the
 * placeholder.
 */
package kr.co.dalnoria.player.utility

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class ProgressDrawableTarget(
    private val progressBar: ProgressBar?,
    private val imageView: ImageView
) : CustomTarget<Drawable>() {

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        // INVISIBLE keeps the bar's space in the layout, so the image does not shift when it
        // shows.
        progressBar?.visibility = View.INVISIBLE
        imageView.setImageDrawable(resource)
        // Animatable drawables are started here because setting one on a view does not start its
        // animation.
        if (resource is Animatable) {
            resource.start()
        }
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        progressBar?.visibility = View.VISIBLE
        imageView.setImageDrawable(placeholder)
    }
}
