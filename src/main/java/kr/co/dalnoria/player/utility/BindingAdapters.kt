/*
 * Collects data-binding adapters and helper functions that turn layout attribute values into view
 * changes: dp margins and padding, text styling, colors chosen from focus state and gift-count
 * limits, Glide image loads with crop, rounding and masking, heart icons and Lottie animations,
 * and chat nickname lines built from image spans. The adapters keep no state of their own; each
 * reads the bound values and applies them to the view on every bind. The Glide paths build a list
 * of bitmap transformations, fold it into RequestOptions and hand the request to Glide, with
 * MaskTransformation doing the masking step. The divider adapter installs either
 * NoLastDividerItemDecoration or a stock DividerItemDecoration, and the chat nickname adapter uses
 * CenteredImageSpan to line its icons up with the text. The one-line functions near the end
 * forward other names to the adapters above them.
 */
package kr.co.dalnoria.player.utility

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.InsetDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RectShape
import android.os.Build
import android.text.InputFilter
import android.text.Selection
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.StyleSpan
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.bitmap.BitmapResource
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.util.Util
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kr.co.dalnoria.player.bindable.ChatMessage
import kr.co.dalnoria.player.bindable.ChatMessage.LayoutOpt.LayoutColor.Header.ItemInfo
import kr.co.dalnoria.player.bindable.HeartInfo2
import kr.co.dalnoria.player.http.model.base.ENUMYN
import kr.co.dalnoria.player.socket.model.base.RoomUserInfo
import kr.co.dalnoria.player.view.adapter.ChatAdapter
import kr.co.dalnoria.player.R
import java.nio.ByteBuffer
import java.security.MessageDigest
import kotlin.math.roundToInt

object BindingAdapters {

