/*
 * Binds one message row. Four setters store a message, its row actions, a selected flag and a
 * send/receive view type. Each setter ORs a bit into dirtyFlags and asks for a rebind, and
 * executeBindings later snapshots and clears those bits and pushes only the affected values into
 * the views. Changes inside an observed MessageInfo arrive through onFieldChange, which maps each
 * notified field id to a bit. Read state sets the colors of the texts and the bubble, pinned state
 * picks the status icon, and the view type chooses which nick and subtitle text is shown. Two
 * reused listener objects forward taps to the adapter item.
 */
package app.databinding

import adapters.TextBindingAdapter
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import kr.co.dalnoria.player.bindable.MessageInfo
import kr.co.dalnoria.player.utility.BindingAdapters
import kr.co.dalnoria.player.view.adapter.MessageAdapter
import kr.co.dalnoria.player.view.fragments.message.MessagePagerFragment
import kr.co.dalnoria.player.BR
import kr.co.dalnoria.player.R
import html.HtmlSpanBuilder
import util.ResourceUtils

/**
 * The private constructor receives the array built by mapBindings: slots 1 through 9 go to the
 * superclass's view fields, while slot 0 (the root layout) and slot 10 (the info view) are kept
 * here.
 */
class MessageItemBinding4 private constructor(bindingComponent: DataBindingComponent?, view: View, os: Array<Any?>) : MessageItemBinding3(bindingComponent, view, os[1] as ImageView, os[7] as TextView, os[4] as View, os[5] as TextView, os[9] as ImageView, os[2] as ImageView, os[3] as TextView, os[8] as TextView, os[6] as TextView) {

    /**
     * Created lazily in executeBindings and kept across rebinds; later passes only swap its item
     * when the adapter item changes.
     */
    @JvmField
    var rootClickListener: MessageClickListener? = null
    /**
     * Reused the same way as rootClickListener, but its tap calls onLongClick on the item instead
     * of onClick.
     */
    @JvmField
    var infoClickListener: MessageActionListener? = null

    // Dirty bits: 0x1 messageInfo, 0x2 adapterItem, 0x4 selected, 0x8 viewType, 0x10000 invalidate all
    @JvmField
    var dirtyFlags: Long = -1
    /**
     * Taken from slot 0; receives the row click listener.
     */
    @JvmField
    val rootLayout: ConstraintLayout
    /**
     * Taken from slot 10; receives the info click listener.
     */
    @JvmField
    val infoView: View

    /**
     * Clears the tags that mapBindings used to find each view, tags the root with this binding,
     * and then marks everything dirty so the first executeBindings fills every view.
     */
    init {
        this.checkView.setTag(null)
        this.contentsView.setTag(null)
        this.bubbleView.setTag(null)
        this.subtitleView.setTag(null)
        this.statusView.setTag(null)
        rootLayout = os[0] as ConstraintLayout
        rootLayout.setTag(null)
        infoView = os[10] as View
        infoView.setTag(null)
        this.badgeView.setTag(null)
        this.nickView.setTag(null)
        this.readStatusView.setTag(null)
        this.dateView.setTag(null)
        setRootTag(view)
        invalidateAll()
    }

