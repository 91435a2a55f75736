/*
 * Declares the binding contract for a chat row. A subclass passes in five row views, which are
 * kept in final fields. The chat message, the adapter listener and two observable floats are held
 * as public fields, and the four setters are left abstract for the subclass to implement.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ViewDataBinding;

import kr.co.dalnoria.player.bindable.ChatMessage;
import kr.co.dalnoria.player.view.adapter.ChatAdapter;

public abstract class ChatItemBindingBase extends ViewDataBinding  {

    public static final int NO_VALUE = 0;
    public ChatMessage viewModel;
    public ChatAdapter.ChatAdapterListener adapterListener;
    public ObservableFloat progress;
    public ObservableFloat volume;

    public final TextView nickText;
    public final TextView timeText;
    public final ImageView coinIcon;
    public final ImageView badgeIcon;
    public final ImageView fanIcon;

    public ChatItemBindingBase(Object bindingComponent, View root,TextView nickText, TextView timeText, ImageView badgeIcon, ImageView coinIcon, ImageView fanIcon) {
        // The 3 is the local field count handed to ViewDataBinding, which is the number of
        // observable-field tracking slots the base binding reserves for this row.
        super(bindingComponent, root, 3);


this.nickText = nickText;
this.timeText = timeText;
this.badgeIcon = badgeIcon;
this.coinIcon = coinIcon;
this.fanIcon = fanIcon;
    }
    public abstract void setViewModel(@Nullable ChatMessage ViewModel);
    public abstract void setAdapterListener(@Nullable ChatAdapter.ChatAdapterListener AdapterListener);
    public abstract void setProgress(@Nullable ObservableFloat Progress);
    public abstract void setVolume(@Nullable ObservableFloat Volume);

}
