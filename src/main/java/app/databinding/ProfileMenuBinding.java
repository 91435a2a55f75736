/*
 * Base binding for a menu of seven clickable LinearLayout rows. It also carries a WatchControls
 * reference, a nick string, a broadcast id and several nullable Boolean flags. Subclasses
 * implement the setters that react to these values, while the getters and setBroadcastId work only
 * on the protected fields.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import kr.co.dalnoria.player.view.fragments.watch.WatchControls;

/**
 * The user menu of the watch screen (dialog_declaration_user): seven action buttons, the user's
 * nick and the flags that show or hide the chat, chat-leave, shop and heart buttons.
 */
public abstract class ProfileMenuBinding extends androidx.databinding.ViewDataBinding {
  public final LinearLayout firstButton;

  public final LinearLayout sixthButton;

  public final LinearLayout secondButton;

  public final LinearLayout thirdButton;

  public final LinearLayout fifthButton;

  public final LinearLayout eighthButton;

  public final LinearLayout fourthButton;

  protected WatchControls mFragment;

  /**
   * Boxed Booleans, so each flag has a third, null state until it is set.
   */
  protected Boolean mIsChatBtnVisible;

  protected Boolean mIsPickMenu;

  protected Boolean mIsChatLeaveBtnVisible;

  /**
   * A plain String, so a change made elsewhere is not seen until setTvNick is called again.
   */
  protected String mTvNick;

  protected Boolean mIsShopBtnVisible;

  protected Boolean mIsSendHeartBtnVisible;

  protected String mBroadcastId;

  public ProfileMenuBinding(Object _bindingComponent, View _root,
      LinearLayout firstButton,
      LinearLayout sixthButton, LinearLayout secondButton,
      LinearLayout thirdButton, LinearLayout fifthButton,
      LinearLayout eighthButton, LinearLayout fourthButton) {
    // Zero observable slots are reserved, so none of these variables can be registered for change
    // notices and only setter calls can move new values toward the views.
    super(_bindingComponent, _root, 0);
    this.firstButton = firstButton;
    this.sixthButton = sixthButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.fifthButton = fifthButton;
    this.eighthButton = eighthButton;
    this.fourthButton = fourthButton;
  }

  /**
   * Writing the protected fields directly does not request a rebind; a change has to go through
   * these abstract setters.
   */
  public abstract void setFragment(WatchControls fragment);

  public WatchControls getFragment() {
    return mFragment;
  }

  public abstract void setIsChatBtnVisible(Boolean isChatBtnVisible);

  public Boolean getIsChatBtnVisible() {
    return mIsChatBtnVisible;
  }

  public abstract void setIsPickMenu(Boolean isPickMenu);

  public Boolean getIsPickMenu() {
    return mIsPickMenu;
  }

  public abstract void setIsChatLeaveBtnVisible(Boolean isChatLeaveBtnVisible);

  public Boolean getIsChatLeaveBtnVisible() {
    return mIsChatLeaveBtnVisible;
  }

  public abstract void setTvNick(String tvNick);

  public String getTvNick() {
    return mTvNick;
  }

  public abstract void setIsShopBtnVisible(Boolean isShopBtnVisible);

  public Boolean getIsShopBtnVisible() {
    return mIsShopBtnVisible;
  }

  public abstract void setIsSendHeartBtnVisible(Boolean isSendHeartBtnVisible);

  public Boolean getIsSendHeartBtnVisible() {
    return mIsSendHeartBtnVisible;
  }

  /** The room's broadcast name, kept with the menu; no view shows it. */
  public void setBroadcastId(String broadcastId) {
    // Unlike the other setters, this only stores the value: it marks nothing dirty and requests no
    // rebind.
    this.mBroadcastId = broadcastId;
  }

  public String getBroadcastId() {
    return mBroadcastId;
  }
}
