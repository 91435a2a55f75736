/*
 * Shows an AlertDialog whose content is one lazily inflated TitleBinding layout, holding a styled
 * message and two buttons. Callers set the message and buttons first, then call show. show
 * attaches the binding's root view to a new dialog from the shared builder, and the same view is
 * reused on every later show.
 */
package kr.co.dalnoria.player.view.dialog

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import app.databinding.TitleBinding
import kr.co.dalnoria.player.view.activity.SwitchClickListener
import kr.co.dalnoria.player.R

class AlertPopup(private val context: Context, parent: ViewGroup?) {
    val builder: AlertDialog.Builder = AlertDialog.Builder(context, R.style.AlertDialogTheme)
    var dialog: AlertDialog? = null

    /**
     * Inflated on first access without attaching to parent; the title and both listeners start as
     * null, so any part left unset is empty.
     */
    private val binding by lazy {
        TitleBinding.inflate(LayoutInflater.from(context), parent, false).let { binding ->
            binding.setTitle(null)
            binding.setLongClickListener(null)
            binding.setClickListener(null)
            binding
        }
    }

    fun setMessage(resId: Int) {
        setMessage(context.getText(resId))
    }

    fun setMessage(text: CharSequence) {
        // Message is shown at a fixed 17sp size
        binding.setTitle(SpannableStringBuilder(text).apply {
            // AbsoluteSizeSpan is given pixels here (dip is false), so 17sp is converted first;
            // with a scaled density of 2.625 that is 44.625, truncated to 44.
            setSpan(AbsoluteSizeSpan(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_SP,
                    17f,
                    binding.root.context.resources.displayMetrics
                ).toInt(), false),
                0,
                length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        })
    }

    fun setCancelButton(listener: View.OnClickListener?) {
        setCancelButton(text = context.getText(R.string.str_cancel), listener = listener);
    }

    fun setCancelButton(text: CharSequence, listener: View.OnClickListener?) {
        binding.setSubtitle(text)
        binding.setClickListener(SwitchClickListener(1, listener, this))
    }

    fun setConfirmButton(listener: View.OnClickListener?) {
        setConfirmButton(text = context.getText(R.string.confirm), listener = listener);
    }

    fun setConfirmButton(text: CharSequence, listener: View.OnClickListener?) {
        // The confirm text and listener go into the hint and the long-click listener, while the
        // cancel button uses the subtitle and the click listener.
        binding.setHint(text)
        binding.setLongClickListener(SwitchClickListener(1, listener, this))
    }

    fun show() {
        (binding.root.parent as? ViewGroup)?.removeView(binding.root)
        val dialog = builder.setView(binding.root).create()
        this.dialog = dialog
        dialog.show()
    }

}
