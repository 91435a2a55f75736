/*
 * Binds a layout with a chat input, count and rate inputs, five amount buttons, two mode tabs and
 * a gift button to eight variables: a SocketVm, a HeartCalcModel, chat text, header and footer
 * string pairs, a presenter, a scrolling flag and a connected flag. Each setter stores its value,
 * sets a bit in dirtyFlags and asks for a rebind. The two observable variables are also
 * registered, so their property callbacks reach onFieldChange and set finer bits. executeBindings
 * later takes and clears the flags, derives values only for dirty inputs and pushes them to the
 * views. Clicks flow back through _internalCallbackOnClick into the model, or through four small
 * listeners into the presenter.
 */
package app.databinding;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import adapters.TextBindingAdapter;
import callback.BindingCallback;
import kotlin.Pair;
import util.ResourceUtils;
import kr.co.dalnoria.player.bindable.HeartCalcModel;
import kr.co.dalnoria.player.http.model.base.EXCELHEARTYPYE;
import kr.co.dalnoria.player.utility.BindingAdapters;
import kr.co.dalnoria.player.view.fragments.heart.HeartDialogCloseCallbacks;
import kr.co.dalnoria.player.view.fragments.heart.base.EnumHeartContinuity;
import kr.co.dalnoria.player.vm.SocketVm;
import kr.co.dalnoria.player.BR;
import kr.co.dalnoria.player.R;

/**
 * Most of the views and every bound variable field come from ChatRoomBinding through the super
 * constructor. Implementing the click callback interface lets each BindingCallback below report
 * its source id back to _internalCallbackOnClick.
 */
public final class HeartGiftBinding extends ChatRoomBinding implements BindingCallback.ClickCallbackListener {
    /**
     * Maps layout view ids to their slot in the array built by mapBindings. These views, in slots
     * 41 to 58, have no binding expression, so they are found by id rather than by a binding tag.
     * Slot 58 is the only one of them passed on to the super constructor.
     */
    public static final SparseIntArray viewIdIndexMap = new SparseIntArray();
    /**
     * The four presenter listeners are created the first time executeBindings runs with a non-null
     * heartState and are reused after that; later passes only replace their presenter field.
     */
    public PrimaryClickListener primaryClickListener;
    public SecondaryClickListener secondaryClickListener;
    public CloseClickListener closeClickListener;
    public TertiaryClickListener tertiaryClickListener;
    // Pushes the edited chat text back into the bound variable.
    public final InverseBindingListener propertyChangedCallback = new InverseBindingListener() {
        @Override
        public final void onChange() {
            HeartGiftBinding.this.setChatText(TextBindingAdapter.getText(HeartGiftBinding.this.chatInput));
        }
    };
    /**
     * Pending-change bits. Bits 0 to 7 (values 1 to 128) are the variables socketVm, model,
     * chatText, footer, heartState, scrolling, connected and header. Bits 8 to 27 are single model
     * properties set by onFieldChange, and bit 28 is the full-refresh bit. The initial -1 marks
     * everything pending until the constructor's invalidateAll replaces it.
     */
    public long dirtyFlags = -1L;
    /**
     * A second flag word. It is cleared by executeBindings and invalidateAll and checked by
     * hasPendingBindings, but no setter or callback here sets it.
     */
    public long dirtyFlags1 = -1L;
    /**
     * Bound views declared in this class rather than in ChatRoomBinding. The constructor casts
     * each one from its slot in the bindings array.
     */
    public final TextView comboSymbol;
    public final TextView countInput;
    public final TextView amount1Text;
    public final TextView amount2Text;
    public final TextView amount3Text;
    public final TextView amount4Text;
    public final TextView amount5Text;
    public final ConstraintLayout plusContainer;
    public final TextView stateText;
    public final ConstraintLayout bodyContainer;
    public final TextView continuityCountText;
    public final LinearLayout giftButton;
    public final TextView giftButtonText;
    public final View dividerTop;
    public final View dividerBottom;
    public final TextView quantityText;
    /**
     * Click callbacks that are attached only during a full refresh. Each carries the source id
     * that _internalCallbackOnClick switches on: mountain tab 1, gift tab 2, count clear 3, rate
     * clear 4, and amount buttons 5 to 9.
     */
    public final BindingCallback giftListener;
    public final BindingCallback mountainGiftListener;
    public final BindingCallback amount4Listener;
    public final BindingCallback amount5Listener;
    public final BindingCallback amount2Listener;
    public final BindingCallback amount1Listener;
    public final BindingCallback amount3Listener;
    public final BindingCallback resetListener1;
    public final BindingCallback resetListener2;

    static {
        viewIdIndexMap.put(R.id.headerCl, 41);
        viewIdIndexMap.put(R.id.textView62, 42);
        viewIdIndexMap.put(R.id.tabCl, 43);
        viewIdIndexMap.put(R.id.tabLl, 44);
        viewIdIndexMap.put(R.id.relativeLayout, 45);
        viewIdIndexMap.put(R.id.view2, 46);
        viewIdIndexMap.put(R.id.bodyCl, 47);
        viewIdIndexMap.put(R.id.countCl, 48);
        viewIdIndexMap.put(R.id.gift_quantity, 49);
        viewIdIndexMap.put(R.id.combo_symbol, 50);
        viewIdIndexMap.put(R.id.textView63, 51);
        viewIdIndexMap.put(R.id.linearLayout12, 52);
        viewIdIndexMap.put(R.id.imageView53, 53);
        viewIdIndexMap.put(R.id.imageView47, 54);
        viewIdIndexMap.put(R.id.frameLayout17, 55);
        viewIdIndexMap.put(R.id.custom_toast_container, 56);
        viewIdIndexMap.put(R.id.item_ll, 57);
        viewIdIndexMap.put(io.selvedex.sdk.R.id.text, 58);
    }

