/*
 * Binds one heart-gifting screen layout to its variables. Each setter stores a value, ORs a bit
 * into mDirtyFlags under the object lock and asks for a rebind. executeBindings later reads and
 * clears those bits and writes only the affected views. It derives visibilities, colours,
 * formatted count strings and the over-limit check from the typed count, the user's coin total,
 * the view type and the footer and header pairs. Click listener objects are cached in fields and
 * reused across passes, each forwarding to the current HeartContinuityHorizonActions, while the
 * socket VM and user info are observed so their change callbacks also mark bits dirty.
 */
package app.databinding;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kr.co.dalnoria.player.bindable.UserInfoBindable;
import kr.co.dalnoria.player.http.model.base.EXCELHEARTYPYE;
import kr.co.dalnoria.player.utility.BindingAdapters;
import kr.co.dalnoria.player.view.fragments.heart.HeartContinuityHorizonActions;
import kr.co.dalnoria.player.view.fragments.heart.base.ViewType;
import kr.co.dalnoria.player.vm.SocketVm;
import kr.co.dalnoria.player.BR;
import kr.co.dalnoria.player.R;

public final class HeartFragmentBinding2 extends HeartFragmentBinding {

    /**
     * Maps the layout ids of views with no binding expression to slots 27 to 39 of the array built
     * by mapBindings, so that array holds them too, although the constructor reads only slots 0 to
     * 26.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Created by executeBindings the first time a non-null heartViewModel is bound, then reused on
     * later passes with only its value field replaced; the other listener fields below follow the
     * same pattern.
     */
    public GuideClickListener guideListener;

    public ClearClickListener clearListener;

    public GiftClickListener giftListener;

    public CountInputClickListener countInputListener;

    public SubButtonClickListener subButtonListener;

    public FooterClickListener footerListener;

    public TabClickListener tabListener;

    public HeaderClickListener headerListener;

    public BackClickListener backListener;

