/*
 * Android data binding for the watch screen, kept as a single dirty bit. Every setter stores its
 * value and calls changed(). Any observable it registers (slots 0 to 7: voteStatus, roomEnded,
 * muteVideo, visible, managerOn, socketVm, the socket's watch status, viewType) marks the same bit
 * through onFieldChange. executeBindings then redraws every view and listener from all stored
 * values, so the order of setter calls does not matter. The notice over the video comes from
 * viewType first, then from a play error or a cast pause. reset and clearAll clear state through
 * the same setters.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.amazonaws.ivs.player.PlayerView;

import kr.co.dalnoria.player.BR;
import kr.co.dalnoria.player.R;
import kr.co.dalnoria.player.bindable.ChatMessage;
import kr.co.dalnoria.player.bindable.FanInfoItem;
import kr.co.dalnoria.player.bindable.UserInfoBindable;
import kr.co.dalnoria.player.socket.model.IntroEffectResponse;
import kr.co.dalnoria.player.view.fragments.network.ViewType;
import kr.co.dalnoria.player.view.fragments.watch.WatchFragmentCallbacks;
import kr.co.dalnoria.player.view.ui.BackPressDetectorEditText;
import kr.co.dalnoria.player.vm.SocketVm;
import kr.co.dalnoria.player.zoom.ZoomSurfaceView;

/**
 * Binds fragment_watch, the watch screen. Besides the variables of its base it keeps the player
 * state the watch screen sets (loading, playing, error, the event heart counter and the running
 * combo gift), shown as the visibility of the player, loading and gift views, and the room's notice
 * over the video (the network it waits for, a stream error, the BJ's pause). Its buttons call the
 * screen's {@link WatchFragmentCallbacks}.
 */
public final class FragmentWatchBinding extends WatchPlayerBinding {

  /** The views the watch screen reaches under its own names. */
  @NonNull
  public final RecyclerView chatRecyclerView;
  @NonNull
  public final FrameLayout playerContainer;
  @NonNull
  public final ConstraintLayout mainContainer;
  @NonNull
  public final ConstraintLayout continuousGiftView;
  @NonNull
  public final ImageView heartVipImageView;
  /** The room's notice over the video, as the picture-in-picture window shows it. */
  @NonNull
  public final TextView statusText;

  /**
   * These flags feed executeBindings directly: active shows constraintLayout6, loading shows the
   * loading animation, playerVisible shows both player views, and playError shows the not-playable
   * notice.
   */
  private boolean active;
  private boolean loading;
  private boolean playerVisible;
  private boolean playError;
  private boolean playing;
  private boolean loadFailed;
  private int eventHeartCount;
  private long eventHeartRemainTime;
  /**
   * A non-null gift shows continuousGiftView; the count beside it is drawn as "x" and the number
   * while positive.
   */
  @Nullable
  private ChatMessage continuousGift;
  private int continuousGiftCount;
  /**
   * Observed at slot 7; a null field or a null value means no network notice.
   */
  @Nullable
  private ObservableField<ViewType> viewType;

