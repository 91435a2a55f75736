/*
 * Binds a mission history row to a MissionHistoryInfo and a click presenter. Setters and
 * onFieldChange set dirty bits, and executeBindings takes and clears them and refreshes only the
 * matching views. The row shows a nick and id title, a formatted insert date, a coin count and a
 * status text, and clicks on the root layout go to the presenter. Bit 0x100, set by invalidateAll,
 * is part of every mask.
 */
package app.databinding

import adapters.MissionHistoryAdapter.MissionHistoryClickable
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import adapters.TextBindingAdapter
import kr.co.dalnoria.player.bindable.MissionHistoryInfo
import kr.co.dalnoria.player.utility.BindingAdapters
import kr.co.dalnoria.player.BR
import kr.co.dalnoria.player.R

/**
 * Receives the five views collected by mapBindings: index 4 goes to BaseTextBinding as statusText,
 * and indices 0 to 3 are kept here.
 */
class MissionItemBinding2 private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : BaseTextBinding(bindingComponent, root, bindings[4] as TextView) {
    /**
     * Reused across binds: created when the first non-null presenter arrives, after which only its
     * value is replaced.
     */
    var mClickHandler: MissionClickHandler? =
        null
    /**
     * Starts with every bit set, then init replaces it with 0x100 through invalidateAll. It is
     * accessed only inside synchronized(this).
     */
    var mDirtyFlags: Long = -1L
    val mboundView0: ConstraintLayout
    val mboundView1: TextView
    val mboundView2: TextView
    val mboundView3: TextView

    /**
     * mapBindings collects five tagged views; no plain-id views are requested.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null)
    )

    /**
     * Clears the binding tags, attaches this binding to root and schedules the first full bind,
     * which must happen after all view fields are set.
     */
    init {
        mboundView0 = bindings[0] as ConstraintLayout
        mboundView0.setTag(null)
        mboundView1 = bindings[1] as TextView
        mboundView1.setTag(null)
        mboundView2 = bindings[2] as TextView
        mboundView2.setTag(null)
        mboundView3 = bindings[3] as TextView
        mboundView3.setTag(null)
        statusText.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    /**
     * Maps field ids to bits: 0 gives 0x1, the whole object. 32 gives 0x4 and 27 gives 0x8, both
     * refreshing the nick title (mask 0x10D). 188 and 97 both give 0x10, the date (mask 0x111). 76
     * gives 0x20, the coin text (mask 0x121). 486 gives 0x40, the status text (mask 0x141). Any
     * other id returns false.
     */
    private fun onChangeBindable(
        Bindable: MissionHistoryInfo?,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        } else if (fieldId == 32) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        } else if (fieldId == 27) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        } else if (fieldId == 188) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            return true
        } else if (fieldId == 97) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            return true
        } else if (fieldId == 76) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20L
            }
            return true
        } else if (fieldId == 486) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x40L
            }
            return true
        }
        return false
    }

    /**
     * Registers the object as observed field 0 before storing it, so its property changes reach
     * onFieldChange.
     */
    override fun setBindable(Bindable: MissionHistoryInfo?) {
        updateRegistration(0, Bindable)
        mBindable = Bindable
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(BR.info)
        super.requestRebind()
    }

    /**
     * Bit 0x2 affects only the root click listener, through mask 0x102.
     */
    override fun setPresenter(Presenter: MissionHistoryClickable?) {
        mPresenter = Presenter
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(BR.presenter)
        super.requestRebind()
    }

    // Each bit of the dirty flags marks a layout expression that has to be evaluated again.
    public override fun executeBindings() {
        // Copies and clears the flags under the lock, so changes made during binding set bits for
        // the next pass.
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val bindable: MissionHistoryInfo? = mBindable
        val presenter: MissionHistoryClickable? = mPresenter
        var nickTitle: String? = null
        var insertDate: String? = null
        var coinString: String? = null
        var statHuman: String? = null
        if (dirtyFlags and 0x1FDL != 0L) {
            // With a null bindable, the nick and id are both passed as null, and the string
            // resource is still formatted.
            if (dirtyFlags and 0x10DL != 0L) {
                var bjNick: String? = null
                var bjId: String? = null
                if (bindable != null) {
                    bjNick = bindable.info.bjNick
                    bjId = bindable.info.bjId
                }
                nickTitle = mboundView1.resources.getString(R.string.str_mission_nick_title, bjNick, bjId)
            }
            if (dirtyFlags and 0x111L != 0L && bindable != null) {
                val insertDateTime = bindable.info.insertDateTime
                // The raw insertDateTime is turned into display text by
                // MissionHistoryInfo.formatDate.
                insertDate = MissionHistoryInfo.formatDate(insertDateTime)
            }
            if (dirtyFlags and 0x181L != 0L && bindable != null) {
                bindable.info.insertDateTime
            }
            if (dirtyFlags and 0x121L != 0L) {
                // A null bindable gives a coin count of 0L, so the string resource always gets a
                // number.
                val coin = if (bindable != null) bindable.info.coin else 0L
                coinString = mboundView3.resources.getString(R.string.str_mission_coin_count, coin)
            }
            if (dirtyFlags and 0x141L != 0L && bindable != null) {
                statHuman = bindable.info.statHuman
            }
        }
        // No listener is created while presenter is null, so null is passed to
        // setThrottledOnClickListener.
        val clickMask = dirtyFlags and 0x102L
        var listener: MissionClickHandler? = null
        if (clickMask != 0L && presenter != null) {
            listener = mClickHandler
            if (listener == null) {
                listener = MissionClickHandler()
                mClickHandler = listener
            }
            listener.value = presenter
        }
        if (clickMask != 0L) {
            BindingAdapters.setThrottledOnClickListener(mboundView0, listener, null)
        }
        if (dirtyFlags and 0x10DL != 0L) {
            TextBindingAdapter.setText(
                mboundView1,
                nickTitle
            )
        }
        if (dirtyFlags and 0x111L != 0L) {
            TextBindingAdapter.setText(
                mboundView2,
                insertDate
            )
        }
        if (dirtyFlags and 0x121L != 0L) {
            TextBindingAdapter.setText(
                mboundView3,
                coinString
            )
        }
        if (dirtyFlags and 0x141L != 0L) {
            TextBindingAdapter.setText(
                statusText,
                statHuman
            )
        }
    }

    /**
     * True while any dirty bit remains, including the 0x100 bit set by invalidateAll.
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
     * Assigns 0x100, which on its own matches every mask and so refreshes every view.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 256L
        }
        requestRebind()
    }

    /**
     * Only the bindable, registered as local field 0, is observed.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeBindable(
                `object` as MissionHistoryInfo?,
                fieldId
            )
            else -> return false
        }
    }

    /**
     * Routes BR.info and BR.presenter to their setters; any other id returns false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (BR.info == variableId) {
            setBindable(variable as MissionHistoryInfo?)
        } else if (BR.presenter == variableId) {
            setPresenter(variable as MissionHistoryClickable?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Forwards each click to onClick on the current value, which is replaced on rebind.
     */
    class MissionClickHandler : View.OnClickListener {
        var value: MissionHistoryClickable? = null

        override fun onClick(view: View) {
            value!!.onClick()
        }
    }
}
