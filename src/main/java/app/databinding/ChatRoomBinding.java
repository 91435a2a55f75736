package app.databinding;

import android.view.View;

/**
 * Holds the chat room views and eight bound values. Subclasses implement the setters and apply the
 * values to the views.
 */
public abstract class ChatRoomBinding extends androidx.databinding.ViewDataBinding {
    public final android.widget.EditText chatEditText;
    public final android.view.View chatBackground;
    public final com.google.android.material.textfield.TextInputLayout chatInputLayout;
    public final android.view.View headerDivider;
    public final com.google.android.material.textfield.TextInputLayout footerInputLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout chatContainer;
    public final android.widget.FrameLayout heartContainer;
    public final android.widget.FrameLayout headerContainer;
    public final android.widget.FrameLayout footerContainer;
    public final android.widget.TextView heartCountText;
    public final android.widget.FrameLayout sendContainer;
    public final android.widget.FrameLayout emoticonContainer;
    public final android.widget.TextView sendText;
    public final com.google.android.material.textfield.TextInputEditText chatTextInput;
    public final android.widget.FrameLayout scrollContainer;
    public final android.widget.ImageView heartIcon;
    public final android.widget.ImageView castIcon;
    public final android.widget.TextView headerTitleText;
    public final android.widget.LinearLayout headerInfoLayout;
    public final com.google.android.material.textfield.TextInputEditText footerTextInput;
    public final android.widget.TextView footerTitleText;
    public final android.widget.TextView footerCountText;
    public final android.widget.TextView footerHintText;
    public final android.widget.LinearLayout footerInfoLayout;
    public final android.view.View footerDivider;
    /**
     * The bound values below are written by subclass setters. Until set they stay null, or false
     * for mScrolling.
     */
    public kr.co.dalnoria.player.bindable.HeartCalcModel mChatState;
    public kr.co.dalnoria.player.vm.SocketVm mSocketVm;
    public kr.co.dalnoria.player.view.fragments.heart.HeartDialogCloseCallbacks mHeartState;
    /**
     * Header and footer use the same sd.h_2 type with String and String.
     */
    public sd.h_2<String, String> mHeaderMap;
    public sd.h_2<String, String> mFooterMap;
    /**
     * Boxed, so it can hold null as well as true or false.
     */
    public java.lang.Boolean mConnected;
    /**
     * May be null until setChatText runs.
     */
    public String mChatText;
    public boolean mScrolling;

    public ChatRoomBinding(Object _bindingComponent, View _root
        , android.widget.EditText chatEditText
        , android.view.View chatBackground
        , com.google.android.material.textfield.TextInputLayout chatInputLayout
        , android.view.View headerDivider
        , com.google.android.material.textfield.TextInputLayout footerInputLayout
        , androidx.constraintlayout.widget.ConstraintLayout chatContainer
        , android.widget.FrameLayout heartContainer
        , android.widget.FrameLayout headerContainer
        , android.widget.FrameLayout footerContainer
        , android.widget.TextView heartCountText
        , android.widget.FrameLayout sendContainer
        , android.widget.FrameLayout emoticonContainer
        , android.widget.TextView sendText
        , com.google.android.material.textfield.TextInputEditText chatTextInput
        , android.widget.FrameLayout scrollContainer
        , android.widget.ImageView heartIcon
        , android.widget.ImageView castIcon
        , android.widget.TextView headerTitleText
        , android.widget.LinearLayout headerInfoLayout
        , com.google.android.material.textfield.TextInputEditText footerTextInput
        , android.widget.TextView footerTitleText
        , android.widget.TextView footerCountText
        , android.widget.TextView footerHintText
        , android.widget.LinearLayout footerInfoLayout
        , android.view.View footerDivider
    ) {
        // 2 is the number of observable slots subclasses may register with updateRegistration, so
        // only slots 0 and 1 are valid.
        super(_bindingComponent, _root, 2);
        // The views are stored as given; none is checked for null.
        this.chatEditText = chatEditText;
        this.chatBackground = chatBackground;
        this.chatInputLayout = chatInputLayout;
        this.headerDivider = headerDivider;
        this.footerInputLayout = footerInputLayout;
        this.chatContainer = chatContainer;
        this.heartContainer = heartContainer;
        this.headerContainer = headerContainer;
        this.footerContainer = footerContainer;
        this.heartCountText = heartCountText;
        this.sendContainer = sendContainer;
        this.emoticonContainer = emoticonContainer;
        this.sendText = sendText;
        this.chatTextInput = chatTextInput;
        this.scrollContainer = scrollContainer;
        this.heartIcon = heartIcon;
        this.castIcon = castIcon;
        this.headerTitleText = headerTitleText;
        this.headerInfoLayout = headerInfoLayout;
        this.footerTextInput = footerTextInput;
        this.footerTitleText = footerTitleText;
        this.footerCountText = footerCountText;
        this.footerHintText = footerHintText;
        this.footerInfoLayout = footerInfoLayout;
        this.footerDivider = footerDivider;
    }
    /**
     * Each setter stores into its matching m-prefixed field.
     */
    public abstract void setChatState(kr.co.dalnoria.player.bindable.HeartCalcModel ChatState);
    public abstract void setSocketVm(kr.co.dalnoria.player.vm.SocketVm SocketVm);
    public abstract void setHeartState(kr.co.dalnoria.player.view.fragments.heart.HeartDialogCloseCallbacks HeartState);
    public abstract void setHeaderMap(sd.h_2<String, String> HeaderMap);
    public abstract void setFooterMap(sd.h_2<String, String> FooterMap);
    public abstract void setConnected(java.lang.Boolean Connected);
    public abstract void setChatText(String ChatText);
    public abstract void setScrolling(boolean Scrolling);
}
