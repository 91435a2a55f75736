/*
 * Sizes an ImageView from a chat header item and loads the item's image with Glide as a tiled
 * background rather than as image content. The view is reset first, so a null item leaves it
 * blank. For type "middle" the layout height is set to zero and the bitmap repeats vertically;
 * other types keep the item height and do not tile.
 */
package kr.co.dalnoria.player.utility

import android.graphics.Bitmap
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.BitmapImageViewTarget
import kr.co.dalnoria.player.bindable.ChatMessage

fun eventItemSettingCoroutine(
    view: View,
    item: ChatMessage.LayoutOpt.LayoutColor.Header.ItemInfo?,
    type: String
) {
    (view as ImageView).apply {
        // Clearing both the background and the bitmap first keeps a reused view from showing its
        // previous item while the new load runs.
        setBackgroundResource(0)
        setImageBitmap(null)

        if (null != item) {
            val layoutParams = layoutParams
            layoutParams.width =
                Utility.dpToPx(context, item.width).toInt()
            layoutParams.height =
                if (type == "middle") 0 else Utility.dpToPx(
                    context,
                    item.height
                ).toInt()
            setLayoutParams(layoutParams)

            // The bitmap is decoded at the item's full dp size even for "middle", whose layout
            // height is zero.
            Glide.with(this@apply)
                .asBitmap()
                .load(item.img)
                .useAnimationPool(false)
                .override(
                    Utility.dpToPx(context, item.width).toInt(),
                    Utility.dpToPx(context, item.height).toInt()
                )
                .fitCenter()
                .into(object : BitmapImageViewTarget(this@apply) {
                    override fun setResource(resource: Bitmap?) {
                        // Overriding setResource replaces the target's default of setting the
                        // image content, so the bitmap ends up as the background.
                        val drawable = BitmapDrawable(view.resources, resource)
                        // The "middle" piece repeats vertically
                        drawable.setTileModeXY(null, if (type == "middle") Shader.TileMode.REPEAT else null)
                        background = drawable
                        scaleType = ImageView.ScaleType.FIT_CENTER
                    }
                }
                )
        }
    }
}
