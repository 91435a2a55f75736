/*
 * Binds a two-line heart-gift summary: a title formatted from the message's sender name and gift
 * title, and a count formatted from its coin value. The message is registered as observable slot
 * 0, so its property changes arrive through onFieldChange and set dirty bits. executeBindings then
 * rebuilds only the lines those bits touch. Bits: 0x1 means the message was replaced, 0x2 the
 * title inputs changed, 0x4 the count inputs changed, and 0x10 a full invalidate.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import adapters.TextBindingAdapter;
import kr.co.dalnoria.player.bindable.ChatMessage;
import kr.co.dalnoria.player.BR;
import kr.co.dalnoria.player.R;

public final class HeartGiftBinding4 extends TitleBadgeBinding  {

    public HeartGiftBinding4(DataBindingComponent bindingComponent, View root) {
        // Three slots and no id map: slot 0 is the root, and slots 1 and 2 are the title and count
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private HeartGiftBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleTv.setTag(null);
        this.countTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.info == variableId) {
            setChatMessage((ChatMessage) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    
    @Override
    public void setChatMessage(ChatMessage HeartGift) {
        // Registering at local slot 0 is what routes this message's property notifications to
        // onFieldChange with localFieldId 0.
        updateRegistration(0, HeartGift);
        this.mChatMessage = HeartGift;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.info);
        super.requestRebind();
    }
    
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onHeartGiftChanged(fieldId);
        }
        return false;
    }
    /**
     * Field ids 79 and 506 dirty only the title, while 76 sets 0x6, so both title and count
     * refresh. Field id 0 means all properties changed and marks the whole message.
     */
    private boolean onHeartGiftChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        if (fieldId == 79) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        if (fieldId == 76) {
            synchronized(this) {
                    mDirtyFlags |= 0x6L;
            }
            return true;
        }
        if (fieldId == 506) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock lets notifications that arrive during the bind
            // set fresh bits for the next pass.
            mDirtyFlags = 0;
        }
        ChatMessage heartGift = mChatMessage;
        String countText;
        String titleText;
        if ((dirtyFlags & 0x1fL) != 0) {
            // Mask 0x13 covers a replaced message, changed title inputs or an invalidate. With a
            // null message the format still runs and receives null for both arguments.
            if ((dirtyFlags & 0x13L) != 0) {
                String heartGiftSenderName;
                String heartGiftGiftTitle;
                if (heartGift != null) {
                    heartGiftSenderName = heartGift.senderName();
                    heartGiftGiftTitle = heartGift.giftTitle();
                }
                else {
                    heartGiftSenderName = null;
                    heartGiftGiftTitle = null;
                }
                titleText = titleTv.getResources().getString(R.string.latest_heart_gift_title, heartGiftSenderName, heartGiftGiftTitle);
            }
            else {
                titleText = null;
            }
            if ((dirtyFlags & 0x19L) != 0 && heartGift != null) {
                // the message type is read but not bound to any view
                heartGift.messageType();
            }
            if ((dirtyFlags & 0x15L) != 0) {
                // A null message yields a count of 0, which is boxed as a Long for the count
                // string.
                long heartGiftCoinValue = heartGift != null ? heartGift.getCoinValue() : 0L;
                countText = countTv.getResources().getString(R.string.latest_heart_gift_count, Long.valueOf(heartGiftCoinValue));
            }
            else {
                countText = null;
            }
        }
        else {
            countText = null;
            titleText = null;
        }
        // Example: field 79 sets 0x2, so 0x2 & 0x13 is nonzero and the title is set, while 0x2 &
        // 0x15 is zero and the count view is left as it is.
        if ((dirtyFlags & 0x13L) != 0) {
            TextBindingAdapter.setText(this.titleTv, titleText);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            TextBindingAdapter.setText(this.countTv, countText);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
