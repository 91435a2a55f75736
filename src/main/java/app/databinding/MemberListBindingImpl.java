/*
 * Binds the header of the member list dialog. It chooses the count label's text from the dialog's
 * ViewType and connects the close frame to a CloseButtonListener. As in the row binding, setters
 * only OR bits into mDirtyFlags and request a rebind: 0x1 is the view type, 0x2 the listener and
 * 0x4 a full refresh. executeBindings takes and clears those bits under the lock before it touches
 * any view.
 */
package app.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import adapters.TextBindingAdapter;
import kr.co.dalnoria.player.utility.BindingAdapters;
import kr.co.dalnoria.player.view.fragments.watch.CloseButtonListener;
import kr.co.dalnoria.player.view.fragments.watch.MemberListDialogFragment;
import kr.co.dalnoria.player.BR;
import kr.co.dalnoria.player.R;

public final class MemberListBindingImpl extends MemberListDialogBinding {
  /**
   * Maps layout view ids to binding slots 3 to 5 for views found by id rather than by tag; one
   * table is shared by every instance.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.guideline2, 3);
    sViewsWithIds.put(R.id.endGuidLine1, 4);
    sViewsWithIds.put(R.id.listView, 5);
  }
  public CloseClickListener closeClickListener;
  public long mDirtyFlags = -1L;
  public final FrameLayout frameLayout;

  public MemberListBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Six slots, indices 0 to 5; bindings[5] is the RecyclerView handed to the base class.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private MemberListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (RecyclerView) bindings[5]
        , (TextView) bindings[1]
        );
    // the guidelines are only type-checked, not kept
    Guideline endGuideline = (Guideline) bindings[4];
    Guideline guideline = (Guideline) bindings[3];
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.frameLayout = (FrameLayout) bindings[2];
    this.frameLayout.setTag(null);
    this.countText.setTag(null);
    setRootTag(root);
    // Runs last, so the first bind sees 0x4 and sets both the label text and the close listener.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 4L;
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
  public final boolean setVariable(int variableId, Object variable)  {
      boolean variableSet = true;
    // Only the viewType and presenter ids are accepted, and presenter is routed to setViewModel.
    if (BR.viewType == variableId) {
      setViewType((MemberListDialogFragment.ViewType) variable);
    }
    else if (BR.presenter == variableId) {
      setViewModel((CloseButtonListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setViewType(MemberListDialogFragment.ViewType ViewType) {
    // Neither variable is registered as an observable, so changes inside them do not rebind; only
    // these two setters do.
    this.mViewType = ViewType;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewType);
    super.requestRebind();
  }

  @Override
  public final void setViewModel(CloseButtonListener ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.presenter);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is registered through updateRegistration, so there is no field notice to handle.
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    MemberListDialogFragment.ViewType viewType = mViewType;
    CloseButtonListener viewModel = mViewModel;
    String textString;

    if ((dirtyFlags & 0x5L) != 0) {
            // A null viewType is not MANAGER_MENU and therefore gets the member_list string.
            boolean viewTypeMANAGERMENU = (viewType == MemberListDialogFragment.ViewType.MANAGER_MENU);
            if ((dirtyFlags & 0x5L) != 0) {
                if (viewTypeMANAGERMENU) {
                        // Bits 0x8 and 0x10 stay on the local copy; nothing below reads them.
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            Resources resources;
            int textStringRes;
            if (viewTypeMANAGERMENU) {
                resources = countText.getResources();
                textStringRes = R.string.str_member_list;
            } else {
                resources = countText.getResources();
                textStringRes = R.string.member_list;
            }
            // Example: MANAGER_MENU resolves str_member_list through countText's resources; any
            // other value, null included, resolves member_list.
            textString = resources.getString(textStringRes);
    } else {
            textString = null;
    }
    // Set when bit 0x2 or a full refresh is pending; the same value decides both building the
    // listener and applying it.
    long closeFlags = dirtyFlags & 0x6L;
    CloseClickListener viewModelCloseClickListener;
    if (closeFlags != 0 && viewModel != null) {
            viewModelCloseClickListener = closeClickListener;
            // Created the first time it is needed and then kept, so later binds only replace its
            // value.
            if (viewModelCloseClickListener == null) {
                viewModelCloseClickListener = new CloseClickListener();
                closeClickListener = viewModelCloseClickListener;
            }
            viewModelCloseClickListener.value = viewModel;
    } else {
            viewModelCloseClickListener = null;
    }
    if (closeFlags != 0) {
        // Receives null when no listener is set, so a cleared listener also reaches the adapter.
        BindingAdapters.setThrottledClickListener(this.frameLayout, viewModelCloseClickListener, null);
    }
    if ((dirtyFlags & 0x5L) != 0) {
        // The text is set only when the view type or a full refresh is pending.
        TextBindingAdapter.setText(this.countText, textString);
    }
  }

  /**
   * Passes the clicked view on to onCloseBtnClick of the stored listener.
   */
  public static final class CloseClickListener implements View.OnClickListener {
        public CloseButtonListener value;

        @Override
        public final void onClick(View arg0) {
            this.value.onCloseBtnClick(arg0);
        }
    }
}
