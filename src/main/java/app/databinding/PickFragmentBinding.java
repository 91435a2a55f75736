/*
 * Binds the pick screen's views to eleven variables and wires nine small listener objects that
 * forward clicks and swipe refreshes to a PickFragmentActions. Each setter stores its value, ORs
 * one bit into mDirtyFlags and requests a rebind. Property changes on the registered
 * UserInfoBindable arrive through onFieldChange and set bits the same way. executeBindings takes
 * and clears the flags under a lock, then derives visibilities, colors, text, padding and
 * listeners. It writes only to the views whose inputs are marked, using high bits on local copies
 * of the flags to record which side of each condition was taken so later steps evaluate only the
 * operands they still need.
 */
package app.databinding;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import adapters.TextBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import util.ResourceUtils;

import kr.co.dalnoria.player.bindable.UserInfoBindable;
import kr.co.dalnoria.player.utility.BindingAdapters;
import kr.co.dalnoria.player.view.fragments.main.PickFragment;
import kr.co.dalnoria.player.view.fragments.main.PickFragmentActions;
import kr.co.dalnoria.player.BR;
import kr.co.dalnoria.player.R;

/**
 * Extends the base binding that declares the shared view fields and the variable fields. This
 * class adds ten view fields of its own plus the flag bookkeeping and the cached listeners.
 */
