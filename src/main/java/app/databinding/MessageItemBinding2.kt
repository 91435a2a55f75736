/*
 * Binds one message row, turning a MessageInfo, a nickname string, a content string and a
 * MessageFragmentActions handler into text, visibility and click listeners on the row's views.
 * Each setter stores its value, ORs one bit into mDirtyFlags and requests a rebind. Property
 * changes inside the registered MessageInfo arrive through onFieldChange and set finer bits.
 * executeBindings takes and clears the flags under a lock, derives values only for views whose
 * mask is hit, then writes them. The pivotal decision is whether the nickname equals the content
 * string: it picks the title string, whose nick and which label is shown, and whether the reply or
 * footer layout may appear.
 */
package app.databinding

import android.text.SpannableStringBuilder
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import kr.co.dalnoria.player.bindable.MessageInfo
import kr.co.dalnoria.player.utility.BindingAdapters
import kr.co.dalnoria.player.view.fragments.message.MessageFragmentActions
import kr.co.dalnoria.player.BR
import kr.co.dalnoria.player.R
import html.HtmlSpanBuilder

/**
 * Views come from a 17-slot array filled by mapBindings: slots 1, 6 and 9 go to the parent as
 * rootLayout, divider and titleText, slot 0 is the root ConstraintLayout, and slots 2 to 11 become
 * the fields below.
 */
