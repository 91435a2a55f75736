/*
 * Declares the binding for a layout built from a bottom container, a message field, a send button,
 * an icon, three text views and a divider line. A concrete subclass passes in all of these as
 * final view references. The six m-prefixed fields hold the bound variables, and the abstract
 * setters for them are left to that subclass. Only the callback and the page index have getters
 * here, and either may return null. The 1 passed to ViewDataBinding reserves one slot for an
 * observed object.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import kr.co.dalnoria.player.bindable.UserInfoBindable;
import kr.co.dalnoria.player.view.fragments.heart.HeartDialogCallback;

public abstract class HeartFragmentBinding3 extends ViewDataBinding {
  public HeartDialogCallback mHeartFragment;
  public Long mPageIndex;
  public String mText;
  public Boolean mSelected;
  public UserInfoBindable mViewModel;
  public boolean mVisible;
  @NonNull
  public final ConstraintLayout bottomLayout;
  @NonNull
  public final FrameLayout btnSend;
  @NonNull
  public final EditText etMsg;
  @NonNull
  public final ImageView heartIcon2;
  @NonNull
  public final TextView heartText1;
  @NonNull
  public final TextView heartText2;
  @NonNull
  public final TextView heartTickCnt;
  @NonNull
  public final View line;
  public HeartFragmentBinding3(Object _bindingComponent, View _root,
      ConstraintLayout bottomLayout, FrameLayout btnSend, EditText etMsg, ImageView heartIcon2,
      TextView heartText1, TextView heartText2, TextView heartTickCnt, View line) {
    super(_bindingComponent, _root, 1);
    this.bottomLayout = bottomLayout;
    this.btnSend = btnSend;
    this.etMsg = etMsg;
    this.heartIcon2 = heartIcon2;
    this.heartText1 = heartText1;
    this.heartText2 = heartText2;
    this.heartTickCnt = heartTickCnt;
    this.line = line;
  }

  @Nullable
  public HeartDialogCallback getHeartFragment() {
    return mHeartFragment;
  }

  @Nullable
  public Long getPageIndex() {
    return mPageIndex;
  }

  public abstract void setSelected(@Nullable Boolean value);

  public abstract void setText(@Nullable String value);

  public abstract void setVisible(boolean value);

  public abstract void setHeartFragment(@Nullable HeartDialogCallback value);

  public abstract void setPageIndex(@Nullable Long value);

  public abstract void setViewModel(@Nullable UserInfoBindable value);
}
