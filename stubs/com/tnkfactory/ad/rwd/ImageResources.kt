// Stand-in for the TNK offerwall SDK's built-in art (com.tnkfactory.ad.rwd.ImageResources, an ad SDK no
// registry serves): each image the SDK draws itself is a plain solid placeholder: the popup's title bar
// (7) light grey, its web frame (8) white, its bottom bar (9) grey; the close button a dark round shape.
package com.tnkfactory.ad.rwd

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable

object ImageResources {
    private val colors = mapOf(7 to Color.LTGRAY, 8 to Color.WHITE, 9 to Color.GRAY)

    @JvmStatic
    fun getBitmap(index: Int): Bitmap? = colors[index]?.let { color ->
        Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
    }

    @JvmStatic
    fun getBackgroundDrawable(context: Context): Drawable =
        GradientDrawable().apply { shape = GradientDrawable.OVAL; setColor(Color.DKGRAY) }
}
