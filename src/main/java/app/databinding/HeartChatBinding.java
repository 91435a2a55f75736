package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import common.Pair;
import kr.co.dalnoria.player.bindable.UserInfoBindable;
import kr.co.dalnoria.player.view.fragments.heart.HeartContinuityHorizonCallbacks;
import kr.co.dalnoria.player.view.fragments.heart.base.ViewType;
import kr.co.dalnoria.player.vm.SocketVm;

/**
 * Base binding for the chat screen. It holds the bound variables and view references, and
 * subclasses implement the setters.
 */
public abstract class HeartChatBinding extends ViewDataBinding {
  /**
   * Blocked, muted and online are boxed, so null is a separate state from false. Empty and loading
   * are primitives that default to false.
   */
  public Boolean mBlocked;
  public Boolean mMuted;
  public Boolean mOnline;
  public String mRoomTitle;
  public UserInfoBindable mChatItem;
  public ViewType mViewType;
  public boolean mEmpty;
  public boolean mLoading;
  /**
   * Both pairs hold two strings; which string is which is defined by the layout that reads them.
   */
  public Pair<String, String> mBjPair;
  public Pair<String, String> mUserPair;
  public SocketVm mSocketVm;
  public HeartContinuityHorizonCallbacks mHeartFragment;
  public String mSearchText;
  public final EditText messageEdit;
  public final EditText nickEdit;
  public final FrameLayout contentTopFrame;
  public final EditText searchEdit;
  public final TextView userCountText;
  public final ImageView iconImage;
  public final LinearLayout firstLayout;
  public final LinearLayout secondLayout;
  public final RecyclerView chatList;
  public final NestedScrollView contentScroll;
  public final LinearLayout thirdLayout;
  public final LinearLayout fourthLayout;
  public final TextView userText;
  public final ConstraintLayout chatLayout;
  public final TextView firstLabelText;
  public final TextView secondLabelText;
  public final TextView thirdLabelText;
  public final TextView fourthLabelText;
  public final TextView fifthLabelText;
  public final TextView sixthLabelText;
  public final View indicatorView;
  public final View secondIndicatorView;
  public final View thirdIndicatorView;

  public HeartChatBinding(Object bindingComponent, View root, EditText messageEdit, EditText nickEdit,
      FrameLayout contentTopFrame, EditText searchEdit, TextView userCountText, ImageView iconImage,
      LinearLayout firstLayout, LinearLayout secondLayout, RecyclerView chatList, NestedScrollView contentScroll,
      LinearLayout thirdLayout, LinearLayout fourthLayout, TextView userText, ConstraintLayout chatLayout,
      TextView firstLabelText, TextView secondLabelText, TextView thirdLabelText, TextView fourthLabelText,
      TextView fifthLabelText, TextView sixthLabelText, View indicatorView, View secondIndicatorView,
      View thirdIndicatorView) {
    // Reserves two local field slots for observable variables that subclasses register for change
    // callbacks.
    super(bindingComponent, root, 2);
    this.messageEdit = messageEdit;
    this.nickEdit = nickEdit;
    this.contentTopFrame = contentTopFrame;
    this.searchEdit = searchEdit;
    this.userCountText = userCountText;
    this.iconImage = iconImage;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.chatList = chatList;
    this.contentScroll = contentScroll;
    this.thirdLayout = thirdLayout;
    this.fourthLayout = fourthLayout;
    this.userText = userText;
    this.chatLayout = chatLayout;
    this.firstLabelText = firstLabelText;
    this.secondLabelText = secondLabelText;
    this.thirdLabelText = thirdLabelText;
    this.fourthLabelText = fourthLabelText;
    this.fifthLabelText = fifthLabelText;
    this.sixthLabelText = sixthLabelText;
    this.indicatorView = indicatorView;
    this.secondIndicatorView = secondIndicatorView;
    this.thirdIndicatorView = thirdIndicatorView;
  }

  public abstract void setRoomTitle(String roomTitle);

  /**
   * Each setter stores its value for the next executeBindings; the subclass decides which views
   * depend on it.
   */
  public abstract void setBlocked(Boolean blocked);

  public abstract void setMuted(Boolean muted);

  public abstract void setBjPair(Pair<String, String> bjPair);

  public abstract void setUserPair(Pair<String, String> userPair);

  public abstract void setOnline(Boolean online);

  public abstract void setSearchText(String searchText);

  public abstract void setEmpty(boolean empty);

  public abstract void setLoading(boolean loading);

  public abstract void setHeartFragment(HeartContinuityHorizonCallbacks heartFragment);

  public abstract void setChatItem(UserInfoBindable chatItem);

  public abstract void setViewType(ViewType viewType);

  public abstract void setSocketVm(SocketVm socketVm);
}
