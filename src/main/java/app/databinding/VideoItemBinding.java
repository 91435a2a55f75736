/*
 * Binds a video card layout to seven plain variables, strings, Booleans and a back-button
 * listener, with no observable registration, so views change only when a setter marks its bit in
 * mDirtyFlags and a rebind runs. executeBindings snapshots and clears the bits, then updates only
 * the views whose mask overlaps the snapshot. The visible flag drives layout visibility, margins
 * and the player background together, the selected flag drives one image's visibility, and four
 * text views take formatted or direct strings. A cached listener forwards card-container clicks to
 * the back-button listener.
 */
package app.databinding;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;

import adapters.TextBindingAdapter;
import kr.co.dalnoria.player.utility.BindingAdapters;
import kr.co.dalnoria.player.view.dialog.BackButtonListener;
import kr.co.dalnoria.player.BR;
import kr.co.dalnoria.player.R;

public final class VideoItemBinding extends PlayerCardBinding {
  /**
   * Two id-only views go into slots 11 and 12 of the 13-slot mapping array; slots 0 to 10 hold the
   * tagged views.
   */
  public static final SparseIntArray sViewsWithIds;

  public VideoItemBinding.BackClickListener mBackListener;

  /**
   * Bits: 0x1 url, 0x2 title, 0x4 dialog, 0x8 visible, 0x10 thumbnailUrl, 0x20 subtitle, 0x40
   * selected, 0x80 full refresh; every mask in executeBindings includes 0x80, so invalidateAll
   * updates every view.
   */
  public long mDirtyFlags = -1L;

  public final FrameLayout mCardContainer;

  public final TextView mDurationText;

  public final TextView mNameText;

  public final LinearLayout mOverlayLayout;