  /**
   * Only bit 0x1 is used; all bits stay set until the constructor's invalidateAll.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentWatchBinding(@Nullable final DataBindingComponent bindingComponent,
      @NonNull final View root) {
    // 82 tag-indexed slots: slots 1 to 80 go to the base, and slot 81 is kept here as statusText.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 82, null, null));
  }

  private FragmentWatchBinding(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    // The casts must match the base constructor's parameter order, which takes slot 80 before
    // slots 76 to 79.
    super(bindingComponent, root
        , (ImageView) bindings[1]
        , (TextView) bindings[2]
        , (ImageView) bindings[3]
        , (LinearLayout) bindings[4]
        , (BackPressDetectorEditText) bindings[5]
        , (ImageView) bindings[6]
        , (ConstraintLayout) bindings[7]
        , (ConstraintLayout) bindings[8]
        , (ConstraintLayout) bindings[9]
        , (ConstraintLayout) bindings[10]
        , (ConstraintLayout) bindings[11]
        , (ConstraintLayout) bindings[12]
        , (DrawerLayout) bindings[13]
        , (LinearLayout) bindings[14]
        , (LottieAnimationView) bindings[15]
        , (ImageView) bindings[16]
        , (ImageView) bindings[17]
        , (TextView) bindings[18]
        , (TextView) bindings[19]
        , (ImageView) bindings[20]
        , (ImageView) bindings[21]
        , (TextView) bindings[22]
        , (TextView) bindings[23]
        , (ImageView) bindings[24]
        , (ImageView) bindings[25]
        , (TextView) bindings[26]
        , (TextView) bindings[27]
        , (FrameLayout) bindings[28]
        , (ImageView) bindings[29]
        , (ImageView) bindings[30]
        , (ConstraintLayout) bindings[31]
        , (LottieAnimationView) bindings[32]
        , (ImageView) bindings[33]
        , (ImageView) bindings[34]
        , (ImageView) bindings[35]
        , (ImageView) bindings[36]
        , (ConstraintLayout) bindings[37]
        , (PlayerView) bindings[38]
        , (FrameLayout) bindings[39]
        , (RecyclerView) bindings[40]
        , (FrameLayout) bindings[41]
        , (ImageView) bindings[42]
        , (ImageView) bindings[43]
        , (ConstraintLayout) bindings[44]
        , (ImageView) bindings[45]
        , (ConstraintLayout) bindings[46]
        , (ImageView) bindings[47]
        , (ConstraintLayout) bindings[48]
        , (ImageView) bindings[49]
        , (ConstraintLayout) bindings[50]
        , (ImageView) bindings[51]
        , (ImageView) bindings[52]
        , (FrameLayout) bindings[53]
        , (TextView) bindings[54]
        , (androidx.media3.ui.PlayerView) bindings[55]
        , (FrameLayout) bindings[56]
        , (ImageView) bindings[57]
        , (ConstraintLayout) bindings[58]
        , (TextView) bindings[59]
        , (TextView) bindings[60]
        , (FrameLayout) bindings[61]
        , (ConstraintLayout) bindings[62]
        , (ImageView) bindings[63]
        , (ConstraintLayout) bindings[64]
        , (LinearLayout) bindings[65]
        , (TextView) bindings[66]
        , (TextView) bindings[67]
        , (TextView) bindings[68]
        , (TextView) bindings[69]
        , (TextView) bindings[70]
        , (ZoomSurfaceView) bindings[71]
        , (TextView) bindings[72]
        , (TextView) bindings[73]
        , (TextView) bindings[74]
        , (ConstraintLayout) bindings[75]
        , (View) bindings[80]
        , (TextView) bindings[76]
        , (TextView) bindings[77]
        , (LinearLayout) bindings[78]
        , (TextView) bindings[79]
        );
    // These public fields alias base views under the names the watch screen uses; they are not new
    // views.
    this.chatRecyclerView = recyclerView;
    this.playerContainer = frameLayout2;
    this.mainContainer = constraintLayout1;
    this.continuousGiftView = constraintLayout7;
    this.heartVipImageView = imageView12;
    // Slot 81 is the only view not handed to the base.
    this.statusText = (TextView) bindings[81];
    // Stores this binding on the root, then schedules the first full bind.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces the flags with 0x1, the only bit.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Only title, userInfo and introEffect can be set by id; every other variable needs its
    // setter.
    if (BR.title == variableId) {
      setTitle((String) variable);
    } else if (BR.userInfo == variableId) {
      setUserInfo((UserInfoBindable) variable);
    } else if (BR.introEffect == variableId) {
      setIntroEffect((IntroEffectResponse) variable);
    } else {
      return false;
    }
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Every registered observable, whatever its slot, marks the same bit; returning true lets the
    // base schedule the rebind.
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    return true;
  }

  /**
   * Shared by every setter: marks the one bit and asks the base for a rebind. The bit does not
   * record which value changed.
   */
  private void changed() {
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Cleared without being read, so each pass redraws every view below.
      mDirtyFlags = 0;
    }
    // The room shows while one is open (visible), its controls while it fills the screen (active).
    drawerLayout.setVisibility(visible != null && visible.get() ? View.VISIBLE : View.GONE);
    constraintLayout6.setVisibility(active ? View.VISIBLE : View.GONE);
    // INVISIBLE, not GONE, keeps both player views' space in the layout while they are hidden.
    playerView.setVisibility(playerVisible ? View.VISIBLE : View.INVISIBLE);
    media3PlayerView.setVisibility(playerVisible ? View.VISIBLE : View.INVISIBLE);
    // The loading animation is GONE, taking no space, once loading is false.
    lottieAnimationView1.setVisibility(loading ? View.VISIBLE : View.GONE);
    continuousGiftView.setVisibility(continuousGift != null ? View.VISIBLE : View.GONE);
    // For example, a count of 3 reads "x3"; 0 or below clears the text.
    textView8.setText(continuousGiftCount > 0 ? "x" + continuousGiftCount : null);
    textView1.setText(title);
    // The network the player waits for, else a stream that can't play: an error, or the BJ's pause with the BJ's message.
    final ViewType network = viewType != null ? viewType.get() : null;
    // A pause needs socketVm; its watch status is registered at slot 6, so a change of status
    // redraws the notice.
    final boolean paused = socketVm != null && socketVm.getWatchStatus().get() == SocketVm.WatchStatus.CASTPAUSE;
    // null means no notice; the branches below pick at most one text.
    String status = null;
    // A network type wins over an error or pause: MOBILEDATABLOCK shows the mobile-data text, and
    // any other type shows the retry-disabled text.
    if (network != null) {
      status = statusText.getResources().getString(network == ViewType.MOBILEDATABLOCK ? R.string.pip_use_mobile_data : R.string.pip_retry_disabled_network);
    } else if (playError || paused) {
      // A play error and a cast pause share the not-playable text.
      status = statusText.getResources().getString(R.string.video_not_playable);
      // Only a pause with a cast message appends that message on a second line; a play error alone
      // never does.
      if (paused && socketVm.castMessage != null) status += "\n" + socketVm.castMessage;
    }
    statusText.setText(status);
    // With no notice, the text view is gone.
    statusText.setVisibility(status != null ? View.VISIBLE : View.GONE);
    // notice, hostName and coinText are set as stored; null gives an empty text.
    textView2.setText(notice);
    textView3.setText(hostName);
    textView6.setText(coinText);
    // The entry banner shows while introEffect is set; its user info must then be non-null, since
    // the nick is formatted into the text below.
    constraintLayout2.setVisibility(introEffect != null ? View.VISIBLE : View.GONE);
    textView4.setText(introEffect == null ? null
        : getRoot().getContext().getString(R.string.str_intro_effect_enter, introEffect.getUserInfo().getNick()));
    // The manager icon shows only when socketVm reports a manager, and its click listener is also
    // cleared otherwise (below).
    final boolean manager = socketVm != null && socketVm.isManager();
    imageView11.setVisibility(manager ? View.VISIBLE : View.GONE);
    // Every button's listener is dropped while no callbacks are set.
    final WatchFragmentCallbacks c = callbacks;
    imageView2.setOnClickListener(c == null ? null : v -> c.onBackPressed());
    imageView3.setOnClickListener(c == null ? null : v -> c.sendChatMessage());
    backPressDetectorEditText.setOnClickListener(c == null ? null : v -> c.onChatInputClick());
    imageView4.setOnClickListener(c == null ? null : v -> c.onGiftClick());
    imageView5.setOnClickListener(c == null ? null : v -> c.openWatchSettings());
    imageView6.setOnClickListener(c == null ? null : v -> c.onLikeButtonClick());
    imageView7.setOnClickListener(c == null ? null : v -> c.onFavoriteClick());
    // The bookmark icon is redrawn only on a rebind; socketVm is registered at slot 5, so its
    // announced changes cause one.
    imageView7.setImageResource(socketVm != null && socketVm.isBookmarked() ? R.drawable.watch_button_bookmark_on : R.drawable.watch_button_bookmark);
    imageView8.setOnClickListener(c == null ? null : v -> c.onShare());
    imageView9.setOnClickListener(c == null ? null : v -> c.toggleOrientation());
    imageView10.setOnClickListener(c == null ? null : v -> c.openMissionSheet());
    imageView11.setOnClickListener(c == null || !manager ? null : v -> c.openManagerMenu());
    imageView13.setOnClickListener(c == null ? null : v -> c.showMoreDialog());
    imageView14.setOnClickListener(c == null ? null : v -> c.onPlayPauseToggled());
    imageView15.setOnClickListener(c == null ? null : v -> c.showProfileInfo());
    imageView16.setOnClickListener(c == null ? null : v -> c.showKingFanList());
    imageView17.setOnClickListener(c == null ? null : v -> c.openReportDialog());
    imageView18.setOnClickListener(c == null ? null : v -> c.onStop2());
    imageView19.setOnClickListener(c == null ? null : v -> c.requestLiveVote());
    // A method reference, so scrollToLatestChat receives the clicked view; the other buttons call
    // their callback without it.
    imageView20.setOnClickListener(c == null ? null : c::scrollToLatestChat);
    // Tapping view asks the callbacks to dismiss the keyboard.
    view.setOnClickListener(c == null ? null : v -> c.onKeyboardDismiss());
  }

  /**
   * Each setter from here on stores its value and calls changed(). None compares with the old
   * value, so setting an equal value still redraws.
   */
  public boolean isActive() { return active; }
  /**
   * setActive overrides the base; the other player-flag setters here are this class's own.
   */
  @Override
  public void setActive(boolean active) { this.active = active; changed(); }
  public boolean isLoading() { return loading; }
  public void setLoading(boolean loading) { this.loading = loading; changed(); }
  public boolean isPlayerVisible() { return playerVisible; }
  public void setPlayerVisible(boolean visible) { this.playerVisible = visible; changed(); }
  public boolean getPlayError() { return playError; }
  public void setPlayError(boolean playError) { this.playError = playError; changed(); }
  public boolean getIsPlaying() { return playing; }
  public void setIsPlaying(boolean playing) { this.playing = playing; changed(); }
  public boolean getLoadFailed() { return loadFailed; }
  public void setLoadFailed(boolean loadFailed) { this.loadFailed = loadFailed; changed(); }
  public int getEventHeartCount() { return eventHeartCount; }
  public void setEventHeartCount(int count) { this.eventHeartCount = count; changed(); }
  public long getEventHeartRemainTime() { return eventHeartRemainTime; }
  public void setEventHeartRemainTime(long time) { this.eventHeartRemainTime = time; changed(); }
  @Nullable
  public ChatMessage getContinuousGift() { return continuousGift; }
  /**
   * Setting null hides continuousGiftView at the next bind; the count is separate and must be
   * cleared on its own.
   */
  public void setContinuousGift(@Nullable ChatMessage gift) { this.continuousGift = gift; changed(); }
  public int getContinuousGiftCount() { return continuousGiftCount; }
  public void setContinuousGiftCount(int count) { this.continuousGiftCount = count; changed(); }

  @Override public void setTitle(String title) { this.title = title; changed(); }
  @Override public void setSubject(String subject) { this.subject = subject; changed(); }
  @Override public void setNotice(String notice) { this.notice = notice; changed(); }
  @Override public void setUserInfo(UserInfoBindable userInfo) { this.userInfo = userInfo; changed(); }
  /**
   * filterTypes is stored but not registered, so changes inside the list do not redraw the screen.
   */
  @Override public void setFilterTypes(androidx.databinding.ObservableList<ViewType> filterTypes) { this.filterTypes = filterTypes; changed(); }
  @Override public void setSocketVm(SocketVm socketVm) {
    // socketVm is registered at slot 5 and its watch status at slot 6; a null socketVm unregisters
    // both.
    updateRegistration(5, socketVm);
    updateRegistration(6, socketVm != null ? socketVm.getWatchStatus() : null);
    this.socketVm = socketVm;
    changed();
  }
  /** The network state the room's notice shows (WatchFragment's viewType). */
  public void setViewType(@Nullable ObservableField<ViewType> viewType) { updateRegistration(7, viewType); this.viewType = viewType; changed(); }
  @Override public void setHostName(String hostName) { this.hostName = hostName; changed(); }
  @Override public void setFanLevel(int fanLevel) { this.fanLevel = fanLevel; changed(); }
  @Override public void setManLevel(int manLevel) { this.manLevel = manLevel; changed(); }
  @Override public void setRoomId(Long roomId) { this.roomId = roomId; changed(); }
  @Override public void setIntroEffect(IntroEffectResponse introEffect) { this.introEffect = introEffect; changed(); }
  @Override public void setMuted(boolean muted) { this.muted = muted; changed(); }
  /**
   * callbacks replaces every button listener on the next bind; null removes them.
   */
  @Override public void setCallbacks(WatchFragmentCallbacks callbacks) { this.callbacks = callbacks; changed(); }
  @Override public void setCoinText(String coinText) { this.coinText = coinText; changed(); }
  @Override public void setFanInfo(FanInfoItem fanInfo) { this.fanInfo = fanInfo; changed(); }
  @Override public void setBadgeInfo(FanInfoItem badgeInfo) { this.badgeInfo = badgeInfo; changed(); }
  @Override public void setKingFanInfo(FanInfoItem kingFanInfo) { this.kingFanInfo = kingFanInfo; changed(); }
  /**
   * Registering makes a toggle of this boolean redraw the screen without a setter call.
   */
  @Override public void setVoteStatus(ObservableBoolean voteStatus) { updateRegistration(0, voteStatus); this.voteStatus = voteStatus; changed(); }
  @Override public void setChatMessage(ChatMessage chatMessage) { this.chatMessage = chatMessage; changed(); }
  @Override public void setRoomEnded(ObservableBoolean roomEnded) { updateRegistration(1, roomEnded); this.roomEnded = roomEnded; changed(); }
  @Override public void setMuteVideo(ObservableBoolean muteVideo) { updateRegistration(2, muteVideo); this.muteVideo = muteVideo; changed(); }
  /**
   * visible decides whether the drawer layout is shown.
   */
  @Override public void setVisible(ObservableBoolean visible) { updateRegistration(3, visible); this.visible = visible; changed(); }
  @Override public void setManagerOn(ObservableBoolean managerOn) { updateRegistration(4, managerOn); this.managerOn = managerOn; changed(); }
  @Override public void setBlindOn(boolean blindOn) { this.blindOn = blindOn; changed(); }
  @Override public void setChatEnabled(boolean chatEnabled) { this.chatEnabled = chatEnabled; changed(); }
  @Override public void setHeartEnabled(boolean heartEnabled) { this.heartEnabled = heartEnabled; changed(); }
  @Override public void setMemberAdmin(boolean memberAdmin) { this.memberAdmin = memberAdmin; changed(); }
  @Override public void setNewSession(boolean newSession) { this.newSession = newSession; changed(); }
  @Override public void setSponCoin(boolean sponCoin) { this.sponCoin = sponCoin; changed(); }
  @Override public void setFreezeOn(boolean freezeOn) { this.freezeOn = freezeOn; changed(); }
  @Override public void setVoteShown(boolean voteShown) { this.voteShown = voteShown; changed(); }
  @Override public void setPolice(boolean police) { this.police = police; changed(); }

  /** Clears the room's variables when the viewer leaves the room. */
  @Override
  public void reset() {
    // Each call requests its own rebind. The values end up null or zero, so the gift view and
    // entry banner hide and the title empties.
    setTitle(null);
    setSubject(null);
    setNotice(null);
    setIntroEffect(null);
    setChatMessage(null);
    setContinuousGift(null);
    setContinuousGiftCount(0);
    setEventHeartCount(0);
    setEventHeartRemainTime(0L);
  }

  /** Clears every variable and the player state. */
  @Override
  public void clearAll() {
    // After reset, the five player flags go false, so the loading animation hides, both player
    // views turn invisible and playError no longer produces the notice.
    reset();
    setPlayError(false);
    setIsPlaying(false);
    setLoadFailed(false);
    setLoading(false);
    setPlayerVisible(false);
  }
}
