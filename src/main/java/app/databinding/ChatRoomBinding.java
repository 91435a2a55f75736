/*
 * Holds the chat room screen's views, including the chat input, the count and rate fields with
 * their clear buttons, five amount buttons, two tabs, a header label, notice text, a scroll
 * indicator and a send view. It also holds eight bound values that a concrete subclass writes
 * through abstract setters. The constructor only stores each view it is handed, and nothing in
 * this class reads or changes them. Four of the bound values can be read back through getters: the
 * header pair, the footer pair, the chat text and the scrolling flag.
 */
package app.databinding;

import android.view.View;

public abstract class ChatRoomBinding extends androidx.databinding.ViewDataBinding {
    /**
     * View fields are final and assigned once in the constructor, so they refer to the same view
     * objects for the whole life of the binding.
     */
    public final android.widget.EditText chatInput;
    public final android.view.View countLine;
    public final com.google.android.material.textfield.TextInputLayout countLayout;
    public final android.view.View rateLine;
    public final com.google.android.material.textfield.TextInputLayout rateLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout amountLayout;
    public final android.widget.FrameLayout amount5Button;
    public final android.widget.FrameLayout amount1Button;
    public final android.widget.FrameLayout amount4Button;
    public final android.widget.TextView mountainGiftTab;
    public final android.widget.FrameLayout amount2Button;
    public final android.widget.FrameLayout amount3Button;
    public final android.widget.TextView giftTab;
    public final com.google.android.material.textfield.TextInputEditText rateInput;
    public final android.widget.FrameLayout closeButton;
    public final android.widget.ImageView countClearButton;
    public final android.widget.ImageView rateClearButton;
    public final android.widget.TextView eachCountText;
    public final android.widget.LinearLayout stateLayout;
    public final com.google.android.material.textfield.TextInputEditText countEditText;
    public final android.widget.TextView noticeText;
    public final android.widget.TextView headerLabel;
    public final android.widget.TextView scrollIndicator;
    public final android.widget.LinearLayout footerInfoLayout;
    public final android.view.View chatSendView;
    /**
     * The bound values below are written by subclass setters. Until set they stay null, or false
     * for scrolling.
     */
    protected kr.co.dalnoria.player.bindable.HeartCalcModel bindableModel;
    protected kr.co.dalnoria.player.vm.SocketVm socketVm;
    protected kr.co.dalnoria.player.view.fragments.heart.HeartDialogCloseCallbacks heartState;
    /**
     * Header and footer use the same kotlin.Pair type with String and String.
     */
    protected kotlin.Pair<String, String> headerMap;
    protected kotlin.Pair<String, String> footerMap;
    /**
     * As a boxed Boolean, connected can hold null as well as true or false, so code reading it
     * must handle three states; the primitive scrolling flag can only be true or false.
     */
    protected java.lang.Boolean connected;
    protected String chatText;
    protected boolean scrolling;

    public ChatRoomBinding(Object _bindingComponent, View _root
        , android.widget.EditText chatInput
        , android.view.View countLine
        , com.google.android.material.textfield.TextInputLayout countLayout
        , android.view.View rateLine
        , com.google.android.material.textfield.TextInputLayout rateLayout
        , androidx.constraintlayout.widget.ConstraintLayout amountLayout
        , android.widget.FrameLayout amount5Button
        , android.widget.FrameLayout amount1Button
        , android.widget.FrameLayout amount4Button
        , android.widget.TextView mountainGiftTab
        , android.widget.FrameLayout amount2Button
        , android.widget.FrameLayout amount3Button
        , android.widget.TextView giftTab
        , com.google.android.material.textfield.TextInputEditText rateInput
        , android.widget.FrameLayout closeButton
        , android.widget.ImageView countClearButton
        , android.widget.ImageView rateClearButton
        , android.widget.TextView eachCountText
        , android.widget.LinearLayout stateLayout
        , com.google.android.material.textfield.TextInputEditText countEditText
        , android.widget.TextView noticeText
        , android.widget.TextView headerLabel
        , android.widget.TextView scrollIndicator
        , android.widget.LinearLayout footerInfoLayout
        , android.view.View chatSendView
    ) {
        // The third argument reserves two observed-field slots, which a subclass can register
        // through the data binding base class.
        super(_bindingComponent, _root, 2);
        // No null checks are made; each view argument is stored as given, so the caller's argument
        // order must match the parameter order exactly.
        this.chatInput = chatInput;
        this.countLine = countLine;
        this.countLayout = countLayout;
        this.rateLine = rateLine;
        this.rateLayout = rateLayout;
        this.amountLayout = amountLayout;
        this.amount5Button = amount5Button;
        this.amount1Button = amount1Button;
        this.amount4Button = amount4Button;
        this.mountainGiftTab = mountainGiftTab;
        this.amount2Button = amount2Button;
        this.amount3Button = amount3Button;
        this.giftTab = giftTab;
        this.rateInput = rateInput;
        this.closeButton = closeButton;
        this.countClearButton = countClearButton;
        this.rateClearButton = rateClearButton;
        this.eachCountText = eachCountText;
        this.stateLayout = stateLayout;
        this.countEditText = countEditText;
        this.noticeText = noticeText;
        this.headerLabel = headerLabel;
        this.scrollIndicator = scrollIndicator;
        this.footerInfoLayout = footerInfoLayout;
        this.chatSendView = chatSendView;
    }
    /**
     * Each setter stores into its matching field.
     */
    public abstract void setBindableModel(kr.co.dalnoria.player.bindable.HeartCalcModel bindableModel);
    public abstract void setSocketVm(kr.co.dalnoria.player.vm.SocketVm SocketVm);
    public abstract void setHeartState(kr.co.dalnoria.player.view.fragments.heart.HeartDialogCloseCallbacks HeartState);
    public abstract void setHeaderMap(kotlin.Pair<String, String> HeaderMap);
    public abstract void setFooterMap(kotlin.Pair<String, String> FooterMap);
    public abstract void setConnected(java.lang.Boolean Connected);
    public abstract void setChatText(String ChatText);
    public abstract void setScrolling(boolean Scrolling);
    /**
     * Returns the stored pair as is: null until a setter has stored one, otherwise a pair whose
     * first and second strings the caller reads.
     */
    public kotlin.Pair<String, String> getHeaderMap() { return headerMap; }
    public kotlin.Pair<String, String> getFooterMap() { return footerMap; }
    public String getChatText() { return chatText; }
    /**
     * The other bound values (the model, the socket view model, the heart callbacks and the
     * connected flag) have no getter here and can be read only through their protected fields, by
     * subclasses or by code in the same package.
     */
    public boolean getScrolling() { return scrolling; }
}
