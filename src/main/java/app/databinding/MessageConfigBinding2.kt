/*
 * Binds a message settings sheet: a PostConfigResponse, a UserInfoBindable and a
 * MessageDetailActions set a toggle image, a level icon and label, two label colors and three
 * click handlers. Setters and the observed-field callbacks OR bits into mDirtyFlags and request a
 * rebind. executeBindings takes and clears those bits, derives more bits from whether limitYN's
 * value is "Y", then updates only the views whose masks match. Clicks go through three small
 * listener classes that are created once, cached in fields and re-pointed at the current
 * MessageDetailActions on each relevant pass. invalidateAll sets 0x20, which every mask includes,
 * so the first pass writes everything.
 */
package app.databinding

import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import kr.co.dalnoria.player.bindable.UserInfoBindable
import kr.co.dalnoria.player.http.model.base.ENUMYN
import kr.co.dalnoria.player.utility.BindingAdapters
import kr.co.dalnoria.player.view.fragments.message.MessageConfigFragment.PostConfigResponse
import kr.co.dalnoria.player.view.fragments.message.MessageDetailActions
import kr.co.dalnoria.player.BR
import kr.co.dalnoria.player.R
import util.ResourceUtils

/**
 * Slots 1 to 6 of the 14-slot array are the views handed to the base class plus imageView; slot 0
 * is the root layout.
 */
public class MessageConfigBinding2 private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : MessageConfigBinding(bindingComponent, root, bindings[3] as FrameLayout, bindings[5] as ImageView, bindings[6] as TextView, bindings[1] as ImageView, bindings[4] as TextView)  {

    /**
     * Held in this class rather than the base class and filled from slot 2 in init.
     */
    public val imageView: ImageView

    public var mDirtyFlags: Long = -1

    /**
     * The three listener fields keep one instance each across passes, so a view keeps the same
     * listener object and only its target changes.
     */
    public var confirmListener: ConfirmClickListener? = null

    public var closeListener: CloseClickListener? = null