  public final TextView mSubtitleText;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.imageView59, 11);
    sViewsWithIds.put(R.id.imageView60, 12);
  }

  public VideoItemBinding(final DataBindingComponent bindingComponent,
      final View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
  }

  private VideoItemBinding(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    // The superclass receives five of the tagged views; five more are kept in this class's own
    // fields below, and slot 0 is the root.
    super(bindingComponent, root, (ConstraintLayout) bindings[1], (ImageView) bindings[7],
        (CardView) bindings[4], (PlayerView) bindings[5], (TextView) bindings[8]);
    this.rootLayout.setTag(null);
    this.imageView.setTag(null);
    ((LinearLayout) bindings[0]).setTag(null);
    this.mDurationText = (TextView) bindings[10];
    this.mDurationText.setTag(null);
    this.mCardContainer = (FrameLayout) bindings[2];
    this.mCardContainer.setTag(null);
    this.mSubtitleText = (TextView) bindings[3];
    this.mSubtitleText.setTag(null);
    this.mOverlayLayout = (LinearLayout) bindings[6];
    this.mOverlayLayout.setTag(null);
    this.mNameText = (TextView) bindings[9];
    this.mNameText.setTag(null);
    this.cardView.setTag(null);
    this.playerView.setTag(null);
    this.titleView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x80L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    // The BR id decides the setter, not the setter's name: BR.playTime goes to setThumbnailUrl,
    // whose value ends up in the duration text, and BR.isAdult goes to setSelected. Unknown ids
    // return false.
    boolean variableSet = true;
    if (BR.name == variableId) {
      setUrl((String) variable);
    }
    else if (BR.date == variableId) {
      setTitle((String) variable);
    }
    else if (BR.presenter == variableId) {
      setDialog((BackButtonListener) variable);
    }
    else if (BR.isFullScreen == variableId) {
      setVisible((Boolean) variable);
    }
    else if (BR.playTime == variableId) {
      setThumbnailUrl((String) variable);
    }
    else if (BR.title == variableId) {
      setSubtitle((String) variable);
    }
    else if (BR.isAdult == variableId) {
      setSelected((Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setTitle(String Title) {
    this.mTitle = Title;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.date);
    super.requestRebind();
  }

  @Override
  public final void setSelected(Boolean Selected) {
    this.mSelected = Selected;
    synchronized(this) {
        mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(BR.isAdult);
    super.requestRebind();
  }

  @Override
  public final void setVisible(Boolean Visible) {
    this.mVisible = Visible;
    synchronized(this) {
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.isFullScreen);
    super.requestRebind();
  }

  @Override
  public final void setUrl(String Url) {
    this.mUrl = Url;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.name);
    super.requestRebind();
  }

  @Override
  public final void setDialog(BackButtonListener Dialog) {
    this.mDialog = Dialog;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.presenter);
    super.requestRebind();
  }

  @Override
  public final void setThumbnailUrl(String ThumbnailUrl) {
    this.mThumbnailUrl = ThumbnailUrl;
    synchronized(this) {
        mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.playTime);
    super.requestRebind();
  }

  @Override
  public final void setSubtitle(String Subtitle) {
    this.mSubtitle = Subtitle;
    synchronized(this) {
        mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(BR.title);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(final int localFieldId, final Object object,
      final int fieldId) {
    // Nothing is registered as an observable here, so there are no field changes to handle and it
    // always returns false.
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // A setter running during this pass sets bits that survive for the next pass because the
        // field is cleared under the same lock.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.String videoUrl = mUrl;
    java.lang.String title = mTitle;
    kr.co.dalnoria.player.view.dialog.BackButtonListener dialog = mDialog;
    java.lang.Boolean visible = mVisible;
    java.lang.String thumbnailUrl = mThumbnailUrl;
    java.lang.String subtitle = mSubtitle;
    java.lang.Boolean selected = mSelected;
    VideoItemBinding.BackClickListener backListener = null;

    // The listener object is made once and only its target is replaced; a null dialog leaves it
    // null, and null is then passed to the click setter.
    if ((dirtyFlags & 0x84L) != 0 && dialog != null) {
        backListener = this.mBackListener;
        if (backListener == null) {
            backListener = new VideoItemBinding.BackClickListener();
            this.mBackListener = backListener;
        }
        backListener.value = dialog;
    }

    float overlayMargin = 0.0F;
    int playerBackgroundColor = 0;
    int hiddenWhenVisible = 0;
    if ((dirtyFlags & 0x88L) != 0) {
        // safeUnbox turns a null Boolean into false, so an unset flag behaves like not visible.
        final boolean isVisible = ViewDataBinding.safeUnbox(visible);
        if (isVisible) {
            dirtyFlags |= 0xaa00L;
        }
        else {
            dirtyFlags |= 0x5500L;
        }
        // Example: visible true gives GONE for root and overlay, margin 0 and a black player
        // background; false gives VISIBLE, margin 20 and a white background.
        if (!isVisible) {
            overlayMargin = 20.0F;
        }
        hiddenWhenVisible = isVisible ? View.GONE : View.VISIBLE;
        playerBackgroundColor = ViewDataBinding.getColorFromResource(this.playerView,
            isVisible ? R.color.colorBlack : R.color.colorWhite);
    }

    java.lang.String durationText = null;
    if ((dirtyFlags & 0x90L) != 0) {
        // Formats str_video_time with the thumbnailUrl value as its argument.
        durationText = mDurationText.getResources().getString(R.string.str_video_time, thumbnailUrl);
    }

    int selectedVisibility = 0;
    if ((dirtyFlags & 0xc0L) != 0) {
        // A null selected flag also unboxes to false, so the image stays GONE until it is set to
        // true.
        final boolean isSelected = ViewDataBinding.safeUnbox(selected);
        if (isSelected) {
            dirtyFlags |= 0x20000L;
        }
        else {
            dirtyFlags |= 0x10000L;
        }
        selectedVisibility = isSelected ? View.VISIBLE : View.GONE;
    }

    if ((dirtyFlags & 0x88L) != 0) {
        this.rootLayout.setVisibility(hiddenWhenVisible);
        this.mOverlayLayout.setVisibility(hiddenWhenVisible);
        BindingAdapters.setViewMargins(this.mOverlayLayout, null, overlayMargin, null, null);
        BindingAdapters.setViewMargins(this.cardView, null, null, overlayMargin, overlayMargin);
        this.playerView.setBackground(new ColorDrawable(playerBackgroundColor));
        // Resize mode 0 is the fit mode of the player's AspectRatioFrameLayout.
        this.playerView.setResizeMode(0);
    }
    if ((dirtyFlags & 0xc0L) != 0) {
        this.imageView.setVisibility(selectedVisibility);
    }
    if ((dirtyFlags & 0x90L) != 0) {
        TextBindingAdapter.setText(mDurationText, durationText);
    }
    if ((dirtyFlags & 0x84L) != 0) {
        BindingAdapters.setThoroughDebounceClickListener(mCardContainer, backListener, null);
    }
    if ((dirtyFlags & 0xa0L) != 0) {
        TextBindingAdapter.setText(mSubtitleText, subtitle);
    }
    if ((dirtyFlags & 0x82L) != 0) {
        TextBindingAdapter.setText(mNameText, title);
    }
    if ((dirtyFlags & 0x81L) != 0) {
        TextBindingAdapter.setText(this.titleView, videoUrl);
    }
  }
  public static final class BackClickListener implements android.view.View.OnClickListener{
      public kr.co.dalnoria.player.view.dialog.BackButtonListener value;
    @Override
    public final void onClick(android.view.View view) {
        // Passes the clicked view on to onBackBtnClick; value is always assigned in
        // executeBindings before this listener is attached.
        this.value.onBackBtnClick(view);
    }
  }

}
