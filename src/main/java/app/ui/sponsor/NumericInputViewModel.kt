/*
 * Holds bindable state for one count input. A TextWatcher cleans and caps the typed text, then
 * publishes the cleaned string, its length and a hint visibility to the layout. Each setter fires
 * notifyPropertyChanged under its own binding id, which differs from the property name, so the
 * layout must observe those ids. Focus changes go through a BindingFocusListener built with this
 * model.
 */
package app.ui.sponsor

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import kr.co.dalnoria.player.BR
import kr.co.dalnoria.player.bindable.BindingFocusListener

class NumericInputViewModel(val context: Context): BaseObservable() {

        @get:Bindable
        var digitCount = 0
            set(digitCount) {
                field = digitCount
                notifyPropertyChanged(BR.heartGiftCountLength)
            }

        @get:Bindable
        val countFormatWatcher : TextWatcher
            = object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                // Minus signs go first, then commas, so "-1,234" ends as "1234".
                val strToNum = editable.toString().trim().replace("-", "")
                var refinedNum = strToNum.trim().replace(",", "")
                if (refinedNum.isNotEmpty()) {
                    // Text that does not parse as a Long, such as "12a", counts as Long.MAX_VALUE
                    // and is replaced by the cap, as is any value from 1000000000 up.
                    if ((refinedNum.toLongOrNull() ?: Long.MAX_VALUE) >= 1000000000) {
                        refinedNum = "1000000000"
                    }
                }

                formattedText = refinedNum
                // Counted from the cleaned text, so "1,000" gives 4.
                digitCount = refinedNum.length
                // The hint shows only while some character survives cleaning.
                hintVisibility = if (digitCount > 0) View.VISIBLE else View.GONE
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }
        }

        @get:Bindable
        val focusListener: BindingFocusListener = BindingFocusListener(this, 2)
        @get:Bindable
        var hintVisibility = View.GONE
            set(hintVisibility) {
                field = hintVisibility
                notifyPropertyChanged(BR.heartGiftCountTextTopView)
            }

        @get:Bindable
        var formattedText = ""
            set(formattedText) {
                field = formattedText
                notifyPropertyChanged(BR.heartGiftCountString)
            }

        val state = SponsorInputFilter()
        @get:Bindable
        var pending = false
        /** Set by BindingFocusListener when the count field gains or loses focus. */
        @get:Bindable
        var focused = false
}
