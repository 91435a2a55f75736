/*
 * Backs a data-bound form with a free-text field, three numeric time fields and a formatted count
 * field. Each field's TextWatcher cleans its text, validates it and writes the results into
 * bindable properties, whose setters fire notifyPropertyChanged under binding ids that differ from
 * the property names. The three time watchers share one error text, one error label and one
 * underline colour. Each also reads the other two fields' stored text, so a field's check depends
 * on what the others last stored. The focus flags are plain fields that the watchers read when
 * they choose between focus and focus-out colours, and FocusChangeHandler is given this model.
 */
package app.ui.sponsor

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import kr.co.dalnoria.player.utility.SocketVmHolder
import kr.co.dalnoria.player.view.fragments.enquiry.FocusChangeHandler
import kr.co.dalnoria.player.BR
import kr.co.dalnoria.player.R

class SponsorFormViewModel(val context: Context): BaseObservable() {
    /**
     * Length of the cleaned count text from formatWatcher, published under heartGiftCountLength.
     */
    @get:Bindable
    var countDigits = 0
        set(countDigits) {
            field = countDigits
            notifyPropertyChanged(BR.heartGiftCountLength)
        }
    /**
     * hourWatcher updates this only while hourFocused is true, so it keeps its last value once
     * focus leaves.
     */
    @get:Bindable
    var hourDigits = 0
        set(hourDigits) {
            field = hourDigits
            notifyPropertyChanged(BR.missionDayLength)
        }
    /**
     * Same rule as hourDigits, applied by minuteWatcher and minuteFocused.
     */
    @get:Bindable
    var minuteDigits = 0
        set(minuteDigits) {
            field = minuteDigits
            notifyPropertyChanged(BR.missionHourLength)
        }
    @get:Bindable
    var secondDigits = 0
        set(secondDigits) {
            field = secondDigits
            notifyPropertyChanged(BR.missionMinuteLength)
        }
    /**
     * The watchers read the focus flags to choose colours. Setting a flag calls no
     * notifyPropertyChanged, so a flag change alone does not restyle anything.
     */
    @get:Bindable
    var countFocused = false
    @get:Bindable
    var hourFocused = false
    @get:Bindable
    var minuteFocused = false
    @get:Bindable
    var secondFocused = false
    /**
     * Raw length of the free-text field, set by countWatcher before any rule check.
     */
    @get:Bindable
    var editableLength = 0
        set(editableLength) {
            field = editableLength
            notifyPropertyChanged(BR.contentCount)
        }
    @get:Bindable
    var pending = false

    val digitFilter = SponsorInputFilter()

    /**
     * Limits any field it is attached to at two characters at most.
     */
    @get:Bindable
    val lengthFilter = InputFilter.LengthFilter(2)


    @get:Bindable
    val countWatcher: TextWatcher = object : TextWatcher {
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

        override fun afterTextChanged(editable: Editable?) {
            try {
                // A null editable makes the !! throw, and the catch swallows it, so editableLength
                // keeps its previous value.
                editableLength = editable?.length!!
            } catch (e: Exception) {
            }
            try {
                // countInput is stored before the rule check, so text that trips a rule still
                // reaches the bound property.
                countInput = editable.toString()
            } catch (e: java.lang.Exception) {
                countInput = ""
            }

            // The first entry of SocketVmHolder.pendingList whose pattern occurs in the text wins; later
            // entries are not checked.
            var rule: Regex? = null
            for(mRule in SocketVmHolder.pendingList){
                if(mRule.containsMatchIn(editable.toString())){
                    rule = mRule
                    break
                }
            }
            // On a match the watcher shows the rule error with the error underline and returns
            // early, so the hint and text colours keep their previous values.
            if(rule != null){
                countErrorText = context.getString(R.string.str_add_spon_error3)
                countLineColor = R.color.signUpError
                countErrorVisibility = View.VISIBLE
                return
            }
            // Reached only when no rule matches, so any earlier rule error is hidden again here.
            countErrorVisibility = View.GONE
            // Non-empty text gets the focus colours and shows errorVisibility whatever the focus.
            // Empty text drops back to focus-out colours only when the field is unfocused, so a
            // focused empty field keeps its current colours.
            if (editable != null && editable.length != 0) {
                countHintColor = R.color.color_focus
                countTextColor = R.color.colorBlack
                countLineColor = R.color.color_focus
                errorVisibility = View.VISIBLE
            } else {
                if (!countFocused) {
                    countHintColor = R.color.color_line_focus_out
                    countTextColor = R.color.colorBlack
                    countLineColor = R.color.color_line_focus_out
                }
                errorVisibility = View.GONE
            }
        }
    }