    // Pushes text typed into the message input back into the title variable
    public final InverseBindingListener messageInputAndroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // Routes the current text through setTitle, so the change both updates the title field
            // and sets bit 0x20, which makes the next pass call setText on messageInput.
            HeartFragmentBinding2 binding = HeartFragmentBinding2.this;
            binding.setTitle(androidx.databinding.adapters.TextViewBindingAdapter.getTextString(binding.messageInput));
        }
    };

    // Bit set of bindings that still have to be applied
    public long mDirtyFlags = -1L;

    /**
     * Views held only by this subclass, taken from fixed slots of the bindings array in the
     * constructor; messageInput, container and the other bound views used below are inherited from
     * HeartFragmentBinding.
     */
    public final ConstraintLayout footerLayout;

    public final TextView footerText;

    public final ConstraintLayout headerLayout;

    public final TextView headerText;

    public final ConstraintLayout countInputLayout;

    public final ConstraintLayout specialCountLayout;

    public final TextView specialCountText;

    public final TextView giftButtonText;

    public final TextView guideText;

    public final View heartTabIndicator;

    public final View specialTabIndicator;

    static {
        sViewsWithIds.put(R.id.headerCl, 27);
        sViewsWithIds.put(R.id.textView62, 28);
        sViewsWithIds.put(R.id.tabCl, 29);
        sViewsWithIds.put(R.id.tabLl, 30);
        sViewsWithIds.put(R.id.relativeLayout, 31);
        sViewsWithIds.put(R.id.view2, 32);
        sViewsWithIds.put(R.id.imageView30, 33);
        sViewsWithIds.put(R.id.imageView52, 34);
        sViewsWithIds.put(R.id.imageView48, 35);
        sViewsWithIds.put(R.id.linearLayout24, 36);
        sViewsWithIds.put(R.id.constraintLayout24, 37);
        sViewsWithIds.put(R.id.textView13, 38);
        sViewsWithIds.put(R.id.textView61, 39);
    }

    /**
     * Finds 40 views under root into one array, the extra ids from sViewsWithIds included, and
     * hands it to the private constructor.
     */
    public HeartFragmentBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 40, null, sViewsWithIds));
    }

    private HeartFragmentBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes slots 1 to 3, 7 to 10, 15, 16, 18 to 21, 24 and 25 to the base class as its view
        // fields, in the order its constructor expects them.
        super(bindingComponent, root,
                (EditText) bindings[15],
                (FrameLayout) bindings[1],
                (EditText) bindings[19],
                (TextView) bindings[2],
                (ImageView) bindings[20],
                (LinearLayout) bindings[10],
                (LinearLayout) bindings[8],
                (RecyclerView) bindings[7],
                (LinearLayout) bindings[24],
                (LinearLayout) bindings[25],
                (TextView) bindings[3],
                (TextView) bindings[18],
                (TextView) bindings[9],
                (View) bindings[16],
                (View) bindings[21]);

        // Each bound view's tag is set to null once the view has been found, so no view keeps the
        // tag it had in the layout.
        this.messageInput.setTag(null);

        this.container.setTag(null);

        this.heartGiftCountEt.setTag(null);

        this.titleText.setTag(null);

        this.iconImage.setTag(null);

        this.leftPanel.setTag(null);

        this.rightPanel.setTag(null);

        this.list.setTag(null);

        ((NestedScrollView) bindings[0]).setTag(null);

        this.footerLayout = (ConstraintLayout) bindings[11];
        this.footerLayout.setTag(null);

        this.footerText = (TextView) bindings[12];
        this.footerText.setTag(null);

        this.headerLayout = (ConstraintLayout) bindings[13];
        this.headerLayout.setTag(null);

        this.headerText = (TextView) bindings[14];
        this.headerText.setTag(null);

        this.countInputLayout = (ConstraintLayout) bindings[17];
        this.countInputLayout.setTag(null);

        this.specialCountLayout = (ConstraintLayout) bindings[22];
        this.specialCountLayout.setTag(null);

        this.specialCountText = (TextView) bindings[23];
        this.specialCountText.setTag(null);

        this.giftButtonText = (TextView) bindings[26];
        this.giftButtonText.setTag(null);

        this.guideText = (TextView) bindings[4];
        this.guideText.setTag(null);

        this.heartTabIndicator = (View) bindings[5];
        this.heartTabIndicator.setTag(null);

        this.specialTabIndicator = (View) bindings[6];
        this.specialTabIndicator.setTag(null);

        this.subButton.setTag(null);

        this.giftButton.setTag(null);

        this.countText.setTag(null);

        this.countWarningText.setTag(null);

        this.heartUseText.setTag(null);

        this.inputDivider.setTag(null);

        this.countUnderline.setTag(null);

        // setRootTag ties root to this binding, and invalidateAll sets the initial bit so the
        // first executeBindings writes every view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x20 is read only by the messageInput setText step; the bit is set under the same lock
     * that executeBindings uses to read and clear the flags.
     */
    @Override
    public final void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.alertChatText);
        super.requestRebind();
    }

    /**
     * Bit 0x80 feeds only dividerVisible, where a null Boolean becomes false.
     */
    @Override
    public final void setEnabled(Boolean enabled) {
        this.flagEnabled = enabled;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.alertHasFocus);
        super.requestRebind();
    }

    /**
     * Bit 0x400; only the pair's second element is shown, in headerText.
     */
    @Override
    public final void setHeaderMap(kotlin.Pair<String, String> headerMap) {
        this.headerMap = headerMap;
        synchronized (this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.bjListCategory);
        super.requestRebind();
    }

    /**
     * Bit 0x100 drives the footer step: a null pair decides leftPanel visibility and the message
     * text size, and the pair's first element decides the plus or minus text.
     */
    @Override
    public final void setFooterMap(kotlin.Pair<String, String> footerMap) {
        this.footerMap = footerMap;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.excelHeartType);
        super.requestRebind();
    }

    /**
     * Snapshots the flags and zeroes them under the lock, so a setter running during this pass
     * sets its bit for the next pass instead of losing it. Each later step runs only when its mask
     * overlaps the snapshot, and every mask includes 0x1000, so the pass after invalidateAll
     * recomputes and writes everything. Extra bits ORed into dirtyFlags along the way record which
     * branch was taken and gate later derived steps, such as the gift listener and the
     * special-count parse.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Copies every variable into a local, so the whole pass works on one set of values even if
        // a setter changes a field meanwhile.
        SocketVm socketVm = this.socketVm;
        HeartContinuityHorizonActions heartViewModel = this.heartViewModel;
        ViewType viewType = this.viewType;
        String inputCount = this.inputCount;
        UserInfoBindable userInfo = this.userInfo;
        String title = this.title;
        boolean giftEnabled = this.giftEnabled;
        Boolean flagEnabled = this.flagEnabled;
        kotlin.Pair<String, String> footerMap = this.footerMap;
        boolean checkCount = this.checkCount;
        kotlin.Pair<String, String> headerMap = this.headerMap;
        long footerDirty = dirtyFlags & 0x1100L;
        int footerVisibility;
        float messageTextSize;
        String footerString;
        // Example: footerMap null gives leftPanel GONE (8) and message text size 13; a non-null
        // pair gives VISIBLE and size 10. It shows str_heart_plus when its first element equals
        // EXCELHEARTYPYE.Plus.getValue(), and str_heart_minus otherwise.
        if (footerDirty != 0L) {
            String plusValue = EXCELHEARTYPYE.Plus.getValue();
            String footerType = footerMap != null ? footerMap.getFirst() : null;
            boolean footerMissing = footerMap == null;
            if (footerDirty != 0L) {
                dirtyFlags |= footerMissing ? 1099512676352L : 549756338176L;
            }
            boolean isPlus = java.util.Objects.equals(footerType, plusValue);
            footerVisibility = footerMissing ? 8 : 0;
            messageTextSize = footerMissing ? 13.0F : 10.0F;
            if ((dirtyFlags & 0x1100L) != 0L) {
                dirtyFlags |= isPlus ? 274877906944L : 137438953472L;
            }
            if (isPlus) {
                footerString = footerText.getResources().getString(R.string.str_heart_plus);
            } else {
                footerString = footerText.getResources().getString(R.string.str_heart_minus);
            }
        } else {
            messageTextSize = 0.0F;
            footerString = null;
            footerVisibility = 0;
        }
        long socketDirty = dirtyFlags & 0x1001L;
        int messageVisibility;
        // A null socketVm counts as input not hidden, so messageInput and inputDivider stay
        // VISIBLE; isInputHidden true makes both GONE (8).
        if (socketDirty != 0L) {
            boolean inputHidden;
            if (socketVm != null) {
                inputHidden = socketVm.isInputHidden();
            } else {
                inputHidden = false;
            }
            if (socketDirty != 0L) {
                dirtyFlags |= inputHidden ? 67108864L : 33554432L;
            }
            if (inputHidden) {
                messageVisibility = 8;
            } else {
                messageVisibility = 0;
            }
        } else {
            messageVisibility = 0;
        }
        GuideClickListener guideClick;
        ClearClickListener clearClick;
        SubButtonClickListener subButtonClick;
        FooterClickListener footerClick;
        HeaderClickListener headerClick;
        BackClickListener backClick;
        CountInputClickListener countInputClick;
        TabClickListener tabClick;
        // Listeners are refreshed only when the view-model bit or the initial bit is set and a
        // view model exists. With a null view model every local listener is null and the click
        // step below detaches the clicks, so a listener is never attached with a null value.
        if ((dirtyFlags & 0x1004L) != 0L && heartViewModel != null) {
            guideClick = guideListener;
            if (guideClick == null) {
                guideClick = new GuideClickListener();
                guideListener = guideClick;
            }
            guideClick.value = heartViewModel;
            clearClick = clearListener;
            if (clearClick == null) {
                clearClick = new ClearClickListener();
                clearListener = clearClick;
            }
            clearClick.value = heartViewModel;
            countInputClick = countInputListener;
            if (countInputClick == null) {
                countInputClick = new CountInputClickListener();
                countInputListener = countInputClick;
            }
            countInputClick.value = heartViewModel;
            subButtonClick = subButtonListener;
            if (subButtonClick == null) {
                subButtonClick = new SubButtonClickListener();
                subButtonListener = subButtonClick;
            }
            subButtonClick.value = heartViewModel;
            footerClick = footerListener;
            if (footerClick == null) {
                footerClick = new FooterClickListener();
                footerListener = footerClick;
            }
            footerClick.value = heartViewModel;
            tabClick = tabListener;
            if (tabClick == null) {
                tabClick = new TabClickListener();
                tabListener = tabClick;
            }
            tabClick.value = heartViewModel;
            headerClick = headerListener;
            if (headerClick == null) {
                headerClick = new HeaderClickListener();
                headerListener = headerClick;
            }
            headerClick.value = heartViewModel;
            backClick = backListener;
            if (backClick == null) {
                backClick = new BackClickListener();
                backListener = backClick;
            }
            backClick.value = heartViewModel;
        } else {
            backClick = null;
            tabClick = null;
            headerClick = null;
            guideClick = null;
            clearClick = null;
            countInputClick = null;
            subButtonClick = null;
            footerClick = null;
        }
        int isSpecialHeart;
        int specialTabSelected;
        int specialIndicatorVisibility;
        int heartIndicatorColor;
        int heartIndicatorVisibility;
        int isHeart;
        int specialIndicatorColor;
        int specialLayoutVisibility;
        int heartLayoutVisibility;
        // Entered for a view-type change (bit 8) or a count change (0x10). The heart tab state is
        // recomputed only for bit 8, and otherwise stays 0, which is not written because the view
        // writes that use it are gated by 0x1008. isSpecialHeart is computed on every entry
        // because the special count text also needs it when only the count changed.
        if ((dirtyFlags & 0x1018L) != 0L) {
            specialIndicatorVisibility = 4;
            long viewTypeDirty = dirtyFlags & 0x1008L;
            if (viewTypeDirty != 0L) {
                if (viewType == ViewType.Heart) {
                    isHeart = 1;
                } else {
                    isHeart = 0;
                }
                if (viewTypeDirty != 0L) {
                    dirtyFlags |= isHeart != 0 ? 18102363734671360L : 9051181867335680L;
                }
                // Example: ViewType.Heart makes the heart indicator VISIBLE in colorBlack and
                // rightPanel and countInputLayout VISIBLE. Any other value, null included, makes
                // the indicator INVISIBLE (4) in colorLineButton and both layouts GONE (8).
                heartIndicatorVisibility = isHeart != 0 ? 0 : 4;
                heartIndicatorColor = ViewDataBinding.getColorFromResource(heartTabIndicator,
                        isHeart != 0 ? R.color.colorBlack : R.color.colorLineButton);
                heartLayoutVisibility = isHeart != 0 ? 0 : 8;
            } else {
                heartLayoutVisibility = 0;
                heartIndicatorColor = 0;
                heartIndicatorVisibility = 0;
                isHeart = 0;
            }
            if (viewType == ViewType.SpecialHeart) {
                isSpecialHeart = 1;
            } else {
                isSpecialHeart = 0;
            }
            if ((dirtyFlags & 0x1008L) != 0L) {
                dirtyFlags |= isSpecialHeart != 0 ? 4398319206400L : 2199159603200L;
            }
            if ((dirtyFlags & 0x1018L) != 0L) {
                if (isSpecialHeart != 0) {
                    dirtyFlags |= 0x10000000000000L;
                } else {
                    dirtyFlags |= 0x8000000000000L;
                }
            }
            // specialIndicatorVisibility starts at INVISIBLE (4) and turns VISIBLE in colorBlack
            // only for ViewType.SpecialHeart, and specialCountLayout is GONE for every other type;
            // a null viewType therefore hides both indicators and all three layouts.
            if ((dirtyFlags & 0x1008L) != 0L) {
                if (isSpecialHeart != 0) {
                    specialIndicatorVisibility = 0;
                }
                if (isSpecialHeart != 0) {
                    specialIndicatorColor = ViewDataBinding.getColorFromResource(specialTabIndicator,
                            R.color.colorBlack);
                } else {
                    specialIndicatorColor = ViewDataBinding.getColorFromResource(specialTabIndicator,
                            R.color.colorLineButton);
                }
                specialTabSelected = isSpecialHeart;
                specialLayoutVisibility = isSpecialHeart != 0 ? 0 : 8;
            } else {
                specialIndicatorColor = 0;
                specialLayoutVisibility = 0;
                specialTabSelected = 0;
                specialIndicatorVisibility = 0;
            }
        } else {
            isHeart = 0;
            heartLayoutVisibility = 0;
            isSpecialHeart = 0;
            specialIndicatorColor = 0;
            specialLayoutVisibility = 0;
            specialTabSelected = 0;
            specialIndicatorVisibility = 0;
            heartIndicatorColor = 0;
            heartIndicatorVisibility = 0;
        }
        boolean countEmpty;
        boolean hasCount;
        int clearVisibility;
        String heartUseString;
        long heartCount;
        // A null inputCount is not treated as empty, so hasCount is true and the clear icon stays
        // visible; an empty string hides the clear icon and empties the count field. heartCount is
        // the user's coin total, or 0 when userInfo is null.
        if ((dirtyFlags & 0x1a12L) != 0L) {
            if ((dirtyFlags & 0x1812L) != 0L) {
                if (inputCount != null) {
                    countEmpty = inputCount.isEmpty();
                } else {
                    countEmpty = false;
                }
                if ((dirtyFlags & 0x1010L) != 0L) {
                    if (countEmpty) {
                        dirtyFlags |= 0x1000004000L;
                    } else {
                        dirtyFlags |= 0x800002000L;
                    }
                }
                hasCount = !countEmpty;
                if ((dirtyFlags & 0x1812L) != 0L) {
                    if (hasCount) {
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                    }
                }
                if ((dirtyFlags & 0x1010L) != 0L && countEmpty) {
                    clearVisibility = 8;
                } else {
                    clearVisibility = 0;
                }
            } else {
                clearVisibility = 0;
                countEmpty = false;
                hasCount = false;
            }
            if (userInfo != null) {
                heartCount = userInfo.getCoinHave();
            } else {
                heartCount = 0L;
            }
            // Example: a coin total of 120 formats str_heart_use with 120, and a null userInfo
            // formats it with 0.
            if ((dirtyFlags & 0x1802L) != 0L) {
                heartUseString = heartUseText.getResources().getString(R.string.str_heart_use, Long.valueOf(heartCount));
            } else {
                heartUseString = null;
            }
        } else {
            clearVisibility = 0;
            heartUseString = null;
            countEmpty = false;
            hasCount = false;
            heartCount = 0L;
        }
        int giftTextColor;
        Drawable giftBackground;
        // giftEnabled picks the enabled or disabled background and white or color_text_disable
        // button text; only the enabled branch sets bit 0x400000000, which alone lets the gift
        // listener below be created.
        if ((dirtyFlags & 0x1044L) != 0L) {
            if ((dirtyFlags & 0x1040L) != 0L) {
                dirtyFlags |= giftEnabled ? 72057595111669760L : 36028797555834880L;
            }
            if ((dirtyFlags & 0x1044L) != 0L) {
                if (giftEnabled) {
                    dirtyFlags |= 0x400000000L;
                } else {
                    dirtyFlags |= 0x200000000L;
                }
            }
            if ((dirtyFlags & 0x1040L) != 0L) {
                giftBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(giftButton.getContext(),
                        giftEnabled ? R.drawable.heart_gift_button_enable
                        : R.drawable.heart_gift_button_disable);
                if (giftEnabled) {
                    giftTextColor = ViewDataBinding.getColorFromResource(giftButtonText, R.color.colorWhite);
                } else {
                    giftTextColor = ViewDataBinding.getColorFromResource(giftButtonText, R.color.color_text_disable);
                }
            } else {
                giftBackground = null;
                giftTextColor = 0;
            }
        } else {
            giftBackground = null;
            giftTextColor = 0;
        }
        boolean dividerVisible;
        // safeUnbox turns a null flagEnabled into false, so the divider stays hidden until a true
        // value is set.
        if ((dirtyFlags & 0x1080L) != 0L) {
            dividerVisible = ViewDataBinding.safeUnbox(flagEnabled);
        } else {
            dividerVisible = false;
        }
        String headerString;
        // A null headerMap clears headerText.
        if ((dirtyFlags & 0x1400L) != 0L && headerMap != null) {
            headerString = headerMap.getSecond();
        } else {
            headerString = null;
        }
        GiftClickListener giftClick;
        if ((dirtyFlags & 0x400000000L) != 0L && heartViewModel != null) {
            giftClick = giftListener;
            if (giftClick == null) {
                giftClick = new GiftClickListener();
                giftListener = giftClick;
            }
            giftClick.value = heartViewModel;
        } else {
            giftClick = null;
        }
        // Bit 0x10000000000000 is set above only for ViewType.SpecialHeart. When only the view
        // type changed, the count step was skipped, so countEmpty and hasCount are computed here
        // for specialHasCount. With a null inputCount, countEmpty keeps its default of false.
        if ((dirtyFlags & 0x10000000000000L) != 0L) {
            if (inputCount != null) {
                countEmpty = inputCount.isEmpty();
            }
            if ((dirtyFlags & 0x1010L) != 0L) {
                if (countEmpty) {
                    dirtyFlags |= 0x1000004000L;
                } else {
                    dirtyFlags |= 0x800002000L;
                }
            }
            hasCount = !countEmpty;
            if ((dirtyFlags & 0x1812L) != 0L) {
                if (hasCount) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }
        }
        // The gift button only gets a click listener while gifting is enabled
        if ((dirtyFlags & 0x1044L) == 0L || !giftEnabled) {
            giftClick = null;
        }
        long specialDirty = dirtyFlags & 0x1018L;
        boolean specialHasCount;
        // specialHasCount is true only on the special-heart tab with a non-empty count; it decides
        // below whether the typed count is parsed for the special text or shown as 0.
        if (specialDirty != 0L) {
            if (isSpecialHeart != 0) {
                specialHasCount = hasCount;
            } else {
                specialHasCount = false;
            }
            if (specialDirty != 0L) {
                if (specialHasCount) {
                    dirtyFlags |= 0x1000000000000L;
                } else {
                    dirtyFlags |= 0x800000000000L;
                }
            }
        } else {
            specialHasCount = false;
        }
        String countInputString;
        boolean overCount;
        String specialCountString;
        // Parses the typed count as a long for the regular count text and the over-limit check,
        // and again as an int for the special-heart text. The text must be a plain decimal number,
        // since Long.parseLong and Integer.parseInt throw NumberFormatException otherwise, and
        // Integer.parseInt also throws beyond int range.
        if ((dirtyFlags & 0x1000000042000L) != 0L) {
            if ((dirtyFlags & 0x42000L) != 0L && inputCount != null) {
                long parsedCount = Long.parseLong(inputCount);
                if ((dirtyFlags & 0x2000L) != 0L) {
                    countInputString = heartGiftCountEt.getResources()
                            .getString(R.string.str_use_input_heart_count, Long.valueOf(parsedCount));
                } else {
                    countInputString = null;
                }
                // Example: "50" with a coin total of 30 gives overCount true, while "30" with 30
                // gives false, because an equal count is within the limit.
                overCount = (dirtyFlags & 0x40000L) != 0L && parsedCount > heartCount;
            } else {
                countInputString = null;
                overCount = false;
            }
            if ((dirtyFlags & 0x1000000000000L) != 0L && inputCount != null) {
                int parsedSpecialCount = Integer.parseInt(inputCount);
                specialCountString = specialCountText.getResources()
                        .getString(R.string.str_use_input_special_heart_count,
                        Integer.valueOf(parsedSpecialCount));
            } else {
                specialCountString = null;
            }
        } else {
            specialCountString = null;
            countInputString = null;
            overCount = false;
        }
        // Empty input shows an empty field rather than the formatted count; a null input shows
        // null, since neither the empty test nor the parse applies to it.
        String countInputText = (dirtyFlags & 0x1010L) != 0L ? countEmpty ? "" : countInputString : null;
        long warningDirty = dirtyFlags & 0x1812L;
        // With no count, overCount is forced false, so the error colour can then come only from
        // the zero check.
        if (warningDirty != 0L) {
            if (!hasCount) {
                overCount = false;
            }
            if (warningDirty != 0L) {
                if (overCount) {
                    dirtyFlags |= 0x4000000000000L;
                } else {
                    dirtyFlags |= 0x2000000000000L;
                }
            }
        } else {
            overCount = false;
        }
        boolean countError;
        // Off the special tab, or with no typed count, the special text falls back to the same
        // format filled with 0.
        if ((dirtyFlags & 0x1018L) != 0L) {
            countError = true;
            if (!specialHasCount) {
                specialCountString = specialCountText.getResources()
                        .getString(R.string.str_use_input_special_heart_count, Integer.valueOf(0));
            }
        } else {
            countError = true;
            specialCountString = null;
        }
        // isZero compares the raw text with "0" only, so text such as "00" does not count as zero
        // here.
        boolean isZero = (dirtyFlags & 0x2000000000000L) != 0L && inputCount != null ? inputCount.equals("0") : false;
        long colorDirty = dirtyFlags & 0x1812L;
        int countTextColor;
        // The count turns colorInputGiftCountTextError when it exceeds the coin total or equals
        // "0", and colorBlack otherwise. For example, with 30 coins, "0" and "40" are errors and
        // "10" is black.
        if (colorDirty != 0L) {
            if (!overCount) {
                countError = isZero;
            }
            if (colorDirty != 0L) {
                dirtyFlags |= countError ? 16777216L : 8388608L;
            }
            countTextColor = ViewDataBinding.getColorFromResource(heartGiftCountEt,
                    countError ? R.color.colorInputGiftCountTextError : R.color.colorBlack);
        } else {
            countTextColor = 0;
        }
        if ((dirtyFlags & 0x1020L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(messageInput, title);
        }
        // The socket bit sets both messageInput and inputDivider. When 0x80 is also dirty,
        // setVisible at the end of the pass runs later and decides the divider's final state.
        if ((dirtyFlags & 0x1001L) != 0L) {
            messageInput.setVisibility(messageVisibility);
            inputDivider.setVisibility(messageVisibility);
        }
        // Among the methods here only invalidateAll sets bit 0x1000, so the text watcher and the
        // list decoration are attached once per full invalidation, not on every pass.
        if ((dirtyFlags & 0x1000L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(messageInput, null, null, null, messageInputAndroidTextAttrChanged);
            BindingAdapters.setItemDecoration(list, 37.0F, 1.0F, true, null, null, null, null, null);
        }
        if ((dirtyFlags & 0x1100L) != 0L) {
            BindingAdapters.setTextSizeSp(messageInput, messageTextSize);
            leftPanel.setVisibility(footerVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(footerText, footerString);
        }
        // The tab listener serves both titleText and countText, and the count-input listener
        // serves both heartGiftCountEt and countInputLayout; a null listener here comes from a
        // null view model and detaches the click.
        if ((dirtyFlags & 0x1004L) != 0L) {
            BindingAdapters.setOnClick(container, backClick, null);
            BindingAdapters.setOnClick(heartGiftCountEt, countInputClick, null);
            BindingAdapters.setOnClick(titleText, tabClick, null);
            BindingAdapters.setOnClick(iconImage, clearClick, null);
            BindingAdapters.setOnClick(footerLayout, footerClick, null);
            BindingAdapters.setOnClick(headerLayout, headerClick, null);
            BindingAdapters.setOnClick(countInputLayout, countInputClick, null);
            BindingAdapters.setOnClick(guideText, guideClick, null);
            BindingAdapters.setOnClick(subButton, subButtonClick, null);
            BindingAdapters.setOnClick(countText, tabClick, null);
        }
        // clearVisibility is GONE only for an empty string, so the clear icon disappears together
        // with the count text.
        if ((dirtyFlags & 0x1010L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(heartGiftCountEt, countInputText);
            iconImage.setVisibility(clearVisibility);
        }
        if ((dirtyFlags & 0x1812L) != 0L) {
            heartGiftCountEt.setTextColor(countTextColor);
        }
        // setTabSelected marks titleText for the heart tab and countText for the special tab, and
        // each pass that touches the view type wraps the indicator colours in new ColorDrawables.
        if ((dirtyFlags & 0x1008L) != 0L) {
            BindingAdapters.setTabSelected(titleText, isHeart != 0, 0);
            rightPanel.setVisibility(heartLayoutVisibility);
            countInputLayout.setVisibility(heartLayoutVisibility);
            specialCountLayout.setVisibility(specialLayoutVisibility);
            heartTabIndicator.setBackground(new ColorDrawable(heartIndicatorColor));
            heartTabIndicator.setVisibility(heartIndicatorVisibility);
            specialTabIndicator.setBackground(new ColorDrawable(specialIndicatorColor));
            specialTabIndicator.setVisibility(specialIndicatorVisibility);
            BindingAdapters.setTabSelected(countText, specialTabSelected != 0, 0);
        }
        if ((dirtyFlags & 0x1400L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(headerText, headerString);
        }
        if ((dirtyFlags & 0x1018L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(specialCountText, specialCountString);
        }
        if ((dirtyFlags & 0x1040L) != 0L) {
            giftButtonText.setTextColor(giftTextColor);
            giftButton.setBackground(giftBackground);
        }
        // Uses mask 0x1044 because both the view model and giftEnabled decide whether giftClick is
        // non-null.
        if ((dirtyFlags & 0x1044L) != 0L) {
            BindingAdapters.setOnClick(giftButton, giftClick, null);
        }
        // checkCount, the raw count text and the coin total go to the two BindingAdapters calls
        // that style countWarningText and countUnderline; bit 0x200 from setCheckCount reaches
        // only this step.
        if ((dirtyFlags & 0x1a12L) != 0L) {
            BindingAdapters.setGiftCountTextColor(this.countWarningText, checkCount, inputCount, heartCount, false);
            BindingAdapters.setGiftCountLineBackground(countUnderline, checkCount, inputCount, heartCount, false);
        }
        if ((dirtyFlags & 0x1802L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(heartUseText, heartUseString);
        }
        if ((dirtyFlags & 0x1080L) != 0L) {
            BindingAdapters.setVisible(inputDivider, dividerVisible);
        }
    }

    @Override
    public final void setCheckCount(boolean checkCount) {
        this.checkCount = checkCount;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.hasFocus);
        super.requestRebind();
    }

    /**
     * Stores the typed count as text; bit 0x10 reaches the clear icon, count field text and
     * colour, warning styling and special-count text.
     */
    @Override
    public final void setKeyword(String inputCount) {
        this.inputCount = inputCount;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.heartGiftCount);
        super.requestRebind();
    }

    /**
     * Stores whether gifting is enabled; bit 0x40 controls the gift button's look and, together
     * with the view model, its listener.
     */
    @Override
    public final void setLoading(boolean giftEnabled) {
        this.giftEnabled = giftEnabled;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.isGift);
        super.requestRebind();
    }

    /**
     * Looks only at this binding's own flags, so any set bit means a pass is pending, including
     * bits set by observed-object changes.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    /**
     * Bit 4 makes the next pass rebind every click listener to this model, and a null model
     * detaches them all.
     */
    @Override
    public final void setHeartViewModel(HeartContinuityHorizonActions heartViewModel) {
        this.heartViewModel = heartViewModel;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    /**
     * Replaces the flags with 0x1000 rather than ORing it in, and every view-writing step tests
     * that bit, so the next pass rewrites all views.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4096L;
        }
        requestRebind();
    }

    /**
     * updateRegistration observes the new user info under local id 1, so its later change
     * callbacks reach onFieldChange and mark bit 2 or 0x800.
     */
    @Override
    public final void setHeartBindable(UserInfoBindable userInfo) {
        updateRegistration(1, userInfo);
        this.userInfo = userInfo;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.userInfo);
        super.requestRebind();
    }

    @Override
    public final void setViewType(ViewType viewType) {
        this.viewType = viewType;
        synchronized (this) {
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(BR.viewType);
        super.requestRebind();
    }

    /**
     * Observed under local id 0, so later changes arrive through onFieldChange and
     * onChangeSocketVm as bit 1.
     */
    @Override
    public final void setSocketVm(SocketVm socketVm) {
        updateRegistration(0, socketVm);
        this.socketVm = socketVm;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    /**
     * Only field id 0 sets the socket bit and reports a change; the socket VM's other field ids
     * are ignored.
     */
    public final boolean onChangeSocketVm(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local id 0 is the socket VM and 1 the user info, matching the updateRegistration calls. For
     * the user info, field id 0 sets bit 2 and field id 77 sets 0x800, which the count, coin and
     * warning steps read. Any other id returns false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            if (fieldId == 0) {
                synchronized (this) {
                    mDirtyFlags |= 2L;
                }
            } else {
                if (fieldId != 77) {
                    return false;
                }
                synchronized (this) {
                    mDirtyFlags |= 0x800L;
                }
            }
            return true;
        }
        return onChangeSocketVm(fieldId);
    }

    /**
     * Dispatches a generic variable id to the typed setter and returns false for unknown ids. A
     * value of the wrong type throws ClassCastException, and a null passed for the gift or
     * check-count flag throws on unboxing into their boolean parameters.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (BR.vm == variableId) {
            setSocketVm((SocketVm) variable);
        } else if (BR.presenter == variableId) {
            setHeartViewModel((HeartContinuityHorizonActions) variable);
        } else if (BR.viewType == variableId) {
            setViewType((ViewType) variable);
        } else if (BR.heartGiftCount == variableId) {
            setKeyword((String) variable);
        } else if (BR.userInfo == variableId) {
            setHeartBindable((UserInfoBindable) variable);
        } else if (BR.alertChatText == variableId) {
            setTitle((String) variable);
        } else if (BR.isGift == variableId) {
            setLoading((Boolean) variable);
        } else if (BR.alertHasFocus == variableId) {
            setEnabled((Boolean) variable);
        } else if (BR.excelHeartType == variableId) {
            setFooterMap((kotlin.Pair) variable);
        } else if (BR.hasFocus == variableId) {
            setCheckCount((Boolean) variable);
        } else {
            if (BR.bjListCategory != variableId) {
                return false;
            }
            setHeaderMap((kotlin.Pair) variable);
        }
        return true;
    }

    /**
     * Attached to guideText; forwards each click to onChatBtnClick on the current view model.
     */
    public static final class GuideClickListener implements View.OnClickListener {
        public HeartContinuityHorizonActions value;

        @Override
        public final void onClick(View view) {
            value.onChatBtnClick();
        }
    }

    /**
     * Attached to iconImage, the clear icon shown while a count is typed; calls resetState.
     */
    public static final class ClearClickListener implements View.OnClickListener {
        public HeartContinuityHorizonActions value;

        @Override
        public final void onClick(View view) {
            value.resetState();
        }
    }

    /**
     * Shared by heartGiftCountEt and countInputLayout; calls onGiftListUpdate.
     */
    public static final class CountInputClickListener implements View.OnClickListener {
        public HeartContinuityHorizonActions value;

        @Override
        public final void onClick(View view) {
            value.onGiftListUpdate();
        }
    }

    /**
     * Attached to subButton; calls onGiftBtnClick.
     */
    public static final class SubButtonClickListener implements View.OnClickListener {
        public HeartContinuityHorizonActions value;

        @Override
        public final void onClick(View view) {
            value.onGiftBtnClick();
        }
    }

    /**
     * Attached to footerLayout; calls updateUi.
     */
    public static final class FooterClickListener implements View.OnClickListener {
        public HeartContinuityHorizonActions value;

        @Override
        public final void onClick(View view) {
            value.updateUi();
        }
    }

    /**
     * Used for both titleText and countText and passes the clicked view on to onTabSelected.
     */
    public static final class TabClickListener implements View.OnClickListener {
        public HeartContinuityHorizonActions value;

        @Override
        public final void onClick(View view) {
            value.onTabSelected(view);
        }
    }

    /**
     * Attached to headerLayout; calls showGiftList.
     */
    public static final class HeaderClickListener implements View.OnClickListener {
        public HeartContinuityHorizonActions value;

        @Override
        public final void onClick(View view) {
            value.showGiftList();
        }
    }

    /**
     * Attached to container and passes the clicked view on to onBackBtnClick.
     */
    public static final class BackClickListener implements View.OnClickListener {
        public HeartContinuityHorizonActions value;

        @Override
        public final void onClick(View view) {
            value.onBackBtnClick(view);
        }
    }

    /**
     * Attached to giftButton only while giftEnabled is true; calls dismissDialog.
     */
    public static final class GiftClickListener implements View.OnClickListener {
        public HeartContinuityHorizonActions value;

        @Override
        public final void onClick(View view) {
            value.dismissDialog();
        }
    }
}