    /**
     * Public entry point: mapBindings walks the layout and returns 11 slots, one per bound view,
     * which the private constructor unpacks by index.
     */
    constructor(bindingComponent: DataBindingComponent?, view: View) : this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 11, null, null))

    /**
     * Registering the message as observable slot 0 makes its later property notifications reach
     * onFieldChange with localFieldId 0.
     */
    override fun setMessageInfo(messageInfo: MessageInfo?) {
        updateRegistration(0, messageInfo)
        this.messageInfo = messageInfo
        synchronized(this@MessageItemBinding4) {
            dirtyFlags = dirtyFlags or ((0x1).toLong())
        }
        notifyPropertyChanged(BR.info)
        super.requestRebind()
    }

    /**
     * Only the check icon's mask contains bit 0x4, so a selection toggle redraws nothing else.
     */
    override fun setSelected(selected: Boolean) {
        this.selected = selected
        synchronized(this@MessageItemBinding4) {
            dirtyFlags = dirtyFlags or ((0x4).toLong())
        }
        notifyPropertyChanged(BR.isActivated)
        super.requestRebind()
    }

    /**
     * Bit 0x2 only refreshes the two click listeners; the item itself is read when a view is
     * tapped.
     */
    override fun setAdapterItem(adapterItem: MessageAdapter.MessageItemActions?) {
        this.adapterItem = adapterItem
        synchronized(this@MessageItemBinding4) {
            dirtyFlags = dirtyFlags or ((0x2).toLong())
        }
        notifyPropertyChanged(BR.messagePresenter)
        super.requestRebind()
    }

    /**
     * Bit 0x8 feeds the masks for the nick text, the subtitle, the read-status text and the
     * read-status visibility.
     */
    override fun setViewType(viewType: MessagePagerFragment.ViewType?) {
        this.viewType = viewType
        synchronized(this@MessageItemBinding4) {
            dirtyFlags = dirtyFlags or ((0x8).toLong())
        }
        notifyPropertyChanged(BR.viewType)
        super.requestRebind()
    }

    /**
     * Copies and zeroes the pending bits under the lock, so a change that arrives mid-pass sets
     * fresh bits for another pass. Each view's mask is then tested against the local copy. Every
     * mask contains 0x10000, so invalidateAll rewrites all views. Bits above 0x10000 are ORed only
     * into the local copy to record which branch a value took, and are never stored back into the
     * field.
     */
    public override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this@MessageItemBinding4) {
            dirtyFlags = this@MessageItemBinding4.dirtyFlags
            this@MessageItemBinding4.dirtyFlags = 0
        }
        val adapterItem = this.adapterItem
        val selected = this.selected
        val messageInfo = this.messageInfo
        val viewType = this.viewType
        var rootListener: MessageClickListener? = null
        var infoListener: MessageActionListener? = null
        // Listeners are built only when an item is present; with a null item both locals stay null
        // and the views below get null listeners.
        if ((dirtyFlags and 0x10002L) != 0L && adapterItem != null) {
            var clickListener = this.rootClickListener
            if (clickListener == null) {
                clickListener = MessageClickListener()
                this.rootClickListener = clickListener
            }
            clickListener.item = adapterItem
            rootListener = clickListener
            var actionListener = this.infoClickListener
            if (actionListener == null) {
                actionListener = MessageActionListener()
                this.infoClickListener = actionListener
            }
            actionListener.item = adapterItem
            infoListener = actionListener
        }
        val selectedFlags = dirtyFlags and 0x10004L
        var checkDrawable: Drawable? = null
        // The drawable is looked up only under this mask. When the mask is clear, checkDrawable
        // stays null, but the check view is not written either, because its setter uses the same
        // mask.
        if (selectedFlags != 0L) {
            if (selectedFlags != 0L) {
                dirtyFlags = dirtyFlags or (if (selected) 262144L else 131072L)
            }
            // checked / unchecked drawables
            checkDrawable = ResourceUtils.getDrawable(this.checkView.getContext(), if (selected) 2131231051 else 2131231050)
        }
        // Each value is written later only under the same mask that guarded its computation. When
        // messageInfo is null, the text values stay null and their views are cleared.
        var bubbleVisibility = 0
        var contentsColor = 0
        var receivedDate: String? = null
        var dateColor = 0
        var readStatusColor = 0
        var bubbleColor = 0
        var contents: SpannableStringBuilder? = null
        var badgeVisible = 0
        var messageInfoRead = false
        var nickColor = 0
        var subtitleColor = 0
        var pinDrawable: Drawable? = null
        // 0x1fc91 is the union of every message-derived mask below, so one test skips the whole
        // block when only the selection, the item or the view type changed.
        if ((dirtyFlags and 0x1fc91L) != 0L) {
            val readFlags = dirtyFlags and 0x10011L
            // A missing message counts as unread, so a null info gets the unread colors.
            if (readFlags != 0L) {
                messageInfoRead = if (messageInfo != null) messageInfo.read else false
                if (readFlags != 0L) {
                    if (messageInfoRead) {
                        dirtyFlags = dirtyFlags or 0x140455000000L
                    } else {
                        dirtyFlags = dirtyFlags or 0xa022a800000L
                    }
                }
                // Read messages switch every text and the bubble to colorBec0c7; unread ones use
                // colorBlack, except the date, which uses color_777777.
                readStatusColor = if (messageInfoRead) ViewDataBinding.getColorFromResource(this.readStatusView, R.color.colorBec0c7) else ViewDataBinding.getColorFromResource(this.readStatusView, R.color.colorBlack)
                subtitleColor = if (messageInfoRead) ViewDataBinding.getColorFromResource(this.subtitleView, R.color.colorBec0c7) else ViewDataBinding.getColorFromResource(this.subtitleView, R.color.colorBlack)
                dateColor = if (messageInfoRead) ViewDataBinding.getColorFromResource(this.dateView, R.color.colorBec0c7) else ViewDataBinding.getColorFromResource(this.dateView, R.color.color_777777)
                contentsColor = if (messageInfoRead) ViewDataBinding.getColorFromResource(this.contentsView, R.color.colorBec0c7) else ViewDataBinding.getColorFromResource(this.contentsView, R.color.colorBlack)
                bubbleColor = if (messageInfoRead) ViewDataBinding.getColorFromResource(this.bubbleView, R.color.colorBec0c7) else ViewDataBinding.getColorFromResource(this.bubbleView, R.color.colorBlack)
                // 8 is View.GONE and 0 is View.VISIBLE, so the badge shows only on unread
                // messages.
                badgeVisible = if (messageInfoRead) 8 else 0
                nickColor = if (messageInfoRead) ViewDataBinding.getColorFromResource(this.nickView, R.color.colorBec0c7) else ViewDataBinding.getColorFromResource(this.nickView, R.color.colorBlack)
            }
            if ((dirtyFlags and 0x18001L) != 0L && messageInfo != null) {
                messageInfo.message.insertDate
            }
            if ((dirtyFlags and 0x14001L) != 0L && messageInfo != null) {
                messageInfo.message.receiveUser.userId
            }
            // The date refreshes on bit 0x400, which onFieldChange sets for field ids 267 and 187,
            // or when the whole message changes.
            if ((dirtyFlags and 0x10401L) != 0L && messageInfo != null) {
                val insertDate = messageInfo.message.insertDate
                receivedDate = MessageInfo.formatDate(insertDate)
            }
            // The message contents are parsed as HTML into a spannable on bit 0x800 (field id 85)
            // or when the message is replaced.
            if ((dirtyFlags and 0x10801L) != 0L && messageInfo != null) {
                contents = HtmlSpanBuilder().build(messageInfo.message.contents)
            }
            val pinFlags = dirtyFlags and 0x11001L
            if (pinFlags != 0L) {
                // A null message counts as unpinned and shows ic_item_pin_normal.
                val pinned = if (messageInfo != null) messageInfo.pinned else false
                if (pinFlags != 0L) {
                    dirtyFlags = dirtyFlags or (if (pinned) 1048576L else 524288L)
                }
                pinDrawable = ResourceUtils.getDrawable(this.statusView.getContext(), if (pinned) R.drawable.ic_item_pin_selected else R.drawable.ic_item_pin_normal)
            }
            val bubbleFlags = dirtyFlags and 0x10081L
            if (bubbleFlags != 0L) {
                // A hidden bubble gets View.GONE; a null message leaves it visible.
                val bubbleHidden = if (messageInfo != null) messageInfo.isBubbleHidden() else false
                if (bubbleFlags != 0L) {
                    dirtyFlags = dirtyFlags or (if (bubbleHidden) 4194304L else 2097152L)
                }
                bubbleVisibility = if (bubbleHidden) 8 else 0
            }
            if ((dirtyFlags and 0x12001L) != 0L && messageInfo != null) {
                messageInfo.getDetail()
            }
        }
        var isReceive = false
        var isSend = false
        var readStatusVisibility = 0
        // isReceive and isSend are both false when viewType is null. So a null type shows the
        // receiver's nick and the send text, like SEND, but hides the read-status label.
        if ((dirtyFlags and 0x10379L) != 0L) {
            if ((dirtyFlags and 0x10369L) != 0L) {
                isReceive = viewType == MessagePagerFragment.ViewType.RECEIVE
                if ((dirtyFlags and 0x10069L) != 0L) {
                    // The receive branch later loads the sender's nick (0x4000000000); the other
                    // branch loads the receiver's nick (0x2000000000).
                    if (isReceive) {
                        dirtyFlags = dirtyFlags or 0x4000000000L
                    } else {
                        dirtyFlags = dirtyFlags or 0x2000000000L
                    }
                }
                if ((dirtyFlags and 0x10309L) != 0L) {
                    // The receive branch requests getReceiveText (0x400000000000); the other
                    // branch requests getSendText (0x200000000000).
                    if (isReceive) {
                        dirtyFlags = dirtyFlags or 0x400000000000L
                    } else {
                        dirtyFlags = dirtyFlags or 0x200000000000L
                    }
                }
            }
            if ((dirtyFlags and 0x10019L) != 0L) {
                isSend = viewType == MessagePagerFragment.ViewType.SEND
                if ((dirtyFlags and 0x10008L) != 0L) {
                    dirtyFlags = dirtyFlags or (if (isSend) 4294967296L else 2147483648L)
                }
                if ((dirtyFlags and 0x10019L) != 0L) {
                    // The send branch sets 0x10000000000 so the read flag is reloaded below. This
                    // matters when only the view type changed: the read block above was skipped,
                    // so messageInfoRead would still be false.
                    if (isSend) {
                        dirtyFlags = dirtyFlags or 0x10000000000L
                    } else {
                        dirtyFlags = dirtyFlags or 0x8000000000L
                    }
                }
                if ((dirtyFlags and 0x10008L) != 0L) {
                    // The read-status label is visible only on the SEND view.
                    readStatusVisibility = if (isSend) 0 else 8
                }
            }
        }
        var receiverNick: String? = null
        var receive: String? = null
        var send: String? = null
        var nickText: String? = null
        // 0x616000000000 is the union of the branch bits set above, so this block runs only when a
        // nick, a subtitle or the send-side read flag must be loaded.
        if ((dirtyFlags and 0x616000000000L) != 0L) {
            if ((dirtyFlags and 0x10000000000L) != 0L) {
                if (messageInfo != null) {
                    messageInfoRead = messageInfo.read
                }
                if ((dirtyFlags and 0x10011L) != 0L) {
                    if (messageInfoRead) {
                        dirtyFlags = dirtyFlags or 0x140455000000L
                    } else {
                        dirtyFlags = dirtyFlags or 0xa022a800000L
                    }
                }
            }
            receiverNick = if ((dirtyFlags and 0x2000000000L) != 0L && messageInfo != null) messageInfo.message.receiveUser.userNick else null
            receive = if ((dirtyFlags and 0x400000000000L) != 0L && messageInfo != null) messageInfo.getReceiveText() else null
            send = if ((dirtyFlags and 0x200000000000L) != 0L && messageInfo != null) messageInfo.getSendText() else null
            nickText = if ((dirtyFlags and 0x4000000000L) != 0L && messageInfo != null) messageInfo.message.sendUser.userNick else null
        }
        // Outside the nick mask, nickText is forced to null, but the nick view is not written in
        // that case either.
        if ((dirtyFlags and 0x10069L) != 0L) {
            if (!isReceive) {
                nickText = receiverNick
            }
        } else {
            nickText = null
        }
        val readTextFlags = dirtyFlags and 0x10019L
        var readStatusText: String? = null
        if (readTextFlags != 0L) {
            // sentRead is true only for a SEND view of a read message, which selects
            // str_send_read; every other case shows str_not_send_read.
            var sentRead = false
            if (isSend) {
                sentRead = messageInfoRead
            }
            if (readTextFlags != 0L) {
                dirtyFlags = dirtyFlags or (if (sentRead) 68719476736L else 34359738368L)
            }
            readStatusText = if (sentRead) this.readStatusView.getResources().getString(R.string.str_send_read) else this.readStatusView.getResources().getString(R.string.str_not_send_read)
        }
        val subtitleFlags = dirtyFlags and 0x10309L
        // For example, a RECEIVE view shows getReceiveText, while SEND or a null view type shows
        // getSendText.
        val subtitle: String? = if (subtitleFlags != 0L) (if (!isReceive) send else receive) else null
        if ((dirtyFlags and 0x10004L) != 0L) {
            this.checkView.setImageDrawable(checkDrawable)
        }
        if ((dirtyFlags and 0x10801L) != 0L) {
            TextBindingAdapter.setText(this.contentsView, contents)
        }
        // The colors and the badge are written together because they share mask 0x10011: the
        // message was replaced, field id 420 fired, or everything was invalidated.
        if ((dirtyFlags and 0x10011L) != 0L) {
            this.contentsView.setTextColor(contentsColor)
            this.bubbleView.background = ColorDrawable(bubbleColor)
            this.subtitleView.setTextColor(subtitleColor)
            this.badgeView.setVisibility(badgeVisible)
            this.nickView.setTextColor(nickColor)
            this.readStatusView.setTextColor(readStatusColor)
            this.dateView.setTextColor(dateColor)
        }
        if ((dirtyFlags and 0x10081L) != 0L) {
            this.bubbleView.setVisibility(bubbleVisibility)
        }
        if (subtitleFlags != 0L) {
            TextBindingAdapter.setText(this.subtitleView, subtitle)
        }
        if ((dirtyFlags and 0x11001L) != 0L) {
            this.statusView.setImageDrawable(pinDrawable)
        }
        // With a null adapter item both listeners are null here, so null is passed for the row and
        // the info view.
        if ((0x10002L and dirtyFlags) != 0L) {
            BindingAdapters.setClickListener(this.rootLayout, rootListener, null)
            BindingAdapters.setClickListener(this.infoView, infoListener, null)
        }
        if ((dirtyFlags and 0x10069L) != 0L) {
            TextBindingAdapter.setText(this.nickView, nickText)
        }
        if ((dirtyFlags and 0x10019L) != 0L) {
            TextBindingAdapter.setText(this.readStatusView, readStatusText)
        }
        if ((dirtyFlags and 0x10008L) != 0L) {
            this.readStatusView.setVisibility(readStatusVisibility)
        }
        if ((dirtyFlags and 0x10401L) != 0L) {
            TextBindingAdapter.setText(this.dateView, receivedDate)
        }
    }

    /**
     * True while any bit still awaits executeBindings.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Assigns 0x10000 rather than ORing it; every view mask contains this bit, so the next pass
     * recomputes all views.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x10000L
        }
        requestRebind()
    }

    /**
     * Only slot 0, the MessageInfo registered by setMessageInfo, is handled. Returning true tells
     * the framework to schedule a rebind, and false means the change is ignored.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeMessageInfo(`object` as MessageInfo?, fieldId)
        }
        return false
    }

    /**
     * Maps each notified field id to the bit its dependent views test. Field id 0, a notification
     * for all properties, sets 0x1, the same bit as replacing the message. Some ids share a bit:
     * 447 and 294 set 0x100, and 422 and 293 set 0x200, which both refresh the subtitle. 0x20 and
     * 0x40 refresh the nick. Unknown ids return false.
     */
    private fun onChangeMessageInfo(messageInfo: MessageInfo?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1L
            }
            return true
        } else if (fieldId == 420) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x10L
            }
            return true
        } else if (fieldId == 449) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x20L
            }
            return true
        } else if (fieldId == 423) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x40L
            }
            return true
        } else if (fieldId == 1) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x80L
            }
            return true
        } else if (fieldId == 447) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x100L
            }
            return true
        } else if (fieldId == 294) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x100L
            }
            return true
        } else if (fieldId == 422) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x200L
            }
            return true
        } else if (fieldId == 293) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x200L
            }
            return true
        } else if (fieldId == 267) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x400L
            }
            return true
        } else if (fieldId == 187) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x400L
            }
            return true
        } else if (fieldId == 85) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x800L
            }
            return true
        } else if (fieldId == 254) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1000L
            }
            return true
        }
        return false
    }

    /**
     * Routes a BR id to its typed setter and returns false for ids this binding does not use; each
     * cast expects the matching value type.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (BR.messagePresenter == variableId) {
            setAdapterItem(variable as MessageAdapter.MessageItemActions?)
        } else if (BR.isActivated == variableId) {
            setSelected(variable as Boolean)
        } else if (BR.info == variableId) {
            setMessageInfo(variable as MessageInfo?)
        } else if (BR.viewType == variableId) {
            setViewType(variable as MessagePagerFragment.ViewType?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Forwards a row tap to item.onClick. The listener is attached only after executeBindings has
     * given it a non-null item.
     */
    class MessageClickListener : View.OnClickListener {
        override fun onClick(view: View) {
            item!!.onClick()
        }

        @JvmField
        var item: MessageAdapter.MessageItemActions? = null
    }

    /**
     * A plain tap on the info view calls item.onLongClick.
     */
    class MessageActionListener : View.OnClickListener {
        override fun onClick(view: View) {
            item!!.onLongClick()
        }

        @JvmField
        var item: MessageAdapter.MessageItemActions? = null
    }
}