    @get:Bindable
    val hourWatcher: TextWatcher = object : TextWatcher {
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

        override fun afterTextChanged(editable: Editable?) {

            try {
                // Minus signs are stripped and the result goes straight into hourText, the shared
                // value that the minute and second watchers read for their own checks.
                val strToNum = editable.toString().trim().replace("-", "")
                hourText = strToNum

            } catch (e: Exception) {
                hourText = ""
            }

            if(editable != null && editable.isNotEmpty()){
                // Values above 10 are cleared from hourText and flagged. For example, "12" leaves
                // hourText empty and shows str_add_spon_error, while exactly 10 passes.
                if(hourText.toInt() > 10){
                    hourText = ""
                    errorText = context.getString(R.string.str_add_spon_error)
                    updateErrorLabelVisibility(View.VISIBLE)
                    refreshHint()
                    resetTextColor()
                    lineColor = R.color.signUpError
                    return
                }

                // The all-zero check fires only when all three stored texts are non-empty and none
                // is above zero, as with "0", "00", "0". If minuteText or secondText is still
                // empty, the entry passes. The same block runs in all three watchers, so whichever
                // field completes the zero triple reports it.
                if(hourText.isNotEmpty() && hourText.toInt() <= 0){
                    if(minuteText.isNotEmpty() && minuteText.toInt() <= 0){
                        if(secondText.isNotEmpty() && secondText.toInt() <= 0){
                            errorText = context.getString(R.string.str_add_spon_error6)
                            updateErrorLabelVisibility(View.VISIBLE)
                            refreshHint()
                            resetTextColor()
                            lineColor = R.color.signUpError
                            return
                        }
                    }
                }

                // At exactly 10 the other two fields are forced to "00". This matches the minute
                // and second watchers, which reject any non-zero value once hourText is 10 or
                // more.
                if(hourText.toInt() == 10){
                    minuteText = "00"
                    secondText = "00"
                }

                // hourDigits follows the text only while the field is focused. Both branches reset
                // the text colour and differ only in the shared underline colour.
                if(!hourFocused){
                    refreshHint()
                    resetTextColor()
                    lineColor = R.color.color_line_focus_out

                } else {
                    hourDigits = hourText.length
                    refreshHint()
                    resetTextColor()
                    lineColor = R.color.color_focus
                }

                // Clears any error left by an earlier check in any of the three time watchers,
                // since they share one label.
                updateErrorLabelVisibility(View.GONE)
                hourVisibility = View.VISIBLE

            } else {
                // Empty text hides the hour label, but the error label and errorText stay as they
                // were.
                if(!hourFocused){
                    refreshHint()
                    resetTextColor()
                    lineColor = R.color.color_line_focus_out
                }

                hourVisibility = View.INVISIBLE

            }
        }

    }

    @get:Bindable
    val minuteWatcher: TextWatcher = object : TextWatcher {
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

        override fun afterTextChanged(editable: Editable?) {
            try {
                val strToNum = editable.toString().trim().replace("-", "")
                minuteText = strToNum
            } catch (e: Exception) {
                minuteText = ""
            }

            if(editable != null && editable.isNotEmpty()){
                if(hourText.isNotEmpty()){
                    // Once hourText is 10 or more, any non-zero value is refused; for example,
                    // hour "10" with minute "05" clears minuteText. An empty hourText skips this
                    // check.
                    if(hourText.toInt() >= 10 && minuteText.toInt() > 0){
                        minuteText = ""
                        errorText = context.getString(R.string.str_add_spon_error)
                        updateErrorLabelVisibility(View.VISIBLE)
                        refreshHint()
                        resetTextColor()
                        lineColor = R.color.signUpError
                        return
                    }
                }

                if(hourText.isNotEmpty() && hourText.toInt() <= 0){
                    if(minuteText.isNotEmpty() && minuteText.toInt() <= 0){
                        if(secondText.isNotEmpty() && secondText.toInt() <= 0){
                            errorText = context.getString(R.string.str_add_spon_error6)
                            updateErrorLabelVisibility(View.VISIBLE)
                            refreshHint()
                            resetTextColor()
                            lineColor = R.color.signUpError
                            return
                        }
                    }
                }

                // Passing both checks clears the shared error and resets the shared underline to
                // focus-out, even while the hour field is focused, because lineColor is the colour
                // bound under missionDayUnderLineColor.
                updateErrorLabelVisibility(View.GONE)
                refreshHint()
                resetTextColor()
                lineColor = R.color.color_line_focus_out

                // Values of 24 and above are stored back as "23", so "45" becomes "23". The clamp
                // runs after the checks, so those checks saw the unclamped value.
                if(minuteText.toInt() >= 24){
                    minuteText = "23"
                }

                // The text colour is black in both branches; focus decides only the underline and
                // whether minuteDigits is refreshed.
                if(!minuteFocused){
                    minuteTextColor = R.color.colorBlack
                    minuteLineColor = R.color.color_line_focus_out
                } else {
                    minuteTextColor = R.color.colorBlack
                    minuteLineColor = R.color.color_focus
                    minuteDigits = minuteText.length
                }

                minuteVisibility = View.VISIBLE

            } else {

                // Empty text only hides the label, leaving colours, the error state and
                // minuteDigits as they were.
                minuteVisibility = View.INVISIBLE
            }

        }

    }

