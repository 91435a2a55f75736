/*
 * Abstract binding for a tab screen pairing a ViewPager2 with a TabLayout inside a container, with
 * a FragmentActionListener and an ENUMYN tab type as variables that a subclass stores.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import kr.co.dalnoria.player.http.model.base.ENUMYN;
import kr.co.dalnoria.player.view.fragments.main.FragmentActionListener;

public abstract class MainTabBinding2 extends ViewDataBinding {
  protected FragmentActionListener mainFragment;
  public FragmentActionListener getMainFragment() { return mainFragment; }

  protected ENUMYN tabType;

  public ENUMYN getTabType() { return tabType; }

  public final ViewPager2 pager;

  public final LinearLayout tabContainer;

  public final TabLayout tabLayout;

  /**
   * Parameter order differs from the other bindings here: the root comes first and the binding
   * component last, while the superclass call still takes the component first.
   */
  public MainTabBinding2(View _root, LinearLayout tabContainer, ViewPager2 pager,
      TabLayout tabLayout, Object _bindingComponent) {
    super(_bindingComponent, _root, 0);
    this.pager = pager;
    this.tabContainer = tabContainer;
    this.tabLayout = tabLayout;
  }

  public abstract void setTabType(ENUMYN tabType);

  public abstract void setMainFragment(FragmentActionListener mainFragment);
}
