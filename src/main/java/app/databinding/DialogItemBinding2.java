/*
 * Binds one dialog option row from three inputs: a label and icon pair, a checked state and a
 * click handler. Each setter stores its value, sets one dirty bit and requests a rebind.
 * executeBindings later reads and clears those bits and updates only the views whose bits are set.
 * The bits are 0x1 for the pair, 0x2 for checked, 0x4 for the handler and 0x8 for a full
 * invalidate, which every update mask includes. The root's click listener is one reused inner
 * object that forwards to the current handler.
 */
package app.databinding;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kotlin.Pair;
import kr.co.dalnoria.player.utility.BindingAdapters;
import kr.co.dalnoria.player.view.dialog.MessageCategoryAdapter;
import kr.co.dalnoria.player.BR;
import kr.co.dalnoria.player.R;
import adapters.TextBindingAdapter;

public final class DialogItemBinding2 extends DialogItemBinding {

    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x8 before
     * the first binding pass.
     */
    public long dirtyFlags = -1L;
    /**
     * Created on the first pass that has a non-null handler and kept afterwards; later passes only
     * swap its handler reference.
     */
    public DialogClickListener clickListener;

    public DialogItemBinding2(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Four view slots are collected from the root, with no included layouts and no id-to-index
        // map.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }//end method

    // Receives the views found by mapBindings so they can be handed to the superclass.
    private DialogItemBinding2(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Slot indices follow mapBindings: 0 is the root ConstraintLayout, 1 and 3 the two images,
        // 2 the label.
        super(bindingComponent, root, (ImageView) bindings[1], (ImageView) bindings[3], (TextView) bindings[2]);
        // mapBindings finds these views through their tags, so each tag is cleared once the view
        // is assigned.
        this.iconView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.arrowView.setTag(null);
        this.labelView.setTag(null);
        this.setRootTag(root);
        // Sets the full-refresh bit, so the first executeBindings fills every view from the
        // current variables.
        this.invalidateAll();
    }//end method

    @Override
    public final void setChecked(final boolean isChecked) {
        this.checked = isChecked;
        // Locked because executeBindings reads and clears the flags under the same monitor, so a
        // bit set here is either seen by the running pass or kept for the next one.
        synchronized (this) {
            this.dirtyFlags |= 0x2;
        }
        this.notifyPropertyChanged(BR.checked);
        super.requestRebind();
    }//end method

    @Override
    public final void setOptionMap(@Nullable final Pair<String, Integer> optionMap) {
        this.optionMap = optionMap;
        synchronized (this) {
            this.dirtyFlags |= 0x1;
        }
        // Reported as BR.info, the same id that setVariable routes to this setter.
        this.notifyPropertyChanged(BR.info);
        super.requestRebind();
    }//end method

    @Override
    public final void setDialogBindable(@Nullable final MessageCategoryAdapter.OnItemClickListener DialogBindable) {
        this.dialogBindable = DialogBindable;
        synchronized (this) {
            this.dirtyFlags |= 0x4;
        }
        // Reported as BR.presenter, which setVariable also maps to this setter.
        this.notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }//end method

    @Override
    public final void executeBindings() {
        final String label;
        final int rootLayoutViewBackground;
        long dirtyFlags;
        final Integer icon;
        final int arrowViewVisibility;
        // Copying and zeroing the flags under the lock means bits set by setters during this pass
        // stay for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final Pair<String, Integer> optionMap2 = this.optionMap;
        final boolean isChecked2 = this.checked;
        final MessageCategoryAdapter.OnItemClickListener dialogBindable2 = this.dialogBindable;
        // When the pair is null, label and icon stay null and are still pushed to the views
        // whenever bit 0x1 or 0x8 is set.
        if ((dirtyFlags & 0x9L) != 0L && optionMap2 != null) {
            icon = optionMap2.getSecond();
            label = optionMap2.getFirst();
        } else {
            label = null;
            icon = null;
        }
        // Example: setChecked(true) alone leaves 0x2, so only this group runs. The root gets
        // colorHolding and the arrow becomes VISIBLE (0); false gives colorWhite and GONE (8).
        if ((dirtyFlags & 0xAL) != 0L) {
            if ((dirtyFlags & 0xAL) != 0L) {
                dirtyFlags |= (isChecked2 ? 160L : 80L);
            }
            if (isChecked2) {
                rootLayoutViewBackground = ViewDataBinding.getColorFromResource(this.rootLayout, R.color.colorHolding);
            } else {
                rootLayoutViewBackground = ViewDataBinding.getColorFromResource(this.rootLayout, R.color.colorWhite);
            }
            arrowViewVisibility = (isChecked2 ? 0 : 8);
        } else {
            // These defaults are never applied, because the apply step below uses the same 0xA
            // mask.
            rootLayoutViewBackground = 0;
            arrowViewVisibility = 0;
        }
        final long listenerFlags = dirtyFlags & 0xCL;
        final DialogClickListener clickListener;
        // With no handler, clickListener stays null, and that null is what the adapter receives
        // for the root.
        if (listenerFlags != 0L && dialogBindable2 != null) {
            if (this.clickListener == null) {
                this.clickListener = new DialogClickListener();
            }
            this.clickListener.handler = dialogBindable2;
            clickListener = this.clickListener;
        } else {
            clickListener = null;
        }
        if ((dirtyFlags & 0x9L) != 0L) {
            BindingAdapters.setBackgroundWithAlpha(this.iconView, icon, 0.0f);
            TextBindingAdapter.setText(this.labelView, label);
        }
        if ((dirtyFlags & 0xAL) != 0L) {
            // A new ColorDrawable is built on every pass that has bit 0x2 or 0x8 set.
            this.rootLayout.setBackground(new ColorDrawable(rootLayoutViewBackground));
            this.arrowView.setVisibility(arrowViewVisibility);
        }
        if (listenerFlags != 0L) {
            BindingAdapters.setThrottledClickListener(this.rootLayout, clickListener, null);
        }
    }//end method

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True while a setter or invalidateAll has set a bit that executeBindings has not yet
            // consumed.
            return this.dirtyFlags != 0L;
        }
    }//end method

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so earlier pending bits are dropped; 0x8 alone is inside
            // every mask and recomputes everything anyway.
            this.dirtyFlags = 0x8L;
        }
        this.requestRebind();
    }//end method

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // This binding registers no observable objects, so field-change callbacks are never
        // treated as handled.
        return false;
    }//end method

    @Override
    public final boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean handled = true;
        if (BR.info == variableId) {
            this.setOptionMap((Pair<String, Integer>) variable);
        } else if (BR.checked == variableId) {
            // The value is unboxed to boolean, so it must be a non-null Boolean.
            this.setChecked((Boolean) variable);
        } else if (BR.presenter == variableId) {
            this.setDialogBindable((MessageCategoryAdapter.OnItemClickListener) variable);
        } else {
            handled = false;
        }
        return handled;
    }//end method

    public static final class DialogClickListener implements View.OnClickListener {
        public MessageCategoryAdapter.OnItemClickListener handler;

        public DialogClickListener() {
        }//end constructor

        @Override
        public final void onClick(final View view) {
            // The root only gets this listener after handler has been set to a non-null value, and
            // nothing here resets it to null.
            this.handler.onItemClicked();
        }//end method
    }//end class
}
