/*
 * Binds one chat row to a ChatMessage, two ObservableFloat values and a ChatAdapterListener,
 * writing to the row's container layout and message TextView. Setters and observable-change
 * callbacks OR bits into dirtyFlags under the object's lock and then request a rebind.
 * executeBindings later takes and clears those bits and refreshes only the views whose mask
 * matches. Bit 0x4000 is set by invalidateAll and is part of every mask, so a full invalidate
 * refreshes every view. The message text is built as a spannable: icon spans go before the sender
 * name, the name is colored, and whispers get a fixed prefix.
 */
package app.databinding

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableFloat
import androidx.databinding.ViewDataBinding
import androidx.core.content.ContextCompat
import util.ResourceUtils
import kr.co.dalnoria.player.bindable.ChatMessage
import kr.co.dalnoria.player.http.model.base.ENUMYN
import kr.co.dalnoria.player.socket.model.base.RoomUserInfo
import kr.co.dalnoria.player.utility.BindingAdapters
import kr.co.dalnoria.player.utility.Utility
import kr.co.dalnoria.player.view.adapter.ChatAdapter
import kr.co.dalnoria.player.BR
import kr.co.dalnoria.player.R

class ChatItemBindingImpl : ChatItemBinding {

    /**
     * Pending-change bit set read and cleared by executeBindings. Bit 0x1 is countRatio, 0x2 is
     * the view model, 0x4 is heartRatio and 0x8 is the listener. 0x10 to 0x40 are view-model
     * sub-properties and 0x4000 means rebind everything. It starts as -1 (all bits set), but the
     * constructor's invalidateAll replaces that with 0x4000.
     */
    var dirtyFlags: Long = -1
    /**
     * Cached across rebinds so a new listener object is created only once; executeBindings swaps
     * in the current handler.
     */
    var clickListener: ClickListener? = null

