/*
 * Declares the views of a bottom bar layout, a BottomNavigationView and five containers, together
 * with six nullable layout variables. A concrete subclass implements the setters for those
 * variables. Each getter only returns its protected field, which stays null until a subclass
 * setter stores a value there.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import kr.co.dalnoria.player.view.activity.MainActivity;

// Generated Data Binding class.
public abstract class MainBottomBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Assigned once in the constructor from the view the caller found for this layout root.
   */
  public final com.google.android.material.bottomnavigation.BottomNavigationView bottomNavigation;
  @Nullable
  protected kr.co.dalnoria.player.view.activity.CastControlListener mActivityHandler;

  /**
   * Returns the last handler stored by the subclass setter, or null if none has been set.
   */
  public kr.co.dalnoria.player.view.activity.CastControlListener getActivityHandler() {
    return mActivityHandler;
  }
  @Nullable
  protected androidx.databinding.ObservableBoolean mLoading;

  public androidx.databinding.ObservableBoolean getLoading() {
    return mLoading;
  }
  @Nullable
  protected kr.co.dalnoria.player.bindable.UserInfoBindable mBindableModel;

  public kr.co.dalnoria.player.bindable.UserInfoBindable getBindableModel() {
    return mBindableModel;
  }
  @Nullable
  protected Boolean mSelected;

  public Boolean getSelected() {
    return mSelected;
  }
  @Nullable
  protected Boolean mEnabled;

  public Boolean getEnabled() {
    return mEnabled;
  }
  @Nullable
  protected MainActivity.MainBottomMenu mBottomMenu;

  public MainActivity.MainBottomMenu getBottomMenu() {
    return mBottomMenu;
  }

  /**
   * Every view reference is fixed here, so a binding stays tied to one inflated layout for its
   * whole life.
   */
  public MainBottomBinding(Object _bindingComponent, View _root, BottomNavigationView bottomNavigation,
      View backgroundView, ConstraintLayout contentLayout, ConstraintLayout controlLayout,
      ConstraintLayout infoLayout, FrameLayout frameLayout) {
    // The third argument tells ViewDataBinding to allocate two local observation slots, which
    // subclasses fill through updateRegistration.
    super(_bindingComponent, _root, 2);
    this.bottomNavigation = bottomNavigation;
    this.backgroundView = backgroundView;
    this.contentLayout = contentLayout;
    this.controlLayout = controlLayout;
    this.infoLayout = infoLayout;
    this.frameLayout = frameLayout;
  }

  /**
   * The setters are abstract, so the dirty tracking and the view updates live in the subclass.
   */
  public abstract void setBottomMenu(@Nullable MainActivity.MainBottomMenu bottomMenu);

  public abstract void setSelected(@Nullable Boolean selected);

  public abstract void setEnabled(@Nullable Boolean enabled);

  public abstract void setLoading(@Nullable androidx.databinding.ObservableBoolean loading);

  public abstract void setActivityHandler(@Nullable kr.co.dalnoria.player.view.activity.CastControlListener activityHandler);

  public abstract void setBindableModel(@Nullable kr.co.dalnoria.player.bindable.UserInfoBindable bindableModel);

  /**
   * Declared after the constructor but still final, so the constructor is the only place they are
   * set.
   */
  public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;

  public final android.widget.FrameLayout frameLayout;

  public final android.view.View backgroundView;

  public final androidx.constraintlayout.widget.ConstraintLayout controlLayout;

  public final androidx.constraintlayout.widget.ConstraintLayout infoLayout;
}
