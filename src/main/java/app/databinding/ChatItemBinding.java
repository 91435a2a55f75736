/*
 * Abstract data binding for a chat row made of a LinearLayout and a TextView, with setters for a
 * ChatMessage, two ObservableFloat ratios and an adapter listener. The bound values sit in public
 * fields with no getters, so any code holding the binding can read or overwrite them without going
 * through the abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ObservableFloat;
import androidx.databinding.ViewDataBinding;

import kr.co.dalnoria.player.bindable.ChatMessage;
import kr.co.dalnoria.player.view.adapter.ChatAdapter;

public abstract class ChatItemBinding extends ViewDataBinding {

    public ChatItemBinding(
            Object data,
            View root,
            LinearLayout container,
            TextView messageText
    ) {
        // Three local observable slots are reserved, which fits the two ObservableFloat variables
        // and the ChatMessage setter among those a subclass could observe.
        super(data, root, 3);
        this.container = container;
        this.messageText = messageText;
    }

    // Variable Setters

    public abstract void setViewModel(final ChatMessage message);

    public abstract void setHeartRatio(final ObservableFloat ratio);

    public abstract void setCountRatio(final ObservableFloat ratio);

    public abstract void setChatListener(final ChatAdapter.ChatAdapterListener listener);

    // Class
    public final static int dummy = 0;

    public final LinearLayout container;

    public final TextView messageText;

    public ChatMessage viewModel;

    public ObservableFloat heartRatio;

    public ObservableFloat countRatio;

    public ChatAdapter.ChatAdapterListener chatListener;
}
