/*
 * Binding for a main list screen. It keeps two RecyclerViews, a swipe-refresh layout, an
 * empty-state layout, a guest group and the profile, post and coin views, plus three bound values
 * set through abstract setters that a concrete subclass implements. The constructor only stores
 * the resolved views, and one observed-field slot is reserved for the subclass.
 */
package app.databinding;

import android.view.View;

public abstract class MainListBinding extends androidx.databinding.ViewDataBinding {
    public final androidx.recyclerview.widget.RecyclerView rvBookmark;
    public final androidx.constraintlayout.widget.ConstraintLayout emptyLayout;
    public final android.widget.LinearLayout adultAuthLayout;
    public final android.widget.ImageView postNewImage;
    public final androidx.constraintlayout.widget.ConstraintLayout postLayout;
    public final android.widget.TextView postCountText;
    public final android.widget.TextView coinCountText;
    public final android.widget.LinearLayout coinLayout;
    public final androidx.constraintlayout.widget.Group guestGroup;
    public final androidx.recyclerview.widget.RecyclerView rvMenu;
    public final android.widget.ImageView profileImage;
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;
    public final android.widget.TextView profileActionText;
    public final android.widget.TextView userIdText;
    public final android.widget.TextView nickText;
    public final android.widget.LinearLayout userInfoLayout;
    /**
     * These are public, non-final fields with no getters; nothing in this class assigns them, so
     * they hold 0 or null until something else does.
     */
    public int mEmptyState;
    public kr.co.dalnoria.player.bindable.UserInfoBindable mViewModel;
    public kr.co.dalnoria.player.view.fragments.main.MainFragment mListAdapter;

    public MainListBinding(Object _bindingComponent, View _root
        , androidx.recyclerview.widget.RecyclerView rvBookmark
        , androidx.constraintlayout.widget.ConstraintLayout emptyLayout
        , android.widget.LinearLayout adultAuthLayout
        , android.widget.ImageView postNewImage
        , androidx.constraintlayout.widget.ConstraintLayout postLayout
        , android.widget.TextView postCountText
        , android.widget.TextView coinCountText
        , android.widget.LinearLayout coinLayout
        , androidx.constraintlayout.widget.Group guestGroup
        , androidx.recyclerview.widget.RecyclerView rvMenu
        , android.widget.ImageView profileImage
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout
        , android.widget.TextView profileActionText
        , android.widget.TextView userIdText
        , android.widget.TextView nickText
        , android.widget.LinearLayout userInfoLayout
    ) {
        // Passing 1 as the third argument reserves the single observed-field slot mentioned above.
        super(_bindingComponent, _root, 1);
        this.rvBookmark = rvBookmark;
        this.emptyLayout = emptyLayout;
        this.adultAuthLayout = adultAuthLayout;
        this.postNewImage = postNewImage;
        this.postLayout = postLayout;
        this.postCountText = postCountText;
        this.coinCountText = coinCountText;
        this.coinLayout = coinLayout;
        this.guestGroup = guestGroup;
        this.rvMenu = rvMenu;
        this.profileImage = profileImage;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.profileActionText = profileActionText;
        this.userIdText = userIdText;
        this.nickText = nickText;
        this.userInfoLayout = userInfoLayout;
    }
    /**
     * No range check is made at this level; any int, including 0 or a negative value, goes
     * straight to the subclass implementation.
     */
    public abstract void setBookmarkCount(int EmptyState);
    public abstract void setUserInfo(kr.co.dalnoria.player.bindable.UserInfoBindable ViewModel);
    /**
     * The parameter is typed as MainFragment, so only that fragment class or one of its subclasses
     * can be bound here.
     */
    public abstract void setListener(kr.co.dalnoria.player.view.fragments.main.MainFragment ListAdapter);
}
