/*
 * Exposes a tab strip and a `ViewPager2` inside a linear root, plus three bound variables: an
 * `ENUMYN` value, a `ProfileActionCallbacks` target and a `UserInfoBindable`. Each getter returns
 * a protected field behind an abstract setter, so storing the value and asking for a rebind is
 * left to the implementing subclass. Until that happens, each getter returns null.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import kr.co.dalnoria.player.bindable.UserInfoBindable;
import kr.co.dalnoria.player.http.model.base.ENUMYN;
import kr.co.dalnoria.player.view.fragments.main.ProfileActionCallbacks;

public abstract class MainTabsBinding extends ViewDataBinding {
  public final LinearLayout rootLayout;

  public final ViewPager2 viewPager;

  public final TabLayout tabLayout;

  protected ENUMYN enumYn;

  public ENUMYN getEnumYn() { return enumYn; }

  protected ProfileActionCallbacks fragment;

  public ProfileActionCallbacks getFragment() { return fragment; }

  protected UserInfoBindable bindable;

  public UserInfoBindable getBindable() { return bindable; }

  public MainTabsBinding(View _root, LinearLayout rootLayout, ViewPager2 viewPager,
      TabLayout tabLayout, Object _bindingComponent) {
    // One local-field slot is reserved, so at most one bound observable can push property changes
    // that reach `onFieldChange`. The root view comes first in this constructor's parameter list,
    // unlike the other bindings.
    super(_bindingComponent, _root, 1);
    this.rootLayout = rootLayout;
    this.viewPager = viewPager;
    this.tabLayout = tabLayout;
  }

  public abstract void setEnumYn(ENUMYN enumYn);

  public abstract void setFragment(ProfileActionCallbacks fragment);

  public abstract void setBindable(UserInfoBindable bindable);
}
