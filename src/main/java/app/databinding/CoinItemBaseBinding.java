/*
 * Holds a mission row's views and four variables for a generated subclass, and gives an inflate
 * entry point. inflate creates the item_mission layout through the data binding library, which
 * picks the binding class for that layout. The subclass implements the setters by storing into the
 * public fields and scheduling a rebind, and each getter returns its stored field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import kr.co.dalnoria.player.R;
import kr.co.dalnoria.player.bindable.MissionInfo;
import kr.co.dalnoria.player.view.adapter.MissionListAdapter;

/**
 * One mission row (item_mission, with a landscape variant): the card, up to three sponsors with
 * their initials, the active marker, the title, the status, the mission text, the first sponsor's
 * nick and the coin count. item is the observable local; flag and title are set by the timer.
 */
public abstract class CoinItemBaseBinding extends ViewDataBinding {
  /**
   * Null until setItem is called.
   */
  public MissionInfo mItem;

  /**
   * false until setFlag is first called.
   */
  public boolean mFlag;

  /**
   * Null until setHandler stores a click handler.
   */
  public MissionListAdapter.ClickHandler mHandler;

  /**
   * Null until setTitle is called.
   */
  public String mTitle;

  public final CardView cardView;

  public final ImageView firstSponsorImage;

  public final TextView firstSponsorInitial;

  public final ImageView secondSponsorImage;

  public final TextView secondSponsorInitial;

  public final ImageView thirdSponsorImage;

  public final TextView thirdSponsorInitial;

  public final ImageView activeIcon;

  public final TextView titleText;

  public final TextView statusText;

  public final TextView missionTitleText;

  public final TextView firstSponsorNickText;

  public final TextView coinText;

  public CoinItemBaseBinding(Object _bindingComponent, View _root, CardView cardView,
      ImageView firstSponsorImage, TextView firstSponsorInitial, ImageView secondSponsorImage,
      TextView secondSponsorInitial, ImageView thirdSponsorImage, TextView thirdSponsorInitial,
      ImageView activeIcon, TextView titleText, TextView statusText, TextView missionTitleText,
      TextView firstSponsorNickText, TextView coinText) {
    super(_bindingComponent, _root, 1);
    this.cardView = cardView;
    this.firstSponsorImage = firstSponsorImage;
    this.firstSponsorInitial = firstSponsorInitial;
    this.secondSponsorImage = secondSponsorImage;
    this.secondSponsorInitial = secondSponsorInitial;
    this.thirdSponsorImage = thirdSponsorImage;
    this.thirdSponsorInitial = thirdSponsorInitial;
    this.activeIcon = activeIcon;
    this.titleText = titleText;
    this.statusText = statusText;
    this.missionTitleText = missionTitleText;
    this.firstSponsorNickText = firstSponsorNickText;
    this.coinText = coinText;
  }

  /**
   * Null is accepted; getItem then returns null.
   */
  public abstract void setItem(@Nullable MissionInfo item);

  @Nullable
  public MissionInfo getItem() {
    return mItem;
  }

  public abstract void setFlag(boolean flag);

  /**
   * Returns false before any setFlag call.
   */
  public boolean getFlag() {
    return mFlag;
  }

  public abstract void setHandler(@Nullable MissionListAdapter.ClickHandler handler);

  @Nullable
  public MissionListAdapter.ClickHandler getHandler() {
    return mHandler;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static CoinItemBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The last argument passes no binding component. With a non-null root, root supplies the
    // layout parameters, and attachToRoot true also adds the row to it, as with LayoutInflater.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_mission, root, attachToRoot, null);
  }
}
