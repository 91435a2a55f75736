/*
 * Binding for a tabbed page made of a container, a TabLayout and a ViewPager2, with one bound
 * listener set through an abstract setter. It registers no observed fields and only stores the
 * views it is given.
 */
package app.databinding;

import android.view.View;

public abstract class FreeCashTabsBinding extends androidx.databinding.ViewDataBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout tabsContainer;
    public final com.google.android.material.tabs.TabLayout tabLayout;
    public final androidx.viewpager2.widget.ViewPager2 viewPager;
    /**
     * Public and non-final, and null until something assigns it; nothing in this class reads it.
     */
    public kr.co.dalnoria.player.view.fragments.freeCash.CashClickListener mTabsAdapter;

    public FreeCashTabsBinding(Object _bindingComponent, View _root
        , androidx.constraintlayout.widget.ConstraintLayout tabsContainer
        , com.google.android.material.tabs.TabLayout tabLayout
        , androidx.viewpager2.widget.ViewPager2 viewPager
    ) {
        super(_bindingComponent, _root, 0);
        this.tabsContainer = tabsContainer;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
    public abstract void setTabsAdapter(kr.co.dalnoria.player.view.fragments.freeCash.CashClickListener TabsAdapter);
}