	/**
	 * With requireAll = false any subset of the four attributes may be bound, and unbound ones
	 * arrive as null.
	 */
	@BindingAdapter("marginTop", "marginBottom", "marginStart", "marginEnd", requireAll = false)
	@JvmStatic
	fun setViewMargins(
		view: View,
		top: Float?,
		bottom: Float?,
		start: Float?,
		end: Float?
	) {

		// The cast throws ClassCastException if the parent's layout params are not
		// MarginLayoutParams, so the view must sit in a parent that supplies margins.
		val lp = view.layoutParams as ViewGroup.MarginLayoutParams
		// Only non-null sides are changed, and the others keep their current margin. The dp value
		// is converted to pixels and truncated: 8dp at density 2.75 gives 22.0, which becomes 22.
		top?.let {
			lp.topMargin = TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP,
				it,
				view.context.resources.displayMetrics
			).toInt()
		}
		bottom?.let {
			lp.bottomMargin = TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP,
				it,
				view.context.resources.displayMetrics
			).toInt()
		}
		start?.let {
			lp.marginStart = TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP,
				it,
				view.context.resources.displayMetrics
			).toInt()
		}
		end?.let {
			lp.marginEnd = TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP,
				it,
				view.context.resources.displayMetrics
			).toInt()
		}
		// Reassigning layoutParams, instead of only mutating them, makes the view request a new
		// layout so the new margins take effect.
		view.layoutParams = lp
	}

	@BindingAdapter(value = ["onFocusChanged"])
	@JvmStatic
	fun setFocusListener(
		view: EditText,
		focusListener: View.OnFocusChangeListener?
	) {
		// A null listener removes any focus listener set before.
		view.onFocusChangeListener = focusListener
	}

	/**
	 * requireAll defaults to true here, so all four padding attributes must be bound together for
	 * this adapter to be chosen.
	 */
	@BindingAdapter(value = ["paddingLeft", "paddingTop", "paddingRight","paddingBottom"])
	@JvmStatic
	fun setPaddingDp(
		view: View,
		paddingLeft: Float,
		paddingTop: Float,
		paddingRight: Float,
		paddingBottom: Float
	) {

		val displayMetrics = view.context.resources.displayMetrics
		// Each side is converted from dp to pixels and truncated toward zero; for example, 12dp at
		// density 1.5 gives 18 pixels.
		val lp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, paddingLeft, displayMetrics).toInt()
		val tp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, paddingTop, displayMetrics).toInt()
		val rp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, paddingRight, displayMetrics).toInt()
		val bp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, paddingBottom, displayMetrics).toInt()

		view.setPadding(lp, tp, rp, bp)
	}

	@BindingAdapter(value = ["selectionRange"])
	@JvmStatic
	fun setCursorPosition(
		view: EditText,
		position: Int
	){
		// A position past the end of the text is ignored, which leaves the current cursor where it
		// is.
		if(view.text.length < position) return
		view.text.let {
			// Setting a single index collapses the selection, so the cursor is placed at that
			// index without selecting text.
			Selection.setSelection(it , position)
		}
	}

	/**
	 * The parameter order puts the value first and the view second, which differs from the other
	 * adapters in this object.
	 */
	@BindingAdapter("appl_rectBounds")
	@JvmStatic
	fun applyRectBounds(
		rectBounds: RectF,
		view: View
	) {
		val lp = view.layoutParams
		// Size comes from the rectangle and fractions are truncated. For example, a rect of left
		// 10, top 20, right 110, bottom 70.5 gives width 100 and height 50.
		lp.width = rectBounds.width().toInt()
		lp.height = rectBounds.height().toInt()

		// Position is applied through translation instead of margins, so the view is drawn offset
		// from its laid-out spot by the rect's left and top.
		view.translationX = rectBounds.left
		view.translationY = rectBounds.top

		view.layoutParams = lp
	}

	@BindingAdapter("boldLeftText","boldRightLength")
	@JvmStatic
	fun setBoldPrefix(
		view: TextView,
		text: String,
		length: Int
	) {
		// Bolds the first length characters. length must lie between 0 and text.length, or setSpan
		// throws.
		val spannable = SpannableStringBuilder(text)

		spannable.setSpan(
			StyleSpan(Typeface.BOLD),
			0,
			length,
			Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
		)
		view.text = spannable
	}

	@BindingAdapter("iconHeart", "iconHeartOnOff", requireAll = true)
	@JvmStatic
	fun setHeartIcon(imageView: ImageView, iconHeart: ENUMYN?, iconHeartOnOff: Boolean?) {
		// ENUMYN.Y picks the "new" heart selectors, while any other value or null picks the older
		// ones. An iconHeartOnOff of null counts as off, the same as false.
		val resId = if (iconHeart != null) {
			when (iconHeart) {
				ENUMYN.Y -> {
					if (iconHeartOnOff == true) {
						kr.co.dalnoria.player.R.drawable.selector_ico_new_chatting_heart_bg_on
					} else {
						kr.co.dalnoria.player.R.drawable.selector_ico_new_chatting_heart_bg_off
					}
				}
				else -> {
					if (iconHeartOnOff == true) {
						kr.co.dalnoria.player.R.drawable.selector_ico_chatting_heart_bg_on
					} else {
						kr.co.dalnoria.player.R.drawable.selector_ico_chatting_heart_bg_off
					}
				}
			}
		} else {
			if (iconHeartOnOff == true) {
				kr.co.dalnoria.player.R.drawable.selector_ico_chatting_heart_bg_on
			} else {
				kr.co.dalnoria.player.R.drawable.selector_ico_chatting_heart_bg_off
			}
		}
		imageView.setImageResource(resId)
	}

	@BindingAdapter(value = ["android:typeface", "android:fontFamily"], requireAll = false)
	@JvmStatic
	fun setFont(
		view: TextView,
		typeface: Int,
		fontFamily: Int
	) {
		// With requireAll = false an unbound fontFamily arrives as 0, which falls back to the
		// bundled notosanskr font; typeface is the style flag passed along with the font.
		var resId = fontFamily
		if (resId == 0) {
			resId = R.font.notosanskr
		}

		view.setTypeface(ResourcesCompat.getFont(view.context, resId), typeface)
	}

	@BindingAdapter(value = ["hintColor"])
	@JvmStatic
	fun setHintColor(
		view: TextInputLayout,
		color: Int
	) {
		// color is a color resource id, not a color value. It is resolved once for the focused
		// hint and once for the collapsed default hint, so both states show the same color.
		view.setHintTextColor(ColorStateList.valueOf(ContextCompat.getColor(view.context, color)))
		view.setDefaultHintTextColor(ColorStateList.valueOf(ContextCompat.getColor(view.context, color)))
	}

	@BindingAdapter(value = ["android:textColor"])
	@JvmStatic
	fun setTextColorRes(
		view: TextView,
		color: Int
	) {
		// This overrides the android:textColor binding, so the bound value must be a color
		// resource id; a raw ARGB value fails to resolve as a resource.
		view.setTextColor(ContextCompat.getColor(view.context, color))
	}

	@BindingAdapter("android:textSize")
	@JvmStatic
	fun setTextSizeSp(view: TextView, sizeSp: Float) {
		// The size is always treated as sp, so it scales with the user's font-size setting.
		view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp)
	}

	/**
	 * Binds a Boolean to android:background and maps focus to one of two line colors.
	 */
	@SuppressLint("NewApi")
	@BindingAdapter("android:background")
	@JvmStatic
	fun setInputLineBackground(view: View, hasFocus: Boolean) {

		if (hasFocus) {
			view.setBackgroundResource(R.color.colorInputGiftCountLineFill)
		} else {
			view.setBackgroundResource(R.color.colorInputGiftCountLineEmpty)
		}
	}

	@SuppressLint("NewApi")
	@BindingAdapter(value = ["android:background", "android:text", "limitCount", "limitFlag"], requireAll = false)
	@JvmStatic
	fun setGiftCountLineBackground(view: View, hasFocus: Boolean, text: String, limitCount: Long, limitFlag: Boolean) {

		// Commas are stripped before parsing, so "1,200" becomes 1200. Any other non-digit
		// character makes toLong throw NumberFormatException.
		val textContent = text.trim().toString().replace(",","")

		// Empty input shows only focus state: the fill color while focused and the empty color
		// otherwise.
		if (textContent == "") {

			if (hasFocus) {
				view.setBackgroundResource(R.color.colorInputGiftCountLineFill)
			} else {
				view.setBackgroundResource(R.color.colorInputGiftCountLineEmpty)
			}

		} else {
			val textNumber = textContent.toLong()
			// A count from 1 up to limitCount uses the fill color. Zero or anything above the
			// limit uses the error color unless limitFlag forces the fill color. For example, with
			// limit 1000, "1,200" is an error and "999" is fine.
			if (textNumber <= limitCount && textNumber != 0.toLong()) {
				view.setBackgroundResource(R.color.colorInputGiftCountLineFill)
			} else {
				if (limitFlag) {
					view.setBackgroundResource(R.color.colorInputGiftCountLineFill)
				} else {
					view.setBackgroundResource(R.color.colorInputGiftCountLineError)
				}
			}
		}
	}

	@SuppressLint("NewApi")
	@BindingAdapter(value = ["giftCountTextColor", "android:text", "limitCount", "limitFlag"], requireAll = false)
	@JvmStatic
	fun setGiftCountTextColor(view: TextView, hasFocus: Boolean, text: String, limitCount: Long, limitFlag: Boolean) {

		// This mirrors setGiftCountLineBackground and applies to text color. The empty, unfocused
		// case uses colorInputGiftCountLineEmpty2 instead of the line's empty color.
		val textContent = text.trim().toString().replace(",","")

		if (textContent == "") {

			if (hasFocus) {
				view.setTextColor(ContextCompat.getColor(view.context, R.color.colorInputGiftCountLineFill))
			} else {
				view.setTextColor(ContextCompat.getColor(view.context, R.color.colorInputGiftCountLineEmpty2))
			}

		} else {
			val textNumber = textContent.toLong()
			if (textNumber <= limitCount && textNumber != 0.toLong()) {
				view.setTextColor(ContextCompat.getColor(view.context, R.color.colorInputGiftCountLineFill))
			} else {
				if (limitFlag) {
					view.setTextColor(ContextCompat.getColor(view.context, R.color.colorInputGiftCountLineFill))
				} else {
					view.setTextColor(ContextCompat.getColor(view.context, R.color.colorInputGiftCountLineError))
				}
			}
		}
	}

	@BindingAdapter("textWatcher")
	@JvmStatic
	fun replaceTextWatcher(view: EditText, newWatcher: TextWatcher) {
		// 같은 watcher가 중복으로 등록되지 않도록 제거한 뒤 다시 등록
		view.removeTextChangedListener(newWatcher)
		// Because the same instance is removed first, rebinding it leaves exactly one
		// registration. A different watcher instance on a later bind does not remove the previous
		// one.
		view.addTextChangedListener(newWatcher)
	}

	@BindingAdapter(value = ["android:background", "warpEffectAlpha"], requireAll = false)
	@JvmStatic
	fun setBackgroundWithAlpha(view: View, resId: Int?, alpha: Float) {

		if(resId == null){
			view.background = null
		} else{
			// A null resource removes the background; otherwise the resource is set first so that
			// the drawable whose alpha is changed below is the new one.
			view.setBackgroundResource(resId)

			// The percentage becomes an opacity from 0 to 255. For example, alpha 30 gives (100 -
			// 30) * 255 / 100 = 178.5, which is truncated to 178.
			val calcAlpha = (100-alpha)*255/100

			// mutate() keeps the alpha change on this view's drawable instead of affecting the
			// drawable state shared with other users of the same resource.
			val bg = view.background?.mutate()
			if(bg != null) {
				// The alpha is written only when it differs, which avoids an invalidate on rebinds
				// that change nothing.
				if(bg.alpha != calcAlpha.toInt())
					bg.alpha = calcAlpha.toInt()
			}
		}

	}

	@BindingAdapter("android:background")
	@JvmStatic
	fun setBackgroundColorRes(
		view: View,
		@ColorRes colorRes: Int
	) {
		// colorRes must be a color resource id; it is resolved to a color value before being set
		// as a solid background.
		view.setBackgroundColor(ContextCompat.getColor(view.context, colorRes))
	}



	@BindingAdapter("itemInfoImage","itemTab")
	@JvmStatic
	fun setItemInfoImage(
		imageView: ImageView,
		eventItemInfo : ItemInfo?,
		itemTab :String?
	) {
		// Each bind launches on a new CoroutineScope on the main dispatcher, so the work is not
		// tied to any lifecycle. A null tab is passed on as an empty string.
		CoroutineScope(Dispatchers.Main).launch {
			eventItemSettingCoroutine(imageView,eventItemInfo,itemTab ?: "")
		}
	}

	@BindingAdapter("isSelected")
	@JvmStatic
	fun setSelectedBackground(view: LinearLayout, isSelected: Boolean) {
		if (isSelected) {
			view.setBackgroundResource(R.drawable.selected_bg)
		} else {
			view.setBackgroundResource(R.drawable.divider_input_line)
		}
	}

	@BindingAdapter("htmlText")
	@JvmStatic
	fun setFormattedText(view: TextView, text: String) {
		// Legacy mode splits block-level HTML elements with blank lines.
		view.text = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)
	}

	@BindingAdapter("message")
	@JvmStatic
	fun setChatHeartIcon(view: ImageView, message: ChatMessage?) {
		// A null message leaves the view unchanged.
		val chat = message ?: return
		// Heart icons are shown only for coin donations, item donations and messages of type
		// "Mission". Other messages leave the image untouched.
		if(chat.isSponCoin || chat.isItemCoin || chat.messageType() == "Mission") {
			val heartIcon = chat.message.heart
			// Without heart data the loader falls back to the message itself; otherwise the
			// heart's static image is loaded, with an empty string when the image is null, and
			// Lottie is never used.
			when (heartIcon) {
                null ->{
					HeartLoader.bindChatMessageHeart(view, chat)
				}

                else -> {
					HeartLoader.loadImage(view, heartIcon.image ?: "", useLottie =false)
				}
			}
		}
	}

	@JvmStatic
	fun loadVersionedImage(view: ImageView) {
		// This loads the placeholder drawable itself, which is also used as the placeholder while
		// the load runs.
		Glide.with(view.context).load(R.drawable.icon_placeholder)
			.skipMemoryCache(false)
			.fitCenter()
			.placeholder(R.drawable.icon_placeholder)
			.into(view)
	}

	@BindingAdapter("heartInfo")
	@JvmStatic
	fun setHeartInfoIcon(view: ImageView, heart: HeartInfo2?) {
		val info = heart ?: return
		// A disabled heart is resolved by HeartLoader from the whole info object, while an enabled
		// one loads its image directly as a static picture.
		if (!info.isEnabled) {
			HeartLoader.bindHeartInfo(view, info)
			return
		} else {
			val heartInfo = info.info
			HeartLoader.loadImage(view,heartInfo.image, useLottie = false)
		}
	}

	@BindingAdapter("imageResOrEmpty")
	@JvmStatic
	fun setImageResourceOrClear(view: ImageView, resId: Int?) {
		if (resId == null) {
			// Resource id 0 clears the image, so null empties the view instead of keeping the
			// previous picture.
			view.setImageResource(0)
		} else {
			view.setImageResource(resId)
		}
	}

	fun loadRoundedBitmap(view: ImageView, bitmap: Bitmap, corner: Int) {
		// CenterCrop always runs first, so any rounding applies to the cropped frame. corner is in
		// dp; for example, 8 at density 3.0 becomes 24 pixel corners, and 0 skips rounding.
		val transforms = mutableListOf<Transformation<Bitmap>>(CenterCrop())
		if (corner != 0) transforms.add(
			RoundedCorners(
				TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, corner.toFloat(), view.context.resources.displayMetrics).toInt()
			)
		)

		val request = RequestOptions().transform(*transforms.toTypedArray())

		val builder = Glide.with(view.context).applyDefaultRequestOptions(request).load(bitmap)
		// The grey rounded frame is shown until the bitmap is ready.
		builder.apply(request.placeholder(R.drawable.round_frame_gray_5))
		// The bitmap is already in memory, and both the disk cache and the memory cache are
		// bypassed for it.
		builder.diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(view)
	}

	/**
	 * All five attributes are required, so unset int values are not defaulted to 0 here; a value
	 * of 0 still means "none" below.
	 */
	@BindingAdapter(value = ["importantUrl","importantRetry","onError","importantProgressBar","animate"])
	@JvmStatic
	fun loadImageWithProgress(
		view: ImageView,
		url: String?,
		importantRetry: Int,
		onError: Int,
		importantProgressBar: ProgressBar?,
		animate: Boolean
	) {
		// With no URL the spinner is hidden and the retry drawable, if one is given, is shown in
		// place of the image.
		if(url == null) {
			if(importantProgressBar != null) importantProgressBar.visibility = View.INVISIBLE
			if(importantRetry != 0) view.setImageResource(importantRetry)
			return
		}

		val request = RequestOptions()
		// The error drawable goes on the same options object that is then applied as Glide's
		// defaults for this request.
		if(onError != 0) {
			request.error(onError)
		}

		if(importantProgressBar != null) importantProgressBar.visibility = View.VISIBLE
		// The old image is cleared before the load starts, so a recycled view does not show a
		// stale picture while the spinner runs.
		view.setImageResource(0)

		val builder = Glide.with(view.context).applyDefaultRequestOptions(request).load(url)
		if(importantRetry != 0) builder.apply(request.placeholder(importantRetry))
		// Nothing is written to the disk cache. When animate is true the memory cache is skipped
		// as well, so each bind fetches again.
		builder.diskCacheStrategy(DiskCacheStrategy.NONE)
			.skipMemoryCache(animate)
			.into(object : DrawableImageViewTarget(view) {
				// The spinner is hidden on both success and failure, so it never stays visible
				// after the load ends.
				override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
					super.onResourceReady(resource, transition)
					if(importantProgressBar != null) importantProgressBar.visibility = View.INVISIBLE
				}

				override fun onLoadFailed(errorDrawable: Drawable?) {
					super.onLoadFailed(errorDrawable)
					if(importantProgressBar != null) importantProgressBar.visibility = View.INVISIBLE
				}
			})
	}

	@BindingAdapter("imageUrl", "cropRadius", "important", "error", "imageMask", "animate", requireAll = false)
	@JvmStatic
	fun loadImageWithTransforms(view: ImageView, url: String?, cornerRadius: Int, important: Int, onError: Int, imageMask: Int, animate: Boolean) {
		// With no URL only the "important" drawable is shown, if one is set, and no request is
		// made.
		if (url == null) {
			if (important != 0) view.setImageResource(important)
			return
		}

		// Transformations run in list order: crop, then rounding by cornerRadius in dp, then the
		// mask. The mask therefore cuts the already rounded, cropped bitmap.
		val transforms = mutableListOf<Transformation<Bitmap>>(CenterCrop())

		if (cornerRadius != 0) transforms.add(
			RoundedCorners(
				TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, cornerRadius.toFloat(), view.context.resources.displayMetrics).toInt()
			)
		)
		if (imageMask != 0) transforms.add(MaskedImageTransformation(imageMask))

		val request = RequestOptions().transform(*transforms.toTypedArray())
		// An error value of 0 means no error drawable.
		if (onError != 0) request.error(onError)

		val builder = Glide.with(view.context).applyDefaultRequestOptions(request).load(url)
		// important serves as the placeholder while loading and as the fallback when the URL is
		// null.
		if(important != 0) builder.apply(request.placeholder(important))

		builder.diskCacheStrategy(DiskCacheStrategy.NONE)
			.skipMemoryCache(animate).into(view)
	}

	/**
	 * Identifies a mask by its drawable resource id. Glide cache keys rely on equals, hashCode and
	 * updateDiskCacheKey all agreeing on maskResId.
	 */
	class MaskedImageTransformation(val maskResId: Int) : MaskTransformation() {
		companion object {
			@JvmField
			val maskPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
				xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
			}
			/**
			 * A fixed class tag that is hashed into the disk cache key before the mask id, so keys
			 * from different transformation types do not collide.
			 */
			@JvmField
			val idBytes = "kr.co.dalnoria.player.utility.BindingAdapters.MaskedImage".toByteArray(
				Key.CHARSET)
		}

		override fun updateDiskCacheKey(messageDigest: MessageDigest) {
			messageDigest.update(idBytes)
			// The mask id is appended as four big-endian bytes, so two masks with different ids
			// produce different digests.
			messageDigest.update(ByteBuffer.allocate(Int.SIZE_BYTES).putInt(maskResId).array())
		}

		override fun equals(other: Any?): Boolean {
			// Equality rests only on the mask id, so two instances with the same mask share cache
			// entries.
			if (other !is MaskedImageTransformation) return false

			return maskResId == other.maskResId
		}

		override fun hashCode(): Int {
			// Combines the mask id with a fixed class constant through Glide's Util.hashCode,
			// which stays consistent with equals.
			var result = 17
			result = Util.hashCode(maskResId, result)
			result = Util.hashCode(1759512466, result)
			return result
		}
	}

	/**
	 * Template for bitmap masking: transform is final, and the mask drawable comes from the
	 * subclass's maskResId.
	 */
	abstract class MaskTransformation : Transformation<Bitmap> {
		@SuppressLint("NewApi")
		final override fun transform(context: Context, resource: Resource<Bitmap>, outWidth: Int, outHeight: Int): Resource<Bitmap> {
			// Rejects non-positive target sizes, except Glide's SIZE_ORIGINAL marker, before any
			// bitmap is taken from the pool.
			require(Util.isValidDimensions(outWidth, outHeight)) {
				"Cannot apply transformation on width: $outWidth or height: $outHeight less than or equal to zero" +
					" and not Target.SIZE_ORIGINAL"
			}

			// The output bitmap is borrowed from Glide's bitmap pool, and the returned resource
			// hands it back to that pool when it is released.
			val pool = Glide.get(context).bitmapPool
			val source = resource.get()

			// 마스크 결과는 항상 원본 비트맵 크기로 만든다.
			val width = source.width
			val height = source.height

			// F16 sources keep their wide-gamut format on API 26 and above. Every other source is
			// written as ARGB_8888, so the result always has an alpha channel for the mask.
			val config = when {
				Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && Bitmap.Config.RGBA_F16 == source.config -> Bitmap.Config.RGBA_F16
				else -> Bitmap.Config.ARGB_8888
			}
			val result = pool.get(width, height, config)
			val maskResult = result.apply {
				// Alpha must be enabled for SRC_IN to leave transparent pixels, and copying the
				// density keeps the bitmap's scaled size equal to the source's.
				setHasAlpha(true)
				density = source.density
			}

			// The mask drawable is stretched to the source size, so it always covers the whole
			// image whatever its own aspect ratio.
			val maskSource = ContextCompat.getDrawable(context, (this as MaskedImageTransformation).maskResId)!!
			val canvas = Canvas(maskResult)

			maskSource.setBounds(0, 0, width, height)
			maskSource.draw(canvas)
			// The source is drawn after the mask, because SRC_IN needs the mask already in the
			// destination.
			canvas.drawBitmap(source, 0f, 0f, MaskedImageTransformation.maskPaint)

			return when {
				// The original resource is returned only when the pool handed back the source
				// bitmap itself; otherwise the new bitmap is wrapped in a resource tied to the
				// pool.
				source == result -> resource
				else -> BitmapResource.obtain(result, pool)!!
			}
		}
	}

	@BindingAdapter("onlyWhenLottieChat")
	@JvmStatic
	fun setHeartLottie(view: LottieAnimationView, message: ChatMessage?) {
		val chat = message ?: return
		// Only coin and item donations get an animated heart; unlike the ImageView adapter,
		// "Mission" messages are not included here.
		if(chat.isSponCoin || chat.isItemCoin) {
			val heartInfo = chat.message.heart
			if (heartInfo == null) {
				HeartLoader.bindChatMessageHeart(view, chat)
				return
			}
			// A non-empty JSON URL is played as a Lottie animation; otherwise the static image URL
			// is loaded, or an empty string when the image is null.
			val hasJson = !heartInfo.json.isNullOrEmpty()
			val url = if (hasJson) heartInfo.json!! else heartInfo.image ?: ""
			HeartLoader.loadImage(view, url, useLottie = hasJson)
		}
	}

	@BindingAdapter("roomHeartInfo")
	@JvmStatic
	fun setHeartInfoLottie(view: LottieAnimationView, info: HeartInfo2?) {
		val data = info ?: return
		if (!data.isEnabled) {
			HeartLoader.bindHeartInfo(view, data)
		} else {
			val icon = data.info
			// Here any non-null json value counts as an animation, including an empty string,
			// while setHeartLottie requires the value to be non-empty.
			val isJson = icon.json != null
			val url = icon.json ?: icon.image
			HeartLoader.loadImage(view, url, useLottie = isJson)
		}
	}

	@BindingAdapter("animPlaying")
	@JvmStatic
	fun setAnimationPlaying(view: com.airbnb.lottie.LottieAnimationView, playing: Boolean) {
		if (playing) {
			// The guards keep a rebind from restarting a running animation or cancelling one that
			// is already stopped.
			if (!view.isAnimating) view.playAnimation()
		} else {
			if (view.isAnimating) view.cancelAnimation()
		}
	}

	// 채팅 닉네임 꾸밈 배경
	@BindingAdapter("setNickBackground", "type")
	@JvmStatic
	fun setNickBackground(imageView: ImageView, nickDeco: Int, type: ChatAdapter.NickDicoType) {
		// Resource names are built from half of nickDeco rounded to the nearest integer and padded
		// to three digits, then suffixed with the type's value. For example, nickDeco 5 becomes
		// 2.5, rounds to 3, and gives "nickbg_app003_" plus the suffix.
		when(type)	{
			ChatAdapter.NickDicoType.HEADER -> {
				imageView.setImageResource(	imageView.resources.getIdentifier(
					"nickbg_app" + String.format("%03d", (nickDeco.toDouble() / 2).roundToInt()) + "_" + type.value,
					"drawable",
					imageView.context.packageName
				))
			}

			ChatAdapter.NickDicoType.MIDDLE -> {
				// The middle piece is decoded into a bitmap and set as a background tiled in both
				// directions, so it repeats to fill the view's width instead of stretching.
				val bitmap = BitmapFactory.decodeResource(
					imageView.resources,
					imageView.resources.getIdentifier(
						"nickbg_app" + String.format("%03d", (nickDeco.toDouble() / 2).roundToInt()) + "_" + type.value,
						"drawable",
						imageView.context.packageName
					)
				)

				val drawable = BitmapDrawable(imageView.resources, bitmap)
				drawable.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT)

				// Here the result goes to the background, while the header and footer pieces go to
				// the image itself.
				imageView.background = drawable
			}
			ChatAdapter.NickDicoType.FOOTER_ICON,
			ChatAdapter.NickDicoType.FOOTER_NO_ICON -> {
				imageView.setImageResource(	imageView.resources.getIdentifier(
					"nickbg_app" + String.format("%03d", (nickDeco.toDouble() / 2).roundToInt()) + "_" + type.value,
					"drawable",
					imageView.context.packageName
				))
			}
			else -> {}
		}
	}

	@BindingAdapter("setInitialText", "setTextColor")
	@JvmStatic
	fun setInitialText(view: TextView, nickname: String?, color: Int?) {
		// Nothing changes when the nickname is null or empty, or when no color is bound.
		if (nickname.isNullOrEmpty() || color == null) return
		// Shows the first character that is a Hangul compatibility consonant, a Hangul syllable,
		// an ASCII letter or a digit. If none is found, the first character of the nickname is
		// used, so a nickname like "★7a" shows "7".
		view.text = "[\u3131-\u314e\uac00-\ud7a3a-zA-Z0-9]".toRegex().find(nickname)?.value ?: nickname.substring(0, 1)
		view.setTextColor(color)
	}

	@BindingAdapter(value = ["onDebouncedClick", "debounceInterval"], requireAll = false)
	@JvmStatic
	fun setThrottledClickListener(
		view: View,
		listener: View.OnClickListener?,
		interval: Long?
	) {
		if (listener != null) {
			// Without a bound interval the listener is wrapped with a 1000 ms delay; a null
			// listener removes click handling entirely.
			val delay = interval ?: 1000L
			view.setOnClickListener(object : DebouncedClickListener(delay) {
				override fun onDebouncedClick(v: View) {
					listener.onClick(v)
				}
			})
		} else view.setOnClickListener(null)
	}

	@BindingAdapter("textResIfNotNull")
	@JvmStatic
	fun setTextOrHide(view: TextView, resId: Int?) {
		view.run {
			// A null resource hides the view. A non-null one sets the text but does not change
			// visibility back, so a view hidden by an earlier bind stays hidden.
			if (resId == null) {
				visibility = View.GONE
				return
			} else {
				text = context.getString(resId)
			}
		}
	}

	@BindingAdapter("chatItem")
	@JvmStatic
	fun setChatText(view: TextView, chatItem: ChatMessage) {
		// The nickname line is assembled as [badge][gap][rank icon][gap][gender icon][gap]
		// followed by the name. Each icon or gap is a non-breaking space drawn by an image span.
		val isAdmin = chatItem.isAdminChat()
		val isPolice = chatItem.isPolice()
		val isMasked = chatItem.isSponCoin || chatItem.isItemCoin
		// The gender icon is skipped for donation messages, admins, police, the room master and
		// senders of unknown sex.
		val hasSexIcon = !isMasked && !isAdmin && !isPolice && !chatItem.isRoomMaster() && chatItem.senderSex() != RoomUserInfo.SEX.UNKNOWN
		// A badge is considered only when vdc is positive and the message is not a donation, admin
		// or police message.
		val hasImplant = !isMasked && !isAdmin && !isPolice && chatItem.message.vdc > 0

		val sb = SpannableStringBuilder(chatItem.senderName())
		// offset counts the placeholder characters inserted before the name, so the name always
		// starts at offset.
		var offset = 0

		// Priority is admin, then police, room master, manager, fan rank 1, and finally the fan
		// level from 0 to 5. Any other level gets the default icon.
		val iconRes = when {
			isAdmin -> R.drawable.icon_chat_admin
			isPolice -> R.drawable.icon_chat_police
			chatItem.isRoomMaster() -> R.drawable.icon_chat_owner
			chatItem.isManager() -> R.drawable.icon_chat_manager
			chatItem.message.userInfo?.fan?.rank == 1 -> R.drawable.icon_chat_ho
			else -> when (chatItem.fanLevel()) {
				0 -> R.drawable.icon_chat_0
				1 -> R.drawable.icon_chat_1
				2 -> R.drawable.icon_chat_2
				3 -> R.drawable.icon_chat_3
				4 -> R.drawable.icon_chat_4
				5 -> R.drawable.icon_chat_5
				else -> R.drawable.icon_chat_default
			}
		}

		if(hasImplant) {
			// An unlisted vdc value maps to null, which skips both the badge and its gap.
			val deco = when (chatItem.message.vdc) {
				1001 -> R.drawable.badge_VDC_1001
				2001 -> R.drawable.badge_VDC_2001
				2002 -> R.drawable.badge_VDC_2002
				2003 -> R.drawable.badge_VDC_2003
				3001 -> R.drawable.badge_VDC_3001
				3002 -> R.drawable.badge_VDC_3002
				3003 -> R.drawable.badge_VDC_3003
				2311101 -> R.drawable.badge_VDC_2311101
				2311102 -> R.drawable.badge_VDC_2311102
				2311103 -> R.drawable.badge_VDC_2311103
				2311104 -> R.drawable.badge_VDC_2311104
				2311105 -> R.drawable.badge_VDC_2311105
				2311201 -> R.drawable.badge_VDC_2311201
				2311202 -> R.drawable.badge_VDC_2311202
				2311203 -> R.drawable.badge_VDC_2311203
				2311204 -> R.drawable.badge_VDC_2311204
				2311205 -> R.drawable.badge_VDC_2311205
				2312101 -> R.drawable.badge_VDC_2312101
				2312102 -> R.drawable.badge_VDC_2312102
				2312103 -> R.drawable.badge_VDC_2312103
				2312104 -> R.drawable.badge_VDC_2312104
				2312105 -> R.drawable.badge_VDC_2312105
				2312106 -> R.drawable.badge_VDC_2312106
				2312107 -> R.drawable.badge_VDC_2312107
				2312201 -> R.drawable.badge_VDC_2312201
				2312202 -> R.drawable.badge_VDC_2312202
				2312203 -> R.drawable.badge_VDC_2312203
				else -> null
			}
			deco?.let {
				AppCompatResources.getDrawable(view.context, it)?.let { drawable ->
					sb.insert(0, "\u00A0")
					offset += 1

					drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
					sb.setSpan(CenteredImageSpan(drawable), 0, offset, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
				}

				AppCompatResources.getDrawable(view.context, R.drawable.chat_nickname_padding)?.let { drawable ->
					sb.insert(offset, "\u00A0")
					offset += 1

					// The gap after the badge is the padding drawable's width plus 4dp.
					drawable.setBounds(
						0,
						0,
						drawable.intrinsicWidth +
							TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, view.context.resources.displayMetrics).toInt(),
						drawable.intrinsicHeight
					)
					sb.setSpan(ImageSpan(drawable), offset - 1, offset, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
				}
			}
		}

		// If the rank icon drawable cannot be loaded, no placeholder is inserted and offset does
		// not move, so the name span stays aligned.
		AppCompatResources.getDrawable(view.context, iconRes)?.let { drawable ->
			sb.insert(offset, "\u00A0")
			offset += 1

			drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
			sb.setSpan(CenteredImageSpan(drawable), offset - 1, offset, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
		}

		AppCompatResources.getDrawable(view.context, R.drawable.chat_nickname_padding)?.let { drawable ->
			sb.insert(offset, "\u00A0")
			offset += 1

			// The gap after the rank icon is twice the padding drawable's intrinsic width plus
			// 4dp, wider than the other gaps.
			drawable.setBounds(
				0,
				0,
				drawable.intrinsicWidth + drawable.intrinsicWidth +
					TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, view.context.resources.displayMetrics).toInt(),
				drawable.intrinsicHeight
			)
			sb.setSpan(ImageSpan(drawable), offset - 1, offset, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
		}

		if(hasSexIcon) {
			// Any sex other than male or female, which at this point means neither unknown, uses
			// the friends icon.
			val iconRes = when (chatItem.senderSex()) {
				RoomUserInfo.SEX.MALE -> R.drawable.chat_userinfo_gp_male
				RoomUserInfo.SEX.FEMALE -> R.drawable.chat_userinfo_gp_female
				else -> R.drawable.chat_userinfo_gp_friends
			}
			AppCompatResources.getDrawable(view.context, iconRes)?.let { drawable ->
				sb.insert(offset, "\u00A0")
				offset += 1

				drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
				sb.setSpan(CenteredImageSpan(drawable), offset - 1, offset, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
			}

			AppCompatResources.getDrawable(view.context, R.drawable.chat_nickname_padding)?.let { drawable ->
				sb.insert(offset, "\u00A0")
				offset += 1

				drawable.setBounds(
					0,
					0,
					drawable.intrinsicWidth +
						TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, view.context.resources.displayMetrics).toInt(),
					drawable.intrinsicHeight
				)
				sb.setSpan(ImageSpan(drawable), offset - 1, offset, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
			}
		}

		// Admin and police colors come first. A positive nickDeco on a non-donation message looks
		// up "colorNickDecoTv_" plus the same rounded half used for the background, so nickDeco 4
		// gives "colorNickDecoTv_002". Fan level 0 falls through to colorNone.
		val colorRes = when {
			isAdmin -> R.color.colorAdmin
			isPolice -> R.color.colorPolice
			chatItem.nickDeco > 0 && !isMasked -> view.resources.getIdentifier(
				"colorNickDecoTv_" + String.format("%03d", (chatItem.nickDeco.toDouble() / 2).roundToInt()),
				"color",
				view.context.packageName
			)
			chatItem.isManager() && !isMasked -> R.color.colorManager
			chatItem.fanLevel() == 1 -> R.color.colorBronze
			chatItem.fanLevel() == 2 -> R.color.colorSilver
			chatItem.fanLevel() == 3 -> R.color.colorGold
			chatItem.fanLevel() == 4 -> R.color.colorDia
			chatItem.fanLevel() == 5 -> R.color.colorVip
			else -> R.color.colorNone
		}

		// This is true exactly when the sender name is non-empty; the span then colors only the
		// name, after all icons.
		if(offset != offset + chatItem.senderName().length) {
			sb.setSpan(
				ForegroundColorSpan(ContextCompat.getColor(view.context, colorRes)),
				offset,
				offset + chatItem.senderName().length,
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
			)
		}

		if(chatItem.message.whisper == ENUMYN.Y) {
			// Inserting at 0 shifts every span already set, so icons and the name color move with
			// the text. The color span covers the first four characters of the five-character
			// prefix, leaving its trailing space uncolored.
			sb.insert(0,"귓속말) ")
			sb.setSpan(
				ForegroundColorSpan(ContextCompat.getColor(view.context, colorRes)),
				0,
				4,
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
			)
		}

		view.text = sb
	}

	@BindingAdapter(value = ["dividerHeightDp", "dividerWidthDp", "dividerIsSquare", "dividerMarginDp", "dividerMarginVerticalDp", "dividerMarginEndDp", "dividerMarginStartDp", "dividerColor"], requireAll = false)
	@JvmStatic
	fun RecyclerView.addDividerDecoration(
		height: Float,
		width: Float,
		square: Boolean,
		all: Float?,
		vertical: Float?,
		right: Float?,
		left: Float?,
		color: Int?
	) {
		// Only LinearLayoutManager lists get a divider, because the orientation is read from it;
		// any other layout manager leaves the list unchanged.
		val linearLayoutManager = layoutManager as? LinearLayoutManager ?: return

		// all is halved and replaces both left and right; vertical is halved for top and bottom.
		// For example, all = 16 gives an 8dp inset on each side, and left and right are then
		// ignored.
		val horizontal = all?.div(2)
		val vertical = vertical?.div(2)

		val marginRight = Utility.dpToPx(context, horizontal ?: right ?: 0f).toInt()
		val marginLeft = Utility.dpToPx(context, horizontal ?: left ?: 0f).toInt()
		val marginTop = Utility.dpToPx(context, vertical ?: 0f).toInt()
		val marginBottom = Utility.dpToPx(context, vertical ?: 0f).toInt()

		val line = ShapeDrawable(RectShape()).apply {
			// The shape is sized from width and height converted from dp to pixels, and its
			// intrinsic size is copied from that, because both decorations measure the divider by
			// its intrinsic size.
			shape.resize(Utility.dpToPx(context, width), Utility.dpToPx(context, height))

			// Without a color resource the paint color is 0, which is fully transparent, so the
			// divider only reserves space.
			paint.color = color?.let { ContextCompat.getColor(context, it) } ?: 0

			intrinsicWidth = shape.width.toInt()
			intrinsicHeight = shape.height.toInt()
		}

		val insetLine = InsetDrawable(line, marginLeft, marginTop, marginRight, marginBottom)
		// When square is false the last item gets no divider; when it is true the stock decoration
		// is used, which draws after every item. Each call adds a new decoration and leaves
		// earlier ones in place.
		val sizeLimitedLine =
			if(!square) NoLastDividerItemDecoration(context, linearLayoutManager.orientation)
					.apply { divider = insetLine }
			else DividerItemDecoration(context, linearLayoutManager.orientation)
				.apply { setDrawable(insetLine) }

		addItemDecoration(sizeLimitedLine)
	}

	/**
	 * Draws and reserves divider space after every item except the last one, in either
	 * orientation.
	 */
	class NoLastDividerItemDecoration constructor(context: Context?, orientation: Int) : RecyclerView.ItemDecoration() {
		/**
		 * Set from the theme's listDivider in init, and may be replaced afterwards; null disables
		 * both drawing and offsets.
		 */
		var divider: Drawable? = null

		/**
		 * Current orientation. Either [.HORIZONTAL] or [.VERTICAL].
		 */
		val orientation: Int

		/**
		 * One rectangle reused for every child on every draw, which avoids allocating during
		 * onDraw.
		 */
		val bounds = Rect()

		init {
			// Reads android.R.attr.listDivider from the context's theme, so a non-null context is
			// required.
			val a = context!!.obtainStyledAttributes(attrs)
			divider = a.getDrawable(0)
			if (divider == null) {
				Log.w(
					"DividerItem",
					"@android:attr/listDivider was not set in the theme used for this "
							+ "DividerItemDecoration. Please set that attribute all call setDrawable()"
				)
			}
			a.recycle()
			// Only LinearLayoutManager's HORIZONTAL and VERTICAL are accepted; any other value
			// throws IllegalArgumentException.
			require(!(orientation != HORIZONTAL && orientation != VERTICAL)) { "Invalid orientation. It should be either HORIZONTAL or VERTICAL" }
			this.orientation = orientation
		}

		override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
			if (parent.layoutManager == null || divider == null) {
				return
			}
			if (orientation == VERTICAL) {
				drawVertical(c, parent)
			} else {
				drawHorizontal(c, parent)
			}
		}

		private fun drawVertical(canvas: Canvas, parent: RecyclerView) {
			canvas.save()
			val left: Int
			val right: Int

			//noinspection AndroidLintNewApi
			if (parent.clipToPadding) {
				// With clipToPadding the divider spans only the padded area and is clipped to it;
				// otherwise it runs across the full width.
				left = parent.paddingLeft
				right = parent.width - parent.paddingRight
				canvas.clipRect(
					left, parent.paddingTop, right,
					parent.height - parent.paddingBottom
				)
			} else {
				left = 0
				right = parent.width
			}
			val childCount = parent.childCount
			// Iterates attached children in layout order up to the second-to-last one.
			for (i in 0 until childCount - 1) {
				// 마지막 아이템에 디바이더 표시 안함.
				val child = parent.getChildAt(i)
				parent.getDecoratedBoundsWithMargins(child, bounds)
				// Adding translationY lets the divider follow a child while it animates.
				val bottom = bounds.bottom + child.translationY.roundToInt()
				// The divider sits inside the bottom of the child's decorated bounds, which is the
				// space that getItemOffsets reserved.
				val top = bottom - divider!!.intrinsicHeight
				divider!!.setBounds(left, top, right, bottom)
				divider!!.draw(canvas)
			}
			canvas.restore()
		}

		private fun drawHorizontal(canvas: Canvas, parent: RecyclerView) {
			// This mirrors drawVertical with the axes swapped: dividers sit at the right edge of
			// each child.
			canvas.save()
			val top: Int
			val bottom: Int

			//noinspection AndroidLintNewApi
			if (parent.clipToPadding) {
				top = parent.paddingTop
				bottom = parent.height - parent.paddingBottom
				canvas.clipRect(
					parent.paddingLeft, top,
					parent.width - parent.paddingRight, bottom
				)
			} else {
				top = 0
				bottom = parent.height
			}
			val childCount = parent.childCount
			for (i in 0 until childCount - 1) {
				// 마지막 아이템에 디바이더 표시 안함.
				val child = parent.getChildAt(i)
				parent.getDecoratedBoundsWithMargins(child, bounds)
				// Adding translationX lets the divider follow a child while it animates.
				val right = bounds.right + child.translationX.roundToInt()
				val left = right - divider!!.intrinsicWidth
				divider!!.setBounds(left, top, right, bottom)
				divider!!.draw(canvas)
			}
			canvas.restore()
		}

		override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
			val adapterPosition = parent.getChildAdapterPosition(view)
			// The last adapter item, judged by position against the state's item count, gets no
			// extra space. The same applies to every item when no divider is set.
			if (divider == null || adapterPosition == state.itemCount - 1) {
				outRect.setEmpty() // Do not indent last item
			} else {
				if (orientation == VERTICAL) { // 수직 방향(아래쪽)에 디바이더 두기
					outRect.set(0, 0, 0, divider!!.intrinsicHeight)
				} else { // 수평 방향(오른쪽)에 디바이더 두기
					outRect.set(0, 0, divider!!.intrinsicWidth, 0)
				}
			}
		}

		companion object {
			const val HORIZONTAL = LinearLayoutManager.HORIZONTAL
			const val VERTICAL = LinearLayoutManager.VERTICAL
			@JvmField
			val attrs = intArrayOf(android.R.attr.listDivider)
		}
	}

	@BindingAdapter("setRankIcon", "rankType")
	@JvmStatic
	fun setRankIcon(imageView: ImageView, fanLevel: Int, rankType: Int) {
		// A rankType of 1 shows the "ho" image regardless of fan level. Levels 0 to 5 have their
		// own image, and any other level shows the default image.
		if (rankType == 1) {
			imageView.setImageResource(R.drawable.img_ho)
		} else {
			when (fanLevel) {
				0 -> imageView.setImageResource(R.drawable.img_grade_00)
				1 -> imageView.setImageResource(R.drawable.img_grade_01)
				2 -> imageView.setImageResource(R.drawable.img_grade_02)
				3 -> imageView.setImageResource(R.drawable.img_grade_03)
				4 -> imageView.setImageResource(R.drawable.img_grade_04)
				5 -> imageView.setImageResource(R.drawable.img_grade_05)
				else -> imageView.setImageResource(R.drawable.img_grade_default)
			}
		}
	}

	@BindingAdapter("inputFilters")
	@JvmStatic
	fun setInputFilters(view: EditText, filters: List<*>?) {
		// A null list leaves the current filters unchanged. Entries that are not InputFilter are
		// silently dropped, and an empty list removes all filters.
		if (filters == null) return
		view.filters = filters.filterIsInstance<InputFilter>().toTypedArray()
	}

	@SuppressLint("SetTextI18n")
	@BindingAdapter("adminMessage")
	@JvmStatic
	fun setTextWithTrailingSpace(view: TextView, text: String?) {
		// A null or empty text leaves the previous text in place; otherwise exactly one trailing
		// space is appended.
		if (text.isNullOrEmpty()) return
		view.text = "$text "
	}

	@BindingAdapter("lottieUrl")
	@JvmStatic
	fun setAnimationSource(view: LottieAnimationView, url: String?) {
		// The string goes to LottieAnimationView.setAnimation(String), and the view is shown only
		// when a path is given; null hides it.
		if (url != null) {
			view.setAnimation(url)
			view.visibility = View.VISIBLE
		} else view.visibility = View.GONE
	}

	// The names the generated bindings call the adapters above by.
	@JvmStatic fun setOnClick(view: View, listener: View.OnClickListener?, interval: Long?) = setThrottledClickListener(view, listener, interval)
	@JvmStatic fun setClickListener(view: View, listener: View.OnClickListener?, interval: Long?) = setThrottledClickListener(view, listener, interval)
	@JvmStatic fun setOnSingleClickListener(view: View, listener: View.OnClickListener?, interval: Long?) = setThrottledClickListener(view, listener, interval)
	@JvmStatic fun setOnClickListener(view: View, listener: View.OnClickListener?, interval: Long?) = setThrottledClickListener(view, listener, interval)
	@JvmStatic fun setThoroughDebounceClickListener(view: View, listener: View.OnClickListener?, interval: Long?) = setThrottledClickListener(view, listener, interval)
	@JvmStatic fun setOnDebouncedClick(view: View, listener: View.OnClickListener?, interval: Long?) = setThrottledClickListener(view, listener, interval)
	@JvmStatic fun setThrottledOnClickListener(view: View, listener: View.OnClickListener?, interval: Long?) = setThrottledClickListener(view, listener, interval)
	/**
	 * A null watcher is ignored here, while replaceTextWatcher itself needs a non-null one.
	 */
	@JvmStatic fun addTextWatcher(view: EditText, watcher: TextWatcher?) { if (watcher != null) replaceTextWatcher(view, watcher) }
	@JvmStatic fun setFocusChangeHandler(view: EditText, listener: View.OnFocusChangeListener?) = setFocusListener(view, listener)
	@JvmStatic fun setFocusChangeListener(view: EditText, listener: View.OnFocusChangeListener?) = setFocusListener(view, listener)
	@JvmStatic fun setMargin(view: View, top: Float?, bottom: Float?, start: Float?, end: Float?) = setViewMargins(view, top, bottom, start, end)
	@JvmStatic fun setMargins(view: View, top: Float?, bottom: Float?, start: Float?, end: Float?) = setViewMargins(view, top, bottom, start, end)
	@JvmStatic fun setItemDecoration(view: RecyclerView, height: Float, width: Float, square: Boolean, all: Float?, vertical: Float?, right: Float?, left: Float?, color: Int?) =
		view.addDividerDecoration(height, width, square, all, vertical, right, left, color)
	@JvmStatic fun setDivider(view: RecyclerView, height: Float, width: Float, square: Boolean, all: Float?, vertical: Float?, right: Float?, left: Float?, color: Int?) =
		view.addDividerDecoration(height, width, square, all, vertical, right, left, color)
	@JvmStatic fun setItemSpacing(view: RecyclerView, height: Float, width: Float, square: Boolean, all: Float?, vertical: Float?, right: Float?, left: Float?, color: Int?) =
		view.addDividerDecoration(height, width, square, all, vertical, right, left, color)
	@JvmStatic fun loadImage(view: ImageView, url: String?, cornerRadius: Int, important: Int, onError: Int, imageMask: Int, animate: Boolean) =
		loadImageWithTransforms(view, url, cornerRadius, important, onError, imageMask, animate)
	@JvmStatic fun loadImageWithPlaceholder(view: ImageView, url: String?, cornerRadius: Int, important: Int, onError: Int, imageMask: Int, animate: Boolean) =
		loadImageWithTransforms(view, url, cornerRadius, important, onError, imageMask, animate)
	@JvmStatic fun loadImage(view: ImageView, url: String?, retry: Int, onError: Int, progressBar: ProgressBar?, animate: Boolean) =
		loadImageWithProgress(view, url, retry, onError, progressBar, animate)
	@JvmStatic fun loadImageWithSpinner(view: ImageView, url: String?, retry: Int, onError: Int, progressBar: ProgressBar?, animate: Boolean) =
		loadImageWithProgress(view, url, retry, onError, progressBar, animate)
	@JvmStatic fun loadImageWith(view: ImageView, url: String?, retry: Int, onError: Int, progressBar: ProgressBar?, animate: Boolean) =
		loadImageWithProgress(view, url, retry, onError, progressBar, animate)
	@JvmStatic fun setTextColor(view: TextView, color: Int) = setTextColorRes(view, color)
	@JvmStatic fun setTextSize(view: TextView, sizeSp: Float) = setTextSizeSp(view, sizeSp)
	@JvmStatic fun setRobotoFont(view: TextView, typeface: Int, fontFamily: Int) = setFont(view, typeface, fontFamily)
	@JvmStatic fun setHintTextColor(view: TextInputLayout, color: Int) = setHintColor(view, color)
	@JvmStatic fun setNickDeco(view: ImageView, nickDeco: Int, type: ChatAdapter.NickDicoType) = setNickBackground(view, nickDeco, type)
	@JvmStatic fun setBackgroundWithOpacity(view: View, resId: Int?, alpha: Float) = setBackgroundWithAlpha(view, resId, alpha)
	@JvmStatic fun setBackgroundColor(view: View, colorRes: Int) = setBackgroundColorRes(view, colorRes)
	@JvmStatic fun setImageRes(view: ImageView, resId: Int?) = setImageResourceOrClear(view, resId)
	@JvmStatic fun setAnimationAsset(view: LottieAnimationView, path: String?) = setAnimationSource(view, path)
	@JvmStatic fun setLottieAnimation(view: LottieAnimationView, path: String?) = setAnimationSource(view, path)

	/**
	 * A null resource becomes 0, which removes the background.
	 */
	@JvmStatic
	fun setBackgroundResource(view: View, resId: Int?) = view.setBackgroundResource(resId ?: 0)

	@JvmStatic
	fun setBackgroundDrawable(view: View, resId: Int?) = setBackgroundResource(view, resId)

	@JvmStatic
	fun setVisible(view: View, visible: Boolean) {
		// Hiding uses GONE, so a hidden view takes no layout space.
		view.visibility = if (visible) View.VISIBLE else View.GONE
	}

	@JvmStatic
	fun setViewEnabled(view: View, enabled: Boolean) {
		view.isEnabled = enabled
	}

	@JvmStatic
	fun setTabSelected(view: View, selected: Boolean, unused: Int) {
		view.isSelected = selected
	}

	@JvmStatic
	fun setSelectedStyle(view: View, selected: Boolean, unused: Int) = setTabSelected(view, selected, unused)

	@JvmStatic
	fun setText(view: TextView, text: CharSequence?) {
		view.text = text
	}

	@JvmStatic
	fun setBoxStrokeColorRes(view: TextInputLayout, colorRes: Int) {
		view.boxStrokeColor = ContextCompat.getColor(view.context, colorRes)
	}

	/**
	 * Image span that centers the drawable on the middle of the text's ascent-to-descent box
	 * instead of sitting it on the baseline.
	 */
	class CenteredImageSpan(drawable: Drawable) : ImageSpan(drawable) {
		override fun draw(
			canvas: Canvas,
			text: CharSequence?,
			start: Int,
			end: Int,
			x: Float,
			top: Int,
			y: Int,
			bottom: Int,
			paint: Paint
		) {
			val b = drawable
			canvas.save()
			val fm = paint.fontMetricsInt
			// Centers the drawable's height on the text. For example, with ascent -30, descent 10
			// and a drawable 20 tall: y + 10 - 20 - 10 = y - 20, so the drawable spans y - 20 to y
			// and its middle at y - 10 matches the text's middle.
			val transY =
				y + fm.descent - (fm.descent - fm.ascent) / 2 - (b.bounds.bottom - b.bounds.top) / 2
			canvas.translate(x, transY.toFloat())
			b.draw(canvas)
			canvas.restore()
		}

		override fun getSize(
			paint: Paint, text: CharSequence?, start: Int, end: Int,
			fm: Paint.FontMetricsInt?
		): Int {
			val drawable = drawable

			// When metrics are requested, the line's ascent and descent are widened to fit the
			// drawable around the same text center. For example, with ascent -30, descent 10 and a
			// drawable 60 tall, the center is -10 and the span asks for -40 to 20, so tall icons
			// grow the line instead of being clipped.
			if (fm != null) {
				val fmPaint = paint.fontMetricsInt

				val fmDrawable = drawable.bounds

				val fontHeight = fmPaint.descent - fmPaint.ascent
				val drHeight = fmDrawable.bottom - fmDrawable.top
				val centerY = fmPaint.ascent + fontHeight / 2

				fm.ascent = centerY - drHeight / 2
				fm.top = fm.ascent
				fm.bottom = centerY + drHeight / 2
				fm.descent = fm.bottom
			}

			// The advance width is the drawable's right bound, which the callers set to the
			// intrinsic width or a widened gap width.
			return drawable.bounds.right
		}
	}
}
