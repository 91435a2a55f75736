/*
 * Binds the state of a message-list screen to its views. Each setter stores a value, sets a bit in
 * mDirtyFlags and requests a rebind; executeBindings later applies only the view updates whose
 * inputs changed. Eight small listener classes forward view clicks and swipe-to-refresh to a
 * MessageListActions object; they are created once and reused across rebinds. A UserInfoBindable
 * is observed through registration slot 0, so its property changes arrive through onFieldChange
 * and onChangeHeartState as further dirty bits. mDirtyFlags is the state shared between the
 * setters and executeBindings, and it is read and written under the binding's own lock.
 */
package app.databinding;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import adapters.TextBindingAdapter;
import kr.co.dalnoria.player.bindable.UserInfoBindable;
import kr.co.dalnoria.player.utility.BindingAdapters;
import kr.co.dalnoria.player.view.fragments.message.MessageFragment;
import kr.co.dalnoria.player.view.fragments.message.MessageListActions;
import kr.co.dalnoria.player.view.fragments.message.MessagePagerFragment;
import kr.co.dalnoria.player.BR;
import kr.co.dalnoria.player.R;
import util.ResourceUtils;
import loading.LoadingLayoutBinding;

/**
 * Holds no bound values of its own: the values live in fields inherited from MessageBinding, and
 * this class keeps only extra view references and the reusable listeners.
 */
public final class MessageFragmentBinding extends MessageBinding {
    /**
     * Maps the layout ids of views that carry no binding expression to their slots in the array
     * filled by mapBindings, so those views are still found and indexed.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Each listener instance is created on the first rebind that has a non-null action object and
     * is then reused; later rebinds only replace its value field.
     */
    public ComposeClickListener mComposeClickListener;
    public ClearClickListener mClearClickListener;
    public RefreshListener mRefreshListener;
    public AttachClickListener mAttachClickListener;
    public NextClickListener mNextClickListener;
    public DeleteClickListener mDeleteClickListener;
    public SelectClickListener mSelectClickListener;
    public UnlockClickListener mUnlockClickListener;
    // Dirty bits: 0x1 heart state, 0x2 view model, 0x4 view type, 0x8 title, 0x10 nickname,
    // 0x20 refreshing, 0x40 loading, 0x80 subtitle, 0x100 loading type, 0x200 count,
    // 0x400 heart state property 150, 0x800 everything
    public long mDirtyFlags = -1L;
    /**
     * These views are taken straight from the bindings array because the inherited constructor
     * does not receive them.
     */
    public final TextView emptyText;
    public final TextView emptyGuideText;
    public final ImageView checkImage;

    /**
     * Forwards every click to onRefresh of the action object in value; executeBindings attaches it
     * to scrollTopButton.
     */
    public static final class ClearClickListener implements View.OnClickListener {
        public MessageListActions value;

        @Override // android.view.View.OnClickListener
        public void onClick(View arg0) {
            this.value.onRefresh();
        }
    }

    /**
     * Forwards every click to onSelectionChanged of the action object; it is attached to
     * checkLayout.
     */
    public static final class ComposeClickListener implements View.OnClickListener {
        public MessageListActions value;

        @Override // android.view.View.OnClickListener
        public void onClick(View arg0) {
            this.value.onSelectionChanged();
        }
    }

    /**
     * Forwards every click to showBlockDialog of the action object; it is attached to
     * receiveLayout.
     */
    public static final class AttachClickListener implements View.OnClickListener {
        public MessageListActions value;

        @Override // android.view.View.OnClickListener
        public void onClick(View arg0) {
            this.value.showBlockDialog();
        }
    }

    /**
     * Forwards every click to hideEmpty of the action object; it is attached to actionImage.
     */
    public static final class DeleteClickListener implements View.OnClickListener {
        public MessageListActions value;

        @Override // android.view.View.OnClickListener
        public void onClick(View arg0) {
            this.value.hideEmpty();
        }
    }

    /**
     * Forwards every click to onDeleteSelected of the action object; it is attached to
     * rightButtonLayout.
     */
    public static final class NextClickListener implements View.OnClickListener {
        public MessageListActions value;

        @Override // android.view.View.OnClickListener
        public void onClick(View arg0) {
            this.value.onDeleteSelected();
        }
    }

    /**
     * Forwards a swipe refresh to onBlockAllDone of the action object; one instance serves both
     * refreshLayout and emptyRefreshLayout.
     */
    public static final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
        public MessageListActions value;