class MessageItemBinding2 private constructor(
    component: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : MessageItemBinding(
    component,
    view,
    bindings[1] as LinearLayout,
    bindings[6] as View,
    bindings[9] as TextView
) {
    /**
     * mapBindings walks the inflated tree into 17 slots, using sViewsWithIds to place views found
     * by id rather than by binding tag.
     */
    constructor(component: DataBindingComponent?, view: View) :
        this(component, view, ViewDataBinding.mapBindings(component, view, 17, null, sViewsWithIds))

    companion object {

        @JvmField
        val sViewsWithIds = SparseIntArray()

        // Views with ids but no binding expressions take slots 12 to 16; nothing in this class
        // reads those slots.
        init {
            sViewsWithIds.put(R.id.beginGuidLine1, 12)
            sViewsWithIds.put(R.id.endGuidLine1, 13)
            sViewsWithIds.put(R.id.linearLayout8, 14)
            sViewsWithIds.put(R.id.linearLayout21, 15)
            sViewsWithIds.put(R.id.view2, 16)
        }
    }

    /**
     * Each listener is created on the first bind that has a non-null handler and is then reused,
     * with only its handler field replaced.
     */
    var mSendClickListener: SendClickListener? = null
    var mDeleteClickListener: DeleteClickListener? = null
    var mCloseClickListener: CloseClickListener? = null
    var mBackClickListener: BackClickListener? = null
    var mMenuClickListener: MenuClickListener? = null
    /**
     * Bits: 0x1 messageInfo, 0x2 nickname, 0x4 handler, 0x8 content, 0x10 to 0x1000 individual
     * MessageInfo fields, 0x10000 full invalidation. Higher bits are only set on the local copy
     * inside executeBindings. The initial all-ones value is replaced by invalidateAll in init.
     */
    var mDirtyFlags: Long = -1L
    val contentText: TextView = bindings[10] as TextView
    val avatarImage: ImageView = bindings[11] as ImageView
    val titleText2: TextView = bindings[2] as TextView
    val replyLayout: LinearLayout = bindings[3] as LinearLayout
    val footerLayout: LinearLayout = bindings[4] as LinearLayout
    val nickText: TextView = bindings[5] as TextView
    val dateText: TextView = bindings[7] as TextView
    val badgeImage: ImageView = bindings[8] as ImageView

    /**
     * Clears the binding tags that mapBindings used to find each view, tags the root with this
     * binding, and schedules the first full bind.
     */
    init {
        this.rootLayout.setTag(null)
        this.divider.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        this.contentText.setTag(null)
        this.avatarImage.setTag(null)
        this.titleText2.setTag(null)
        this.replyLayout.setTag(null)
        this.footerLayout.setTag(null)
        this.nickText.setTag(null)
        this.dateText.setTag(null)
        this.badgeImage.setTag(null)
        this.titleText.setTag(null)
        setRootTag(view)
        invalidateAll()
    }

    /**
     * Assigns rather than ORs, so pending bits collapse into 0x10000; every mask in
     * executeBindings contains that bit, so every view is rewritten.
     */
    override fun invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10000L
        }
        requestRebind()
    }

    /**
     * Reports true from any setter or field change until executeBindings clears the flags.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Routes by BR id. A value of the wrong type fails its cast, and an unknown id returns false
     * and changes nothing.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
            if (BR.receive == variableId) {
                setNickname(variable as String?)
            }
            else if (BR.presenter == variableId) {
                setHandler(variable as MessageFragmentActions?)
            }
            else if (BR.info == variableId) {
                setMessageInfo(variable as MessageInfo?)
            }
            else if (BR.viewType == variableId) {
                setContent(variable as String?)
            }
            else {
                variableSet = false
            }
        return variableSet
    }

    /**
     * This is the only setter that registers an observer, under local field id 0, so changes
     * inside MessageInfo reach onFieldChange. The other three variables are rebound only through
     * their setters.
     */
    override fun setMessageInfo(messageInfo: MessageInfo?) {
        updateRegistration(0, messageInfo)
        this.mMessageInfo = messageInfo
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(BR.info)
        super.requestRebind()
    }
    /**
     * Content is only used in the comparison with the nickname, but it sets bit 0x8, which every
     * mask that depends on that comparison contains.
     */
    override fun setContent(content: String?) {
        this.mContent = content
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        notifyPropertyChanged(BR.viewType)
        super.requestRebind()
    }
    override fun setNickname(nickname: String?) {
        this.mNickname = nickname
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(BR.receive)
        super.requestRebind()
    }
    override fun setHandler(handler: MessageFragmentActions?) {
        this.mHandler = handler
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(BR.presenter)
        super.requestRebind()
    }

    /**
     * Maps each changed MessageInfo field id to the bits of the views it feeds, and returns true
     * when it is handled. Several ids share a bit. Id 1 sets 0x410, which reaches both the badge
     * (mask 0x10401) and the divider (mask 0x10011), since both follow isSystemMessage. Any other
     * local field id or unknown field id returns false.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags = mDirtyFlags or 0x1L
                    }
                    return true
                }
                else if (fieldId == 1) {
                    synchronized (this) {
                        mDirtyFlags = mDirtyFlags or 0x410L
                    }
                    return true
                }
                else if (fieldId == 420) {
                    synchronized (this) {
                        mDirtyFlags = mDirtyFlags or 0x20L
                    }
                    return true
                }
                else if (fieldId == 449) {
                    synchronized (this) {
                        mDirtyFlags = mDirtyFlags or 0x40L
                    }
                    return true
                }
                else if (fieldId == 423) {
                    synchronized (this) {
                        mDirtyFlags = mDirtyFlags or 0x80L
                    }
                    return true
                }
                else if (fieldId == 447) {
                    synchronized (this) {
                        mDirtyFlags = mDirtyFlags or 0x100L
                    }
                    return true
                }
                else if (fieldId == 294) {
                    synchronized (this) {
                        mDirtyFlags = mDirtyFlags or 0x100L
                    }
                    return true
                }
                else if (fieldId == 293) {
                    synchronized (this) {
                        mDirtyFlags = mDirtyFlags or 0x200L
                    }
                    return true
                }
                else if (fieldId == 422) {
                    synchronized (this) {
                        mDirtyFlags = mDirtyFlags or 0x200L
                    }
                    return true
                }
                else if (fieldId == 187) {
                    synchronized (this) {
                        mDirtyFlags = mDirtyFlags or 0x800L
                    }
                    return true
                }
                else if (fieldId == 96) {
                    synchronized (this) {
                        mDirtyFlags = mDirtyFlags or 0x800L
                    }
                    return true
                }
                else if (fieldId == 85) {
                    synchronized (this) {
                        mDirtyFlags = mDirtyFlags or 0x1000L
                    }
                    return true
                }
                return false
            }
        }
        return false
    }

    override fun executeBindings() {
        // Snapshots and clears the flags under the lock, so a setter that runs during binding
        // leaves fresh bits for the next pass.
        var currentDirtyFlags = 0L
        synchronized(this) {
            currentDirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val nickname: String? = mNickname
        val handler: MessageFragmentActions? = mHandler
        val localMessageInfo: MessageInfo? = mMessageInfo
        val content: String? = mContent
        var nicknameEqualsContent = false
        var localTitleText2: String? = null
        var nicknameDiffers = false
        // The comparison is false for a null nickname, so a null nickname with null content still
        // counts as different.
        if (currentDirtyFlags and 0x103fbL != 0L) {
            nicknameEqualsContent = if (nickname != null) {
                nickname == content
            } else {
                false
            }
            // Each of these blocks records the comparison's outcome in a high bit of the local
            // flags. Later blocks test those bits to fetch only what the chosen branch needs: for
            // example 0x800000 (differs) fetches the receiving user's nick and 0x1000000 (equal)
            // fetches the sending user's.
            if (currentDirtyFlags and 0x1000aL != 0L) {
                if (nicknameEqualsContent) {
                    currentDirtyFlags = currentDirtyFlags or 0x400000L
                } else {
                    currentDirtyFlags = currentDirtyFlags or 0x200000L
                }
            }
            if (currentDirtyFlags and 0x100cbL != 0L) {
                if (nicknameEqualsContent) {
                    currentDirtyFlags = currentDirtyFlags or 0x1000000L
                } else {
                    currentDirtyFlags = currentDirtyFlags or 0x800000L
                }
            }
            if (currentDirtyFlags and 0x1030bL != 0L) {
                if (nicknameEqualsContent) {
                    currentDirtyFlags = currentDirtyFlags or 0x10000000L
                } else {
                    currentDirtyFlags = currentDirtyFlags or 0x8000000L
                }
            }
            if (currentDirtyFlags and 0x1001bL != 0L) {
                if (nicknameEqualsContent) {
                    currentDirtyFlags = currentDirtyFlags or 0x100000000L
                } else {
                    currentDirtyFlags = currentDirtyFlags or 0x80000000L
                }
            }
            // Example: nickname "x" and content "x" give str_message_title_1; nickname "x" and
            // content "y", or a null nickname, give str_message_title_2.
            if (currentDirtyFlags and 0x1000aL != 0L) {
                localTitleText2 = if (nicknameEqualsContent) {
                    titleText2.resources.getString(R.string.str_message_title_1)
                } else {
                    titleText2.resources.getString(R.string.str_message_title_2)
                }
            }
            // The footer uses the inverse result: footerHidden is read only under bit 0x40000000,
            // when the nickname differs.
            if (currentDirtyFlags and 0x1002bL != 0L) {
                nicknameDiffers = !nicknameEqualsContent
                if (nicknameDiffers) {
                    currentDirtyFlags = currentDirtyFlags or 0x40000000L
                } else {
                    currentDirtyFlags = currentDirtyFlags or 0x20000000L
                }
            }
        }
        var sendClickListener: SendClickListener? = null
        var deleteClickListener: DeleteClickListener? = null
        var closeClickListener: CloseClickListener? = null
        var backClickListener: BackClickListener? = null
        var menuClickListener: MenuClickListener? = null
        // Listeners are wired only when the handler bit or a full invalidation is set and the
        // handler is non-null. With a null handler all five locals stay null, and the views later
        // receive null listeners.
        if (currentDirtyFlags and 0x10004L != 0L && handler != null) {
            sendClickListener = mSendClickListener
            if (sendClickListener == null) {
                sendClickListener = SendClickListener()
                mSendClickListener = sendClickListener
            }
            sendClickListener.handler = handler
            deleteClickListener = mDeleteClickListener
            if (deleteClickListener == null) {
                deleteClickListener = DeleteClickListener()
                mDeleteClickListener = deleteClickListener
            }
            deleteClickListener.handler = handler
            closeClickListener = mCloseClickListener
            if (closeClickListener == null) {
                closeClickListener = CloseClickListener()
                mCloseClickListener = closeClickListener
            }
            closeClickListener.handler = handler
            backClickListener = mBackClickListener
            if (backClickListener == null) {
                backClickListener = BackClickListener()
                mBackClickListener = backClickListener
            }
            backClickListener.handler = handler
            menuClickListener = mMenuClickListener
            if (menuClickListener == null) {
                menuClickListener = MenuClickListener()
                mMenuClickListener = menuClickListener
            }
            menuClickListener.handler = handler
        }
        var localMessageInfoE = false
        var dividerVisibility = 0
        var localContent1: SpannableStringBuilder? = null
        var localDateText: String? = null
        var badgeVisibility = 0
        if (currentDirtyFlags and 0x1fc11L != 0L) {
            // These values are read but not bound to any view.
            if (currentDirtyFlags and 0x18001L != 0L && localMessageInfo != null) {
                localMessageInfo.message.insertDate
            }
            if (currentDirtyFlags and 0x14001L != 0L && localMessageInfo != null) {
                localMessageInfo.message.receiveUser.userId
            }
            // The badge is GONE for a system message and VISIBLE otherwise, including when
            // messageInfo is null.
            if (currentDirtyFlags and 0x10401L != 0L) {
                val localSystemMessage = if (localMessageInfo != null) {
                    localMessageInfo.isSystemMessage()
                } else {
                    false
                }
                if (localSystemMessage) {
                    currentDirtyFlags = currentDirtyFlags or 0x100000L
                } else {
                    currentDirtyFlags = currentDirtyFlags or 0x80000L
                }
                badgeVisibility = if (localSystemMessage) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            }
            // The message contents are parsed into spans. With a null messageInfo, localContent1
            // stays null and contentText is set to null.
            if (currentDirtyFlags and 0x11001L != 0L && localMessageInfo != null) {
                localContent1 = HtmlSpanBuilder().build(localMessageInfo.message.contents)
            }
            // localMessageInfoE is kept for the reply decision further down.
            if (currentDirtyFlags and 0x10011L != 0L) {
                localMessageInfoE = if (localMessageInfo != null) {
                    localMessageInfo.isSystemMessage()
                } else {
                    false
                }
                if (localMessageInfoE) {
                    currentDirtyFlags = currentDirtyFlags or 0x40000L
                } else {
                    currentDirtyFlags = currentDirtyFlags or 0x20000L
                }
                dividerVisibility = if (localMessageInfoE) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            }
            if (currentDirtyFlags and 0x12001L != 0L && localMessageInfo != null) {
                localMessageInfo.isAlarm()
            }
            // The insert date is formatted with the shared MessageInfo.dateFormatter. The result
            // goes to the inherited titleText view.
            if (currentDirtyFlags and 0x10801L != 0L && localMessageInfo != null) {
                val localMessageInfoAInsertDate = localMessageInfo.message.insertDate
                localDateText = MessageInfo.dateFormatter.print(localMessageInfoAInsertDate)
            }
        }
        var footerShown = false
        var localNickname: String? = null
        var localSenderLabel: String? = null
        var localReceiverLabel: String? = null
        var replyShown = false
        var localSendUserNick: String? = null
        // 0x159800000 is the union of the branch bits set above, so this block runs only when at
        // least one of those branches was recorded in this pass.
        if (currentDirtyFlags and 0x159800000L != 0L) {
            if (currentDirtyFlags and 0x40000000L != 0L) {
                // footerShown is true when messageInfo is null, because footerHidden is then taken
                // as false.
                footerShown = !(if (localMessageInfo != null) localMessageInfo.footerHidden else false)
            }
            if (currentDirtyFlags and 0x800000L != 0L && localMessageInfo != null) {
                localNickname = localMessageInfo.message.receiveUser.userNick
            }
            if (currentDirtyFlags and 0x10000000L != 0L && localMessageInfo != null) {
                localSenderLabel = localMessageInfo.senderLabel()
            }
            if (currentDirtyFlags and 0x8000000L != 0L && localMessageInfo != null) {
                localReceiverLabel = localMessageInfo.receiverLabel()
            }
            // isSystemMessage is read again because the earlier read ran only under mask 0x10011.
            // With a null messageInfo the earlier false stands, so replyShown becomes true.
            if (currentDirtyFlags and 0x100000000L != 0L) {
                if (localMessageInfo != null) {
                    localMessageInfoE = localMessageInfo.isSystemMessage()
                }
                if (currentDirtyFlags and 0x10011L != 0L) {
                    if (localMessageInfoE) {
                        currentDirtyFlags = currentDirtyFlags or 0x40000L
                    } else {
                        currentDirtyFlags = currentDirtyFlags or 0x20000L
                    }
                }
                replyShown = !localMessageInfoE
            }
            if (currentDirtyFlags and 0x1000000L != 0L && localMessageInfo != null) {
                localSendUserNick = localMessageInfo.message.sendUser.userNick
            }
        }
        // When equal, nickText gets the sending user's nick. When different, it keeps the
        // receiving user's nick fetched under 0x800000. Outside the mask the value is null, and
        // nickText is not written.
        if (currentDirtyFlags and 0x100cbL != 0L) {
            if (nicknameEqualsContent) {
                localNickname = localSendUserNick
            }
        } else {
            localNickname = null
        }
        // Example: nickname "x" and content "x" show senderLabel() in dateText; a null or
        // different nickname shows receiverLabel().
        val dateText1: String? = if (currentDirtyFlags and 0x1030bL != 0L) {
            if (!nicknameEqualsContent) localReceiverLabel else localSenderLabel
        } else {
            null
        }
        var footerVisibility = 0
        // The footer is VISIBLE only when the nickname differs from the content and footerHidden
        // is false. Example: "x" vs "y" with footerHidden false gives VISIBLE; "x" vs "x" gives
        // GONE regardless.
        if (currentDirtyFlags and 0x1002bL != 0L) {
            if (!nicknameDiffers) {
                footerShown = false
            }
            if (footerShown) {
                currentDirtyFlags = currentDirtyFlags or 0x4000000L
            } else {
                currentDirtyFlags = currentDirtyFlags or 0x2000000L
            }
            footerVisibility = if (!footerShown) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }
        var replyVisibility = 0
        // The reply layout is VISIBLE only when the nickname equals the content and the message is
        // not a system message. Because the footer needs the opposite comparison, at most one of
        // the two is VISIBLE for a given nickname and content.
        if (currentDirtyFlags and 0x1001bL != 0L) {
            if (!nicknameEqualsContent) {
                replyShown = false
            }
            if (replyShown) {
                currentDirtyFlags = currentDirtyFlags or 0x400000000L
            } else {
                currentDirtyFlags = currentDirtyFlags or 0x200000000L
            }
            replyVisibility = if (!replyShown) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }
        // Wiring: rootLayout gets back, avatarImage gets menu, replyLayout gets send, footerLayout
        // gets delete, badgeImage gets close.
        if (currentDirtyFlags and 0x10004L != 0L) {
            BindingAdapters.setOnClickListener(this.rootLayout, backClickListener, null)
            BindingAdapters.setOnClickListener(this.avatarImage, menuClickListener, null)
            BindingAdapters.setOnClickListener(this.replyLayout, sendClickListener, null)
            BindingAdapters.setOnClickListener(this.footerLayout, deleteClickListener, null)
            BindingAdapters.setOnClickListener(this.badgeImage, closeClickListener, null)
        }
        // Each view is written only when its own mask intersects the flags, so a change to one
        // input leaves unrelated views untouched.
        if (currentDirtyFlags and 0x10011L != 0L) {
            this.divider.setVisibility(dividerVisibility)
        }
        if (currentDirtyFlags and 0x11001L != 0L) {
            TextViewBindingAdapter.setText(this.contentText, localContent1)
        }
        if (currentDirtyFlags and 0x1000aL != 0L) {
            TextViewBindingAdapter.setText(this.titleText2, localTitleText2)
        }
        if (currentDirtyFlags and 0x1001bL != 0L) {
            this.replyLayout.setVisibility(replyVisibility)
        }
        if (currentDirtyFlags and 0x1002bL != 0L) {
            this.footerLayout.setVisibility(footerVisibility)
        }
        if (currentDirtyFlags and 0x100cbL != 0L) {
            TextViewBindingAdapter.setText(this.nickText, localNickname)
        }
        if (currentDirtyFlags and 0x1030bL != 0L) {
            TextViewBindingAdapter.setText(this.dateText, dateText1)
        }
        if (currentDirtyFlags and 0x10401L != 0L) {
            this.badgeImage.setVisibility(badgeVisibility)
        }
        // The inherited titleText receives the formatted insert date, while dateText above
        // receives the sender or receiver label.
        if (currentDirtyFlags and 0x10801L != 0L) {
            TextViewBindingAdapter.setText(this.titleText, localDateText)
        }
    }

    /**
     * Calls hideEmpty on the handler last assigned in executeBindings; attached to replyLayout.
     */
    class SendClickListener : View.OnClickListener {
        @JvmField
        var handler: MessageFragmentActions? = null

        override fun onClick(view: View) {
            handler!!.hideEmpty()
        }
    }
    /**
     * Calls onSelectAll on the handler; attached to footerLayout.
     */
    class DeleteClickListener : View.OnClickListener {
        @JvmField
        var handler: MessageFragmentActions? = null

        override fun onClick(view: View) {
            handler!!.onSelectAll()
        }
    }
    /**
     * Calls onRefreshDone on the handler; attached to badgeImage.
     */
    class CloseClickListener : View.OnClickListener {
        @JvmField
        var handler: MessageFragmentActions? = null

        override fun onClick(view: View) {
            handler!!.onRefreshDone()
        }
    }
    /**
     * Calls onBackBtnClick with the clicked view; attached to rootLayout.
     */
    class BackClickListener : View.OnClickListener {
        @JvmField
        var handler: MessageFragmentActions? = null

        override fun onClick(view: View) {
            handler!!.onBackBtnClick(view)
        }
    }
    /**
     * Calls showEmpty on the handler; attached to avatarImage.
     */
    class MenuClickListener : View.OnClickListener {
        @JvmField
        var handler: MessageFragmentActions? = null

        override fun onClick(view: View) {
            handler!!.showEmpty()
        }
    }
}
