/*
 * Abstract data-binding base for a watch screen that exposes one frame container and two linear
 * containers. It holds the WatchNavigationListener that subclasses set through setWatchHandler and
 * that getWatchHandler returns.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import kr.co.dalnoria.player.view.fragments.watch.WatchNavigationListener;

public abstract class AbstractWatchBinding extends ViewDataBinding {
    protected WatchNavigationListener mHandler;

    public WatchNavigationListener getWatchHandler() {
        return mHandler;
    }

    @NonNull
    public final LinearLayout firstContainer;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final LinearLayout thirdContainer;

    public AbstractWatchBinding(View _root, FrameLayout frameContainer, LinearLayout firstContainer,
            LinearLayout thirdContainer, Object _bindingComponent) {
        // The 0 passed to the superclass means no observable fields are registered; the
        // constructor's arguments arrive in a different order from the fields they fill.
        super(_bindingComponent, _root, 0);
        this.firstContainer = firstContainer;
        this.frameContainer = frameContainer;
        this.thirdContainer = thirdContainer;
    }

    public abstract void setWatchHandler(@Nullable WatchNavigationListener watchHandler);
}
