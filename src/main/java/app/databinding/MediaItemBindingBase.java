/*
 * Declares the binding base for a media list item, plus a static factory that inflates its layout.
 * A subclass supplies twelve views by constructor position and implements the three setters.
 * getMediaInfo, getMediaListener and getMediaUrl read protected fields that only subclass code
 * assigns, so they return null until then.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import kr.co.dalnoria.player.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import adapters.LivePagingAdapter;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import kr.co.dalnoria.player.bindable.MediaInfo;

public abstract class MediaItemBindingBase extends ViewDataBinding  {

    public static final int NO_STATE = 0;
    protected MediaInfo mediaInfo;
    public MediaInfo getMediaInfo() { return mediaInfo; }
    protected LivePagingAdapter.LiveHolderClickable mediaListener;
    public LivePagingAdapter.LiveHolderClickable getMediaListener() { return mediaListener; }
    protected String mediaUrl;
    public String getMediaUrl() { return mediaUrl; }

    public final ImageView thumbnailView;
    public final LinearLayout itemLayout;
    public final ImageView playIcon;
    public final ImageView bookmarkIcon;
    public final ImageView adultBadge;
    public final ImageView newBjBadge;
    public final ImageView rankIcon;
    public final TextView titleText;
    public final TextView subtitleText;
    public final ImageView statusIcon;
    public final TextView countText;
    public final TextView durationText;

    public MediaItemBindingBase(Object bindingComponent, View root,ImageView thumbnailView, LinearLayout itemLayout, ImageView playIcon, ImageView bookmarkIcon, ImageView adultBadge, ImageView newBjBadge, ImageView rankIcon, TextView titleText, TextView subtitleText, ImageView statusIcon, TextView countText, TextView durationText) {
        // Reserves one observable-field tracking slot in ViewDataBinding for this item.
        super(bindingComponent, root, 1);


this.thumbnailView = thumbnailView;
this.itemLayout = itemLayout;
this.playIcon = playIcon;
this.bookmarkIcon = bookmarkIcon;
this.adultBadge = adultBadge;
this.newBjBadge = newBjBadge;
this.rankIcon = rankIcon;
this.titleText = titleText;
this.subtitleText = subtitleText;
this.statusIcon = statusIcon;
this.countText = countText;
this.durationText = durationText;
    }
    public abstract void setMediaInfo(@Nullable MediaInfo MediaInfo);
    public abstract void setMediaListener(@Nullable LivePagingAdapter.LiveHolderClickable MediaListener);
    public abstract void setMediaUrl(@Nullable String MediaUrl);

  /**
   * Inflates R.layout.item_live through the data binding library, with a null binding component.
   * The binding the library creates for that layout must extend this class, or the generic return
   * cast throws ClassCastException. When attachToRoot is true the inflated view is added to root;
   * when it is false, root only supplies layout parameters.
   */
  @NonNull
  public static MediaItemBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_live, root, attachToRoot, null);
  }
}
