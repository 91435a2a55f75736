/*
 * Binds the enquiry screen: a list with refresh gestures, an empty image, a floating button and a
 * back target. It also holds footer, text and swipe views whose visibility follows a LoadingType
 * value. setAdapterModel and setLoadingType store their value, set bit 0x1 or 0x2 in mDirtyFlags
 * and request a rebind, while invalidateAll sets 0x4. executeBindings takes and clears the bits
 * under the lock. On 0x1 or 0x4 it rewires the click and refresh listeners, only on 0x4 it adds
 * the list divider, and on 0x2 or 0x4 it recomputes visibilities. No observable is registered, so
 * only the setters and invalidateAll lead to rebinds.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import kr.co.dalnoria.player.utility.BindingAdapters;
import kr.co.dalnoria.player.view.fragments.enquiry.EnquiryFragment;
import kr.co.dalnoria.player.view.fragments.enquiry.WriteEnquiryViewCallbacks;
import kr.co.dalnoria.player.BR;
import kr.co.dalnoria.player.R;
import loading.LoadingLayoutBinding;

public final class EnquiryFragmentBinding extends EnquiryBinding {

  public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

  static {
    // mapBindings places views carrying these ids at indices 10 to 15 of a 16-slot array; index 10
    // is the included loading layout.
    VIEWS_WITH_IDS.put(R.id.loadingLayout, 10);
    VIEWS_WITH_IDS.put(R.id.beginGuidLine1, 11);
    VIEWS_WITH_IDS.put(R.id.endGuidLine1, 12);
    VIEWS_WITH_IDS.put(R.id.back_iv, 13);
    VIEWS_WITH_IDS.put(R.id.title_tv, 14);
    VIEWS_WITH_IDS.put(R.id.emptyView, 15);
  }

  // views
  @NonNull
  public final TextView loadingText;
  @NonNull
  public final TextView errorText;
  // listeners
  public ReloadClickListener reloadListener;
  public RefreshListener refreshListener;
  public EmptyClickListener emptyClickListener;
  public BackClickListener backClickListener;

  public long mDirtyFlags = 0xffffffffffffffffL;

  public EnquiryFragmentBinding(@Nullable final DataBindingComponent bindingComponent,
      @NonNull final View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, VIEWS_WITH_IDS));
  }

  private EnquiryFragmentBinding(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    super(bindingComponent, root
        , (ImageView) bindings[9]
        , (ConstraintLayout) bindings[1]
        , (SwipeRefreshLayout) bindings[2]
        , (RecyclerView) bindings[3]
        , (LinearLayout) bindings[7]
        , (SwipeRefreshLayout) bindings[4]
        , (FloatingActionButton) bindings[8]
        );
    // The included loading layout is bound only when the layout contains it, and the returned
    // binding is not kept.
    if (bindings[10] != null) {
      LoadingLayoutBinding.bind((View) bindings[10]);
    }
    this.emptyImage.setTag(null);
    this.contentLayout.setTag(null);
    this.refreshLayout.setTag(null);
    this.recyclerView.setTag(null);
    this.footerLayout.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.loadingText = (TextView) bindings[5];
    this.loadingText.setTag(null);
    this.errorText = (TextView) bindings[6];
    this.errorText.setTag(null);
    this.swipeLayout.setTag(null);
    this.fab.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // 0x4 is part of every mask in executeBindings (0x5, 0x4 and 0x6). The first bind after
      // construction therefore sets listeners, adds the divider and sets visibilities.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.presenter == variableId) {
      setAdapterModel((WriteEnquiryViewCallbacks) variable);
    }
    else if (BR.loadingType == variableId) {
      setLoadingType((EnquiryFragment.LoadingType) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setAdapterModel(@Nullable final WriteEnquiryViewCallbacks AdapterModel) {
    this.mAdapterModel = AdapterModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.presenter);
    super.requestRebind();
  }

  @Override
  public final void setLoadingType(@Nullable final EnquiryFragment.LoadingType LoadingType) {
    this.mLoadingType = LoadingType;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.loadingType);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    // Every change returns false because nothing here is registered through updateRegistration.
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    final WriteEnquiryViewCallbacks adapterModel = mAdapterModel;
    final EnquiryFragment.LoadingType loadingType = mLoadingType;

    ReloadClickListener reload;
    RefreshListener refresh;
    EmptyClickListener empty;
    BackClickListener back;

    // Mask 0x5 is the callbacks bit plus full invalidation. Each listener is created once and
    // reused, with only its mValue replaced. With a null adapterModel all four stay null and are
    // passed on as null below.
    if ((dirtyFlags & 0x5L) != 0 && adapterModel != null) {
        reload = reloadListener;
        if(reload == null) {
            reload = new ReloadClickListener();
            reloadListener = reload;
        }
        reload.mValue = adapterModel;

        refresh = refreshListener;
        if(refresh == null) {
            refresh = new RefreshListener();
            refreshListener = refresh;
        }
        refresh.mValue = adapterModel;

        empty = emptyClickListener;
        if(empty == null) {
            empty = new EmptyClickListener();
            emptyClickListener = empty;
        }
        empty.mValue = adapterModel;

        back = backClickListener;
        if(back == null) {
            back = new BackClickListener();
            backClickListener = back;
        }
        back.mValue = adapterModel;
    }
    else {
        reload = null;
        refresh = null;
        empty = null;
        back = null;
    }

    int loadingVisibility;
    int errorVisibility;
    int emptyVisibility;
    boolean loadingTypeJavaLangStringError199;
    boolean loadingTypeEmpty;
    long loadingTypeDirty = dirtyFlags & 0x6L;
    // Each visibility is VISIBLE only for its own LoadingType and GONE otherwise, so a null
    // loadingType hides all three. Example: ERROR gives loading GONE, error VISIBLE and empty
    // GONE.
    if (loadingTypeDirty != 0) {
        // read loadingType == LoadingType.LOADING
        boolean loadingTypeJavaLangStringLoading197 = loadingType == EnquiryFragment.LoadingType.LOADING;
        // read loadingType == LoadingType.ERROR
        loadingTypeJavaLangStringError199 = loadingType == EnquiryFragment.LoadingType.ERROR;
        // read loadingType == LoadingType.EMPTY
        loadingTypeEmpty = loadingType == EnquiryFragment.LoadingType.EMPTY;

        if(loadingTypeDirty != 0) {
            if(loadingTypeJavaLangStringLoading197) {
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x200L;
            }
        }
        if((dirtyFlags & 0x6L) != 0) {
            if(loadingTypeJavaLangStringError199) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
        }
        if((dirtyFlags & 0x6L) != 0) {
            if(loadingTypeEmpty) {
                    dirtyFlags |= 0x1010L;
            }
            else {
                    dirtyFlags |= 0x808L;
            }
        }
        loadingVisibility = loadingTypeJavaLangStringLoading197 ? View.VISIBLE : View.GONE;
        errorVisibility = loadingTypeJavaLangStringError199 ? View.VISIBLE : View.GONE;
        emptyVisibility = loadingTypeEmpty ? View.VISIBLE : View.GONE;
    }
    else {
        // These zero defaults never reach a view, because the setVisibility calls below run under
        // the same 0x6 mask that skipped the branch above.
        loadingVisibility = 0;
        loadingTypeEmpty = false;
        errorVisibility = 0;
        emptyVisibility = 0;
        loadingTypeJavaLangStringError199 = false;
    }

    long emptyOrErrorDirty = dirtyFlags & 0x6L;
    int emptyOrErrorVisibility;
    if (emptyOrErrorDirty != 0) {
        // the second refresh layout is shown for an empty or failed load
        boolean androidxSwipeRefreshLayoutIswiperefresh1 = loadingTypeEmpty || loadingTypeJavaLangStringError199;
        if(emptyOrErrorDirty != 0) {
            if(androidxSwipeRefreshLayoutIswiperefresh1) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
        }
        // Example: EMPTY gives true || false, so swipeLayout becomes VISIBLE; LOADING gives false,
        // so it becomes GONE.
        emptyOrErrorVisibility = androidxSwipeRefreshLayoutIswiperefresh1 ? View.VISIBLE : View.GONE;
    }
    else {
        emptyOrErrorVisibility = 0;
    }

    if ((dirtyFlags & 0x5L) != 0) {
        // emptyImage calls showLoading, contentLayout calls onCloseBtnClick and fab calls
        // onCancel. Both refresh layouts share one listener that calls onSubmit.
        BindingAdapters.setThrottledClickListener(this.emptyImage, empty, null);
        BindingAdapters.setThrottledClickListener(this.contentLayout, back, null);
        this.refreshLayout.setOnRefreshListener(refresh);
        this.swipeLayout.setOnRefreshListener(refresh);
        BindingAdapters.setThrottledClickListener(this.fab, reload, null);
    }
    if ((dirtyFlags & 0x4L) != 0) {
        // This runs only on a full invalidation, as made by the constructor, so later setter calls
        // don't repeat it.
        BindingAdapters.addDividerDecoration(this.recyclerView, 1.0f, 1.0f, true, 40.0f, null, null, null, R.color.color_line_divide_2);
    }
    if ((dirtyFlags & 0x6L) != 0) {
        this.footerLayout.setVisibility(loadingVisibility);
        // loadingText follows emptyVisibility and errorText follows errorVisibility; footerLayout
        // is the view tied to LoadingType.LOADING.
        this.loadingText.setVisibility(emptyVisibility);
        this.errorText.setVisibility(errorVisibility);
        this.swipeLayout.setVisibility(emptyOrErrorVisibility);
    }
  }
  /**
   * Each listener class holds the callbacks object in mValue and forwards one event to it; mValue
   * is assigned before the listener is handed to a view.
   */
  public static final class ReloadClickListener implements View.OnClickListener{
        public WriteEnquiryViewCallbacks mValue;

        @Override
        public final void onClick(View arg0) {
                mValue.onCancel();
        }
    }
  public static final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener{
        public WriteEnquiryViewCallbacks mValue;

        @Override
        public final void onRefresh() {
                mValue.onSubmit();
        }
    }
  public static final class EmptyClickListener implements View.OnClickListener{
        public WriteEnquiryViewCallbacks mValue;

        @Override
        public final void onClick(View arg0) {
                mValue.showLoading();
        }
    }
  public static final class BackClickListener implements View.OnClickListener{
        public WriteEnquiryViewCallbacks mValue;

        @Override
        public final void onClick(View arg0) {
                // The clicked view is passed through to the callback.
                mValue.onCloseBtnClick(arg0);
        }
    }
}
