/*
 * Base binding for the watch screen layout. It holds every view the layout exposes, among them a
 * DrawerLayout, a RecyclerView, a ZoomSurfaceView, Lottie animation views and two player views of
 * different classes. It also declares the variables the layout binds, from room text and fan info
 * to ObservableBoolean switches. Most variables are public fields with abstract setters: a setter
 * call lets the subclass react, while a direct field write only changes the stored value.
 * callbacks and socketVm are protected and read through getters, and subclasses also supply reset,
 * clearAll and the active flag.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.amazonaws.ivs.player.PlayerView;

import kr.co.dalnoria.player.bindable.ChatMessage;
import kr.co.dalnoria.player.bindable.FanInfoItem;
import kr.co.dalnoria.player.bindable.UserInfoBindable;
import kr.co.dalnoria.player.socket.model.IntroEffectResponse;
import kr.co.dalnoria.player.view.fragments.network.ViewType;
import kr.co.dalnoria.player.view.fragments.watch.WatchFragmentCallbacks;
import kr.co.dalnoria.player.view.ui.BackPressDetectorEditText;
import kr.co.dalnoria.player.vm.SocketVm;
import kr.co.dalnoria.player.zoom.ZoomSurfaceView;

public abstract class WatchPlayerBinding extends androidx.databinding.ViewDataBinding {
  public final ImageView imageView1;

  public final TextView textView1;

  public final ImageView imageView2;

  public final LinearLayout linearLayout1;

  public final BackPressDetectorEditText backPressDetectorEditText;

  public final ImageView imageView3;

  public final ConstraintLayout constraintLayout1;

  public final ConstraintLayout constraintLayout2;

  public final ConstraintLayout constraintLayout3;

  public final ConstraintLayout constraintLayout4;

  public final ConstraintLayout constraintLayout5;

  public final ConstraintLayout constraintLayout6;

  public final DrawerLayout drawerLayout;

  public final LinearLayout linearLayout2;

  public final LottieAnimationView lottieAnimationView1;

  public final ImageView imageView4;

  public final ImageView imageView5;

  public final TextView textView2;

  public final TextView textView3;

  public final ImageView imageView6;

  public final ImageView imageView7;

  public final TextView textView4;

  public final TextView textView5;

  public final ImageView imageView8;

  public final ImageView imageView9;

  public final TextView textView6;

  public final TextView textView7;

  public final FrameLayout frameLayout1;

  public final ImageView imageView10;

  public final ImageView imageView11;

  public final ConstraintLayout constraintLayout7;

  public final LottieAnimationView lottieAnimationView2;

  public final ImageView imageView12;

  public final ImageView imageView13;

  public final ImageView imageView14;

  public final ImageView imageView15;

  public final ConstraintLayout constraintLayout8;

  /**
   * The PlayerView from the imported player package; media3PlayerView below is a separate field of
   * another class.
   */
  public final PlayerView playerView;

  public final FrameLayout frameLayout2;

  public final RecyclerView recyclerView;

  public final FrameLayout frameLayout3;

  public final ImageView imageView16;

  public final ImageView imageView17;

  public final ConstraintLayout constraintLayout9;

  public final ImageView imageView18;

  public final ConstraintLayout constraintLayout10;

  public final ImageView imageView19;

  public final ConstraintLayout constraintLayout11;

  public final ImageView imageView20;

  public final ConstraintLayout constraintLayout12;

  public final ImageView imageView21;

  public final ImageView imageView22;

  public final FrameLayout frameLayout4;

  public final TextView textView8;

  /**
   * Fully qualified because the simple name PlayerView is already taken by the import.
   */
  public final androidx.media3.ui.PlayerView media3PlayerView;

  public final FrameLayout frameLayout5;

  public final ImageView imageView23;

  public final ConstraintLayout constraintLayout13;

  public final TextView textView9;

  public final TextView textView10;

  public final FrameLayout frameLayout6;

  public final ConstraintLayout constraintLayout14;

  public final ImageView imageView24;

  public final ConstraintLayout constraintLayout15;

  public final LinearLayout linearLayout3;

  public final TextView textView11;

  public final TextView textView12;

  public final TextView textView13;

  public final TextView textView14;

  public final TextView textView15;

  public final ZoomSurfaceView zoomSurfaceView;

  public final TextView textView16;

  public final TextView textView17;

  public final TextView textView18;

  public final ConstraintLayout constraintLayout16;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  public final View view;

  public final TextView textView19;

  public final TextView textView20;

  public final LinearLayout linearLayout4;

  public final TextView textView21;

  /**
   * Public and not final, unlike the view fields, so callers can read it or overwrite it directly,
   * which skips setUserInfo.
   */
  public UserInfoBindable userInfo;

  /**
   * Protected with a public getter, so code outside this package can read it but changes it only
   * through setCallbacks.
   */
  protected WatchFragmentCallbacks callbacks;

  public WatchFragmentCallbacks getCallbacks() { return callbacks; }

  /**
   * Same access pattern as callbacks: read through getSocketVm, changed through setSocketVm.
   */
  protected SocketVm socketVm;

  public SocketVm getSocketVm() { return socketVm; }

  public IntroEffectResponse introEffect;

  /**
   * Primitive booleans like this one read false until they are set.
   */
  public boolean muted;

  public boolean blindOn;

  public boolean chatEnabled;

  public String title;

  public String subject;

  public boolean heartEnabled;

  public boolean memberAdmin;

  public boolean newSession;

  /**
   * fanInfo, badgeInfo and kingFanInfo share the FanInfoItem type, so passing a value to the wrong
   * one of their setters still compiles.
   */
  public FanInfoItem fanInfo;

  public FanInfoItem badgeInfo;

  public FanInfoItem kingFanInfo;

  public boolean sponCoin;

  /**
   * An ObservableBoolean holder, so the value can change inside one instance without a new setter
   * call; replacing the holder is a separate event.
   */
  public ObservableBoolean voteStatus;

  public ObservableBoolean roomEnded;

  public ObservableBoolean muteVideo;

  public ObservableBoolean visible;

  public boolean freezeOn;

  public String notice;

  public String hostName;

  public ChatMessage chatMessage;

  /**
   * fanLevel and manLevel are primitive ints and read 0 before any set.
   */
  public int fanLevel;

  public String coinText;

  public boolean voteShown;

  public ObservableBoolean managerOn;

  public boolean police;

  /**
   * An ObservableList of ViewType; list edits happen inside the same instance, so the field
   * reference itself stays the same.
   */
  public androidx.databinding.ObservableList<ViewType> filterTypes;

  public int manLevel;

  /**
   * Boxed, so unlike the int level fields it can be null.
   */
  public Long roomId;

  public WatchPlayerBinding(Object _bindingComponent, View _root,
      ImageView imageView1, TextView textView1,
      ImageView imageView2, LinearLayout linearLayout1,
      BackPressDetectorEditText backPressDetectorEditText, ImageView imageView3,
      ConstraintLayout constraintLayout1, ConstraintLayout constraintLayout2,
      ConstraintLayout constraintLayout3, ConstraintLayout constraintLayout4,
      ConstraintLayout constraintLayout5, ConstraintLayout constraintLayout6,
      DrawerLayout drawerLayout, LinearLayout linearLayout2,
      LottieAnimationView lottieAnimationView1, ImageView imageView4,
      ImageView imageView5, TextView textView2, TextView textView3,
      ImageView imageView6, ImageView imageView7, TextView textView4,
      TextView textView5, ImageView imageView8, ImageView imageView9,
      TextView textView6, TextView textView7, FrameLayout frameLayout1,
      ImageView imageView10, ImageView imageView11,
      ConstraintLayout constraintLayout7,
      LottieAnimationView lottieAnimationView2, ImageView imageView12,
      ImageView imageView13, ImageView imageView14, ImageView imageView15,
      ConstraintLayout constraintLayout8, PlayerView playerView,
      FrameLayout frameLayout2, RecyclerView recyclerView,
      FrameLayout frameLayout3, ImageView imageView16,
      ImageView imageView17, ConstraintLayout constraintLayout9,
      ImageView imageView18, ConstraintLayout constraintLayout10,
      ImageView imageView19, ConstraintLayout constraintLayout11,
      ImageView imageView20, ConstraintLayout constraintLayout12,
      ImageView imageView21, ImageView imageView22,
      FrameLayout frameLayout4, TextView textView8,
      androidx.media3.ui.PlayerView media3PlayerView, FrameLayout frameLayout5,
      ImageView imageView23, ConstraintLayout constraintLayout13,
      TextView textView9, TextView textView10, FrameLayout frameLayout6,
      ConstraintLayout constraintLayout14, ImageView imageView24,
      ConstraintLayout constraintLayout15, LinearLayout linearLayout3,
      TextView textView11, TextView textView12, TextView textView13,
      TextView textView14, TextView textView15,
      ZoomSurfaceView zoomSurfaceView, TextView textView16,
      TextView textView17, TextView textView18,
      ConstraintLayout constraintLayout16, View view,
      TextView textView19, TextView textView20,
      LinearLayout linearLayout4, TextView textView21) {
    // Reserves thirteen observable registration slots for subclass updateRegistration calls.
    super(_bindingComponent, _root, 13);
    // Each argument goes straight into the final field of the same name, with no null check.
    this.imageView1 = imageView1;
    this.textView1 = textView1;
    this.imageView2 = imageView2;
    this.linearLayout1 = linearLayout1;
    this.backPressDetectorEditText = backPressDetectorEditText;
    this.imageView3 = imageView3;
    this.constraintLayout1 = constraintLayout1;
    this.constraintLayout2 = constraintLayout2;
    this.constraintLayout3 = constraintLayout3;
    this.constraintLayout4 = constraintLayout4;
    this.constraintLayout5 = constraintLayout5;
    this.constraintLayout6 = constraintLayout6;
    this.drawerLayout = drawerLayout;
    this.linearLayout2 = linearLayout2;
    this.lottieAnimationView1 = lottieAnimationView1;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.imageView8 = imageView8;
    this.imageView9 = imageView9;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.frameLayout1 = frameLayout1;
    this.imageView10 = imageView10;
    this.imageView11 = imageView11;
    this.constraintLayout7 = constraintLayout7;
    this.lottieAnimationView2 = lottieAnimationView2;
    this.imageView12 = imageView12;
    this.imageView13 = imageView13;
    this.imageView14 = imageView14;
    this.imageView15 = imageView15;
    this.constraintLayout8 = constraintLayout8;
    this.playerView = playerView;
    this.frameLayout2 = frameLayout2;
    this.recyclerView = recyclerView;
    this.frameLayout3 = frameLayout3;
    this.imageView16 = imageView16;
    this.imageView17 = imageView17;
    this.constraintLayout9 = constraintLayout9;
    this.imageView18 = imageView18;
    this.constraintLayout10 = constraintLayout10;
    this.imageView19 = imageView19;
    this.constraintLayout11 = constraintLayout11;
    this.imageView20 = imageView20;
    this.constraintLayout12 = constraintLayout12;
    this.imageView21 = imageView21;
    this.imageView22 = imageView22;
    this.frameLayout4 = frameLayout4;
    this.textView8 = textView8;
    this.media3PlayerView = media3PlayerView;
    this.frameLayout5 = frameLayout5;
    this.imageView23 = imageView23;
    this.constraintLayout13 = constraintLayout13;
    this.textView9 = textView9;
    this.textView10 = textView10;
    this.frameLayout6 = frameLayout6;
    this.constraintLayout14 = constraintLayout14;
    this.imageView24 = imageView24;
    this.constraintLayout15 = constraintLayout15;
    this.linearLayout3 = linearLayout3;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.textView14 = textView14;
    this.textView15 = textView15;
    this.zoomSurfaceView = zoomSurfaceView;
    this.textView16 = textView16;
    this.textView17 = textView17;
    this.textView18 = textView18;
    this.constraintLayout16 = constraintLayout16;
    this.view = view;
    this.textView19 = textView19;
    this.textView20 = textView20;
    this.linearLayout4 = linearLayout4;
    this.textView21 = textView21;
  }

  /**
   * Only the setter call gives the subclass a chance to react; a direct write to the public field
   * is not noticed by this class.
   */
  public abstract void setTitle(String title);

  public abstract void setSubject(String subject);

  public abstract void setNotice(String notice);

  public abstract void setUserInfo(UserInfoBindable userInfo);

  public abstract void setFilterTypes(androidx.databinding.ObservableList<ViewType> filterTypes);

  /**
   * The only way to change the protected socketVm field from outside this package.
   */
  public abstract void setSocketVm(SocketVm socketVm);

  public abstract void setHostName(String hostName);

  /**
   * Int setters cannot receive null, while setRoomId below takes a Long and can.
   */
  public abstract void setFanLevel(int fanLevel);

  public abstract void setManLevel(int manLevel);

  public abstract void setRoomId(Long roomId);

  public abstract void setIntroEffect(IntroEffectResponse introEffect);

  public abstract void setMuted(boolean muted);

  public abstract void setCallbacks(WatchFragmentCallbacks callbacks);

  public abstract void setCoinText(String coinText);

  public abstract void setFanInfo(FanInfoItem fanInfo);

  public abstract void setBadgeInfo(FanInfoItem badgeInfo);

  public abstract void setKingFanInfo(FanInfoItem kingFanInfo);

  /**
   * Takes the ObservableBoolean holder itself; handing over a new holder is different from
   * changing the value inside the one already set.
   */
  public abstract void setVoteStatus(ObservableBoolean voteStatus);

  public abstract void setChatMessage(ChatMessage chatMessage);

  public abstract void setRoomEnded(ObservableBoolean roomEnded);

  public abstract void setMuteVideo(ObservableBoolean muteVideo);

  public abstract void setVisible(ObservableBoolean visible);

  public abstract void setManagerOn(ObservableBoolean managerOn);

  public abstract void setBlindOn(boolean blindOn);

  public abstract void setChatEnabled(boolean chatEnabled);

  public abstract void setHeartEnabled(boolean heartEnabled);

  public abstract void setMemberAdmin(boolean memberAdmin);

  public abstract void setNewSession(boolean newSession);

  public abstract void setSponCoin(boolean sponCoin);

  /**
   * reset and clearAll are both left to the subclass; nothing here defines how they differ.
   */
  public abstract void reset();

  public abstract void clearAll();

  public abstract void setFreezeOn(boolean freezeOn);

  public abstract void setVoteShown(boolean voteShown);

  public abstract void setPolice(boolean police);

  /** Whether the watch screen is in front (the player shows and takes touches). */
  public abstract boolean isActive();

  /**
   * Counterpart to isActive; the state is kept by the subclass.
   */
  public abstract void setActive(boolean active);
}
