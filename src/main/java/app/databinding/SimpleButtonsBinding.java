/*
 * Binds a two-button row. setOnLeftClick and setOnRightClick store click listeners and set dirty
 * bits 0x1 and 0x2, while invalidateAll sets 0x4. executeBindings then reattaches only the
 * listener whose own bit, or the full-rebind bit, is set. Each layout gets whatever listener is
 * current, including null.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import kr.co.dalnoria.player.utility.BindingAdapters;
import kr.co.dalnoria.player.BR;
import kr.co.dalnoria.player.R;

public final class SimpleButtonsBinding extends ClickOptionsBinding {
	// ids of views that are bound without their own binding expressions
	public static final SparseIntArray VIEW_ID_INDICES = new SparseIntArray();

	static {
		// Views 3 and 4 are mapped by id only; slots 0 to 2 hold the root and the two bound
		// layouts.
		VIEW_ID_INDICES.put(R.id.ico19Iv, 3);
		VIEW_ID_INDICES.put(R.id.textView, 4);
	}

	public long mDirtyFlags = -1L;

	public SimpleButtonsBinding(DataBindingComponent bindingComponent, View root) {
		// mapBindings fills five slots, indices 0 to 4.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, VIEW_ID_INDICES));
	}

	private SimpleButtonsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(
				bindingComponent, root,
				(LinearLayout) bindings[1],
				(LinearLayout) bindings[2]
		);
		this.leftLayout.setTag(null);
		this.rightLayout.setTag(null);
		((LinearLayout) bindings[0]).setTag(null);

		setRootTag(root);
		invalidateAll();
	}

	@Override
	public final void invalidateAll() {
		synchronized(this) {
				// 0x4 is part of both masks in executeBindings, so both listeners are reattached.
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
	public final boolean setVariable(int variableId, Object variable)  {
		boolean variableSet = true;
		// BR.closeCallback goes to the left layout and BR.okCallback to the right; any other id
		// returns false.
		if (BR.closeCallback == variableId) {
			setOnLeftClick((View.OnClickListener) variable);
		}
		else if (BR.okCallback == variableId) {
			setOnRightClick((View.OnClickListener) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public final void setOnLeftClick(View.OnClickListener OnLeftClick) {
		this.mOnLeftClick = OnLeftClick;
		synchronized(this) {
				mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(BR.closeCallback);
		super.requestRebind();
	}
	@Override
	public final void setOnRightClick(View.OnClickListener OnRightClick) {
		this.mOnRightClick = OnRightClick;
		synchronized(this) {
				mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(BR.okCallback);
		super.requestRebind();
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public final void executeBindings() {
		long dirtyFlags;
		synchronized(this) {
			// Bits are taken and cleared under the lock. A setter called after this sets a new bit
			// and schedules another bind.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0L;
		}
		View.OnClickListener onLeftClick = mOnLeftClick;
		View.OnClickListener onRightClick = mOnRightClick;

		// Mask 0x5 covers the left listener bit and the full-rebind bit. For example, after only
		// setOnRightClick, dirtyFlags is 0x2, so only rightLayout is touched.
		if ((dirtyFlags & 0x5L) != 0L) {
			BindingAdapters.setThrottledClickListener(this.leftLayout, onLeftClick, null);
		}
		if ((dirtyFlags & 0x6L) != 0L) {
			BindingAdapters.setThrottledClickListener(this.rightLayout, onRightClick, null);
		}
	}
}
