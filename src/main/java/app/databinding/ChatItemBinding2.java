/*
 * Binds a SocketVm, a ChatMessage and a ChatListAdapter to the btnDot image, the btnEnter button
 * and the inputChat text of a chat row. Setters and observable callbacks only OR bits into
 * dirtyFlags and request a rebind. executeBindings then takes and clears those bits and updates
 * only the views whose inputs changed. SocketVm and ChatMessage are registered as observables in
 * slots 0 and 1, so their property changes arrive through onFieldChange; the adapter is picked up
 * only when its setter runs again.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import kr.co.dalnoria.player.bindable.ChatMessage;
import kr.co.dalnoria.player.utility.BindingAdapters;
import kr.co.dalnoria.player.view.adapter.ChatAdapter;
import kr.co.dalnoria.player.vm.SocketVm;
import kr.co.dalnoria.player.BR;
import kr.co.dalnoria.player.R;
import util.ResourceUtils;

public final class ChatItemBinding2 extends ChatRoomBinding3 {
    /**
     * Ids stored here take slots 4 to 6 of the 7-slot mapBindings array and get no field; slot 0
     * is the ConstraintLayout and slots 1 to 3 go to the superclass.
     */
    public static final SparseIntArray viewIdIndexes = new SparseIntArray();
    public ChatClickListener clickListener;
    /**
     * Bits: 1 SocketVm set or wholly changed, 2 ChatMessage likewise, 4 adapter set, 8 SocketVm
     * property 525, 16 SocketVm property 42, 32 ChatMessage property 301, 64 full refresh. The -1
     * start is replaced by 64 in the constructor.
     */
    public long dirtyFlags = -1L;

    static {
        viewIdIndexes.put(R.id.bodyCl, 4);
        viewIdIndexes.put(R.id.headerCl, 5);
        viewIdIndexes.put(R.id.view5, 6);
    }

    public ChatItemBinding2(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, (ViewDataBinding.IncludedLayouts) null, viewIdIndexes));
    }

    private ChatItemBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (ImageView) bindings[1], (ImageView) bindings[3], (TextView) bindings[2]);
        this.btnDot.setTag((Object) null);
        this.btnEnter.setTag((Object) null);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        this.inputChat.setTag((Object) null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void setRoomInfo(ChatMessage roomInfo) {
        // Slot 1 makes later ChatMessage notifications reach onFieldChange as localFieldId 1.
        updateRegistration(1, roomInfo);
        this.mRoomInfo = roomInfo;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.chat);
        super.requestRebind();
    }

    @Override
    public final void setAdapter(ChatAdapter.ChatListAdapter adapter) {
        // There is no observable registration here, so only calling this setter again marks bit 4.
        this.mAdapter = adapter;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    public final void setSocketVm(SocketVm socketVm) {
        updateRegistration(0, socketVm);
        this.mSocketVm = socketVm;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    /**
     * SocketVm notifications: id 0 marks bit 1, 525 marks bit 8 and 42 marks bit 16; any other id
     * returns false and requests no rebind.
     */
    public final boolean markDirtyById(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 525) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        } else if (fieldId != 42) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            return true;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags2;
        boolean visibility;
        synchronized (this) {
            // Copying and zeroing under the lock means a change that lands during the update sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SocketVm socketVm = this.mSocketVm;
        ChatMessage roomInfo = this.mRoomInfo;
        ChatAdapter.ChatListAdapter adapter = this.mAdapter;
        String normalizeMessage = null;
        ChatClickListener adapterM = null;
        String subject = null;
        Drawable drawable = null;
        // 89 is 64|16|8|1. 81 (64|16|1) drives the enter icon and 73 (64|8|1) drives the subject,
        // so a property-42 change (bit 16) swaps the icon without reloading btnDot.
        if ((dirtyFlags2 & 89) != 0) {
            if ((dirtyFlags2 & 81) != 0) {
                if (socketVm != null) {
                    visibility = socketVm.getVisible();
                } else {
                    // A null SocketVm counts as hidden and selects the second drawable.
                    visibility = false;
                }
                if ((dirtyFlags2 & 81) != 0) {
                    if (visibility) {
                        dirtyFlags2 |= 256;
                    } else {
                        dirtyFlags2 |= 128;
                    }
                }
                ImageView imageView = this.btnEnter;
                // drawable resource ids for the two icon states
                drawable = ResourceUtils.getDrawable(imageView.getContext(), visibility ? 2131231398 : 2131231400);
            }
            if ((dirtyFlags2 & 73) != 0 && socketVm != null) {
                subject = socketVm.getSubject();
            }
        }
        // 98 is 64|32|2; with a null ChatMessage, inputChat is given null text.
        if ((dirtyFlags2 & 98) != 0 && roomInfo != null) {
            normalizeMessage = roomInfo.getNormalizedMessage();
        }
        if ((dirtyFlags2 & 68) != 0 && adapter != null) {
            ChatClickListener cl = this.clickListener;
            // The listener is created once and reused; only its target changes on later rebinds.
            if (cl == null) {
                cl = new ChatClickListener();
                this.clickListener = cl;
            }
            cl.value = adapter;
            adapterM = cl;
        }
        if ((73 & dirtyFlags2) != 0) {
            BindingAdapters.loadImageWithTransforms(this.btnDot, subject, 24, 2131231546, 2131231546, 0, false);
        }
        // With a null adapter, adapterM stays null, which removes btnEnter's click listener.
        if ((dirtyFlags2 & 68) != 0) {
            this.btnEnter.setOnClickListener(adapterM);
        }
        if ((81 & dirtyFlags2) != 0) {
            this.btnEnter.setImageDrawable(drawable);
        }
        if ((dirtyFlags2 & 98) != 0) {
            TextViewBindingAdapter.setText(this.inputChat, normalizeMessage);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replacing pending bits with 64 loses nothing, because every check in executeBindings
            // includes 64.
            this.dirtyFlags = 64;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeSocketVm((SocketVm) object, fieldId);
            case 1:
                return onChangeRoomInfo((ChatMessage) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeSocketVm(SocketVm socketVm, int fieldId) {
        if (!markDirtyById(fieldId)) {
            return false;
        }
        return true;
    }

    /**
     * ChatMessage notifications: id 0 marks bit 2 and 301 marks bit 32; both feed only the
     * inputChat text.
     */
    private boolean onChangeRoomInfo(ChatMessage roomInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        } else if (fieldId != 301) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 32;
            }
            return true;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false; a value of the wrong type fails the cast with
        // ClassCastException.
        if (BR.vm == variableId) {
            setSocketVm((SocketVm) variable);
        } else if (BR.chat == variableId) {
            setRoomInfo((ChatMessage) variable);
        } else if (BR.presenter != variableId) {
            return false;
        } else {
            setAdapter((ChatAdapter.ChatListAdapter) variable);
        }
        return true;
    }

    /**
     * Forwards btnEnter clicks to onEmojiClick on the adapter, which is held as a
     * ChatAdapter.Callback.
     */
    public static final class ChatClickListener implements View.OnClickListener {
        public ChatAdapter.Callback value;

        @Override
        public final void onClick(View view) {
            this.value.onEmojiClick();
        }
    }
}
