/*
 * Binds one mission chat row: a header with the sender's heart icon and nick, a content line
 * worded for ADD or SUCCESS missions, a title, a coin count, and sponsor and success sections
 * shown according to mission type. Only setMission stores a value, registering it as observable
 * slot 2; its property changes and the other slots feed dirty bits through onFieldChange.
 * executeBindings snapshots and clears those bits and derives the mission type once. It then ORs
 * extra branch bits into its local copy so that later steps know which case was taken.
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
import kr.co.dalnoria.player.socket.model.base.MISSIONCHATTYPE;
import kr.co.dalnoria.player.utility.BindingAdapters;
import kr.co.dalnoria.player.vm.SocketVm;
import kr.co.dalnoria.player.BR;
import kr.co.dalnoria.player.R;

public final class MissionChatItemBinding extends ViewerStatusBinding  {

    /**
     * Slots 9 to 11 of the twelve-slot binding array are found by id; slots 0 to 8 come from
     * binding tags.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    
    static {
        VIEW_IDS.put(R.id.headerCl, 9);
        VIEW_IDS.put(R.id.imageView22, 10);
        VIEW_IDS.put(R.id.clView01, 11);
    }
    
    // views
    public final TextView mboundView2;
    public final LinearLayout mboundView3;
    public final TextView mboundView6;
    public final LinearLayout mboundView8;
    
    public MissionChatItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, VIEW_IDS));
    }
    /**
     * Slots 7, 1, 4 and 5 go to the superclass view fields. Slots 2, 3, 6 and 8 are the content
     * line, sponsor section, title and success section assigned below.
     */
    private MissionChatItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ImageView) bindings[7]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        profileImage.setTag(null);
        nickTv.setTag(null);
        countTv.setTag(null);
        heartTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 passes every mask tested in executeBindings, so a full invalidate rebinds
                // all views.
                mDirtyFlags = 0x80L;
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
        if (BR.chat == variableId) {
            setMission((ChatMessage) variable);
        }
        else if (BR.chatFontSize == variableId) {
            setFadeProgress((ObservableFloat) variable);
        }
        else if (BR.chatTransparency == variableId) {
            setScaleProgress((ObservableFloat) variable);
        }
        else if (BR.vm == variableId) {
            setSocketViewModel((SocketVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    
    @Override
    public void setMission(ChatMessage Mission) {
        // Slot 2 matches case 2 in onFieldChange, so this mission's notifications reach
        // onMissionChanged.
        updateRegistration(2, Mission);
        this.mMission = Mission;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.chat);
        super.requestRebind();
    }
    @Override
    public void setFadeProgress(ObservableFloat FadeProgress) {
    }
    @Override
    public void setScaleProgress(ObservableFloat ScaleProgress) {
    }
    @Override
    public void setSocketViewModel(SocketVm SocketViewModel) {
    }
    
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onFadeProgressChanged(fieldId);
            case 1 :
                return onSocketViewModelChanged(fieldId);
            case 2 :
                return onMissionChanged(fieldId);
            case 3 :
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x8L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }
    /**
     * Bit layout: 0x4 is the whole mission, 0x10 field 339, 0x20 field 76 and 0x40 field 499. Bits
     * 0x1, 0x2 and 0x8 belong to local slots 0, 1 and 3, and 0x80 is the full-invalidate bit.
     */
    public boolean onMissionChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        if (fieldId == 339) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        if (fieldId == 76) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        if (fieldId == 499) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public boolean onFadeProgressChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public boolean onSocketViewModelChanged(int fieldId) {
        if (fieldId == 0) {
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
            // Bits set after this point wait for the next pass.
            mDirtyFlags = 0;
        }
        ChatMessage mission = mMission;
        MISSIONCHATTYPE missionType;
        boolean isNotAdd;
        int successVisibility;
        int sponVisibility;
        boolean isAdd;
        String missionTitle;
        long coinValue;
        String coinValueText;
        // 0xf4 covers every bit that feeds a view here. 0xb4 is what the mission type depends on,
        // and 0x94 gates the visibility switches.
        if ((dirtyFlags & 0xf4L) != 0) {
            if ((dirtyFlags & 0xb4L) != 0) {
                // A null mission gives a null type, which below counts as neither SUCCESS, ADD nor
                // SPON. As a result the success and sponsor sections and the content line are all
                // hidden.
                missionType = mission != null ? mission.getMessage().getMissionType() : null;
                if ((dirtyFlags & 0x94L) != 0) {
                    boolean isSuccess = missionType == MISSIONCHATTYPE.SUCCESS;
                    isNotAdd = missionType != MISSIONCHATTYPE.ADD;
                    boolean isNotSpon = missionType != MISSIONCHATTYPE.SPON;
                    // The bits ORed from here on live only in the local copy and record which
                    // branch was taken, for use later in this same call.
                    if (isSuccess) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                    if (isNotAdd) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                    if (isNotSpon) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                    successVisibility = isSuccess ? View.VISIBLE : View.GONE;
                    sponVisibility = isNotSpon ? View.GONE : View.VISIBLE;
                }
                else {
                    // These are defaults for the case where only field 76 changed. They are not
                    // applied, because the visibility block also needs 0x94.
                    successVisibility = View.VISIBLE;
                    isNotAdd = false;
                    sponVisibility = View.VISIBLE;
                }
                // isAdd picks the content wording: bit 0x2000 for ADD and 0x1000 for any other
                // type, so only one of the two strings is formatted.
                isAdd = missionType == MISSIONCHATTYPE.ADD;
                if (isAdd) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            else {
                missionType = null;
                successVisibility = View.VISIBLE;
                isNotAdd = false;
                sponVisibility = View.VISIBLE;
                isAdd = false;
            }
            // Example: field 499 alone sets 0x40, which passes 0xc4 and refreshes the title, but
            // fails 0xb4 and 0xa4.
            missionTitle = (dirtyFlags & 0xc4L) != 0 && mission != null ? mission.getMessage().getTitle() : null;
            if ((dirtyFlags & 0xa4L) != 0) {
                coinValue = mission != null ? mission.getCoinValue() : 0L;
                coinValueText = String.valueOf(coinValue);
            }
            else {
                coinValue = 0L;
                coinValueText = null;
            }
        }
        else {
            coinValue = 0L;
            missionType = null;
            missionTitle = null;
            coinValueText = null;
            successVisibility = View.VISIBLE;
            isNotAdd = false;
            sponVisibility = View.VISIBLE;
            isAdd = false;
        }
        // the content line is hidden unless the mission is ADD or SUCCESS
        boolean hideContent = (dirtyFlags & 0x8000L) != 0 && missionType != MISSIONCHATTYPE.SUCCESS;
        String addContent;
        String successContent;
        // The coin value is read again here because the earlier read runs only under 0xa4.
        // Example: an ADD mission worth 50 formats str_mission_add_content with 50.
        if ((dirtyFlags & 0x3000L) != 0) {
            if (mission != null) {
                coinValue = mission.getCoinValue();
            }
            addContent = (dirtyFlags & 0x2000L) != 0
                    ? this.mboundView2.getResources().getString(R.string.str_mission_add_content, Long.valueOf(coinValue)) : null;
            successContent = (dirtyFlags & 0x1000L) != 0
                    ? this.mboundView2.getResources().getString(R.string.str_mission_success_content, Long.valueOf(coinValue)) : null;
        }
        else {
            addContent = null;
            successContent = null;
        }
        // For a SPON mission the success wording is still built, but the content line is hidden
        // below.
        String missionContent = (dirtyFlags & 0xb4L) != 0 ? (isAdd ? addContent : successContent) : null;
        int contentVisibility;
        if ((dirtyFlags & 0x94L) != 0) {
            // Example: ADD sets 0x4000 rather than 0x8000, so hideContent starts false and stays
            // false. SPON sets 0x8000 and is not SUCCESS, so the line becomes GONE.
            if (!isNotAdd) {
                hideContent = false;
            }
            if (hideContent) {
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x100L;
            }
            contentVisibility = hideContent ? View.GONE : View.VISIBLE;
        }
        else {
            contentVisibility = View.VISIBLE;
        }
        // The heart icon and nick text are rebound only for a replaced mission or a full
        // invalidate, not for property changes.
        if ((dirtyFlags & 0x84L) != 0) {
            BindingAdapters.setChatHeartIcon(this.profileImage, mission);
            BindingAdapters.setChatText(this.nickTv, mission);
        }
        if ((dirtyFlags & 0x94L) != 0) {
            this.mboundView2.setVisibility(contentVisibility);
            this.mboundView3.setVisibility(sponVisibility);
            this.mboundView8.setVisibility(successVisibility);
        }
        if ((dirtyFlags & 0xb4L) != 0) {
            BindingAdapters.setTextWithTrailingSpace(this.mboundView2, missionContent);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            TextBindingAdapter.setText(this.mboundView6, missionTitle);
        }
        if ((dirtyFlags & 0xa4L) != 0) {
            // countTv shows the plain coin number, while the content line embeds it in a sentence.
            BindingAdapters.setTextWithTrailingSpace(this.countTv, coinValueText);
        }
        // The heart caption is a fixed resource string, so it is set only on a full invalidate.
        if ((dirtyFlags & 0x80L) != 0) {
            TextView heartTextView = this.heartTv;
            BindingAdapters.setTextWithTrailingSpace(heartTextView,
                    heartTextView.getResources().getString(R.string.str_mission_add_heart_content));
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