    @get:Bindable
    val secondWatcher: TextWatcher = object : TextWatcher {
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

        override fun afterTextChanged(editable: Editable?) {

            try {
                val strToNum = editable.toString().trim().replace("-", "")
                secondText = strToNum
            } catch (e: Exception) {
                secondText = ""
            }

            if(editable != null && editable.isNotEmpty()){
                if(hourText.isNotEmpty()){
                    // Mirrors the minute rule: with hourText at 10 or more, any non-zero second
                    // value is cleared and flagged.
                    if(hourText.toInt() >= 10 && secondText.toInt() > 0){
                        secondText = ""
                        errorText = context.getString(R.string.str_add_spon_error)
                        updateErrorLabelVisibility(View.VISIBLE)
                        refreshHint()
                        resetTextColor()
                        lineColor = R.color.signUpError
                        return
                    }
                }

                if(hourText.isNotEmpty() && hourText.toInt() <= 0){
                    if(minuteText.isNotEmpty() && minuteText.toInt() <= 0){
                        if(secondText.isNotEmpty() && secondText.toInt() <= 0){
                            errorText = context.getString(R.string.str_add_spon_error6)
                            updateErrorLabelVisibility(View.VISIBLE)
                            refreshHint()
                            resetTextColor()
                            lineColor = R.color.signUpError
                            return
                        }
                    }
                }

                updateErrorLabelVisibility(View.GONE)
                refreshHint()
                resetTextColor()
                lineColor = R.color.color_line_focus_out

                // Values of 60 and above are stored back as "59", after the checks have run on the
                // typed value.
                if(secondText.toInt() >= 60){
                    secondText = "59"
                }

                if(!secondFocused){
                    secondTextColor = R.color.colorBlack
                    secondLineColor = R.color.color_line_focus_out
                } else {
                    secondTextColor = R.color.colorBlack
                    secondLineColor = R.color.color_focus
                    secondDigits = secondText.length
                }

                secondVisibility = View.VISIBLE
            } else {

                secondVisibility = View.INVISIBLE
            }

        }

    }

