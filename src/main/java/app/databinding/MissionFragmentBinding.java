/*
 * Exposes a mission input form built from nested constraint layouts: an edit field, an image, left
 * and right areas, a title and a divider. The form is bound to a `NumericInputViewModel`, a
 * `MissionBottomSheetContract` handler and a `UserInfoBindable`. The three getters read protected
 * fields, and their setters are abstract, so this class neither stores values nor triggers
 * rebinding itself. Each getter stays null until a subclass assigns its field.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.ui.sponsor.NumericInputViewModel;
import kr.co.dalnoria.player.bindable.UserInfoBindable;
import kr.co.dalnoria.player.view.fragments.mission.MissionBottomSheetContract;

public abstract class MissionFragmentBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final ConstraintLayout contentLayout;

  public final FrameLayout frameLayout;

  public final EditText editText;

  public final ImageView imageView;

  public final LinearLayout leftLayout;

  public final LinearLayout rightLayout;

  public final TextView titleText;

  public final View dividerView;

  /**
   * Typed as `NumericInputViewModel` even though its accessors carry the mission prefix, so
   * callers get the numeric-input API from `getMissionModel`.
   */
  protected NumericInputViewModel mMissionModel;


  public NumericInputViewModel getMissionModel() {

    return mMissionModel;

  }

  protected MissionBottomSheetContract mMissionHandler;


  public MissionBottomSheetContract getMissionHandler() {

    return mMissionHandler;

  }

  protected UserInfoBindable mMissionBindable;


  public UserInfoBindable getMissionBindable() {

    return mMissionBindable;

  }

  public MissionFragmentBinding(Object _bindingComponent, View _root,
      ConstraintLayout rootLayout, ConstraintLayout contentLayout, FrameLayout frameLayout,
      EditText editText, ImageView imageView, LinearLayout leftLayout, LinearLayout rightLayout,
      TextView titleText, View dividerView) {
    // Two local-field slots are reserved. Up to two bound observables can therefore report
    // property changes that schedule a rebind, even though three variables are declared.
    super(_bindingComponent, _root, 2);
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.frameLayout = frameLayout;
    this.editText = editText;
    this.imageView = imageView;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.titleText = titleText;
    this.dividerView = dividerView;
  }

  public abstract void setMissionModel(NumericInputViewModel missionModel);

  public abstract void setMissionHandler(MissionBottomSheetContract missionHandler);

  public abstract void setMissionBindable(UserInfoBindable missionBindable);
}
