package html

import android.text.Spanned
import androidx.core.text.HtmlCompat

/** Turns the server's HTML text (notices, messages, enquiries) into styled text. */
class HtmlSpanBuilder {
    fun build(html: String?): Spanned = HtmlCompat.fromHtml(html ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
}
