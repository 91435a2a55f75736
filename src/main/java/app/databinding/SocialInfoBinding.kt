/*
 * Binds a MyProfileBindable view model, a SettingActionListener and three plain values (visible,
 * message, loading) onto a profile settings layout with four text inputs, a security section, two
 * toggle icons and a loading panel. Setters and onFieldChange OR bits into mDirtyFlags under a
 * lock and request a rebind. executeBindings then snapshots and clears those bits, recomputes only
 * the values whose bits are set, and pushes them onto views. Edits flow back through four
 * InverseBindingListener fields into nick, originPw, changePw and checkPw. Numbered
 * BindingCallback clicks clear those fields or flip agreeSms, and small holder classes forward
 * other clicks to the current SettingActionListener.
 */
package app.databinding

import adapters.TextBindingAdapter
import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.viewpager2.widget.ViewPager2
import callback.BindingCallback
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator
import kr.co.dalnoria.player.bindable.ClearTextWatcher
import kr.co.dalnoria.player.bindable.FieldVisibilityWatcher
import kr.co.dalnoria.player.bindable.FocusChangeListener
import kr.co.dalnoria.player.bindable.HintVisibilityWatcher
import kr.co.dalnoria.player.bindable.MyProfileBindable
import kr.co.dalnoria.player.bindable.UserIdWatcher
import kr.co.dalnoria.player.utility.BindingAdapters
import kr.co.dalnoria.player.view.setting.SettingActionListener
import kr.co.dalnoria.player.BR
import kr.co.dalnoria.player.R
import util.ResourceUtils

/**
 * The superclass slots are filled by fixed index into the mapped array, so each index must agree
 * with the layout tags and with sViewsWithIds; a mismatch fails with ClassCastException while the
 * binding is built. Implementing ClickCallbackListener is what lets the BindingCallback objects
 * created in init deliver their ids to _internalCallbackOnClick.
 */
class SocialInfoBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : PlaybackSettingsBinding(
    bindingComponent, root,
    bindings[24] as EditText, bindings[23] as TextView, bindings[25] as ImageView, bindings[26] as View,
    bindings[28] as EditText, bindings[27] as TextView, bindings[29] as ImageView, bindings[30] as View,
    bindings[15] as ImageView, bindings[12] as LinearLayout, bindings[53] as ViewPager2, bindings[58] as TextView,
    bindings[35] as LinearLayout, bindings[36] as LinearLayout, bindings[0] as ConstraintLayout,
    bindings[1] as LinearLayout, bindings[8] as TextView, bindings[71] as Group, bindings[11] as Group,
    bindings[20] as EditText, bindings[19] as TextView, bindings[21] as ImageView, bindings[22] as View,
    bindings[54] as DotsIndicator, bindings[16] as LinearLayout, bindings[13] as TextView,
    bindings[2] as TextView, bindings[4] as EditText, bindings[3] as TextView, bindings[5] as ImageView,
    bindings[6] as LinearLayout, bindings[7] as View
), BindingCallback.ClickCallbackListener {

    /**
     * Public entry point. mapBindings walks root and fills a 72-slot array: tagged views take the
     * low slots, and the views listed in sViewsWithIds take their mapped slots 37 to 71, before
     * the private constructor casts them.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 72, null, sViewsWithIds)
    )

    /**
     * Listener holders are created on the first bind that has a non-null settings object and are
     * then reused; later binds only replace their value, so the views keep the same listener
     * instances across rebinds.
     */
    var mLeaveClickListener: LeaveClickListener? = null
    var mSettingClickListener: SettingClickListener? = null
    var mEditClickListener: EditClickListener? = null
    var mInfoClickListener: InfoClickListener? = null
    var mProfileClickListener: ProfileClickListener? = null

    /**
     * Two-way write-back from emailInput. The equality check stops a redundant notify. Field id
     * BR.changePw sets bit 0x400000 in onFieldChange, and that bit re-applies changePw to the same
     * EditText.
     */
    val firstTextAttrChanged = InverseBindingListener {
        // Once executeBindings has installed it under bit 0x40000000, this runs on each text
        // change of emailInput; with no view model yet, the edit is simply not written anywhere.
        val value = TextBindingAdapter.getTextString(emailInput)
        val viewModel = mViewModel
        if (viewModel != null) {
            if (viewModel.changePw != value) {
                viewModel.changePw = value
                viewModel.notifyPropertyChanged(BR.changePw)
            }
        }
    }

    /**
     * Same pattern for passwordInput. Field id BR.checkPw maps to bit 0x4000000, the checkPw text
     * mask.
     */
    val secondTextAttrChanged = InverseBindingListener {
        // Same flow as the emailInput listener; with an unchanged value no notification goes out,
        // so no rebind of passwordInput is requested.
        val value = TextBindingAdapter.getTextString(passwordInput)
        val viewModel = mViewModel
        if (viewModel != null) {
            if (viewModel.checkPw != value) {
                viewModel.checkPw = value
                viewModel.notifyPropertyChanged(BR.checkPw)
            }
        }
    }

    /**
     * Same pattern for nameInput. Field id BR.originPw maps to bit 0x40000, the originPw text mask.
     */
    val thirdTextAttrChanged = InverseBindingListener {
        // Same flow for nameInput; the write goes to originPw, and the notification makes the next
        // pass re-apply originPw to nameInput.
        val value = TextBindingAdapter.getTextString(nameInput)
        val viewModel = mViewModel
        if (viewModel != null) {
            if (viewModel.originPw != value) {
                viewModel.originPw = value
                viewModel.notifyPropertyChanged(BR.originPw)
            }
        }
    }

    /**
     * Same pattern for hintInput. Field id BR.nick maps to bit 0x80, the nickName text mask.
     */
    val nickAttrChanged = InverseBindingListener {
        // Same flow for hintInput; the write goes to nick, which is also what callback id 1
        // clears.
        val value = TextBindingAdapter.getTextString(hintInput)
        val viewModel = mViewModel
        if (viewModel != null) {
            if (viewModel.nick != value) {
                viewModel.nick = value
                viewModel.notifyPropertyChanged(BR.nick)
            }
        }
    }

    // One bit per bound variable / view model property still waiting to be rebound
    var mDirtyFlags = -1L

    /**
     * Views that only this subclass keeps as fields, taken in init from mapped slots 9, 10, 14,
     * 17, 18 and 31 to 34.
     */
    val securityHeaderLl: LinearLayout
    val linkedAccountLl: LinearLayout
    val switchIv: ImageView
    val editCl: ConstraintLayout
    val loadingLl: LinearLayout
    val socialInfoTitleTv: TextView
    val passwordToggleFl: FrameLayout
    val passwordToggleIv: ImageView
    val securityArrowIv: ImageView
    /**
     * Click callbacks carrying ids 1 to 5 for _internalCallbackOnClick; executeBindings attaches
     * them to views only when bit 0x40000000 is set, which in practice means after invalidateAll.
     */
    val mCallback1: BindingCallback
    val mCallback2: BindingCallback
    val mCallback5: BindingCallback
    val mCallback3: BindingCallback
    val mCallback4: BindingCallback

    init {
        // Clears the tag the layout left on each bound view; setRootTag below then records this
        // binding on the root view.
        emailInput.setTag(null)
        emailLabel.setTag(null)
        emailIcon.setTag(null)
        emailDivider.setTag(null)
        passwordInput.setTag(null)
        passwordLabel.setTag(null)
        passwordIcon.setTag(null)
        passwordDivider.setTag(null)
        confirmIcon.setTag(null)
        optionsLayout.setTag(null)
        securityHeaderLl = bindings[10] as LinearLayout
        securityHeaderLl.setTag(null)
        linkedAccountLl = bindings[14] as LinearLayout
        linkedAccountLl.setTag(null)
        switchIv = bindings[17] as ImageView
        switchIv.setTag(null)
        editCl = bindings[18] as ConstraintLayout
        editCl.setTag(null)
        loadingLl = bindings[31] as LinearLayout
        loadingLl.setTag(null)
        socialInfoTitleTv = bindings[32] as TextView
        socialInfoTitleTv.setTag(null)
        passwordToggleFl = bindings[33] as FrameLayout
        passwordToggleFl.setTag(null)
        passwordToggleIv = bindings[34] as ImageView
        passwordToggleIv.setTag(null)
        securityArrowIv = bindings[9] as ImageView
        securityArrowIv.setTag(null)
        buttonsLayout.setTag(null)
        footerLayout.setTag(null)
        rootLayout.setTag(null)
        contentLayout.setTag(null)
        titleText.setTag(null)
        groupB.setTag(null)
        nameInput.setTag(null)
        nameLabel.setTag(null)
        nameIcon.setTag(null)
        nameDivider.setTag(null)
        progressLayout.setTag(null)
        progressText.setTag(null)
        hintText.setTag(null)
        hintInput.setTag(null)
        hintLabel.setTag(null)
        hintIcon.setTag(null)
        hintLayout.setTag(null)
        hintDivider.setTag(null)
        setRootTag(root)
        // Callback ids are dispatched in onCallbackClick: 1 hintLayout, 2 nameIcon, 3
        // emailIcon, 4 passwordIcon, 5 passwordToggleFl.
        mCallback1 = BindingCallback(this, 1)
        mCallback2 = BindingCallback(this, 2)
        mCallback5 = BindingCallback(this, 5)
        mCallback3 = BindingCallback(this, 3)
        mCallback4 = BindingCallback(this, 4)
        // Sets only bit 0x40000000 and requests the first bind. Every mask tested in
        // executeBindings contains that bit, so the first pass reads all inputs and attaches the
        // watchers and callbacks. It runs last so every field above is already assigned.
        invalidateAll()
    }

    /**
     * Ids 1 to 4 each empty one text property and notify it, which marks that property's bit
     * through onFieldChange so the next pass writes an empty string into the matching EditText.
     * Example: id 1 with nick "abc" sets nick to "" and notifies BR.nick. A null view model, or a
     * value that is already empty, does nothing.
     */
    override fun _internalCallbackOnClick(sourceId: Int) {
        when (sourceId) {
            1 -> {
                val viewModel = mViewModel
                if (viewModel != null && viewModel.nick != "") {
                    viewModel.nick = ""
                    viewModel.notifyPropertyChanged(BR.nick)
                }
            }
            2 -> {
                val viewModel = mViewModel
                if (viewModel != null && viewModel.originPw != "") {
                    viewModel.originPw = ""
                    viewModel.notifyPropertyChanged(BR.originPw)
                }
            }
            3 -> {
                val viewModel = mViewModel
                if (viewModel != null && viewModel.changePw != "") {
                    viewModel.changePw = ""
                    viewModel.notifyPropertyChanged(BR.changePw)
                }
            }
            4 -> {
                val viewModel = mViewModel
                if (viewModel != null && viewModel.checkPw != "") {
                    viewModel.checkPw = ""
                    viewModel.notifyPropertyChanged(BR.checkPw)
                }
            }
            5 -> {
                // Toggles the SMS agreement
                val viewModel = mViewModel
                // The toggle icon follows field id BR.agreeSms (bit 0x20000000, part of mask
                // 0x60000001).
                if (viewModel != null) {
                    // shown is the negation of the value read before any write, so with agreeSms
                    // false it becomes true and BR.agreeSms is notified, which redraws
                    // passwordToggleIv on the next pass.
                    val shown = !viewModel.agreeSms
                    val state = viewModel.agreeSms
                    if (state == null || state != shown) {
                        viewModel.agreeSms = shown
                        viewModel.notifyPropertyChanged(BR.agreeSms)
                    }
                    viewModel.agreeSms = shown
                }
            }
        }
    }

    /**
     * All five setters share one order: store the value, OR their own bit under the lock, notify
     * their id, then request a rebind. loading owns bit 0x10, which decides between editCl and
     * loadingLl.
     */
    override fun setLoading(loading: Boolean) {
        mLoading = loading
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x10L }
        notifyPropertyChanged(BR.isSnsLogin)
        super.requestRebind()
    }

    override fun setViewModel(viewModel: MyProfileBindable?) {
        // Registering in slot 0 subscribes this binding to the view model's property
        // notifications, which arrive in onFieldChange; null drops that subscription. Bit 0x1 is
        // in every view-model mask, so a new view model rereads all of its properties.
        updateRegistration(0, viewModel)
        mViewModel = viewModel
        synchronized(this) { mDirtyFlags = mDirtyFlags or 1L }
        notifyPropertyChanged(BR.model)
        super.requestRebind()
    }

    /**
     * Bit 4 drives progressLayout visibility.
     */
    override fun setVisible(visible: Boolean) {
        // visible is announced under BR.overseaLoginBlock, the same id setVariable maps back to
        // this setter.
        mVisible = visible
        synchronized(this) { mDirtyFlags = mDirtyFlags or 4L }
        notifyPropertyChanged(BR.overseaLoginBlock)
        super.requestRebind()
    }

    override fun setSettings(settings: SettingActionListener?) {
        mSettings = settings
        // settings owns bit 0x2; the click holders in executeBindings are refreshed, and the six
        // click listeners reapplied, only when this bit or a full invalidate is set.
        synchronized(this) { mDirtyFlags = mDirtyFlags or 2L }
        notifyPropertyChanged(BR.presenter)
        super.requestRebind()
    }

    public override fun executeBindings() {
        var dirtyFlags: Long
        // Copies and clears mDirtyFlags in one locked step, so a setter or field change that
        // arrives while views are being updated sets fresh bits for another pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        // Each input is read once into a local so the whole pass works from one set of values even
        // if a setter runs meanwhile.
        val settings = mSettings
        val visible = mVisible
        val viewModel = mViewModel
        val message = mMessage
        val loading = mLoading
        var profileClickListener: ProfileClickListener?
        var leaveClickListener: LeaveClickListener?
        var infoClickListener: InfoClickListener?
        var settingClickListener: SettingClickListener?
        var editClickListener: EditClickListener?
        if ((dirtyFlags and 0x40000002L) != 0L && settings != null) {
            // Reached only when settings changed or everything was invalidated, and settings is
            // non-null; each holder is created on demand and then pointed at the current settings.
            leaveClickListener = mLeaveClickListener
            if (leaveClickListener == null) {
                leaveClickListener = LeaveClickListener()
                mLeaveClickListener = leaveClickListener
            }
            leaveClickListener.value = settings
            settingClickListener = mSettingClickListener
            if (settingClickListener == null) {
                settingClickListener = SettingClickListener()
                mSettingClickListener = settingClickListener
            }
            settingClickListener.value = settings
            editClickListener = mEditClickListener
            if (editClickListener == null) {
                editClickListener = EditClickListener()
                mEditClickListener = editClickListener
            }
            editClickListener.value = settings
            infoClickListener = mInfoClickListener
            if (infoClickListener == null) {
                infoClickListener = InfoClickListener()
                mInfoClickListener = infoClickListener
            }
            infoClickListener.value = settings
            profileClickListener = mProfileClickListener
            if (profileClickListener == null) {
                profileClickListener = ProfileClickListener()
                mProfileClickListener = profileClickListener
            }
            profileClickListener.value = settings
        } else {
            // With null settings, or with none of these bits set, the locals stay null; when bit
            // 0x2 is set this ends up clearing the click listeners on all six views.
            infoClickListener = null
            profileClickListener = null
            leaveClickListener = null
            settingClickListener = null
            editClickListener = null
        }
        val visibleFlags = dirtyFlags and 0x40000004L
        var socialVisibility: Int
        if (visibleFlags != 0L) {
            if (visibleFlags != 0L) {
                dirtyFlags = dirtyFlags or if (visible) 17592186044416L else 8796093022208L
            }
            // Example: visible false gives 8 (View.GONE) for progressLayout, true gives 0
            // (View.VISIBLE); without bit 0x4 the value is unused because progressLayout is only
            // touched under the same mask.
            socialVisibility = if (!visible) 8 else 0
        } else {
            socialVisibility = 0
        }
        // These defaults are what the views receive when viewModel is null: null text and
        // drawables, and 0 for colors and visibilities, where 0 also means View.VISIBLE.
        var securityContentMargin = 0.0f
        var nickName: String? = null
        var linkedAccountText: String? = null
        var originPw: String? = null
        var focusListener: FocusChangeListener? = null
        var originPwLineColor = 0
        var checkPwHintColor = 0
        var userId: String? = null
        var originPwHintColor = 0
        var nickNameMessageVisibility = 0
        var originPwResetVisibility = 0
        var nickNameLineColor = 0
        var nickNameMessage: String? = null
        var nickNameHintColor = 0
        var linkedAccountDrawable: Drawable? = null
        var securityGroupVisibility = 0
        var switchDrawable: Drawable? = null
        var checkPwWatcher: HintVisibilityWatcher? = null
        var changePw: String? = null
        var nickNameWatcher: UserIdWatcher? = null
        var checkPw: String? = null
        var changePwResetVisibility = 0
        var changePwHintColor = 0
        var changePwWatcher: ClearTextWatcher? = null
        var hasNickNameMessageColor = false
        var originPwWatcher: FieldVisibilityWatcher? = null
        var passwordToggleDrawable: Drawable? = null
        var securityArrowDrawable: Drawable? = null
        var changePwLineColor = 0
        var nickNameMessageColor = 0
        var checkPwLineColor = 0
        var checkPwResetVisibility = 0
        var nickNameResetVisibility = 0
        // Mask 0x7fffffe1 covers bit 0x1, every per-property bit from 0x20 to 0x20000000 and the
        // full-invalidate bit, so this whole block is skipped when only settings, visible, message
        // or loading changed.
        if ((dirtyFlags and 0x7fffffe1L) != 0L) {
            // Each property has its own mask made of its field bit plus 0x1 and 0x40000000.
            // Example: field id 141 sets 0x4000, so only genderLabel is reread, and it ends up in
            // progressText.
            if ((dirtyFlags and 0x40004001L) != 0L && viewModel != null) {
                linkedAccountText = viewModel.genderLabel
            }
            if ((dirtyFlags and 0x40040001L) != 0L && viewModel != null) {
                originPw = viewModel.originPw
            }
            if ((dirtyFlags and 0x40000001L) != 0L && viewModel != null) {
                // Watchers and the focus listener have no per-property bit, so they are reread
                // only when the view model itself is replaced or everything is invalidated.
                originPwWatcher = viewModel.originPwWatcher
                nickNameWatcher = viewModel.nickNameWatcher
                focusListener = viewModel.focusListener
                checkPwWatcher = viewModel.checkPwWatcher
                changePwWatcher = viewModel.changePwWatcher
            }
            if ((dirtyFlags and 0x40100001L) != 0L && viewModel != null) {
                originPwLineColor = viewModel.secondLineColor
            }
            if ((dirtyFlags and 0x40800001L) != 0L && viewModel != null) {
                changePwResetVisibility = viewModel.mobileVisibility
            }
            if ((dirtyFlags and 0x42000001L) != 0L && viewModel != null) {
                checkPwHintColor = viewModel.fourthTextColor
            }
            if ((dirtyFlags and 0x48000001L) != 0L && viewModel != null) {
                checkPwResetVisibility = viewModel.emailVisibility
            }
            if ((dirtyFlags and 0x40000101L) != 0L && viewModel != null) {
                nickNameResetVisibility = viewModel.nickVisibility
            }
            if ((dirtyFlags and 0x40000021L) != 0L && viewModel != null) {
                userId = viewModel.userId
            }
            if ((dirtyFlags and 0x40020001L) != 0L && viewModel != null) {
                originPwHintColor = viewModel.secondTextColor
            }
            val messageColorFlags = dirtyFlags and 0x40001001L
            if (messageColorFlags != 0L) {
                // retryCount is used as a color resource id. Example: retryCount 0 leaves
                // hasNickNameMessageColor false, so titleText later receives R.color.color_777777;
                // any non-zero value is passed through as the color.
                nickNameMessageColor = if (viewModel != null) viewModel.retryCount else 0
                hasNickNameMessageColor = nickNameMessageColor != 0
                if (messageColorFlags != 0L) {
                    dirtyFlags = dirtyFlags or if (hasNickNameMessageColor) 17179869184L else 8589934592L
                }
            }
            if ((dirtyFlags and 0x40200001L) != 0L && viewModel != null) {
                changePwHintColor = viewModel.thirdTextColor
            }
            if ((dirtyFlags and 0x40000801L) != 0L && viewModel != null) {
                nickNameMessageVisibility = viewModel.genderVisibility
            }
            if ((dirtyFlags and 0x40080001L) != 0L && viewModel != null) {
                originPwResetVisibility = viewModel.birthVisibility
            }
            if ((dirtyFlags and 0x40000201L) != 0L && viewModel != null) {
                nickNameLineColor = viewModel.firstLineColor
            }
            if ((dirtyFlags and 0x40000401L) != 0L && viewModel != null) {
                nickNameMessage = viewModel.searchText
            }
            if ((dirtyFlags and 0x40000041L) != 0L && viewModel != null) {
                nickNameHintColor = viewModel.firstTextColor
            }
            val linkedFlags = dirtyFlags and 0x40008001L
            if (linkedFlags != 0L) {
                // genderHide picks one of two drawables for confirmIcon; a null view model counts
                // as false.
                val checked = if (viewModel != null) viewModel.genderHide else false
                if (linkedFlags != 0L) {
                    dirtyFlags = dirtyFlags or if (checked) 274877906944L else 137438953472L
                }
                linkedAccountDrawable = if (checked) {
                    ResourceUtils.getDrawable(confirmIcon.context, 2131231050)
                } else {
                    ResourceUtils.getDrawable(confirmIcon.context, 2131231051)
                }
            }
            if ((dirtyFlags and 0x40400001L) != 0L && viewModel != null) {
                changePw = viewModel.changePw
            }
            val securityFlags = dirtyFlags and 0x40002001L
            if (securityFlags != 0L) {
                // showSmsPrompt drives four outputs together. Expanded gives groupB VISIBLE,
                // margin 14f, one arrow drawable and the collapse label. Collapsed gives GONE,
                // margin 16f, the other arrow and the expand label.
                val expanded = if (viewModel != null) viewModel.showSmsPrompt else false
                if (securityFlags != 0L) {
                    dirtyFlags = dirtyFlags or if (expanded) 285873023221760L else 142936511610880L
                }
                val collapsed = !expanded
                securityArrowDrawable = if (expanded) {
                    ResourceUtils.getDrawable(securityArrowIv.context, 2131231453)
                } else {
                    ResourceUtils.getDrawable(securityArrowIv.context, 2131231454)
                }
                securityGroupVisibility = if (expanded) 0 else 8
                if ((dirtyFlags and 0x40002001L) != 0L) {
                    dirtyFlags = dirtyFlags or if (collapsed) 70368744177664L else 35184372088832L
                }
                securityContentMargin = if (collapsed) 16.0f else 14.0f
            }
            val switchFlags = dirtyFlags and 0x40010001L
            if (switchFlags != 0L) {
                // overseaLoginBlock picks switchIv's drawable from a pair of resources;
                // passwordToggleIv uses the same pair under agreeSms.
                val switchOn = if (viewModel != null) viewModel.overseaLoginBlock else false
                if (switchFlags != 0L) {
                    dirtyFlags = dirtyFlags or if (switchOn) 1099511627776L else 549755813888L
                }
                switchDrawable = if (switchOn) {
                    ResourceUtils.getDrawable(switchIv.context, 2131231567)
                } else {
                    ResourceUtils.getDrawable(switchIv.context, 2131231566)
                }
            }
            val passwordShownFlags = dirtyFlags and 0x60000001L
            if (passwordShownFlags != 0L) {
                // A null view model counts as false here, so passwordToggleIv shows the same
                // drawable as an unset agreeSms.
                val shown = if (viewModel != null) viewModel.agreeSms else false
                if (passwordShownFlags != 0L) {
                    dirtyFlags = dirtyFlags or if (shown) 4294967296L else 2147483648L
                }
                passwordToggleDrawable = if (shown) {
                    ResourceUtils.getDrawable(passwordToggleIv.context, 2131231567)
                } else {
                    ResourceUtils.getDrawable(passwordToggleIv.context, 2131231566)
                }
            }
            if ((dirtyFlags and 0x40000081L) != 0L && viewModel != null) {
                nickName = viewModel.nick
            }
            if ((dirtyFlags and 0x41000001L) != 0L && viewModel != null) {
                changePwLineColor = viewModel.thirdLineColor
            }
            if ((dirtyFlags and 0x44000001L) != 0L && viewModel != null) {
                checkPw = viewModel.checkPw
            }
            if ((dirtyFlags and 0x50000001L) != 0L && viewModel != null) {
                checkPwLineColor = viewModel.fourthLineColor
            }
        }
        var socialInfoTitle: String? = null
        if ((dirtyFlags and 0x40000008L) != 0L) {
            // message fills the str_social_info_title format argument. Only bit 0x8 or a full
            // invalidate rebuilds it; otherwise socialInfoTitle stays null and the title view is
            // left untouched.
            socialInfoTitle = socialInfoTitleTv.resources.getString(R.string.str_social_info_title, message)
        }
        val loadingFlags = dirtyFlags and 0x40000010L
        var editVisibility = 0
        var loadingVisibility = 0
        if (loadingFlags != 0L) {
            if (loadingFlags != 0L) {
                dirtyFlags = dirtyFlags or if (loading) 1125968626319360L else 562984313159680L
            }
            // Example: loading true hides editCl (8) and shows loadingLl (0); false does the
            // reverse, so whenever this block runs exactly one of the two is visible.
            editVisibility = if (loading) 8 else 0
            loadingVisibility = if (loading) 0 else 8
        }
        val nickNameMessageColorFlags = dirtyFlags and 0x40001001L
        // Falls back to the default gray when the view model has no message color
        val nickNameMessageTextColor = if (nickNameMessageColorFlags != 0L) {
            if (hasNickNameMessageColor) nickNameMessageColor else R.color.color_777777
        } else {
            0
        }
        if ((dirtyFlags and 0x40400001L) != 0L) {
            // On the first pass this text is written before the watchers below are attached.
            TextBindingAdapter.setText(emailInput, changePw)
        }
        if ((dirtyFlags and 0x40000001L) != 0L) {
            // Watchers are added each time the view model changes; whether an earlier watcher is
            // removed is up to BindingAdapters.addTextWatcher. All four inputs share the same
            // focusListener.
            BindingAdapters.addTextWatcher(emailInput, changePwWatcher)
            BindingAdapters.setFocusListener(emailInput, focusListener)
            BindingAdapters.addTextWatcher(passwordInput, checkPwWatcher)
            BindingAdapters.setFocusListener(passwordInput, focusListener)
            BindingAdapters.addTextWatcher(nameInput, originPwWatcher)
            BindingAdapters.setFocusListener(nameInput, focusListener)
            BindingAdapters.addTextWatcher(hintInput, nickNameWatcher)
            BindingAdapters.setFocusListener(hintInput, focusListener)
        }
        if ((dirtyFlags and 0x40000000L) != 0L) {
            // Runs only on a full invalidate: the inverse listeners feed edits back to the view
            // model, and the five callbacks wire the clear and toggle clicks.
            TextBindingAdapter.setTextWatcher(emailInput, firstTextAttrChanged)
            BindingAdapters.setOnClick(emailIcon, mCallback3, null)
            TextBindingAdapter.setTextWatcher(passwordInput, secondTextAttrChanged)
            BindingAdapters.setOnClick(passwordIcon, mCallback4, null)
            BindingAdapters.setOnClick(passwordToggleFl, mCallback5, null)
            TextBindingAdapter.setTextWatcher(nameInput, thirdTextAttrChanged)
            BindingAdapters.setOnClick(nameIcon, mCallback2, null)
            TextBindingAdapter.setTextWatcher(hintInput, nickAttrChanged)
            BindingAdapters.setOnClick(hintLayout, mCallback1, null)
        }
        if ((dirtyFlags and 0x40200001L) != 0L) {
            // From here on, each view update is guarded by exactly the mask that computed its
            // value above, so a view never receives a default left over from a skipped
            // computation.
            BindingAdapters.setTextColorRes(emailLabel, changePwHintColor)
        }
        if ((dirtyFlags and 0x40800001L) != 0L) {
            emailIcon.setVisibility(changePwResetVisibility)
        }
        if ((dirtyFlags and 0x41000001L) != 0L) {
            BindingAdapters.setBackgroundColorRes(emailDivider, changePwLineColor)
        }
        if ((dirtyFlags and 0x44000001L) != 0L) {
            TextBindingAdapter.setText(passwordInput, checkPw)
        }
        if ((dirtyFlags and 0x42000001L) != 0L) {
            BindingAdapters.setTextColorRes(passwordLabel, checkPwHintColor)
        }
        if ((dirtyFlags and 0x48000001L) != 0L) {
            passwordIcon.setVisibility(checkPwResetVisibility)
        }
        if ((dirtyFlags and 0x50000001L) != 0L) {
            BindingAdapters.setBackgroundColorRes(passwordDivider, checkPwLineColor)
        }
        if ((dirtyFlags and 0x40008001L) != 0L) {
            confirmIcon.setImageDrawable(linkedAccountDrawable)
        }
        if ((dirtyFlags and 0x40002001L) != 0L) {
            // securityContentMargin goes in as the first margin argument, and null is passed for
            // the other three.
            BindingAdapters.setMargin(optionsLayout, securityContentMargin, null, null, null)
            securityArrowIv.setImageDrawable(securityArrowDrawable)
            // The label follows groupB's visibility: str_collapse while the group is shown and
            // str_expand while it is GONE.
            footerLayout.findViewById<TextView>(R.id.myInfoSecurityToggleLabel).setText(if (securityGroupVisibility == View.VISIBLE) R.string.str_collapse else R.string.str_expand)
            groupB.setVisibility(securityGroupVisibility)
        }
        if ((dirtyFlags and 0x40000002L) != 0L) {
            // Clicks route as follows: securityHeaderLl to onResume, linkedAccountLl to
            // onBackPressed, switchIv to onDismissDialog, buttonsLayout and contentLayout to
            // onToggleOverseaLoginBlock, and footerLayout to onToggleSmsPrompt.
            securityHeaderLl.setOnClickListener(leaveClickListener)
            linkedAccountLl.setOnClickListener(profileClickListener)
            BindingAdapters.setOnClick(switchIv, infoClickListener, null)
            BindingAdapters.setOnClick(buttonsLayout, editClickListener, null)
            BindingAdapters.setOnClick(footerLayout, settingClickListener, null)
            BindingAdapters.setOnClick(contentLayout, editClickListener, null)
        }
        if ((dirtyFlags and 0x40010001L) != 0L) {
            switchIv.setImageDrawable(switchDrawable)
        }
        if ((dirtyFlags and 0x40000010L) != 0L) {
            editCl.setVisibility(editVisibility)
            loadingLl.setVisibility(loadingVisibility)
        }
        if ((dirtyFlags and 0x40000008L) != 0L) {
            TextBindingAdapter.setText(socialInfoTitleTv, socialInfoTitle)
        }
        if ((dirtyFlags and 0x60000001L) != 0L) {
            passwordToggleIv.setImageDrawable(passwordToggleDrawable)
        }
        if ((dirtyFlags and 0x40000401L) != 0L) {
            TextBindingAdapter.setText(titleText, nickNameMessage)
        }
        if ((dirtyFlags and 0x40000801L) != 0L) {
            titleText.setVisibility(nickNameMessageVisibility)
        }
        if (nickNameMessageColorFlags != 0L) {
            // Applied whenever retryCount's bit 0x1000, a new view model or a full invalidate is
            // set, using either retryCount or the gray fallback computed above.
            BindingAdapters.setTextColorRes(titleText, nickNameMessageTextColor)
        }
        if ((dirtyFlags and 0x40040001L) != 0L) {
            TextBindingAdapter.setText(nameInput, originPw)
        }
        if ((dirtyFlags and 0x40020001L) != 0L) {
            BindingAdapters.setTextColorRes(nameLabel, originPwHintColor)
        }
        if ((dirtyFlags and 0x40080001L) != 0L) {
            nameIcon.setVisibility(originPwResetVisibility)
        }
        if ((dirtyFlags and 0x40100001L) != 0L) {
            BindingAdapters.setBackgroundColorRes(nameDivider, originPwLineColor)
        }
        if ((dirtyFlags and 0x40000004L) != 0L) {
            progressLayout.setVisibility(socialVisibility)
        }
        if ((dirtyFlags and 0x40004001L) != 0L) {
            TextBindingAdapter.setText(progressText, linkedAccountText)
        }
        if ((dirtyFlags and 0x40000021L) != 0L) {
            TextBindingAdapter.setText(hintText, userId)
        }
        if ((dirtyFlags and 0x40000081L) != 0L) {
            TextBindingAdapter.setText(hintInput, nickName)
        }
        if ((dirtyFlags and 0x40000041L) != 0L) {
            BindingAdapters.setTextColorRes(hintLabel, nickNameHintColor)
        }
        if ((dirtyFlags and 0x40000101L) != 0L) {
            // nickVisibility controls both the clear icon and hintLayout; hintLayout also carries
            // callback 1, so hiding it also removes that clear click.
            hintIcon.setVisibility(nickNameResetVisibility)
            hintLayout.setVisibility(nickNameResetVisibility)
        }
        if ((dirtyFlags and 0x40000201L) != 0L) {
            BindingAdapters.setBackgroundColorRes(hintDivider, nickNameLineColor)
        }
    }

    override fun setMessage(message: String?) {
        // message is announced under BR.snsType, the same id setVariable maps back to this setter.
        mMessage = message
        synchronized(this) { mDirtyFlags = mDirtyFlags or 8L }
        notifyPropertyChanged(BR.snsType)
        super.requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            // Any set bit counts as pending work, including bits set while a pass was running.
            if (mDirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    override fun invalidateAll() {
        synchronized(this) {
            // The flags are replaced with the single bit 0x40000000 rather than ORed. Because
            // every mask includes that bit, the next pass recomputes and reapplies everything,
            // including the one-time watcher and callback setup.
            mDirtyFlags = 1073741824L
        }
        requestRebind()
    }

    /**
     * Only the view model (slot 0) is observed. Each field id sets the bit its masks check in
     * executeBindings; for example, 163 sets 0x20 and drives hintText. Returning false for an
     * unknown id means no rebind is requested.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        if (localFieldId != 0) {
            return false
        }
        when (fieldId) {
            0 -> {
                // Field id 0 sets bit 0x1, which every view-model mask includes, so all properties
                // are reread together.
                synchronized(this) { mDirtyFlags = mDirtyFlags or 1L }
                return true
            }
            163 -> {
                synchronized(this) { mDirtyFlags = mDirtyFlags or 0x20L }
                return true
            }
            360 -> {
                synchronized(this) { mDirtyFlags = mDirtyFlags or 0x40L }
                return true
            }
            353 -> {
                synchronized(this) { mDirtyFlags = mDirtyFlags or 0x80L }
                return true
            }
            358 -> {
                synchronized(this) { mDirtyFlags = mDirtyFlags or 0x100L }
                return true
            }
            363 -> {
                synchronized(this) { mDirtyFlags = mDirtyFlags or 0x200L }
                return true
            }
            356 -> {
                synchronized(this) { mDirtyFlags = mDirtyFlags or 0x400L }
                return true
            }
            359 -> {
                synchronized(this) { mDirtyFlags = mDirtyFlags or 0x800L }
                return true
            }
            357 -> {
                synchronized(this) { mDirtyFlags = mDirtyFlags or 0x1000L }
                return true
            }
            469 -> {
                // The ids are not in bit order; each id's bit is the one tested by the mask that
                // reads that property. Example: 469 sets 0x2000, which mask 0x40002001 reads as
                // showSmsPrompt for the security group.
                synchronized(this) { mDirtyFlags = mDirtyFlags or 0x2000L }
                return true
            }
            141 -> {
                synchronized(this) { mDirtyFlags = mDirtyFlags or 0x4000L }
                return true
            }
            140 -> {
                synchronized(this) { mDirtyFlags = mDirtyFlags or 0x8000L }
                return true
            }
            374 -> {
                synchronized(this) { mDirtyFlags = mDirtyFlags or 0x10000L }
                return true
            }
            372 -> {
                synchronized(this) { mDirtyFlags = mDirtyFlags or 0x20000L }
                return true
            }
            370 -> {
                synchronized(this) { mDirtyFlags = mDirtyFlags or 0x40000L }
                return true
            }
            371 -> {
                synchronized(this) { mDirtyFlags = mDirtyFlags or 0x80000L }
                return true
            }
            373 -> {
                synchronized(this) { mDirtyFlags = mDirtyFlags or 0x100000L }
                return true
            }
            58 -> {
                // Example: 58 sets 0x200000, read under mask 0x40200001 as thirdTextColor for
                // emailLabel.
                synchronized(this) { mDirtyFlags = mDirtyFlags or 0x200000L }
                return true
            }
            56 -> {
                synchronized(this) { mDirtyFlags = mDirtyFlags or 0x400000L }
                return true
            }
            57 -> {
                synchronized(this) { mDirtyFlags = mDirtyFlags or 0x800000L }
                return true
            }
            59 -> {
                synchronized(this) { mDirtyFlags = mDirtyFlags or 0x1000000L }
                return true
            }
            71 -> {
                synchronized(this) { mDirtyFlags = mDirtyFlags or 0x2000000L }
                return true
            }
            69 -> {
                synchronized(this) { mDirtyFlags = mDirtyFlags or 0x4000000L }
                return true
            }
            70 -> {
                synchronized(this) { mDirtyFlags = mDirtyFlags or 0x8000000L }
                return true
            }
            72 -> {
                synchronized(this) { mDirtyFlags = mDirtyFlags or 0x10000000L }
                return true
            }
            11 -> {
                // 11 sets 0x20000000, which mask 0x60000001 reads as agreeSms for
                // passwordToggleIv.
                synchronized(this) { mDirtyFlags = mDirtyFlags or 0x20000000L }
                return true
            }
            else -> return false
        }
    }

    /**
     * Variable ids match the notifyPropertyChanged ids in the setters. visible
     * (BR.overseaLoginBlock) and loading (BR.isSnsLogin) are cast to non-null Boolean, so passing
     * null throws.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // Each branch casts without checking, so a value of the wrong type throws
        // ClassCastException; any id other than these five returns false and changes nothing.
        if (BR.presenter == variableId) {
            setSettings(variable as SettingActionListener?)
        } else if (BR.overseaLoginBlock == variableId) {
            setVisible(variable as Boolean)
        } else if (BR.model == variableId) {
            setViewModel(variable as MyProfileBindable?)
        } else if (BR.snsType == variableId) {
            setMessage(variable as String?)
        } else {
            if (BR.isSnsLogin != variableId) {
                return false
            }
            setLoading(variable as Boolean)
        }
        return true
    }

    /**
     * Each holder dereferences value with !!; executeBindings assigns a non-null settings to value
     * before it attaches a holder to any view.
     */
    class LeaveClickListener : View.OnClickListener {
        var value: SettingActionListener? = null

        override fun onClick(view: View) {
            value!!.onResume()
        }
    }

    class SettingClickListener : View.OnClickListener {
        var value: SettingActionListener? = null

        override fun onClick(view: View) {
            value!!.onToggleSmsPrompt()
        }
    }

    /**
     * One instance is attached to both buttonsLayout and contentLayout, so either view triggers
     * onToggleOverseaLoginBlock.
     */
    class EditClickListener : View.OnClickListener {
        var value: SettingActionListener? = null

        override fun onClick(view: View) {
            value!!.onToggleOverseaLoginBlock()
        }
    }

    class InfoClickListener : View.OnClickListener {
        var value: SettingActionListener? = null

        override fun onClick(view: View) {
            value!!.onDismissDialog()
        }
    }

    class ProfileClickListener : View.OnClickListener {
        var value: SettingActionListener? = null

        override fun onClick(view: View) {
            value!!.onBackPressed()
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            // Maps view ids to slots 37 to 71 for mapBindings. Of these, only slots 53, 54, 58 and
            // 71 are cast by the constructor (ViewPager2, DotsIndicator, TextView, Group).
            // Changing a slot number here needs the matching cast index changed as well.
            sViewsWithIds.put(R.id.myInfoModifyTitleLl, 37)
            sViewsWithIds.put(R.id.backIv, 38)
            sViewsWithIds.put(R.id.myInfoModifyTitleTv, 39)
            sViewsWithIds.put(R.id.nestedScrollView, 40)
            sViewsWithIds.put(R.id.constraintLayout25, 41)
            sViewsWithIds.put(R.id.beginGuidLine, 42)
            sViewsWithIds.put(R.id.endGuidLine, 43)
            sViewsWithIds.put(R.id.baseUserInfoTv, 44)
            sViewsWithIds.put(R.id.userIdLl, 45)
            sViewsWithIds.put(R.id.userIdHintTv, 46)
            sViewsWithIds.put(R.id.view4, 47)
            sViewsWithIds.put(R.id.userNickNameLl, 48)
            sViewsWithIds.put(R.id.userNickNameResetGroup, 49)
            sViewsWithIds.put(R.id.constraintLayout26, 50)
            sViewsWithIds.put(R.id.textView67, 51)
            sViewsWithIds.put(R.id.textView68, 52)
            sViewsWithIds.put(R.id.listView, 53)
            sViewsWithIds.put(R.id.pageIndicator, 54)
            sViewsWithIds.put(R.id.textView41, 55)
            sViewsWithIds.put(R.id.textView69, 56)
            sViewsWithIds.put(R.id.view31, 57)
            sViewsWithIds.put(R.id.login_security_title, 58)
            sViewsWithIds.put(R.id.pwModifyTv, 59)
            sViewsWithIds.put(R.id.checkPwCl, 60)
            sViewsWithIds.put(R.id.originPwLl, 61)
            sViewsWithIds.put(R.id.originPwResetIvClickable, 62)
            sViewsWithIds.put(R.id.originPwResetIvGroup, 63)
            sViewsWithIds.put(R.id.changePwLl, 64)
            sViewsWithIds.put(R.id.changePwResetIvClickable, 65)
            sViewsWithIds.put(R.id.changePwResetIvGroup, 66)
            sViewsWithIds.put(R.id.checkPwLl, 67)
            sViewsWithIds.put(R.id.checkPwResetIvClickable, 68)
            sViewsWithIds.put(R.id.checkPwResetIvGroup, 69)
            sViewsWithIds.put(R.id.editButtonCl, 70)
            sViewsWithIds.put(R.id.okAndCancelButtonGroup, 71)
        }
    }
}
