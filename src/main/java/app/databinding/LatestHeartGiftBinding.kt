/*
 * Binds a bottom-sheet dialog to its layout so that tapping the container closes the dialog.
 * setDialog, or setVariable with BR.presenter, stores the dialog, raises dirty bit 0x1 and
 * requests a rebind. executeBindings later takes and clears the bits under the lock and attaches a
 * reused click listener that holds the current dialog. On click, the listener pops the back stack
 * only while the navigation controller still shows this dialog.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import kr.co.dalnoria.player.utility.BindingAdapters
import kr.co.dalnoria.player.view.fragments.watch.LatestHeartGiftBottomSheetDialog
import kr.co.dalnoria.player.BR
import kr.co.dalnoria.player.R

/**
 * mapBindings fills seven slots: slot 0 is the root, slot 1 the container, and slot 6 the list
 * handed to the base class.
 */
class LatestHeartGiftBinding private constructor(
  bindingComponent: DataBindingComponent?,
  root: View,
  bindings: Array<Any?>
) : HeartGiftSheetBinding(bindingComponent, root, bindings[1] as FrameLayout, bindings[6] as RecyclerView) {
  var dismissClickListener: DismissClickListener? = null

  /**
   * Bit 0x1 means a new dialog and bit 0x2 a full invalidation, and executeBindings tests both
   * through mask 0x3. The starting value is replaced by 0x2 when init calls invalidateAll.
   */
  var mDirtyFlags: Long = -1L

  constructor(bindingComponent: DataBindingComponent?, root: View) : this(
    bindingComponent, root,
    ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds)
  )

  init {
    this.container.setTag(null)
    (bindings[0] as ConstraintLayout).setTag(null)
    setRootTag(root)
    invalidateAll()
  }

  override fun setDialog(Dialog: LatestHeartGiftBottomSheetDialog?) {
    this.mDialog = Dialog
    // The lock matches the one in executeBindings, so this bit is either seen by the current bind
    // or kept for the next one.
    synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x1L
    }
    notifyPropertyChanged(BR.presenter)
    super.requestRebind()
  }

  public override fun executeBindings() {
    var dirtyFlags: Long = 0L
    // Taking the flags and zeroing them as one step means a setter that runs during binding still
    // leaves its bit for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags
      mDirtyFlags = 0L
    }
    val Dialog: LatestHeartGiftBottomSheetDialog? = mDialog
    val dialogFlags = dirtyFlags and 0x3L
    var dialogDismissClick: DismissClickListener? = null
    // One listener instance is kept and only its dialog is swapped, so rebinding does not create a
    // new listener each time.
    if (dialogFlags != 0L && Dialog != null) {
      var listener = dismissClickListener
      if (listener == null) {
        listener = DismissClickListener()
        dismissClickListener = listener
      }
      listener.value = Dialog
      dialogDismissClick = listener
    }

    // If the bits are set but the dialog is null, a null listener is passed, which replaces any
    // earlier click handler on the container.
    if (dialogFlags != 0L) {
      BindingAdapters.setClickListener(this.container, dialogDismissClick, null)
    }
  }

  override fun hasPendingBindings(): Boolean {
      synchronized(this) {
          if (mDirtyFlags != 0L) {
              return true
          }
      }
      return false
  }

  override fun invalidateAll() {
    synchronized(this) {
          // This assigns rather than ORs, so any pending 0x1 is dropped, but mask 0x3 still
          // matches.
          mDirtyFlags = 0x2L
    }
    requestRebind()
  }

  public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
    return false
  }

  /**
   * Returns false for any id other than BR.presenter, and nothing is stored.
   */
  public override fun setVariable(variableId: Int, variable: Any?): Boolean  {
    var variableSet = true
    if (BR.presenter == variableId) {
          setDialog(variable as LatestHeartGiftBottomSheetDialog?)
    }
    else {
      variableSet = false
    }
    return variableSet
  }

  companion object {

      @JvmField
      val sViewsWithIds: SparseIntArray = SparseIntArray()

      init {
          // These entries place views found by resource id into slots 2 to 6 of the mapped array.
          sViewsWithIds.put(R.id.guideline2, 2)
          sViewsWithIds.put(R.id.endGuidLine1, 3)
          sViewsWithIds.put(R.id.textView45, 4)
          sViewsWithIds.put(R.id.imageView41, 5)
          sViewsWithIds.put(R.id.listView, 6)
      }
  }

  class DismissClickListener : View.OnClickListener {
      var value: LatestHeartGiftBottomSheetDialog? = null

      override fun onClick(arg0: View) {
          val dialog = value!!
          val navController = dialog.navController
          // Only close while this dialog is still the current destination
          val currentDestination = navController.currentDestination
          // A tap that arrives after navigation has already left this dialog does nothing, so a
          // second pop is avoided.
          if (currentDestination != null && currentDestination.id == R.id.latestHeartGiftBottomSheetDialog) {
              dialog.popBackStack()
          }
      }
  }
}
