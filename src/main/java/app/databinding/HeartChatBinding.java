/*
 * Abstract binding base for a chat screen with message, nickname and search inputs, a chat list
 * inside a scroll view, and header, empty-state and status texts. It declares the screen's binding
 * variables as protected fields. Each field has an abstract setter for a subclass to implement,
 * and most also have a getter that reads the field back. The views arrive once through the
 * constructor and stay in public final fields.
 */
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

import kotlin.Pair;
import kr.co.dalnoria.player.bindable.UserInfoBindable;
import kr.co.dalnoria.player.view.fragments.heart.HeartContinuityHorizonCallbacks;
import kr.co.dalnoria.player.view.fragments.heart.base.ViewType;
import kr.co.dalnoria.player.vm.SocketVm;

public abstract class HeartChatBinding extends ViewDataBinding {
  /**
   * Boxed, so blocked, muted and online can be null as well as true or false.
   */
  protected Boolean blocked;
  protected Boolean muted;
  protected Boolean online;
  protected String roomTitle;
  protected UserInfoBindable chatItem;
  protected ViewType viewType;
  /**
   * Primitive, so empty and loading read false until a setter writes them.
   */
  protected boolean empty;
  protected boolean loading;
  /**
   * heartMap is the heart type (value, label), giftHeartMap the recipient BJ (id, nick).
   */
  protected Pair<String, String> heartMap;
  /**
   * Same pair type as heartMap; kotlin.Pair gives its halves through getFirst and getSecond.
   */
  protected Pair<String, String> giftHeartMap;
  protected SocketVm socketVm;
  protected HeartContinuityHorizonCallbacks heartFragment;
  protected String searchText;
  public final EditText messageInput;
  public final EditText nickInput;
  public final FrameLayout contentFrame;
  public final EditText searchInput;
  public final TextView countText;
  public final ImageView iconImage;
  public final LinearLayout topLayout;
  public final LinearLayout bottomLayout;
  public final RecyclerView chatList;
  public final NestedScrollView scrollView;
  public final LinearLayout emptyLayout;
  public final LinearLayout headerLayout;
  public final TextView titleText;
  public final ConstraintLayout rootLayout;
  public final TextView subtitleText;
  public final TextView timeText;
  public final TextView nameText;
  public final TextView statusText;
  public final TextView infoText;
  public final TextView badgeText;
  public final View dividerView;
  public final View overlayView;
  public final View indicatorView;

  /**
   * Parameters are positional: a subclass must pass the views in exactly this order, since many
   * share a type such as TextView, EditText or View and a swap would still compile.
   */
  public HeartChatBinding(Object bindingComponent, View root, EditText messageInput, EditText nickInput,
      FrameLayout contentFrame, EditText searchInput, TextView countText, ImageView iconImage,
      LinearLayout topLayout, LinearLayout bottomLayout, RecyclerView chatList, NestedScrollView scrollView,
      LinearLayout emptyLayout, LinearLayout headerLayout, TextView titleText, ConstraintLayout rootLayout,
      TextView subtitleText, TextView timeText, TextView nameText, TextView statusText,
      TextView infoText, TextView badgeText, View dividerView, View overlayView,
      View indicatorView) {
    // The 2 reserves two local observable slots, numbered 0 and 1, that a subclass can register
    // with updateRegistration and that come back in onFieldChange.
    super(bindingComponent, root, 2);
    this.messageInput = messageInput;
    this.nickInput = nickInput;
    this.contentFrame = contentFrame;
    this.searchInput = searchInput;
    this.countText = countText;
    this.iconImage = iconImage;
    this.topLayout = topLayout;
    this.bottomLayout = bottomLayout;
    this.chatList = chatList;
    this.scrollView = scrollView;
    this.emptyLayout = emptyLayout;
    this.headerLayout = headerLayout;
    this.titleText = titleText;
    this.rootLayout = rootLayout;
    this.subtitleText = subtitleText;
    this.timeText = timeText;
    this.nameText = nameText;
    this.statusText = statusText;
    this.infoText = infoText;
    this.badgeText = badgeText;
    this.dividerView = dividerView;
    this.overlayView = overlayView;
    this.indicatorView = indicatorView;
  }

  public abstract void setRoomTitle(String roomTitle);

  public abstract void setBlocked(Boolean blocked);

  public abstract void setMuted(Boolean muted);

  public abstract void setHeartMap(Pair<String, String> heartMap);

  public abstract void setGiftHeartMap(Pair<String, String> giftHeartMap);

  public abstract void setOnline(Boolean online);

  public abstract void setSearchText(String searchText);

  public abstract void setEmpty(boolean empty);

  public abstract void setLoading(boolean loading);

  public abstract void setHeartFragment(HeartContinuityHorizonCallbacks heartFragment);

  public abstract void setChatItem(UserInfoBindable chatItem);

  public abstract void setViewType(ViewType viewType);

  public abstract void setSocketVm(SocketVm socketVm);

  /**
   * A getter shows a value only after a subclass setter has written the field; this one returns
   * the boxed Boolean, so unboxing a null result throws.
   */
  public Boolean getBlocked() { return blocked; }
  public String getRoomTitle() { return roomTitle; }
  public ViewType getViewType() { return viewType; }
  public boolean isLoading() { return loading; }
  public boolean getEmpty() { return empty; }
  public String getSearchText() { return searchText; }
  /**
   * Returns the stored Pair reference itself.
   */
  public Pair<String, String> getHeartMap() { return heartMap; }
  public Pair<String, String> getGiftHeartMap() { return giftHeartMap; }
  public HeartContinuityHorizonCallbacks getHeartFragment() { return heartFragment; }
  public UserInfoBindable getChatItem() { return chatItem; }
  public SocketVm getSocketVm() { return socketVm; }
}
