// Stand-in for the TNK offerwall SDK's nine-patch helper (com.tnkfactory.ad.misc.NinePatchHelper, an ad
// SDK no registry serves): the SDK's art is a plain solid placeholder (rwd/ImageResources), so the bitmap
// is shown as it is, stretched, without caps.
package com.tnkfactory.ad.misc

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

object NinePatchHelper {
    @JvmStatic
    fun createNinePathWithCapInsets(context: Context, bitmap: Bitmap, top: Int, left: Int, bottom: Int, right: Int, padding: Rect): Drawable =
        BitmapDrawable(context.resources, bitmap)
}
