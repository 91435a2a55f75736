/*
 * Declares the binding contract for a banner layout. A subclass hands in the four views through
 * the constructor and must implement the three abstract setters. The getters read the public
 * variable fields directly, so they return null until something assigns those fields.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import kr.co.dalnoria.player.bindable.VoteRemainTime;
import kr.co.dalnoria.player.view.adapter.VoteAdapter;

public abstract class AbstractBannerBinding extends androidx.databinding.ViewDataBinding {
  public static final int DEFAULT_FLAG;
  // variables
  public VoteRemainTime.VoteItem bannerClickListener;
  public Boolean isVisibleFlag;
  public VoteAdapter.VoteClickHandler itemClickListener;
  // views
  public final ImageView bannerImage;
  public final FrameLayout bottomContainer;
  public final FrameLayout topContainer;
  public final TextView captionText;

  static {
    DEFAULT_FLAG = 0;
  }

  public AbstractBannerBinding(Object _bindingComponent, View _root
      , ImageView bannerImage, FrameLayout bottomContainer, FrameLayout topContainer, TextView captionText
      ) {
    // Passes 1 to the base binding as its count of local fields. The view fields are final, so
    // this constructor is the only place they can be set.
    super(_bindingComponent, _root, 1);
    this.bannerImage = bannerImage;
    this.bottomContainer = bottomContainer;
    this.topContainer = topContainer;
    this.captionText = captionText;
  }
  public abstract void setBannerHandler(VoteRemainTime.VoteItem bannerHandler);
  public abstract void setVisibleFlag(Boolean visibleFlag);
  public abstract void setItemHandler(VoteAdapter.VoteClickHandler itemHandler);
  public VoteRemainTime.VoteItem getBannerHandler() { return bannerClickListener; }
  /**
   * Returns the boxed field as it is, so callers can get null as well as true or false.
   */
  public Boolean getVisibleFlag() { return isVisibleFlag; }
  public VoteAdapter.VoteClickHandler getItemHandler() { return itemClickListener; }

}
