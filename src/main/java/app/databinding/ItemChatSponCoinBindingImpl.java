/*
 * Binds one chat message to a row with an icon, three labels and two coloured texts, choosing
 * text, colours and visibility from the message's heart type and normalized messages. Setters and
 * property callbacks only OR bits into dirtyFlags under the object lock; executeBindings later
 * copies and clears the flags, then uses one bit mask per view to recompute and apply only what
 * changed. Of the five variables, only the item given to setFirstItem is observed and read.
 * invalidateAll sets 0x800, which every view mask contains, so the first pass redoes every view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableFloat;

import adapters.TextBindingAdapter;
import kr.co.dalnoria.player.bindable.ChatMessage;
import kr.co.dalnoria.player.http.model.base.EXCELHEARTYPYE;
import kr.co.dalnoria.player.utility.BindingAdapters;
import kr.co.dalnoria.player.vm.SocketVm;
import kr.co.dalnoria.player.BR;
import kr.co.dalnoria.player.R;

public final class ItemChatSponCoinBindingImpl extends SocketStatusBinding {

    /**
     * Bits 0x1, 0x2, 0x4, 0x8 and 0x10 mark the five observable slots as a whole, 0x20 to 0x200
     * mark single properties of the bound item, and 0x800 marks a full refresh. Read and written
     * only inside synchronized(this).
     */
    public long dirtyFlags = -1;

    public static final SparseIntArray viewIdsMap;

    /**
     * These three views come from slots 4 to 6 of the bindings array and are not passed to the
     * superclass, so this class owns them.
     */
    public final ImageView iconView;
    public final TextView countView;
    public final TextView heartView;

    static {
        // Slots 7 to 11 are found by view id; slot 0 is the root, and slots 1 to 6 are found by
        // mapBindings from the views' binding tags.
        viewIdsMap = new SparseIntArray();
        viewIdsMap.put(R.id.headerCl, 7);
        viewIdsMap.put(R.id.imageView22, 8);
        viewIdsMap.put(R.id.clView01, 9);
        viewIdsMap.put(R.id.linearLayout26, 10);
        viewIdsMap.put(R.id.itemChatSponCoinLl, 11);
    }


    public ItemChatSponCoinBindingImpl(
            DataBindingComponent bindingComponent,
            View root
    ) {
        // Twelve slots: 0 for the root, 1 to 6 for tagged views and 7 to 11 for the ids in
        // viewIdsMap.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, viewIdsMap));
    }

    private ItemChatSponCoinBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // Slots 1, 2 and 3 must be TextViews and slot 11 a LinearLayout, or the casts throw
        // ClassCastException.
        super(
                bindingComponent,
                root,
                ((LinearLayout) bindings[11]),
                ((TextView) bindings[1]),
                ((TextView) bindings[2]),
                ((TextView) bindings[3])
        );

        final ConstraintLayout oneLayout = (ConstraintLayout) bindings[9];
        final ConstraintLayout headerLayout = (ConstraintLayout) bindings[7];
        final ImageView profileImg = (ImageView) bindings[8];
        final LinearLayout textContainer = (LinearLayout) bindings[10];

        final ConstraintLayout rootView = (ConstraintLayout) bindings[0];

        // Every tagged view has its tag cleared once it is found, leaving setRootTag as the only
        // tag this binding sets.
        rootView.setTag(null);

        this.iconView = (ImageView) bindings[4];
        this.iconView.setTag(null);
        this.countView = (TextView) bindings[5];
        this.countView.setTag(null);
        this.heartView = (TextView) bindings[6];
        this.heartView.setTag(null);
        this.labelOne.setTag(null);
        this.labelTwo.setTag(null);
        this.labelThree.setTag(null);

        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId
            , Object object
            , int fieldId
    ) {
        boolean result = false;
        // The local id is the slot passed to updateRegistration, so a change on slot 3 reaches
        // markFirstItemDirty; returning true makes ViewDataBinding schedule a rebind.
        switch (localFieldId) {

            case 0:
                result |= this.markSecondItemDirty(fieldId);
                break;
            case 1:
                result |= this.markFirstProgressDirty(fieldId);
                break;
            case 2:
                result |= this.markSocketVmDirty(fieldId);
                break;
            case 3:
                result |= this.markFirstItemDirty(fieldId);
                break;
            case 4:
                result |= this.markSecondProgressDirty(fieldId);
                break;
        }
        return result;
    }

    /**
     * Id 0 (BR._all) means the whole item changed and sets 0x8, a bit every view mask includes.
     * Other property ids set only the bits for the views that read them. For example, 76 sets
     * 0x60, which refreshes labelTwo through mask 0x828 and labelThree through 0x848. Id 121 sets
     * 0x100, which re-reads the heart type and redoes both text colours, countView visibility and
     * heartView visibility. Unknown ids return false, so no rebind follows.
     */
    public boolean markFirstItemDirty(final int fieldId) {
        if (fieldId == 0) {
            synchronized (ItemChatSponCoinBindingImpl.this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 76) {
            synchronized (ItemChatSponCoinBindingImpl.this) {
                dirtyFlags |= 0x60L;
            }
            return true;
        } else if (fieldId == 79) {
            synchronized (ItemChatSponCoinBindingImpl.this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 506) {
            synchronized (ItemChatSponCoinBindingImpl.this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 138) {
            synchronized (ItemChatSponCoinBindingImpl.this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == 121) {
            synchronized (ItemChatSponCoinBindingImpl.this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        } else if (fieldId == 23) {
            synchronized (ItemChatSponCoinBindingImpl.this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reacts only to whole-object changes (id 0) and sets the slot's bit; the same pattern holds
     * for slots 0, 2 and 4 below.
     */
    public boolean markFirstProgressDirty(final int fieldId) {
        if (fieldId == 0) {
            synchronized (ItemChatSponCoinBindingImpl.this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }

        return false;
    }

    private boolean markSecondProgressDirty(final int fieldId) {
        if (fieldId == 0) {
            synchronized (ItemChatSponCoinBindingImpl.this) {
                this.dirtyFlags |= 0x10L;
            }
            return true;
        }

        return false;
    }

    public boolean markSecondItemDirty(final int fieldId) {
        if (fieldId == 0) {
            synchronized (ItemChatSponCoinBindingImpl.this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }

        return false;
    }

    public boolean markSocketVmDirty(final int fieldId) {
        if (fieldId == 0) {
            synchronized (ItemChatSponCoinBindingImpl.this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }

        return false;
    }

    @Override
    public void setFirstProgress(final ObservableFloat firstProgress) {
    }

    /**
     * Registers the new item under local id 3 so its property changes reach markFirstItemDirty. It
     * then sets 0x8 so every view that reads the item is redone. BR.chat is the same id that
     * setVariable maps to this setter.
     */
    @Override
    public void setFirstItem(final ChatMessage firstItem) {
        this.updateRegistration(3, firstItem);
        this.firstItem = firstItem;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.chat);
        super.requestRebind();
    }

    @Override
    public void setSecondItem(final ChatMessage firstItem) {
        // Stores the value without registering it or setting a dirty bit, so no rebind is
        // requested, and executeBindings never reads it.
        this.secondItem = firstItem;
    }

    @Override
    public void setSocketVm(final SocketVm firstItem) {
    }

    @Override
    public void setSecondProgress(final ObservableFloat firstItem) {
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(
            int variableId
            , final Object obj
    ) {
        // Returns true for the five known ids even when the matching setter keeps nothing; any
        // other id returns false.
        boolean variableSet = true;
        if (BR.heartChat == variableId) {
            this.setSecondItem((ChatMessage) obj);
        } else if (BR.chatFontSize == variableId) {
            this.setSecondProgress((ObservableFloat) obj);
        } else if (BR.vm == variableId) {
            this.setSocketVm((SocketVm) obj);
        } else if (BR.chat == variableId) {
            this.setFirstItem((ChatMessage) obj);
        } else if (BR.chatTransparency == variableId) {
            this.setFirstProgress((ObservableFloat) obj);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {


        long dirtyFlags;

        // The flags are copied and cleared under the lock so that changes arriving during the pass
        // set fresh bits for the next rebind instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        final ChatMessage firstItem = this.firstItem;
        final int visibility = View.GONE;
        String backMessage = null;
        String frontMessage = null;
        String coinValue = null;
        String giftTitle = null;
        int countViewV = 0;
        EXCELHEARTYPYE destinationLabel = null;
        boolean normalizedBackMessage = false;
        int colorFromResource = 0;
        boolean normalizedFrontMessage = false;
        int visibility1 = 0;
        boolean booleanHeartType = false;
        // Everything that reads the item is skipped unless one of bits 0x8 to 0x800 is set.
        if ((dirtyFlags & 0xfe8L) != 0) {
            if ((dirtyFlags & 0xb88L) != 0) {
                if (firstItem != null) {
                    // With no item, the heart type stays null and booleanHeartType stays false,
                    // which later hides both countView and heartView.
                    destinationLabel = firstItem.getMessage().getExcelType();
                    booleanHeartType = destinationLabel == EXCELHEARTYPYE.Plus;
                }
                if ((dirtyFlags & 0x988L) != 0) {
                    if ((booleanHeartType)) {
                        dirtyFlags |= 0x200000L;
                    } else {
                        dirtyFlags |= 0x100000L;
                    }
                    if ((dirtyFlags & 0x908L) != 0) {
                        if ((booleanHeartType)) {
                            dirtyFlags |= 0x800000L;
                        } else {
                            dirtyFlags |= 0x400000L;
                        }
                    }
                    // heartView gets plus_heart when the type is Plus and minus_heart for any
                    // other type, including null.
                    if ((dirtyFlags & 0x908L) != 0) {
                        if ((booleanHeartType)) {
                            colorFromResource = getColorFromResource(this.heartView, R.color.plus_heart);
                        } else {
                            colorFromResource = getColorFromResource(this.heartView, R.color.minus_heart);
                        }
                    }
                }
                if ((dirtyFlags & 0xb08L) != 0) {
                    if ((destinationLabel) == null) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                    if ((dirtyFlags & 0x908L) != 0) {
                        if ((destinationLabel) == null) {
                            dirtyFlags |= 0x80000L;
                        } else {
                            dirtyFlags |= 0x40000L;
                        }
                    }
                    // countView is shown whenever a heart type exists and is gone when it is null.
                    if ((dirtyFlags & 0x908L) != 0) {
                        if (((destinationLabel) == null)) {
                            countViewV = View.GONE;
                        } else {
                            countViewV = View.VISIBLE;
                        }
                    }
                }
            }
            if ((dirtyFlags & 0xc08L) != 0) {
                if (firstItem != null) {
                    firstItem.messageType();
                }
            }
            if ((dirtyFlags & 0x848L) != 0) {
                if (firstItem != null) {
                    giftTitle = firstItem.giftTitle();
                }
            }
            if ((dirtyFlags & 0xa08L) != 0) {
                if (firstItem != null) {
                    backMessage = firstItem.getNormalizedBackMessage();
                }
            }
            // With no item, labelTwo shows "0".
            if ((dirtyFlags & 0x828L) != 0) {
                coinValue = String.valueOf(firstItem != null ? firstItem.getCoinValue() : 0L);
            }
            if ((dirtyFlags & 0x888L) != 0) {
                if (firstItem != null) {
                    frontMessage = firstItem.getNormalizedFrontMessage();
                }
            }
        }
        // Set above only when the heart type is non-null, so the back message is checked for
        // emptiness only then; a null back message leaves normalizedBackMessage false.
        if ((dirtyFlags & 0x4000L) != 0) {
            if (firstItem != null) {
                backMessage = firstItem.getNormalizedBackMessage();
            }
            if (backMessage != null) {
                normalizedBackMessage = backMessage.isEmpty();
            }
        }
        // Set above only when the type is not Plus, so the front message's emptiness matters only
        // for non-Plus items.
        if ((dirtyFlags & 0x100000L) != 0) {
            if (firstItem != null) {
                frontMessage = firstItem.getNormalizedFrontMessage();
            }
            if (frontMessage != null) {
                normalizedFrontMessage = frontMessage.isEmpty();
            }
        }
        // heartView is hidden when the type is null or the back message is empty, and otherwise
        // shown (0 is View.VISIBLE). For example, a Plus item with back message "" has isEmpty
        // true, so visibility1 becomes GONE.
        if ((dirtyFlags & 0xb08L) != 0) {
            // Without a heart type the heart view is hidden as well.
            if ((destinationLabel) == null) {
                normalizedBackMessage = true;
            }
            if ((normalizedBackMessage)) {
                dirtyFlags |= 0x20000L;
            } else {
                dirtyFlags |= 0x10000L;
            }
            if (((normalizedBackMessage))) {
                visibility1 = visibility;
            } else {
                visibility1 = 0;
            }
        }

        int textColor = 0;
        // countView's colour is plus_heart for Plus items and for non-Plus items whose front
        // message is empty; otherwise it is minus_heart. For example, a Minus item with front
        // message "3" gets minus_heart.
        if ((dirtyFlags & 0x988L) != 0) {
            if ((booleanHeartType)) {
                normalizedFrontMessage = booleanHeartType;
            }
            if ((dirtyFlags & 0x988L) != 0) {
                if ((normalizedFrontMessage)) {

                    dirtyFlags |= 0x2000L;
                } else {

                    dirtyFlags |= 0x1000L;
                }
            }
            if ((normalizedFrontMessage)) {
                textColor = getColorFromResource(this.countView, R.color.plus_heart);
            } else {
                textColor = getColorFromResource(this.countView, R.color.minus_heart);
            }
        }

        // Setting views happens after all values are computed, and each view is touched only when
        // its own mask matches the flags read at the start.
        if ((dirtyFlags & 0x808L) != 0) {
            BindingAdapters.setChatHeartIcon(this.iconView, firstItem);
            BindingAdapters.setChatText(this.labelOne, firstItem);
        }
        if ((dirtyFlags & 0x888L) != 0) {
            TextBindingAdapter.setText(this.countView, frontMessage);
        }
        if ((dirtyFlags & 0x988L) != 0) {
            this.countView.setTextColor(textColor);
        }
        if ((dirtyFlags & 0x908L) != 0) {
            this.countView.setVisibility(countViewV);
            this.heartView.setTextColor(colorFromResource);
        }
        if ((dirtyFlags & 0xb08L) != 0) {
            this.heartView.setVisibility(visibility1);
        }
        if ((dirtyFlags & 0xa08L) != 0) {
            BindingAdapters.setText(this.heartView, backMessage);
        }
        if ((dirtyFlags & 0x828L) != 0) {
            BindingAdapters.setText(this.labelTwo, coinValue);
        }
        if ((dirtyFlags & 0x848L) != 0) {
            BindingAdapters.setText(this.labelThree, giftTitle);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 0x800 alone; that is enough because each view mask
            // contains 0x800.
            this.dirtyFlags = 0x800L;
        }
        requestRebind();
    }
}
