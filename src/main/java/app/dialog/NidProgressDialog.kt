/*
 * Shows a cancelable progress dialog with a transparent window, built from one layout with a
 * message text and a Lottie animation. The views are looked up once when the object is built, and
 * show() then fills in the text, starts the animation and displays the dialog.
 */
package app.dialog

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.widget.AppCompatTextView
import com.airbnb.lottie.LottieAnimationView
import kr.co.dalnoria.player.R

class NidProgressDialog(val context: Context) {
	
	val dialog: AppCompatDialog = AppCompatDialog(context, 0).apply {
		setCancelable(true)
		window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
		setContentView(R.layout.nid_progress_dialog)
	}
	
	/**
	 * This is nullable because findViewById gives null when the layout lacks the id, and the safe
	 * calls in show() then skip that view.
	 */
	val messageView: AppCompatTextView? = dialog.findViewById<AppCompatTextView>(R.id.nid_progress_dialog_message)
	val animationView: LottieAnimationView? = dialog.findViewById<LottieAnimationView>(R.id.nid_progress_dialog_animation)
	
	fun show() {
		val message = context.resources.getString(R.string.naveroauthlogin_string_getting_token)
		(context as? Activity)?.let { if(it.isFinishing) return }
		messageView?.text = message
		animationView?.playAnimation()
		dialog.show()
	}
}
