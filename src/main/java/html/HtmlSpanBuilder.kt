package html

import android.text.SpannableStringBuilder
import androidx.core.text.HtmlCompat

/** Turns the server's HTML text (notices, messages, enquiries) into styled text. */
class HtmlSpanBuilder {
    fun build(html: String?): SpannableStringBuilder =
        SpannableStringBuilder(HtmlCompat.fromHtml(html ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY))
}
