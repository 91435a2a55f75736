/*
 * Binds a mission bottom sheet: two type tabs, a list, content and footer visibility, and three
 * click targets, driven by four variables. Setters store a value, OR a bit into dirtyFlags (empty
 * 0x1, handler 0x2, type 0x4, refreshing 0x8) and request a rebind; invalidateAll sets 0x20, which
 * every group mask includes. executeBindings copies and clears the flags under the lock, derives
 * visibilities and fonts, then writes each view group only when its mask matched. Clicks on the
 * two type views return through _internalCallbackOnClick with ids 1 and 2, which the constructor
 * assigns to the two BindingCallback objects.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import callback.BindingCallback;
import kr.co.dalnoria.player.http.model.base.GETMISSIONTYPE;
import kr.co.dalnoria.player.utility.BindingAdapters;
import kr.co.dalnoria.player.view.fragments.mission.MissionBottomSheetListener;
import kr.co.dalnoria.player.BR;
import kr.co.dalnoria.player.R;

public final class MissionFragmentBindingImpl extends MissionBinding4 implements BindingCallback.ClickCallbackListener {

    /**
     * Maps layout ids without their own field to slots 9 to 15; slot 14 is also handed to the
     * superclass.
     */
    public static final SparseIntArray viewIndexes;

    public CloseClickListener closeListener;
    public RetryClickListener retryListener;
    public ReloadClickListener reloadListener;

    /**
     * Setter bits 0x1 to 0x8 and the full-pass bit 0x20; higher bits appear only in the local copy
     * during executeBindings. It starts at -1 until invalidateAll.
     */
    public long dirtyFlags;

    public MissionFragmentBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // Sixteen binding slots, sized to hold the id-only views up to slot 15.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 16, null, viewIndexes));
    }

    private MissionFragmentBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slot 0 is the root ConstraintLayout; the other slots fill the superclass's view fields.
        super(dataBindingComponent, view, (LinearLayout) bindings[6], (FrameLayout) bindings[2], (ImageView) bindings[1], (LinearLayout) bindings[5], (RecyclerView) bindings[7], (TextView) bindings[8], (NestedScrollView) bindings[14], (TextView) bindings[3], (TextView) bindings[4]);
        this.dirtyFlags = -1;
        this.contentLayout.setTag(null);
        this.emptyLayout.setTag(null);
        this.closeIcon.setTag(null);
        this.footerLayout.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.missionList.setTag(null);
        this.titleView.setTag(null);
        this.countView.setTag(null);
        this.timeView.setTag(null);
        setRootTag(view);
        // Created after setRootTag and before invalidateAll, so both callbacks exist when the
        // first full pass attaches them under bit 0x20.
        this.allTypeCallback = new BindingCallback(this, 1);
        this.myTypeCallback = new BindingCallback(this, 2);
        invalidateAll();
    }

    public final BindingCallback allTypeCallback;
    public final BindingCallback myTypeCallback;

    @Override
    public final void _internalCallbackOnClick(int i) {
        // Id 1 selects GETMISSIONTYPE.ALL and id 2 selects MY, matching the constructor's
        // callbacks. With no handler the click is dropped, and any other id is ignored.
        switch (i) {
            case 1:
                if (mHandler != null) {
                    mHandler.onMissionTypeSelected(GETMISSIONTYPE.ALL);
                    return;
                }
                return;
            case 2:
                if (mHandler != null) {
                    mHandler.onMissionTypeSelected(GETMISSIONTYPE.MY);
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void setLoading(final boolean loading) {
        // Only stores mLoading: no dirty bit, notification or rebind follows.
        this.mLoading = loading;
    }

    @Override
    public void setEmpty(final boolean empty) {
        // mEmpty drives the footer visibility and feeds the content and list visibility. It is
        // notified under BR.loading, the same id that setVariable routes here.
        this.mEmpty = empty;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.loading);
        super.requestRebind();
    }

    @Override
    public void setRefreshing(final boolean refreshing) {
        // mRefreshing is notified under BR.myMissionInsertNotList, the id that setVariable routes
        // to this setter.
        this.mRefreshing = refreshing;
        synchronized (this) {
            this.dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.myMissionInsertNotList);
        super.requestRebind();
    }

    @Override
    public void setHandler(final MissionBottomSheetListener missionHandler) {
        // A handler change rebuilds all three click listeners under mask 0x22.
        this.mHandler = missionHandler;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    public void setType(final GETMISSIONTYPE type) {
        // A type change recomputes both tab fonts under mask 0x24.
        this.mType = type;
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.type);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 makes every group mask in executeBindings match on the next pass.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never cause a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final ReloadClickListener reloadListenerHandlerOnMissionErrorAndroidViewViewOnClickListener;
        final boolean getEmpty = this.mEmpty;
        final MissionBottomSheetListener missionHandler = this.mHandler;
        final RetryClickListener javaLangRefactorInvalidatedMissionHandlerOnMissionSubmittedViewMissionHandlerOnMissionSubmitted;
        final CloseClickListener javaLangRefactorInvalidatedMissionHandlerOnCloseBtnClickViewMissionHandlerOnCloseBtnClick;
        final int n4;
        int n6;
        final int n7;
        final boolean b;
        long dirtyFlags2 = 0L;
        boolean getEmptyCcontentLayoutAndroidViewViewGONEContentLayoutAndroidViewViewINVISIBLE = false;
        final GETMISSIONTYPE type = this.mType;
        final boolean getEmpty2 = this.mRefreshing;
        // 0x21 means the empty flag changed or a full pass is due. For example, getEmpty true
        // makes the footer VISIBLE and false makes it GONE.
        if ((dirtyFlags & 0x21L) != 0x0L) {
            if ((dirtyFlags & 0x21L) != 0x0L) {
                if (getEmpty) {
                    dirtyFlags |= 0x8000L;//getEmpty?0x8000:0x4000
                } else {
                    dirtyFlags |= 0x4000L;//getEmpty?0x8000:0x4000
                }
            }
            n4 = (getEmpty ? View.VISIBLE : View.GONE);
        } else {
            n4 = 0;
        }
        // 0x22 means the handler changed or a full pass is due; a null handler leaves all three
        // listeners null.
        if ((dirtyFlags & 0x22L) != 0x0L && missionHandler != null) {
            if (closeListener == null) {
                closeListener = new CloseClickListener();
            }
            closeListener.value = missionHandler;
            if (retryListener == null) {
                retryListener = new RetryClickListener();
            }
            retryListener.value = missionHandler;
            if (reloadListener == null) {
                reloadListener = new ReloadClickListener();
            }
            reloadListener.value = missionHandler;
            javaLangRefactorInvalidatedMissionHandlerOnCloseBtnClickViewMissionHandlerOnCloseBtnClick = closeListener;
            javaLangRefactorInvalidatedMissionHandlerOnMissionSubmittedViewMissionHandlerOnMissionSubmitted = retryListener;
            reloadListenerHandlerOnMissionErrorAndroidViewViewOnClickListener = reloadListener;
        } else {
            javaLangRefactorInvalidatedMissionHandlerOnCloseBtnClickViewMissionHandlerOnCloseBtnClick = null;
            javaLangRefactorInvalidatedMissionHandlerOnMissionSubmittedViewMissionHandlerOnMissionSubmitted = null;
            reloadListenerHandlerOnMissionErrorAndroidViewViewOnClickListener = null;
        }
        // 0x24 means the type changed or a full pass is due. n6 is 1 only for ALL and n7 only for
        // MY, so a null type gives 0 for both.
        if ((dirtyFlags & 0x24L) != 0x0L) {
            if (type == GETMISSIONTYPE.ALL) {
                n6 = 1;
            } else {
                n6 = 0;
            }
            if (type == GETMISSIONTYPE.MY) {
                n7 = 1;
            } else {
                n7 = 0;
            }
            // dirtyFlags2 carries the local copy through the two branch bits; nothing here writes
            // this.dirtyFlags.
            dirtyFlags2 = dirtyFlags;
            if ((dirtyFlags & 0x24L) != 0x0L) {
                if (n6 != 0) {
                    dirtyFlags2 = (dirtyFlags | 0x80L);
                } else {
                    dirtyFlags2 = (dirtyFlags | 0x40L);
                }
            }
            dirtyFlags = dirtyFlags2;
            if ((dirtyFlags2 & 0x24L) != 0x0L) {
                if (n7 != 0) {
                    dirtyFlags = (dirtyFlags2 | 0x20000L);
                } else {
                    dirtyFlags = (dirtyFlags2 | 0x10000L);
                }
            }
        } else {
            n6 = 0;
            n7 = 0;
        }
        final int n11;
        final int n13;
        // 0x29 means empty, refreshing or a full pass; b holds the negation of refreshing.
        if ((dirtyFlags & 0x29L) != 0x0L) {
            if ((dirtyFlags & 0x29L) != 0x0L) {
                if (getEmpty2) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            b = !getEmpty2;
            if ((dirtyFlags & 0x29L) != 0x0L) {
                if (b) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
        } else {
            b = false;
        }
        // 0x500 is either refreshing branch bit; this records the empty branch bit again in the
        // local copy only.
        if ((dirtyFlags & 0x500L) != 0x0L && (dirtyFlags & 0x21L) != 0x0L) {
            if (getEmpty) {
                dirtyFlags |= 0x8000L;
            } else {
                dirtyFlags |= 0x4000L;
            }
        }
        // Content is hidden unless refreshing and not empty, and the list is hidden when
        // refreshing or empty. With refreshing false, content is GONE and the list VISIBLE (if not
        // empty). With refreshing true and empty false, content is VISIBLE and the list GONE. When
        // both are true, both are GONE.
        if ((dirtyFlags & 0x29L) != 0x0L) {
            if (b) {
                getEmptyCcontentLayoutAndroidViewViewGONEContentLayoutAndroidViewViewINVISIBLE = true;
            } else {
                getEmptyCcontentLayoutAndroidViewViewGONEContentLayoutAndroidViewViewINVISIBLE = getEmpty;
            }
            boolean b3;
            if (getEmpty2) {
                b3 = true;
            } else {
                b3 = getEmpty;
            }
            if ((dirtyFlags & 0x29L) != 0x0L) {
                if (getEmptyCcontentLayoutAndroidViewViewGONEContentLayoutAndroidViewViewINVISIBLE) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
            if ((dirtyFlags & 0x29L) != 0x0L) {
                if (b3) {
                    dirtyFlags |= 0x80000L;
                } else {
                    dirtyFlags |= 0x40000L;
                }
            }
            if (getEmptyCcontentLayoutAndroidViewViewGONEContentLayoutAndroidViewViewINVISIBLE) {
                n11 = View.GONE;
            } else {
                n11 = View.VISIBLE;
            }
            if (b3) {
                n13 = View.GONE;
            } else {
                n13 = View.VISIBLE;
            }
        } else {
            n11 = 0;
            n13 = 0;
        }
        // Both visibilities are rewritten whenever empty, refreshing or a full pass is flagged.
        if ((dirtyFlags & 0x29L) != 0x0L) {
            this.contentLayout.setVisibility(n11);
            this.missionList.setVisibility(n13);
        }
        if ((dirtyFlags & 0x22L) != 0x0L) {
            // emptyLayout (throttled) calls onCloseBtnClick, closeIcon (plain) calls
            // onMissionError, and titleView (throttled) calls onMissionSubmitted.
            BindingAdapters.setThrottledClickListener(this.emptyLayout, javaLangRefactorInvalidatedMissionHandlerOnCloseBtnClickViewMissionHandlerOnCloseBtnClick, null);
            this.closeIcon.setOnClickListener(reloadListenerHandlerOnMissionErrorAndroidViewViewOnClickListener);
            BindingAdapters.setThrottledClickListener(this.titleView, javaLangRefactorInvalidatedMissionHandlerOnMissionSubmittedViewMissionHandlerOnMissionSubmitted, null);
        }
        if ((dirtyFlags & 0x21L) != 0x0L) {
            // The footer is shown only while mEmpty is true.
            this.footerLayout.setVisibility(n4);
        }
        // Runs only on a full pass: it adds the list decoration and wires the two type views to
        // their callbacks.
        if ((dirtyFlags & 0x20L) != 0x0L) {
            BindingAdapters.addDividerDecoration(this.missionList, 12.0f, 1.0f, false, null, null, null, null, null);
            BindingAdapters.setThrottledClickListener(this.countView, this.allTypeCallback, null);
            BindingAdapters.setThrottledClickListener(this.timeView, this.myTypeCallback, null);
        }
        if ((dirtyFlags & 0x24L) != 0x0L) {
            // The view for the current type receives 1 and the other receives 0.
            BindingAdapters.setFont(this.countView, n6, 0);
            BindingAdapters.setFont(this.timeView, n7, 0);
        }
    }

    @Override
    public boolean setVariable(final int variableId, final Object o) {
        boolean b = true;
        // BR.loading routes to setEmpty, BR.myMissionInsertNotList to setRefreshing, and
        // BR.isRequestMissionVisible writes mLoading directly; unknown ids return false. A null
        // value for any of the three boolean ids fails when unboxed.
        if (BR.myMissionInsertNotList == variableId) {
            this.setRefreshing((boolean) o);
        } else if (BR.presenter == variableId) {
            this.setHandler((MissionBottomSheetListener) o);
        } else if (BR.type == variableId) {
            this.setType((GETMISSIONTYPE) o);
        } else if (BR.loading == variableId) {
            this.setEmpty((boolean) o);
        } else if (BR.isRequestMissionVisible == variableId) {
            this.mLoading = (Boolean) o;
        } else {
            b = false;
        }
        return b;
    }

    /**
     * Attached to closeIcon; calls onMissionError.
     */
    public static final class ReloadClickListener implements View.OnClickListener {
        public MissionBottomSheetListener value;

        @Override
        public void onClick(final View view) {
            this.value.onMissionError();
        }
    }

    /**
     * Attached to emptyLayout; forwards the clicked view to onCloseBtnClick.
     */
    public static final class CloseClickListener implements View.OnClickListener {
        public MissionBottomSheetListener value;

        @Override
        public void onClick(final View view) {
            this.value.onCloseBtnClick(view);
        }
    }

    /**
     * Attached to titleView; calls onMissionSubmitted.
     */
    public static final class RetryClickListener implements View.OnClickListener {
        public MissionBottomSheetListener value;

        @Override
        public void onClick(final View view) {
            this.value.onMissionSubmitted();
        }
    }

    static {
        // Filled once at class load, before any constructor passes it to mapBindings.
        viewIndexes = new SparseIntArray();
        MissionFragmentBindingImpl.viewIndexes.put(R.id.headerCl, 9);
        MissionFragmentBindingImpl.viewIndexes.put(R.id.missionTv, 10);
        MissionFragmentBindingImpl.viewIndexes.put(R.id.imageView43, 11);
        MissionFragmentBindingImpl.viewIndexes.put(R.id.constraintLayout21, 12);
        MissionFragmentBindingImpl.viewIndexes.put(R.id.view29, 13);
        MissionFragmentBindingImpl.viewIndexes.put(com.tnkfactory.ad.R.id.scrollView, 14);
        MissionFragmentBindingImpl.viewIndexes.put(R.id.loadingLav, 15);
    }
}