public final class PickFragmentBinding
extends PickFragmentBindingBase {
    /**
     * Maps view ids to array slots 29 to 33 for views that mapBindings finds by id rather than by
     * binding tag. The static block fills it before any instance is built.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Cached listener instances, created the first time a bind runs with a non-null pickState and
     * reused afterwards. Each later bind only repoints their value field, so the views keep
     * receiving the same listener objects.
     */
    public NavigateToLoginListener mClickHandler;
    public OpenRecommendationsListener mClickHandler2;
    public ScrollToTopListener mClickHandler3;
    public RefreshListener mClickHandler4;
    public TabClickListener mClickHandler5;
    public AllFilterToggleListener mClickHandler6;
    public ToggleEditModeListener mClickHandler7;
    public DeleteSelectedListener mClickHandler8;
    public SyncSelectionListener mClickHandler9;
    /**
     * One bit per input: 1 pickViewModel, 2 a change reported for localFieldId 1, 4 pickState, 8
     * orderBy, 0x10 viewType, 0x20 hintText, 0x40 editType, 0x80 refreshing, 0x100 searchQuery,
     * 0x200 keyword, 0x400 emptyMessage, 0x800 loadingType, 0x1000 a pickViewModel property
     * change, and 0x2000 full rebind. The constructor's invalidateAll call replaces the -1 start
     * value.
     */
    public long mDirtyFlags = -1L;
    /**
     * The shown code only ever clears this field, from -1 to 0, so after construction
     * hasPendingBindings depends on mDirtyFlags alone. executeBindings sets its branch markers on
     * a local copy.
     */
    public long mDirtyFlags2 = -1L;
    @NonNull
    public final TextView editLabel;
    @NonNull
    public final LinearLayout listLayout;
    @NonNull
    public final TextView emptyText;
    /**
     * This emptyLayout, and emptyText above, hide the base fields of the same name, which is why
     * the code writes super.emptyLayout and super.emptyText to reach the base views. The two pairs
     * come from different slots.
     */
    @NonNull
    public final ConstraintLayout emptyLayout;
    @NonNull
    public final LinearLayout bottomLayout;
    @NonNull
    public final TextView actionText;
    @NonNull
    public final TextView pickCountText;
    @NonNull
    public final TextView selectAllText;
    @NonNull
    public final TextView hideOrderText;
    @NonNull
    public final TextView noAction;

    static {
        // These ids take slots 29 to 33, after slots 0 to 28, which are the ones the private
        // constructor casts.
        sViewsWithIds.put(R.id.loadingLayout, 29);
        sViewsWithIds.put(R.id.provisionGuideline1, 30);
        sViewsWithIds.put(R.id.provisionGuideline2, 31);
        sViewsWithIds.put(R.id.isLiveCastTv, 32);
        sViewsWithIds.put(R.id.emptyView, 33);
    }

    /**
     * mapBindings walks the view tree and returns a 34-slot array holding each view it finds by
     * binding tag or by an id in sViewsWithIds. The private constructor then casts the slots.
     */
    public PickFragmentBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 34, null, sViewsWithIds));
    }

    private PickFragmentBinding(DataBindingComponent dataBindingComponent, View view, Object[] objectArray) {
        // Casts slots to the base class's view fields in the order its constructor takes them. A
        // slot holding a different view class throws ClassCastException here.
        super(dataBindingComponent, view, (TextView)objectArray[22], (LinearLayout)objectArray[1], (View)objectArray[15], (ImageView)objectArray[14], (LinearLayout)objectArray[13], (LinearLayout)objectArray[11], (LinearLayout)objectArray[7], (SwipeRefreshLayout)objectArray[16], (RecyclerView)objectArray[17], (LinearLayout)objectArray[28], (SwipeRefreshLayout)objectArray[19], (LinearLayout)objectArray[25], (TextView)objectArray[4], (TextView)objectArray[3], (LinearLayout)objectArray[26], (FloatingActionButton)objectArray[18], (View)objectArray[10], (View)objectArray[6]);
        // Clearing the tags removes the binding markers that mapBindings matched, so each view's
        // tag is free again once the views are found.
        this.titleView.setTag(null);
        this.searchBar.setTag(null);
        this.divider.setTag(null);
        this.clearButton.setTag(null);
        this.filterRow.setTag(null);
        this.editButton.setTag(null);
        this.headerLayout.setTag(null);
        this.refreshLayout.setTag(null);
        this.recyclerView.setTag(null);
        // The super prefix reaches the base emptyLayout, because this class's own emptyLayout
        // field would otherwise be the one named.
        super.emptyLayout.setTag(null);
        ((ConstraintLayout)objectArray[0]).setTag(null);
        this.editLabel = (TextView)objectArray[12];
        this.editLabel.setTag(null);
        this.listLayout = (LinearLayout)objectArray[2];
        this.listLayout.setTag(null);
        this.emptyText = (TextView)objectArray[20];
        this.emptyText.setTag(null);
        this.emptyLayout = (ConstraintLayout)objectArray[21];
        this.emptyLayout.setTag(null);
        this.bottomLayout = (LinearLayout)objectArray[23];
        this.bottomLayout.setTag(null);
        this.actionText = (TextView)objectArray[24];
        this.actionText.setTag(null);
        this.pickCountText = (TextView)objectArray[27];
        this.pickCountText.setTag(null);
        this.selectAllText = (TextView)objectArray[5];
        this.selectAllText.setTag(null);
        this.hideOrderText = (TextView)objectArray[8];
        this.hideOrderText.setTag(null);
        this.noAction = (TextView)objectArray[9];
        this.noAction.setTag(null);
        this.secondaryRefreshLayout.setTag(null);
        this.loadingLayout.setTag(null);
        super.emptyText.setTag(null);
        this.hintView.setTag(null);
        this.bottomBar.setTag(null);
        this.fab.setTag(null);
        this.overlay.setTag(null);
        this.footerDivider.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        this.setRootTag(view);
        // Sets only 0x2000 and schedules the first executeBindings. Every output block in
        // executeBindings tests a mask that includes 0x2000, so that first pass writes every bound
        // view.
        this.invalidateAll();
    }

    /**
     * Handles localFieldId 0. fieldId 0, the data binding id for all properties, sets bit 1 just
     * as setPickViewModel does. fieldId 150 sets 0x1000, which appears in the login, edit,
     * loading, refresh and header masks but not in the click, order or viewType-enabled masks.
     * Returning true makes the caller schedule a rebind; any other fieldId returns false.
     */
    public final boolean onChangePickViewModel(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        }
        if (fieldId == 150) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Handles localFieldId 1. Only fieldId 0 is acted on: it ORs bit 2 into mDirtyFlags and
     * returns true. Any other property id changes nothing and returns false.
     */
    private boolean onChangeUserInfoUser(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags2;
        long dirtyFlags;
        // Copying and zeroing both flag words in one locked step means that a setter running
        // during this pass marks the next pass rather than being lost or half applied.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
            dirtyFlags2 = this.mDirtyFlags2;
            this.mDirtyFlags2 = 0L;
        }
        // Each variable is read into a local once, so the whole pass works from one consistent set
        // of values even if a setter replaces a field while the pass runs.
        PickFragmentActions pickState = this.pickState;
        PickFragment.OrderBy orderBy = this.orderBy;
        PickFragment.ViewType viewType = this.viewType;
        String hintText = this.hintText;
        PickFragment.EditType editType = this.editType;
        boolean refreshing = this.isRefreshing;
        UserInfoBindable pickViewModel = this.pickViewModel;
        String searchQueryText = this.searchQuery;
        String keyword = this.keyword;
        String emptyMessage = this.emptyMessage;
        PickFragment.LoadingType loadingType = this.loadingType;
        NavigateToLoginListener navigateToLoginListener;
        SyncSelectionListener syncSelectionListener;
        OpenRecommendationsListener openRecommendationsListener;
        ScrollToTopListener scrollToTopListener;
        DeleteSelectedListener deleteSelectedListener;
        AllFilterToggleListener allFilterToggleListener;
        ToggleEditModeListener toggleEditModeListener;
        TabClickListener tabClickListener;
        RefreshListener refreshListener;
        // Listeners are refreshed only when pickState or the full-rebind bit is dirty. If
        // pickState is null, all nine locals stay null and the click block at the end installs
        // null, which detaches the old listeners from the views.
        if ((dirtyFlags & 0x2004L) != 0L && pickState != null) {
            navigateToLoginListener = this.mClickHandler;
            if (navigateToLoginListener == null) {
                navigateToLoginListener = new NavigateToLoginListener();
                this.mClickHandler = navigateToLoginListener;
            }
            navigateToLoginListener.value = pickState;
            openRecommendationsListener = this.mClickHandler2;
            if (openRecommendationsListener == null) {
                openRecommendationsListener = new OpenRecommendationsListener();
                this.mClickHandler2 = openRecommendationsListener;
            }
            openRecommendationsListener.value = pickState;
            scrollToTopListener = this.mClickHandler3;
            if (scrollToTopListener == null) {
                scrollToTopListener = new ScrollToTopListener();
                this.mClickHandler3 = scrollToTopListener;
            }
            scrollToTopListener.value = pickState;
            refreshListener = this.mClickHandler4;
            if (refreshListener == null) {
                refreshListener = new RefreshListener();
                this.mClickHandler4 = refreshListener;
            }
            refreshListener.value = pickState;
            tabClickListener = this.mClickHandler5;
            if (tabClickListener == null) {
                tabClickListener = new TabClickListener();
                this.mClickHandler5 = tabClickListener;
            }
            tabClickListener.value = pickState;
            allFilterToggleListener = this.mClickHandler6;
            if (allFilterToggleListener == null) {
                allFilterToggleListener = new AllFilterToggleListener();
                this.mClickHandler6 = allFilterToggleListener;
            }
            allFilterToggleListener.value = pickState;
            toggleEditModeListener = this.mClickHandler7;
            if (toggleEditModeListener == null) {
                toggleEditModeListener = new ToggleEditModeListener();
                this.mClickHandler7 = toggleEditModeListener;
            }
            toggleEditModeListener.value = pickState;
            deleteSelectedListener = this.mClickHandler8;
            if (deleteSelectedListener == null) {
                deleteSelectedListener = new DeleteSelectedListener();
                this.mClickHandler8 = deleteSelectedListener;
            }
            deleteSelectedListener.value = pickState;
            syncSelectionListener = this.mClickHandler9;
            if (syncSelectionListener == null) {
                syncSelectionListener = new SyncSelectionListener();
                this.mClickHandler9 = syncSelectionListener;
            }
            syncSelectionListener.value = pickState;
        } else {
            allFilterToggleListener = null;
            toggleEditModeListener = null;
            navigateToLoginListener = null;
            tabClickListener = null;
            openRecommendationsListener = null;
            scrollToTopListener = null;
            deleteSelectedListener = null;
            refreshListener = null;
            syncSelectionListener = null;
        }
        // Starts at 1, the result for the case where the combined login, EMPTY or ERROR flag is
        // set. The placeholder step near the end replaces it with fanEmpty only when that flag is
        // 0.
        int showPlaceholder = 1;
        long orderFlags = dirtyFlags & 0x2008L;
        int fullSelected;
        int fullOrderColor;
        int hideSelected;
        int hideOrderColor;
        // HIDE selects hideOrderText and FULL selects hintView; a null or any other orderBy leaves
        // both unselected. Example: orderBy FULL gives hideSelected 0 and fullSelected 1, so
        // hintView gets colorBlack and hideOrderText gets color_777777.
        if (orderFlags != 0L) {
            if (orderBy == PickFragment.OrderBy.HIDE) {
                hideSelected = 1;
            } else {
                hideSelected = 0;
            }
            if (orderBy == PickFragment.OrderBy.FULL) {
                fullSelected = 1;
            } else {
                fullSelected = 0;
            }
            if (orderFlags != 0L) {
                // Bits above 0x2000 never come from the setters. They exist only on this local
                // copy and record which branch a condition took, here whether HIDE was chosen.
                dirtyFlags |= hideSelected != 0 ? 2199157473280L : 1099578736640L;
            }
            if ((dirtyFlags & 0x2008L) != 0L) {
                long fullFlag;
                if (fullSelected != 0) {
                    dirtyFlags |= 0x20000000000000L;
                    fullFlag = 32L;
                } else {
                    dirtyFlags |= 0x10000000000000L;
                    fullFlag = 16L;
                }
                dirtyFlags2 |= fullFlag;
            }
            hideOrderColor = hideSelected != 0 ? ViewDataBinding.getColorFromResource(this.hideOrderText, R.color.colorBlack)
                    : ViewDataBinding.getColorFromResource(this.hideOrderText, R.color.color_777777);
            fullOrderColor = fullSelected != 0 ? ViewDataBinding.getColorFromResource(this.hintView, R.color.colorBlack)
                    : ViewDataBinding.getColorFromResource(this.hintView, R.color.color_777777);
        } else {
            fullSelected = 0;
            hideOrderColor = 0;
            fullOrderColor = 0;
            hideSelected = 0;
        }
        long viewTypeFlags = dirtyFlags & 0x39d1L;
        int notFan;
        boolean tabEnabled;
        // notFan is 1 for every viewType other than FAN, including null. tabEnabled is true only
        // when viewType is FAN and viewType or the full-rebind bit is dirty, the same bits that
        // gate the setEnabled calls.
        if (viewTypeFlags != 0L) {
            PickFragment.ViewType fanType = PickFragment.ViewType.FAN;
            if (viewType != fanType) {
                notFan = 1;
            } else {
                notFan = 0;
            }
            if (viewTypeFlags != 0L) {
                if (notFan != 0) {
                    dirtyFlags2 |= 0x200L;
                } else {
                    // 0x100 in dirtyFlags2 records that viewType is FAN. In that case
                    // notFanOrEditing falls back to editOn, so a later step reads edit mode even
                    // when editType is not dirty.
                    dirtyFlags2 |= 0x100L;
                }
            }
            if ((dirtyFlags & 0x2010L) != 0L && viewType == fanType) {
                tabEnabled = true;
            } else {
                tabEnabled = false;
            }
        } else {
            tabEnabled = false;
            notFan = 0;
        }
        boolean hintIsZero;
        long hintFlags;
        // hintIsZero is true only for the exact string "0", and a null hintText gives false. The
        // flag later hides editButton and overlay.
        if ((0x3aa1L & dirtyFlags) != 0L && (hintFlags = dirtyFlags & 0x38a1L) != 0L) {
            if (hintText != null) {
                hintIsZero = hintText.equals("0");
            } else {
                hintIsZero = false;
            }
            if (hintFlags != 0L) {
                if (hintIsZero) {
                    dirtyFlags |= 0x200000L;
                } else {
                    // 0x100000 (hint not "0") tells later steps that hideEdit depends on
                    // hideHeader, so notRefreshing must be computed even if refreshing is not
                    // dirty.
                    dirtyFlags |= 0x100000L;
                }
            }
        } else {
            hintIsZero = false;
        }
        long editFlags = dirtyFlags & 0x3841L;
        int editOff;
        int editOn;
        String editLabelText;
        float dimension;
        int editActionVisibility;
        // editOn and editOff compare by identity, so a null editType gives 0 for both and counts
        // as neither mode. Padding, label and bottomBar then follow the not-OFF side.
        if (editFlags != 0L) {
            if (editType == PickFragment.EditType.ON) {
                editOn = 1;
            } else {
                editOn = 0;
            }
            if (editType == PickFragment.EditType.OFF) {
                editOff = 1;
            } else {
                editOff = 0;
            }
            if (editFlags != 0L) {
                if (editOn != 0) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }
            if ((dirtyFlags & 0x2040L) != 0L) {
                if (editOff != 0) {
                    dirtyFlags |= 0x80002000000L;
                    dirtyFlags2 |= 0x80000L;
                } else {
                    dirtyFlags |= 0x40001000000L;
                    dirtyFlags2 |= 0x40000L;
                }
            }
            if ((dirtyFlags & 0x3841L) != 0L) {
                if (editOff != 0) {
                    dirtyFlags |= 0x800000000L;
                } else {
                    // 0x400000000 (edit not OFF) marks that editOffOrLoginRequired must fall back
                    // to loginRequired. The block that tests this bit reads isLoginRequired even
                    // when only editType is dirty.
                    dirtyFlags |= 0x400000000L;
                }
            }
            if ((dirtyFlags & 0x2040L) != 0L) {
                // Example: editType OFF gives pick_margin padding, the str_edit label, and GONE
                // for loadingLayout and bottomBar. ON gives pick_margin_edit, str_complete and
                // VISIBLE.
                dimension = this.recyclerView.getResources()
                        .getDimension(editOff != 0 ? R.dimen.pick_margin : R.dimen.pick_margin_edit);
                if (editOff != 0) {
                    editActionVisibility = 8;
                } else {
                    editActionVisibility = 0;
                }
                if (editOff != 0) {
                    editLabelText = this.editLabel.getResources().getString(R.string.str_edit);
                } else {
                    editLabelText = this.editLabel.getResources().getString(R.string.str_complete);
                }
            } else {
                dimension = 0.0F;
                editLabelText = null;
                editActionVisibility = 0;
            }
        } else {
            editLabelText = null;
            editActionVisibility = 0;
            dimension = 0.0F;
            editOff = 0;
            editOn = 0;
        }
        boolean notRefreshing;
        Drawable refreshIcon;
        // notRefreshing feeds emptyAndIdle further down. The clearButton icon is one of two
        // drawables chosen by refreshing and is loaded through ResourceUtils only when refreshing
        // or the full-rebind bit is dirty; otherwise it stays null and is not written.
        if ((dirtyFlags & 0x3881L) != 0L) {
            long refreshFlags = dirtyFlags & 0x2080L;
            if (refreshFlags != 0L) {
                if (refreshing) {
                    dirtyFlags2 |= 2L;
                } else {
                    dirtyFlags2 |= 1L;
                }
            }
            notRefreshing = !refreshing;
            if ((dirtyFlags & 0x103881L) != 0L || (dirtyFlags2 & 0x400L) != 0L) {
                if (notRefreshing) {
                    dirtyFlags2 |= 0x8000L;
                } else {
                    dirtyFlags2 |= 0x4000L;
                }
            }
            if (refreshFlags != 0L) {
                Context context;
                int iconRes;
                if (refreshing) {
                    context = this.clearButton.getContext();
                    iconRes = 2131231567;
                } else {
                    context = this.clearButton.getContext();
                    iconRes = 2131231566;
                }
                refreshIcon = ResourceUtils.getDrawable(context, iconRes);
            } else {
                refreshIcon = null;
            }
        } else {
            refreshIcon = null;
            notRefreshing = false;
        }
        long loginFlags = dirtyFlags & 0x3801L;
        boolean loginRequired;
        int listVisibility;
        int loginPromptVisibility;
        if (loginFlags != 0L) {
            // A null pickViewModel counts as no login needed. 0x100000000 (not required) marks
            // that loginRequiredOrEmpty must fall back to isEmpty later.
            if (pickViewModel != null) {
                loginRequired = pickViewModel.isLoginRequired();
            } else {
                loginRequired = false;
            }
            if (loginFlags != 0L) {
                if (loginRequired) {
                    dirtyFlags |= 0x200000000L;
                } else {
                    dirtyFlags |= 0x100000000L;
                }
            }
            if ((dirtyFlags & 0x3001L) != 0L) {
                if (loginRequired) {
                    dirtyFlags |= 0x2000000000L;
                    dirtyFlags2 |= 0x20000L;
                } else {
                    dirtyFlags |= 0x1000000000L;
                    dirtyFlags2 |= 0x10000L;
                }
            }
            // The list and the login prompt swap visibility. Login required gives refreshLayout
            // and recyclerView GONE (8) and bottomLayout VISIBLE (0). Login not required gives the
            // opposite.
            if ((dirtyFlags & 0x3001L) != 0L) {
                if (loginRequired) {
                    listVisibility = 8;
                } else {
                    listVisibility = 0;
                }
                loginPromptVisibility = loginRequired ? 0 : 8;
            } else {
                loginPromptVisibility = 0;
                listVisibility = 0;
            }
        } else {
            loginPromptVisibility = 0;
            listVisibility = 0;
            loginRequired = false;
        }
        String selectAllLabel;
        long selectAllFlags;
        // The label compares hintText with keyword using equals. Equal strings give
        // str_all_unlock; anything else, including a null hintText, gives str_all_select. Example:
        // "5" and "5" gives str_all_unlock, and "5" and "3" gives str_all_select.
        if ((dirtyFlags & 0x2620L) != 0L && (selectAllFlags = dirtyFlags & 0x2220L) != 0L) {
            boolean notAllSelected = !(hintText != null ? hintText.equals(keyword) : false);
            if (selectAllFlags != 0L) {
                dirtyFlags |= notAllSelected ? 536870912L : 268435456L;
            }
            Resources resources;
            int labelRes;
            if (notAllSelected) {
                resources = this.selectAllText.getResources();
                labelRes = R.string.str_all_select;
            } else {
                resources = this.selectAllText.getResources();
                labelRes = R.string.str_all_unlock;
            }
            selectAllLabel = resources.getString(labelRes);
        } else {
            selectAllLabel = null;
        }
        String pickCountLabel;
        // Formats str_pick_count with keyword as the first argument and emptyMessage as the
        // second, whenever either of them or the full-rebind bit is dirty.
        if ((dirtyFlags & 0x2600L) != 0L) {
            pickCountLabel = this.pickCountText.getResources().getString(R.string.str_pick_count, keyword, emptyMessage);
        } else {
            pickCountLabel = null;
        }
        long loadingFlags = dirtyFlags & 0x2800L;
        int loadingVisibility;
        int errorVisibility;
        int isEmpty;
        int isError;
        // Each LoadingType check is an identity compare, so null matches none of them. A null
        // loadingType leaves titleView, the base emptyLayout and both empty views GONE.
        if (loadingFlags != 0L) {
            if (loadingType == PickFragment.LoadingType.EMPTY) {
                isEmpty = 1;
            } else {
                isEmpty = 0;
            }
            int isLoading;
            if (loadingType == PickFragment.LoadingType.LOADING) {
                isLoading = 1;
            } else {
                isLoading = 0;
            }
            if (loadingType == PickFragment.LoadingType.ERROR) {
                isError = 1;
            } else {
                isError = 0;
            }
            if (loadingFlags != 0L) {
                if (isEmpty != 0) {
                    dirtyFlags |= 0x800000L;
                } else {
                    dirtyFlags |= 0x400000L;
                }
            }
            long loadingStateFlags = dirtyFlags & 0x2800L;
            if (loadingStateFlags != 0L) {
                dirtyFlags2 |= isLoading != 0 ? 8L : 4L;
            }
            if (loadingStateFlags != 0L) {
                if (isError != 0) {
                    dirtyFlags |= 0x8000000000000000L;
                } else {
                    dirtyFlags |= 0x4000000000000000L;
                }
            }
            // Example: LOADING gives loadingVisibility 0 and errorVisibility 8, ERROR gives the
            // reverse, and EMPTY or FAN_EMPTY gives 8 for both.
            loadingVisibility = isLoading != 0 ? 0 : 8;
            if (isError == 0) {
                errorVisibility = 8;
            } else {
                errorVisibility = 0;
            }
        } else {
            isError = 0;
            loadingVisibility = 0;
            isEmpty = 0;
            errorVisibility = 0;
        }
        // Reached through the 0x100 marker (viewType is FAN). The editType block above skips when
        // editType is not dirty, because its mask 0x3841 lacks 0x10, so editOn is read here for
        // the tab check.
        if ((dirtyFlags2 & 0x100L) != 0L) {
            if (editType == PickFragment.EditType.ON) {
                editOn = 1;
            } else {
                editOn = 0;
            }
            if ((dirtyFlags & 0x3841L) != 0L) {
                if (editOn != 0) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }
        }
        // Reached through 0x100000 (hintText not "0"). hideEdit then depends on hideHeader, which
        // needs notRefreshing even when refreshing itself is not dirty.
        if ((dirtyFlags & 0x100000L) != 0L) {
            if ((dirtyFlags & 0x2080L) != 0L) {
                if (refreshing) {
                    dirtyFlags2 |= 2L;
                } else {
                    dirtyFlags2 |= 1L;
                }
            }
            notRefreshing = !refreshing;
            if ((dirtyFlags & 0x103881L) != 0L || (dirtyFlags2 & 0x400L) != 0L) {
                if (notRefreshing) {
                    dirtyFlags2 |= 0x8000L;
                } else {
                    dirtyFlags2 |= 0x4000L;
                }
            }
        }
        // Reached through 0x400000000 (edit not OFF). editOffOrLoginRequired needs loginRequired,
        // which the login block skips when only editType is dirty because its mask 0x3801 lacks
        // 0x40.
        if ((dirtyFlags & 0x400000000L) != 0L) {
            if (pickViewModel != null) {
                loginRequired = pickViewModel.isLoginRequired();
            }
            if ((dirtyFlags & 0x3801L) != 0L) {
                if (loginRequired) {
                    dirtyFlags |= 0x200000000L;
                } else {
                    dirtyFlags |= 0x100000000L;
                }
            }
            if ((dirtyFlags & 0x3001L) != 0L) {
                if (loginRequired) {
                    dirtyFlags |= 0x2000000000L;
                    dirtyFlags2 |= 0x20000L;
                } else {
                    dirtyFlags |= 0x1000000000L;
                    dirtyFlags2 |= 0x10000L;
                }
            }
        }
        long editOrLoginFlags = dirtyFlags & 0x3841L;
        boolean editOffOrLoginRequired;
        // True when edit is OFF or login is required. When both are false, dirtyFlags2 gets
        // 0x1000, which makes a later step read isEmpty for the select-all check.
        if (editOrLoginFlags != 0L) {
            if (editOff != 0) {
                editOffOrLoginRequired = true;
            } else {
                editOffOrLoginRequired = loginRequired;
            }
            if (editOrLoginFlags != 0L) {
                if (editOffOrLoginRequired) {
                    dirtyFlags2 |= 0x2000L;
                } else {
                    dirtyFlags2 |= 0x1000L;
                }
            }
        } else {
            editOffOrLoginRequired = false;
        }
        long tabFlags = dirtyFlags & 0x39d1L;
        int notFanOrEditing;
        // notFanOrEditing is 1 when viewType is not FAN or edit is ON. Only when it is 0 (FAN
        // view, not editing) does dirtyFlags2 get 0x40, which lets the searchQuery test run.
        if (tabFlags != 0L) {
            if (notFan != 0) {
                notFanOrEditing = 1;
            } else {
                notFanOrEditing = editOn;
            }
            if (tabFlags != 0L) {
                dirtyFlags2 |= notFanOrEditing != 0 ? 128L : 64L;
            }
        } else {
            notFanOrEditing = 0;
        }
        // Reached through 0x10000 (edit not ON). editOnOrLoginRequired then falls back to
        // loginRequired, so it is read here when only editType is dirty.
        if ((dirtyFlags & 0x10000L) != 0L) {
            if (pickViewModel != null) {
                loginRequired = pickViewModel.isLoginRequired();
            }
            if ((dirtyFlags & 0x3801L) != 0L) {
                if (loginRequired) {
                    dirtyFlags |= 0x200000000L;
                } else {
                    dirtyFlags |= 0x100000000L;
                }
            }
            if ((dirtyFlags & 0x3001L) != 0L) {
                if (loginRequired) {
                    dirtyFlags |= 0x2000000000L;
                    dirtyFlags2 |= 0x20000L;
                } else {
                    dirtyFlags |= 0x1000000000L;
                    dirtyFlags2 |= 0x10000L;
                }
            }
        }
        boolean hideTab;
        // searchQuery is read only under the 0x40 marker, so it can hide the tab row only in FAN
        // view outside edit mode. A null query never hides it.
        if ((dirtyFlags2 & 0x40L) != 0L && searchQueryText != null) {
            hideTab = searchQueryText.equals("0");
        } else {
            hideTab = false;
        }
        // Reached through dirtyFlags2 0x1000 (edit not OFF and no login required). selectAllHidden
        // then falls back to isEmpty, so the EMPTY check is redone even when loadingType is not
        // dirty.
        if ((dirtyFlags2 & 0x1000L) != 0L) {
            if (loadingType == PickFragment.LoadingType.EMPTY) {
                isEmpty = 1;
            } else {
                isEmpty = 0;
            }
            if ((dirtyFlags & 0x2800L) != 0L) {
                if (isEmpty != 0) {
                    dirtyFlags |= 0x800000L;
                } else {
                    dirtyFlags |= 0x400000L;
                }
            }
        }
        long countFlags = dirtyFlags & 0x3841L;
        boolean editOnOrLoginRequired;
        int selectAllHidden;
        // Example: editType ON with no login gives editOnOrLoginRequired true and
        // editOffOrLoginRequired false, so selectAllHidden takes isEmpty.
        if (countFlags != 0L) {
            if (editOn != 0) {
                editOnOrLoginRequired = true;
            } else {
                editOnOrLoginRequired = loginRequired;
            }
            if (editOffOrLoginRequired) {
                selectAllHidden = 1;
            } else {
                selectAllHidden = isEmpty;
            }
            if (countFlags != 0L) {
                dirtyFlags |= editOnOrLoginRequired ? 36028797018963968L : 18014398509481984L;
            }
            if ((dirtyFlags & 0x3841L) != 0L) {
                dirtyFlags |= selectAllHidden != 0 ? 144115188075855872L : 72057594037927936L;
            }
        } else {
            selectAllHidden = 0;
            editOnOrLoginRequired = false;
        }
        long tabHideFlags = dirtyFlags & 0x39d1L;
        // hideTab is forced true when notFanOrEditing is set; otherwise it keeps the searchQuery
        // result. 0x400 in dirtyFlags2 (tab not hidden) means hideHeader must be computed, so
        // notRefreshing and isEmpty are read next.
        if (tabHideFlags != 0L) {
            if (notFanOrEditing != 0) {
                hideTab = true;
            }
            if (tabHideFlags != 0L) {
                if (hideTab) {
                    dirtyFlags2 |= 0x800L;
                } else {
                    dirtyFlags2 |= 0x400L;
                }
            }
        } else {
            hideTab = false;
        }
        if ((dirtyFlags2 & 0x400L) != 0L) {
            if ((dirtyFlags & 0x2080L) != 0L) {
                if (refreshing) {
                    dirtyFlags2 |= 2L;
                } else {
                    dirtyFlags2 |= 1L;
                }
            }
            notRefreshing = !refreshing;
            if ((dirtyFlags & 0x103881L) != 0L || (dirtyFlags2 & 0x400L) != 0L) {
                if (notRefreshing) {
                    dirtyFlags2 |= 0x8000L;
                } else {
                    dirtyFlags2 |= 0x4000L;
                }
            }
        }
        // 0x140000000000000 covers the fallback markers of selectAllHidden and
        // editOnOrLoginRequired. Either one means the ERROR check decides a visibility, so it is
        // redone here when the loading block was skipped.
        if ((dirtyFlags & 0x140000000000000L) != 0L) {
            if (loadingType == PickFragment.LoadingType.ERROR) {
                isError = 1;
            } else {
                isError = 0;
            }
            if ((dirtyFlags & 0x2800L) != 0L) {
                if (isError != 0) {
                    dirtyFlags |= 0x8000000000000000L;
                } else {
                    dirtyFlags |= 0x4000000000000000L;
                }
            }
        }
        long countVisibilityFlags = dirtyFlags & 0x3841L;
        int selectAllVisibility;
        int countVisibility;
        // noAction, the base emptyText and hintView go GONE while editing, when login is required,
        // or on ERROR. selectAllText goes GONE when edit is OFF, when login is required, or on
        // EMPTY or ERROR. Example: edit ON, no login and LOADING give countVisibility 8 and
        // selectAllVisibility 0.
        if (countVisibilityFlags != 0L) {
            int hideCount;
            if (editOnOrLoginRequired) {
                hideCount = 1;
            } else {
                hideCount = isError;
            }
            int hideSelectAll;
            if (selectAllHidden != 0) {
                hideSelectAll = 1;
            } else {
                hideSelectAll = isError;
            }
            if (countVisibilityFlags != 0L) {
                dirtyFlags |= hideCount != 0 ? 576460752303423488L : 288230376151711744L;
            }
            if ((dirtyFlags & 0x3841L) != 0L) {
                if (hideSelectAll != 0) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
            countVisibility = hideCount != 0 ? 8 : 0;
            if (hideSelectAll != 0) {
                selectAllVisibility = 8;
            } else {
                selectAllVisibility = 0;
            }
        } else {
            countVisibility = 0;
            selectAllVisibility = 0;
        }
        // Reached through dirtyFlags2 0x8000 (not refreshing). emptyAndIdle then takes isEmpty, so
        // the EMPTY check is redone here.
        if ((dirtyFlags2 & 0x8000L) != 0L) {
            if (loadingType == PickFragment.LoadingType.EMPTY) {
                isEmpty = 1;
            } else {
                isEmpty = 0;
            }
            if ((dirtyFlags & 0x2800L) != 0L) {
                if (isEmpty != 0) {
                    dirtyFlags |= 0x800000L;
                } else {
                    dirtyFlags |= 0x400000L;
                }
            }
        }
        // emptyAndIdle is 1 only for EMPTY while not refreshing. An empty list that is being
        // refreshed therefore keeps the header rows unless login is required.
        long headerFlags = dirtyFlags & 0x103881L;
        int emptyAndIdle;
        if (headerFlags == 0L && (dirtyFlags2 & 0x400L) == 0L) {
            emptyAndIdle = 0;
        } else {
            if (notRefreshing) {
                emptyAndIdle = isEmpty;
            } else {
                emptyAndIdle = 0;
            }
            if (headerFlags != 0L || (dirtyFlags2 & 0x400L) != 0L) {
                dirtyFlags |= emptyAndIdle != 0 ? 549755813888L : 274877906944L;
            }
        }
        // 0x4000000000 marks emptyAndIdle as 0, so hideHeader falls back to loginRequired. It is
        // read here for passes where none of the login block's inputs are dirty.
        if ((dirtyFlags & 0x4000000000L) != 0L) {
            if (pickViewModel != null) {
                loginRequired = pickViewModel.isLoginRequired();
            }
            if ((dirtyFlags & 0x3801L) != 0L) {
                if (loginRequired) {
                    dirtyFlags |= 0x200000000L;
                } else {
                    dirtyFlags |= 0x100000000L;
                }
            }
            if ((dirtyFlags & 0x3001L) != 0L) {
                if (loginRequired) {
                    dirtyFlags |= 0x2000000000L;
                    dirtyFlags2 |= 0x20000L;
                } else {
                    dirtyFlags |= 0x1000000000L;
                    dirtyFlags2 |= 0x10000L;
                }
            }
        }
        int headerVisibility;
        boolean hideHeader;
        if ((dirtyFlags & 0x103881L) == 0L && (dirtyFlags2 & 0x400L) == 0L) {
            headerVisibility = 0;
            hideHeader = false;
        } else {
            // hideHeader is emptyAndIdle or loginRequired, and it hides searchBar, divider and
            // filterRow. Example: EMPTY and not refreshing gives GONE; EMPTY while refreshing,
            // with no login, gives VISIBLE.
            if (emptyAndIdle != 0) {
                hideHeader = true;
            } else {
                hideHeader = loginRequired;
            }
            if ((dirtyFlags & 0x3881L) != 0L) {
                dirtyFlags |= hideHeader ? 2251799813685248L : 1125899906842624L;
            }
            if ((dirtyFlags & 0x3881L) != 0L) {
                headerVisibility = hideHeader ? 8 : 0;
            } else {
                headerVisibility = 0;
            }
        }
        // hideEdit reads hideHeader before the tab step below may set it from hideTab. editButton
        // and overlay therefore follow the header state and a "0" hintText, not the searchQuery or
        // viewType rule, and moving this block below the tab step would change that.
        long editVisibilityFlags = dirtyFlags & 0x38a1L;
        int editVisibility;
        if (editVisibilityFlags != 0L) {
            boolean hideEdit;
            if (hintIsZero) {
                hideEdit = true;
            } else {
                hideEdit = hideHeader;
            }
            if (editVisibilityFlags != 0L) {
                if (hideEdit) {
                    dirtyFlags |= 0x80000L;
                } else {
                    dirtyFlags |= 0x40000L;
                }
            }
            if (hideEdit) {
                editVisibility = 8;
            } else {
                editVisibility = 0;
            }
        } else {
            editVisibility = 0;
        }
        long tabVisibilityFlags = dirtyFlags & 0x39d1L;
        int tabVisibility;
        // The tab row and footerDivider are GONE when hideTab or hideHeader is true. Example: a
        // viewType other than FAN gives notFanOrEditing 1 and hideTab true, so they are GONE
        // whatever the loading state.
        if (tabVisibilityFlags != 0L) {
            if (hideTab) {
                hideHeader = true;
            }
            if (tabVisibilityFlags != 0L) {
                dirtyFlags |= hideHeader ? 140737488355328L : 70368744177664L;
            }
            if (hideHeader) {
                tabVisibility = 8;
            } else {
                tabVisibility = 0;
            }
        } else {
            tabVisibility = 0;
        }
        // Reached through 0x100000000 (login not required). loginRequiredOrEmpty then falls back
        // to isEmpty, so the EMPTY check is redone here.
        if ((dirtyFlags & 0x100000000L) != 0L) {
            if (loadingType == PickFragment.LoadingType.EMPTY) {
                isEmpty = 1;
            } else {
                isEmpty = 0;
            }
            if ((dirtyFlags & 0x2800L) != 0L) {
                if (isEmpty != 0) {
                    dirtyFlags |= 0x800000L;
                } else {
                    dirtyFlags |= 0x400000L;
                }
            }
        }
        long loginOrEmptyFlags = dirtyFlags & 0x3801L;
        int loginRequiredOrEmpty;
        if (loginOrEmptyFlags != 0L) {
            if (loginRequired) {
                loginRequiredOrEmpty = 1;
            } else {
                loginRequiredOrEmpty = isEmpty;
            }
            if (loginOrEmptyFlags != 0L) {
                dirtyFlags |= loginRequiredOrEmpty != 0 ? 562949953421312L : 281474976710656L;
            }
        } else {
            loginRequiredOrEmpty = 0;
        }
        int fanEmpty;
        // fanEmpty is read only after isEmpty proved 0 (marker 0x400000), and only for FAN_EMPTY.
        // 0x1000000000000 (neither login nor EMPTY) means the placeholder step will test isError,
        // so ERROR is rechecked here.
        if ((dirtyFlags & 0x1000000400000L) != 0L) {
            if ((dirtyFlags & 0x400000L) != 0L && loadingType == PickFragment.LoadingType.FAN_EMPTY) {
                fanEmpty = 1;
            } else {
                fanEmpty = 0;
            }
            if ((dirtyFlags & 0x1000000000000L) != 0L) {
                if (loadingType == PickFragment.LoadingType.ERROR) {
                    isError = 1;
                } else {
                    isError = 0;
                }
                if ((dirtyFlags & 0x2800L) != 0L) {
                    if (isError != 0) {
                        dirtyFlags |= 0x8000000000000000L;
                    } else {
                        dirtyFlags |= 0x4000000000000000L;
                    }
                }
            }
        } else {
            fanEmpty = 0;
        }
        // Example: FAN_EMPTY gives isEmpty 0 and fanEmpty 1, so both empty views are VISIBLE;
        // LOADING gives GONE.
        long emptyFlags = dirtyFlags & 0x2800L;
        int emptyVisibility;
        if (emptyFlags != 0L) {
            int emptyOrFanEmpty;
            if (isEmpty != 0) {
                emptyOrFanEmpty = 1;
            } else {
                emptyOrFanEmpty = fanEmpty;
            }
            if (emptyFlags != 0L) {
                dirtyFlags |= emptyOrFanEmpty != 0 ? 35184372088832L : 17592186044416L;
            }
            if (emptyOrFanEmpty == 0) {
                emptyVisibility = 8;
            } else {
                emptyVisibility = 0;
            }
        } else {
            emptyVisibility = 0;
        }
        long placeholderFlags = dirtyFlags & 0x3801L;
        // isError is reused here to hold login, EMPTY or ERROR combined. From this point it no
        // longer means ERROR alone, and only the placeholder step reads it.
        if (placeholderFlags != 0L) {
            if (loginRequiredOrEmpty != 0) {
                isError = 1;
            }
            if (placeholderFlags != 0L) {
                dirtyFlags |= isError != 0 ? 2147483648L : 1073741824L;
            }
        } else {
            isError = 0;
        }
        // 0x40000000 marks the combined flag as 0, so FAN_EMPTY alone can still show
        // secondaryRefreshLayout.
        if ((dirtyFlags & 0x40000000L) != 0L) {
            fanEmpty = loadingType == PickFragment.LoadingType.FAN_EMPTY ? 1 : 0;
        }
        long listRefreshFlags = dirtyFlags & 0x3801L;
        int listRefreshVisibility;
        // secondaryRefreshLayout is VISIBLE for login required, EMPTY, ERROR or FAN_EMPTY, and GONE
        // otherwise. Example: LOADING with no login required gives isError 0 and fanEmpty 0, so
        // GONE.
        if (listRefreshFlags != 0L) {
            if (isError == 0) {
                showPlaceholder = fanEmpty;
            }
            if (listRefreshFlags != 0L) {
                dirtyFlags |= showPlaceholder != 0 ? 2305843009213693952L : 1152921504606846976L;
            }
            listRefreshVisibility = showPlaceholder != 0 ? 0 : 8;
        } else {
            listRefreshVisibility = 0;
        }
        // Views are written only when one of their inputs is dirty. For example, a change to
        // keyword alone touches only pickCountText and the selectAllText label.
        if ((dirtyFlags & 0x2800L) != 0L) {
            // titleView shows only on ERROR, and the base emptyLayout shows only on LOADING.
            this.titleView.setVisibility(errorVisibility);
            super.emptyLayout.setVisibility(loadingVisibility);
            this.emptyText.setVisibility(emptyVisibility);
            this.emptyLayout.setVisibility(emptyVisibility);
        }
        if ((dirtyFlags & 0x3881L) != 0L) {
            this.searchBar.setVisibility(headerVisibility);
            this.divider.setVisibility(headerVisibility);
            this.filterRow.setVisibility(headerVisibility);
        }
        if ((dirtyFlags & 0x2080L) != 0L) {
            this.clearButton.setImageDrawable(refreshIcon);
        }
        // The editButton and headerLayout clicks pass 400 to setOnDebouncedClick. The other views pass
        // null.
        if ((dirtyFlags & 0x2004L) != 0L) {
            this.filterRow.setOnClickListener(allFilterToggleListener);
            BindingAdapters.setOnDebouncedClick(this.editButton, toggleEditModeListener, 400L);
            BindingAdapters.setOnDebouncedClick(this.headerLayout, tabClickListener, 400L);
            this.refreshLayout.setOnRefreshListener(refreshListener);
            BindingAdapters.setOnDebouncedClick(this.listLayout, tabClickListener, null);
            BindingAdapters.setOnDebouncedClick(this.emptyLayout, openRecommendationsListener, null);
            BindingAdapters.setOnDebouncedClick(this.actionText, navigateToLoginListener, null);
            BindingAdapters.setOnDebouncedClick(this.selectAllText, syncSelectionListener, null);
            this.secondaryRefreshLayout.setOnRefreshListener(refreshListener);
            BindingAdapters.setOnDebouncedClick(this.loadingLayout, toggleEditModeListener, null);
            BindingAdapters.setOnDebouncedClick(this.bottomBar, deleteSelectedListener, null);
            BindingAdapters.setOnDebouncedClick(this.fab, scrollToTopListener, null);
        }
        if ((dirtyFlags & 0x38a1L) != 0L) {
            this.editButton.setVisibility(editVisibility);
            this.overlay.setVisibility(editVisibility);
        }
        // Both tab containers are enabled only in FAN view.
        if ((dirtyFlags & 0x2010L) != 0L) {
            this.headerLayout.setEnabled(tabEnabled);
            this.listLayout.setEnabled(tabEnabled);
        }
        if ((dirtyFlags & 0x39d1L) != 0L) {
            this.headerLayout.setVisibility(tabVisibility);
            this.footerDivider.setVisibility(tabVisibility);
        }
        // Uses the pair of values computed in the login block, so the list and the login prompt
        // never show together.
        if ((dirtyFlags & 0x3001L) != 0L) {
            this.refreshLayout.setVisibility(listVisibility);
            this.recyclerView.setVisibility(listVisibility);
            this.bottomLayout.setVisibility(loginPromptVisibility);
        }
        if ((dirtyFlags & 0x2040L) != 0L) {
            ViewBindingAdapter.setPaddingStart(this.recyclerView, dimension);
            TextBindingAdapter.setText(this.editLabel, editLabelText);
            this.loadingLayout.setVisibility(editActionVisibility);
            this.bottomBar.setVisibility(editActionVisibility);
        }
        // No setter sets 0x2000; invalidateAll does. The divider decoration is therefore added in
        // full rebinds only, never on a single variable change.
        if ((dirtyFlags & 0x2000L) != 0L) {
            BindingAdapters.addDividerDecoration(this.recyclerView, 1.0F, 1.0F, false, null, 16.0F, 12.0F, 144.0F,
                    R.color.color_line_divide_1);
        }
        if ((dirtyFlags & 0x2600L) != 0L) {
            BindingAdapters.setText(this.pickCountText, pickCountLabel);
        }
        if ((dirtyFlags & 0x2220L) != 0L) {
            TextBindingAdapter.setText(this.selectAllText, selectAllLabel);
        }
        if ((dirtyFlags & 0x3841L) != 0L) {
            this.selectAllText.setVisibility(selectAllVisibility);
            this.noAction.setVisibility(countVisibility);
            super.emptyText.setVisibility(countVisibility);
            this.hintView.setVisibility(countVisibility);
        }
        // Color and selected style move together, so the chosen order text is black and styled as
        // selected while the other is grey.
        if ((dirtyFlags & 0x2008L) != 0L) {
            this.hideOrderText.setTextColor(hideOrderColor);
            BindingAdapters.setSelectedStyle(this.hideOrderText, hideSelected != 0, 0);
            this.hintView.setTextColor(fullOrderColor);
            BindingAdapters.setSelectedStyle(this.hintView, fullSelected != 0, 0);
        }
        // noAction shows searchQuery as text, the same string whose "0" value can hide the tab
        // row.
        if ((0x2100L & dirtyFlags) != 0L) {
            TextBindingAdapter.setText(this.noAction, searchQueryText);
        }
        if ((dirtyFlags & 0x3801L) != 0L) {
            this.secondaryRefreshLayout.setVisibility(listRefreshVisibility);
        }
        // The base emptyText shows hintText, the same value compared with "0" for the edit button
        // and with keyword for the select-all label.
        if ((dirtyFlags & 0x2020L) != 0L) {
            TextBindingAdapter.setText(super.emptyText, hintText);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            if (this.mDirtyFlags2 != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x2000L;
            this.mDirtyFlags2 = 0L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default: {
                return false;
            }
            case 1: {
                return this.onChangeUserInfoUser(fieldId);
            }
            case 0: 
        }
        return this.onChangePickViewModel(fieldId);
    }

    @Override
    public final void setEditType(@Nullable PickFragment.EditType editType) {
        this.editType = editType;
        synchronized (this) {
            this.mDirtyFlags |= 0x40L;
        }
        this.notifyPropertyChanged(BR.editType);
        super.requestRebind();
    }

    @Override
    public final void setSearchQuery(@Nullable String searchQuery) {
        this.searchQuery = searchQuery;
        synchronized (this) {
            this.mDirtyFlags |= 0x100L;
        }
        this.notifyPropertyChanged(BR.hideCountHuman);
        super.requestRebind();
    }

    @Override
    public final void setRefreshing(boolean refreshing) {
        this.isRefreshing = refreshing;
        synchronized (this) {
            this.mDirtyFlags |= 0x80L;
        }
        this.notifyPropertyChanged(BR.isOnAir);
        super.requestRebind();
    }

    @Override
    public final void setEmptyMessage(@Nullable String emptyMessage) {
        this.emptyMessage = emptyMessage;
        synchronized (this) {
            this.mDirtyFlags |= 0x400L;
        }
        this.notifyPropertyChanged(BR.selectionText);
        super.requestRebind();
    }

    @Override
    public final void setHintText(@Nullable String hintText) {
        this.hintText = hintText;
        synchronized (this) {
            this.mDirtyFlags |= 0x20L;
        }
        this.notifyPropertyChanged(BR.listSizeHuman);
        super.requestRebind();
    }

    @Override
    public final void setKeyword(@Nullable String keyword) {
        this.keyword = keyword;
        synchronized (this) {
            this.mDirtyFlags |= 0x200L;
        }
        this.notifyPropertyChanged(BR.selectionSizeHuman);
        super.requestRebind();
    }

    @Override
    public final void setLoadingType(@Nullable PickFragment.LoadingType loadingType) {
        this.loadingType = loadingType;
        synchronized (this) {
            this.mDirtyFlags |= 0x800L;
        }
        this.notifyPropertyChanged(BR.loadingType);
        super.requestRebind();
    }

    @Override
    public final void setOrderBy(@Nullable PickFragment.OrderBy orderBy) {
        this.orderBy = orderBy;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        this.notifyPropertyChanged(BR.orderBy);
        super.requestRebind();
    }

    @Override
    public final void setPickState(@Nullable PickFragmentActions pickFragmentActions) {
        this.pickState = pickFragmentActions;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    public final void setPickViewModel(@Nullable UserInfoBindable userInfoBindable) {
        this.updateRegistration(0, userInfoBindable);
        this.pickViewModel = userInfoBindable;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(BR.userInfo);
        super.requestRebind();
    }

    @Override
    public final void setViewType(@Nullable PickFragment.ViewType viewType) {
        this.viewType = viewType;
        synchronized (this) {
            this.mDirtyFlags |= 0x10L;
        }
        this.notifyPropertyChanged(BR.viewType);
        super.requestRebind();
    }

    /**
     * Returns false for an id this layout does not declare, so the caller can tell the variable
     * was not taken. The casts throw ClassCastException if given the wrong type. A null for id
     * BR.isOnAir throws NullPointerException when it is unboxed.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids are matched one by one, and each maps to a differently named setter, for example
        // BR.presenter to setPickState and BR.listSizeHuman to setHintText.
        if (BR.presenter == variableId) {
            this.setPickState((PickFragmentActions)variable);
            return true;
        }
        if (BR.orderBy == variableId) {
            this.setOrderBy((PickFragment.OrderBy)variable);
            return true;
        }
        if (BR.viewType == variableId) {
            this.setViewType((PickFragment.ViewType)variable);
            return true;
        }
        if (BR.listSizeHuman == variableId) {
            this.setHintText((String)variable);
            return true;
        }
        if (BR.editType == variableId) {
            this.setEditType((PickFragment.EditType)variable);
            return true;
        }
        if (BR.isOnAir == variableId) {
            this.setRefreshing((Boolean)variable);
            return true;
        }
        if (BR.userInfo == variableId) {
            this.setPickViewModel((UserInfoBindable)variable);
            return true;
        }
        if (BR.info == variableId) {
            // the user info variable is accepted but has no bindings in this layout
            return true;
        }
        if (BR.hideCountHuman == variableId) {
            this.setSearchQuery((String)variable);
            return true;
        }
        if (BR.selectionSizeHuman == variableId) {
            this.setKeyword((String)variable);
            return true;
        }
        if (BR.selectionText == variableId) {
            this.setEmptyMessage((String)variable);
            return true;
        }
        if (BR.loadingType == variableId) {
            this.setLoadingType((PickFragment.LoadingType)variable);
            return true;
        }
        return false;
    }

    /**
     * Forwards a click to navigateToLogin on value. executeBindings sets value before the listener
     * is installed, and views get null instead when pickState is null.
     */
    public static final class NavigateToLoginListener
    implements View.OnClickListener {
        public PickFragmentActions value;

        @Override
        public final void onClick(View view) {
            this.value.navigateToLogin();
        }
    }

    /**
     * Forwards a click to openLiveRecommendations; bound to this class's emptyLayout.
     */
    public static final class OpenRecommendationsListener
    implements View.OnClickListener {
        public PickFragmentActions value;

        @Override
        public final void onClick(View view) {
            this.value.openLiveRecommendations();
        }
    }

    /**
     * Forwards a click to scrollToTop; bound to fab.
     */
    public static final class ScrollToTopListener
    implements View.OnClickListener {
        public PickFragmentActions value;

        @Override
        public final void onClick(View view) {
            this.value.scrollToTop();
        }
    }

    /**
     * Runs on a swipe refresh, not a click. The same instance is set on refreshLayout and
     * secondaryRefreshLayout.
     */
    public static final class RefreshListener
    implements SwipeRefreshLayout.OnRefreshListener {
        public PickFragmentActions value;

        @Override
        public final void onRefresh() {
            this.value.refresh();
        }
    }

    /**
     * Passes the clicked view through to onTabClick, since headerLayout and listLayout share this
     * one instance.
     */
    public static final class TabClickListener
    implements View.OnClickListener {
        public PickFragmentActions value;

        @Override
        public final void onClick(View view) {
            this.value.onTabClick(view);
        }
    }

    /**
     * Forwards a click to onAllFilterToggle; bound to filterRow with a plain click listener.
     */
    public static final class AllFilterToggleListener
    implements View.OnClickListener {
        public PickFragmentActions value;

        @Override
        public final void onClick(View view) {
            this.value.onAllFilterToggle();
        }
    }

    /**
     * Passes the view to toggleEditMode; editButton and loadingLayout share this instance.
     */
    public static final class ToggleEditModeListener
    implements View.OnClickListener {
        public PickFragmentActions value;

        @Override
        public final void onClick(View view) {
            this.value.toggleEditMode(view);
        }
    }

    /**
     * Forwards a click to deleteSelected; bound to bottomBar, which is VISIBLE only when edit is
     * not OFF.
     */
    public static final class DeleteSelectedListener
    implements View.OnClickListener {
        public PickFragmentActions value;

        @Override
        public final void onClick(View view) {
            this.value.deleteSelected();
        }
    }

    /**
     * Forwards a click to syncSelectionState; bound to selectAllText, whose label switches between
     * select and unlock.
     */
    public static final class SyncSelectionListener
    implements View.OnClickListener {
        public PickFragmentActions value;

        @Override
        public final void onClick(View view) {
            this.value.syncSelectionState();
        }
    }
}
