/*
 * Declares the abstract data-binding contract for a chat-room layout. The constructor receives
 * each view already found in the inflated hierarchy and keeps it in a final field. The bound
 * variables are declared here and written through abstract setters that a concrete subclass
 * implements. Callers read views straight from the public fields and read most variables through
 * getters, while isBlocked, socketVm, attributeMap and extraMap are public fields with no getter.
 * The 2 handed to the base constructor sets how many observable local fields the base class
 * reserves listeners for.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import kotlin.Pair;
import kr.co.dalnoria.player.bindable.HeartCalcModel;
import kr.co.dalnoria.player.view.fragments.heart.HeartDialogCloseActions;
import kr.co.dalnoria.player.vm.SocketVm;

/**
 * Extending ViewDataBinding gives the base class ownership of the root view, rebind scheduling and
 * observable-field listeners; this layer only fixes which views and variables exist.
 */
public abstract class ChatRoomBinding2 extends ViewDataBinding {
    /**
     * Protected so the subclass's setter can store it; getChatBindable returns null until a value
     * has been assigned.
     */
    protected HeartCalcModel chatBindable;
    public HeartCalcModel getChatBindable() { return chatBindable; }
    protected HeartDialogCloseActions heartView;
    public HeartDialogCloseActions getHeartView() { return heartView; }
    /**
     * Public and boxed, so it may be null and may be written directly; a direct write does not go
     * through setIsBlocked.
     */
    public Boolean isBlocked;
    /**
     * Boxed Boolean: getIsMuted can return null as well as true or false, so callers that unbox it
     * need a null check first.
     */
    protected Boolean isMuted;
    public Boolean getIsMuted() { return isMuted; }
    /**
     * Same boxed shape as isMuted: getIsConnected yields null before any value is stored.
     */
    protected Boolean isConnected;
    public Boolean getIsConnected() { return isConnected; }
    protected String message;
    public String getMessage() { return message; }
    /**
     * Public with no getter; readers take the field as it stands, which is null until assigned.
     */
    public SocketVm socketVm;
    public Pair<String, String> attributeMap;
    public Pair<String, String> extraMap;
    public final EditText messageInput;
    public final View inputBackground;
    public final FrameLayout leftPanel;
    public final ImageView actionIcon;
    public final TextView noticeText;
    public final FrameLayout topPanel;
    public final TextView statusText;
    public final TextView infoText;
    public final FrameLayout bottomPanel;
    public final TextView errorText;
    public final TextView hintText;
    public final TextView titleText;
    public final TextInputLayout messageLayout;
    public final LinearLayout rightList;
    public final View sendDivider;
    public final TextView extraText;
    public final TextInputEditText passwordInput;
    public final ImageView closeIcon;
    public final LinearLayout leftList;
    public final LinearLayout extraList;
    public final FrameLayout rightPanel;
    public final TextInputEditText searchInput;
    public final TextInputLayout nicknameLayout;
    public final TextView footerText;
    public final TextView counterText;
    public final FrameLayout centerPanel;
    public final View extraDivider;
    public final TextView extraText2;
    public final FrameLayout actionPanel;
    public final ConstraintLayout rootLayout;

    /**
     * Parameters arrive in a different order from the field declarations and are matched to fields
     * by name. Every final field must be assigned exactly once here, so adding a view means adding
     * both a parameter and an assignment.
     */
    public ChatRoomBinding2(Object bindingComponent, View root, EditText argMessageInput, View argInputBackground, TextInputLayout argMessageLayout, View argSendDivider, TextInputLayout argNicknameLayout, FrameLayout argLeftPanel, FrameLayout argRightPanel, FrameLayout argCenterPanel, TextView argTitleText, FrameLayout argTopPanel, FrameLayout argBottomPanel, TextView argCounterText, TextInputEditText argSearchInput, FrameLayout argActionPanel, ImageView argActionIcon, ImageView argCloseIcon, TextView argStatusText, ConstraintLayout argRootLayout, LinearLayout argLeftList, LinearLayout argRightList, TextInputEditText argPasswordInput, TextView argHintText, TextView argInfoText, TextView argNoticeText, TextView argFooterText, TextView argErrorText, TextView argExtraText, TextView argExtraText2, LinearLayout argExtraList, View argExtraDivider) {
        // The 2 sizes the base class's table of observed local fields, so any local field id the
        // subclass registers must be 0 or 1.
        super(bindingComponent, root, 2);
        this.messageInput = argMessageInput;
        this.inputBackground = argInputBackground;
        this.messageLayout = argMessageLayout;
        this.sendDivider = argSendDivider;
        this.nicknameLayout = argNicknameLayout;
        this.leftPanel = argLeftPanel;
        this.rightPanel = argRightPanel;
        this.centerPanel = argCenterPanel;
        this.titleText = argTitleText;
        this.topPanel = argTopPanel;
        this.bottomPanel = argBottomPanel;
        this.counterText = argCounterText;
        this.searchInput = argSearchInput;
        this.actionPanel = argActionPanel;
        this.actionIcon = argActionIcon;
        this.closeIcon = argCloseIcon;
        this.statusText = argStatusText;
        this.rootLayout = argRootLayout;
        this.leftList = argLeftList;
        this.rightList = argRightList;
        this.passwordInput = argPasswordInput;
        this.hintText = argHintText;
        this.infoText = argInfoText;
        this.noticeText = argNoticeText;
        this.footerText = argFooterText;
        this.errorText = argErrorText;
        this.extraText = argExtraText;
        this.extraText2 = argExtraText2;
        this.extraList = argExtraList;
        this.extraDivider = argExtraDivider;
    }
    /**
     * Every setter is abstract; the concrete subclass decides how each value is stored and when
     * the views refresh.
     */
    public abstract void setChatBindable(HeartCalcModel chatBindable);
    public abstract void setHeartView(HeartDialogCloseActions heartView);
    public abstract void setIsBlocked(Boolean isBlocked);
    public abstract void setIsMuted(Boolean isMuted);
    public abstract void setIsConnected(Boolean isConnected);
    public abstract void setMessage(String message);
    public abstract void setSocketVm(SocketVm socketVm);
    public abstract void setAttributeMap(Pair<String, String> attributeMap);
    public abstract void setExtraMap(Pair<String, String> extraMap);
}
