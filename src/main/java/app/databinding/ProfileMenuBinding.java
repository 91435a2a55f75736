package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import kr.co.dalnoria.player.view.fragments.watch.WatchControls;

/**
 * Seven LinearLayout fields and seven variables. All setters are left to the subclass.
 */
public abstract class ProfileMenuBinding extends androidx.databinding.ViewDataBinding {
  public final LinearLayout linearLayout1;

  public final LinearLayout linearLayout2;

  public final LinearLayout linearLayout3;

  public final LinearLayout linearLayout4;

  public final LinearLayout linearLayout5;

  public final LinearLayout linearLayout6;

  public final LinearLayout linearLayout7;

  public WatchControls watchControls;

  /**
   * The five flags are boxed Booleans, so each can be null as well as true or false. Their setters
   * drop the "is" prefix, for example setShowBookmark for isShowBookmark.
   */
  public Boolean isShowBookmark;

  public Boolean isShowMenu;

  public Boolean isGuestMenu;

  public Boolean isAddBookmark;

  public Boolean isUnderLine;

  public String title;

  public ProfileMenuBinding(Object _bindingComponent, View _root,
      LinearLayout linearLayout1,
      LinearLayout linearLayout2, LinearLayout linearLayout3,
      LinearLayout linearLayout4, LinearLayout linearLayout5,
      LinearLayout linearLayout6, LinearLayout linearLayout7) {
    // Zero observable slots, so none of these variables is tracked for later changes.
    super(_bindingComponent, _root, 0);
    this.linearLayout1 = linearLayout1;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.linearLayout4 = linearLayout4;
    this.linearLayout5 = linearLayout5;
    this.linearLayout6 = linearLayout6;
    this.linearLayout7 = linearLayout7;
  }

  public abstract void setWatchControls(WatchControls watchControls);

  public abstract void setShowBookmark(Boolean showBookmark);

  public abstract void setShowMenu(Boolean showMenu);

  public abstract void setGuestMenu(Boolean guestMenu);

  public abstract void setAddBookmark(Boolean addBookmark);

  public abstract void setUnderLine(Boolean underLine);

  public abstract void setTitle(String title);
}
