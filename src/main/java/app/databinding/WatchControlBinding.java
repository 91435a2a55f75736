/*
 * Abstract binding for a watch-screen control overlay. It keeps the top and bottom LinearLayouts
 * and three variables (a WatchNavigationListener2 and expanded and visible flags); subclasses
 * implement the setters, and the getters return the stored fields.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import kr.co.dalnoria.player.view.fragments.watch.WatchNavigationListener2;

public abstract class WatchControlBinding extends ViewDataBinding {

    public WatchNavigationListener2 mWatchViewModel;
    public boolean mExpanded;
    public boolean mVisible;
    public final LinearLayout bottomLayout;
    public final LinearLayout topLayout;

    public WatchControlBinding(Object _bindingComponent, View _root
        , LinearLayout bottomLayout
        , LinearLayout topLayout
    ) {
        // A local field count of 0 means this binding registers no observable objects, so no
        // field-change callbacks reach it.
        super(_bindingComponent, _root, 0);
        this.bottomLayout = bottomLayout;
        this.topLayout = topLayout;
    }

    public abstract void setExpanded(boolean Expanded);

    public abstract void setVisible(boolean Visible);

    public abstract void setWatchViewModel(WatchNavigationListener2 WatchViewModel);

    public WatchNavigationListener2 getWatchViewModel() { return mWatchViewModel; }

    public boolean getExpanded() { return mExpanded; }

    public boolean getVisible() { return mVisible; }
}