    @get:Bindable
    val formatWatcher: TextWatcher
        = object : TextWatcher {
        override fun afterTextChanged(editable: Editable?) {
            // Minus signs are removed, then commas. Text that is at least 1000000000, or does not
            // parse as a Long, is replaced by "1000000000". For example, "3,500" becomes "3500"
            // but "abc" becomes the cap, while empty text stays empty.
            val strToNum = editable.toString().trim().replace("-", "")
            var refinedNum = strToNum.trim().replace(",", "")
            if (refinedNum.isNotEmpty()) {
                if ((refinedNum.toLongOrNull() ?: Long.MAX_VALUE) >= 1000000000) {
                    refinedNum = "1000000000"
                }
            }

            countText = refinedNum
            // Counted from the cleaned text, so "1,000" gives 4.
            countDigits = refinedNum.length
            // The hint is shown only while at least one character survives cleaning.
            hintVisibility = if (countDigits > 0) View.VISIBLE else View.GONE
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
    val clickListener: FocusChangeHandler = FocusChangeHandler(this,3)

    @get:Bindable
    var hintVisibility = View.GONE
        set(hintVisibility) {
            field = hintVisibility
            notifyPropertyChanged(BR.heartGiftCountTextTopView)
        }
    /**
     * countWatcher sets this from whether its text is non-empty. Rule errors use
     * countErrorVisibility instead.
     */
    @get:Bindable
    var errorVisibility = View.GONE
        set(errorVisibility) {
            field = errorVisibility
            notifyPropertyChanged(BR.missionContentTextTopView)
        }
    /**
     * This and the two labels below start INVISIBLE rather than GONE and return to INVISIBLE when
     * their field empties, so they keep their layout space.
     */
    @get:Bindable
    var hourVisibility = View.INVISIBLE
        set(hourVisibility) {
            field = hourVisibility
            notifyPropertyChanged(BR.missionDayTopView)
        }
    @get:Bindable
    var minuteVisibility = View.INVISIBLE
        set(minuteVisibility) {
            field = minuteVisibility
            notifyPropertyChanged(BR.missionHourTopView)
        }
    @get:Bindable
    var secondVisibility = View.INVISIBLE
        set(secondVisibility) {
            field = secondVisibility
            notifyPropertyChanged(BR.missionMinuteTopView)
        }
    @get:Bindable
    var countLineColor = R.color.color_line_focus_out
        set(countLineColor) {
            field = countLineColor
            notifyPropertyChanged(BR.missionContentUnderLineColor)
        }
    /**
     * The single underline colour that all three time watchers write, both for errors and for
     * normal styling.
     */
    var lineColor = R.color.color_line_focus_out
        set(lineColor) {
            field = lineColor
            notifyPropertyChanged(BR.missionDayUnderLineColor)
        }
    @get:Bindable
    var minuteLineColor = R.color.color_line_focus_out
        set(minuteLineColor) {
            field = minuteLineColor
            notifyPropertyChanged(BR.missionHourUnderLineColor)
        }
    @get:Bindable
    var secondLineColor = R.color.color_line_focus_out
        set(secondLineColor) {
            field = secondLineColor
            notifyPropertyChanged(BR.missionMinuteUnderLineColor)
        }
    var countHintColor = R.color.color_line_focus_out
        set(countHintColor) {
            field = countHintColor
            notifyPropertyChanged(BR.missionContentTopLineColor)
        }
    var countTextColor = R.color.colorBlack
        set(countTextColor) {
            field = countTextColor
            notifyPropertyChanged(BR.missionContentTextColor)
        }
    var textColor = R.color.colorBlack
        set(textColor) {
            field = textColor
            notifyPropertyChanged(BR.missionDayTextColor)
        }
    @get:Bindable
    var minuteTextColor = R.color.colorBlack
        set(minuteTextColor) {
            field = minuteTextColor
            notifyPropertyChanged(BR.missionHourTextColor)
        }
    @get:Bindable
    var secondTextColor = R.color.colorBlack
        set(secondTextColor) {
            field = secondTextColor
            notifyPropertyChanged(BR.missionMinuteTextColor)
        }

    @get:Bindable
    var countInput = ""
        set(countInput) {
            field = countInput
            notifyPropertyChanged(BR.missionContent)
        }

    /**
     * Shared message for the three time fields. It is never cleared, only hidden through
     * errorLabelVisibility.
     */
    @get:Bindable
    var errorText = ""
        set(errorText) {
            field = errorText
            notifyPropertyChanged(BR.missionDayErrorText)
        }
    @get:Bindable
    var countErrorText = ""
        set(countErrorText) {
            field = countErrorText
            notifyPropertyChanged(BR.missionContentErrorText)
        }
    @get:Bindable
    var errorLabelVisibility = View.GONE
        set(errorLabelVisibility) {
            field = errorLabelVisibility
            notifyPropertyChanged(BR.missionDayErrorTextVisibility)
        }
    @get:Bindable
    var countErrorVisibility = View.GONE
        set(countErrorVisibility) {
            field = countErrorVisibility
            notifyPropertyChanged(BR.missionContentErrorTextVisibility)
        }

    /**
     * hourWatcher also clears this when the value is above 10. minuteWatcher and secondWatcher
     * read it to apply the 10-or-more rule.
     */
    @get:Bindable
    var hourText = ""
        set(hourText) {
            field = hourText
            notifyPropertyChanged(BR.missionDayContent)
        }

    @get:Bindable
    var minuteText = ""
        set(minuteText) {
            field = minuteText
            notifyPropertyChanged(BR.missionHourContent)
        }

    @get:Bindable
    var secondText = ""
        set(secondText) {
            field = secondText
            notifyPropertyChanged(BR.missionMinuteContent)
        }

    @get:Bindable
    var countText = ""
        set(countText) {
            field = countText
            notifyPropertyChanged(BR.heartGiftCountString)
        }

    /**
     * Restores only textColor, the colour bound under missionDayTextColor; the minute and second
     * watchers set their own text colours directly.
     */
    private fun resetTextColor(){
        textColor = R.color.colorBlack
    }

    /**
     * One label serves all three time fields, so showing or hiding it affects them all.
     */
    private fun updateErrorLabelVisibility(visibility: Int){
        errorLabelVisibility = visibility
    }

    // Notifies a property that is derived from the current state rather than stored.
    fun refreshHint(){
        notifyPropertyChanged(BR.missionDayTopLineColor)
    }

    // Focus state and colours of the mission form's heart count, content, day and hour inputs, set
    // by FocusChangeHandler.
    var giftCountFocused = false
    var contentFocused = false
    var contentTextColor = R.color.colorInputGiftCountTextEmpty
    var contentLineColor = R.color.color_line_focus_out
    var mContent = ""
    var dayFocused = false
    var dayText = ""
    var hourLineColor = R.color.color_line_focus_out
}
