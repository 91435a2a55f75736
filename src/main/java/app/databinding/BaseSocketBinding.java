/*
 * Abstract binding base for a layout with a single message TextView. It exposes getters for a
 * playback-info callback and a quality-click handler, along with a public loading flag, while
 * concrete subclasses implement the setters that store these values and schedule a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import kr.co.dalnoria.player.view.adapter.QualitySettingAdapter;
import kr.co.dalnoria.player.vm.SocketVm;

public abstract class BaseSocketBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    // variables
    protected SocketVm.PlaybackInfo socketCallback;
    public SocketVm.PlaybackInfo getSocketCallback() { return socketCallback; }
    public boolean isLoading;
    protected QualitySettingAdapter.QualityClickHandler adapterCallback;
    public QualitySettingAdapter.QualityClickHandler getAdapterCallback() { return adapterCallback; }
    // views
    public final TextView messageTv;

    public BaseSocketBinding(Object bindingComponent, View root
        , TextView messageTv
    ) {
        // Passes 1 as the local field count, which reserves one slot for an observable that a
        // subclass may register.
        super(bindingComponent, root, 1);
this.messageTv = messageTv;
    }

    public abstract void setLoading(boolean loading);

    public abstract void setSocketCallback(SocketVm.PlaybackInfo socketCallback);

    public abstract void setAdapterCallback(QualitySettingAdapter.QualityClickHandler adapterCallback);
}
