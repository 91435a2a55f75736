/*
 * Holds the input and result state for a heart gift calculator with two numeric inputs, a count
 * and a rate, and pushes each change to bound views through notifyPropertyChanged. The two
 * TextWatchers normalise the typed text and show the hint and error view when an input is empty or
 * zero. Otherwise they recompute the result via calculateTotal once both inputs are non-zero, and
 * setContinuity switches the formula and recomputes the same way. The constructor hint is the text
 * shown for an empty input. The focus listener and both watchers colour lines in pairs: count with
 * result, rate with alt.
 */
package kr.co.dalnoria.player.bindable

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.databinding.BaseObservable
import kotlin.math.abs
import kr.co.dalnoria.player.view.fragments.heart.base.EnumHeartContinuity
import kr.co.dalnoria.player.BR
import kr.co.dalnoria.player.R

/**
 * 하트 연속 선물(산악형 선물 등) 계산 화면의 UI 상태를 관리하는 모델.
 * - 입력값, 포커스 색상, 계산 결과를 제공한다.
 */
class HeartCalcModel(hint: String) : BaseObservable() {

    var totalValue      : Long  = 0
        private set
    var isCountEmpty        : Boolean          = false
    var isRateEmpty         : Boolean          = false
    var isResultEnabled     : Boolean  = false
        private set
    var countGroupVisibility    : Int          = View.GONE
    var rateGroupVisibility     : Int          = View.GONE
    var countEmptyVisibility    : Int          = View.GONE
    var rateEmptyVisibility     : Int          = View.GONE

    /**
     * These are plain public fields, so writing them directly updates no view; the matching set
     * functions below are the path that notifies.
     */
    @JvmField var countFocusColor     : Int      = R.color.color_line_focus_out
    @JvmField var rateFocusColor      : Int      = R.color.color_line_focus_out
    @JvmField var resultFocusColor    : Int      = R.color.color_line_focus_out
    @JvmField var altFocusColor       : Int      = R.color.color_line_focus_out
    var countTextColor          : Int          = R.color.colorBlack
    var rateTextColor           : Int          = R.color.colorBlack
    var count                   : String       = ""
    var rate                    : String       = ""
    var countHint               : String       = ""
    var rateHint                : String       = ""
    var result              : String           = "0"
        private set

    var continuity: EnumHeartContinuity = EnumHeartContinuity.CONTINUITY_MOUNTAIN_GIFT
        private set

    /**
     * In mountain-gift mode the result is the sum of every integer from count to rate inclusive,
     * in either order. For example, count 3 and rate 5 give (5+3)*(2+1)/2 = 12 = 3+4+5. Any other
     * mode multiplies, so 3 and 5 give 15.
     */
    fun calculateTotal(countValue: Long, rateValue: Long) = when (continuity) {
        EnumHeartContinuity.CONTINUITY_MOUNTAIN_GIFT -> (rateValue + countValue) * (abs(rateValue - countValue) + 1) / 2
        else -> (countValue * rateValue)
    }

    /**
     * 선물 계산 방식을 바꾸고, 두 입력값이 모두 있으면 결과를 다시 계산한다.
     */
    fun setContinuity(viewType: EnumHeartContinuity) {
        continuity = viewType
        notifyPropertyChanged(BR.viewType)

        // Recomputes only when both inputs hold non-zero numbers; otherwise the current result and
        // enabled state stay as they are.
        if (count.isNotEmpty() && rate.isNotEmpty() && count != "0" && rate != "0") {
            setResult("${calculateTotal(count.toLong(), rate.toLong())}")
            setResultEnabled(true)
        }
    }

    @JvmField val countWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(countValueEdit: CharSequence?, start: Int, before: Int, countValue: Int) {
            // Parsing and printing again strips leading zeros, so "007" becomes "7"; empty or
            // non-numeric text becomes an empty string.
            count = try {
                countValueEdit.toString().toLong().toString()
            } catch (_: Exception) {
                ""
            }
            notifyPropertyChanged(BR.startHeart)

            // An empty or zero count shows the hint and error view, zeroes and disables the
            // result, and returns early, so the focus colours below keep their previous values.
            if (count.isEmpty() || count == "0") {
                if (count.isEmpty() || count == "0") {
                    countHint = hint
                    notifyPropertyChanged(BR.startHeartErrorText)
                }
                countEmptyVisibility = View.VISIBLE
                notifyPropertyChanged(BR.startHeartTextErrorView)
                setResult("0")
                isCountEmpty = true
                notifyPropertyChanged(BR.startEditError)
                setResultEnabled(false)
                return
            }

            // The count is valid at this point; the result is computed only once the rate is valid
            // too.
            if (rate.isEmpty() || rate == "0") {
                setResult("0")
                setResultEnabled(false)
            } else {
                // Both strings were normalised by toLong in the watchers, so these conversions
                // parse plain digits.
                setResult("${calculateTotal(count.toLong(), rate.toLong())}")
                setResultEnabled(true)
            }
            isCountEmpty = false
            notifyPropertyChanged(BR.startEditError)
            setCountFocusColor(R.color.color_focus)
            countTextColor = R.color.colorBlack
            notifyPropertyChanged(BR.startHeartTextColor)
            setResultFocusColor(R.color.color_focus)
            countEmptyVisibility = View.GONE
            notifyPropertyChanged(BR.startHeartTextErrorView)
        }

