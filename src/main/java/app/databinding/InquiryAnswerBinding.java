/*
 * Binds one inquiry row: an EnquiryInfo view model supplies the title subject, the formatted
 * insert date and an answered flag that picks the count text's string and color, while an
 * InquiryAdapter.ClickableHolder receives taps on the root layout. Setters and observable
 * callbacks only set bits in mDirtyFlags under the binding's lock and request a rebind.
 * executeBindings later takes and clears those bits in one step and rewrites only the views whose
 * masks they hit. invalidateAll sets bit 0x20, which every mask in executeBindings includes, so
 * the next pass rewrites all views.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import adapters.InquiryAdapter;
import adapters.TextBindingAdapter;
import kr.co.dalnoria.player.bindable.EnquiryInfo;
import kr.co.dalnoria.player.utility.BindingAdapters;
import kr.co.dalnoria.player.BR;
import kr.co.dalnoria.player.R;

public final class InquiryAnswerBinding extends SheetItemBinding  {

    /**
     * Maps the inquiryLl view id to binding slot 4, so the view-mapping step can place that view
     * by its id.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    static {
        VIEWS_WITH_IDS.put(R.id.inquiryLl, 4);
    }
    /**
     * Cached across passes: executeBindings creates it once and afterwards only swaps its value to
     * the current item, so the root layout keeps the same listener object.
     */
    public InquiryAnswerBinding.AnswerClickListener mItemAnswerAnswerClickListener;

    public InquiryAnswerBinding(Object bindingComponent, View root, TextView countText, TextView subtitleText,
                                ConstraintLayout rootLayout, TextView titleText) {
        super(bindingComponent, root, countText, subtitleText, rootLayout, titleText);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the 0x20 full-invalidate bit, counts as a pending rebind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only for the two known ids; for any other id nothing is stored, and false
        // tells the caller the variable does not belong to this layout.
        boolean variableSet = true;
            if (BR.info == variableId) {
                setViewModel((EnquiryInfo) variable);
            }
            else if (BR.presenter == variableId) {
                setItem((InquiryAdapter.ClickableHolder) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable EnquiryInfo viewModel) {
        // Registers the view model as observable local field 0, so its property changes come back
        // through onFieldChange with localFieldId 0; the item set in setItem is not registered, so
        // changes inside it trigger no rebind.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x1 is in the masks for the count text, subtitle and title, so a new view model
            // rewrites all three but leaves the click listener alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.info);
        super.requestRebind();
    }
    @Override
    public final void setItem(@Nullable InquiryAdapter.ClickableHolder item) {
        this.mItem = item;
        synchronized(this) {
            // Bit 0x2 appears only in the click-listener mask 0x22, so a new item rebinds just the
            // root layout's click handler.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the view model, is registered, so any other id is ignored and
        // returns false, meaning no rebind.
        if (localFieldId != 0) {
            return false;
        }
        // Field id 0 marks the whole view model dirty; each other known id sets the one bit whose
        // mask rewrites a single view: 490 sets 0x4 (title, mask 0x25), 188 sets 0x8 (subtitle,
        // mask 0x29) and 17 sets 0x10 (count text, mask 0x31). Returning true tells the framework
        // a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 490) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 188) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 17) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copying and clearing the bits under one lock means a change that arrives during this
        // pass sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        EnquiryInfo viewModel = mViewModel;
        InquiryAdapter.ClickableHolder item = mItem;
        String instanceMTextRes;
        int viewModelAnswerColorAnswerOkXColor777777;
        SpannableStringBuilder viewModelSpannableSubject;
        String viewModelFormattedInsertDate;

        // Example: if only 0x8 is dirty, this test passes but answerFlags is 0, so the count text
        // gets null and color 0 without being applied, the subject stays null and is not applied,
        // and only the insert date is read and written to subtitleText.
        if ((dirtyFlags & 0x3dL) != 0L) {
                long answerFlags = dirtyFlags & 0x31L;
                if (answerFlags != 0L) {
                        // A null view model reads as not answered, so the count text shows the
                        // str_waite_answer string in color_777777.
                        boolean viewModelAnswerGet = false;
                        if (viewModel != null) {
                            viewModelAnswerGet = viewModel.getInfo().isAnswer();
                        }
                    if (answerFlags != 0L) {
                        if(viewModelAnswerGet) {
                                dirtyFlags |= 0x80L;
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                                dirtyFlags |= 0x100L;
                        }
                    }
                        instanceMTextRes = countText.getResources().getString(
                                viewModelAnswerGet ? R.string.str_answer : R.string.str_waite_answer);
                        viewModelAnswerColorAnswerOkXColor777777 = getColorFromResource(countText,
                                viewModelAnswerGet ? R.color.colorAnswerOk : R.color.color_777777);
                } else {
                    instanceMTextRes = null;
                    viewModelAnswerColorAnswerOkXColor777777 = 0;
                }
                viewModelSpannableSubject = (dirtyFlags & 0x25L) != 0L && viewModel != null ? viewModel.getSpannableSubject() : null;
                viewModelFormattedInsertDate = (dirtyFlags & 0x29L) != 0L && viewModel != null ? viewModel.getFormattedInsertDate() : null;
        } else {
            viewModelFormattedInsertDate = null;
            instanceMTextRes = null;
            viewModelSpannableSubject = null;
            viewModelAnswerColorAnswerOkXColor777777 = 0;
        }

        long itemFlags = dirtyFlags & 0x22L;
        InquiryAnswerBinding.AnswerClickListener itemAnswerAnswerClickListener;
        // With no item the listener stays null, and when a 0x22 bit is set that null is passed to
        // setOnClick for the root layout.
        if (itemFlags != 0L && item != null) {
            itemAnswerAnswerClickListener = mItemAnswerAnswerClickListener;
            if (itemAnswerAnswerClickListener == null) {
                itemAnswerAnswerClickListener = new AnswerClickListener();
                mItemAnswerAnswerClickListener = itemAnswerAnswerClickListener;
            }
            itemAnswerAnswerClickListener.value = item;
        } else {
            itemAnswerAnswerClickListener = null;
        }
        if ((dirtyFlags & 0x31L) != 0L) {
            TextBindingAdapter.setText(this.countText, instanceMTextRes);
            this.countText.setTextColor(viewModelAnswerColorAnswerOkXColor777777);
        }
        if ((dirtyFlags & 0x29L) != 0L) {
            TextBindingAdapter.setText(this.subtitleText, viewModelFormattedInsertDate);
        }
        if (itemFlags != 0L) {
            BindingAdapters.setOnClick(this.rootLayout, itemAnswerAnswerClickListener, null);
        }
        if ((dirtyFlags & 0x25L) != 0L) {
            TextBindingAdapter.setText(this.titleText, viewModelSpannableSubject);
        }
    }
    public static final class AnswerClickListener implements View.OnClickListener {
        public InquiryAdapter.ClickableHolder value;
        @Override
        public final void onClick(View view) {
            // Forwards the tap to whichever holder executeBindings last stored; value is assigned
            // there before the listener is handed to the root layout.
            this.value.onClick();
        }
    }
    // dirty bits: 0x1 view model, 0x2 item, 0x4 subject, 0x8 insert date, 0x10 answer, 0x20 all
    public long mDirtyFlags;

  /** Lets DataBinderMapperImpl, which builds this binding, find the layout's views. */
  public static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
      ViewDataBinding.IncludedLayouts includes, SparseIntArray viewsWithIds) {
    return ViewDataBinding.mapBindings(bindingComponent, root, numBindings, includes, viewsWithIds);
  }

  @Override
  public void setRootTag(View view) {
    super.setRootTag(view);
  }
}
