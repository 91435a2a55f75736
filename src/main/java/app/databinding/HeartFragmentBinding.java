/*
 * Abstract binding for a screen with a message input, a heart-count input, a list and gift
 * controls, declaring the bound variables a concrete subclass stores through the abstract setters
 * and the getters that read them back. Some getters read fields under other names: getKeyword
 * returns inputCount, getLoading returns giftEnabled and getHeartBindable returns userInfo, so the
 * subclass must store setKeyword, setLoading and setHeartBindable values in those fields for the
 * getters to return them. hmInputFocus is the only variable this class writes itself.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kr.co.dalnoria.player.bindable.UserInfoBindable;
import kr.co.dalnoria.player.view.fragments.heart.HeartContinuityHorizonActions;
import kr.co.dalnoria.player.view.fragments.heart.base.ViewType;
import kr.co.dalnoria.player.vm.SocketVm;

public abstract class HeartFragmentBinding extends ViewDataBinding {
  protected String title;

  /**
   * No getter here reads it; setEnabled is the matching abstract setter.
   */
  protected Boolean flagEnabled;

  protected kotlin.Pair<String, String> headerMap;

  protected kotlin.Pair<String, String> footerMap;

  /**
   * No getter here reads it; setCheckCount is the matching abstract setter.
   */
  protected boolean checkCount;

  /** The heart count typed or picked, as text. */
  protected String inputCount;

  /** Whether the gift button is enabled. */
  protected boolean giftEnabled;

  protected HeartContinuityHorizonActions heartViewModel;

  protected UserInfoBindable userInfo;

  protected ViewType viewType;

  protected SocketVm socketVm;

  public final EditText messageInput;

  public final FrameLayout container;

  public final EditText heartGiftCountEt;

  public final TextView titleText;

  public final ImageView iconImage;

  public final LinearLayout leftPanel;

  public final LinearLayout rightPanel;

  public final RecyclerView list;

  public final LinearLayout subButton;

  public final LinearLayout giftButton;

  public final TextView countText;

  public final TextView countWarningText;

  public final TextView heartUseText;

  public final View inputDivider;

  public final View countUnderline;

  public HeartFragmentBinding(Object _bindingComponent, View _root, EditText messageInput,
      FrameLayout container, EditText heartGiftCountEt, TextView titleText, ImageView iconImage,
      LinearLayout leftPanel, LinearLayout rightPanel, RecyclerView list, LinearLayout subButton,
      LinearLayout giftButton, TextView countText, TextView countWarningText, TextView heartUseText,
      View inputDivider, View countUnderline) {
    // Reserves two observed-field slots in ViewDataBinding for locally observed fields.
    super(_bindingComponent, _root, 2);
    this.messageInput = messageInput;
    this.container = container;
    this.heartGiftCountEt = heartGiftCountEt;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.list = list;
    this.subButton = subButton;
    this.giftButton = giftButton;
    this.countText = countText;
    this.countWarningText = countWarningText;
    this.heartUseText = heartUseText;
    this.inputDivider = inputDivider;
    this.countUnderline = countUnderline;
  }

  public abstract void setTitle(String title);

  public String getTitle() {
    return title;
  }

  public abstract void setEnabled(Boolean enabled);

  public abstract void setHeaderMap(kotlin.Pair<String, String> headerMap);

  public kotlin.Pair<String, String> getHeaderMap() {
    return headerMap;
  }

  public abstract void setFooterMap(kotlin.Pair<String, String> footerMap);

  public kotlin.Pair<String, String> getFooterMap() {
    return footerMap;
  }

  public abstract void setCheckCount(boolean checkCount);

  public abstract void setKeyword(String keyword);

  /**
   * Returns inputCount, the heart count text, not a field named after the keyword setter.
   */
  public String getKeyword() {
    return inputCount;
  }

  public abstract void setLoading(boolean loading);

  /**
   * Returns giftEnabled, so a value passed to setLoading is seen here only if the subclass stores
   * it in that field.
   */
  public boolean getLoading() {
    return giftEnabled;
  }

  public abstract void setHeartViewModel(HeartContinuityHorizonActions heartViewModel);

  public HeartContinuityHorizonActions getHeartViewModel() {
    return heartViewModel;
  }

  public abstract void setHeartBindable(UserInfoBindable heartBindable);

  /**
   * Reads userInfo; setHeartBindable is its abstract setter.
   */
  public UserInfoBindable getHeartBindable() {
    return userInfo;
  }

  public abstract void setViewType(ViewType viewType);

  public ViewType getViewType() {
    return viewType;
  }

  public abstract void setSocketVm(SocketVm socketVm);

  public SocketVm getSocketVm() {
    return socketVm;
  }

  /** Whether the heart count input has focus, as the sheet's focus listener reports it. */
  protected boolean hmInputFocus;

  /**
   * A plain field write: unlike the abstract setters it marks nothing dirty and requests no
   * rebind.
   */
  public void setHmInputFocus(boolean hmInputFocus) {
    this.hmInputFocus = hmInputFocus;
  }
}