    public var backListener: BackClickListener? = null
    /**
     * mapBindings fills 14 slots and uses sViewsWithIds to place the views it finds by id in slots
     * 7 to 13.
     */
    public constructor(bindingComponent: DataBindingComponent?, root: View)
            : this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewsWithIds))

    init {
        this.container.tag = null
        (bindings[0] as ConstraintLayout).tag = null
        this.imageView = bindings[2] as ImageView
        this.imageView.tag = null
        this.firstIcon.tag = null
        this.firstLabel.tag = null
        this.secondLabel.tag = null
        this.secondIcon.tag = null

        setRootTag(root)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Replaces pending bits with the full-rebind bit only; every mask tested in
            // executeBindings includes 0x20.
            mDirtyFlags = 0x20L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }


    /**
     * info, userInfo and presenter route to their setters; any other id returns false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (BR.info == variableId) {
            setPostConfig(variable as PostConfigResponse?)
        }
        else if (BR.userInfo == variableId) {
            setBindable(variable as UserInfoBindable?)
        }
        else if (BR.presenter == variableId) {
            setViewModel(variable as MessageDetailActions?)
        }
        else {
            variableSet = false
        }
        return variableSet
    }

    override fun setPostConfig(PostConfig: PostConfigResponse?) {
        updateRegistration(0, PostConfig)
        this.postConfig = PostConfig
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(BR.info)
        super.requestRebind()
    }
    override fun setBindable(Bindable: UserInfoBindable?) {
        updateRegistration(1, Bindable)
        this.bindable = Bindable
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(BR.userInfo)
        super.requestRebind()
    }
    /**
     * Unlike the other two setters this registers no observer, so the view model is picked up only
     * when it is set again or on a full rebind.
     */
    override fun setViewModel(ViewModel: MessageDetailActions?) {
        this.mViewModel = ViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(BR.presenter)
        super.requestRebind()
    }

    /**
     * There is no case for the view model because it is never registered; slots 0 and 1 match the
     * updateRegistration calls.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                `object` as PostConfigResponse?
                return onChangePostConfig(fieldId)
            }
            1 -> {
                return onChangeBindable(`object` as UserInfoBindable?, fieldId)
            }
        }
        return false
    }
    /**
     * Id 0 marks the whole config (0x1). 266 sets 0x8, which reaches the color and toggle-image
     * block (0x29) and the close-click setup (0x2d). 264 sets 0x10, which reaches the level icon
     * (0x39) and level label (0x33) but neither 0x29 nor 0x2d.
     */
    public fun onChangePostConfig(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
            266 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x8L
                }
                return true
            }
            264 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x10L
                }
                return true
            }
        }
        return false
    }
    private fun onChangeBindable(Bindable: UserInfoBindable?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
                }
                return true
            }
        }
        return false
    }

    // dirty bits: 0x1 postConfig, 0x2 bindable, 0x4 view model, 0x8/0x10 postConfig properties, 0x20 full rebind
    public override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            // Flags are copied and cleared under the lock; the local copy is then extended with
            // derived bits without touching the field.
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val postConfig = this.postConfig
        val bindable = this.bindable
        val _MessageDetailActions = this.mViewModel
        var JavaclassLimitLevel: Int = 0
        var PostConfigLimitYN: ENUMYN? = null
        var PostConfigGetLimitYNIsY: Boolean = false
        var iconDrawable: Drawable? = null
        var booleanColorPrimaryViewTextField1AndroidColorColorPrimaryDark: Int = 0
        var booleanGetLimitYNIsYViewTextFieldColorColorMessageNoToggle: Int = 0
        if (dirtyFlags and 0x3fL != 0L) {
            if (dirtyFlags and 0x3bL != 0L) {
                // safeUnbox turns a null limitLevel, or a null postConfig, into 0, which later
                // hides the level icon and empties the label.
                JavaclassLimitLevel = ViewDataBinding.safeUnbox(postConfig?.limitLevel)
            }
            if (dirtyFlags and 0x3dL != 0L) {
                PostConfigLimitYN = postConfig?.limitYN
                if (dirtyFlags and 0x2dL != 0L) {
                    // A null config or null limitYN compares false and takes the "N" path. With
                    // "Y" the pass adds 0x80, which enables the close listener below.
                    PostConfigGetLimitYNIsY = PostConfigLimitYN?.value == "Y"
                    if (PostConfigGetLimitYNIsY) {
                        dirtyFlags = dirtyFlags or 0x80L
                    } else {
                        dirtyFlags = dirtyFlags or 0x40L
                    }
                    if (dirtyFlags and 0x29L != 0L) {
                        if (PostConfigGetLimitYNIsY) {
                            dirtyFlags = dirtyFlags or 0x2a00L
                        } else {
                            dirtyFlags = dirtyFlags or 0x1500L
                        }
                    }
                    if (dirtyFlags and 0x29L != 0L) {
                        // For "Y" both labels take colorPrimaryDark from the imported library R
                        // class, and the toggle image uses one drawable; otherwise both labels
                        // take colorMessageNoToggle and the image uses the other drawable.
                        booleanColorPrimaryViewTextField1AndroidColorColorPrimaryDark = if (PostConfigGetLimitYNIsY) ViewDataBinding.getColorFromResource(this.secondLabel, com.tnkfactory.ad.R.color.colorPrimaryDark) else ViewDataBinding.getColorFromResource(this.secondLabel, R.color.colorMessageNoToggle)
                        iconDrawable = if (PostConfigGetLimitYNIsY) ResourceUtils.getDrawable(this.imageView.context, 2131231567) else ResourceUtils.getDrawable(this.imageView.context, 2131231566)
                        booleanGetLimitYNIsYViewTextFieldColorColorMessageNoToggle = if (PostConfigGetLimitYNIsY) ViewDataBinding.getColorFromResource(this.firstLabel, com.tnkfactory.ad.R.color.colorPrimaryDark) else ViewDataBinding.getColorFromResource(this.firstLabel, R.color.colorMessageNoToggle)
                    }
                }
            }
        }
        var confirmClickListener: ConfirmClickListener? = null
        var backClickListener: BackClickListener? = null
        // When the view model is null these stay null, so on that pass the image and second icon
        // lose their click handlers.
        if (dirtyFlags and 0x24L != 0L && _MessageDetailActions != null) {
            confirmClickListener = confirmListener
            if (confirmClickListener == null) {
                confirmClickListener = ConfirmClickListener()
                confirmListener = confirmClickListener
            }
            confirmClickListener.value = _MessageDetailActions

            backClickListener = backListener
            if (backClickListener == null) {
                backClickListener = BackClickListener()
                backListener = backClickListener
            }
            backClickListener.value = _MessageDetailActions
        }
        var closeClickListener: CloseClickListener? = null
        if (dirtyFlags and 0x80L != 0L && _MessageDetailActions != null) {
            closeClickListener = closeListener
            if (closeClickListener == null) {
                closeClickListener = CloseClickListener()
                closeListener = closeClickListener
            }
            closeClickListener.value = _MessageDetailActions
        }
        // the container only reacts to clicks while the limit is enabled
        if (dirtyFlags and 0x2dL == 0L || !PostConfigGetLimitYNIsY) {
            closeClickListener = null
        }
        // For example, if limitYN goes from "Y" to "N", 0x8 is set, 0x2d matches and
        // closeClickListener was nulled, so the container's listener is removed.
        if (dirtyFlags and 0x2dL != 0L) {
            BindingAdapters.setOnClickListener(this.container, closeClickListener, null)
        }
        if (dirtyFlags and 0x29L != 0L) {
            this.imageView.setImageDrawable(iconDrawable)
            this.firstLabel.setTextColor(booleanGetLimitYNIsYViewTextFieldColorColorMessageNoToggle)
            this.secondLabel.setTextColor(booleanColorPrimaryViewTextField1AndroidColorColorPrimaryDark)
        }
        if (dirtyFlags and 0x24L != 0L) {
            // The confirm listener goes straight onto imageView, and the back listener goes onto
            // secondIcon through BindingAdapters.
            this.imageView.setOnClickListener(confirmClickListener)
            BindingAdapters.setOnClickListener(this.secondIcon, backClickListener, null)
        }
        if (dirtyFlags and 0x39L != 0L) {
            // Made visible before the level switch, so an icon hidden on an earlier pass comes
            // back; the else branch hides it again for levels outside 1 to 5, including the 0 from
            // a null config.
            this.firstIcon.visibility = View.VISIBLE
            // Each level from 1 to 5 picks one of two images, the first when limitYN is "Y".
            when (JavaclassLimitLevel) {
                1 -> if (PostConfigLimitYN?.value == "Y") this.firstIcon.setImageResource(2131231409) else this.firstIcon.setImageResource(2131231407)
                2 -> if (PostConfigLimitYN?.value == "Y") this.firstIcon.setImageResource(2131231436) else this.firstIcon.setImageResource(2131231434)
                3 -> if (PostConfigLimitYN?.value == "Y") this.firstIcon.setImageResource(2131231423) else this.firstIcon.setImageResource(2131231421)
                4 -> if (PostConfigLimitYN?.value == "Y") this.firstIcon.setImageResource(2131231417) else this.firstIcon.setImageResource(2131231415)
                5 -> if (PostConfigLimitYN?.value == "Y") this.firstIcon.setImageResource(2131231442) else this.firstIcon.setImageResource(2131231440)
                else -> this.firstIcon.visibility = View.GONE
            }
        }
        // Shows the fan level name from userInfo that matches limitLevel, e.g. level 2 gives
        // fanLv2Name; runs on changes to the config, the level property (0x10) or the user info
        // (0x2).
        if (dirtyFlags and 0x33L != 0L) {
            when (JavaclassLimitLevel) {
                1 -> this.firstLabel.setText(bindable!!.userInfo?.fanLv1Name)
                2 -> this.firstLabel.setText(bindable!!.userInfo?.fanLv2Name)
                3 -> this.firstLabel.setText(bindable!!.userInfo?.fanLv3Name)
                4 -> this.firstLabel.setText(bindable!!.userInfo?.fanLv4Name)
                5 -> this.firstLabel.setText(bindable!!.userInfo?.fanLv5Name)
                else -> this.firstLabel.setText("")
            }
        }
    }
    /**
     * Passes the clicked view to onBackBtnClick on whatever value the last binding pass assigned.
     */
    public class BackClickListener : View.OnClickListener {
        public var value: MessageDetailActions? = null
        override public fun onClick(arg0: View) {
            value!!.onBackBtnClick(arg0)
        }
    }
    /**
     * Calls showLoading on the assigned actions; attached to the container only while limitYN is
     * "Y".
     */
    public class CloseClickListener : View.OnClickListener {
        public var value: MessageDetailActions? = null
        override public fun onClick(arg0: View) {
            value!!.showLoading()
        }
    }
    /**
     * Calls hideLoading on the assigned actions; attached to imageView.
     */
    public class ConfirmClickListener : View.OnClickListener {
        public var value: MessageDetailActions? = null
        override public fun onClick(arg0: View) {
            value!!.hideLoading()
        }
    }

    companion object {
        /**
         * Maps layout view ids to binding slots 7 to 13 for mapBindings; these views get slots but
         * no bound properties in this class.
         */
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.beginGuidLine1, 7)
            sViewsWithIds.put(R.id.endGuidLine1, 8)
            sViewsWithIds.put(R.id.sheetTitleLl, 9)
            sViewsWithIds.put(R.id.sheetTitleTv, 10)
            sViewsWithIds.put(R.id.textView3, 11)
            sViewsWithIds.put(R.id.view5, 12)
            sViewsWithIds.put(R.id.frameLayout3, 13)
        }
    }
}
