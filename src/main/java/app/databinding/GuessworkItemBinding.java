/*
 * Binds one list row so that taps on its container reach the row's click handler, with a single
 * reusable click adapter that forwards to whatever handler is currently set. Dirty bits record
 * what changed: bit 1 for a change reported by the observed field, bit 2 for a new handler and bit
 * 4 for a full invalidation. Setters raise bits and request a rebind, then executeBindings
 * snapshots and clears them and rewires the container only when bit 2 or bit 4 is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import adapters.HomePickAdapter;
import kr.co.dalnoria.player.bindable.AppMainInfo;
import kr.co.dalnoria.player.utility.BindingAdapters;
import kr.co.dalnoria.player.BR;
import kr.co.dalnoria.player.R;

public final class GuessworkItemBinding extends AppMainInfoBinding {
   /**
    * Maps view ids to binding slots 2 and 3, so mapBindings also locates those two views; no
    * fields keep them.
    */
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   public GuessworkItemBinding.ItemClickListener mClickListener;
   /**
    * Starts as -1 (every bit set), but the constructor's invalidateAll replaces it with 4 before
    * any binding pass.
    */
   public long mDirtyFlags = -1L;

   static {
      sViewsWithIds.put(R.id.bookmarkEmptyItemIng, 2);
      sViewsWithIds.put(R.id.guessworkBjNickName, 3);
   }

   public GuessworkItemBinding(DataBindingComponent bindingComponent, View root) {
      // Four slots: slot 0 is the root LinearLayout, slot 1 the clickable container, and slots 2
      // and 3 come from sViewsWithIds.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
   }

   private GuessworkItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, (LinearLayout) bindings[1]);
      this.container.setTag(null);
      ((LinearLayout) bindings[0]).setTag(null);
      this.setRootTag(root);
      // Raises bit 4 and requests a rebind, so the first pass wires the container's click handler.
      this.invalidateAll();
   }

   @Override
   public final void setAppMainInfo(AppMainInfo appMainInfo) {
      this.appMainInfo = appMainInfo;
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         // Copying and clearing the flags under the lock means a setter that runs during this pass
         // sets bits for the next pass instead of losing them.
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      HomePickAdapter.ItemClickable listener = this.listener;
      // 6 is bit 2 (listener changed) plus bit 4 (invalidateAll).
      long listenerDirty = dirtyFlags & 6L;
      GuessworkItemBinding.ItemClickListener clickListener;
      if (listenerDirty != 0L && listener != null) {
         // The adapter is created once and reused; only its value is replaced, so the container
         // never needs a fresh listener object.
         clickListener = this.mClickListener;
         if (clickListener == null) {
            clickListener = new GuessworkItemBinding.ItemClickListener();
            this.mClickListener = clickListener;
         }

         clickListener.value = listener;
      } else {
         // With no handler, null is passed below, which clears the container's click handling.
         clickListener = null;
      }

      if (listenerDirty != 0L) {
         BindingAdapters.setThrottledClickListener(this.container, clickListener, null);
      }

   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         boolean hasPending;
         if (this.mDirtyFlags != 0L) {
            hasPending = true;
         } else {
            hasPending = false;
         }

         return hasPending;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         this.mDirtyFlags = 4L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      boolean changed = false;
      // Only local field 0 is handled; false tells the caller the change was ignored.
      if (localFieldId != 0) {
         return false;
      }

      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 1L;
            changed = true;
         }
      }

      return changed;
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      // Returns true only for the presenter or info variable ids; a variable of the wrong type
      // fails with ClassCastException.
      if (BR.presenter == variableId) {
         this.setListener((HomePickAdapter.ItemClickable) variable);
      } else {
         if (BR.info != variableId) {
            return false;
         }

         this.appMainInfo = (AppMainInfo) variable;
      }

      return true;
   }

   @Override
   public final void setListener(HomePickAdapter.ItemClickable listener) {
      this.listener = listener;
      synchronized(this) {
         // Bit 2 makes the next executeBindings rewire the container.
         this.mDirtyFlags |= 2L;
      }

      this.notifyPropertyChanged(BR.presenter);
      super.requestRebind();
   }

   public static final class ItemClickListener implements View.OnClickListener {
      public HomePickAdapter.ItemClickable value;

      @Override
      public final void onClick(View view) {
         // The tapped view is ignored; value must be set before a tap, which executeBindings does
         // before attaching this adapter.
         this.value.onClick();
      }
   }
}
