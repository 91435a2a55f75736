/*
 * Binds an EnquiryInfo view model and a ViewClickCallback to the views of an enquiry detail
 * layout. The setters record which input changed as bits in mDirtyFlags and then request a rebind.
 * executeBindings takes and clears those bits under the lock, recomputes only the values whose
 * masks match, and writes only those views. Property changes from the registered view model arrive
 * through onFieldChange and set finer bits, so a single property change rewrites only its own
 * view. The click listener holders are cached in fields and re-pointed at the current callback on
 * each pass.
 */
package app.databinding

import adapters.TextBindingAdapter
import android.text.SpannableStringBuilder
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import kr.co.dalnoria.player.bindable.EnquiryInfo
import kr.co.dalnoria.player.utility.BindingAdapters
import kr.co.dalnoria.player.view.fragments.enquiry.ViewClickCallback
import kr.co.dalnoria.player.BR
import kr.co.dalnoria.player.R

/**
 * mapBindings has already found the views. Indexes 1–3 and 5–11 go to the base class as named
 * views, index 0 is the root, and index 4 is kept here as mboundView4.
 */
class EnquiryDetailBinding private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) :
    EnquiryItemBindingBase(bindingComponent, root, bindings.get(7) as TextView?, bindings.get(8) as TextView?, bindings.get(1) as LinearLayout?, bindings.get(5) as TextView?, bindings.get(11) as ImageView?, bindings.get(6) as ImageView?, bindings.get(3) as TextView?, bindings.get(9) as Group?, bindings.get(10) as TextView?, bindings.get(2) as TextView?) {
    /**
     * Inner layout whose top padding follows the answered state in executeBindings.
     */
    val mboundView4: ConstraintLayout
    /**
     * Both holders are created on the first pass that has a non-null item and are reused after
     * that; later passes only replace their value.
     */
    var mCallback7: ReplyClickListener? = null
    var mCallback8: AnswerClickListener? = null

    // 0x200 requests a full rebind, lower bits mark changed variables and view model fields
    var mDirtyFlags: Long = -1L

    /**
     * mapBindings walks the root into a 22-slot array. sViewsWithIds supplies the slots for views
     * that have an id but no expression.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, null, sViewsWithIds))

    /**
     * Each tag is cleared to remove the markers that mapBindings reads. invalidateAll at the end
     * sets the full-rebind bit, so the first pass writes every view.
     */
    init {
        answerDateTv.setTag(null)
        answerTv.setTag(null)
        headerLl.setTag(null)
        contentsTv.setTag(null)
        actionIv.setTag(null)
        mainImageIv.setTag(null)
        insertDateTv.setTag(null)
        answerGroup.setTag(null)
        (bindings.get(0) as ConstraintLayout).setTag(null)
        mboundView4 = bindings.get(4) as ConstraintLayout
        mboundView4.setTag(null)
        waitingTv.setTag(null)
        titleTv.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    /**
     * updateRegistration(0, …) makes the view model local field 0, which routes its property
     * changes to onFieldChange. Bit 0x1 appears in every view-model mask below, so a new view
     * model rewrites all of its views.
     */
    override fun setViewModel(viewModel: EnquiryInfo?) {
        updateRegistration(0, viewModel)
        mViewModel = viewModel
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x1L }
        notifyPropertyChanged(BR.info)
        super.requestRebind()
    }

    /**
     * Only bit 0x2 is set, which matches only the 0x202 listener mask. Text, dates, image and
     * visibility stay as they are.
     */
    override fun setItem(item: ViewClickCallback?) {
        mItem = item
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x2L }
        notifyPropertyChanged(BR.presenter)
        super.requestRebind()
    }

    /**
     * The flags are copied and zeroed inside the lock, so a setter that runs during the pass sets
     * fresh bits and schedules another pass rather than being lost. For example, a field id of 85
     * sets 0x20, which matches only 0x221, so only contentsTv is rewritten.
     */
    public override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val viewModel = mViewModel
        val item = mItem
        val contents: String?
        val answerMargin: Float
        val ans: String?
        val answerDateText: String?
        val titleText: SpannableStringBuilder?
        val insertDateText: String?
        val imgMainSrc: String?
        val waitingVisibility: Int
        val answerVisibility: Int
        // 0x3fd covers every view-model bit plus 0x200 but leaves out 0x2. A pass triggered only
        // by setItem therefore reads nothing from the view model.
        if ((0x3fdL and dirtyFlags) != 0L) {
            // A null view model gives null contents, and the writer below turns that into an empty
            // string.
            contents = if ((dirtyFlags and 0x221L) != 0L && viewModel != null) viewModel.info.contents else null
            val answerFlags = dirtyFlags and 0x211L
            if (answerFlags != 0L) {
                val answer: Boolean
                if (viewModel != null) {
                    // A null view model counts as unanswered.
                    answer = viewModel.info.isAnswer
                } else {
                    answer = false
                }
                if (answerFlags != 0L) {
                    dirtyFlags = dirtyFlags or (if (answer) 43008L else 21504L)
                }
                // Answered gives padding 170.3, the answer group visible (0) and the waiting label
                // gone (8). Unanswered gives 141.5, the group gone and the label visible.
                answerMargin = if (answer) 170.3f else 141.5f
                waitingVisibility = if (answer) 8 else 0
                answerVisibility = if (answer) 0 else 8
            } else {
                // These defaults never reach the views, because the writer below uses the same
                // 0x211 mask that guards this branch.
                answerMargin = 0.0f
                waitingVisibility = 0
                answerVisibility = 0
            }
            ans = if ((dirtyFlags and 0x301L) != 0L && viewModel != null) viewModel.info.ans else null
            if ((dirtyFlags and 0x241L) != 0L && viewModel != null) {
                imgMainSrc = viewModel.info.imgMainSrc
            } else {
                imgMainSrc = null
            }
            if ((dirtyFlags and 0x281L) != 0L && viewModel != null) {
                val answerDateTime = viewModel.info.answerDateTime
                // Both dates are formatted through the shared EnquiryInfo.dateFormatter.
                answerDateText = EnquiryInfo.dateFormatter.print(answerDateTime)
            } else {
                answerDateText = null
            }
            if ((dirtyFlags and 0x209L) != 0L && viewModel != null) {
                val insertDateTime = viewModel.info.insertDateTime
                insertDateText = EnquiryInfo.dateFormatter.print(insertDateTime)
            } else {
                insertDateText = null
            }
            if ((dirtyFlags and 0x205L) != 0L && viewModel != null) {
                titleText = viewModel.getSpannableSubject()
            } else {
                titleText = null
            }
        } else {
            titleText = null
            contents = null
            answerMargin = 0.0f
            answerVisibility = 0
            ans = null
            waitingVisibility = 0
            insertDateText = null
            answerDateText = null
            imgMainSrc = null
        }
        // When 0x202 matches but the item is null, both listeners stay null and are still handed
        // to the views below.
        val itemFlags = 0x202L and dirtyFlags
        var answerClickListener: AnswerClickListener?
        var replyClickListener: ReplyClickListener?
        if (itemFlags != 0L && item != null) {
            answerClickListener = mCallback8
            if (answerClickListener == null) {
                answerClickListener = AnswerClickListener()
                mCallback8 = answerClickListener
            }
            answerClickListener.value = item
            replyClickListener = mCallback7
            if (replyClickListener == null) {
                replyClickListener = ReplyClickListener()
                mCallback7 = replyClickListener
            }
            replyClickListener.value = item
        } else {
            answerClickListener = null
            replyClickListener = null
        }
        if ((dirtyFlags and 0x281L) != 0L) {
            TextBindingAdapter.setText(answerDateTv, answerDateText)
        }
        if ((dirtyFlags and 0x301L) != 0L) {
            // A null answer is written as an empty string, not as null.
            BindingAdapters.setFormattedText(answerTv, ans ?: "")
        }
        if (itemFlags != 0L) {
            // A tap on the header calls onSecondaryClick, and a tap on the action icon calls
            // onPrimaryClick.
            BindingAdapters.setThrottledClickListener(headerLl, replyClickListener, null)
            BindingAdapters.setThrottledClickListener(actionIv, answerClickListener, null)
        }
        if ((dirtyFlags and 0x221L) != 0L) {
            BindingAdapters.setFormattedText(contentsTv, contents ?: "")
        }
        if ((0x241L and dirtyFlags) != 0L) {
            BindingAdapters.loadImageWithProgress(mainImageIv, imgMainSrc, 0, 0, null, false)
        }
        if ((0x209L and dirtyFlags) != 0L) {
            TextBindingAdapter.setText(insertDateTv, insertDateText)
        }
        if ((dirtyFlags and 0x211L) != 0L) {
            answerGroup.setVisibility(answerVisibility)
            // Only the top padding changes; left, right and bottom are set to zero.
            BindingAdapters.setPaddingDp(mboundView4, 0.0f, answerMargin, 0.0f, 0.0f)
            waitingTv.setVisibility(waitingVisibility)
        }
        if ((dirtyFlags and 0x205L) != 0L) {
            TextBindingAdapter.setText(titleTv, titleText)
        }
    }

    /**
     * Returns true while any bit is pending, including the full-rebind bit.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (mDirtyFlags != 0L) {
                true
            } else {
                false
            }
        }
    }

    /**
     * Assigning 512 (0x200) replaces any pending bits. Every mask includes 0x200, so the next pass
     * recomputes and writes every view.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 512L
        }
        requestRebind()
    }

    /**
     * Only local field 0 is observed, which is the view model registered in setViewModel; any
     * other field reports no change.
     */
    public override fun onFieldChange(localFieldId: Int, target: Any?, fieldId: Int): Boolean {
        if (localFieldId == 0) {
            return onChangeAnswerViewModeltitle(target as EnquiryInfo?, fieldId)
        }
        return false
    }

    /**
     * Maps each property id sent by the view model to its own dirty bit, and id 0 marks the whole
     * view model. Returning true asks the base class for a rebind, while an unknown id returns
     * false and is ignored.
     */
    private fun onChangeAnswerViewModeltitle(AnswerViewModeltitle: EnquiryInfo?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x1L }
            return true
        } else if (fieldId == 490) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x4L }
            return true
        } else if (fieldId == 97) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x8L }
            return true
        } else if (fieldId == 17) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x10L }
            return true
        } else if (fieldId == 85) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x20L }
            return true
        } else if (fieldId == 175) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x40L }
            return true
        } else if (fieldId == 95) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x80L }
            return true
        } else if (fieldId == 16) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x100L }
            return true
        }
        return false
    }

    /**
     * Dispatches generic sets by BR id. Any other id returns false, which tells the caller that
     * the variable is not part of this layout.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (BR.info == variableId) {
            setViewModel(variable as EnquiryInfo?)
        } else if (BR.presenter == variableId) {
            setItem(variable as ViewClickCallback?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * The view keeps one listener instance while the callback it forwards to can change. value
     * must be non-null at click time, because the !! throws otherwise.
     */
    class ReplyClickListener : View.OnClickListener {
        @JvmField
        var value: ViewClickCallback? = null

        override fun onClick(view: View) {
            value!!.onSecondaryClick(view)
        }
    }

    class AnswerClickListener : View.OnClickListener {
        @JvmField
        var value: ViewClickCallback? = null

        override fun onClick(view: View) {
            value!!.onPrimaryClick(view)
        }
    }

    /**
     * Holds slots 12–21 for views that have ids but no expressions, so that mapBindings can place
     * them in the array.
     */
    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.constraintLayout16, 12)
            sViewsWithIds.put(R.id.back_iv, 13)
            sViewsWithIds.put(R.id.messageDetailTitle, 14)
            sViewsWithIds.put(R.id.linearLayout16, 15)
            sViewsWithIds.put(R.id.underLine1, 16)
            sViewsWithIds.put(R.id.nestedScrollView3, 17)
            sViewsWithIds.put(R.id.underLine2, 18)
            sViewsWithIds.put(R.id.replyIv, 19)
            sViewsWithIds.put(R.id.managerTv, 20)
            sViewsWithIds.put(R.id.bottomSpaceLl, 21)
        }
    }
}
