/*
 * Abstract binding base for a watch comment dialog. It holds a root frame, a comment input, a send
 * container and icon, a scroll view and a divider. Six variables are set through abstract setters
 * and read back through plain getters.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import kotlin.Pair;
import kr.co.dalnoria.player.view.fragments.watch.WatchDialogActions;

public abstract class WatchFragmentBinding2 extends ViewDataBinding {
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final TextInputEditText commentInput;

  @NonNull
  public final FrameLayout sendContainer;

  @NonNull
  public final ImageView sendIcon;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final View divider;

  /**
   * A boxed Boolean, so unlike mScrollY it can be null, and callers unboxing getFullscreen must
   * handle that.
   */
  public Boolean mFullscreen;

  public String mTitle;

  public WatchDialogActions mFragmentModel;

  public String mSubtitle;

  /**
   * A kotlin.Pair used from Java; its parts are read with getFirst and getSecond.
   */
  public Pair<String, String> mPairValue;

  public int mScrollY;

  public WatchFragmentBinding2(Object _bindingComponent, View _root,
      FrameLayout rootLayout, TextInputEditText commentInput, FrameLayout sendContainer,
      ImageView sendIcon, NestedScrollView scrollView, View divider) {
    // The 0 reserves no observable slots for updateRegistration.
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
    this.commentInput = commentInput;
    this.sendContainer = sendContainer;
    this.sendIcon = sendIcon;
    this.scrollView = scrollView;
    this.divider = divider;
  }

  public abstract void setTitle(@Nullable String title);

  public abstract void setSubtitle(@Nullable String subtitle);

  public abstract void setPairValue(@Nullable Pair<String, String> pairValue);

  public abstract void setScrollY(int scrollY);

  public abstract void setFullscreen(@Nullable Boolean fullscreen);

  public abstract void setFragmentModel(@Nullable WatchDialogActions fragmentModel);

  @Nullable
  public Boolean getFullscreen() { return mFullscreen; }

  @Nullable
  public String getTitle() { return mTitle; }

  @Nullable
  public WatchDialogActions getFragmentModel() { return mFragmentModel; }

  @Nullable
  public String getSubtitle() { return mSubtitle; }

  @Nullable
  public Pair<String, String> getPairValue() { return mPairValue; }

  /**
   * Returns the stored field, which is 0 until assigned. This is not View.getScrollY, since the
   * class extends ViewDataBinding rather than View.
   */
  public int getScrollY() { return mScrollY; }
}
