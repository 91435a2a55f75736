package app.ui.sponsor

import android.text.InputFilter
import android.text.Spanned

/**
 * Lets only digits into a count or time field: any other typed or pasted character is dropped.
 */
class SponsorInputFilter : InputFilter {
    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        val digits = source.subSequence(start, end).filter { it.isDigit() }
        // null keeps the input as typed.
        return if (digits.length == end - start) null else digits
    }
}
