/*
 * Binds one chat nickname row: a chat message, an adapter listener, and two observable floats for
 * font size and transparency drive the nickname text, a message text view and three decoration
 * icons. Each setter stores its variable, sets a dirty bit and requests a rebind. Changes inside
 * observed objects arrive through onFieldChange and only set bits. executeBindings later takes and
 * clears the flags under the lock and updates only the views whose bits are set. Every read or
 * write of mDirtyFlags happens inside synchronized (this).
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import kr.co.dalnoria.player.bindable.ChatMessage;
import kr.co.dalnoria.player.utility.BindingAdapters;
import kr.co.dalnoria.player.view.adapter.ChatAdapter;
import kr.co.dalnoria.player.BR;
import kr.co.dalnoria.player.R;

public final class NickBinding extends ChatItemBindingBase {
    // Bits 0x1-0x8 mark the variables, 0x10-0x1000 the view model's properties, 0x2000 a full rebind.
    public long mDirtyFlags;
    /**
     * Gives the two layout views without binding tags the slots 6 and 7 in the eight-entry array
     * that mapBindings fills.
     */
    public static final SparseIntArray indexMap;

    /**
     * Created on the first rebind that has a listener, then kept and reused, so later rebinds only
     * swap its target.
     */
    public ClickListener clickListener;

    static {
        indexMap = new SparseIntArray();
        indexMap.put(R.id.linearLayout28, 6);
        indexMap.put(R.id.view5, 7);
    }

    public NickBinding(DataBindingComponent bindingComp, View view) {
        // Eight is the size of the slot array: tagged views fill slots 0 to 5 and indexMap adds 6
        // and 7.
        this(bindingComp, view, ViewDataBinding.mapBindings(bindingComp, view, 8, null, indexMap));
    }

    private NickBinding(DataBindingComponent bindingComp, View view, Object[] bindings) {
        // Slots 4 and 5 are the two text views and slots 1 to 3 the icons, in the order the base
        // constructor takes them; slot 0 is the root layout.
        super(bindingComp, view, (TextView) bindings[4], (TextView) bindings[5], (ImageView) bindings[1], (ImageView) bindings[2], (ImageView) bindings[3]);

        // invalidateAll at the end of the constructor replaces this all-ones value with the
        // full-rebind bit alone.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.nickText.setTag(null);
        this.timeText.setTag(null);
        this.badgeIcon.setTag(null);
        this.coinIcon.setTag(null);
        this.fanIcon.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void setViewModel(ChatMessage viewModel) {
        // Registering at slot 1 makes property changes on the message reach onFieldChange with
        // localFieldId 1.
        updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.chat);
        super.requestRebind();
    }

    @Override
    public final void setProgress(ObservableFloat progress) {
        // Slot 0 links the font-size float to updateOpacityDirty through onFieldChange.
        updateRegistration(0, progress);
        this.progress = progress;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.chatFontSize);
        super.requestRebind();
    }

    @Override
    public final void setVolume(ObservableFloat volume) {
        // Slot 2 is handled inline in onFieldChange and sets bit 0x4 again.
        updateRegistration(2, volume);
        this.volume = volume;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.chatTransparency);
        super.requestRebind();
    }

    @Override
    public final void setAdapterListener(ChatAdapter.ChatAdapterListener adapterListener) {
        // The listener is a plain interface, so there is no updateRegistration call and nothing
        // observes it.
        this.adapterListener = adapterListener;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the flags in one locked step means a change during the rest of
            // this method sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ObservableFloat progress = this.progress;
        ChatMessage viewModel = this.viewModel;
        ChatAdapter.ChatAdapterListener chatAdapterListener = this.adapterListener;
        ObservableFloat volume = this.volume;
        // 0x2001 means the font-size variable changed or a full rebind is pending; with a null
        // float the size passed on is 0.
        float textSize = (dirtyFlags & 0x2001L) != 0 && progress != null ? progress.get() : 0.0F;
        Integer backgroundRes;
        String message;
        ChatAdapter.NickDicoType footerType;
        int textColor;
        float bottomPadding;
        int nickDeco;
        // 0x3ff6 holds the full-rebind bit, every property bit and the message and transparency
        // variables; if none is set, all derived values keep their defaults.
        if ((dirtyFlags & 0x3ff6L) != 0) {
            if ((dirtyFlags & 0x2802L) != 0 && viewModel != null) {
                viewModel.isChatter();
            }
            if ((dirtyFlags & 0x2202L) != 0 && viewModel != null) {
                viewModel.messageType();
            }
            // 0x2046 joins the message, the transparency float and property bit 0x40, so a new
            // transparency also reloads the background resource.
            backgroundRes = (dirtyFlags & 0x2046L) != 0 && viewModel != null ? viewModel.chatBackgroundRes() : null;
            message = (dirtyFlags & 0x2022L) != 0 && viewModel != null ? viewModel.getNormalizedMessage() : null;
            long masterFlags = dirtyFlags & 0x2082L;
            if (masterFlags != 0) {
                boolean isMaster;
                if (viewModel != null) {
                    isMaster = viewModel.isRoomMaster();
                } else {
                    isMaster = false;
                }
                if (masterFlags != 0) {
                    dirtyFlags |= isMaster ? 131072L : 65536L;
                }
                // A room master gets a bottom padding of 2.5 and anyone else 13.0; a null message
                // counts as not master, so it gets 13.0.
                if (isMaster) {
                    bottomPadding = 2.5F;
                } else {
                    bottomPadding = 13.0F;
                }
            } else {
                bottomPadding = 0.0F;
            }
            long decoFlags = dirtyFlags & 0x2012L;
            if (decoFlags != 0) {
                if (viewModel != null) {
                    nickDeco = viewModel.getNickDeco();
                } else {
                    nickDeco = 0;
                }
                // The parity test uses %, so negative odd values also count as odd: a deco of 3 or
                // -3 picks FOOTER_NO_ICON, while 4 or 0 picks FOOTER_ICON.
                boolean odd = nickDeco % 2 != 0;
                if (decoFlags != 0) {
                    dirtyFlags |= odd ? 32768L : 16384L;
                }
                footerType = odd ? ChatAdapter.NickDicoType.FOOTER_NO_ICON : ChatAdapter.NickDicoType.FOOTER_ICON;
            } else {
                footerType = null;
                nickDeco = 0;
            }
            if ((dirtyFlags & 0x3002L) != 0 && viewModel != null) {
                viewModel.isRoomMaster();
            }
            if ((dirtyFlags & 0x2402L) != 0 && viewModel != null) {
                viewModel.isPolice();
            }
            if ((dirtyFlags & 0x2102L) != 0 && viewModel != null) {
                textColor = viewModel.textColorRes();
            } else {
                textColor = 0;
            }
        } else {
            footerType = null;
            backgroundRes = null;
            message = null;
            textColor = 0;
            nickDeco = 0;
            bottomPadding = 0.0F;
        }
        long listenerFlags = dirtyFlags & 0x2008L;
        ClickListener setListener;
        // The listener is attached only when the presenter bit is set and a listener exists;
        // otherwise null goes to setOnClick.
        if (listenerFlags != 0 && chatAdapterListener != null) {
            setListener = this.clickListener;
            if (setListener == null) {
                setListener = new ClickListener();
                this.clickListener = setListener;
            }
            setListener.listener = chatAdapterListener;
        } else {
            setListener = null;
        }
        long backgroundFlags = dirtyFlags & 0x2046L;
        // Opacity is 100 minus the transparency value: 30 gives 70, and a null float gives 100.
        float opacity = backgroundFlags != 0 ? 100.0F - (volume != null ? volume.get() : 0.0F) : 0.0F;
        if ((dirtyFlags & 0x2002L) != 0) {
            // The nickname view gets the whole message object, so any change to the message
            // variable re-runs it.
            BindingAdapters.setChatText(this.nickText, viewModel);
        }
        if (listenerFlags != 0) {
            BindingAdapters.setOnClick(this.nickText, setListener, null);
        }
        if ((dirtyFlags & 0x2022L) != 0) {
            TextBindingAdapter.setText(this.timeText, message);
        }
        if ((dirtyFlags & 0x2102L) != 0) {
            BindingAdapters.setTextColorRes(this.timeText, textColor);
        }
        if ((dirtyFlags & 0x2001L) != 0) {
            BindingAdapters.setTextSize(this.timeText, textSize);
        }
        if ((dirtyFlags & 0x2082L) != 0) {
            // Only the bottom padding changes with the message; the left, top and right values
            // stay fixed.
            BindingAdapters.setPaddingDp(this.timeText, 1.3F, 2.3F, 4.5F, bottomPadding);
        }
        if (backgroundFlags != 0) {
            BindingAdapters.setBackgroundWithOpacity(this.timeText, backgroundRes, opacity);
        }
        if ((dirtyFlags & 0x2012L) != 0) {
            // The header and middle icons always use fixed types; only the last icon's type
            // depends on the deco's parity.
            BindingAdapters.setNickDeco(this.badgeIcon, nickDeco, ChatAdapter.NickDicoType.HEADER);
            BindingAdapters.setNickDeco(this.coinIcon, nickDeco, ChatAdapter.NickDicoType.MIDDLE);
            BindingAdapters.setNickDeco(this.fanIcon, nickDeco, footerType);
        }
    }

    /**
     * Turns a property change on the observed message into dirty bits. Id 0 stands for the whole
     * object and sets the variable bit. Ids 291 and 506 each set two bits at once, 0x40|0x80 and
     * 0x40|0x100, so they also refresh the background. Ids not listed return false and request
     * nothing.
     */
    public final boolean updateBindableDirty(int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        } else if (localFieldId == 354) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        } else if (localFieldId == 301) {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        } else if (localFieldId == 384) {
            synchronized (this) {
                this.mDirtyFlags |= 64;
            }
            return true;
        } else if (localFieldId == 291) {
            synchronized (this) {
                this.mDirtyFlags |= 192;
            }
            return true;
        } else if (localFieldId == 511) {
            synchronized (this) {
                this.mDirtyFlags |= 64;
            }
            return true;
        } else if (localFieldId == 427) {
            synchronized (this) {
                this.mDirtyFlags |= 64;
            }
            return true;
        } else if (localFieldId == 61) {
            synchronized (this) {
                this.mDirtyFlags |= 64;
            }
            return true;
        } else if (localFieldId == 506) {
            synchronized (this) {
                this.mDirtyFlags |= 320;
            }
            return true;
        } else if (localFieldId == 63) {
            synchronized (this) {
                this.mDirtyFlags |= 256;
            }
            return true;
        }
        return false;
    }

    /**
     * Only id 0 counts here, which is how an ObservableFloat reports a new value; it sets the
     * font-size bit.
     */
    public final boolean updateOpacityDirty(int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit left over from a setter or an observed change means executeBindings has work
            // to do.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, so the single 0x2000 bit, which every mask in
            // executeBindings includes, replaces whatever was pending.
            this.mDirtyFlags = 8192;
        }
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case numbers are the slots used in updateRegistration: 0 font size, 1 message, 2
        // transparency.
        switch (localFieldId) {
            case 0 :
                return updateOpacityDirty(fieldId);
            case 1 :
                return updateBindableDirty(fieldId);
            case 2 :
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 4;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // The last test is inverted: a matching id goes to setVolume, any unknown id returns
        // false, and every handled id returns true.
        if (BR.chatFontSize == variableId) {
            setProgress((ObservableFloat) value);
        } else if (BR.chat == variableId) {
            setViewModel((ChatMessage) value);
        } else if (BR.presenter == variableId) {
            setAdapterListener((ChatAdapter.ChatAdapterListener) value);
        } else if (BR.chatTransparency != variableId) {
            return false;
        } else {
            setVolume((ObservableFloat) value);
        }
        return true;
    }

    /**
     * Holds the current adapter listener so one View.OnClickListener can stay set while its target
     * changes.
     */
    public static final class ClickListener implements android.view.View.OnClickListener {

        public ChatAdapter.ChatAdapterListener listener;

        @Override
        public final void onClick(android.view.View arg0) {
            // A tap on the nickname is passed on as onNickClick without the view.
            listener.onNickClick();
        }
    }
}
