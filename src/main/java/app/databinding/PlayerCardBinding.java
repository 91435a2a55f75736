/*
 * Binds a card layout holding an image, a `CardView`, a media3 `PlayerView` and a title text. It
 * is driven by seven variables: title and subtitle strings, selected and visible flags, a media
 * URL, a thumbnail URL and a `BackButtonListener`. Every getter returns a protected field whose
 * setter is abstract, so a value read back is only what a subclass has stored, and null otherwise.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;

import kr.co.dalnoria.player.view.dialog.BackButtonListener;

public abstract class PlayerCardBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final ImageView imageView;

  public final CardView cardView;

  public final PlayerView playerView;

  public final TextView titleView;

  protected String mTitle;


  public String getTitle() {

    return mTitle;

  }

  /**
   * Boxed `Boolean`, so `selected` and `visible` can also be null, and code that unboxes them must
   * handle that case.
   */
  protected Boolean mSelected;


  public Boolean getSelected() {

    return mSelected;

  }

  protected Boolean mVisible;


  public Boolean getVisible() {

    return mVisible;

  }

  protected String mUrl;


  public String getUrl() {

    return mUrl;

  }

  protected String mThumbnailUrl;


  public String getThumbnailUrl() {

    return mThumbnailUrl;

  }

  protected BackButtonListener mDialog;


  public BackButtonListener getDialog() {

    return mDialog;

  }

  protected String mSubtitle;


  public String getSubtitle() {

    return mSubtitle;

  }

  public PlayerCardBinding(Object _bindingComponent, View _root,
      ConstraintLayout rootLayout, ImageView imageView, CardView cardView, PlayerView playerView,
      TextView titleView) {
    // Zero local-field slots means none of the seven variables is observed. A change inside a
    // bound object does not rebind unless its setter is called again.
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
    this.imageView = imageView;
    this.cardView = cardView;
    this.playerView = playerView;
    this.titleView = titleView;
  }

  public abstract void setTitle(String title);

  public abstract void setSelected(Boolean selected);

  public abstract void setVisible(Boolean visible);

  public abstract void setUrl(String url);

  public abstract void setThumbnailUrl(String thumbnailUrl);

  public abstract void setDialog(BackButtonListener dialog);

  public abstract void setSubtitle(String subtitle);
}
