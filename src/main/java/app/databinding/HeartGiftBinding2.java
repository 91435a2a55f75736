/*
 * Binds a view hierarchy for choosing and sending hearts to thirteen bindable inputs: a socket
 * view model, fragment callbacks, a view type, an input count string, two string pairs and several
 * flags. It also pushes typed text back into those inputs. Each setter stores its value, ORs one
 * bit into mDirtyFlags under the object's lock, notifies the matching id and requests a rebind;
 * onFieldChange does the same when the registered socketVm or chatItem reports a change.
 * executeBindings then copies and clears both flag words, and derives visibilities, colors,
 * margins, strings and click listeners only for groups whose mask overlaps the dirty bits, before
 * writing them to the views. Decisions made in one group are carried to later groups as extra high
 * bits in the local copies of the same flag words. The two inputs' text watchers feed edits back
 * through setSearchText, which schedules the next pass.
 */
package app.databinding;

import android.content.res.Resources;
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
import kr.co.dalnoria.player.view.fragments.heart.HeartContinuityHorizonCallbacks;
import kr.co.dalnoria.player.view.fragments.heart.base.ViewType;
import kr.co.dalnoria.player.vm.SocketVm;
import kr.co.dalnoria.player.BR;
import kr.co.dalnoria.player.R;

/**
 * Extends HeartChatBinding, whose constructor receives the shared views and which holds the bound
 * variables read in executeBindings (socketVm, chatItem, roomTitle and the others are not declared
 * here); this subclass adds its own view fields, the flag words and the click listener wrappers.
 */
public final class HeartGiftBinding2 extends HeartChatBinding {

