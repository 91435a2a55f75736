/*
 * Binds one selectable row that shows a title, a check mark and a background color, and forwards
 * taps to an ItemClickHandler. setLabelPair, setSelected and setItemModel set dirty bits 0x1, 0x2
 * and 0x4, and invalidateAll sets 0x8. executeBindings then updates only the views tied to a set
 * bit. The handler reaches the row through one cached ActionClickListener whose target is swapped
 * on each bind.
 */
package app.databinding;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import kotlin.Pair;
import kr.co.dalnoria.player.utility.BindingAdapters;
import kr.co.dalnoria.player.BR;
import kr.co.dalnoria.player.R;
import handler.ItemClickHandler;

public final class TitleItemBinding extends ImageTextBinding {
	// listeners
	public TitleItemBinding.ActionClickListener clickListener;

	public long mDirtyFlags = -1L;

	// views
	public final ConstraintLayout rootLayout;

	public TitleItemBinding(DataBindingComponent bindingComponent, View root) {
		// Three slots: 0 is the root ConstraintLayout, 1 the title and 2 the check image. No views
		// are mapped by id only.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
	}

	private TitleItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root
				, (ImageView) bindings[2]
				, (TextView) bindings[1]
		);
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.checkIv.setTag(null);
		this.titleTv.setTag(null);

		setRootTag(root);
		invalidateAll();
	}

	@Override
	public final void invalidateAll() {
		synchronized(this) {
				// 0x8 is part of every mask in executeBindings, so a full invalidate rebinds the
				// text, the selection look and the click listener.
				mDirtyFlags = 0x8L;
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
		if (BR.info == variableId) {
			// The raw Pair is cast without checking its element types. A pair whose second element
			// is not a String fails later, where getSecond is assigned to a String.
			setLabelPair((Pair) variable);
		}
		else if (BR.checked == variableId) {
			// The Boolean is unboxed for setSelected, so a null value throws NullPointerException.
			setSelected((Boolean) variable);
		}
		else if (BR.presenter == variableId) {
			setItemModel((ItemClickHandler) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public final void setLabelPair(Pair<String, String> LabelPair) {
		this.mLabelPair = LabelPair;
		synchronized(this) {
				mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(BR.info);
		super.requestRebind();
	}
	@Override
	public final void setSelected(boolean Selected) {
		this.mSelected = Selected;
		synchronized(this) {
				mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(BR.checked);
		super.requestRebind();
	}
	@Override
	public final void setItemModel(ItemClickHandler ItemModel) {
		this.mItemModel = ItemModel;
		synchronized(this) {
				mDirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(BR.presenter);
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
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0L;
		}
		Pair<String, String> labelPair = mLabelPair;
		boolean selected = mSelected;
		ItemClickHandler itemModel = mItemModel;
		// read labelPair.getSecond()
		String labelText = (dirtyFlags & 0x9L) != 0L && labelPair != null ? labelPair.getSecond() : null;
		int backgroundColor = 0;
		int viewVISIBLEViewGONE;

		long selectedDirty = dirtyFlags & 0xaL;
		if (selectedDirty != 0L) {

				if (selectedDirty != 0L) {
						dirtyFlags |= selected ? 0xa0L : 0x50L;
				}
				// read getColorFromResource(rootLayout, selected ? R.color.colorHolding : R.color.colorWhite)
				backgroundColor = ViewDataBinding.getColorFromResource(rootLayout,
						selected ? R.color.colorHolding : R.color.colorWhite);
				// read selected ? View.VISIBLE : View.GONE
				viewVISIBLEViewGONE = selected ? View.VISIBLE : View.GONE;
		} else {
				viewVISIBLEViewGONE = 0;
		}

		long itemModelDirty = 0xcL & dirtyFlags;
		TitleItemBinding.ActionClickListener listener;
		// With a null item model the listener stays null. The click section below still runs when
		// 0x4 or 0x8 is set and hands null to the adapter.
		if (itemModelDirty != 0L && itemModel != null) {
			// read itemModel::onItemClick
			listener = clickListener;
			if (listener == null) {
				listener = new TitleItemBinding.ActionClickListener();
				clickListener = listener;
			}
			listener.value = itemModel;
		} else {
			listener = null;
		}
		if ((dirtyFlags & 0xaL) != 0L) {
				// A new ColorDrawable is built each time the selection or a full rebind is
				// processed.
				rootLayout.setBackground(new ColorDrawable(backgroundColor));
				this.checkIv.setVisibility(viewVISIBLEViewGONE);
		}
		if (itemModelDirty != 0L) {
				BindingAdapters.setThrottledClickListener(this.rootLayout, listener, null);
		}
		if ((dirtyFlags & 0x9L) != 0L) {
				TextBindingAdapter.setText(this.titleTv, labelText);
		}
	}
	// Listener Stub Implementations
	public static final class ActionClickListener implements View.OnClickListener {
				public ItemClickHandler value;
				@Override
				public final void onClick(View arg0) {
						// Forwards the tap without the view. value was assigned in executeBindings
						// before this listener was attached.
						this.value.onItemClick();
				}
		}
}
