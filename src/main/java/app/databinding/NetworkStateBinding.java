/*
 * Abstract data binding for a network state view made of a FrameLayout, a message TextView and a
 * retry Button, carrying a loading flag, a retry handler and a view type. The setters are left to
 * a subclass, and the getters read the protected fields, which stay null until a subclass assigns
 * them.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import kr.co.dalnoria.player.view.fragments.network.NetworkStateHandler;
import kr.co.dalnoria.player.view.fragments.network.ViewType;

public abstract class NetworkStateBinding extends ViewDataBinding {

    public NetworkStateBinding(
            final Object bindingComponent,
            final View rootView,
            final FrameLayout frameLayout,
            final TextView messageText,
            final Button retryButton
    ) {
        // One local observable slot, enough for the single observable variable, the
        // ObservableBoolean given to setLoading.
        super(bindingComponent, rootView, 1);
        this.container = frameLayout;
        this.messageText = messageText;
        this.retryButton = retryButton;
    }

    public abstract void setLoading(ObservableBoolean model);

    public abstract void setRetryListener(NetworkStateHandler model);

    public abstract void setViewType(ViewType model);

    public final FrameLayout container;

    public final TextView messageText;

    public final Button retryButton;

    /**
     * An ObservableBoolean rather than a plain boolean, so a subclass can react to its changes
     * through the one observable slot.
     */
    protected ObservableBoolean mLoading;


    public ObservableBoolean getLoading() {

      return mLoading;

    }

    protected ViewType mViewType;


    public ViewType getViewType() {

      return mViewType;

    }

    protected NetworkStateHandler mRetryListener;


    public NetworkStateHandler getRetryListener() {

      return mRetryListener;

    }
}
