/*
 * Abstract binding base for a stream player screen that holds both an IVS PlayerView and a Media3
 * PlayerView, alongside a thumbnail, a loading layout, a control layout and a status text. Eight
 * variables, among them a socket view model, a stream URL and an ObservableField of ViewType, are
 * set through abstract setters; this class only stores the views.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.amazonaws.ivs.player.PlayerView;

import kr.co.dalnoria.player.bindable.UserInfoBindable;
import kr.co.dalnoria.player.view.fragments.network.ViewType;
import kr.co.dalnoria.player.view.service.OverLayEventListener;
import kr.co.dalnoria.player.vm.SocketVm;

public abstract class StreamPlayerBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FrameLayout overlayLayout;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final ImageView thumbnail;

  /**
   * Written with its full package name because the simple name PlayerView is already imported for
   * the IVS view.
   */
  @NonNull
  public final androidx.media3.ui.PlayerView mediaPlayerView;

  @NonNull
  public final FrameLayout loadingLayout;

  @NonNull
  public final ConstraintLayout controlsLayout;

  @NonNull
  public final TextView statusText;

  public OverLayEventListener mSocketService;

  public String mStreamUrl;

  public SocketVm mSocketViewModel;

  public boolean mConnected;

  public boolean mMuted;

  /**
   * An ObservableField, so its content can change inside the same object without a new setter
   * call.
   */
  public ObservableField<ViewType> mViewType;

  public String mStatusMessage;

  public UserInfoBindable mViewModel;

  static {
    // DEFAULT_VALUE is 0, assigned once here.
    DEFAULT_VALUE = 0;
  }

  public StreamPlayerBinding(Object _bindingComponent, View _root,
      ConstraintLayout rootLayout, FrameLayout overlayLayout, PlayerView playerView,
      ImageView thumbnail, androidx.media3.ui.PlayerView mediaPlayerView,
      FrameLayout loadingLayout, ConstraintLayout controlsLayout, TextView statusText) {
    // The 4 reserves four observable slots for updateRegistration.
    super(_bindingComponent, _root, 4);
    this.rootLayout = rootLayout;
    this.overlayLayout = overlayLayout;
    this.playerView = playerView;
    this.thumbnail = thumbnail;
    this.mediaPlayerView = mediaPlayerView;
    this.loadingLayout = loadingLayout;
    this.controlsLayout = controlsLayout;
    this.statusText = statusText;
  }

  public abstract void setSocketService(@Nullable OverLayEventListener socketService);

  public abstract void setStreamUrl(@Nullable String streamUrl);

  public abstract void setSocketViewModel(@Nullable SocketVm socketViewModel);

  /**
   * connected and muted are primitive booleans, so these two setters cannot receive null.
   */
  public abstract void setConnected(boolean connected);

  public abstract void setMuted(boolean muted);

  public abstract void setViewType(@Nullable ObservableField<ViewType> viewType);

  public abstract void setStatusMessage(@Nullable String statusMessage);

  public abstract void setViewModel(@Nullable UserInfoBindable viewModel);
}