    /**
     * Maps layout ids of views that carry no binding expression to their slots 37 to 48 in the
     * array mapBindings fills; none of those slots is stored in a field of this class.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Listener wrappers are created lazily in executeBindings and then kept, so later passes only
     * repoint their heartFragment field instead of allocating new objects.
     */
    public SendClickListener sendClickListener;
    public CloseClickListener closeClickListener;
    public LoginClickListener loginClickListener;
    public ConfirmClickListener confirmClickListener;
    public HeartListClickListener heartListClickListener;
    public GiftClickListener giftClickListener;
    public ViewClickListener viewClickListener;
    public ReloadClickListener reloadClickListener;
    public BackClickListener backClickListener;
    /**
     * Two-way path for messageInput: each text change reads the current text and stores it through
     * setSearchText, which marks bit 64 and schedules a pass that writes that same text into both
     * inputs.
     */
    public final InverseBindingListener inputWatcherPlus = new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(messageInput);
            HeartGiftBinding2.this.setSearchText(value);
        }
    };
    /**
     * Same as inputWatcherPlus but reading nickInput, so both inputs feed and mirror one shared
     * searchText value.
     */
    public final InverseBindingListener inputWatcherMinus = new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(nickInput);
            HeartGiftBinding2.this.setSearchText(value);
        }
    };
    /**
     * The low 15 bits of mDirtyFlags mark which input changed, from 1 for socketVm up to 16384 for
     * a full refresh; higher bits and mDirtyFlags1 carry intermediate decisions within one pass.
     * Starting at -1 means everything is dirty until the constructor's invalidateAll narrows it to
     * 16384.
     */
    public long mDirtyFlags = -1L;
    public long mDirtyFlags1 = -1L;
    public final ConstraintLayout bottomContainer;
    public final ConstraintLayout headerCl;
    public final ConstraintLayout plusContainer;
    public final ConstraintLayout sendContainer;
    public final ConstraintLayout minusContainer;
    public final ConstraintLayout specialContainer;
    public final TextView giftButton;
    public final TextView closeButton;
    public final TextView plusLabel;
    public final TextView minusLabel;
    public final TextView sendLabel;
    public final View divider1;
    public final View divider2;
    public final View divider3;

    static {
        // Filled once when the class loads, before any instance calls mapBindings with this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headerCl, 37);
        sViewsWithIds.put(R.id.textView62, 38);
        sViewsWithIds.put(R.id.tabLl, 39);
        sViewsWithIds.put(R.id.relativeLayout, 40);
        sViewsWithIds.put(R.id.view2, 41);
        sViewsWithIds.put(R.id.bottomCl, 42);
        sViewsWithIds.put(R.id.imageView30, 43);
        sViewsWithIds.put(R.id.imageView50, 44);
        sViewsWithIds.put(R.id.imageView45, 45);
        sViewsWithIds.put(R.id.constraintLayout2, 46);
        sViewsWithIds.put(R.id.imageView51, 47);
        sViewsWithIds.put(R.id.imageView46, 48);
    }

    public HeartGiftBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks root and fills an array of 49 slots, then hands it to the private
        // constructor, which casts each slot to its view type.
        this(bindingComponent, root, HeartGiftBinding2.mapBindings(bindingComponent, root, 49, null, sViewsWithIds));
    }

    private HeartGiftBinding2(DataBindingComponent bindingComponent, View root, Object[] views) {
        // Slot order matters: the superclass takes 23 views in a fixed parameter order, so each
        // index here must match the position the layout mapping gave that view, or the cast fails
        // or the wrong view is bound.
        super(bindingComponent, root, (EditText) views[24], (EditText) views[16], (FrameLayout) views[1], (EditText) views[19], (TextView) views[3], (ImageView) views[20], (LinearLayout) views[11], (LinearLayout) views[29], (RecyclerView) views[8], (NestedScrollView) views[0], (LinearLayout) views[34], (LinearLayout) views[35], (TextView) views[4], (ConstraintLayout) views[2], (TextView) views[18], (TextView) views[21], (TextView) views[10], (TextView) views[27], (TextView) views[28], (TextView) views[13], (View) views[25], (View) views[17], (View) views[22]);
        // Every bound view has its tag reset to null once it has been located, for both the
        // inherited views and the fields assigned below.
        this.messageInput.setTag(null);
        this.nickInput.setTag(null);
        this.contentFrame.setTag(null);
        this.searchInput.setTag(null);
        this.countText.setTag(null);
        this.iconImage.setTag(null);
        this.topLayout.setTag(null);
        this.bottomLayout.setTag(null);
        this.chatList.setTag(null);
        this.headerCl = (ConstraintLayout) views[12];
        this.headerCl.setTag(null);
        this.sendContainer = (ConstraintLayout) views[14];
        this.sendContainer.setTag(null);
        this.sendLabel = (TextView) views[15];
        this.sendLabel.setTag(null);
        this.bottomContainer = (ConstraintLayout) views[23];
        this.bottomContainer.setTag(null);
        this.divider1 = (View) views[26];
        this.divider1.setTag(null);
        this.plusContainer = (ConstraintLayout) views[30];
        this.plusContainer.setTag(null);
        this.plusLabel = (TextView) views[31];
        this.plusLabel.setTag(null);
        this.minusContainer = (ConstraintLayout) views[32];
        this.minusContainer.setTag(null);
        this.minusLabel = (TextView) views[33];
        this.minusLabel.setTag(null);
        this.giftButton = (TextView) views[36];
        this.giftButton.setTag(null);
        this.closeButton = (TextView) views[5];
        this.closeButton.setTag(null);
        this.divider2 = (View) views[6];
        this.divider2.setTag(null);
        this.divider3 = (View) views[7];
        this.divider3.setTag(null);
        this.specialContainer = (ConstraintLayout) views[9];
        this.specialContainer.setTag(null);
        this.scrollView.setTag(null);
        this.emptyLayout.setTag(null);
        this.headerLayout.setTag(null);
        this.titleText.setTag(null);
        this.rootLayout.setTag(null);
        this.subtitleText.setTag(null);
        this.timeText.setTag(null);
        this.nameText.setTag(null);
        this.statusText.setTag(null);
        this.infoText.setTag(null);
        this.badgeText.setTag(null);
        this.dividerView.setTag(null);
        this.overlayView.setTag(null);
        this.indicatorView.setTag(null);
        // setRootTag links root back to this binding; invalidateAll then marks bit 16384 and
        // schedules the first full pass.
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setSearchText(String searchText) {
        // Marks bit 64, which only the text-writing step (mask 0x4040) tests, and notifies the
        // alertChatText id that setVariable also routes here.
        this.searchText = searchText;
        synchronized (this) {
            mDirtyFlags |= 64L;
        }
        notifyPropertyChanged(BR.alertChatText);
        super.requestRebind();
    }

    @Override
    public void setOnline(Boolean online) {
        // Bit 512 feeds only the dividerView visibility step at the end of executeBindings; a null
        // value counts as false there.
        this.online = online;
        synchronized (this) {
            mDirtyFlags |= 512L;
        }
        notifyPropertyChanged(BR.alertHasFocus);
        super.requestRebind();
    }

    @Override
    public void setMuted(Boolean muted) {
        // Bit 8 feeds only the overlayView visibility step; a null value counts as false through
        // ViewDataBinding.safeUnbox.
        this.muted = muted;
        synchronized (this) {
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(BR.alertHasFocus2);
        super.requestRebind();
    }

    @Override
    public void setGiftHeartMap(kotlin.Pair<String, String> giftHeartMap) {
        // Bit 4096 (mask 0x5000 with the full-refresh bit): only the pair's second value is read,
        // into sendLabel and minusLabel; a null pair clears both texts.
        this.giftHeartMap = giftHeartMap;
        synchronized (this) {
            mDirtyFlags |= 4096L;
        }
        notifyPropertyChanged(BR.bjListCategory);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        long dirtyFlags1;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
            dirtyFlags1 = mDirtyFlags1;
            mDirtyFlags1 = 0L;
        }
        // Inputs are read once into locals, so the whole pass works on one snapshot even if a
        // setter changes a field meanwhile.
        SocketVm socketVm = this.socketVm;
        HeartContinuityHorizonCallbacks heartFragment = this.heartFragment;
        Boolean muted = this.muted;
        ViewType viewType = this.viewType;
        String roomTitle = this.roomTitle;
        UserInfoBindable chatItem = this.chatItem;
        String searchText = this.searchText;
        boolean loading = this.loading;
        boolean empty = this.empty;
        Boolean online = this.online;
        kotlin.Pair<String, String> heartMap = this.heartMap;
        Boolean blocked = this.blocked;
        kotlin.Pair<String, String> giftHeartMap = this.giftHeartMap;

        String badgeLabel;
        float messageMargin;
        String plusLabelText;
        float nickMargin;
        int heartMapVisibility;
        // Heart type group (mask 0x4400 is heartMap bit 1024 plus the full-refresh bit). A null
        // heartMap hides topLayout and bottomLayout (8 is View.GONE) and zeroes both input
        // margins; otherwise they are shown (0) with margins 12 and 14.
        if ((dirtyFlags & 0x4400L) != 0L) {
            String plus = EXCELHEARTYPYE.Plus.getValue();
            String heartType;
            if (heartMap != null) {
                heartType = heartMap.getFirst();
            } else {
                heartType = null;
            }
            boolean heartMapMissing = heartMap == null;
            if ((dirtyFlags & 0x4400L) != 0L) {
                dirtyFlags |= heartMapMissing ? 72127963855847424L : 36063981927923712L;
            }
            // Objects.equals also accepts a null first value, which counts as not plus. For
            // example, a pair whose first value equals EXCELHEARTYPYE.Plus.getValue() puts
            // str_heart_plus on plusLabel and badgeText, and any other first value puts
            // str_heart_minus.
            boolean isPlus = java.util.Objects.equals(heartType, plus);
            heartMapVisibility = heartMapMissing ? 8 : 0;
            messageMargin = heartMapMissing ? 0.0F : 12.0F;
            nickMargin = heartMapMissing ? 0.0F : 14.0F;
            if ((dirtyFlags & 0x4400L) != 0L) {
                dirtyFlags |= isPlus ? 5764607523034234880L : 2882303761517117440L;
            }
            Resources resources = this.badgeText.getResources();
            badgeLabel = isPlus ? resources.getString(R.string.str_heart_plus)
                    : resources.getString(R.string.str_heart_minus);
            plusLabelText = isPlus ? this.plusLabel.getResources().getString(R.string.str_heart_plus)
                    : this.plusLabel.getResources().getString(R.string.str_heart_minus);
        } else {
            // Placeholders for a pass that skips this group; the view-writing step is guarded by
            // the same mask, so these values are never applied.
            plusLabelText = null;
            nickMargin = 0.0F;
            heartMapVisibility = 0;
            badgeLabel = null;
            messageMargin = 0.0F;
        }

        int heartEnabledVisibility;
        int heartDisabledVisibility;
        float statusMargin;
        int dividerVisibility;
        // Heart availability group (mask 0x4001); with no socketVm the heart is treated as
        // disabled.
        if ((dirtyFlags & 0x4001L) != 0L) {
            boolean heartEnabled;
            if (socketVm != null) {
                heartEnabled = socketVm.isHeartEnabled();
            } else {
                heartEnabled = false;
            }
            if ((dirtyFlags & 0x4001L) != 0L) {
                if (heartEnabled) {
                    dirtyFlags |= 0x1000140000L;
                    dirtyFlags1 |= 64L;
                } else {
                    dirtyFlags |= 0x8000a0000L;
                    dirtyFlags1 |= 32L;
                }
            }
            // Enabled gives messageInput, nickInput and overlayView GONE, divider1 VISIBLE, a
            // statusText margin of 10 and dividerView INVISIBLE (4); disabled swaps these, with a
            // margin of 27 and dividerView VISIBLE.
            heartEnabledVisibility = heartEnabled ? 0 : 8;
            heartDisabledVisibility = heartEnabled ? 8 : 0;
            statusMargin = heartEnabled ? 10.0F : 27.0F;
            dividerVisibility = heartEnabled ? 4 : 0;
        } else {
            heartDisabledVisibility = 0;
            dividerVisibility = 0;
            heartEnabledVisibility = 0;
            statusMargin = 0.0F;
        }

        SendClickListener sendListener;
        CloseClickListener closeListener;
        ConfirmClickListener confirmListener;
        HeartListClickListener heartListListener;
        GiftClickListener giftListener;
        ViewClickListener viewListener;
        ReloadClickListener reloadListener;
        BackClickListener backListener;
        // Listener group (mask 0x4004): with a null heartFragment every listener stays null, so
        // the click steps at the end pass null instead of a wrapper pointing at no fragment.
        if ((dirtyFlags & 0x4004L) != 0L && heartFragment != null) {
            // Each wrapper is reused once created and repointed to the current fragment, so every
            // pass hands out the same wrapper object for a given listener type.
            sendListener = this.sendClickListener;
            if (sendListener == null) {
                sendListener = new SendClickListener();
                this.sendClickListener = sendListener;
            }
            sendListener.heartFragment = heartFragment;
            closeListener = this.closeClickListener;
            if (closeListener == null) {
                closeListener = new CloseClickListener();
                this.closeClickListener = closeListener;
            }
            closeListener.heartFragment = heartFragment;
            confirmListener = this.confirmClickListener;
            if (confirmListener == null) {
                confirmListener = new ConfirmClickListener();
                this.confirmClickListener = confirmListener;
            }
            confirmListener.heartFragment = heartFragment;
            heartListListener = this.heartListClickListener;
            if (heartListListener == null) {
                heartListListener = new HeartListClickListener();
                this.heartListClickListener = heartListListener;
            }
            heartListListener.heartFragment = heartFragment;
            giftListener = this.giftClickListener;
            if (giftListener == null) {
                giftListener = new GiftClickListener();
                this.giftClickListener = giftListener;
            }
            giftListener.heartFragment = heartFragment;
            viewListener = this.viewClickListener;
            if (viewListener == null) {
                viewListener = new ViewClickListener();
                this.viewClickListener = viewListener;
            }
            viewListener.heartFragment = heartFragment;
            reloadListener = this.reloadClickListener;
            if (reloadListener == null) {
                reloadListener = new ReloadClickListener();
                this.reloadClickListener = reloadListener;
            }
            reloadListener.heartFragment = heartFragment;
            backListener = this.backClickListener;
            if (backListener == null) {
                backListener = new BackClickListener();
                this.backClickListener = backListener;
            }
            backListener.heartFragment = heartFragment;
        } else {
            backListener = null;
            heartListListener = null;
            giftListener = null;
            viewListener = null;
            reloadListener = null;
            sendListener = null;
            closeListener = null;
            confirmListener = null;
        }

        // Unboxed only when bit 8 is dirty; otherwise false is a placeholder that is never
        // written.
        boolean mutedValue = (dirtyFlags & 0x4008L) != 0L ? ViewDataBinding.safeUnbox(muted) : false;

        boolean isHeart;
        int heartUnderlineVisibility;
        int heartContainerVisibility;
        int heartUnderlineColor;
        boolean isSpecialHeart;
        boolean specialTabSelected;
        int specialUnderlineVisibility;
        int specialUnderlineColor;
        int specialContainerVisibility;
        // Entered when viewType (16) or roomTitle (32) changed, because the count texts below
        // depend on both; the tab visuals inside use only mask 0x4010.
        if ((dirtyFlags & 0x4030L) != 0L) {
            if ((dirtyFlags & 0x4010L) != 0L) {
                isHeart = viewType == ViewType.Heart;
                if ((dirtyFlags & 0x4010L) != 0L) {
                    if (isHeart) {
                        dirtyFlags |= 0x401100000000000L;
                        dirtyFlags1 |= 16L;
                    } else {
                        dirtyFlags |= 0x200880000000000L;
                        dirtyFlags1 |= 8L;
                    }
                }
                // For Heart, divider2 is visible in colorBlack and specialContainer is visible;
                // otherwise divider2 turns INVISIBLE in colorLineButton and specialContainer GONE.
                // getColorFromResource resolves the color against divider2's context.
                heartUnderlineVisibility = isHeart ? 0 : 4;
                heartUnderlineColor = ViewDataBinding.getColorFromResource(this.divider2,
                        isHeart ? R.color.colorBlack : R.color.colorLineButton);
                heartContainerVisibility = isHeart ? 0 : 8;
            } else {
                heartUnderlineColor = 0;
                heartUnderlineVisibility = 0;
                heartContainerVisibility = 0;
                isHeart = false;
            }
            // Computed whenever 0x4030 matches, even if only roomTitle changed, because the
            // special count text needs it.
            isSpecialHeart = viewType == ViewType.SpecialHeart;
            if ((dirtyFlags & 0x4010L) != 0L) {
                dirtyFlags |= isSpecialHeart ? 18015502320271360L : 9007751160135680L;
            }
            if ((dirtyFlags & 0x4030L) != 0L) {
                if (isSpecialHeart) {
                    dirtyFlags1 |= 4L;
                } else {
                    dirtyFlags1 |= 2L;
                }
            }
            if ((dirtyFlags & 0x4010L) != 0L) {
                // SpecialHeart mirrors the Heart case on divider3, bottomContainer and the
                // titleText tab state; a null viewType selects neither tab.
                specialUnderlineVisibility = isSpecialHeart ? 0 : 4;
                specialUnderlineColor = ViewDataBinding.getColorFromResource(this.divider3,
                        isSpecialHeart ? R.color.colorBlack : R.color.colorLineButton);
                specialTabSelected = isSpecialHeart;
                specialContainerVisibility = isSpecialHeart ? 0 : 8;
            } else {
                specialTabSelected = false;
                specialUnderlineColor = 0;
                specialUnderlineVisibility = 0;
                specialContainerVisibility = 0;
            }
        } else {
            heartUnderlineColor = 0;
            specialContainerVisibility = 0;
            isHeart = false;
            isSpecialHeart = false;
            specialTabSelected = false;
            specialUnderlineColor = 0;
            specialUnderlineVisibility = 0;
            heartUnderlineVisibility = 0;
            heartContainerVisibility = 0;
        }

        boolean roomTitleEmpty;
        boolean hasRoomTitle;
        int roomTitleVisibility;
        // Effectively entered only when a bit of 0x6032 is set (roomTitle, viewType, chatItem,
        // chatItem field 77 or a full refresh); a change of blocked alone does not enter.
        if ((dirtyFlags & 0x6832L) != 0L && (dirtyFlags & 0x6032L) != 0L) {
            // A null title is treated as empty, so it does not count as having a title.
            if (roomTitle != null) {
                roomTitleEmpty = roomTitle.isEmpty();
            } else {
                roomTitleEmpty = true;
            }
            if ((dirtyFlags & 0x4030L) != 0L) {
                if (roomTitleEmpty) {
                    // Bit 0x2000000000 marks a non-empty title for the hideHeartCount test further
                    // down.
                    dirtyFlags |= 0x4000000000L;
                } else {
                    dirtyFlags |= 0x2000000000L;
                }
            }
            if ((dirtyFlags & 0x4020L) != 0L) {
                dirtyFlags |= roomTitleEmpty ? 4503599627370496L : 2251799813685248L;
            }
            // hasRoomTitle is set here only when the title or chatItem bits changed (mask 0x6022);
            // its bit 0x4000000 later gates parsing the title as a long.
            if ((dirtyFlags & 0x6022L) != 0L) {
                hasRoomTitle = !roomTitleEmpty;
                if (hasRoomTitle) {
                    dirtyFlags |= 0x4000000L;
                } else {
                    dirtyFlags |= 0x2000000L;
                }
            } else {
                hasRoomTitle = false;
            }
            if ((dirtyFlags & 0x4020L) != 0L) {
                // An empty or null title hides iconImage and timeText (GONE).
                roomTitleVisibility = roomTitleEmpty ? 8 : 0;
            } else {
                roomTitleVisibility = 0;
            }
        } else {
            roomTitleEmpty = false;
            hasRoomTitle = false;
            roomTitleVisibility = 0;
        }

        String heartUseText;
        boolean blockedValue;
        long coinHave;
        // Coin group (mask 0x6822). A null chatItem counts as 0 coins, and
        // ViewDataBinding.safeUnbox turns a null blocked into false.
        if ((dirtyFlags & 0x6822L) != 0L) {
            if (chatItem != null) {
                coinHave = chatItem.getCoinHave();
            } else {
                coinHave = 0L;
            }
            blockedValue = ViewDataBinding.safeUnbox(blocked);
            if ((dirtyFlags & 0x6002L) != 0L) {
                // Rebuilt only when chatItem or its field 77 changed, not on blocked alone; for
                // example, coinHave 120 formats str_heart_use with 120 for nameText.
                heartUseText = this.nameText.getResources().getString(R.string.str_heart_use, Long.valueOf(coinHave));
            } else {
                heartUseText = null;
            }
        } else {
            heartUseText = null;
            blockedValue = false;
            coinHave = 0L;
        }

        Drawable giftButtonBackground;
        int giftButtonTextColor;
        // Mask 0x4080 restyles headerLayout and giftButton. Mask 0x4084 also records bit
        // 0x4000000000000 when loading is true, and the login listener step reads that bit because
        // the listener depends on both loading and heartFragment.
        if ((dirtyFlags & 0x4084L) != 0L) {
            if ((dirtyFlags & 0x4080L) != 0L) {
                dirtyFlags |= loading ? 4398046576640L : 2199023288320L;
            }
            if ((dirtyFlags & 0x4084L) != 0L) {
                if (loading) {
                    dirtyFlags |= 0x4000000000000L;
                } else {
                    dirtyFlags |= 0x2000000000000L;
                }
            }
            if ((dirtyFlags & 0x4080L) != 0L) {
                // loading true gives colorWhite text and the enable drawable; false gives
                // color_text_disable and the disable drawable, both resolved through
                // AppCompatResources against headerLayout's context.
                giftButtonTextColor = ViewDataBinding.getColorFromResource(this.giftButton,
                        loading ? R.color.colorWhite : R.color.color_text_disable);
                if (loading) {
                    giftButtonBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.headerLayout.getContext(), R.drawable.heart_gift_button_enable);
                } else {
                    giftButtonBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.headerLayout.getContext(), R.drawable.heart_gift_button_disable);
                }
            } else {
                giftButtonBackground = null;
                giftButtonTextColor = 0;
            }
        } else {
            giftButtonBackground = null;
            giftButtonTextColor = 0;
        }

        int emptyVisibility;
        if ((dirtyFlags & 0x4100L) != 0L) {
            if ((dirtyFlags & 0x4100L) != 0L) {
                dirtyFlags |= empty ? 268435456L : 134217728L;
            }
            // empty true hides chatList and rootLayout (GONE); false shows them.
            emptyVisibility = !empty ? 0 : 8;
        } else {
            emptyVisibility = 0;
        }

        // Like muted, online is unboxed only when its bit 512 is dirty.
        boolean onlineValue = (dirtyFlags & 0x4200L) != 0L ? ViewDataBinding.safeUnbox(online) : false;

        String giftHeartText;
        if ((dirtyFlags & 0x5000L) != 0L && giftHeartMap != null) {
            giftHeartText = giftHeartMap.getSecond();
        } else {
            giftHeartText = null;
        }

        LoginClickListener loginListener;
        // The wrapper that calls dismissDialog is filled only when loading is true and a fragment
        // is set.
        if ((dirtyFlags & 0x4000000000000L) != 0L && heartFragment != null) {
            loginListener = this.loginClickListener;
            if (loginListener == null) {
                loginListener = new LoginClickListener();
                this.loginClickListener = loginListener;
            }
            loginListener.heartFragment = heartFragment;
        } else {
            loginListener = null;
        }

        // For SpecialHeart (dirtyFlags1 bit 4), hasRoomTitle is recomputed from roomTitleEmpty.
        // Without this, a pass where only viewType changed would leave hasRoomTitle false and show
        // 0 for a title such as "3".
        if ((dirtyFlags1 & 4L) != 0L) {
            hasRoomTitle = !roomTitleEmpty;
            if ((dirtyFlags & 0x6022L) != 0L) {
                if (hasRoomTitle) {
                    dirtyFlags |= 0x4000000L;
                } else {
                    dirtyFlags |= 0x2000000L;
                }
            }
        }

        // The heart count is shown only for ViewType.Heart with a non-empty title. Heart with "5"
        // keeps hideHeartCount false and sets dirtyFlags1 bit 0x80; SpecialHeart with "5", or any
        // type with an empty title, hides it.
        boolean hideHeartCount = (dirtyFlags & 0x2000000000L) != 0L && viewType != ViewType.Heart;
        boolean showSpecialCount;
        if ((dirtyFlags & 0x4030L) != 0L) {
            if (roomTitleEmpty) {
                hideHeartCount = true;
            }
            // showSpecialCount needs SpecialHeart and a title; its bit 0x1000000 gates parsing the
            // title as an int below.
            if (isSpecialHeart) {
                showSpecialCount = hasRoomTitle;
            } else {
                showSpecialCount = false;
            }
            if (hideHeartCount) {
                dirtyFlags1 |= 0x100L;
            } else {
                dirtyFlags1 |= 0x80L;
            }
            if (showSpecialCount) {
                dirtyFlags |= 0x1000000L;
            } else {
                dirtyFlags |= 0x800000L;
            }
        } else {
            hideHeartCount = false;
            showSpecialCount = false;
        }

        // the gift button is only clickable while loading is set
        if ((dirtyFlags & 0x4084L) == 0L || !loading) {
            loginListener = null;
        }

        // The title is parsed as a long when a title exists or the heart count is shown. Title "5"
        // with coinHave 3 makes overCoinLimit true; with coinHave 10 it stays false.
        long hasRoomTitleFlag = dirtyFlags & 0x4000000L;
        boolean overCoinLimit;
        String heartCountText;
        if (hasRoomTitleFlag == 0L && (dirtyFlags1 & 0x80L) == 0L) {
            overCoinLimit = false;
            heartCountText = null;
        } else {
            long inputCount = Long.parseLong(roomTitle);
            // The formatted heart count is built only when the count is to be shown (dirtyFlags1
            // bit 0x80).
            if ((dirtyFlags1 & 0x80L) != 0L) {
                heartCountText = this.searchInput.getResources()
                        .getString(R.string.str_use_input_heart_count, Long.valueOf(inputCount));
            } else {
                heartCountText = null;
            }
            overCoinLimit = hasRoomTitleFlag != 0L && inputCount > coinHave;
        }

        String specialHeartCountText;
        if ((dirtyFlags & 0x1000000L) != 0L) {
            // For example, SpecialHeart with title "3" formats str_use_input_special_heart_count
            // with 3 for infoText.
            int inputCount = Integer.parseInt(roomTitle);
            specialHeartCountText = this.infoText.getResources()
                    .getString(R.string.str_use_input_special_heart_count, Integer.valueOf(inputCount));
        } else {
            specialHeartCountText = null;
        }

        boolean showInputError = true;
        String heartCountDisplay;
        if ((dirtyFlags & 0x4030L) != 0L) {
            // Whenever this group runs without a special count, infoText still gets the same
            // string formatted with 0. searchInput gets an empty string when the heart count is
            // hidden.
            if (!showSpecialCount) {
                specialHeartCountText = this.infoText.getResources()
                        .getString(R.string.str_use_input_special_heart_count, Integer.valueOf(0));
            }
            heartCountDisplay = hideHeartCount ? "" : heartCountText;
        } else {
            heartCountDisplay = null;
            specialHeartCountText = null;
        }

        // Without a title the limit result is dropped. The sign bit 0x8000000000000000 records
        // that the count is not over the limit, which enables the zero test.
        if ((dirtyFlags & 0x6022L) != 0L) {
            if (!hasRoomTitle) {
                overCoinLimit = false;
            }
            if (!overCoinLimit) {
                dirtyFlags |= 0x8000000000000000L;
            }
        } else {
            overCoinLimit = false;
        }

        // The title is compared with "0" only when it is not over the limit; a null title gives
        // false.
        boolean inputIsZero = (dirtyFlags & 0x8000000000000000L) != 0L && roomTitle != null ? roomTitle.equals("0") : false;

        int inputTextColor;
        // searchInput turns colorInputGiftCountTextError when the count exceeds coinHave or is
        // exactly "0", and colorBlack otherwise. With coinHave 3: "5" and "0" give the error
        // color, while "2" and "" give black.
        if ((dirtyFlags & 0x6022L) != 0L) {
            if (!overCoinLimit) {
                showInputError = inputIsZero;
            }
            dirtyFlags |= showInputError ? 17179869184L : 8589934592L;
            inputTextColor = ViewDataBinding.getColorFromResource(this.searchInput,
                    showInputError ? R.color.colorInputGiftCountTextError : R.color.colorBlack);
        } else {
            inputTextColor = 0;
        }

        // Each view write below is guarded by the same mask its values were computed under.
        if ((dirtyFlags & 0x4040L) != 0L) {
            // Both inputs receive the same searchText; TextViewBindingAdapter.setText skips the
            // write when the content is unchanged, which stops the watchers from looping back into
            // setSearchText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageInput, searchText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nickInput, searchText);
        }
        if ((dirtyFlags & 0x4001L) != 0L) {
            this.messageInput.setVisibility(heartDisabledVisibility);
            this.nickInput.setVisibility(heartDisabledVisibility);
            this.divider1.setVisibility(heartEnabledVisibility);
            BindingAdapters.setMargin(this.statusText, statusMargin, null, null, null);
            // dividerView and overlayView are written again by the online and muted steps at the
            // end; on a pass where those are also dirty, such as a full refresh, the later writes
            // decide their final visibility.
            this.dividerView.setVisibility(dividerVisibility);
            this.overlayView.setVisibility(heartDisabledVisibility);
        }
        if ((dirtyFlags & 0x4000L) != 0L) {
            // Watchers are attached only on a full refresh, that is, once after construction or
            // after each invalidateAll.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.messageInput, null, null, null, inputWatcherPlus);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nickInput, null, null, null, inputWatcherMinus);
        }
        if ((dirtyFlags & 0x4400L) != 0L) {
            BindingAdapters.setMargin(this.messageInput, messageMargin, null, null, null);
            BindingAdapters.setMargin(this.nickInput, nickMargin, null, null, null);
            this.topLayout.setVisibility(heartMapVisibility);
            this.bottomLayout.setVisibility(heartMapVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.plusLabel, plusLabelText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.badgeText, badgeLabel);
        }
        if ((dirtyFlags & 0x4004L) != 0L) {
            // Some listeners serve two views: giftListener on headerCl and plusContainer,
            // reloadListener on sendContainer and minusContainer, and viewListener on countText
            // and titleText.
            BindingAdapters.setOnClick(this.contentFrame, backListener, null);
            BindingAdapters.setOnClick(this.countText, viewListener, null);
            BindingAdapters.setOnClick(this.iconImage, closeListener, null);
            BindingAdapters.setOnClick(this.headerCl, giftListener, null);
            BindingAdapters.setOnClick(this.sendContainer, reloadListener, null);
            BindingAdapters.setOnClick(this.plusContainer, giftListener, null);
            BindingAdapters.setOnClick(this.minusContainer, reloadListener, null);
            BindingAdapters.setOnClick(this.closeButton, sendListener, null);
            BindingAdapters.setOnClick(this.emptyLayout, heartListListener, null);
            BindingAdapters.setOnClick(this.titleText, viewListener, null);
            BindingAdapters.setOnClick(this.subtitleText, confirmListener, null);
        }
        if ((dirtyFlags & 0x4030L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchInput, heartCountDisplay);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.infoText, specialHeartCountText);
        }
        if ((dirtyFlags & 0x6022L) != 0L) {
            this.searchInput.setTextColor(inputTextColor);
        }
        if ((dirtyFlags & 0x4010L) != 0L) {
            BindingAdapters.setTabSelected(this.countText, isHeart, 0);
            this.bottomContainer.setVisibility(specialContainerVisibility);
            // A new ColorDrawable is created on each viewType change to carry the resolved
            // underline color.
            this.divider2.setBackground(new ColorDrawable(heartUnderlineColor));
            this.divider2.setVisibility(heartUnderlineVisibility);
            this.divider3.setBackground(new ColorDrawable(specialUnderlineColor));
            this.divider3.setVisibility(specialUnderlineVisibility);
            this.specialContainer.setVisibility(heartContainerVisibility);
            BindingAdapters.setTabSelected(this.titleText, specialTabSelected, 0);
        }
        if ((dirtyFlags & 0x4020L) != 0L) {
            this.iconImage.setVisibility(roomTitleVisibility);
            this.timeText.setVisibility(roomTitleVisibility);
        }
        if ((dirtyFlags & 0x4100L) != 0L) {
            this.chatList.setVisibility(emptyVisibility);
            this.rootLayout.setVisibility(emptyVisibility);
        }
        if ((dirtyFlags & 0x5000L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sendLabel, giftHeartText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.minusLabel, giftHeartText);
        }
        if ((dirtyFlags & 0x4080L) != 0L) {
            this.giftButton.setTextColor(giftButtonTextColor);
            this.headerLayout.setBackground(giftButtonBackground);
        }
        if ((dirtyFlags & 0x4084L) != 0L) {
            // headerLayout gets the login wrapper only while loading is true; otherwise null is
            // passed.
            BindingAdapters.setOnClick(this.headerLayout, loginListener, null);
        }
        if ((dirtyFlags & 0x6822L) != 0L) {
            // Both adapters receive the raw title string, the coin balance and the blocked flag
            // whenever the coin group is dirty.
            BindingAdapters.setGiftCountTextColor(this.subtitleText, blockedValue, roomTitle, coinHave, false);
            BindingAdapters.setGiftCountLineBackground(this.indicatorView, blockedValue, roomTitle, coinHave, false);
        }
        if ((dirtyFlags & 0x6002L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, heartUseText);
        }
        if ((dirtyFlags & 0x4200L) != 0L) {
            // Runs after the socketVm step, so when both are dirty the online value decides
            // dividerView's visibility.
            BindingAdapters.setVisible(this.dividerView, onlineValue);
        }
        if ((dirtyFlags & 0x4008L) != 0L) {
            BindingAdapters.setVisible(this.overlayView, mutedValue);
        }
    }

    @Override
    public void setHeartMap(kotlin.Pair<String, String> heartMap) {
        this.heartMap = heartMap;
        synchronized (this) {
            mDirtyFlags |= 1024L;
        }
        notifyPropertyChanged(BR.excelHeartType);
        super.requestRebind();
    }

    @Override
    public void setBlocked(Boolean blocked) {
        this.blocked = blocked;
        synchronized (this) {
            mDirtyFlags |= 2048L;
        }
        notifyPropertyChanged(BR.hasFocus);
        super.requestRebind();
    }

    @Override
    public void setRoomTitle(String roomTitle) {
        this.roomTitle = roomTitle;
        synchronized (this) {
            mDirtyFlags |= 32L;
        }
        notifyPropertyChanged(BR.heartGiftCount);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0 || mDirtyFlags1 != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLoading(boolean loading) {
        // Bit 128 is also part of mask 0x4084, so it changes the login listener as well as the
        // button styling.
        this.loading = loading;
        synchronized (this) {
            mDirtyFlags |= 128L;
        }
        notifyPropertyChanged(BR.isGift);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 16384L;
            mDirtyFlags1 = 0;
        }
        requestRebind();
    }

    @Override
    public void setEmpty(boolean empty) {
        // Bit 256 toggles only the chatList and rootLayout visibility.
        this.empty = empty;
        synchronized (this) {
            mDirtyFlags |= 256L;
        }
        notifyPropertyChanged(BR.isKeyboard);
        super.requestRebind();
    }

    @Override
    public void setHeartFragment(HeartContinuityHorizonCallbacks heartFragment) {
        // Bit 4 rebuilds the listener wrappers and, through mask 0x4084, the login wrapper too.
        this.heartFragment = heartFragment;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    public void setChatItem(UserInfoBindable chatItem) {
        // updateRegistration(1, …) moves the change listener to the new item, so the item's later
        // notifications reach onFieldChange with localFieldId 1; bit 2 feeds the title, coin and
        // count groups.
        updateRegistration(1, chatItem);
        this.chatItem = chatItem;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.userInfo);
        super.requestRebind();
    }

    @Override
    public void setViewType(ViewType viewType) {
        // Bit 16 drives the tab visuals and, through mask 0x4030, the count texts.
        this.viewType = viewType;
        synchronized (this) {
            mDirtyFlags |= 16L;
        }
        notifyPropertyChanged(BR.viewType);
        super.requestRebind();
    }

    @Override
    public void setSocketVm(SocketVm socketVm) {
        // Registered as local field 0, so its change notifications reach onViewModelChanged; bit 1
        // drives the heart availability group.
        updateRegistration(0, socketVm);
        this.socketVm = socketVm;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    /**
     * A notification with id 0 in modelIndex marks bit 1 and returns true; any other id is
     * ignored, and false reports that nothing was marked.
     */
    public boolean onViewModelChanged(int modelIndex) {
        if (modelIndex != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L;
            return true;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId follows the updateRegistration indexes: 0 for socketVm and 1 for chatItem;
        // any other id returns false.
        switch (localFieldId) {
            case 0:
                return onViewModelChanged(fieldId);
            case 1:
                return onChatItemChanged((UserInfoBindable) object, fieldId);
        }
        return false;
    }

    /**
     * Field id 0 marks the same bit 2 as setChatItem. Field id 77 marks bit 8192, which appears
     * only in masks containing 0x2000 (the title, coin and count-color groups), so it leaves the
     * tab and listener groups untouched.
     */
    private boolean onChatItemChanged(UserInfoBindable modelIndex, int user) {
        if (user == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        } else if (user == 77) {
            synchronized (this) {
                mDirtyFlags |= 8192L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setSocketVm((SocketVm) object);
        } else if (BR.presenter == variableId) {
            setHeartFragment((HeartContinuityHorizonCallbacks) object);
        } else if (BR.alertHasFocus2 == variableId) {
            setMuted((Boolean) object);
        } else if (BR.viewType == variableId) {
            setViewType((ViewType) object);
        } else if (BR.heartGiftCount == variableId) {
            setRoomTitle((String) object);
        } else if (BR.userInfo == variableId) {
            setChatItem((UserInfoBindable) object);
        } else if (BR.alertChatText == variableId) {
            setSearchText((String) object);
        } else if (BR.isGift == variableId) {
            setLoading((Boolean) object);
        } else if (BR.isKeyboard == variableId) {
            setEmpty((Boolean) object);
        } else if (BR.alertHasFocus == variableId) {
            setOnline((Boolean) object);
        } else if (BR.excelHeartType == variableId) {
            setHeartMap((kotlin.Pair) object);
        } else if (BR.hasFocus == variableId) {
            setBlocked((Boolean) object);
        } else if (BR.bjListCategory == variableId) {
            setGiftHeartMap((kotlin.Pair) object);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Each wrapper forwards a click to one callback on heartFragment, which executeBindings
     * assigns before handing the wrapper out; this one calls onChatBtnClick and is set on
     * closeButton.
     */
    public static final class SendClickListener implements View.OnClickListener {
        public HeartContinuityHorizonCallbacks heartFragment;

        @Override
        public void onClick(View view) {
            this.heartFragment.onChatBtnClick();
        }
    }

    /**
     * Calls resetState; set on iconImage.
     */
    public static final class CloseClickListener implements View.OnClickListener {
        public HeartContinuityHorizonCallbacks heartFragment;

        @Override
        public void onClick(View view) {
            this.heartFragment.resetState();
        }
    }

    /**
     * Calls onGiftBtnClick; set on subtitleText.
     */
    public static final class ConfirmClickListener implements View.OnClickListener {
        public HeartContinuityHorizonCallbacks heartFragment;

        @Override
        public void onClick(View view) {
            this.heartFragment.onGiftBtnClick();
        }
    }

    /**
     * Calls onGiftListUpdate; set on emptyLayout.
     */
    public static final class HeartListClickListener implements View.OnClickListener {
        public HeartContinuityHorizonCallbacks heartFragment;

        @Override
        public void onClick(View view) {
            this.heartFragment.onGiftListUpdate();
        }
    }

    /**
     * Calls showGiftList; set on both headerCl and plusContainer.
     */
    public static final class GiftClickListener implements View.OnClickListener {
        public HeartContinuityHorizonCallbacks heartFragment;

        @Override
        public void onClick(View view) {
            this.heartFragment.showGiftList();
        }
    }

    /**
     * Passes the clicked view, either countText or titleText, to selectHeartTab.
     */
    public static final class ViewClickListener implements View.OnClickListener {
        public HeartContinuityHorizonCallbacks heartFragment;

        @Override
        public void onClick(View view) {
            this.heartFragment.selectHeartTab(view);
        }
    }

    /**
     * Calls updateUi; set on both sendContainer and minusContainer.
     */
    public static final class ReloadClickListener implements View.OnClickListener {
        public HeartContinuityHorizonCallbacks heartFragment;

        @Override
        public void onClick(View view) {
            this.heartFragment.updateUi();
        }
    }

    /**
     * Passes the clicked contentFrame to onBackBtnClick.
     */
    public static final class BackClickListener implements View.OnClickListener {
        public HeartContinuityHorizonCallbacks heartFragment;

        @Override
        public void onClick(View view) {
            this.heartFragment.onBackBtnClick(view);
        }
    }

    /**
     * Calls dismissDialog; set on headerLayout only while loading is true.
     */
    public static final class LoginClickListener implements View.OnClickListener {
        public HeartContinuityHorizonCallbacks heartFragment;

        @Override
        public void onClick(View view) {
            this.heartFragment.dismissDialog();
        }
    }
}