        @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
        public void onRefresh() {
            this.value.onBlockAllDone();
        }
    }

    /**
     * Forwards every click to onBlockAllFailed of the action object; it is attached to
     * allSelectButton.
     */
    public static final class SelectClickListener implements View.OnClickListener {
        public MessageListActions value;

        @Override // android.view.View.OnClickListener
        public void onClick(View arg0) {
            this.value.onBlockAllFailed();
        }
    }

    /**
     * Forwards every click to hideBlockDialog of the action object; it is attached to
     * leftButtonLayout.
     */
    public static final class UnlockClickListener implements View.OnClickListener {
        public MessageListActions value;

        @Override // android.view.View.OnClickListener
        public void onClick(View arg0) {
            this.value.hideBlockDialog();
        }
    }

    static {
        // Views with bindings use slots 0 to 19 of the array, so these views take slots 20 to 26,
        // which is why mapBindings is told there are 27 slots in all.
        sViewsWithIds.put(R.id.loadingLayout, 20);
        sViewsWithIds.put(R.id.beginGuidLine1, 21);
        sViewsWithIds.put(R.id.endGuidLine1, 22);
        sViewsWithIds.put(R.id.subTitle, 23);
        sViewsWithIds.put(R.id.textView41, 24);
        sViewsWithIds.put(R.id.messageSubTabUnderline, 25);
        sViewsWithIds.put(R.id.emptyView, 26);
    }

    /**
     * Scans the view tree once to fill the slot array, then hands the array to the private
     * constructor, which takes each view out by index.
     */
    public MessageFragmentBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 27, null, sViewsWithIds));
    }

    /**
     * The slot index paired with each cast must match the layout that mapBindings produced; a slot
     * holding a view of another type fails here with ClassCastException.
     */
    private MessageFragmentBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, (TextView) bindings[2], (LinearLayout) bindings[1], (TextView) bindings[17],
                (ConstraintLayout) bindings[4], (ImageView) bindings[19], (SwipeRefreshLayout) bindings[9],
                (RecyclerView) bindings[10], (LinearLayout) bindings[13], (SwipeRefreshLayout) bindings[14],
                (TextView) bindings[7], (ConstraintLayout) bindings[6], (LinearLayout) bindings[11],
                (LinearLayout) bindings[12], (ConstraintLayout) bindings[3], (FloatingActionButton) bindings[18],
                (TextView) bindings[8]);
        // The included loading layout is bound, its binding is not kept
        Object loadingLayout = bindings[20];
        // The slot stays null if no view with that id was found, so the included layout is bound
        // only when it exists.
        if (loadingLayout != null) {
            LoadingLayoutBinding.bind((View) loadingLayout);
        }
        // Views with bindings carry a layout tag that is used only to locate them; once they are
        // found, the tag is cleared.
        this.allSelectText.setTag(null);
        this.allSelectButton.setTag(null);
        this.errorText.setTag(null);
        this.checkLayout.setTag(null);
        this.actionImage.setTag(null);
        this.refreshLayout.setTag(null);
        this.listView.setTag(null);
        this.progressLayout.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.emptyText = (TextView) bindings[15];
        this.emptyText.setTag(null);
        this.emptyGuideText = (TextView) bindings[16];
        this.emptyGuideText.setTag(null);
        this.checkImage = (ImageView) bindings[5];
        this.checkImage.setTag(null);
        this.emptyRefreshLayout.setTag(null);
        this.searchText.setTag(null);
        this.searchLayout.setTag(null);
        this.leftButtonLayout.setTag(null);
        this.rightButtonLayout.setTag(null);
        this.receiveLayout.setTag(null);
        this.scrollTopButton.setTag(null);
        this.countText.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(view);
        // Replaces the initial all-ones value of mDirtyFlags with the single full-rebind bit and
        // schedules the first executeBindings.
        invalidateAll();
    }

    /**
     * Called for changes reported by the observed UserInfoBindable. Field id 0 marks the whole
     * object as changed (bit 0x1). Field id 150 sets bit 0x400, which only the list and
     * empty-refresh visibility depend on. Any other field id returns false, so no rebind is
     * requested.
     */
    public final boolean onChangeHeartState(UserInfoBindable heartState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId != 150) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 1024;
            }
            return true;
        }
    }

    /**
     * Takes a snapshot of the dirty bits, computes each view value only when a bit in its mask is
     * set, and applies the values in a final series of blocks guarded by the same masks. Every
     * mask includes 0x800, so after invalidateAll everything is recomputed.
     */
    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        // The bits are read and cleared in one locked step, so a setter that runs during this pass
        // sets fresh bits for the next pass and is not lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Each bound field is read once into a local, so all later steps of this pass work from
        // the same values.
        MessageListActions viewModel = this.mListener;
        MessagePagerFragment.ViewType viewType = this.mViewType;
        String title = this.mTotalCount;
        UserInfoBindable heartState = this.mUserInfo;
        String nickname = this.mKeyword;
        boolean refreshing = this.mSelectable;
        boolean loading = this.mKeepOnly;
        String subtitle = this.mSelectedCount;
        MessageFragment.LoadingType loadingType = this.mLoadingType;
        int count = this.mPageIndex;
        ClearClickListener clearClickListener;
        AttachClickListener attachClickListener;
        NextClickListener nextClickListener;
        UnlockClickListener unlockClickListener;
        SelectClickListener selectClickListener;
        DeleteClickListener deleteClickListener;
        ComposeClickListener composeClickListener;
        RefreshListener refreshListener;
        // Listeners are refreshed on a full rebind or when a new action object is set. With a null
        // action object every listener stays null, and the apply block below then attaches null in
        // place of the old listeners.
        if ((dirtyFlags & 0x802L) != 0L && viewModel != null) {
            composeClickListener = this.mComposeClickListener;
            if (composeClickListener == null) {
                composeClickListener = new ComposeClickListener();
                this.mComposeClickListener = composeClickListener;
            }
            composeClickListener.value = viewModel;
            clearClickListener = this.mClearClickListener;
            if (clearClickListener == null) {
                clearClickListener = new ClearClickListener();
                this.mClearClickListener = clearClickListener;
            }
            clearClickListener.value = viewModel;
            refreshListener = this.mRefreshListener;
            if (refreshListener == null) {
                refreshListener = new RefreshListener();
                this.mRefreshListener = refreshListener;
            }
            refreshListener.value = viewModel;
            attachClickListener = this.mAttachClickListener;
            if (attachClickListener == null) {
                attachClickListener = new AttachClickListener();
                this.mAttachClickListener = attachClickListener;
            }
            attachClickListener.value = viewModel;
            nextClickListener = this.mNextClickListener;
            if (nextClickListener == null) {
                nextClickListener = new NextClickListener();
                this.mNextClickListener = nextClickListener;
            }
            nextClickListener.value = viewModel;
            deleteClickListener = this.mDeleteClickListener;
            if (deleteClickListener == null) {
                deleteClickListener = new DeleteClickListener();
                this.mDeleteClickListener = deleteClickListener;
            }
            deleteClickListener.value = viewModel;
            selectClickListener = this.mSelectClickListener;
            if (selectClickListener == null) {
                selectClickListener = new SelectClickListener();
                this.mSelectClickListener = selectClickListener;
            }
            selectClickListener.value = viewModel;
            unlockClickListener = this.mUnlockClickListener;
            if (unlockClickListener == null) {
                unlockClickListener = new UnlockClickListener();
                this.mUnlockClickListener = unlockClickListener;
            }
            unlockClickListener.value = viewModel;
        } else {
            deleteClickListener = null;
            selectClickListener = null;
            refreshListener = null;
            composeClickListener = null;
            clearClickListener = null;
            attachClickListener = null;
            nextClickListener = null;
            unlockClickListener = null;
        }
        // listTopMargin stays 0 unless the subtitle step changes it; gone is the View.GONE
        // visibility value, and 0 is View.VISIBLE.
        float defaultMargin = 20.0F;
        float listTopMargin = 0.0F;
        int gone = 8;
        long viewTypeDirty = dirtyFlags & 0x804L;
        float rightButtonMargin;
        int receiveVisibility;
        boolean notReceive;
        String emptyMessage;
        // Example: viewType RECEIVE gives a visible receiveLayout, the str_non_message empty text
        // and a right button margin of 0. Any other value, null included, hides receiveLayout,
        // uses str_non_send and sets a margin of 20.
        if (viewTypeDirty != 0L) {
            MessagePagerFragment.ViewType receive = MessagePagerFragment.ViewType.RECEIVE;
            boolean isReceive;
            if (viewType == receive) {
                isReceive = true;
            } else {
                isReceive = false;
            }
            if (viewType != receive) {
                notReceive = true;
            } else {
                notReceive = false;
            }
            if (viewTypeDirty != 0L) {
                // The high bits ORed in here and in later steps exist only in the local copy and
                // record which branch a value took. Later steps test them to learn whether a value
                // they fall back on still has to be computed.
                dirtyFlags |= isReceive ? 36028831378702336L : 18014415689351168L;
            }
            if ((dirtyFlags & 0x804L) != 0L) {
                if (notReceive) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
            receiveVisibility = isReceive ? 0 : 8;
            emptyMessage = this.emptyText.getResources().getString(isReceive ? R.string.str_non_message : R.string.str_non_send);
            rightButtonMargin = notReceive ? 20.0F : 0.0F;
        } else {
            emptyMessage = null;
            rightButtonMargin = 0.0F;
            notReceive = false;
            receiveVisibility = 0;
        }
        // Mask 0xd01 covers the user info object, its field 150, the loading type and a full
        // rebind. The hidden flag feeds both the list visibility and the empty-refresh step
        // further down.
        long heartStateDirty = dirtyFlags & 0xd01L;
        boolean contentHidden;
        int listVisibility;
        if (heartStateDirty != 0L) {
            // A null user info counts as not missing, so the list stays visible.
            if (heartState != null) {
                contentHidden = heartState.isUserMissing();
            } else {
                contentHidden = false;
            }
            if (heartStateDirty != 0L) {
                if (contentHidden) {
                    dirtyFlags |= 0x20000000L;
                } else {
                    dirtyFlags |= 0x10000000L;
                }
            }
            // Example: isUserMissing() returning true sets refreshLayout and listView to GONE;
            // false makes both visible.
            if ((dirtyFlags & 0xc01L) != 0L) {
                dirtyFlags |= contentHidden ? 2147483648L : 1073741824L;
            }
            if ((dirtyFlags & 0xc01L) != 0L) {
                listVisibility = contentHidden ? 8 : 0;
            } else {
                listVisibility = 0;
            }
        } else {
            listVisibility = 0;
            contentHidden = false;
        }
        String searchLabel;
        // Formats str_search_text with the keyword as its single argument; a null keyword is
        // passed on unchanged.
        if ((dirtyFlags & 0x810L) != 0L) {
            searchLabel = this.searchText.getResources().getString(R.string.str_search_text, nickname);
        } else {
            searchLabel = null;
        }
        long loadingDirty = dirtyFlags & 0x840L;
        Drawable drawable;
        if (loadingDirty != 0L) {
            if (loadingDirty != 0L) {
                dirtyFlags |= loading ? 32768L : 16384L;
            }
            // The keep-only flag chooses which of two drawables checkImage shows.
            drawable = ResourceUtils.getDrawable(this.checkImage.getContext(), loading ? 2131231567 : 2131231566);
        } else {
            drawable = null;
        }
        boolean titleDiffers;
        boolean subtitleIsZero;
        int actionImageVisibility;
        int rightButtonVisibility;
        // Mask 0x88c means the title, the subtitle or the view type changed. Only the parts whose
        // own masks match are computed; the others keep their defaults.
        if ((dirtyFlags & 0x88cL) != 0L) {
            long titleDirty = dirtyFlags & 0x888L;
            if (titleDirty != 0L) {
                // Example: title "5" with subtitle "5" gives false, "5" with "3" gives true, and a
                // null title always gives true.
                titleDiffers = !(title != null ? title.equals(subtitle) : false);
                if (titleDirty != 0L) {
                    if (titleDiffers) {
                        dirtyFlags |= 0x8000000L;
                    } else {
                        dirtyFlags |= 0x4000000L;
                    }
                }
            } else {
                titleDiffers = false;
            }
            // The subtitle counts as zero only for the exact string "0"; null or "00" do not.
            long subtitleDirty = dirtyFlags & 0x884L;
            if (subtitleDirty != 0L) {
                if ("0".equals(subtitle)) {
                    subtitleIsZero = true;
                } else {
                    subtitleIsZero = false;
                }
                if (subtitleDirty != 0L) {
                    if (subtitleIsZero) {
                        dirtyFlags |= 0x200000L;
                    } else {
                        dirtyFlags |= 0x100000L;
                    }
                }
                if ((dirtyFlags & 0x880L) != 0L) {
                    dirtyFlags |= subtitleIsZero ? 9345857224704L : 4672928612352L;
                }
                // Example: subtitle "0" shows actionImage, hides rightButtonLayout and sets the
                // list top margin to 0. Any other subtitle reverses both visibilities and uses a
                // margin of 20.
                if ((dirtyFlags & 0x880L) != 0L) {
                    actionImageVisibility = subtitleIsZero ? 0 : 8;
                    rightButtonVisibility = subtitleIsZero ? 8 : 0;
                    listTopMargin = subtitleIsZero ? 0.0F : defaultMargin;
                } else {
                    actionImageVisibility = 0;
                    rightButtonVisibility = 0;
                }
            } else {
                actionImageVisibility = 0;
                subtitleIsZero = false;
                rightButtonVisibility = 0;
            }
        } else {
            actionImageVisibility = 0;
            subtitleIsZero = false;
            rightButtonVisibility = 0;
            titleDiffers = false;
        }
        // Mask 0x920 means the loading type or the selectable flag changed, or a full rebind is
        // running. Only EMPTY, LOADING and ERROR are tested; any other value, null included,
        // counts as none of them.
        long loadingTypeDirty = dirtyFlags & 0x920L;
        int errorVisibility;
        boolean isLoading;
        int progressVisibility;
        boolean isEmpty;
        boolean isError;
        if (loadingTypeDirty != 0L) {
            if (loadingType == MessageFragment.LoadingType.EMPTY) {
                isEmpty = true;
            } else {
                isEmpty = false;
            }
            if (loadingType == MessageFragment.LoadingType.LOADING) {
                isLoading = true;
            } else {
                isLoading = false;
            }
            if (loadingTypeDirty != 0L) {
                if (isEmpty) {
                    dirtyFlags |= 0x20800000000000L;
                } else {
                    dirtyFlags |= 0x10400000000000L;
                }
            }
            if ((dirtyFlags & 0x920L) != 0L) {
                if (isLoading) {
                    dirtyFlags |= 0x2000000L;
                } else {
                    dirtyFlags |= 0x1000000L;
                }
            }
            if ((dirtyFlags & 0x900L) != 0L) {
                dirtyFlags |= isLoading ? 562949953421312L : 281474976710656L;
            }
            // Progress and error visibility depend on the loading type alone (mask 0x900):
            // progressLayout is visible only for LOADING, and errorText only for ERROR.
            long loadingTypeOnlyDirty = dirtyFlags & 0x900L;
            if (loadingTypeOnlyDirty != 0L && !isLoading) {
                progressVisibility = 8;
            } else {
                progressVisibility = 0;
            }
            if (loadingTypeOnlyDirty != 0L) {
                if (loadingType == MessageFragment.LoadingType.ERROR) {
                    isError = true;
                } else {
                    isError = false;
                }
                if (loadingTypeOnlyDirty != 0L) {
                    if (isError) {
                        dirtyFlags |= 0x200000000000L;
                    } else {
                        dirtyFlags |= 0x100000000000L;
                    }
                }
                errorVisibility = isError ? 0 : 8;
            } else {
                errorVisibility = 0;
                isError = false;
            }
        } else {
            errorVisibility = 0;
            progressVisibility = 0;
            isLoading = false;
            isEmpty = false;
            isError = false;
        }
        // Turns the page index into the text for countText; for example, 3 becomes "3".
        String countLabel = (dirtyFlags & 0xa00L) != 0L ? String.valueOf(count) : null;
        // Bit 0x100000 means the subtitle is not "0", so the left button depends on the view type.
        // The view type is recomputed here because a change to the subtitle alone skipped the view
        // type step.
        if ((dirtyFlags & 0x100000L) != 0L) {
            if (viewType != MessagePagerFragment.ViewType.RECEIVE) {
                notReceive = true;
            } else {
                notReceive = false;
            }
            if ((dirtyFlags & 0x804L) != 0L) {
                if (notReceive) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
        }
        boolean notRefreshing;
        // Bit 0x1000000 means the loading type is not LOADING, so search visibility falls back on
        // the selectable flag.
        if ((dirtyFlags & 0x1000000L) != 0L) {
            notRefreshing = !refreshing;
        } else {
            notRefreshing = false;
        }
        boolean titleIsZero;
        // Bit 0x4000000 means the title equals the subtitle, so the label depends on whether the
        // title is "0".
        if ((dirtyFlags & 0x4000000L) != 0L && title != null) {
            titleIsZero = title.equals("0");
        } else {
            titleIsZero = false;
        }
        // Bit 0x10000000 means the user is not missing, so the hidden-or-empty step needs isEmpty.
        // It is computed here because a change to the user info alone skipped the loading type
        // step.
        if ((dirtyFlags & 0x10000000L) != 0L) {
            if (loadingType == MessageFragment.LoadingType.EMPTY) {
                isEmpty = true;
            } else {
                isEmpty = false;
            }
            if ((dirtyFlags & 0x920L) != 0L) {
                if (isEmpty) {
                    dirtyFlags |= 0x20800000000000L;
                } else {
                    dirtyFlags |= 0x10400000000000L;
                }
            }
        }
        long subtitleOrViewTypeDirty = dirtyFlags & 0x884L;
        int leftButtonVisibility;
        // leftButtonLayout is GONE when the subtitle is "0" or the view type is not RECEIVE.
        // Example: RECEIVE with subtitle "2" shows it, and RECEIVE with "0" hides it.
        if (subtitleOrViewTypeDirty != 0L) {
            if (subtitleIsZero) {
                notReceive = true;
            }
            if (subtitleOrViewTypeDirty != 0L) {
                dirtyFlags |= notReceive ? 524288L : 262144L;
            }
            if (notReceive) {
                leftButtonVisibility = 8;
            } else {
                leftButtonVisibility = 0;
            }
        } else {
            leftButtonVisibility = 0;
        }
        long loadingStateDirty = dirtyFlags & 0x920L;
        int searchLayoutVisibility;
        // searchLayout is GONE while LOADING or when the selectable flag is false, so it shows
        // only when the flag is true and the type is not LOADING.
        if (loadingStateDirty != 0L) {
            boolean hideSearch;
            if (isLoading) {
                hideSearch = true;
            } else {
                hideSearch = notRefreshing;
            }
            if (loadingStateDirty != 0L) {
                dirtyFlags |= hideSearch ? 2251799813685248L : 1125899906842624L;
            }
            searchLayoutVisibility = hideSearch ? 8 : 0;
        } else {
            searchLayoutVisibility = 0;
        }
        long titleOrSubtitleDirty = dirtyFlags & 0x888L;
        String selectAllLabel;
        // str_all_select is chosen when the title differs from the subtitle or the title is "0",
        // otherwise str_all_unlock. Example: "4" and "4" give str_all_unlock, while "0" and "0"
        // give str_all_select.
        if (titleOrSubtitleDirty != 0L) {
            if (titleDiffers) {
                titleIsZero = true;
            }
            if (titleOrSubtitleDirty != 0L) {
                dirtyFlags |= titleIsZero ? 2199023255552L : 1099511627776L;
            }
            Resources resources;
            int labelId;
            if (titleIsZero) {
                resources = this.allSelectText.getResources();
                labelId = R.string.str_all_select;
            } else {
                resources = this.allSelectText.getResources();
                labelId = R.string.str_all_unlock;
            }
            selectAllLabel = resources.getString(labelId);
        } else {
            selectAllLabel = null;
        }
        long hiddenStateDirty = dirtyFlags & 0xd01L;
        boolean hiddenOrEmpty;
        // Either a missing user or an EMPTY loading type counts as hidden-or-empty.
        if (hiddenStateDirty != 0L) {
            if (contentHidden) {
                hiddenOrEmpty = true;
            } else {
                hiddenOrEmpty = isEmpty;
            }
            if (hiddenStateDirty != 0L) {
                if (hiddenOrEmpty) {
                    dirtyFlags |= 0x200000000L;
                } else {
                    dirtyFlags |= 0x100000000L;
                }
            }
        } else {
            hiddenOrEmpty = false;
        }
        // These bits are set when the loading type is EMPTY, so the empty-text step needs the
        // negated selectable flag even if the search step did not compute it.
        if ((dirtyFlags & 0x20800000000000L) != 0L && (dirtyFlags & 0x800000000000L) != 0L) {
            notRefreshing = !refreshing;
        }
        // Bit 0x100000000 means the user is present and the type is not EMPTY, so the ERROR check
        // alone decides the empty-refresh visibility.
        if ((dirtyFlags & 0x100000000L) != 0L) {
            if (loadingType == MessageFragment.LoadingType.ERROR) {
                isError = true;
            } else {
                isError = false;
            }
            if ((dirtyFlags & 0x900L) != 0L) {
                if (isError) {
                    dirtyFlags |= 0x200000000000L;
                } else {
                    dirtyFlags |= 0x100000000000L;
                }
            }
        }
        long emptyStateDirty = dirtyFlags & 0xd01L;
        int emptyRefreshVisibility;
        // emptyRefreshLayout is visible when the user is missing or the type is EMPTY or ERROR,
        // and GONE otherwise; for example, LOADING with a present user hides it.
        if (emptyStateDirty != 0L) {
            if (hiddenOrEmpty) {
                isError = true;
            }
            if (emptyStateDirty != 0L) {
                dirtyFlags |= isError ? 131072L : 65536L;
            }
            if (!isError) {
                emptyRefreshVisibility = 8;
            } else {
                emptyRefreshVisibility = 0;
            }
        } else {
            emptyRefreshVisibility = 0;
        }
        long emptyTextDirty = dirtyFlags & 0x920L;
        int emptyTextVisibility;
        int emptyGuideVisibility;
        // Both empty texts need EMPTY: emptyText shows when the selectable flag is false, and
        // emptyGuideText when it is true. Any other loading type hides both. The locals refreshing
        // and notRefreshing are overwritten here, and no later step reads them.
        if (emptyTextDirty != 0L) {
            if (!isEmpty) {
                notRefreshing = false;
            }
            if (!isEmpty) {
                refreshing = false;
            }
            if (emptyTextDirty != 0L) {
                dirtyFlags |= notRefreshing ? 144115188075855872L : 72057594037927936L;
            }
            if ((dirtyFlags & 0x920L) != 0L) {
                dirtyFlags |= refreshing ? 137438953472L : 68719476736L;
            }
            emptyTextVisibility = notRefreshing ? 0 : 8;
            emptyGuideVisibility = refreshing ? 0 : gone;
        } else {
            emptyTextVisibility = 0;
            emptyGuideVisibility = 0;
        }
        // From here on, each view is touched only when a bit in the mask that produced its value
        // is set, so views whose inputs did not change keep their state.
        if ((dirtyFlags & 0x888L) != 0L) {
            TextBindingAdapter.setText(this.allSelectText, selectAllLabel);
        }
        // Both swipe layouts share the same refresh listener, and a null action object detaches
        // every listener at once.
        if ((0x802L & dirtyFlags) != 0L) {
            BindingAdapters.setClickListener(this.allSelectButton, selectClickListener, null);
            BindingAdapters.setClickListener(this.checkLayout, composeClickListener, null);
            BindingAdapters.setClickListener(this.actionImage, deleteClickListener, null);
            this.refreshLayout.setOnRefreshListener(refreshListener);
            this.emptyRefreshLayout.setOnRefreshListener(refreshListener);
            BindingAdapters.setClickListener(this.leftButtonLayout, unlockClickListener, null);
            BindingAdapters.setClickListener(this.rightButtonLayout, nextClickListener, null);
            BindingAdapters.setClickListener(this.receiveLayout, attachClickListener, null);
            BindingAdapters.setClickListener(this.scrollTopButton, clearClickListener, null);
        }
        if ((dirtyFlags & 0x900L) != 0L) {
            this.errorText.setVisibility(errorVisibility);
            this.progressLayout.setVisibility(progressVisibility);
        }
        if ((dirtyFlags & 0x880L) != 0L) {
            this.actionImage.setVisibility(actionImageVisibility);
            BindingAdapters.setMargin(this.refreshLayout, null, listTopMargin, null, null);
            this.rightButtonLayout.setVisibility(rightButtonVisibility);
        }
        if ((dirtyFlags & 0xc01L) != 0L) {
            this.refreshLayout.setVisibility(listVisibility);
            this.listView.setVisibility(listVisibility);
        }
        // The divider style has no bound inputs, so it is set only on a full rebind.
        if ((0x800L & dirtyFlags) != 0L) {
            BindingAdapters.setDivider(this.listView, 1.0F, 1.0F, true, 40.0F, null, null, null,
                    R.color.color_line_divide_1);
        }
        if ((dirtyFlags & 0x804L) != 0L) {
            TextBindingAdapter.setText(this.emptyText, emptyMessage);
            // The same margin goes into two argument positions of setMargin; for example, both get
            // 20 when the view type is not RECEIVE.
            BindingAdapters.setMargin(this.rightButtonLayout, null, rightButtonMargin, rightButtonMargin, null);
            this.receiveLayout.setVisibility(receiveVisibility);
        }
        if ((dirtyFlags & 0x920L) != 0L) {
            this.emptyText.setVisibility(emptyTextVisibility);
            this.emptyGuideText.setVisibility(emptyGuideVisibility);
            this.searchLayout.setVisibility(searchLayoutVisibility);
        }
        if ((dirtyFlags & 0x840L) != 0L) {
            // The drawable is null only when mask 0x840 is clear, and this block runs only when
            // that mask is set, so a computed drawable is always what gets applied.
            this.checkImage.setImageDrawable(drawable);
        }
        if ((dirtyFlags & 0xd01L) != 0L) {
            this.emptyRefreshLayout.setVisibility(emptyRefreshVisibility);
        }
        if ((dirtyFlags & 0x810L) != 0L) {
            TextBindingAdapter.setText(this.searchText, searchLabel);
        }
        if ((dirtyFlags & 0x884L) != 0L) {
            this.leftButtonLayout.setVisibility(leftButtonVisibility);
        }
        if ((dirtyFlags & 0xa00L) != 0L) {
            TextBindingAdapter.setText(this.countText, countLabel);
        }
    }

    /**
     * Reports pending work whenever any dirty bit is set, including the full-rebind bit set by
     * invalidateAll.
     */
    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    /**
     * Only registration slot 0, which holds the user info set by setUserInfo, is observed; any
     * other slot returns false.
     */
    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeHeartState((UserInfoBindable) object, fieldId);
    }

    /**
     * Routes a variable to its setter by BR id, for example listSizeHuman to setTotalCount and
     * totalCount to setPageIndex. Boolean and Integer values are unboxed, so a null for them
     * throws NullPointerException, and a value of the wrong type throws ClassCastException.
     * Unknown ids return false.
     */
    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object obj) {
        switch (variableId) {
            case BR.listSizeHuman:
                setTotalCount((String) obj);
                return true;
            case BR.isMessageSaveListMode:
                setKeepOnly(((Boolean) obj).booleanValue());
                return true;
            case BR.loadingType:
                setLoadingType((MessageFragment.LoadingType) obj);
                return true;
            case BR.presenter:
                setListener((MessageListActions) obj);
                return true;
            case BR.query:
                setKeyword((String) obj);
                return true;
            case BR.searchMode:
                setSelectable(((Boolean) obj).booleanValue());
                return true;
            case BR.selectionSizeHuman:
                setSelectedCount((String) obj);
                return true;
            case BR.totalCount:
                setPageIndex(((Integer) obj).intValue());
                return true;
            case BR.userInfo:
                setUserInfo((UserInfoBindable) obj);
                return true;
            case BR.viewType:
                setViewType((MessagePagerFragment.ViewType) obj);
                return true;
            default:
                return false;
        }
    }

    /**
     * Every setter follows the same order: store the value, set its dirty bit under the lock,
     * notify property observers, then request a rebind. The value is therefore in place before
     * executeBindings can see the bit.
     */
    @Override // app.databinding.MessageBinding
    public void setPageIndex(int i) {
        this.mPageIndex = i;
        synchronized (this) {
            this.mDirtyFlags |= 512;
        }
        notifyPropertyChanged(BR.totalCount);
        super.requestRebind();
    }

    @Override // app.databinding.MessageBinding
    public void setUserInfo(UserInfoBindable userInfoBindable) {
        // Moves the slot 0 observer registration to the new object before storing it, so changes
        // to the old object no longer reach onFieldChange.
        updateRegistration(0, userInfoBindable);
        this.mUserInfo = userInfoBindable;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.userInfo);
        super.requestRebind();
    }

    @Override // app.databinding.MessageBinding
    public void setKeepOnly(boolean z) {
        this.mKeepOnly = z;
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        notifyPropertyChanged(BR.isMessageSaveListMode);
        super.requestRebind();
    }

    @Override // app.databinding.MessageBinding
    public void setLoadingType(MessageFragment.LoadingType loadingType) {
        this.mLoadingType = loadingType;
        synchronized (this) {
            this.mDirtyFlags |= 256;
        }
        notifyPropertyChanged(BR.loadingType);
        super.requestRebind();
    }

    @Override // app.databinding.MessageBinding
    public void setKeyword(String str) {
        this.mKeyword = str;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(BR.query);
        super.requestRebind();
    }

    @Override // app.databinding.MessageBinding
    public void setSelectedCount(String str) {
        this.mSelectedCount = str;
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        notifyPropertyChanged(BR.selectionSizeHuman);
        super.requestRebind();
    }

    @Override // app.databinding.MessageBinding
    public void setSelectable(boolean z) {
        this.mSelectable = z;
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(BR.searchMode);
        super.requestRebind();
    }

    @Override // app.databinding.MessageBinding
    public void setTotalCount(String str) {
        this.mTotalCount = str;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(BR.listSizeHuman);
        super.requestRebind();
    }

    @Override // app.databinding.MessageBinding
    public void setListener(MessageListActions messageListActions) {
        this.mListener = messageListActions;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override // app.databinding.MessageBinding
    public void setViewType(MessagePagerFragment.ViewType viewType) {
        this.mViewType = viewType;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.viewType);
        super.requestRebind();
    }

    /**
     * Overwrites the bits instead of ORing into them: 0x800 alone appears in every mask of
     * executeBindings, so all values are recomputed and no other bit is needed.
     */
    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2048L;
        }
        requestRebind();
    }
}
