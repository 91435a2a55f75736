/*
 * Binds one playback-quality row: a PlaybackInfo item, a click handler and a loading flag are
 * turned into the root background, the visibility of the selected icon, the click listener on the
 * frame, and the message text and its color. Each setter ORs a bit into dirtyFlags and requests a
 * rebind. executeBindings later takes and clears those bits under the lock and applies only the
 * view updates whose bits are set. Property changes on the registered item come in through
 * onFieldChange and also only set bits.
 */
package app.databinding;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import kr.co.dalnoria.player.utility.BindingAdapters;
import kr.co.dalnoria.player.view.adapter.QualitySettingAdapter;
import kr.co.dalnoria.player.vm.SocketVm;
import kr.co.dalnoria.player.BR;
import kr.co.dalnoria.player.R;

public final class ChatBubbleBinding extends BaseSocketBinding {
    /**
     * Set VISIBLE while loading is true and GONE otherwise.
     */
    public final ImageView selectedIcon;
    /**
     * Created on the first bind that has a handler and then reused; only its presenter is swapped
     * on later binds.
     */
    public ClickHandlerListener clickListener;
    public final FrameLayout contentFrame;
    // Bitmask of bindings that still have to be applied
    public long dirtyFlags = -1L;
    public final ConstraintLayout mboundView0;

    /**
     * The presenter is assigned in executeBindings before the listener is attached, so a click
     * always has a handler.
     */
    public static final class ClickHandlerListener implements View.OnClickListener {
        public QualitySettingAdapter.QualityClickHandler presenter;

        @Override
        public final void onClick(View view) {
            this.presenter.onClick();
        }
    }

    public ChatBubbleBinding(DataBindingComponent bindingComponent, View view) {
        // Four slots are mapped: 0 root, 1 frame, 2 message text, 3 selected icon.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, null));
    }

    // Takes the views mapped once by the public constructor
    private ChatBubbleBinding(DataBindingComponent bindingComponent, View view, Object[] mapBindings2) {
        // The message TextView goes to the base class and is used below as messageTv.
        super(bindingComponent, view, (TextView) mapBindings2[2]);
        this.mboundView0 = (ConstraintLayout) mapBindings2[0];
        this.mboundView0.setTag(null);
        this.contentFrame = (FrameLayout) mapBindings2[1];
        this.contentFrame.setTag(null);
        this.selectedIcon = (ImageView) mapBindings2[3];
        this.selectedIcon.setTag(null);
        this.messageTv.setTag(null);
        // Links this binding to the root view.
        setRootTag(view);
        // Sets bit 16, so the first executeBindings applies every view update.
        invalidateAll();
    }

    /**
     * Id 0 sets bit 1, which redoes both text and color. Id 81 sets bit 8, which redoes only the
     * color. Any other id returns false and schedules nothing. For example, a change to id 81
     * gives flags of 8: 8 & 25 is not zero, so the color is applied, while 8 & 17 is zero, so the
     * text is left alone.
     */
    private boolean onChangeSocketCallback(SocketVm.PlaybackInfo item, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (fieldId != 81) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        }
    }

    @Override
    public final void executeBindings() {
        String text = null;
        View.OnClickListener onClickListener;
        long flags;
        ChatBubbleBinding chatBubbleBinding = this;
        // Taking the bits and zeroing them under the lock means that setters called while binding
        // is in progress mark bits for the next pass.
        synchronized (this) {
            flags = chatBubbleBinding.dirtyFlags;
            chatBubbleBinding.dirtyFlags = 0;
        }
        QualitySettingAdapter.QualityClickHandler qualityClickHandler = chatBubbleBinding.adapterCallback;
        SocketVm.PlaybackInfo qualityItem = chatBubbleBinding.socketCallback;
        boolean loading = chatBubbleBinding.isLoading;
        int colorResId = 0;
        // 18 is bit 2 (handler set) plus bit 16 (invalidate all); a null handler leaves the
        // listener null.
        if ((flags & 18) == 0 || qualityClickHandler == null) {
            onClickListener = null;
        } else {
            ClickHandlerListener clickHandlerListener = chatBubbleBinding.clickListener;
            if (clickHandlerListener == null) {
                clickHandlerListener = new ClickHandlerListener();
                chatBubbleBinding.clickListener = clickHandlerListener;
            }
            clickHandlerListener.presenter = qualityClickHandler;
            onClickListener = clickHandlerListener;
        }
        // 25 is bits 1, 8 and 16. With no item, text stays null and colorResId stays 0.
        if ((flags & 25) != 0) {
            if ((flags & 17) != 0 && qualityItem != null) {
                text = qualityItem.getName();
            }
            if (qualityItem != null) {
                colorResId = qualityItem.getColorResId();
            }
        }
        int backgroundColor = 0;
        int visibility = 0;
        // 20 is bit 4 (loading) plus bit 16. True gives the qualityBg color and VISIBLE (0); false
        // gives colorWhite and GONE (8).
        if ((flags & 20) != 0) {
            if ((flags & 20) != 0) {
                flags |= loading ? 320 : 160;
            }
            if (loading) {
                backgroundColor = ViewDataBinding.getColorFromResource(chatBubbleBinding.mboundView0, R.color.qualityBg);
            } else {
                backgroundColor = ViewDataBinding.getColorFromResource(chatBubbleBinding.mboundView0, R.color.colorWhite);
            }
            visibility = loading ? 0 : 8;
        }
        if ((flags & 20) != 0) {
            // A new ColorDrawable is built on each pass in which loading changed.
            this.mboundView0.setBackground(new ColorDrawable(backgroundColor));
            this.selectedIcon.setVisibility(visibility);
        }
        if ((flags & 18) != 0) {
            // The listener goes on contentFrame, not on the root.
            BindingAdapters.setThrottledClickListener(this.contentFrame, onClickListener, null);
        }
        if ((flags & 17) != 0) {
            TextBindingAdapter.setText(this.messageTv, text);
        }
        if ((flags & 25) != 0) {
            BindingAdapters.setTextColorRes(this.messageTv, colorResId);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is still waiting to be applied.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs; bit 16 alone covers every update group.
            this.dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the item registered in setSocketCallback, is observed.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeSocketCallback((SocketVm.PlaybackInfo) object, fieldId);
    }

    @Override
    public final void setAdapterCallback(QualitySettingAdapter.QualityClickHandler qualityClickHandler) {
        this.adapterCallback = qualityClickHandler;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        // Each setter follows the same order: store the value, mark its bit, notify, then schedule
        // a rebind.
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    public final void setLoading(boolean loading) {
        this.isLoading = loading;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.checkName);
        super.requestRebind();
    }

    @Override
    public final void setSocketCallback(SocketVm.PlaybackInfo item) {
        // Registers the item as observed field 0 so that its property changes reach onFieldChange.
        updateRegistration(0, item);
        this.socketCallback = item;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.playInfo);
        super.requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Ids BR.presenter, BR.playInfo and BR.checkName map to the three setters, and any other id
        // returns false. For BR.checkName the value is unboxed, so it must be a non-null Boolean.
        if (BR.presenter == variableId) {
            setAdapterCallback((QualitySettingAdapter.QualityClickHandler) value);
        } else if (BR.playInfo == variableId) {
            setSocketCallback((SocketVm.PlaybackInfo) value);
        } else if (BR.checkName != variableId) {
            return false;
        } else {
            setLoading(((Boolean) value).booleanValue());
        }
        return true;
    }
}