        override fun afterTextChanged(s: Editable?) {
            // Visibility follows the raw text, so any typed character shows the group even if it
            // did not parse as a number.
            countGroupVisibility = when {
                s.isNullOrEmpty() -> View.GONE
                else -> View.VISIBLE
            }
            notifyPropertyChanged(BR.startHeartTextTopView)
        }
    }

    @JvmField val rateWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(rateValueEdit: CharSequence?, start: Int, before: Int, rateValue: Int) {
            rate = try {
                rateValueEdit.toString().toLong().toString()
            } catch (_: Exception) {
                ""
            }
            notifyPropertyChanged(BR.endHeart)

            // Mirrors the count watcher with the roles swapped: an empty or zero rate shows its
            // hint and error view and returns before the focus colours change.
            if (rate.isEmpty() || rate == "0") {
                if (rate.isEmpty() || rate == "0") {
                    rateHint = hint
                    notifyPropertyChanged(BR.endHeartErrorText)
                }
                rateEmptyVisibility = View.VISIBLE
                notifyPropertyChanged(BR.endHeartTextErrorView)
                setResult("0")
                isRateEmpty = true
                notifyPropertyChanged(BR.endEditError)
                setResultEnabled(false)
                return
            }

            if (count.isEmpty() || count == "0") {
                setResult("0")
                setResultEnabled(false)
            } else {
                setResult("${calculateTotal(count.toLong(), rate.toLong())}")
                setResultEnabled(true)
            }
            isRateEmpty = false
            notifyPropertyChanged(BR.endEditError)
            setRateFocusColor(R.color.color_focus)
            rateTextColor = R.color.colorBlack
            notifyPropertyChanged(BR.endHeartTextColor)
            setAltFocusColor(R.color.color_focus)
            rateEmptyVisibility = View.GONE
            notifyPropertyChanged(BR.endHeartTextErrorView)
        }

        override fun afterTextChanged(s: Editable?) {
            rateGroupVisibility = when {
                s.isNullOrEmpty() -> View.GONE
                else -> View.VISIBLE
            }
            notifyPropertyChanged(BR.endHeartTextTopView)
        }
    }

    fun setRateFocusColor(color: Int) {
        rateFocusColor = color
        notifyPropertyChanged(BR.endHeartTopLineColor)
    }

    fun setAltFocusColor(color: Int) {
        altFocusColor = color
        notifyPropertyChanged(BR.endUnderlineColor)
    }

    /**
     * 결과창 활성/비활성
     */
    fun setResultEnabled(enabled: Boolean) {
        isResultEnabled = enabled

        notifyPropertyChanged(BR.gift)
    }

    fun setResult(value: String) {
        result = value

        notifyPropertyChanged(BR.heartAllCountString)
    }

    fun setCountFocusColor(color: Int) {
        countFocusColor = color

        notifyPropertyChanged(BR.startHeartTopLineColor)

    }

    fun setResultFocusColor(color: Int) {
        resultFocusColor = color

        notifyPropertyChanged(BR.startUnderlineColor)
    }

    fun setTotalValue(value: Long) {
        totalValue = value
        notifyPropertyChanged(BR.sleepTime)
    }

    /**
     * Shared by the count and rate inputs: while either has focus both lines take the focus colour;
     * on focus loss an empty input's line falls back to the focus-out colour.
     */
    val inputListener = View.OnFocusChangeListener { _, hasFocus ->
        val countColor = if (hasFocus || count.isNotEmpty()) R.color.color_focus else R.color.color_line_focus_out
        val rateColor = if (hasFocus || rate.isNotEmpty()) R.color.color_focus else R.color.color_line_focus_out
        // The count colour drives both the count top line and the result underline. The rate
        // colour drives the rate top line and the alt underline, matching the pairs the watchers
        // set.
        setCountFocusColor(countColor)
        setResultFocusColor(countColor)
        setRateFocusColor(rateColor)
        setAltFocusColor(rateColor)
    }
}