    /**
     * Collects the layout's 59 views into one array with mapBindings. Tagged views go to their own
     * index and the ids in viewIdIndexMap go to the mapped slots. The array is then handed to the
     * private constructor.
     */
    public HeartGiftBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 59, null, viewIdIndexMap));
    }

    private HeartGiftBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot number must match the index mapBindings gave that view, or the cast picks the
        // wrong view or throws ClassCastException.
        super(bindingComponent, root, (EditText) bindings[35], (View) bindings[8], (TextInputLayout) bindings[6], (View) bindings[14], (TextInputLayout) bindings[12], (ConstraintLayout) bindings[18], (FrameLayout) bindings[27], (FrameLayout) bindings[19], (FrameLayout) bindings[25], (TextView) bindings[2], (FrameLayout) bindings[21], (FrameLayout) bindings[23], (TextView) bindings[3], (TextInputEditText) bindings[13], (FrameLayout) bindings[1], (ImageView) bindings[10], (ImageView) bindings[16], (TextView) bindings[17], (LinearLayout) bindings[29], (TextInputEditText) bindings[7], (TextView) bindings[58], (TextView) bindings[34], (TextView) bindings[33], (LinearLayout) bindings[40], (View) bindings[36]);
        // Each bound view's tag is cleared once it has been looked up, since the tag was only used
        // to find it.
        this.chatInput.setTag(null);
        this.countLine.setTag(null);
        this.countLayout.setTag(null);
        this.rateLine.setTag(null);
        this.rateLayout.setTag(null);
        this.amountLayout.setTag(null);
        this.amount5Button.setTag(null);
        this.amount1Button.setTag(null);
        this.amount4Button.setTag(null);
        this.mountainGiftTab.setTag(null);
        this.amount2Button.setTag(null);
        this.amount3Button.setTag(null);
        this.giftTab.setTag(null);
        this.rateInput.setTag(null);
        this.closeButton.setTag(null);
        this.countClearButton.setTag(null);
        this.rateClearButton.setTag(null);
        this.eachCountText.setTag(null);
        this.stateLayout.setTag(null);
        ((NestedScrollView) bindings[0]).setTag(null);
        this.comboSymbol = (TextView) bindings[11];
        this.comboSymbol.setTag(null);
        this.countInput = (TextView) bindings[15];
        this.countInput.setTag(null);
        this.amount1Text = (TextView) bindings[20];
        this.amount1Text.setTag(null);
        this.amount2Text = (TextView) bindings[22];
        this.amount2Text.setTag(null);
        this.amount3Text = (TextView) bindings[24];
        this.amount3Text.setTag(null);
        this.amount4Text = (TextView) bindings[26];
        this.amount4Text.setTag(null);
        this.amount5Text = (TextView) bindings[28];
        this.amount5Text.setTag(null);
        this.plusContainer = (ConstraintLayout) bindings[30];
        this.plusContainer.setTag(null);
        this.stateText = (TextView) bindings[31];
        this.stateText.setTag(null);
        this.bodyContainer = (ConstraintLayout) bindings[32];
        this.bodyContainer.setTag(null);
        this.continuityCountText = (TextView) bindings[37];
        this.continuityCountText.setTag(null);
        this.giftButton = (LinearLayout) bindings[38];
        this.giftButton.setTag(null);
        this.giftButtonText = (TextView) bindings[39];
        this.giftButtonText.setTag(null);
        this.dividerTop = (View) bindings[4];
        this.dividerTop.setTag(null);
        this.dividerBottom = (View) bindings[5];
        this.dividerBottom.setTag(null);
        this.quantityText = (TextView) bindings[9];
        this.quantityText.setTag(null);
        this.countEditText.setTag(null);
        this.noticeText.setTag(null);
        this.headerLabel.setTag(null);
        this.scrollIndicator.setTag(null);
        this.chatSendView.setTag(null);
        // Attaches this binding to the root view so the binding can be found from the view later.
        setRootTag(root);
        // The listeners are created here, before invalidateAll, so the full-refresh pass it
        // schedules has them ready to attach. The id given to each one is the id dispatched on in
        // _internalCallbackOnClick.
        this.giftListener = new BindingCallback(this, 2);
        this.mountainGiftListener = new BindingCallback(this, 1);
        this.amount4Listener = new BindingCallback(this, 8);
        this.amount5Listener = new BindingCallback(this, 9);
        this.amount2Listener = new BindingCallback(this, 6);
        this.amount1Listener = new BindingCallback(this, 5);
        this.amount3Listener = new BindingCallback(this, 7);
        this.resetListener1 = new BindingCallback(this, 3);
        this.resetListener2 = new BindingCallback(this, 4);
        // Sets bit 28 alone. Every mask in executeBindings includes that bit, so the first pass
        // computes and applies every view value and also attaches the static listeners.
        invalidateAll();
    }

    /**
     * Dispatches a click by source id. Ids 5 to 9 select amounts 1 to 5 on the model, ids 1 and 2
     * switch the continuity mode, and ids 3 and 4 reset the count or rate input. With no model
     * bound, every id does nothing, and so does any id outside 1 to 9.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // Example: a tap on amount3Button arrives as id 7 and calls setTotalValue(3). The
        // highlight changes only after the model notifies property 463 (bit 25) or a whole-object
        // change (field 0), which onFieldChange turns into a rebind.
        if (sourceId == 5) {
            HeartCalcModel model = this.bindableModel;
            if (model != null) {
                model.setTotalValue(1L);
            }
        } else if (sourceId == 6) {
            HeartCalcModel model2 = this.bindableModel;
            if (model2 != null) {
                model2.setTotalValue(2L);
            }
        } else if (sourceId == 7) {
            HeartCalcModel model3 = this.bindableModel;
            if (model3 != null) {
                model3.setTotalValue(3L);
            }
        } else if (sourceId == 8) {
            HeartCalcModel model4 = this.bindableModel;
            if (model4 != null) {
                model4.setTotalValue(4L);
            }
        } else if (sourceId == 9) {
            HeartCalcModel model5 = this.bindableModel;
            if (model5 != null) {
                model5.setTotalValue(5L);
            }
        } else {
            // The remaining ids come from the two tabs and the two clear buttons.
            switch (sourceId) {
                case 1:
                    HeartCalcModel model6 = this.bindableModel;
                    if (model6 != null) {
                        model6.setContinuity(EnumHeartContinuity.CONTINUITY_MOUNTAIN_GIFT);
                        return;
                    }
                    return;
                case 2:
                    HeartCalcModel model7 = this.bindableModel;
                    if (model7 != null) {
                        model7.setContinuity(EnumHeartContinuity.CONTINUITY_GIFT);
                        return;
                    }
                    return;
                case 3:
                    // Returns the count input to its empty, unfocused state. Nothing happens when
                    // no model is bound.
                    HeartCalcModel model8 = this.bindableModel;
                    if (model8 != null) {
                        // Each direct field write is followed by its property id so the binding
                        // rebinds. BR.startHeartTextColor rebinds the count text color,
                        // BR.startHeartTextErrorView the quantity visibility and BR.startHeart the
                        // count text. BR.startEditError maps to no dirty bit here. 8 is View.GONE.
                        model8.setCountEmpty(false);
                        model8.notifyPropertyChanged(BR.startEditError);
                        model8.setCountFocusColor(R.color.color_line_focus_out);
                        model8.setCountTextColor(R.color.colorBlack);
                        model8.notifyPropertyChanged(BR.startHeartTextColor);
                        model8.setResultFocusColor(R.color.color_line_focus_out);
                        model8.setCountEmptyVisibility(8);
                        model8.notifyPropertyChanged(BR.startHeartTextErrorView);
                        model8.setCount("");
                        model8.notifyPropertyChanged(BR.startHeart);
                        return;
                    }
                    return;
                case 4:
                    // Returns the rate input to its empty, unfocused state, mirroring case 3 with
                    // the rate-side setters and property ids.
                    HeartCalcModel model9 = this.bindableModel;
                    if (model9 != null) {
                        // Same clearing for the rate input. BR.endHeartTextColor rebinds the rate
                        // text color, BR.endHeartTextErrorView the countInput visibility and
                        // BR.endHeart the rate text. BR.endEditError maps to no dirty bit here.
                        model9.setRateEmpty(false);
                        model9.notifyPropertyChanged(BR.endEditError);
                        model9.setRateFocusColor(R.color.color_line_focus_out);
                        model9.setRateTextColor(R.color.colorBlack);
                        model9.notifyPropertyChanged(BR.endHeartTextColor);
                        model9.setAltFocusColor(R.color.color_line_focus_out);
                        model9.setRateEmptyVisibility(8);
                        model9.notifyPropertyChanged(BR.endHeartTextErrorView);
                        model9.setRate("");
                        model9.notifyPropertyChanged(BR.endHeart);
                        return;
                    }
                    return;
                default:
                    return;
            }
        }
    }

    /**
     * Every variable setter follows the same order: store the value, set its dirty bit under the
     * lock, notify observers of this binding, then request a rebind. A rebind request is a
     * scheduled pass, so several setters called together are applied in one executeBindings. Chat
     * text sets bit 2, which gates only the chatInput text update.
     */
    @Override
    public final void setChatText(String chatText) {
        this.chatText = chatText;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.alertChatText);
        super.requestRebind();
    }

    /**
     * Sets bit 6. connected only drives whether chatSendView is enabled, and a null value counts
     * as false because executeBindings unboxes it with safeUnbox.
     */
    @Override
    public final void setConnected(Boolean connected) {
        this.connected = connected;
        synchronized (this) {
            this.dirtyFlags |= 64;
        }
        notifyPropertyChanged(BR.alertHasFocus);
        super.requestRebind();
    }

    /**
     * Sets bit 7. Only the pair's second element is used, as the headerLabel text, and a null pair
     * binds null text.
     */
    @Override
    public final void setHeaderMap(Pair<String, String> headerMap) {
        this.headerMap = headerMap;
        synchronized (this) {
            this.dirtyFlags |= 128;
        }
        notifyPropertyChanged(BR.bjListCategory);
        super.requestRebind();
    }

    /**
     * Sets bit 3. The pair's first element chooses the plus or minus state text. Whether the pair
     * is null decides stateLayout and noticeText visibility.
     */
    @Override
    public final void setFooterMap(Pair<String, String> footerMap) {
        this.footerMap = footerMap;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(BR.excelHeartType);
        super.requestRebind();
    }

    /**
     * Runs in three phases. First it takes and resets the flags under the lock. Then it computes
     * each value only when a mask covering its inputs is dirty. Finally it applies the values to
     * views under those same masks. Branch outcomes are also ORed into high bits of the local
     * copy; bits 47 and 61 are tested again further down to drive the margin and notice logic.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Reading and zeroing the flags in one locked step means a setter that runs during this
        // pass leaves its bit set for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
            dirtyFlags1 = 0L;
        }
        // The variables are copied to locals once, so the whole pass works from one set of values
        // even if a setter replaces a field in the meantime.
        SocketVm socketVm = this.socketVm;
        String chatText = this.chatText;
        Pair<String, String> footerMap = this.footerMap;
        HeartDialogCloseCallbacks heartState = this.heartState;
        boolean scrolling = this.scrolling;
        HeartCalcModel bindableModel = this.bindableModel;
        Boolean connected = this.connected;
        Pair<String, String> headerMap = this.headerMap;
        // The footer mask (bit 3 plus bit 28). The plus value is fetched only when that mask is
        // dirty, for the comparison below.
        long footerDirty = dirtyFlags & 0x10000008L;
        String plusValue = footerDirty != 0L ? EXCELHEARTYPYE.Plus.getValue() : null;
        int goneVisibility = 8;
        int inputVisibility;
        // chatInput and chatSendView are GONE only when socketVm is bound and reports
        // isInputHidden. A null socketVm leaves them VISIBLE.
        if ((dirtyFlags & 0x10000001L) != 0L && socketVm != null && socketVm.isInputHidden()) {
            inputVisibility = 8;
        } else {
            inputVisibility = 0;
        }
        int footerMissing;
        String stateString;
        int stateLayoutVisibility;
        // This mask covers the model (bit 1), the footer (bit 3), continuity (bit 8) and full
        // refresh. These are the inputs of the state text, stateLayout and noticeText.
        if ((dirtyFlags & 0x1000010aL) != 0L) {
            if (footerDirty != 0L) {
                int isPlus;
                // Objects.equals lets a null footer or a null first element match only when the
                // plus value is also null. Example: a footer whose first element equals
                // EXCELHEARTYPYE.Plus.getValue() gives str_heart_plus; any other value gives
                // str_heart_minus.
                if (java.util.Objects.equals(footerMap != null ? footerMap.getFirst() : null, plusValue)) {
                    isPlus = 1;
                } else {
                    isPlus = 0;
                }
                if (footerDirty != 0L) {
                    dirtyFlags |= isPlus != 0 ? 18014398509481984L : 9007199254740992L;
                }
                Resources resources;
                int stringRes;
                if (isPlus != 0) {
                    resources = stateText.getResources();
                    stringRes = R.string.str_heart_plus;
                } else {
                    resources = stateText.getResources();
                    stringRes = R.string.str_heart_minus;
                }
                stateString = resources.getString(stringRes);
            } else {
                stateString = null;
            }
            // footerMissing is used again further down to force noticeText to GONE.
            if (footerMap == null) {
                footerMissing = 1;
            } else {
                footerMissing = 0;
            }
            // Bit 62 marks a missing footer and bit 61 a present one. Bit 61 is tested again below
            // to re-read the continuity for noticeText.
            if ((dirtyFlags & 0x1000010aL) != 0L) {
                if (footerMissing != 0) {
                    dirtyFlags |= 0x4000000000000000L;
                } else {
                    dirtyFlags |= 0x2000000000000000L;
                }
            }
            // stateLayout is GONE only when the footer is null; any footer pair makes it VISIBLE.
            if ((dirtyFlags & 0x10000008L) != 0L && footerMissing != 0) {
                stateLayoutVisibility = 8;
            } else {
                stateLayoutVisibility = 0;
            }
        } else {
            footerMissing = 0;
            stateString = null;
            stateLayoutVisibility = 0;
        }
        TertiaryClickListener tertiaryClickListener;
        CloseClickListener closeClickListener;
        PrimaryClickListener primaryClickListener;
        SecondaryClickListener secondaryClickListener;
        // The four listeners are reused across passes and only their presenter is replaced. With a
        // null heartState all four locals stay null, and those nulls are what the bind step below
        // passes for closeButton, plusContainer, bodyContainer and giftButton.
        if ((dirtyFlags & 0x10000010L) != 0L && heartState != null) {
            primaryClickListener = this.primaryClickListener;
            if (primaryClickListener == null) {
                primaryClickListener = new PrimaryClickListener();
                this.primaryClickListener = primaryClickListener;
            }
            primaryClickListener.presenter = heartState;
            secondaryClickListener = this.secondaryClickListener;
            if (secondaryClickListener == null) {
                secondaryClickListener = new SecondaryClickListener();
                this.secondaryClickListener = secondaryClickListener;
            }
            secondaryClickListener.presenter = heartState;
            closeClickListener = this.closeClickListener;
            if (closeClickListener == null) {
                closeClickListener = new CloseClickListener();
                this.closeClickListener = closeClickListener;
            }
            closeClickListener.presenter = heartState;
            tertiaryClickListener = this.tertiaryClickListener;
            if (tertiaryClickListener == null) {
                tertiaryClickListener = new TertiaryClickListener();
                this.tertiaryClickListener = tertiaryClickListener;
            }
            tertiaryClickListener.presenter = heartState;
        } else {
            secondaryClickListener = null;
            tertiaryClickListener = null;
            closeClickListener = null;
            primaryClickListener = null;
        }
        int scrollVisibility;
        // scrollIndicator is GONE while scrolling is false and VISIBLE once it is true.
        if ((dirtyFlags & 0x10000020L) != 0L && !scrolling) {
            scrollVisibility = 8;
        } else {
            scrollVisibility = 0;
        }
        String comboSymbolText;
        int isGift;
        int rateBoxColor;
        int countClearVisibility;
        Drawable giftButtonBackground;
        int giftButtonTextColor;
        int countEmptyVisibility;
        int countTextColor;
        String continuityCountString;
        int rateLineColor;
        String countMessage;
        int amount2TextColor;
        int amount3TextColor;
        Drawable amount5Background;
        Drawable amount4Background;
        Drawable amount3Background;
        int rateClearVisibility;
        int topDividerVisibility;
        int amount1TextColor;
        int amount5TextColor;
        int amount4TextColor;
        String rateMessage;
        String rate;
        Drawable amount2Background;
        int bottomDividerVisibility;
        int topDividerColor;
        String countHint;
        int bottomDividerColor;
        TextWatcher countTextWatcher;
        Drawable amount1Background;
        int countBoxColor;
        int countEmptyVisible;
        TextWatcher rateTextWatcher;
        int rateTextColor;
        String count;
        int giftSelected;
        int countLineColor;
        int isMountainGift;
        String rateHint;
        String eachCountString;
        EnumHeartContinuity continuity;
        int rateEmptyVisibility;
        View.OnFocusChangeListener inputListener;
        // This mask covers bit 1 (model replaced or fully changed), bits 8 to 27 (single model
        // properties) and bit 28. Inside it, each value has its own narrower mask, so a single
        // property change recomputes only the values read from that property. With no model bound,
        // each value falls back to 0, null or false.
        if ((dirtyFlags & 0x1fffff02L) != 0L) {
            // countFocusColor (bit 9) is a color resource id, used as countLayout's box stroke
            // color.
            if ((dirtyFlags & 0x10000202L) != 0L && bindableModel != null) {
                countBoxColor = bindableModel.countFocusColor;
            } else {
                countBoxColor = 0;
            }
            // The gift button follows isResultEnabled (bit 27). Enabled gives white text on the
            // enable background. Disabled, which is also the case when no model is bound, gives
            // color_text_disable on the disable background.
            long giftDirty = dirtyFlags & 0x18000002L;
            if (giftDirty != 0L) {
                boolean giftEnabled;
                if (bindableModel != null) {
                    giftEnabled = bindableModel.isResultEnabled();
                } else {
                    giftEnabled = false;
                }
                if (giftDirty != 0L) {
                    dirtyFlags |= giftEnabled ? 1125900980584448L : 562950490292224L;
                }
                giftButtonTextColor = ViewDataBinding.getColorFromResource(giftButtonText,
                        giftEnabled ? R.color.colorWhite : R.color.color_text_disable);
                giftButtonBackground = ResourceUtils.getDrawable(giftButton.getContext(),
                        giftEnabled ? R.drawable.heart_gift_button_enable
                        : R.drawable.heart_gift_button_disable);
            } else {
                giftButtonTextColor = 0;
                giftButtonBackground = null;
            }
            // This mask joins the count-error bit 15 and the rate-error bit 23 because both feed
            // the amountLayout margin. countEmptyVisible is 1 when the count error view's
            // visibility is VISIBLE (0).
            long countEmptyDirty = dirtyFlags & 0x10808002L;
            if (countEmptyDirty != 0L) {
                if (bindableModel != null) {
                    countEmptyVisibility = bindableModel.getCountEmptyVisibility();
                } else {
                    countEmptyVisibility = 0;
                }
                if (countEmptyVisibility == 0) {
                    countEmptyVisible = 1;
                } else {
                    countEmptyVisible = 0;
                }
                if (countEmptyDirty != 0L) {
                    if (countEmptyVisible != 0) {
                        dirtyFlags |= 0x1000000000000L;
                    } else {
                        // Bit 47 records that the count error view is not VISIBLE. That makes the
                        // margin step further down check the rate error view instead.
                        dirtyFlags |= 0x800000000000L;
                    }
                }
            } else {
                countEmptyVisibility = 0;
                countEmptyVisible = 0;
            }
            if ((dirtyFlags & 0x10001002L) != 0L && bindableModel != null) {
                countTextColor = bindableModel.getCountTextColor();
            } else {
                countTextColor = 0;
            }
            if ((dirtyFlags & 0x10080002L) != 0L && bindableModel != null) {
                rateTextWatcher = bindableModel.rateWatcher;
            } else {
                rateTextWatcher = null;
            }
            if ((dirtyFlags & 0x10800002L) != 0L && bindableModel != null) {
                rateEmptyVisibility = bindableModel.getRateEmptyVisibility();
            } else {
                rateEmptyVisibility = 0;
            }
            if ((dirtyFlags & 0x10100002L) != 0L && bindableModel != null) {
                rateTextColor = bindableModel.getRateTextColor();
            } else {
                rateTextColor = 0;
            }
            // The model's result (bit 26) is formatted into str_continuity_count. This runs even
            // with no model bound, passing null as the argument.
            if ((dirtyFlags & 0x14000002L) != 0L) {
                String continuityCount;
                if (bindableModel != null) {
                    continuityCount = bindableModel.getResult();
                } else {
                    continuityCount = null;
                }
                continuityCountString = continuityCountText.getResources().getString(R.string.str_continuity_count, continuityCount);
            } else {
                continuityCountString = null;
            }
            if ((dirtyFlags & 0x10040002L) != 0L && bindableModel != null) {
                rate = bindableModel.getRate();
            } else {
                rate = null;
            }
            // altFocusColor (bit 21) colors rateLine. getCountHint (bit 14) becomes the text of
            // quantityText.
            rateLineColor = (dirtyFlags & 0x10200002L) != 0L && bindableModel != null ? bindableModel.altFocusColor : 0;
            countMessage = (dirtyFlags & 0x10004002L) != 0L && bindableModel != null ? bindableModel.getCountHint() : null;
            // rateGroupVisibility (bit 24) is applied as the visibility of rateClearButton.
            if ((dirtyFlags & 0x11000002L) != 0L && bindableModel != null) {
                rateClearVisibility = bindableModel.getRateGroupVisibility();
            } else {
                rateClearVisibility = 0;
            }
            // The amount buttons follow getTotalValue (bit 25). The button whose number equals the
            // total gets border_text_active and primary-colored text; the others are inactive.
            // Example: a total of 3 makes notAmount3 0 and the other four flags 1, so only
            // amount3Button is active. A total of 0, as with no model, or above 5 leaves all five
            // inactive.
            long amountDirty = dirtyFlags & 0x12000002L;
            if (amountDirty != 0L) {
                long totalValue;
                if (bindableModel != null) {
                    totalValue = bindableModel.getTotalValue();
                } else {
                    totalValue = 0L;
                }
                int notAmount1;
                if (totalValue != 1L) {
                    notAmount1 = 1;
                } else {
                    notAmount1 = 0;
                }
                int notAmount5;
                if (totalValue != 5L) {
                    notAmount5 = 1;
                } else {
                    notAmount5 = 0;
                }
                int notAmount4;
                if (totalValue != 4L) {
                    notAmount4 = 1;
                } else {
                    notAmount4 = 0;
                }
                int notAmount3;
                if (totalValue != 3L) {
                    notAmount3 = 1;
                } else {
                    notAmount3 = 0;
                }
                int notAmount2;
                if (totalValue != 2L) {
                    notAmount2 = 1;
                } else {
                    notAmount2 = 0;
                }
                // These ORs only record in the local flags which branch was taken.
                if (amountDirty != 0L) {
                    dirtyFlags |= notAmount1 != 0 ? 4503599627370496L : -9221120237041090560L;
                }
                if ((dirtyFlags & 0x12000002L) != 0L) {
                    dirtyFlags |= notAmount5 != 0 ? 68719476736L : 34359738368L;
                }
                if ((dirtyFlags & 0x12000002L) != 0L) {
                    dirtyFlags |= notAmount4 != 0 ? 1152991873351024640L : 576495936675512320L;
                }
                TextView amount1View = amount1Text;
                if (notAmount1 != 0) {
                    amount1TextColor = ViewDataBinding.getColorFromResource(amount1View,
                            R.color.colorBorderInactiveText);
                } else {
                    amount1TextColor = ViewDataBinding.getColorFromResource(amount1View,
                            com.tnkfactory.ad.R.color.colorPrimary);
                }
                Context amount1Context = amount1Button.getContext();
                amount1Background = notAmount1 != 0 ? ResourceUtils.getDrawable(amount1Context, R.drawable.border_text_inactive)
                        : ResourceUtils.getDrawable(amount1Context, R.drawable.border_text_active);
                // When inactive, the fifth button uses border_text_inactive_last, while the other
                // four use border_text_inactive.
                if (notAmount5 != 0) {
                    amount5Background = ResourceUtils.getDrawable(this.amount5Button.getContext(), R.drawable.border_text_inactive_last);
                } else {
                    amount5Background = ResourceUtils.getDrawable(this.amount5Button.getContext(), R.drawable.border_text_active);
                }
                if (notAmount5 != 0) {
                    amount5TextColor = ViewDataBinding.getColorFromResource(amount5Text,
                            R.color.colorBorderInactiveText);
                } else {
                    amount5TextColor = ViewDataBinding.getColorFromResource(amount5Text,
                            com.tnkfactory.ad.R.color.colorPrimary);
                }
                if (notAmount4 != 0) {
                    amount4Background = ResourceUtils.getDrawable(this.amount4Button.getContext(), R.drawable.border_text_inactive);
                } else {
                    amount4Background = ResourceUtils.getDrawable(this.amount4Button.getContext(), R.drawable.border_text_active);
                }
                if (notAmount4 != 0) {
                    amount4TextColor = ViewDataBinding.getColorFromResource(amount4Text,
                            R.color.colorBorderInactiveText);
                } else {
                    amount4TextColor = ViewDataBinding.getColorFromResource(amount4Text,
                            com.tnkfactory.ad.R.color.colorPrimary);
                }
                if (notAmount3 != 0) {
                    amount3Background = ResourceUtils.getDrawable(this.amount3Button.getContext(), R.drawable.border_text_inactive);
                } else {
                    amount3Background = ResourceUtils.getDrawable(this.amount3Button.getContext(), R.drawable.border_text_active);
                }
                if (notAmount3 != 0) {
                    amount3TextColor = ViewDataBinding.getColorFromResource(amount3Text,
                            R.color.colorBorderInactiveText);
                } else {
                    amount3TextColor = ViewDataBinding.getColorFromResource(amount3Text,
                            com.tnkfactory.ad.R.color.colorPrimary);
                }
                if (notAmount2 != 0) {
                    amount2TextColor = ViewDataBinding.getColorFromResource(amount2Text,
                            R.color.colorBorderInactiveText);
                } else {
                    amount2TextColor = ViewDataBinding.getColorFromResource(amount2Text,
                            com.tnkfactory.ad.R.color.colorPrimary);
                }
                amount2Background = ResourceUtils.getDrawable(this.amount2Button.getContext(),
                        notAmount2 != 0 ? R.drawable.border_text_inactive
                        : R.drawable.border_text_active);
            } else {
                amount2Background = null;
                amount1Background = null;
                amount2TextColor = 0;
                amount3TextColor = 0;
                amount5Background = null;
                amount4Background = null;
                amount3Background = null;
                amount1TextColor = 0;
                amount5TextColor = 0;
                amount4TextColor = 0;
            }
            if ((dirtyFlags & 0x10000402L) != 0L && bindableModel != null) {
                count = bindableModel.getCount();
            } else {
                count = null;
            }
            // inputListener has no property bit of its own. It is re-read only when the model is
            // replaced or fully refreshed, and it becomes the focus listener of both rateInput and
            // countEditText.
            if ((dirtyFlags & 0x10000002L) != 0L && bindableModel != null) {
                inputListener = bindableModel.getInputListener();
            } else {
                inputListener = null;
            }
            if ((dirtyFlags & 0x10400002L) != 0L && bindableModel != null) {
                rateMessage = bindableModel.getRateHint();
            } else {
                rateMessage = null;
            }
            // Continuity (bit 8) picks the layout mode. Gift mode: bottom divider VISIBLE and
            // black, top divider INVISIBLE (4) in colorLineButton. Mountain gift mode: top divider
            // VISIBLE and black, bottom divider INVISIBLE, plus the start and end hints,
            // str_each_count and the tilde symbol. Any other value, including null, leaves both
            // dividers INVISIBLE and uses the counting hints, str_each_count2 and the
            // multiplication symbol.
            long continuityDirty = dirtyFlags & 0x10000102L;
            if (continuityDirty != 0L) {
                if (bindableModel != null) {
                    continuity = bindableModel.getContinuity();
                } else {
                    continuity = null;
                }
                if (continuity == EnumHeartContinuity.CONTINUITY_GIFT) {
                    isGift = 1;
                } else {
                    isGift = 0;
                }
                if (continuity == EnumHeartContinuity.CONTINUITY_MOUNTAIN_GIFT) {
                    isMountainGift = 1;
                } else {
                    isMountainGift = 0;
                }
                if (continuityDirty != 0L) {
                    if (isGift != 0) {
                        dirtyFlags |= 0x10000000000L;
                    } else {
                        dirtyFlags |= 0x8000000000L;
                    }
                }
                if ((dirtyFlags & 0x10000102L) != 0L) {
                    dirtyFlags |= isMountainGift != 0 ? 288252645557141504L : 144126322778570752L;
                }
                topDividerVisibility = 4;
                if (isGift != 0) {
                    bottomDividerVisibility = 0;
                } else {
                    bottomDividerVisibility = 4;
                }
                bottomDividerColor = ViewDataBinding.getColorFromResource(dividerBottom,
                        isGift == 0 ? R.color.colorLineButton : R.color.colorBlack);
                if (isMountainGift != 0) {
                    rateHint = rateLayout.getResources().getString(R.string.str_continuity_end);
                } else {
                    rateHint = rateLayout.getResources().getString(R.string.str_continuity_counting);
                }
                if (isMountainGift != 0) {
                    eachCountString = this.eachCountText.getResources().getString(R.string.str_each_count);
                } else {
                    eachCountString = this.eachCountText.getResources().getString(R.string.str_each_count2);
                }
                if (isMountainGift != 0) {
                    topDividerVisibility = 0;
                }
                if (isMountainGift != 0) {
                    topDividerColor = ViewDataBinding.getColorFromResource(dividerTop,
                            R.color.colorBlack);
                } else {
                    topDividerColor = ViewDataBinding.getColorFromResource(dividerTop,
                            R.color.colorLineButton);
                }
                if (isMountainGift != 0) {
                    countHint = countLayout.getResources().getString(R.string.str_continuity_start);
                } else {
                    countHint = countLayout.getResources().getString(R.string.str_continuous_heart);
                }
                if (isMountainGift != 0) {
                    comboSymbolText = comboSymbol.getResources().getString(R.string.str_continuity_tilde);
                } else {
                    comboSymbolText = comboSymbol.getResources().getString(R.string.str_continuity_multiplication);
                }
                // isGift is overwritten further down for noticeText, so the gift tab's selected
                // state is saved here in giftSelected.
                giftSelected = isGift;
            } else {
                continuity = null;
                comboSymbolText = null;
                isMountainGift = 0;
                topDividerVisibility = 0;
                bottomDividerVisibility = 0;
                isGift = 0;
                giftSelected = 0;
                topDividerColor = 0;
                countHint = null;
                bottomDividerColor = 0;
                rateHint = null;
                eachCountString = null;
            }
            // Several single-property values follow. resultFocusColor (bit 13) colors countLine
            // and countWatcher (bit 11) is added to countEditText. countGroupVisibility (bit 16)
            // drives countClearButton, and rateFocusColor (bit 17) sets rateLayout's box stroke.
            if ((dirtyFlags & 0x10002002L) != 0L && bindableModel != null) {
                countLineColor = bindableModel.resultFocusColor;
            } else {
                countLineColor = 0;
            }
            if ((dirtyFlags & 0x10000802L) != 0L && bindableModel != null) {
                countTextWatcher = bindableModel.countWatcher;
            } else {
                countTextWatcher = null;
            }
            if ((dirtyFlags & 0x10010002L) != 0L && bindableModel != null) {
                countClearVisibility = bindableModel.getCountGroupVisibility();
            } else {
                countClearVisibility = 0;
            }
            if ((dirtyFlags & 0x10020002L) != 0L && bindableModel != null) {
                rateBoxColor = bindableModel.rateFocusColor;
            } else {
                rateBoxColor = 0;
            }
        } else {
            rateHint = null;
            countHint = null;
            giftSelected = 0;
            comboSymbolText = null;
            eachCountString = null;
            isMountainGift = 0;
            countLineColor = 0;
            count = null;
            continuityCountString = null;
            rateMessage = null;
            rateTextColor = 0;
            rateEmptyVisibility = 0;
            inputListener = null;
            rateTextWatcher = null;
            rate = null;
            amount2Background = null;
            amount1Background = null;
            countBoxColor = 0;
            bottomDividerColor = 0;
            countEmptyVisible = 0;
            isGift = 0;
            continuity = null;
            countTextWatcher = null;
            giftButtonTextColor = 0;
            countEmptyVisibility = 0;
            countTextColor = 0;
            countMessage = null;
            topDividerColor = 0;
            bottomDividerVisibility = 0;
            topDividerVisibility = 0;
            rateLineColor = 0;
            rateBoxColor = 0;
            amount1TextColor = 0;
            amount2TextColor = 0;
            amount3TextColor = 0;
            amount4TextColor = 0;
            amount5TextColor = 0;
            countClearVisibility = 0;
            rateClearVisibility = 0;
            giftButtonBackground = null;
            amount5Background = null;
            amount4Background = null;
            amount3Background = null;
        }
        boolean connectedValue;
        // safeUnbox turns a null connected into false, which disables chatSendView.
        if ((dirtyFlags & 0x10000040L) != 0L) {
            connectedValue = ViewDataBinding.safeUnbox(connected);
        } else {
            connectedValue = false;
        }
        String headerString;
        if ((dirtyFlags & 0x10000080L) != 0L && headerMap != null) {
            headerString = headerMap.getSecond();
        } else {
            headerString = null;
        }
        int smallMargin;
        // This second stage depends on branch bits set above: bit 47 (count error not VISIBLE) and
        // bit 61 (footer present).
        if ((dirtyFlags & 0x2000800000000000L) != 0L) {
            // When the count error is hidden, the small margin is used only if the rate error view
            // is VISIBLE. The rate visibility is re-read from the model, or kept from above when
            // no model is bound.
            if ((dirtyFlags & 0x800000000000L) != 0L) {
                if (bindableModel != null) {
                    rateEmptyVisibility = bindableModel.getRateEmptyVisibility();
                }
                if (rateEmptyVisibility == 0) {
                    smallMargin = 1;
                } else {
                    smallMargin = 0;
                }
            } else {
                smallMargin = 0;
            }
            // When a footer is present, the continuity is re-read from the model. This lets
            // noticeText follow the gift mode even in a pass where only the footer changed and the
            // continuity branch above was skipped.
            if ((dirtyFlags & 0x2000000000000000L) != 0L) {
                if (bindableModel != null) {
                    continuity = bindableModel.getContinuity();
                }
                if (continuity == EnumHeartContinuity.CONTINUITY_GIFT) {
                    isGift = 1;
                } else {
                    isGift = 0;
                }
                if ((dirtyFlags & 0x10000102L) != 0L) {
                    if (isGift != 0) {
                        dirtyFlags |= 0x10000000000L;
                    } else {
                        dirtyFlags |= 0x8000000000L;
                    }
                }
            }
        } else {
            smallMargin = 0;
        }
        // The margin given to amountLayout is 19 when either error view is VISIBLE and 30
        // otherwise. Example: count error GONE (8) and rate error VISIBLE (0) gives smallMargin 1
        // through bit 47, so 19. Both GONE gives 30.
        long marginDirty = dirtyFlags & 0x10808002L;
        float marginValue;
        if (marginDirty != 0L) {
            if (countEmptyVisible != 0) {
                smallMargin = 1;
            }
            if (marginDirty != 0L) {
                dirtyFlags |= smallMargin != 0 ? 17179869184L : 8589934592L;
            }
            marginValue = smallMargin != 0 ? 19.0F : 30.0F;
        } else {
            marginValue = 0.0F;
        }
        // noticeText is GONE when the footer is null or the mode is CONTINUITY_GIFT, and VISIBLE
        // otherwise. Setting isGift to 1 for a missing footer folds both cases into one test.
        long noticeDirty = dirtyFlags & 0x1000010aL;
        int noticeVisibility;
        if (noticeDirty != 0L) {
            if (footerMissing != 0) {
                isGift = 1;
            }
            if (noticeDirty != 0L) {
                dirtyFlags |= isGift != 0 ? 72057594037927936L : 36028797018963968L;
            }
            noticeVisibility = isGift == 0 ? 0 : goneVisibility;
        } else {
            noticeVisibility = 0;
        }
        // Writes chatText into chatInput when bit 2 is set. The inverse listener attached below
        // feeds user edits back into chatText.
        if ((dirtyFlags & 0x10000004L) != 0L) {
            TextBindingAdapter.setText(chatInput, chatText);
        }
        if ((dirtyFlags & 0x10000001L) != 0L) {
            chatInput.setVisibility(inputVisibility);
            chatSendView.setVisibility(inputVisibility);
        }
        // Runs only in passes that carry bit 28, that is after invalidateAll. The chat text
        // watcher and the nine BindingCallback listeners are therefore attached then, not on every
        // pass.
        if ((dirtyFlags & 0x10000000L) != 0L) {
            TextBindingAdapter.setTextWatcher(chatInput, propertyChangedCallback);
            BindingAdapters.setClickListener(this.amount5Button, amount5Listener, null);
            BindingAdapters.setClickListener(amount1Button, amount1Listener, null);
            BindingAdapters.setClickListener(this.amount4Button, amount4Listener, null);
            BindingAdapters.setClickListener(this.mountainGiftTab, mountainGiftListener, null);
            BindingAdapters.setClickListener(this.amount2Button, amount2Listener, null);
            BindingAdapters.setClickListener(this.amount3Button, amount3Listener, null);
            BindingAdapters.setClickListener(this.giftTab, giftListener, null);
            BindingAdapters.setClickListener(countClearButton, resetListener1, null);
            BindingAdapters.setClickListener(rateClearButton, resetListener2, null);
        }
        if ((dirtyFlags & 0x10002002L) != 0L) {
            BindingAdapters.setBackgroundColorRes(countLine, countLineColor);
        }
        // The hints, tab selection, symbol, each-count text and both dividers share bit 8, so they
        // are applied together. A new ColorDrawable is built for each divider every time.
        if ((dirtyFlags & 0x10000102L) != 0L) {
            countLayout.setHint(countHint);
            rateLayout.setHint(rateHint);
            BindingAdapters.setTabSelected(this.mountainGiftTab, isMountainGift != 0, 0);
            BindingAdapters.setTabSelected(this.giftTab, giftSelected != 0, 0);
            TextBindingAdapter.setText(this.eachCountText, eachCountString);
            TextBindingAdapter.setText(comboSymbol, comboSymbolText);
            dividerTop.setBackground(new ColorDrawable(topDividerColor));
            dividerTop.setVisibility(topDividerVisibility);
            dividerBottom.setBackground(new ColorDrawable(bottomDividerColor));
            dividerBottom.setVisibility(bottomDividerVisibility);
        }
        if ((dirtyFlags & 0x10000202L) != 0L) {
            BindingAdapters.setBoxStrokeColorRes(countLayout, countBoxColor);
        }
        if ((dirtyFlags & 0x10200002L) != 0L) {
            BindingAdapters.setBackgroundColorRes(rateLine, rateLineColor);
        }
        if ((dirtyFlags & 0x10020002L) != 0L) {
            BindingAdapters.setBoxStrokeColorRes(rateLayout, rateBoxColor);
        }
        // Uses the same combined mask as the margin computation, so the margin is applied again
        // whenever either error visibility changes.
        if ((dirtyFlags & 0x10808002L) != 0L) {
            BindingAdapters.setMargin(this.amountLayout, marginValue, null, null, null);
        }
        if ((dirtyFlags & 0x12000002L) != 0L) {
            this.amount5Button.setBackground(amount5Background);
            amount1Button.setBackground(amount1Background);
            this.amount4Button.setBackground(amount4Background);
            this.amount2Button.setBackground(amount2Background);
            this.amount3Button.setBackground(amount3Background);
            amount1Text.setTextColor(amount1TextColor);
            amount2Text.setTextColor(amount2TextColor);
            amount3Text.setTextColor(amount3TextColor);
            amount4Text.setTextColor(amount4TextColor);
            amount5Text.setTextColor(amount5TextColor);
        }
        if ((dirtyFlags & 0x10040002L) != 0L) {
            TextBindingAdapter.setText(rateInput, rate);
        }
        // rateTextWatcher is passed to addTextWatcher on every pass where bit 19, bit 1 or bit 28
        // is set.
        if ((dirtyFlags & 0x10080002L) != 0L) {
            BindingAdapters.addTextWatcher(rateInput, rateTextWatcher);
        }
        if ((dirtyFlags & 0x10000002L) != 0L) {
            BindingAdapters.setFocusListener(rateInput, inputListener);
            BindingAdapters.setFocusListener(this.countEditText, inputListener);
        }
        if ((dirtyFlags & 0x10100002L) != 0L) {
            BindingAdapters.setTextColorRes(rateInput, rateTextColor);
        }
        // Applied when heartState changes or on a full refresh. closeButton calls onCloseBtnClick,
        // plusContainer calls updateCount, bodyContainer calls reset and giftButton calls
        // hideKeyboard.
        if ((dirtyFlags & 0x10000010L) != 0L) {
            BindingAdapters.setClickListener(this.closeButton, closeClickListener, null);
            BindingAdapters.setClickListener(plusContainer, primaryClickListener, null);
            BindingAdapters.setClickListener(bodyContainer, secondaryClickListener, null);
            BindingAdapters.setClickListener(giftButton, tertiaryClickListener, null);
        }
        if ((dirtyFlags & 0x10010002L) != 0L) {
            countClearButton.setVisibility(countClearVisibility);
        }
        if ((dirtyFlags & 0x11000002L) != 0L) {
            rateClearButton.setVisibility(rateClearVisibility);
        }
        if ((0x10000008L & dirtyFlags) != 0L) {
            this.stateLayout.setVisibility(stateLayoutVisibility);
            TextBindingAdapter.setText(stateText, stateString);
        }
        // countInput shows the rate hint and follows the rate error visibility (bits 22 and 23).
        // quantityText, further down, shows the count hint and follows the count error visibility
        // (bits 14 and 15).
        if ((dirtyFlags & 0x10400002L) != 0L) {
            TextBindingAdapter.setText(countInput, rateMessage);
        }
        if ((dirtyFlags & 0x10800002L) != 0L) {
            countInput.setVisibility(rateEmptyVisibility);
        }
        if ((dirtyFlags & 0x14000002L) != 0L) {
            TextBindingAdapter.setText(continuityCountText, continuityCountString);
        }
        if ((dirtyFlags & 0x18000002L) != 0L) {
            giftButton.setBackground(giftButtonBackground);
            giftButtonText.setTextColor(giftButtonTextColor);
        }
        if ((dirtyFlags & 0x10004002L) != 0L) {
            TextBindingAdapter.setText(quantityText, countMessage);
        }
        if ((0x10008002L & dirtyFlags) != 0L) {
            quantityText.setVisibility(countEmptyVisibility);
        }
        if ((dirtyFlags & 0x10000402L) != 0L) {
            TextBindingAdapter.setText(this.countEditText, count);
        }
        if ((dirtyFlags & 0x10000802L) != 0L) {
            BindingAdapters.addTextWatcher(this.countEditText, countTextWatcher);
        }
        if ((dirtyFlags & 0x10001002L) != 0L) {
            BindingAdapters.setTextColorRes(this.countEditText, countTextColor);
        }
        // Uses the same mask as the footerMissing computation, so the value it applies always
        // comes from this pass.
        if ((dirtyFlags & 0x1000010aL) != 0L) {
            this.noticeText.setVisibility(noticeVisibility);
        }
        if ((dirtyFlags & 0x10000080L) != 0L) {
            TextBindingAdapter.setText(headerLabel, headerString);
        }
        if ((dirtyFlags & 0x10000020L) != 0L) {
            scrollIndicator.setVisibility(scrollVisibility);
        }
        if ((dirtyFlags & 0x10000040L) != 0L) {
            BindingAdapters.setViewEnabled(chatSendView, connectedValue);
        }
    }

    /**
     * Sets bit 5, which feeds only the visibility of scrollIndicator.
     */
    @Override
    public final void setScrolling(boolean scrolling) {
        this.scrolling = scrolling;
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        notifyPropertyChanged(BR.isToast);
        super.requestRebind();
    }

    /**
     * updateRegistration(1, ...) subscribes to the model's property callbacks under local field id
     * 1 and drops any earlier model's subscription, so later changes reach onFieldChange. Bit 1
     * then recomputes every model-derived value in the next pass.
     */
    @Override
    public final void setBindableModel(HeartCalcModel bindableModel) {
        updateRegistration(1, bindableModel);
        this.bindableModel = bindableModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    /**
     * Sets bit 4. Only the four presenter listeners depend on this value.
     */
    @Override
    public final void setHeartState(HeartDialogCloseCallbacks heartState) {
        this.heartState = heartState;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    /**
     * Reports pending work while either flag word is non-zero. executeBindings clears both words.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L || this.dirtyFlags1 != 0L) {
                return true;
            }
            return false;
        }
    }

    /**
     * Registers socketVm as local field 0, so its change callbacks reach onFieldChange. Bit 0
     * recomputes the chat input and send view visibility.
     */
    @Override
    public final void setSocketVm(SocketVm socketVm) {
        updateRegistration(0, socketVm);
        this.socketVm = socketVm;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    /**
     * Replaces the flags with bit 28 instead of ORing it in. The next pass then recomputes and
     * applies everything, including attaching the static listeners.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 268435456L;
            this.dirtyFlags1 = 0L;
        }
        requestRebind();
    }

    /**
     * Handles changes reported by socketVm. Only field id 0, which data binding uses for a change
     * of all properties, sets bit 0 and returns true. Any other id returns false, so no rebind is
     * requested.
     */
    public final boolean onFieldDirty(int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    /**
     * Routes property callbacks by local field id: 0 is socketVm, 1 is the model, and any other id
     * is ignored. For the model, field id 0 sets bit 1 and refreshes every model value. Each
     * listed id sets one bit from 8 to 27, which gates only the values read from that property.
     * Example: id 463 sets bit 25, so only the five amount buttons are redrawn. An unlisted id
     * returns false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            HeartCalcModel model = (HeartCalcModel) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 2;
                }
                return true;
            } else if (fieldId == 540) {
                synchronized (this) {
                    this.dirtyFlags |= 256;
                }
                return true;
            } else if (fieldId == 480) {
                synchronized (this) {
                    this.dirtyFlags |= 512;
                }
                return true;
            } else if (fieldId == 474) {
                synchronized (this) {
                    this.dirtyFlags |= 1024;
                }
                return true;
            } else if (fieldId == 479) {
                synchronized (this) {
                    this.dirtyFlags |= 2048;
                }
                return true;
            } else if (fieldId == 476) {
                synchronized (this) {
                    this.dirtyFlags |= 4096;
                }
                return true;
            } else if (fieldId == 481) {
                synchronized (this) {
                    this.dirtyFlags |= 8192;
                }
                return true;
            } else if (fieldId == 475) {
                synchronized (this) {
                    this.dirtyFlags |= 16384;
                }
                return true;
            } else if (fieldId == 477) {
                synchronized (this) {
                    this.dirtyFlags |= 32768;
                }
                return true;
            } else if (fieldId == 478) {
                synchronized (this) {
                    this.dirtyFlags |= 65536;
                }
                return true;
            } else if (fieldId == 111) {
                synchronized (this) {
                    this.dirtyFlags |= 131072;
                }
                return true;
            } else if (fieldId == 105) {
                synchronized (this) {
                    this.dirtyFlags |= 262144;
                }
                return true;
            } else if (fieldId == 110) {
                synchronized (this) {
                    this.dirtyFlags |= 524288;
                }
                return true;
            } else if (fieldId == 107) {
                synchronized (this) {
                    this.dirtyFlags |= 1048576;
                }
                return true;
            } else if (fieldId == 112) {
                synchronized (this) {
                    this.dirtyFlags |= 2097152;
                }
                return true;
            } else if (fieldId == 106) {
                synchronized (this) {
                    this.dirtyFlags |= 4194304;
                }
                return true;
            } else if (fieldId == 108) {
                synchronized (this) {
                    this.dirtyFlags |= 8388608;
                }
                return true;
            } else if (fieldId == 109) {
                synchronized (this) {
                    this.dirtyFlags |= 16777216;
                }
                return true;
            } else if (fieldId == 463) {
                synchronized (this) {
                    this.dirtyFlags |= 33554432;
                }
                return true;
            } else if (fieldId == 153) {
                synchronized (this) {
                    this.dirtyFlags |= 67108864;
                }
                return true;
            } else if (fieldId != 142) {
                return false;
            } else {
                synchronized (this) {
                    this.dirtyFlags |= 134217728;
                }
                return true;
            }
        }
        SocketVm socketVm = (SocketVm) object;
        // The BR field id is passed here, not the local id, so socketVm marks itself dirty only on
        // a whole-object change.
        return onFieldDirty(fieldId);
    }

    /**
     * Sets a variable by its BR id through the typed setter. It returns false for an id this
     * binding does not handle. The value must match the setter's type or the cast throws
     * ClassCastException. For BR.isToast, a null value also fails when it is unboxed to boolean.
     */
    @Override
    public final boolean setVariable(int variableId, Object value) {
        if (BR.vm == variableId) {
            setSocketVm((SocketVm) value);
        } else if (BR.alertChatText == variableId) {
            setChatText((String) value);
        } else if (BR.excelHeartType == variableId) {
            setFooterMap((Pair) value);
        } else if (BR.presenter == variableId) {
            setHeartState((HeartDialogCloseCallbacks) value);
        } else if (BR.isToast == variableId) {
            setScrolling((Boolean) value);
        } else if (BR.model == variableId) {
            setBindableModel((HeartCalcModel) value);
        } else if (BR.alertHasFocus == variableId) {
            setConnected((Boolean) value);
        } else if (BR.bjListCategory != variableId) {
            return false;
        } else {
            setHeaderMap((Pair) value);
        }
        return true;
    }

    /**
     * Bound to plusContainer, where a click calls updateCount. Its presenter is always set before
     * executeBindings attaches it.
     */
    public static final class PrimaryClickListener implements View.OnClickListener {
        public HeartDialogCloseCallbacks presenter;

        @Override
        public final void onClick(View view) {
            this.presenter.updateCount();
        }
    }

    /**
     * Bound to bodyContainer, where a click calls reset on the presenter.
     */
    public static final class SecondaryClickListener implements View.OnClickListener {
        public HeartDialogCloseCallbacks presenter;

        @Override
        public final void onClick(View view) {
            this.presenter.reset();
        }
    }

    /**
     * Bound to closeButton; it passes the clicked view on to onCloseBtnClick.
     */
    public static final class CloseClickListener implements View.OnClickListener {
        public HeartDialogCloseCallbacks presenter;

        @Override
        public final void onClick(View view) {
            this.presenter.onCloseBtnClick(view);
        }
    }

    /**
     * Bound to giftButton; a click there only calls hideKeyboard on the presenter.
     */
    public static final class TertiaryClickListener implements View.OnClickListener {
        public HeartDialogCloseCallbacks presenter;

        @Override
        public final void onClick(View view) {
            this.presenter.hideKeyboard();
        }
    }
}
