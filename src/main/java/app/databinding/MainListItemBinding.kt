/*
 * Binds the main screen's user panel, bookmark list and empty-state views to three variables: a
 * UserInfoBindable view model, an Int count and a MainFragment that receives clicks and refreshes.
 * Each setter, and each observed property change of the view model, ORs bits into mDirtyFlags and
 * requests a rebind. executeBindings then takes and clears those bits under a lock, recomputes
 * only the values whose masks match, and writes them to the views. Bit 0x8000 is set by
 * invalidateAll from the init block and is part of every mask, so the first pass fills every view.
 * Click and refresh handlers are small nested classes, created once per binding and pointed at the
 * current MainFragment.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.databinding.DataBindingComponent
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import java.text.Format
import kr.co.dalnoria.player.bindable.UserInfoBindable
import kr.co.dalnoria.player.http.model.base.ENUMYN
import kr.co.dalnoria.player.http.model.base.MyUserInfo
import kr.co.dalnoria.player.utility.BindingAdapters
import kr.co.dalnoria.player.view.fragments.main.MainFragment
import kr.co.dalnoria.player.BR
import kr.co.dalnoria.player.R

/**
 * The private constructor receives the 32-slot array from mapBindings. It passes the tagged views
 * in slots 0–17, and the RecyclerViews in slots 29 and 31, to MainListBinding. Slots 18–31 are
 * located through sViewsWithIds and the rest by their binding tags.
 */
class MainListItemBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : MainListBinding(
    bindingComponent,
    root,
    bindings[29] as RecyclerView,
    bindings[15] as ConstraintLayout,
    bindings[14] as LinearLayout,
    bindings[11] as ImageView,
    bindings[10] as ConstraintLayout,
    bindings[12] as TextView,
    bindings[9] as TextView,
    bindings[8] as LinearLayout,
    bindings[17] as Group,
    bindings[31] as RecyclerView,
    bindings[2] as ImageView,
    bindings[0] as SwipeRefreshLayout,
    bindings[4] as TextView,
    bindings[6] as TextView,
    bindings[5] as TextView,
    bindings[7] as LinearLayout
) {
    /**
     * Public entry point: maps the inflated root into 32 slots first, so the primary constructor
     * and init can read views by index.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        mapBindings(bindingComponent, root, 32, null, sViewsWithIds)
    )

    /**
     * Cached handler, like the six mListener fields below it. It is built on the first pass where
     * a MainFragment is present and reused afterwards; later passes only reassign its value.
     */
    var mListenerBookmarkClickListenerAndroidViewViewOnClickListener: BookmarkClickListener? =
        null
    var mListenerProfileClickListenerAndroidViewViewOnClickListener: ProfileClickListener? =
        null
    var mListenerMessageClickListenerAndroidViewViewOnClickListener: MessageClickListener? =
        null
    var mListenerRefreshListenerAndroidxSwiperefreshlayoutWidgetSwipeRefreshLayoutOnRefreshListener: RefreshListener? =
        null
    var mListenerWriteClickListenerAndroidViewViewOnClickListener: WriteClickListener? =
        null
    var mListenerCloseClickListenerAndroidViewViewOnClickListener: CloseClickListener? =
        null
    var mListenerMyHeartClickListenerAndroidViewViewOnClickListener: MyHeartClickListener? =
        null
    /**
     * Pending-change bit set. It starts with every bit on, and init replaces it with 0x8000
     * through invalidateAll. It is read and written only inside synchronized(this).
     */
    var mDirtyFlags: Long = -1
    /**
     * Views that MainListBinding does not expose; init takes them from slots 1, 13, 16 and 3.
     */
    val profileBorderImage: ImageView
    val divider: View
    val userGroup: Group
    val countText: TextView

    init {
        // Tags are cleared on every bound view after mapBindings has used them to find the views.
        // setRootTag then marks the root as belonging to this binding.
        emptyLayout.tag = null
        adultAuthLayout.tag = null
        postNewImage.tag = null
        postLayout.tag = null
        postCountText.tag = null
        coinCountText.tag = null
        coinLayout.tag = null
        guestGroup.tag = null
        profileBorderImage = bindings[1] as ImageView
        profileBorderImage.tag = null
        divider = bindings[13] as View
        divider.tag = null
        userGroup = bindings[16] as Group
        userGroup.tag = null
        countText = bindings[3] as TextView
        countText.tag = null
        profileImage.tag = null
        swipeRefreshLayout.tag = null
        profileActionText.tag = null
        userIdText.tag = null
        nickText.tag = null
        userInfoLayout.tag = null
        setRootTag(root)
        // Sets 0x8000 and requests the first pass, which writes every view.
        invalidateAll()
    }

    /**
     * Stores the count and marks bit 0x02, which only the emptyLayout step reads. emptyLayout is
     * VISIBLE for a count above zero and GONE for zero or a negative count.
     */
    override fun setBookmarkCount(emptyState: Int) {
        this.mEmptyState = emptyState
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x02L
        }
        notifyPropertyChanged(BR.bookmarkCount)
        super.requestRebind()
    }

    /**
     * Bit 0x04 drives only the listener block. Passing null detaches every handler on the next
     * pass, because the handler locals stay null and setOnClick receives null.
     */
    override fun setListener(listAdapter: MainFragment?) {
        this.mListAdapter = listAdapter
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x04L
        }
        notifyPropertyChanged(BR.presenter)
        super.requestRebind()
    }

    /**
     * Registering under local id 0 routes the view model's property changes to onFieldChange with
     * localFieldId 0. Bit 0x01 is in every view-model mask, so swapping the model recomputes all
     * of its views.
     */
    override fun setUserInfo(viewModel: UserInfoBindable?) {
        updateRegistration(0, viewModel)
        this.mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x01L
        }
        notifyPropertyChanged(BR.userInfo)
        super.requestRebind()
    }

    /**
     * Returns false for any other variable id so the caller can try another binding. A null or
     * non-Int value for id BR.bookmarkCount makes the cast throw.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (BR.bookmarkCount == variableId) {
            setBookmarkCount(variable as Int)
        } else if (BR.userInfo == variableId) {
            setUserInfo(variable as UserInfoBindable?)
        } else {
            if (BR.presenter != variableId) {
                return false
            }
            // Reached only for BR.presenter; the earlier branches cover the other two ids.
            setListener(variable as MainFragment?)
        }
        return true
    }

    /**
     * True while any bit is still waiting for executeBindings to consume it.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    /**
     * Assigns rather than ORs, so earlier bits are dropped. Each mask tested in executeBindings
     * contains 0x8000, so every step still runs.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8000L
        }
        requestRebind()
    }

    /**
     * Only the view model is registered, so any other local id reports no change.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeViewModel(`object` as UserInfoBindable?, fieldId)
            }
        }
        return false
    }

    /**
     * Maps each changed property id to the bits of the views that depend on it; returning true
     * asks for a rebind. For example, id 388 sets 0x600, which refreshes postNewImage (0x200) and
     * postCountText (0x400), while 389 refreshes only the count text. Id 150 sets 0x1008, covering
     * guestGroup (0x1000) and userGroup with countText (0x08). Id 0 stands for all properties and
     * sets 0x01.
     */
    private fun onChangeViewModel(ViewModel: UserInfoBindable?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x01L
                }
                return true
            }

            150 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1008L
                }
                return true
            }

            530 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x10L
                }
                return true
            }

            176 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x10L
                }
                return true
            }

            529 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x20L
                }
                return true
            }

            353 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x40L
                }
                return true
            }

            163 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x80L
                }
                return true
            }

            78 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x100L
                }
                return true
            }

            77 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x100L
                }
                return true
            }

            388 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x600L
                }
                return true
            }

            389 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x400L
                }
                return true
            }

            3 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x800L
                }
                return true
            }
        }
        return false
    }

    /**
     * Works in two phases: it first computes every value whose mask matches the snapshot, then
     * writes them. Values that are not recomputed keep their defaults, but the write step tests
     * the same mask, so those defaults never reach the views.
     */
    override fun executeBindings() {
        var dirtyFlags: Long
        // The flags are taken and cleared under the lock. A change that arrives while views are
        // being written therefore sets new bits and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        // The count is read once here, so the empty-state and branch bits below use the same
        // value.
        val emptyState = mEmptyState
        var uVmIsUserMissing = false
        var uVmLastRank: Int? = null
        val viewModel = mViewModel
        var viewModelCoinHavePrice: String? = null
        var userInfoUserId: String? = null
        var userInfoPostCount: String? = null
        var postNewVisibility = 0
        var adultAuthVisibility = 0
        var guestGroupVisibility = 0
        var userGroupVisibility = 0
        var countTextVisibility = 0
        var userInfoNick: String? = null
        var userInfoImgProfileYNIsY = false
        val listAdapter = mListAdapter
        val listeners: MyHeartClickListener?
        val listenerBookmarkClickListenerAndroidViewViewOnClickListener: BookmarkClickListener?
        val listenerProfileClickListenerAndroidViewViewOnClickListener: ProfileClickListener?
        val listenerMessageClickListenerAndroidViewViewOnClickListener: MessageClickListener?
        val listenerRefreshListenerAndroidxSwiperefreshlayoutWidgetSwipeRefreshLayoutOnRefreshListener: RefreshListener?
        val listenerWriteClickListenerAndroidViewViewOnClickListener: WriteClickListener?
        val listenerCloseClickListenerAndroidViewViewOnClickListener: CloseClickListener?
        val emptyStateInt: Int =
            if (emptyState > 0) View.VISIBLE else View.GONE
        // The high bits ORed into dirtyFlags here and in later steps record which branch was
        // chosen. Of these, only 0x1000000 is tested again, at the profile-flag step.
        if (dirtyFlags and 0x8002L != 0L) {
            dirtyFlags = dirtyFlags or (if (emptyState > 0) 0x8000000L else 0x4000000L)
        }
        // 0xfff9 covers every bit below 0x10000 except 0x02 and 0x04. A change to only the count
        // or the fragment therefore skips all view-model work.
        if (dirtyFlags and 0xfff9L != 0L) {

            if (dirtyFlags and 0x8201L != 0L) {
                var uVmPostCount: Int
                if (viewModel != null) {
                    val viewModelUserInfo: MyUserInfo? = viewModel.userInfo
                    uVmPostCount =
                        if (viewModelUserInfo != null) viewModelUserInfo.postCountReadN else 0
                } else {
                    uVmPostCount = 0
                }
                val uVmPostCountGtZero = uVmPostCount > 0
                if (dirtyFlags and 0x8201L != 0L) {
                    dirtyFlags = dirtyFlags or (if (uVmPostCountGtZero) 0x200000L else 0x100000L)
                }
                // INVISIBLE, not GONE, keeps postNewImage's space in the layout. For example,
                // postCountReadN 3 gives VISIBLE, while 0, a null userInfo or a null model gives
                // INVISIBLE.
                postNewVisibility = if (!uVmPostCountGtZero) View.INVISIBLE else View.VISIBLE
            }

            if (dirtyFlags and 0xa001L != 0L) {
                if (viewModel != null) {
                    val viewModelUserInfo: MyUserInfo? = viewModel.userInfo
                    val imgProfileYN = viewModelUserInfo?.imgProfileYN ?: ENUMYN.Y
                }
            }

            if (dirtyFlags and 0x8801L != 0L) {
                val uVmIsAuthBirthdayAdult =
                    if (viewModel != null) viewModel.isAuthBirthdayAdult else false
                if (dirtyFlags and 0x8801L != 0L) {
                    dirtyFlags = dirtyFlags or (if (uVmIsAuthBirthdayAdult) 0x20000L else 0x10000L)
                }
                // Once the model reports isAuthBirthdayAdult, the prompt layout and its divider
                // are hidden together at the 0x8801 write step.
                adultAuthVisibility = if (uVmIsAuthBirthdayAdult)
                    View.GONE
                else
                    View.VISIBLE
            }

            if (dirtyFlags and 0x8061L != 0L) {
                if (viewModel != null) {
                    // The rank is picked once at random and kept on the view model
                    if (viewModel.lastRank == null) {
                        // The range 0..3 is inclusive, so UserInfoBindable.lastRanks needs at
                        // least four entries for this index.
                        val rankIndex = (0..3).random()
                        viewModel.lastRank = UserInfoBindable.lastRanks[rankIndex]
                    }
                    uVmLastRank = viewModel.lastRank
                    // The nick becomes "" when the model has no userInfo, but stays null when the
                    // model itself is null. The same value feeds nickText and setInitialText.
                    userInfoNick = viewModel.userInfo?.nick ?: ""
                }
            }

            if (dirtyFlags and 0x9001L != 0L) {
                val userMissing: Boolean
                if (viewModel != null) {
                    userMissing = viewModel.isUserMissing()
                } else userMissing = false
                if (dirtyFlags and 0x9001L != 0L) {
                    dirtyFlags = dirtyFlags or (if (userMissing) 0x20000000L else 0x10000000L)
                }
                // guestGroup is shown only for a missing user, the opposite of userGroup below.
                guestGroupVisibility = if (!userMissing) View.GONE else View.VISIBLE
            }

            if (dirtyFlags and 0x8019L != 0L) {
                // A null model counts as not missing, so the user views show by default.
                uVmIsUserMissing = viewModel?.isUserMissing() ?: false

                if (dirtyFlags and 0x8009L != 0L) {
                    dirtyFlags = dirtyFlags or (if (uVmIsUserMissing) 0x80000L else 0x40000L)
                }
                if (dirtyFlags and 0x8019L != 0L) {
                    dirtyFlags = dirtyFlags or (if (uVmIsUserMissing) 0x2000000L else 0x1000000L)
                }
                // The 0x8009 test matters because this block also runs for bit 0x10 alone. After
                // id 530 changes, the value computed here is VISIBLE, but userGroup is not
                // written, since its write step also requires 0x8009.
                userGroupVisibility =
                    if (dirtyFlags and 0x8009L != 0L && uVmIsUserMissing) View.GONE else View.VISIBLE
            }

            if (dirtyFlags and 0xc001L != 0L) {
                if (viewModel != null) {
                    viewModel.coinHave
                }
            }
            if (dirtyFlags and 0x8401L != 0L) {
                if (viewModel != null) {
                    val pattern: Format = UserInfoBindable.decimalFormat
                    val viewModelUserInfo: MyUserInfo? = viewModel.userInfo
                    // With a null userInfo, the formatted count is 0. With a null model, the text
                    // stays null and null is passed to setText.
                    userInfoPostCount = pattern.format(
                        if ((viewModelUserInfo != null)
                        ) viewModelUserInfo.postCountReadN else 0
                    ) + " 개"
                }
            }

            // coinHave is formatted with the same decimalFormat and suffix as the post count.
            if (dirtyFlags and 0x8101L != 0L) {
                if (viewModel != null) {
                    viewModelCoinHavePrice = UserInfoBindable.decimalFormat.format(
                        viewModel.coinHave
                    ) + " 개"
                }
            }

            if (dirtyFlags and 0x8081L != 0L) {
                if (viewModel != null) {
                    // With a null model, userIdText receives null.
                    userInfoUserId = viewModel.userId
                }
            }

        }

        // Handlers are wired only when the fragment bit or a full invalidation is pending and a
        // fragment exists. Otherwise the else branch leaves every handler local null.
        if (dirtyFlags and 0x8004L != 0L && listAdapter != null) {
            if (mListenerBookmarkClickListenerAndroidViewViewOnClickListener == null) {
                listenerBookmarkClickListenerAndroidViewViewOnClickListener = BookmarkClickListener().also {
                    mListenerBookmarkClickListenerAndroidViewViewOnClickListener = it
                }
            } else {
                listenerBookmarkClickListenerAndroidViewViewOnClickListener =
                    mListenerBookmarkClickListenerAndroidViewViewOnClickListener
            }
            // Reusing the cached instance and only retargeting value keeps each view's listener
            // object the same across rebinds.
            listenerBookmarkClickListenerAndroidViewViewOnClickListener?.value = listAdapter

            if (mListenerProfileClickListenerAndroidViewViewOnClickListener == null) {
                listenerProfileClickListenerAndroidViewViewOnClickListener =
                    ProfileClickListener().also { mListenerProfileClickListenerAndroidViewViewOnClickListener = it }
            } else {
                listenerProfileClickListenerAndroidViewViewOnClickListener =
                    mListenerProfileClickListenerAndroidViewViewOnClickListener
            }
            listenerProfileClickListenerAndroidViewViewOnClickListener?.value = listAdapter

            if (mListenerMessageClickListenerAndroidViewViewOnClickListener == null) {
                listenerMessageClickListenerAndroidViewViewOnClickListener =
                    MessageClickListener().also { mListenerMessageClickListenerAndroidViewViewOnClickListener = it }
            } else {
                listenerMessageClickListenerAndroidViewViewOnClickListener =
                    mListenerMessageClickListenerAndroidViewViewOnClickListener
            }
            listenerMessageClickListenerAndroidViewViewOnClickListener?.value = listAdapter

            if (mListenerRefreshListenerAndroidxSwiperefreshlayoutWidgetSwipeRefreshLayoutOnRefreshListener == null) {
                listenerRefreshListenerAndroidxSwiperefreshlayoutWidgetSwipeRefreshLayoutOnRefreshListener =
                    RefreshListener().also {
                        mListenerRefreshListenerAndroidxSwiperefreshlayoutWidgetSwipeRefreshLayoutOnRefreshListener =
                            it
                    }
            } else {
                listenerRefreshListenerAndroidxSwiperefreshlayoutWidgetSwipeRefreshLayoutOnRefreshListener =
                    mListenerRefreshListenerAndroidxSwiperefreshlayoutWidgetSwipeRefreshLayoutOnRefreshListener
            }
            listenerRefreshListenerAndroidxSwiperefreshlayoutWidgetSwipeRefreshLayoutOnRefreshListener?.value =
                listAdapter

            if (mListenerWriteClickListenerAndroidViewViewOnClickListener == null) {
                listenerWriteClickListenerAndroidViewViewOnClickListener =
                    WriteClickListener().also { mListenerWriteClickListenerAndroidViewViewOnClickListener = it }
            } else {
                listenerWriteClickListenerAndroidViewViewOnClickListener =
                    mListenerWriteClickListenerAndroidViewViewOnClickListener
            }
            listenerWriteClickListenerAndroidViewViewOnClickListener?.value = listAdapter

            if (mListenerCloseClickListenerAndroidViewViewOnClickListener == null) {
                listenerCloseClickListenerAndroidViewViewOnClickListener =
                    CloseClickListener().also { mListenerCloseClickListenerAndroidViewViewOnClickListener = it }
            } else {
                listenerCloseClickListenerAndroidViewViewOnClickListener =
                    mListenerCloseClickListenerAndroidViewViewOnClickListener
            }
            listenerCloseClickListenerAndroidViewViewOnClickListener?.value = listAdapter

            if (mListenerMyHeartClickListenerAndroidViewViewOnClickListener == null) {
                listeners = MyHeartClickListener().also {
                    mListenerMyHeartClickListenerAndroidViewViewOnClickListener = it
                }
            } else {
                listeners = mListenerMyHeartClickListenerAndroidViewViewOnClickListener
            }
            listeners?.value = listAdapter

        } else {
            listenerBookmarkClickListenerAndroidViewViewOnClickListener = null
            listenerProfileClickListenerAndroidViewViewOnClickListener = null
            listenerMessageClickListenerAndroidViewViewOnClickListener = null
            listenerRefreshListenerAndroidxSwiperefreshlayoutWidgetSwipeRefreshLayoutOnRefreshListener = null
            listenerWriteClickListenerAndroidViewViewOnClickListener = null
            listenerCloseClickListenerAndroidViewViewOnClickListener = null
            listeners = null
        }

        // Bit 0x1000000 is set above only when the user is not missing during a 0x8019 pass. Here
        // imgProfileYN defaults to N when userInfo is null.
        if (dirtyFlags and 0x1000000L != 0L) {
            if (viewModel != null) {
                val viewModelUserInfo: MyUserInfo? = viewModel.userInfo
                val imgProfileYN = viewModelUserInfo?.imgProfileYN ?: ENUMYN.N
                userInfoImgProfileYNIsY = (imgProfileYN == ENUMYN.Y)
            }

        }
        // countText is hidden whenever the profile flag is Y or the user is missing. For example,
        // a present user with imgProfileYN N leaves the flag false, so countText is VISIBLE with
        // the text from setInitialText; a null model also gives VISIBLE.
        if (dirtyFlags and 0x8019L != 0L) {
            if (uVmIsUserMissing) {
                userInfoImgProfileYNIsY = true
            }
            if (dirtyFlags and 0x8019L != 0L) {
                dirtyFlags = dirtyFlags or (if (userInfoImgProfileYNIsY) 0x800000L else 0x400000L)
            }
            countTextVisibility = if (userInfoImgProfileYNIsY) View.GONE else View.VISIBLE
        }


        // The pairings below attach adultAuthLayout to verifyAdult, postLayout to showMessageList,
        // coinLayout to showHeartLog and profileImage to openEditProfile. They also attach the
        // swipe gesture to refreshProfile, profileActionText to redirectIfGuest and userInfoLayout
        // to changeNickname.
        if (dirtyFlags and 0x8004L != 0L) {
            BindingAdapters.setOnClick(this.adultAuthLayout, listeners, null)
            BindingAdapters.setOnClick(this.postLayout, listenerCloseClickListenerAndroidViewViewOnClickListener, null)
            BindingAdapters.setOnClick(this.coinLayout, listenerProfileClickListenerAndroidViewViewOnClickListener, null)
            BindingAdapters.setOnClick(this.profileImage, listenerMessageClickListenerAndroidViewViewOnClickListener, null)
            this.swipeRefreshLayout.setOnRefreshListener(
                listenerRefreshListenerAndroidxSwiperefreshlayoutWidgetSwipeRefreshLayoutOnRefreshListener
            )
            BindingAdapters.setOnClick(this.profileActionText, listenerBookmarkClickListenerAndroidViewViewOnClickListener, null)
            BindingAdapters.setOnClick(this.userInfoLayout, listenerWriteClickListenerAndroidViewViewOnClickListener, null)
        }
        if (dirtyFlags and 0x8002L != 0L) {
            this.emptyLayout.visibility = emptyStateInt
        }
        if (dirtyFlags and 0x8801L != 0L) {
            this.adultAuthLayout.visibility = adultAuthVisibility
            this.divider.visibility = adultAuthVisibility
        }
        if (dirtyFlags and 0x8201L != 0L) {
            this.postNewImage.visibility = postNewVisibility
        }
        if (dirtyFlags and 0x8401L != 0L) {
            TextViewBindingAdapter.setText(this.postCountText, userInfoPostCount)
        }
        if (dirtyFlags and 0x8101L != 0L) {
            TextViewBindingAdapter.setText(this.coinCountText, viewModelCoinHavePrice)
        }
        if (dirtyFlags and 0x9001L != 0L) {
            this.guestGroup.visibility = guestGroupVisibility
        }

        if (dirtyFlags and 0x8000L != 0L) {
            // Runs only on a full invalidation, never on a later variable or property change.
            BindingAdapters.loadVersionedImage(profileBorderImage)
        }

        if (dirtyFlags and 0x8009L != 0L) {
            this.userGroup.visibility = userGroupVisibility
        }
        if (dirtyFlags and 0x8019L != 0L) {
            this.countText.visibility = countTextVisibility
        }
        // The rank and nickname come from the 0x8061 step; with a null model, both are null.
        if (dirtyFlags and 0x8061L != 0L) {
            BindingAdapters.setInitialText(
                this.countText,
                userInfoNick,
                uVmLastRank
            )

        }

        // A null model, a missing user or an empty imgProfile shows the resource given by number.
        // A non-empty imgProfile with imgProfileYN Y is loaded through loadImage at 64, with one
        // resource number passed as both fallbacks. Any other flag value shows no_profile_circle.
        if (dirtyFlags and 0x8011L != 0L) {
            val imgProfileView = this.profileImage
            if (viewModel != null &&
                !viewModel.isUserMissing()
            ) {
                val imgProfile = viewModel.userInfo?.imgProfile
                if (!imgProfile.isNullOrEmpty()) {
                    val imgProfileYN = viewModel.userInfo?.imgProfileYN ?: ENUMYN.N
                    if (imgProfileYN == ENUMYN.Y) {
                        if (!viewModel.isUserMissing()) {
                            val currentImgProfileYN = viewModel.userInfo?.imgProfileYN ?: ENUMYN.N
                            if (currentImgProfileYN != ENUMYN.Y) {
                                imgProfileView.setImageResource(2131231718)
                            } else {
                                BindingAdapters.loadImage(
                                    imgProfileView,
                                    viewModel.userInfo?.imgProfile,
                                    64,
                                    2131231718,
                                    2131231718,
                                    0,
                                    false
                                )
                            }
                        } else {
                            BindingAdapters.loadImage(
                                imgProfileView,
                                viewModel.userInfo?.imgProfile,
                                64,
                                2131231718,
                                2131231718,
                                0,
                                false
                            )
                        }
                    } else {
                        imgProfileView.setImageResource(R.drawable.no_profile_circle)
                    }
                } else {
                    imgProfileView.setImageResource(2131231546)
                }
            } else {
                imgProfileView.setImageResource(2131231546)
            }

        }
        if (dirtyFlags and 0x8081L != 0L) {
            TextViewBindingAdapter.setText(this.userIdText, userInfoUserId)

        }
        if (dirtyFlags and 0x8041L != 0L) {
            // 0x8041 is a subset of 0x8061, so userInfoNick is always computed before this write.
            TextViewBindingAdapter.setText(this.nickText, userInfoNick)
        }

    }

    /**
     * Each handler holds the fragment in value, which executeBindings sets before attaching the
     * handler. If the handler fires while value is null, value!! throws. This one is attached to
     * profileActionText.
     */
    class BookmarkClickListener : View.OnClickListener {
        var value: MainFragment? = null

        override fun onClick(view: View?) {
            this.value!!.redirectIfGuest()

        }
    }

    /**
     * Attached to coinLayout.
     */
    class ProfileClickListener : View.OnClickListener {
        var value: MainFragment? = null

        override fun onClick(view: View?) {
            this.value!!.showHeartLog()

        }
    }

    /**
     * Attached to profileImage.
     */
    class MessageClickListener : View.OnClickListener {
        var value: MainFragment? = null

        override fun onClick(view: View?) {
            this.value!!.openEditProfile()

        }
    }

    /**
     * Attached to swipeRefreshLayout and fired by the pull gesture.
     */
    class RefreshListener :
        SwipeRefreshLayout.OnRefreshListener {
        var value: MainFragment? = null

        override fun onRefresh() {
            this.value!!.refreshProfile()
        }
    }

    /**
     * Attached to userInfoLayout.
     */
    class WriteClickListener : View.OnClickListener {
        var value: MainFragment? = null

        override fun onClick(view: View?) {
            this.value!!.changeNickname()

        }
    }

    /**
     * Attached to postLayout.
     */
    class CloseClickListener : View.OnClickListener {
        var value: MainFragment? = null

        override fun onClick(view: View?) {
            this.value!!.showMessageList()

        }
    }

    /**
     * Attached to adultAuthLayout.
     */
    class MyHeartClickListener : View.OnClickListener {
        var value: MainFragment? = null

        override fun onClick(view: View?) {
            value!!.verifyAdult()
        }
    }

    companion object {
        /**
         * Maps the ids of views that carry no binding tag to slots 18–31 of the mapBindings array.
         * If slots 29 and 31 are empty, the non-null RecyclerView casts in the constructor throw.
         */
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.guideLineEnd1, 18)
            sViewsWithIds.put(R.id.guideLineEnd2, 19)
            sViewsWithIds.put(R.id.titleLl, 20)
            sViewsWithIds.put(R.id.icoEditImage, 21)
            sViewsWithIds.put(R.id.imageAreaLl, 22)
            sViewsWithIds.put(R.id.icMyheartTv, 23)
            sViewsWithIds.put(R.id.icMessageIv, 24)
            sViewsWithIds.put(R.id.ic19CertiIv, 25)
            sViewsWithIds.put(R.id.ic19CertiTv, 26)
            sViewsWithIds.put(R.id.constraintLayout21, 27)
            sViewsWithIds.put(R.id.bookmarkMenuTitle, 28)
            sViewsWithIds.put(R.id.bookmarkListView, 29)
            sViewsWithIds.put(R.id.fullMenuTitle, 30)
            sViewsWithIds.put(R.id.listView, 31)
        }
    }
}