    /**
     * Maps the inflated layout into four slots: 0 is the root ConstraintLayout, 1 is the
     * container, 2 is the message text, and 3 is the view found through sViewsWithIds.
     */
    constructor(
        bindingComponent: DataBindingComponent?,
        root: View?
    ) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(
            bindingComponent,
            root,
            4,
            null,
            sViewsWithIds
        )
    ) {
    }

    private constructor(
        bindingComponent: DataBindingComponent?,
        root: View?,
        bindings: Array<Any?>
    ) : super(bindingComponent, root
        , bindings[1] as LinearLayout
        , bindings[2] as TextView) {
        // Clearing the tags used to locate views during mapping; the root tag is then set to this
        // binding.
        this.container.tag = null
        (bindings[0] as ConstraintLayout).tag = null
        this.messageText.tag = null
        setRootTag(root)
        // Forces the first executeBindings to refresh every view, because 0x4000 matches every
        // mask.
        invalidateAll()
    }

    /**
     * True while any bit is set, meaning a setter or observed field changed since the last
     * executeBindings.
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
     * Assigns rather than ORs, so any earlier partial bits are replaced by the single full-rebind
     * bit.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4000.toLong()
        }
        requestRebind()
    }

    /**
     * localFieldId is the slot passed to updateRegistration in the setters: 0 is countRatio, 1 is
     * the view model and 2 is heartRatio. Returning true marks the change as handled and lets a
     * rebind follow.
     */
    override fun onFieldChange(
        localFieldId: Int,
        `object`: Any?,
        fieldId: Int
    ): Boolean {
        when (localFieldId) {
            0 -> return onProgressChange(
                fieldId
            )
            1 -> return onChatItemChange(
                fieldId
            )
            2 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x4L
                    }
                    return true
                }
                return false
            }
        }
        return false
    }

    /**
     * A whole-value change of the countRatio float (fieldId 0) sets bit 0x1, which only the
     * text-size update reads.
     */
    fun onProgressChange(
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    /**
     * Translates a property id from the observed ChatMessage into the bits of the views that
     * depend on it. For example, fieldId 506 sets 0x70, which matches masks 0x4016, 0x4022 and
     * 0x4042, so background, text and text color all refresh. fieldId 63 sets only 0x40, so only
     * the text color refreshes. Unlisted ids return false and change nothing.
     */
    fun onChatItemChange(
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x2L
            }
            return true
        }
        else if (fieldId == 506) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x70L
            }
            return true
        }
        else if (fieldId == 61) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x10L
            }
            return true
        }
        else if (fieldId == 291) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x30L
            }
            return true
        }
        else if (fieldId == 427) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x30L
            }
            return true
        }
        else if (fieldId == 511) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x10L
            }
            return true
        }
        else if (fieldId == 384) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x10L
            }
            return true
        }
        else if (fieldId == 25) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x20L
            }
            return true
        }
        else if (fieldId == 450) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x20L
            }
            return true
        }
        else if (fieldId == 150) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x20L
            }
            return true
        }
        else if (fieldId == 63) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x40L
            }
            return true
        }
        return false
    }

    /**
     * Registering in slot 0 makes later changes to this float arrive through onFieldChange(0,
     * ...). Note that it raises BR.chatFontSize, the id setVariable maps to this setter.
     */
    override fun setCountRatio(CountRatio: ObservableFloat?) {
        updateRegistration(0, CountRatio)
        this.countRatio = CountRatio
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1L
        }
        notifyPropertyChanged(BR.chatFontSize)
        super.requestRebind()
    }

    /**
     * Slot 1 registration makes property changes on the message arrive through onChatItemChange;
     * bit 0x2 alone refreshes nothing in executeBindings except through the reads grouped under
     * 0x7FF6.
     */
    override fun setViewModel(chatItem: ChatMessage?) {
        updateRegistration(1, chatItem)
        this.viewModel = chatItem
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x2L
        }
        notifyPropertyChanged(BR.chat)
        super.requestRebind()
    }

    /**
     * Slot 2; bit 0x4 is set here, and executeBindings reads heartRatio under mask 0x4016.
     */
    override fun setHeartRatio(heartRatioProgress: ObservableFloat?) {
        updateRegistration(2, heartRatioProgress)
        this.heartRatio = heartRatioProgress
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x4L
        }
        notifyPropertyChanged(BR.chatTransparency)
        super.requestRebind()
    }

    /**
     * The listener is not observed (no updateRegistration), so only this setter marks bit 0x8
     * dirty.
     */
    override fun setChatListener(chatListener: ChatAdapter.ChatAdapterListener?) {
        this.chatListener = chatListener
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x8L
        }
        notifyPropertyChanged(BR.presenter)
        super.requestRebind()
    }

    /**
     * Dispatches by BR id to the matching setter; an id matching none of the four returns false
     * and leaves state untouched.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (BR.chatFontSize == variableId) {
            setCountRatio(variable as ObservableFloat?)
        } else if (BR.chat == variableId) {
            setViewModel(variable as ChatMessage?)
        } else if (BR.presenter == variableId) {
            setChatListener(variable as ChatAdapter.ChatAdapterListener?)
        } else {
            if (BR.chatTransparency != variableId) {
                return false
            }
            setHeartRatio(variable as ObservableFloat?)
        }
        return true
    }

    override fun executeBindings() {
        // Snapshots and clears the flags under the lock, so changes arriving while views are being
        // updated set fresh bits for the next pass instead of being lost.
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val progressProxy: ObservableFloat? = this.countRatio
        val viewModel: ChatMessage? = this.viewModel
        val chatListener: ChatAdapter.ChatAdapterListener? = this.chatListener
        val heartRatio: ObservableFloat? = this.heartRatio
        // Stays 0 when the float is null or its bit is not dirty; it is only used under the same
        // 0x4001 mask.
        val progressProxyGet =
            if ((dirtyFlags and 0x4001).toInt() != 0 && progressProxy != null) progressProxy.get() else 0.0f
        var viewModelChatMessageNormalizedMessage: String? = null
        var viewModelChatBackgroundRes: Int? = null
        var viewModelTextColorRes = 0
        // Covers every view-model-related bit plus 0x4000; the reads below fetch only values whose
        // bits are dirty.
        if ((dirtyFlags and 0x7FF6).toInt() != 0) {
            if ((dirtyFlags and 0x4402).toInt() != 0 && viewModel != null) {
                // read viewModel.isChatter
                viewModel.isChatter()
            }
            if ((dirtyFlags and 0x4082).toInt() != 0 && viewModel != null) {
                // read viewModel.messageType
                viewModel.messageType()
            }
            // Feeds the background update; it stays null when the view model is null.
            if ((dirtyFlags and 0x4016).toInt() != 0 && viewModel != null) {
                // read viewModel.chatBackgroundRes
                viewModelChatBackgroundRes = viewModel.chatBackgroundRes()
            }
            if ((dirtyFlags and 0x6002).toInt() != 0 && viewModel != null) {
                // read viewModel.senderSex
                viewModel.senderSex()
            }
            if ((dirtyFlags and 0x4202).toInt() != 0 && viewModel != null) {
                // read viewModel.isManager
                viewModel.isManager()
            }
            // Feeds the spannable text; if the view model is null it stays null.
            if ((dirtyFlags and 0x4022).toInt() != 0 && viewModel != null) {
                // read viewModel.normalizedMessage
                viewModelChatMessageNormalizedMessage = viewModel.normalizedMessage
            }
            if ((dirtyFlags and 0x5002).toInt() != 0 && viewModel != null) {
                // read viewModel.message.userInfo.isGuest
                val messageUserInfo = viewModel.message.userInfo
                messageUserInfo?.isGuest
            }
            if ((dirtyFlags and 0x4802).toInt() != 0 && viewModel != null) {
                // read viewModel.isPolice
                viewModel.isPolice()
            }
            if ((dirtyFlags and 0x4102).toInt() != 0 && viewModel != null) {
                // read viewModel.isRoomMaster
                viewModel.isRoomMaster()
            }
            // Defaults to 0 when the view model is null or the bit is clean.
            if ((dirtyFlags and 0x4042).toInt() != 0 && viewModel != null) {
                // read viewModel.textColorRes
                viewModelTextColorRes = viewModel.textColorRes()
            }
        }

        var clickListener: ClickListener? = null
        // When chatListener is null, clickListener stays null, and the container is given a null
        // listener below.
        if ((dirtyFlags and 0x4008).toInt() != 0 && chatListener != null) {
            clickListener = this.clickListener
            if (clickListener == null) {
                clickListener = ClickListener()
                this.clickListener = clickListener
            }
            clickListener.handler = chatListener
        }
        // Alpha is 100 minus the heart ratio. For example, a ratio of 30 gives 70, and a null
        // float gives 100.
        val heartRatioAlpha =
            if ((dirtyFlags and 0x4016).toInt() != 0) 100.0f - (heartRatio?.get() ?: 0.0f) else 0.0f

        if ((dirtyFlags and 0x4008).toInt() != 0) {
            BindingAdapters.setThrottledClickListener(
                container,
                clickListener,
                null
            )
        }
        if ((dirtyFlags and 0x4042).toInt() != 0) {
            BindingAdapters.setTextColorRes(
                messageText,
                viewModelTextColorRes
            )
        }
        if ((dirtyFlags and 0x4001).toInt() != 0) {
            BindingAdapters.setTextSizeSp(
                messageText,
                progressProxyGet
            )
        }
        if ((dirtyFlags and 0x4022).toInt() != 0) {
            // Rebuilds the whole message text. Each icon is a no-break space carrying an image
            // span, inserted at offset, which then moves past it. The order is vdc icon, padding,
            // level icon, padding, sex icon, padding, then the name. With all drawables present
            // and a known vdc, offset ends at 6, so the name colors run from 6 to 6 plus the name
            // length.
            val view = messageText
            val chatItem = viewModel!!
            val isAdminChat = chatItem.isAdminChat()
            val isPolice = chatItem.isPolice()
            val showSex = !isAdminChat && !isPolice && chatItem.senderSex() != RoomUserInfo.SEX.UNKNOWN
            val showVdc = !isAdminChat && !isPolice && chatItem.message.vdc > 0
            val builder = SpannableStringBuilder(
                Utility.formatText(chatItem.senderName() + "\uff1a" + viewModelChatMessageNormalizedMessage)
            )
            // Checked in priority order: admin, police, room master, manager, fan rank 1, then fan
            // levels 0 to 5, with a fallback for other levels.
            val levelIconRes = if (isAdminChat) {
                2131231403
            } else if (isPolice) {
                2131231486
            } else if (chatItem.isRoomMaster()) {
                2131231411
            } else if (chatItem.isManager()) {
                2131231427
            } else if (chatItem.message.userInfo?.fan?.rank == 1) {
                2131231402
            } else if (chatItem.fanLevel() == 0) {
                2131231429
            } else if (chatItem.fanLevel() == 1) {
                2131231405
            } else if (chatItem.fanLevel() == 2) {
                2131231432
            } else if (chatItem.fanLevel() == 3) {
                2131231419
            } else if (chatItem.fanLevel() == 4) {
                2131231413
            } else if (chatItem.fanLevel() == 5) {
                2131231438
            } else {
                2131231425
            }

            // Icons are prepended as image spans over no-break spaces; offset is where the nickname starts.
            var offset = 0
            if (showVdc) {
                // Unlisted vdc values give null, and then neither the vdc icon nor its padding is
                // inserted.
                val vdcIconRes: Int? = when (chatItem.message.vdc) {
                    1001 -> 2131231364
                    2001 -> 2131231365
                    2002 -> 2131231366
                    2003 -> 2131231367
                    3001 -> 2131231361
                    3002 -> 2131231362
                    3003 -> 2131231363
                    2311101 -> 2131231368
                    2311102 -> 2131231369
                    2311103 -> 2131231370
                    2311104 -> 2131231371
                    2311105 -> 2131231372
                    2311201 -> 2131231373
                    2311202 -> 2131231374
                    2311203 -> 2131231375
                    2311204 -> 2131231376
                    2311205 -> 2131231377
                    2312101 -> 2131231379
                    2312102 -> 2131231384
                    2312103 -> 2131231380
                    2312104 -> 2131231382
                    2312105 -> 2131231378
                    2312106 -> 2131231383
                    2312107 -> 2131231381
                    2312201 -> 2131231385
                    2312202 -> 2131231386
                    2312203 -> 2131231387
                    else -> null
                }
                if (vdcIconRes != null) {
                    val vdcIcon = ResourceUtils.getDrawable(view.context, vdcIconRes)
                    if (vdcIcon != null) {
                        // Inserted at 0 while offset is still 0; if the icon drawable is missing,
                        // the padding below goes to position 0 instead.
                        builder.insert(0, "\u00a0")
                        vdcIcon.setBounds(0, 0, vdcIcon.intrinsicWidth, vdcIcon.intrinsicHeight)
                        builder.setSpan(BindingAdapters.CenteredImageSpan(vdcIcon), 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                        offset = 1
                    }
                    val vdcPadding = ResourceUtils.getDrawable(view.context, R.drawable.chat_nickname_padding)
                    if (vdcPadding != null) {
                        builder.insert(offset, "\u00a0")
                        val intrinsicWidth = vdcPadding.intrinsicWidth
                        vdcPadding.setBounds(
                            0, 0,
                            Utility.dpToPx(view.context, 4).toInt() + intrinsicWidth,
                            vdcPadding.intrinsicHeight
                        )
                        builder.setSpan(ImageSpan(vdcPadding), offset, offset + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                        offset++
                    }
                }
            }
            val levelIcon = ResourceUtils.getDrawable(view.context, levelIconRes)
            if (levelIcon != null) {
                builder.insert(offset, "\u00a0")
                // The bounds are shifted up one pixel, from -1 to height-1, keeping the drawn
                // height equal to the intrinsic height.
                levelIcon.setBounds(0, -1, levelIcon.intrinsicWidth, levelIcon.intrinsicHeight - 1)
                builder.setSpan(BindingAdapters.CenteredImageSpan(levelIcon), offset, offset + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                offset++
            }
            val levelPadding = ResourceUtils.getDrawable(view.context, R.drawable.chat_nickname_padding)
            if (levelPadding != null) {
                builder.insert(offset, "\u00a0")
                val intrinsicWidth = levelPadding.intrinsicWidth
                // This padding adds its intrinsic width twice. For example, an intrinsic width of
                // 6 px and 12 px from dpToPx give a width of 24 px, while the other paddings give
                // 18 px.
                val paddingWidth = levelPadding.intrinsicWidth + intrinsicWidth
                levelPadding.setBounds(
                    0, 0,
                    Utility.dpToPx(view.context, 4).toInt() + paddingWidth,
                    levelPadding.intrinsicHeight
                )
                builder.setSpan(ImageSpan(levelPadding), offset, offset + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                offset++
            }
            if (showSex) {
                // showSex already excludes UNKNOWN, so the else branch covers any other SEX value.
                val sexIconRes = when (chatItem.senderSex()) {
                    RoomUserInfo.SEX.FEMALE -> 2131231472
                    RoomUserInfo.SEX.MALE -> 2131231474
                    else -> 2131231476
                }
                val sexIcon = ResourceUtils.getDrawable(view.context, sexIconRes)
                if (sexIcon != null) {
                    builder.insert(offset, "\u00a0")
                    sexIcon.setBounds(0, 0, sexIcon.intrinsicWidth, sexIcon.intrinsicHeight)
                    builder.setSpan(BindingAdapters.CenteredImageSpan(sexIcon), offset, offset + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                    offset++
                }
                val sexPadding = ResourceUtils.getDrawable(view.context, R.drawable.chat_nickname_padding)
                if (sexPadding != null) {
                    builder.insert(offset, "\u00a0")
                    val intrinsicWidth = sexPadding.intrinsicWidth
                    sexPadding.setBounds(
                        0, 0,
                        Utility.dpToPx(view.context, 4).toInt() + intrinsicWidth,
                        sexPadding.intrinsicHeight
                    )
                    builder.setSpan(ImageSpan(sexPadding), offset, offset + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                    offset++
                }
            }
            // Unlike the icon choice, managers and fan rank 1 get no color of their own here; they
            // fall through to the fan-level colors.
            val nameColorRes = if (isAdminChat) {
                R.color.colorAdmin
            } else if (isPolice) {
                R.color.colorPolice
            } else if (chatItem.isRoomMaster()) {
                R.color.colorBj
            } else if (chatItem.fanLevel() == 1) {
                R.color.colorBronze
            } else if (chatItem.fanLevel() == 2) {
                R.color.colorSilver
            } else if (chatItem.fanLevel() == 3) {
                R.color.colorGold
            } else if (chatItem.fanLevel() == 4) {
                R.color.colorDia
            } else if (chatItem.fanLevel() == 5) {
                R.color.colorVip
            } else {
                R.color.colorNone
            }
            // Works because every icon added exactly one character before the name. An empty
            // sender name makes nameEnd equal offset, and no color span is added.
            val nameEnd = chatItem.senderName().length + offset
            if (offset != nameEnd) {
                // Admin messages are colored in full, others only on the nickname.
                builder.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(view.context, nameColorRes)),
                    offset,
                    if (isAdminChat) builder.length else nameEnd,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
            }
            // Spans starting at 0 are inclusive, so inserting at 0 would stretch them over the
            // prefix. The loop collects them first and moves their start to just after the prefix.
            // Only the first four characters of the prefix then get the name color.
            if (chatItem.message.whisper == ENUMYN.Y) {
                val whisperPrefix = "\uadd3\uc18d\ub9d0) "
                val leadingSpans = builder.getSpans(0, 0, Any::class.java)
                builder.insert(0, whisperPrefix)
                for (span in leadingSpans) {
                    if (builder.getSpanStart(span) == 0) {
                        builder.setSpan(span, whisperPrefix.length, builder.getSpanEnd(span), builder.getSpanFlags(span))
                    }
                }
                builder.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(view.context, nameColorRes)),
                    0,
                    4,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
            }
            // Assigned as a whole, so spans from an earlier binding of this row do not carry over.
            view.text = builder
        }
        // Shares mask 0x4016 with the heartRatioAlpha and background-resource reads, so a
        // background change always uses a freshly computed alpha.
        if ((dirtyFlags and 0x4016).toInt() != 0) {
            BindingAdapters.setBackgroundWithAlpha(
                messageText,
                viewModelChatBackgroundRes,
                heartRatioAlpha
            )
        }
    }

    /**
     * Forwards clicks to the handler that executeBindings assigns before the listener is attached
     * to the container.
     */
    class ClickListener : View.OnClickListener {
        var handler: ChatAdapter.ChatAdapterListener? = null

        override fun onClick(arg0: View) {
            handler!!.onChatItemClick()
        }
    }

    /**
     * Maps R.id.view5 to bindings slot 3 for mapBindings in the constructor.
     */
    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.view5, 3)
        }
    }
}
