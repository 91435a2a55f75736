/*
 * Holds the views of one hot-live row and three variables that a generated subclass binds. The
 * constructor receives each view already found in the inflated layout. The subclass implements the
 * abstract setters by storing into the protected fields and scheduling a rebind. Each getter
 * returns the value last stored.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import adapters.HotLiveAdapter;
import kr.co.dalnoria.player.bindable.MediaInfo;

/**
 * One hot-live row (item_hot_live): the adult, status, charge and fan-level icons, the content
 * panel, the thumbnail, the elapsed time, the viewer count, the lock icon, the title, the index and
 * the subtitle. mediaInfo is the observable local; displayText is the image URL the thumbnail shows.
 */
public abstract class AbstractMediaInfoItemBinding extends ViewDataBinding {
  /**
   * Null until setMediaInfo is called.
   */
  protected MediaInfo mediaInfo;

  /**
   * Receives the row's actions; null until it is set.
   */
  protected HotLiveAdapter.HolderActionListener viewModel;

  /**
   * Null until setDisplayText stores a URL.
   */
  protected String displayText;

  public final ImageView adultIcon;

  public final LinearLayout contentLayout;

  public final ImageView thumbnail;

  public final ImageView statusIcon;

  public final ImageView chargeIcon;

  public final ImageView fanLevelIcon;

  public final TextView timeText;

  public final TextView viewerText;

  public final ImageView lockIcon;

  public final TextView titleText;

  public final TextView indexText;

  public final TextView subtitleText;

  public AbstractMediaInfoItemBinding(Object _bindingComponent, View _root, ImageView adultIcon,
      LinearLayout contentLayout, ImageView thumbnail, ImageView statusIcon, ImageView chargeIcon,
      ImageView fanLevelIcon, TextView timeText, TextView viewerText, ImageView lockIcon,
      TextView titleText, TextView indexText, TextView subtitleText) {
    // The 1 reserves a single observable local slot for change tracking.
    super(_bindingComponent, _root, 1);
    this.adultIcon = adultIcon;
    this.contentLayout = contentLayout;
    this.thumbnail = thumbnail;
    this.statusIcon = statusIcon;
    this.chargeIcon = chargeIcon;
    this.fanLevelIcon = fanLevelIcon;
    this.timeText = timeText;
    this.viewerText = viewerText;
    this.lockIcon = lockIcon;
    this.titleText = titleText;
    this.indexText = indexText;
    this.subtitleText = subtitleText;
  }

  /**
   * Null is accepted; getMediaInfo then returns null.
   */
  public abstract void setMediaInfo(@Nullable MediaInfo mediaInfo);

  @Nullable
  public MediaInfo getMediaInfo() {
    return mediaInfo;
  }

  public abstract void setViewModel(@Nullable HotLiveAdapter.HolderActionListener viewModel);

  @Nullable
  public HotLiveAdapter.HolderActionListener getViewModel() {
    return viewModel;
  }

  public abstract void setDisplayText(@Nullable String displayText);

  @Nullable
  public String getDisplayText() {
    return displayText;
  }
}
