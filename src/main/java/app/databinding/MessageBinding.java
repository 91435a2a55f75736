/*
 * Base class for a message box screen's data binding. It holds the box's views, passed to the
 * constructor, and the variables the screen sets: listener, view type, loading type, counts,
 * keyword and page index. The setters are abstract, so a concrete binding decides how each value
 * reaches the views. The getters here just return the protected fields that implementation writes.
 * The screen may set the variables in any order.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import kr.co.dalnoria.player.bindable.UserInfoBindable;
import kr.co.dalnoria.player.view.fragments.message.MessageFragment;
import kr.co.dalnoria.player.view.fragments.message.MessageListActions;
import kr.co.dalnoria.player.view.fragments.message.MessagePagerFragment;

/**
 * One message box (fragment_message): the select-all row, the list with its refresh layout, the
 * progress, error and empty states, the search row, the bottom buttons, the keep-only check and the
 * scroll-to-top button. userInfo is the observable local.
 */
public abstract class MessageBinding extends ViewDataBinding {
  /**
   * Null until a setter implementation writes it, and getListener returns it as is; the same holds
   * for the other object variables below.
   */
  protected MessageListActions mListener;

  protected MessagePagerFragment.ViewType mViewType;

  protected UserInfoBindable mUserInfo;

  protected MessageFragment.LoadingType mLoadingType;

  /** The list size as shown. */
  protected String mTotalCount;

  /** The number of selected messages as shown. */
  protected String mSelectedCount;

  /**
   * Primitive, so it is false until set, and getSelectable can't tell an unset value from false;
   * likewise mKeepOnly starts false and mPageIndex starts at 0.
   */
  protected boolean mSelectable;

  protected String mKeyword;

  protected boolean mKeepOnly;

  protected int mPageIndex;

  /**
   * The view fields are final and assigned once in the constructor, so they keep whatever views
   * the constructor was given for the binding's whole life.
   */
  public final TextView allSelectText;

  public final LinearLayout allSelectButton;

  public final TextView errorText;

  public final ConstraintLayout checkLayout;

  public final ImageView actionImage;

  public final SwipeRefreshLayout refreshLayout;

  public final RecyclerView listView;

  public final LinearLayout progressLayout;

  public final SwipeRefreshLayout emptyRefreshLayout;

  public final TextView searchText;

  public final ConstraintLayout searchLayout;

  public final LinearLayout leftButtonLayout;

  public final LinearLayout rightButtonLayout;

  public final ConstraintLayout receiveLayout;

  public final FloatingActionButton scrollTopButton;

  public final TextView countText;

  public MessageBinding(Object _bindingComponent, View _root, TextView allSelectText,
      LinearLayout allSelectButton, TextView errorText, ConstraintLayout checkLayout,
      ImageView actionImage, SwipeRefreshLayout refreshLayout, RecyclerView listView,
      LinearLayout progressLayout, SwipeRefreshLayout emptyRefreshLayout, TextView searchText,
      ConstraintLayout searchLayout, LinearLayout leftButtonLayout, LinearLayout rightButtonLayout,
      ConstraintLayout receiveLayout, FloatingActionButton scrollTopButton, TextView countText) {
    // The 1 tells ViewDataBinding to reserve one slot for an observed local value, whose change
    // notices can schedule a rebind.
    super(_bindingComponent, _root, 1);
    this.allSelectText = allSelectText;
    this.allSelectButton = allSelectButton;
    this.errorText = errorText;
    this.checkLayout = checkLayout;
    this.actionImage = actionImage;
    this.refreshLayout = refreshLayout;
    this.listView = listView;
    this.progressLayout = progressLayout;
    this.emptyRefreshLayout = emptyRefreshLayout;
    this.searchText = searchText;
    this.searchLayout = searchLayout;
    this.leftButtonLayout = leftButtonLayout;
    this.rightButtonLayout = rightButtonLayout;
    this.receiveLayout = receiveLayout;
    this.scrollTopButton = scrollTopButton;
    this.countText = countText;
  }

  public abstract void setListener(@Nullable MessageListActions listener);

  @Nullable
  public MessageListActions getListener() {
    return mListener;
  }

  public abstract void setViewType(@Nullable MessagePagerFragment.ViewType viewType);

  @Nullable
  public MessagePagerFragment.ViewType getViewType() {
    return mViewType;
  }

  public abstract void setUserInfo(@Nullable UserInfoBindable userInfo);

  @Nullable
  public UserInfoBindable getUserInfo() {
    return mUserInfo;
  }

  public abstract void setLoadingType(@Nullable MessageFragment.LoadingType loadingType);

  @Nullable
  public MessageFragment.LoadingType getLoadingType() {
    return mLoadingType;
  }

  /**
   * Takes a ready string rather than a number, so the caller formats the count before the call.
   */
  public abstract void setTotalCount(@Nullable String totalCount);

  @Nullable
  public String getTotalCount() {
    return mTotalCount;
  }

  public abstract void setSelectedCount(@Nullable String selectedCount);

  @Nullable
  public String getSelectedCount() {
    return mSelectedCount;
  }

  public abstract void setSelectable(boolean selectable);

  public boolean getSelectable() {
    return mSelectable;
  }

  /**
   * A null keyword is allowed, and getKeyword then returns null rather than an empty string.
   */
  public abstract void setKeyword(@Nullable String keyword);

  @Nullable
  public String getKeyword() {
    return mKeyword;
  }

  public abstract void setKeepOnly(boolean keepOnly);

  public boolean getKeepOnly() {
    return mKeepOnly;
  }

  /**
   * Takes any int; this class does no range check, and getPageIndex returns it unchanged.
   */
  public abstract void setPageIndex(int pageIndex);

  public int getPageIndex() {
    return mPageIndex;
  }
}
