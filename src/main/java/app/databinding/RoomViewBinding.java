/*
 * Binds one chat message row: an ObservableFloat stored as volume sets the date text size in sp,
 * another stored as progress sets the date text background alpha to 100 minus its value, and the
 * ChatMessage's room id decides whether the controls layout and container are shown and what
 * margin the name text gets. Each of the three inputs is registered as an observable local field,
 * so both a new object from a setter and a change inside a registered one set dirty bits and
 * request a rebind. executeBindings then takes and clears the bits and rewrites only the views
 * whose masks they hit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableFloat;

import kr.co.dalnoria.player.bindable.ChatMessage;
import kr.co.dalnoria.player.utility.BindingAdapters;
import kr.co.dalnoria.player.BR;
import kr.co.dalnoria.player.R;

public final class RoomViewBinding extends PlayerControlsBinding  {

    /**
     * Maps the view5 id to slot 5, the last of the six slots mapBindings fills.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    static {
        VIEWS_WITH_IDS.put(R.id.view5, 5);
    }
    public final TextView dateText;
    public final TextView nameText;

    public RoomViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots, as the private constructor reads them: 0 the root ConstraintLayout, 1 the
        // container, 2 the date text, 3 the controls layout, 4 the name text, 5 the view5 view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, VIEWS_WITH_IDS));
    }
    private RoomViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (LinearLayout) bindings[3], (FrameLayout) bindings[1]);
        this.controlsLayout.setTag(null); 
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.dateText = (TextView) bindings[2];
        this.dateText.setTag(null); 
        this.nameText = (TextView) bindings[4];
        this.nameText.setTag(null); 
        this.container.setTag(null); 
        // setRootTag ties this binding to the root, then invalidateAll sets 0x10, which every mask
        // in executeBindings includes, so the first pass writes every bound view; it also replaces
        // the all-ones value the field starts with.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Ids BR.chatFontSize, BR.chat and BR.chatTransparency must match the ids passed to
            // notifyPropertyChanged in the setters. An unknown id returns false and sets nothing.
            if (BR.chatFontSize == variableId) {
                setVolume((ObservableFloat) variable);
            }
            else if (BR.chat == variableId) {
                setViewModel((ChatMessage) variable);
            }
            else if (BR.chatTransparency == variableId) {
                setProgress((ObservableFloat) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public final void setVolume(@Nullable ObservableFloat volume) {
        // Registers as local field 0, so onFieldChange routes its changes to onChangeVolume; bit
        // 0x1 is read only through mask 0x11, the text-size write.
        updateRegistration(0, volume);
        this.mVolume = volume;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.chatFontSize);
        super.requestRebind();
    }
    @Override
    public final void setViewModel(@Nullable ChatMessage viewModel) {
        // Local field 1; bit 0x2 falls only in mask 0x1a, so a new message recomputes room-id
        // visibility and the name margin.
        updateRegistration(1, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.chat);
        super.requestRebind();
    }
    @Override
    public final void setProgress(@Nullable ObservableFloat progress) {
        // Local field 2; bit 0x4 falls only in mask 0x14, so only the date text's background alpha
        // is rewritten.
        updateRegistration(2, progress);
        this.mProgress = progress;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.chatTransparency);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches on which registered object changed; field id 0 from any of them marks that
        // object's own bit, and an unknown local id returns false so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeVolume(fieldId);
            case 1 :
                return onChangeViewModel(fieldId);
            case 2 :
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }
    public final boolean onChangeVolume(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModel(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 430) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copying and clearing the bits under one lock means a change during this pass sets fresh
        // bits and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ObservableFloat volume = mVolume;
        ChatMessage viewModel = mViewModel;
        ObservableFloat progress = mProgress;
        // The text size is read only when 0x1 or 0x10 is set; a null volume gives 0.
        float volumeValue = (dirtyFlags & 0x11L) != 0L && volume != null ? volume.get() : 0.0F;
        int viewModelMessageRoomidEmptyViewVISIBLEViewGONE = 0;
        long roomidFlags = dirtyFlags & 0x1aL;
        float mViewModelMessageRoomidEmptyLongLongzero;
        if (roomidFlags != 0L) {
            String mViewModelMessageRoomid = null;
            if (viewModel != null) {
                mViewModelMessageRoomid = viewModel.getMessage().getRoomid();
            }
            // Example: a null message or null room id counts as not empty, giving margin 5 and
            // visibility 0, which is View.VISIBLE; an empty string gives margin 0 and View.GONE
            // for both the controls layout and the container.
            boolean mViewModelMessageRoomidEmpty = false;
            if (mViewModelMessageRoomid != null) {
                mViewModelMessageRoomidEmpty = mViewModelMessageRoomid.isEmpty();
            }
            if (roomidFlags != 0L) {
                if (mViewModelMessageRoomidEmpty) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }
            mViewModelMessageRoomidEmptyLongLongzero = mViewModelMessageRoomidEmpty ? 0f : 5f;
            // an empty room id hides the controls
            if (mViewModelMessageRoomidEmpty) {
                viewModelMessageRoomidEmptyViewVISIBLEViewGONE = View.GONE;
            }
        } else {
            mViewModelMessageRoomidEmptyLongLongzero = 0f;
        }
        long progressFlags = dirtyFlags & 0x14L;
        // Example: progress 30 gives 70 as the alpha argument, and a null progress gives 100; when
        // no 0x14 bit is set the 0 is computed but not applied.
        float mProgressFloat100Progress = progressFlags != 0L ? 100.0F - (progress != null ? progress.get() : 0.0F) : 0.0F;
        if ((dirtyFlags & 0x1aL) != 0L) {
            this.controlsLayout.setVisibility(viewModelMessageRoomidEmptyViewVISIBLEViewGONE);
            // The margin goes in as the first of the four margin arguments; the other three are
            // passed as null.
            BindingAdapters.setViewMargins(this.nameText, mViewModelMessageRoomidEmptyLongLongzero, null, null, null);
            this.container.setVisibility(viewModelMessageRoomidEmptyViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x11L) != 0L) {
            BindingAdapters.setTextSizeSp(this.dateText, volumeValue);
        }
        if (progressFlags != 0L) {
            BindingAdapters.setBackgroundWithAlpha(this.dateText, null, mProgressFloat100Progress);
        }
    }
    // dirty bits: 0x1 volume, 0x2 view model, 0x4 progress, 0x8 view model message, 0x10 all
    public long mDirtyFlags = 0xffffffffffffffffL;
}
