/*
 * Binds the home screen layout's views to ten variables and turns their values into view
 * visibility, label text, an icon, click listeners and list decorations. The ten variables are a
 * fragment that receives clicks, a user-info observable, three counts, a list type and four flags.
 * Each setter stores its value, sets one bit in mDirtyFlags under the object lock, and calls
 * requestRebind. executeBindings later takes and clears those bits and updates only the views
 * whose inputs changed. Bit 0x1000, set by invalidateAll during construction, selects every step,
 * including one-time work such as item decorations. Bits above 0x1000 are never set by setters:
 * executeBindings adds them while it runs to record which side of each condition was taken, and
 * later steps check them.
 */
package app.databinding

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.AppBarLayout
import kr.co.dalnoria.player.bindable.UserInfoBindable
import kr.co.dalnoria.player.http.model.base.ENUMYN
import kr.co.dalnoria.player.utility.BindingAdapters
import kr.co.dalnoria.player.view.fragments.main.MainHomeFragment
import kr.co.dalnoria.player.BR
import kr.co.dalnoria.player.R
import util.ResourceUtils
import loading.LoadingLayoutBinding

/**
 * Receives the slot array built by mapBindings and passes views from fixed slots to
 * MainListBinding2 in the positional order that constructor expects. The casts are non-null, so a
 * missing view or a view of another type in any of these slots throws during construction.
 */
class HomeFragmentBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : MainListBinding2(
    bindingComponent,
    root,
    bindings[26] as ConstraintLayout,
    bindings[27] as RecyclerView,
    bindings[14] as ConstraintLayout,
    bindings[16] as ConstraintLayout,
    bindings[8] as ConstraintLayout,
    bindings[10] as LinearLayout,
    bindings[19] as ViewPager2,
    bindings[15] as ViewPager2,
    bindings[17] as ViewPager2,
    bindings[23] as ConstraintLayout,
    bindings[25] as LinearLayout,
    bindings[24] as RecyclerView,
    bindings[28] as LinearLayout,
    bindings[29] as ConstraintLayout,
    bindings[5] as LinearLayout,
    bindings[31] as LinearLayout,
    bindings[30] as RecyclerView,
    bindings[9] as ConstraintLayout,
    bindings[20] as ConstraintLayout,
    bindings[22] as LinearLayout,
    bindings[21] as RecyclerView,
    bindings[11] as LinearLayout,
    bindings[12] as LinearLayout,
    bindings[0] as SwipeRefreshLayout,
    bindings[4] as LinearLayout,
    bindings[1] as ImageView
) {

    /**
     * mapBindings walks the root view and fills a 64-slot array, putting each view listed in
     * sViewsWithIds at its mapped index. The private constructor then reads slots by the same
     * numbers, so the array size, the map and the casts must change together.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 64, null, sViewsWithIds)
    )

    // Listener Stub cache
    @JvmField
    var mContentClickListener: OnContentClickListenerImpl? = null
    /**
     * Each cached listener is created on the first binding pass that has a non-null fragment and
     * is reused after that. Later passes only repoint its value field, so the views keep the same
     * listener instance across rebinds.
     */
    @JvmField
    var mVisibleHeaderClickListener: OnVisibleHeaderClickListenerImpl? = null
    @JvmField
    var mMyPickHeaderClickListener: OnMyPickHeaderClickListenerImpl? = null
    @JvmField
    var mFooterClickListener: OnFooterClickListenerImpl? = null
    @JvmField
    var mListHeaderClickListener: OnListHeaderClickListenerImpl? = null
    @JvmField
    var mImageClickListener: OnImageClickListenerImpl? = null
    @JvmField
    var mTextView1ClickListener: OnTextView1ClickListenerImpl? = null
    @JvmField
    var mNewBJCastClickListener: OnNewBJCastClickListenerImpl? = null
    @JvmField
    var mRefreshListener: OnRefreshListenerImpl? = null
    @JvmField
    var mHorizontalHeaderClickListener: OnHorizontalHeaderClickListenerImpl? = null
    @JvmField
    var mListMoreClickListener: OnListMoreClickListenerImpl? = null

    // dirty flags; 0x1000 requests a full rebind
    @JvmField
    var mDirtyFlags = -1L

    // views
    @JvmField
    val pageIndexLayout: ConstraintLayout
    /**
     * These views come from slots that are not passed to the superclass. Kotlin requires these
     * vals to be assigned in init, and executeBindings reads them.
     */
    @JvmField
    val contentLayout: LinearLayout
    @JvmField
    val firstList: ImageView
    @JvmField
    val listMoreLayout: ConstraintLayout
    @JvmField
    val footerLayout: ConstraintLayout
    /**
     * Its text is chosen in executeBindings from loading, loginRequired and authorized, in that
     * order of priority.
     */
    @JvmField
    val loadingPanel: TextView

    init {
        // The cast result is thrown away, so these lines only check the type of views that have an
        // id but no binding expression. Giving one of them another type in the layout throws
        // ClassCastException at construction.
        bindings[60] as ImageView
        bindings[59] as TextView
        // An included loading layout is bound only when its slot is filled, so a null slot is
        // skipped; the returned binding is not kept.
        if (bindings[33] != null) {
            LoadingLayoutBinding.bind(bindings[33] as View)
        }
        bindings[44] as Guideline
        bindings[40] as NestedScrollView
        bindings[58] as ImageView
        bindings[57] as TextView
        bindings[47] as ImageView
        bindings[45] as ImageView
        // This is a nullable cast, so an empty slot passes without an exception.
        bindings[38] as View?
        bindings[63] as TextView
        bindings[62] as ImageView
        bindings[61] as TextView
        bindings[41] as AppBarLayout
        bindings[48] as ConstraintLayout
        bindings[56] as ImageView
        bindings[55] as TextView
        if (bindings[35] != null) {
            LoadingLayoutBinding.bind(bindings[35] as View)
        }
        bindings[46] as TextView
        bindings[49] as TextView
        bindings[51] as TextView
        bindings[50] as TextView
        bindings[52] as TextView
        bindings[53] as TextView
        bindings[54] as TextView
        bindings[43] as ImageView
        bindings[42] as FrameLayout
        if (bindings[34] != null) {
            LoadingLayoutBinding.bind(bindings[34] as View)
        }

        // Clears the tags the layout uses to mark bound views, now that mapBindings has already
        // placed those views in the array.
        horizontalHeaderLayout.tag = null
        rvBjRank.tag = null
        pageCountLayout.tag = null
        pageSizeLayout.tag = null
        myPickLayout.tag = null
        myPickSkeletonLayout.tag = null
        bookmarkPager.tag = null
        giftPager.tag = null
        watchPager.tag = null
        visibleHeaderLayout.tag = null
        visibleSkeletonLayout.tag = null
        rvPopular.tag = null
        horizontalSkeletonLayout.tag = null
        listHeaderLayout.tag = null
        noticeLayout.tag = null
        listSkeletonLayout.tag = null
        rvRecommend.tag = null
        (bindings[13] as LinearLayout).tag = null
        // The class's own view fields are assigned during the tag clearing, and they must be set
        // before invalidateAll requests a pass that reads them.
        pageIndexLayout = bindings[18] as ConstraintLayout
        pageIndexLayout.tag = null
        contentLayout = bindings[2] as LinearLayout
        contentLayout.tag = null
        if (bindings[36] != null) {
            LoadingLayoutBinding.bind(bindings[36] as View)
        }
        if (bindings[37] != null) {
            LoadingLayoutBinding.bind(bindings[37] as View)
        }
        firstList = bindings[3] as ImageView
        firstList.tag = null
        bindings[39] as View?
        listMoreLayout = bindings[32] as ConstraintLayout
        listMoreLayout.tag = null
        footerLayout = bindings[6] as ConstraintLayout
        footerLayout.tag = null
        loadingPanel = bindings[7] as TextView
        loadingPanel.tag = null
        myPickHeaderLayout.tag = null
        newBJCastConst.tag = null
        newBJCastSkeletonLayout.tag = null
        rvNewBj.tag = null
        randomPickBookmarkIv.tag = null
        randomPickListrv.tag = null
        swipeRefresh.tag = null
        textView1.tag = null
        imageView.tag = null
        // Ties this binding to the root view so the binding can be looked up from that view later.
        setRootTag(root)
        // Replaces the initial all-ones value of mDirtyFlags with just 0x1000 and requests the
        // first binding pass, which then takes every branch.
        invalidateAll()
    }

    /**
     * Stores the value and sets bit 0x200 under the lock that guards every read and write of
     * mDirtyFlags. It then notifies under BR.adultShowYN, the same id setVariable routes to this
     * setter, and schedules a rebind; the icon is recomputed in the 0x1200 step.
     */
    override fun setListType(listType: ENUMYN?) {
        mListType = listType
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x200L
        }
        notifyPropertyChanged(BR.adultShowYN)
        super.requestRebind()
    }

    /**
     * Bit 0x10 feeds the pageIndexLayout visibility and, through the 0x1074 group, the my-pick
     * views.
     */
    override fun setPageIndex(pageIndex: Int) {
        mPageIndex = pageIndex
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10L
        }
        notifyPropertyChanged(BR.bookmarkListSize)
        super.requestRebind()
    }

    /**
     * Bit 0x40 feeds the page-count step (0x1060) and the my-pick step (0x1074).
     */
    override fun setPageCount(pageCount: Int) {
        mPageCount = pageCount
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x40L
        }
        notifyPropertyChanged(BR.giftListSize)
        super.requestRebind()
    }

    /**
     * Bit 0x8 is part of group 0x1c09, so a change recomputes the notice visibility and the
     * loadingPanel text.
     */
    override fun setLoading(loading: Boolean) {
        mLoading = loading
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        notifyPropertyChanged(BR.isUpdate)
        super.requestRebind()
    }

    /**
     * Takes a copy of the dirty bits and resets them inside one lock. A setter called during the
     * pass then marks bits for the next pass instead of being lost. Each variable is read once
     * into a local, so every branch works from the same values.
     */
    public override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val mainFragment = mMainFragment
        val pageSize = mPageSize
        val loading = mLoading
        val pageIndex = mPageIndex
        val refreshing = mRefreshing
        val mainBindable = mMainBindable
        val pageCount = mPageCount
        val empty = mEmpty
        val visible = mVisible
        val listType = mListType
        var contentClickListener: OnContentClickListenerImpl? = null
        var visibleHeaderClickListener: OnVisibleHeaderClickListenerImpl? = null
        var myPickHeaderClickListener: OnMyPickHeaderClickListenerImpl? = null
        var footerClickListener: OnFooterClickListenerImpl? = null
        var listHeaderClickListener: OnListHeaderClickListenerImpl? = null
        var imageClickListener: OnImageClickListenerImpl? = null
        var textView1ClickListener: OnTextView1ClickListenerImpl? = null
        var newBJCastClickListener: OnNewBJCastClickListenerImpl? = null
        var refreshListener: OnRefreshListenerImpl? = null
        var horizontalHeaderClickListener: OnHorizontalHeaderClickListenerImpl? = null
        var listMoreClickListener: OnListMoreClickListenerImpl? = null
        // Listeners are refreshed only when the fragment bit or the full-rebind bit is set and the
        // fragment is non-null. With a null fragment every listener local stays null, and those
        // nulls are what the click-binding step below passes to the views.
        if ((dirtyFlags and 0x1002L) != 0L && mainFragment != null) {
            contentClickListener = mContentClickListener
            if (contentClickListener == null) {
                contentClickListener = OnContentClickListenerImpl()
                mContentClickListener = contentClickListener
            }
            contentClickListener.value = mainFragment
            visibleHeaderClickListener = mVisibleHeaderClickListener
            if (visibleHeaderClickListener == null) {
                visibleHeaderClickListener = OnVisibleHeaderClickListenerImpl()
                mVisibleHeaderClickListener = visibleHeaderClickListener
            }
            visibleHeaderClickListener.value = mainFragment
            myPickHeaderClickListener = mMyPickHeaderClickListener
            if (myPickHeaderClickListener == null) {
                myPickHeaderClickListener = OnMyPickHeaderClickListenerImpl()
                mMyPickHeaderClickListener = myPickHeaderClickListener
            }
            myPickHeaderClickListener.value = mainFragment
            footerClickListener = mFooterClickListener
            if (footerClickListener == null) {
                footerClickListener = OnFooterClickListenerImpl()
                mFooterClickListener = footerClickListener
            }
            footerClickListener.value = mainFragment
            listHeaderClickListener = mListHeaderClickListener
            if (listHeaderClickListener == null) {
                listHeaderClickListener = OnListHeaderClickListenerImpl()
                mListHeaderClickListener = listHeaderClickListener
            }
            listHeaderClickListener.value = mainFragment
            imageClickListener = mImageClickListener
            if (imageClickListener == null) {
                imageClickListener = OnImageClickListenerImpl()
                mImageClickListener = imageClickListener
            }
            imageClickListener.value = mainFragment
            textView1ClickListener = mTextView1ClickListener
            if (textView1ClickListener == null) {
                textView1ClickListener = OnTextView1ClickListenerImpl()
                mTextView1ClickListener = textView1ClickListener
            }
            textView1ClickListener.value = mainFragment
            newBJCastClickListener = mNewBJCastClickListener
            if (newBJCastClickListener == null) {
                newBJCastClickListener = OnNewBJCastClickListenerImpl()
                mNewBJCastClickListener = newBJCastClickListener
            }
            newBJCastClickListener.value = mainFragment
            refreshListener = mRefreshListener
            if (refreshListener == null) {
                refreshListener = OnRefreshListenerImpl()
                mRefreshListener = refreshListener
            }
            refreshListener.value = mainFragment
            horizontalHeaderClickListener = mHorizontalHeaderClickListener
            if (horizontalHeaderClickListener == null) {
                horizontalHeaderClickListener = OnHorizontalHeaderClickListenerImpl()
                mHorizontalHeaderClickListener = horizontalHeaderClickListener
            }
            horizontalHeaderClickListener.value = mainFragment
            listMoreClickListener = mListMoreClickListener
            if (listMoreClickListener == null) {
                listMoreClickListener = OnListMoreClickListenerImpl()
                mListMoreClickListener = listMoreClickListener
            }
            listMoreClickListener.value = mainFragment
        }

        var pageSizeVisibility = 0
        // A pageSize of 0 gives 8 (View.GONE), and any other value, negatives included, gives 0
        // (View.VISIBLE). The added high bit records which side was taken.
        if ((dirtyFlags and 0x1004L) != 0L) {
            val pageSizeZero = pageSize == 0
            dirtyFlags = dirtyFlags or (if (pageSizeZero) 274877906944L else 137438953472L)
            pageSizeVisibility = if (pageSizeZero) 8 else 0
        }

        var authorized = false
        var loginRequired = false
        var notLoginRequired = false
        // With a null mainBindable both flags stay false, so notLoginRequired becomes true. That
        // result feeds authorizedUser and the notice logic further down.
        if ((dirtyFlags and 0x1c09L) != 0L) {
            if (mainBindable != null) {
                authorized = mainBindable.isAuthorized()
                loginRequired = mainBindable.isLoginRequired()
            }
            notLoginRequired = !loginRequired
            dirtyFlags = dirtyFlags or (if (notLoginRequired) 1125899906842624L else 562949953421312L)
        }

        var pageIndexVisibility = 0
        // This follows the same rule as pageSize: a pageIndex of 0 hides pageIndexLayout.
        if ((dirtyFlags and 0x1010L) != 0L) {
            val pageIndexZero = pageIndex == 0
            dirtyFlags = dirtyFlags or (if (pageIndexZero) 16384L else 8192L)
            pageIndexVisibility = if (pageIndexZero) 8 else 0
        }

        var notRefreshing = false
        var hiddenWhileRefreshing = 0
        var shownWhileRefreshing = 0
        // The outer mask is the union of every group that depends on refreshing. Each inner test
        // records a branch bit for a later step. 0x2000000 marks "not refreshing" for the new-BJ
        // list, 0x20000000000 gates notVisible, and 0x800000000000 together with 0x10000000 gate
        // the total count.
        if ((dirtyFlags and 0x11f4L) != 0L) {
            if ((dirtyFlags and 0x1020L) != 0L) {
                dirtyFlags = dirtyFlags or (if (refreshing) 4311744512L else 2155872256L)
            }
            if ((dirtyFlags and 0x10a0L) != 0L) {
                dirtyFlags = dirtyFlags or (if (refreshing) 0x4000000L else 0x2000000L)
            }
            if ((dirtyFlags and 0x1120L) != 0L) {
                dirtyFlags = dirtyFlags or (if (refreshing) 0x40000000000L else 0x20000000000L)
            }
            if ((dirtyFlags and 0x1074L) != 0L) {
                dirtyFlags = dirtyFlags or (if (refreshing) 0x1000000000000L else 0x800000000000L)
            }
            if ((dirtyFlags and 0x1074L) != 0L) {
                notRefreshing = !refreshing
                dirtyFlags = dirtyFlags or (if (notRefreshing) 0x10000000L else 0x8000000L)
            }
            // These are two opposite values. Skeleton layouts use shownWhileRefreshing, which is
            // VISIBLE only while refreshing, and the real lists use hiddenWhileRefreshing, which
            // is GONE while refreshing.
            if ((dirtyFlags and 0x1020L) != 0L) {
                shownWhileRefreshing = if (refreshing) 0 else 8
                hiddenWhileRefreshing = if (refreshing) 8 else 0
            }
        }

        var pageCountZero = false
        // pageCountZero is computed only here and is read again in the page-count visibility step,
        // which has the same mask.
        if ((dirtyFlags and 0x1060L) != 0L) {
            pageCountZero = pageCount == 0
            dirtyFlags = dirtyFlags or (if (pageCountZero) 72057594037927936L else 36028797018963968L)
        }

        if ((dirtyFlags and 0x1000L) != 0L) {
            dirtyFlags = dirtyFlags or 0x8000000000L
            dirtyFlags = dirtyFlags or 0x20000000000000L
        }

        var emptyVisibility = 0
        // newBJCastConst is VISIBLE when empty is true and GONE otherwise.
        if ((dirtyFlags and 0x1080L) != 0L) {
            dirtyFlags = dirtyFlags or (if (empty) 0x40000000L else 0x20000000L)
            emptyVisibility = if (empty) 0 else 8
        }

        var visibleVisibility = 0
        // visibleHeaderLayout follows visible directly, whatever the value of refreshing.
        if ((dirtyFlags and 0x1100L) != 0L) {
            dirtyFlags = dirtyFlags or (if (visible) 0x100000L else 0x80000L)
            visibleVisibility = if (visible) 0 else 8
        }

        var listTypeDrawable: Drawable? = null
        // A listType of Y selects one drawable id, and any other value, null included, selects the
        // other. Both are loaded through firstList's context.
        if ((dirtyFlags and 0x1200L) != 0L) {
            val listTypeY = listType == ENUMYN.Y
            dirtyFlags = dirtyFlags or (if (listTypeY) 4194304L else 2097152L)
            val context: Context
            val drawableId: Int
            if (listTypeY) {
                context = firstList.context
                drawableId = 2131231567
            } else {
                context = firstList.context
                drawableId = 2131231566
            }
            listTypeDrawable = ResourceUtils.getDrawable(context, drawableId)
        }

        // total item count of the three lists
        var countsZero = false
        var countsNonZero = false
        // This runs only when the not-refreshing branch bits were set above. While refreshing,
        // both flags stay false here and are overridden in the my-pick step.
        if ((dirtyFlags and 0x800010000000L) != 0L) {
            val totalCount = pageCount + pageSize + pageIndex
            countsZero = (dirtyFlags and 0x10000000L) != 0L && totalCount == 0
            countsNonZero = (dirtyFlags and 0x800000000000L) != 0L && totalCount != 0
        }

        var hideNewBjCastList = false
        // This runs only when not refreshing, so the list starts hidden when empty is false. The
        // refreshing case is handled in the step commented below.
        if ((dirtyFlags and 0x2000000L) != 0L) {
            if ((dirtyFlags and 0x1080L) != 0L) {
                dirtyFlags = dirtyFlags or (if (empty) 0x40000000L else 0x20000000L)
            }
            hideNewBjCastList = !empty
        }

        var authorizedUser = false
        // authorizedUser is true only when login is not required and the user is authorized. Bit
        // 0x40000 records the true case and gates the hideNotice step.
        if ((dirtyFlags and 0x1c09L) != 0L) {
            authorizedUser = if (notLoginRequired) authorized else false
            dirtyFlags = dirtyFlags or (if (authorizedUser) 0x40000L else 0x20000L)
        }

        var notVisible = false
        // notVisible is set only on the not-refreshing path of the popular-list group. While
        // refreshing, hideVisibleList keeps its initial true and never reads notVisible.
        if ((dirtyFlags and 0x20000000000L) != 0L) {
            if ((dirtyFlags and 0x1100L) != 0L) {
                dirtyFlags = dirtyFlags or (if (visible) 0x100000L else 0x80000L)
            }
            notVisible = !visible
        }

        var pageCountVisibility = 0
        // For example, pageCount 3 with refreshing true gives GONE, because refreshing alone hides
        // the layout. pageCount 3 with refreshing false gives VISIBLE, and pageCount 0 always
        // gives GONE.
        if ((dirtyFlags and 0x1060L) != 0L) {
            val hidePageCount = if (pageCountZero) true else refreshing
            dirtyFlags = dirtyFlags or (if (hidePageCount) 70368744177664L else 35184372088832L)
            pageCountVisibility = if (hidePageCount) 8 else 0
        }

        // rvNewBj shows only when empty is true and not refreshing. For example, empty = true
        // with refreshing = false gives 0.
        var newBjCastListVisibility = 0
        if ((dirtyFlags and 0x10a0L) != 0L) {
            if (refreshing) {
                hideNewBjCastList = true
            }
            dirtyFlags = dirtyFlags or (if (hideNewBjCastList) 17179869184L else 8589934592L)
            newBjCastListVisibility = if (hideNewBjCastList) 8 else 0
        }

        var myPickLayoutVisibility = 0
        var myPickHeaderVisibility = 0
        // For example, all three counts at 0 and not refreshing gives countsZero true and
        // countsNonZero false, so myPickLayout and myPickHeaderLayout both become GONE. While
        // refreshing, countsZero is forced false and countsNonZero true, so both are VISIBLE
        // whatever the counts.
        if ((dirtyFlags and 0x1074L) != 0L) {
            if (!notRefreshing) {
                countsZero = false
            }
            if (refreshing) {
                countsNonZero = true
            }
            dirtyFlags = dirtyFlags or (if (countsZero) 68719476736L else 34359738368L)
            if ((dirtyFlags and 0x1074L) != 0L) {
                dirtyFlags = dirtyFlags or (if (countsNonZero) 17592186044416L else 8796093022208L)
            }
            myPickLayoutVisibility = if (countsZero) 8 else 0
            myPickHeaderVisibility = if (countsNonZero) 0 else 8
        }

        // rvPopular is VISIBLE only when not refreshing and visible is true. For example, visible
        // true with refreshing true stays GONE because hideVisibleList keeps its initial true.
        var hideVisibleList = true
        var visibleListVisibility = 0
        if ((dirtyFlags and 0x1120L) != 0L) {
            if (!refreshing) {
                hideVisibleList = notVisible
            }
            dirtyFlags = dirtyFlags or (if (hideVisibleList) 4503599627370496L else 2251799813685248L)
            visibleListVisibility = if (hideVisibleList) 8 else 0
        }

        var hideNotice = false
        // For example, an authorized user with login not required and loading false gives
        // hideNotice true, so noticeLayout is GONE. With loading true, or for any user who is not
        // authorizedUser, the notice stays VISIBLE.
        if ((dirtyFlags and 0x40000L) != 0L) {
            hideNotice = !loading
        }
        var noticeVisibility = 0
        if ((dirtyFlags and 0x1c09L) != 0L) {
            if (!authorizedUser) {
                hideNotice = false
            }
            dirtyFlags = dirtyFlags or (if (hideNotice) 65536L else 32768L)
            noticeVisibility = if (hideNotice) 8 else 0
        }

        // Attaches the cached listeners to the clickable views and to the swipe-refresh layout.
        // When the fragment is null, nulls are passed instead.
        if ((dirtyFlags and 0x1002L) != 0L) {
            BindingAdapters.setOnClick(horizontalHeaderLayout, horizontalHeaderClickListener, null)
            BindingAdapters.setOnClick(visibleHeaderLayout, visibleHeaderClickListener, null)
            BindingAdapters.setOnClick(listHeaderLayout, listHeaderClickListener, null)
            BindingAdapters.setOnClick(contentLayout, contentClickListener, null)
            BindingAdapters.setOnClick(listMoreLayout, listMoreClickListener, null)
            BindingAdapters.setOnClick(footerLayout, footerClickListener, null)
            BindingAdapters.setOnClick(myPickHeaderLayout, myPickHeaderClickListener, null)
            BindingAdapters.setOnClick(newBJCastConst, newBJCastClickListener, null)
            swipeRefresh.setOnRefreshListener(refreshListener)
            BindingAdapters.setOnClick(textView1, textView1ClickListener, null)
            BindingAdapters.setOnClick(imageView, imageClickListener, null)
        }
        // Skeleton layouts and real lists swap on refreshing. listMoreLayout is hidden along with
        // the lists.
        if ((dirtyFlags and 0x1020L) != 0L) {
            rvBjRank.visibility = hiddenWhileRefreshing
            myPickSkeletonLayout.visibility = shownWhileRefreshing
            visibleSkeletonLayout.visibility = shownWhileRefreshing
            horizontalSkeletonLayout.visibility = shownWhileRefreshing
            listSkeletonLayout.visibility = shownWhileRefreshing
            rvRecommend.visibility = hiddenWhileRefreshing
            listMoreLayout.visibility = hiddenWhileRefreshing
            newBJCastSkeletonLayout.visibility = shownWhileRefreshing
        }
        // This runs only on a pass carrying 0x1000. Setters never set that bit, so the step runs
        // on the first pass and after any later invalidateAll. The three pagers are decorated
        // through getChildAt(0), the RecyclerView that a ViewPager2 holds as its first child.
        // contentLayout is forced VISIBLE only here.
        if ((dirtyFlags and 0x1000L) != 0L) {
            BindingAdapters.setItemDecoration(rvBjRank, 16.5f, 16.5f, false, null, null, null, null, null)
            BindingAdapters.setItemDecoration(bookmarkPager.getChildAt(0) as RecyclerView, 12.0f, 1.0f, true, null, null, null, null, null)
            BindingAdapters.setItemDecoration(giftPager.getChildAt(0) as RecyclerView, 12.0f, 1.0f, true, null, null, null, null, null)
            BindingAdapters.setItemDecoration(watchPager.getChildAt(0) as RecyclerView, 12.0f, 1.0f, true, null, null, null, null, null)
            BindingAdapters.setItemDecoration(
                rvPopular, 1.0f, 1.0f, false, null, 16.0f, 12.0f, 144.0f,
                R.color.color_line_divide_1
            )
            BindingAdapters.setItemDecoration(
                rvRecommend, 1.0f, 1.0f, false, null, 16.0f, 12.0f, 144.0f,
                R.color.color_line_divide_1
            )
            contentLayout.visibility = 0
            BindingAdapters.setItemDecoration(
                rvNewBj, 1.0f, 1.0f, false, null, 16.0f, 12.0f, 144.0f,
                R.color.color_line_divide_1
            )
            BindingAdapters.loadVersionedImage(imageView)
        }
        if ((dirtyFlags and 0x1060L) != 0L) {
            pageCountLayout.visibility = pageCountVisibility
        }
        if ((dirtyFlags and 0x1004L) != 0L) {
            pageSizeLayout.visibility = pageSizeVisibility
        }
        if ((dirtyFlags and 0x1074L) != 0L) {
            myPickLayout.visibility = myPickLayoutVisibility
            myPickHeaderLayout.visibility = myPickHeaderVisibility
        }
        if ((dirtyFlags and 0x1100L) != 0L) {
            visibleHeaderLayout.visibility = visibleVisibility
        }
        if ((dirtyFlags and 0x1120L) != 0L) {
            rvPopular.visibility = visibleListVisibility
        }
        // Text priority: loading picks the update string, otherwise loginRequired picks the login
        // string, otherwise an unauthorized user picks the auth string. When none of these holds,
        // the text is left as it was.
        if ((dirtyFlags and 0x1c09L) != 0L) {
            noticeLayout.visibility = noticeVisibility
            val view = loadingPanel
            if (loading) {
                view.text = view.context.getText(R.string.str_home_update)
            } else if (loginRequired) {
                view.text = view.context.getText(R.string.str_home_login)
            } else if (!authorized) {
                view.text = view.context.getText(R.string.str_home_auth)
            }
        }
        if ((dirtyFlags and 0x1010L) != 0L) {
            pageIndexLayout.visibility = pageIndexVisibility
        }
        // The drawable chosen in the listType step is applied. It is null only when this step runs
        // without the 0x1200 step, which the identical masks rule out.
        if ((dirtyFlags and 0x1200L) != 0L) {
            firstList.setImageDrawable(listTypeDrawable)
        }
        if ((dirtyFlags and 0x1080L) != 0L) {
            newBJCastConst.visibility = emptyVisibility
        }
        if ((dirtyFlags and 0x10a0L) != 0L) {
            rvNewBj.visibility = newBjCastListVisibility
        }
    }

    /**
     * Bit 0x20 is part of every refreshing-dependent group (0x1020, 0x1060, 0x1074, 0x10a0,
     * 0x1120). A single change can therefore touch the skeletons, the lists, the page-count layout
     * and the my-pick views.
     */
    override fun setRefreshing(refreshing: Boolean) {
        mRefreshing = refreshing
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x20L
        }
        notifyPropertyChanged(BR.loading)
        super.requestRebind()
    }

    /**
     * Bit 0x80 drives newBJCastConst, and together with refreshing it drives rvNewBj.
     */
    override fun setEmpty(empty: Boolean) {
        mEmpty = empty
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x80L
        }
        notifyPropertyChanged(BR.newBjListVisible)
        super.requestRebind()
    }

    /**
     * Bit 0x100 drives visibleHeaderLayout, and together with refreshing it drives rvPopular.
     */
    override fun setVisible(visible: Boolean) {
        mVisible = visible
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x100L
        }
        notifyPropertyChanged(BR.popularListVisible)
        super.requestRebind()
    }

    /**
     * Returns true while any bit is still waiting for executeBindings, including a lone 0x1000
     * from invalidateAll.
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
     * Sets only bit 0x2, so a new fragment repoints the cached listeners and reattaches them
     * without recomputing any visibility.
     */
    override fun setMainFragment(mainFragment: MainHomeFragment?) {
        mMainFragment = mainFragment
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(BR.presenter)
        super.requestRebind()
    }

    /**
     * This assigns instead of ORing. Pending bits can be dropped because every primary mask used
     * in executeBindings includes 0x1000.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 4096L
        }
        requestRebind()
    }

    /**
     * Registers the new object under local field id 0 so its property changes reach onFieldChange.
     * It is registered before the value is stored, and the bit set is the same one
     * onChangeMainBindable uses for field id 0.
     */
    override fun setMainBindable(mainBindable: UserInfoBindable?) {
        updateRegistration(0, mainBindable)
        mMainBindable = mainBindable
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(BR.userInfo)
        super.requestRebind()
    }

    /**
     * Bit 0x4 feeds the pageSizeLayout visibility and the my-pick step.
     */
    override fun setPageSize(pageSize: Int) {
        mPageSize = pageSize
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(BR.watchListSize)
        super.requestRebind()
    }

    /**
     * Only local field 0, the registered mainBindable, is tracked. Any other id returns false, so
     * that change is reported as irrelevant.
     */
    public override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeMainBindable(obj as UserInfoBindable?, fieldId)
        }
        return false
    }

    /**
     * Field id 0 marks bit 0x1, id 150 marks 0x400 and id 3 marks 0x800; any other id returns
     * false. All three bits fall inside 0x1c09, so each recomputes authorized, loginRequired, the
     * notice and the loadingPanel text.
     */
    private fun onChangeMainBindable(mainBindable: UserInfoBindable?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        } else if (fieldId == 150) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x400L
            }
            return true
        } else if (fieldId == 3) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x800L
            }
            return true
        }
        return false
    }

    /**
     * Routes the layout's variable ids to the typed setters and returns false for any id this
     * layout does not declare. Passing null for an Int or Boolean variable fails the cast with an
     * exception.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (BR.presenter == variableId) {
            setMainFragment(variable as MainHomeFragment?)
        } else if (BR.watchListSize == variableId) {
            setPageSize(variable as Int)
        } else if (BR.isUpdate == variableId) {
            setLoading(variable as Boolean)
        } else if (BR.bookmarkListSize == variableId) {
            setPageIndex(variable as Int)
        } else if (BR.loading == variableId) {
            setRefreshing(variable as Boolean)
        } else if (BR.userInfo == variableId) {
            setMainBindable(variable as UserInfoBindable?)
        } else if (BR.giftListSize == variableId) {
            setPageCount(variable as Int)
        } else if (BR.newBjListVisible == variableId) {
            setEmpty(variable as Boolean)
        } else if (BR.popularListVisible == variableId) {
            setVisible(variable as Boolean)
        } else if (BR.adultShowYN == variableId) {
            setListType(variable as ENUMYN?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    // Listener Stub Implementations
    class OnContentClickListenerImpl : View.OnClickListener {
        @JvmField
        var value: MainHomeFragment? = null

        /**
         * Each stub forwards one event to one fragment method through value. executeBindings sets
         * value before attaching the stub, and the !! throws if value is still null. This stub is
         * attached to contentLayout.
         */
        override fun onClick(view: View) {
            value!!.onMyContentClick()
        }
    }

    class OnVisibleHeaderClickListenerImpl : View.OnClickListener {
        @JvmField
        var value: MainHomeFragment? = null

        /**
         * Attached to visibleHeaderLayout.
         */
        override fun onClick(view: View) {
            value!!.openScoreLiveRecommWeek()
        }
    }

    class OnMyPickHeaderClickListenerImpl : View.OnClickListener {
        @JvmField
        var value: MainHomeFragment? = null

        /**
         * Attached to myPickHeaderLayout, which is shown only while refreshing or when the three
         * counts are not all zero.
         */
        override fun onClick(view: View) {
            value!!.openMyPickFan()
        }
    }

    class OnFooterClickListenerImpl : View.OnClickListener {
        @JvmField
        var value: MainHomeFragment? = null

        /**
         * Attached to footerLayout.
         */
        override fun onClick(view: View) {
            value!!.onUpdateClick()
        }
    }

    class OnListHeaderClickListenerImpl : View.OnClickListener {
        @JvmField
        var value: MainHomeFragment? = null

        override fun onClick(view: View) {
            value!!.openLiveStartDateTime()
        }
    }

    class OnImageClickListenerImpl : View.OnClickListener {
        @JvmField
        var value: MainHomeFragment? = null

        /**
         * Attached to imageView, whose image is loaded by loadVersionedImage on full rebinds.
         */
        override fun onClick(view: View) {
            value!!.onProfileClick()
        }
    }

    class OnTextView1ClickListenerImpl : View.OnClickListener {
        @JvmField
        var value: MainHomeFragment? = null

        override fun onClick(view: View) {
            value!!.onSearchClick()
        }
    }

    class OnNewBJCastClickListenerImpl : View.OnClickListener {
        @JvmField
        var value: MainHomeFragment? = null

        override fun onClick(view: View) {
            value!!.openNewBj()
        }
    }

    class OnRefreshListenerImpl : SwipeRefreshLayout.OnRefreshListener {
        @JvmField
        var value: MainHomeFragment? = null

        /**
         * Called by swipeRefresh when the user pulls to refresh; it forwards to the fragment's
         * onRefresh.
         */
        override fun onRefresh() {
            value!!.onRefresh()
        }
    }

    class OnHorizontalHeaderClickListenerImpl : View.OnClickListener {
        @JvmField
        var value: MainHomeFragment? = null

        /**
         * Attached to horizontalHeaderLayout.
         */
        override fun onClick(view: View) {
            value!!.openRanking()
        }
    }

    class OnListMoreClickListenerImpl : View.OnClickListener {
        @JvmField
        var value: MainHomeFragment? = null

        /**
         * Attached to listMoreLayout, which is GONE while refreshing, so it cannot be clicked
         * then.
         */
        override fun onClick(view: View) {
            value!!.onMyContentViewed()
        }
    }

    /**
     * The map is shared by all instances and filled once when the class loads. It maps view ids
     * without binding expressions to the slot numbers read in init, so each entry must stay within
     * the 64 slots and match the type cast there.
     */
    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.giftLoading, 33)
            sViewsWithIds.put(R.id.watchLoading, 34)
            sViewsWithIds.put(R.id.pickBookmarkLoading, 35)
            sViewsWithIds.put(R.id.item_home_bj_ranking, 38)
            sViewsWithIds.put(R.id.homeNestedScv, 40)
            sViewsWithIds.put(R.id.mainAppbar, 41)
            sViewsWithIds.put(R.id.toolbarFl, 42)
            sViewsWithIds.put(R.id.toolbarEndIv, 43)
            sViewsWithIds.put(R.id.guideLineBegin1, 44)
            sViewsWithIds.put(R.id.imageView13, 45)
            sViewsWithIds.put(R.id.textView33, 46)
            sViewsWithIds.put(R.id.imageView11, 47)
            sViewsWithIds.put(R.id.myPickLoadingConst, 48)
            sViewsWithIds.put(R.id.textView34, 49)
            sViewsWithIds.put(R.id.textView36, 50)
            sViewsWithIds.put(R.id.textView35, 51)
            sViewsWithIds.put(R.id.textView37, 52)
            sViewsWithIds.put(R.id.textView38, 53)
            sViewsWithIds.put(R.id.textView39, 54)
            sViewsWithIds.put(R.id.newBJCastTv, 55)
            sViewsWithIds.put(R.id.newBJCastBtnMoreIv, 56)
            sViewsWithIds.put(R.id.hotLiveCastTv, 57)
            sViewsWithIds.put(R.id.hotLiveCastBtnMoreIv, 58)
            sViewsWithIds.put(R.id.bjRankingListTv, 59)
            sViewsWithIds.put(R.id.bjRankingListIv, 60)
            sViewsWithIds.put(R.id.liveListTv, 61)
            sViewsWithIds.put(R.id.liveListBtnMoreIv, 62)
            sViewsWithIds.put(R.id.liveCastMoreBtn, 63)
        }
    }
}
