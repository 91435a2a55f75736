/*
 * Declares the abstract binding for the home list layout. The constructor receives each view
 * already found in the hierarchy and stores it in the same-named final field. Every bound variable
 * is written through an abstract setter implemented by a concrete subclass. Only listType and
 * loading have getters here; the other variables are protected, so only subclasses and
 * same-package code can read them. The 1 passed to the base constructor leaves room for a single
 * observed local field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import kr.co.dalnoria.player.bindable.UserInfoBindable;
import kr.co.dalnoria.player.http.model.base.ENUMYN;
import kr.co.dalnoria.player.view.fragments.main.MainHomeFragment;

/**
 * The home screen (fragment_home): the BJ ranking row, the gift, watch and bookmark pick pagers,
 * the popular, recommended and new-BJ lists with their headers and skeletons, the notice and the
 * pull-to-refresh. The counts size the pick pagers; the flags show the update notice, the
 * refreshing skeletons and the popular and new-BJ lists.
 */
public abstract class MainListBinding2 extends ViewDataBinding {
    /**
     * ENUMYN value, null until assigned; getListType returns it unchanged.
     */
    protected ENUMYN mListType;
    /**
     * Index, count and size are primitive ints with no getters; each reads 0 until assigned rather
     * than null.
     */
    protected int mPageIndex;
    protected int mPageCount;
    protected int mPageSize;
    /** An app update is available. */
    protected boolean mLoading;
    /**
     * Primitive flag with no getter, false until a value is stored.
     */
    protected boolean mRefreshing;
    /** The new-BJ list has entries. */
    protected boolean mEmpty;
    /** The popular list has entries. */
    protected boolean mVisible;
    /**
     * Nothing in this class clears this reference, so the fragment object stays reachable for as
     * long as the binding is.
     */
    protected MainHomeFragment mMainFragment;
    /**
     * Protected with no getter, so only subclasses and same-package code can read it back.
     */
    protected UserInfoBindable mMainBindable;

    /**
     * Each final view below is assigned exactly once in the constructor, from the parameter of the
     * same name.
     */
    public final ConstraintLayout horizontalHeaderLayout;
    public final RecyclerView rvBjRank;
    public final ConstraintLayout pageCountLayout;
    public final ConstraintLayout pageSizeLayout;
    public final ConstraintLayout myPickLayout;
    public final LinearLayout myPickSkeletonLayout;
    public final ViewPager2 bookmarkPager;
    public final ViewPager2 giftPager;
    public final ViewPager2 watchPager;
    public final ConstraintLayout visibleHeaderLayout;
    public final LinearLayout visibleSkeletonLayout;
    public final RecyclerView rvPopular;
    public final LinearLayout horizontalSkeletonLayout;
    public final ConstraintLayout listHeaderLayout;
    public final LinearLayout noticeLayout;
    public final LinearLayout listSkeletonLayout;
    public final RecyclerView rvRecommend;
    public final ConstraintLayout myPickHeaderLayout;
    public final ConstraintLayout newBJCastConst;
    public final LinearLayout newBJCastSkeletonLayout;
    public final RecyclerView rvNewBj;
    public final LinearLayout randomPickBookmarkIv;
    public final LinearLayout randomPickListrv;
    public final SwipeRefreshLayout swipeRefresh;
    public final LinearLayout textView1;
    public final ImageView imageView;

    /**
     * Parameters share their field names, so every assignment needs the this. prefix. Without it
     * the parameter would be assigned to itself and the final field would stay unassigned, which
     * the compiler rejects.
     */
    public MainListBinding2(Object bindingComponent, View root, ConstraintLayout horizontalHeaderLayout,
            RecyclerView rvBjRank, ConstraintLayout pageCountLayout, ConstraintLayout pageSizeLayout,
            ConstraintLayout myPickLayout, LinearLayout myPickSkeletonLayout, ViewPager2 bookmarkPager,
            ViewPager2 giftPager, ViewPager2 watchPager, ConstraintLayout visibleHeaderLayout,
            LinearLayout visibleSkeletonLayout, RecyclerView rvPopular, LinearLayout horizontalSkeletonLayout,
            ConstraintLayout listHeaderLayout, LinearLayout noticeLayout, LinearLayout listSkeletonLayout,
            RecyclerView rvRecommend, ConstraintLayout myPickHeaderLayout, ConstraintLayout newBJCastConst,
            LinearLayout newBJCastSkeletonLayout, RecyclerView rvNewBj, LinearLayout randomPickBookmarkIv,
            LinearLayout randomPickListrv, SwipeRefreshLayout swipeRefresh, LinearLayout textView1,
            ImageView imageView) {
        // The 1 sizes the base class's observer table, so the subclass can register only local
        // field id 0.
        super(bindingComponent, root, 1);
        this.horizontalHeaderLayout = horizontalHeaderLayout;
        this.rvBjRank = rvBjRank;
        this.pageCountLayout = pageCountLayout;
        this.pageSizeLayout = pageSizeLayout;
        this.myPickLayout = myPickLayout;
        this.myPickSkeletonLayout = myPickSkeletonLayout;
        this.bookmarkPager = bookmarkPager;
        this.giftPager = giftPager;
        this.watchPager = watchPager;
        this.visibleHeaderLayout = visibleHeaderLayout;
        this.visibleSkeletonLayout = visibleSkeletonLayout;
        this.rvPopular = rvPopular;
        this.horizontalSkeletonLayout = horizontalSkeletonLayout;
        this.listHeaderLayout = listHeaderLayout;
        this.noticeLayout = noticeLayout;
        this.listSkeletonLayout = listSkeletonLayout;
        this.rvRecommend = rvRecommend;
        this.myPickHeaderLayout = myPickHeaderLayout;
        this.newBJCastConst = newBJCastConst;
        this.newBJCastSkeletonLayout = newBJCastSkeletonLayout;
        this.rvNewBj = rvNewBj;
        this.randomPickBookmarkIv = randomPickBookmarkIv;
        this.randomPickListrv = randomPickListrv;
        this.swipeRefresh = swipeRefresh;
        this.textView1 = textView1;
        this.imageView = imageView;
    }

    public abstract void setListType(ENUMYN listType);
    public ENUMYN getListType() {
        return mListType;
    }
    public abstract void setPageIndex(int pageIndex);
    public abstract void setPageCount(int pageCount);
    public abstract void setPageSize(int pageSize);
    /**
     * getLoading returns mLoading directly, so it reflects the last stored value even before the
     * pending rebind has run.
     */
    public abstract void setLoading(boolean loading);
    public boolean getLoading() {
        return mLoading;
    }
    public abstract void setRefreshing(boolean refreshing);
    public abstract void setEmpty(boolean empty);
    public abstract void setVisible(boolean visible);
    public abstract void setMainFragment(MainHomeFragment mainFragment);
    public abstract void setMainBindable(UserInfoBindable mainBindable);
}
