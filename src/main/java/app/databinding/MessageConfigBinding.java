/*
 * Abstract binding for a config layout made of a container and two icon-and-label pairs. It holds
 * a post configuration response, a MessageDetailActions handler and user data that a subclass's
 * setters fill, and its getters return those protected fields, which are null until set.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import kr.co.dalnoria.player.bindable.UserInfoBindable;
import kr.co.dalnoria.player.view.fragments.message.MessageConfigFragment;
import kr.co.dalnoria.player.view.fragments.message.MessageDetailActions;

public abstract class MessageConfigBinding extends ViewDataBinding  {

    public final FrameLayout container;
    public final ImageView firstIcon;
    public final TextView firstLabel;
    public final ImageView secondIcon;
    public final TextView secondLabel;

    protected MessageConfigFragment.PostConfigResponse postConfig;
    protected MessageDetailActions mViewModel;
    protected UserInfoBindable bindable;

    public MessageConfigBinding(Object bindingComponent, View root, FrameLayout container, ImageView firstIcon, TextView firstLabel, ImageView secondIcon, TextView secondLabel) {
        // Two local observable-field slots are reserved for change tracking.
        super(bindingComponent, root, 2);
        this.container = container;
        this.firstIcon = firstIcon;
        this.firstLabel = firstLabel;
        this.secondIcon = secondIcon;
        this.secondLabel = secondLabel;
    }

    public abstract void setPostConfig(MessageConfigFragment.PostConfigResponse postConfig);

    public MessageConfigFragment.PostConfigResponse getPostConfig() {
        return postConfig;
    }

    public abstract void setViewModel(MessageDetailActions viewModel);

    public MessageDetailActions getViewModel() {
        // Returns mViewModel, the field behind setViewModel.
        return mViewModel;
    }

    public abstract void setBindable(UserInfoBindable bindable);

    public UserInfoBindable getBindable() {
        return bindable;
    }

}
