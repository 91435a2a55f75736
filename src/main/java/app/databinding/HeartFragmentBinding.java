package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import common.Pair;
import kr.co.dalnoria.player.bindable.UserInfoBindable;
import kr.co.dalnoria.player.view.fragments.heart.HeartContinuityHorizonActions;
import kr.co.dalnoria.player.view.fragments.heart.base.ViewType;
import kr.co.dalnoria.player.vm.SocketVm;

/**
 * Abstract holder for the heart screen's views and its bound variables. Each variable field keeps
 * the last value passed to its abstract setter, and a subclass does the actual binding.
 */
public abstract class HeartFragmentBinding extends ViewDataBinding {
  public boolean flagEnabled;

  public UserInfoBindable heartBindable;

  public HeartContinuityHorizonActions heartViewModel;

  public Pair<String, String> headerMap;

  public Pair<String, String> footerMap;

  /**
   * Boxed, unlike flagEnabled and flagVisible, so this one can be null. Null-check it before
   * unboxing.
   */
  public Boolean enabledFlag;

  public String text;

  public boolean flagVisible;

  public SocketVm socketVm;

  public ViewType viewType;

  public String keyword;

  public final EditText messageInput;

  public final FrameLayout container;

  public final EditText searchInput;

  public final TextView titleText;

  public final ImageView iconImage;

  public final LinearLayout leftPanel;

  public final LinearLayout rightPanel;

  public final RecyclerView list;

  public final LinearLayout topPanel;

  public final LinearLayout bottomPanel;

  public final TextView countText;

  public final TextView statusText;

  public final TextView hintText;

  public final View dividerTop;

  public final View dividerBottom;

  /**
   * The views are final and assigned once here. The 2 passed to the base class is the number of
   * observable locals it tracks, so keep it in step with the subclass's field ids.
   */
  public HeartFragmentBinding(Object _bindingComponent, View _root, EditText messageInput,
      FrameLayout container, EditText searchInput, TextView titleText, ImageView iconImage,
      LinearLayout leftPanel, LinearLayout rightPanel, RecyclerView list, LinearLayout topPanel,
      LinearLayout bottomPanel, TextView countText, TextView statusText, TextView hintText,
      View dividerTop, View dividerBottom) {
    super(_bindingComponent, _root, 2);
    this.messageInput = messageInput;
    this.container = container;
    this.searchInput = searchInput;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.list = list;
    this.topPanel = topPanel;
    this.bottomPanel = bottomPanel;
    this.countText = countText;
    this.statusText = statusText;
    this.hintText = hintText;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
  }

  /**
   * This writes the same state that flagEnabled holds. setEnabledFlag is a separate setter that
   * takes the boxed value.
   */
  public abstract void setEnabled(boolean enabled);

  public abstract void setHeartBindable(UserInfoBindable heartBindable);

  public abstract void setHeartViewModel(HeartContinuityHorizonActions heartViewModel);

  public abstract void setHeaderMap(Pair<String, String> headerMap);

  public abstract void setFooterMap(Pair<String, String> footerMap);

  public abstract void setEnabledFlag(Boolean enabledFlag);

  public abstract void setText(String text);

  public abstract void setVisible(boolean visible);

  public abstract void setSocketVm(SocketVm socketVm);

  public abstract void setViewType(ViewType viewType);

  public abstract void setKeyword(String keyword);
}
