/*
 * Abstract data-binding base for a media controller row. It references a background thumbnail,
 * play, next, previous, shuffle and repeat buttons, current and total time texts, a favorite icon,
 * a sub text and an index text. Its bound variables are a player-state callback, a title string
 * and a MediaInfo record. The static inflate method builds an instance from the item_home_live
 * layout resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import kr.co.dalnoria.player.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import adapters.LiveListAdapter;
import kr.co.dalnoria.player.bindable.MediaInfo;

public abstract class MediaControllerBinding extends ViewDataBinding {
  /**
   * As in ChatRoomBinding3, the static-block assignment keeps NO_INDEX from being a constant
   * expression.
   */
  public static final int NO_INDEX;

  static {
    NO_INDEX = 0;
  }

  public final ImageView bgThumbImage;

  public final LinearLayout controllerWrap;

  public final ImageView ic_media_play;

  public final ImageView ivItemBtnPlayNext;

  public final ImageView ivItemBtnPlayPrev;

  public final ImageView ivItemBtnShuffle;

  public final ImageView ivRepeatMode;

  public final TextView media_time_current;

  public final TextView media_time_total;

  public final ImageView mediaFavorite;

  public final TextView subTextView;

  public final TextView textIndex;

  public LiveListAdapter.LiveListHolderClickable mPlayerState;

  public String mTitle;

  public MediaInfo mMediaInfo;

  public MediaControllerBinding(Object _bindingComponent, View _root,
      ImageView bgThumbImage, LinearLayout controllerWrap, ImageView ic_media_play,
      ImageView ivItemBtnPlayNext, ImageView ivItemBtnPlayPrev, ImageView ivItemBtnShuffle,
      ImageView ivRepeatMode, TextView media_time_current, TextView media_time_total,
      ImageView mediaFavorite, TextView subTextView, TextView textIndex) {
    // Reserves one observed-object slot in ViewDataBinding.
    super(_bindingComponent, _root, 1);
    this.bgThumbImage = bgThumbImage;
    this.controllerWrap = controllerWrap;
    this.ic_media_play = ic_media_play;
    this.ivItemBtnPlayNext = ivItemBtnPlayNext;
    this.ivItemBtnPlayPrev = ivItemBtnPlayPrev;
    this.ivItemBtnShuffle = ivItemBtnShuffle;
    this.ivRepeatMode = ivRepeatMode;
    this.media_time_current = media_time_current;
    this.media_time_total = media_time_total;
    this.mediaFavorite = mediaFavorite;
    this.subTextView = subTextView;
    this.textIndex = textIndex;
  }

  public abstract void setPlayerState(LiveListAdapter.LiveListHolderClickable playerState);

  public abstract void setTitle(String title);

  public abstract void setMediaInfo(MediaInfo mediaInfo);

  /**
   * Inflates R.layout.item_home_live under root, attaching it only when attachToRoot is true, as
   * with LayoutInflater, and passes no DataBindingComponent. The generic result is cast to
   * MediaControllerBinding on return, so a layout whose binding is of another type would throw a
   * ClassCastException here.
   */
  @NonNull
  public static MediaControllerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_home_live, root, attachToRoot, null);
  }
}
