/*
 * Binds a slider screen. An observed float sets the slider position and a count text, and a
 * WatchBackActions object receives clicks from two views. Each setter stores its variable, sets
 * that variable's bit in dirtyFlags under the object lock, and requests a rebind. executeBindings
 * then takes and clears the flags in one locked step and updates only the views whose bits were
 * set. The float is also registered in observation slot 0, so its own set calls mark it dirty
 * through onFieldChange.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableFloat;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.slider.Slider;

import kr.co.dalnoria.player.utility.BindingAdapters;
import kr.co.dalnoria.player.view.fragments.watch.WatchBackActions;
import kr.co.dalnoria.player.BR;
import kr.co.dalnoria.player.R;

public final class FontSizeBinding extends SliderBinding  {

    /**
     * Maps the ids of views that have no binding expression to slots 5 to 11 of the array that
     * mapBindings fills. Slots 0 to 4 hold the bound views, which the private constructor picks
     * out by index.
     */
    public static final SparseIntArray indexMap;
    static {
        indexMap = new SparseIntArray();
        indexMap.put(R.id.guideLineStart, 5);
        indexMap.put(R.id.guideLineEnd, 6);
        indexMap.put(R.id.guideLineTop, 7);
        indexMap.put(R.id.textView27, 8);
        indexMap.put(R.id.textView28, 9);
        indexMap.put(R.id.textView31, 10);
        indexMap.put(R.id.textView32, 11);
    }
    /**
     * Kept between rebinds, so a new sharedViewModel only retargets the existing stub and no new
     * one is created.
     */
    public FontSizePlusClickListener incrementListener;
    public FontSizeBackClickListener backListener;

    // bit 0: progress, bit 1: sharedViewModel, bit 2: invalidate all
    public long dirtyFlags = -1;
    @NonNull
    public final FrameLayout mboundView0;

    public FontSizeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills a 12-element array, one slot per tracked view, before the private constructor
        // casts its entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, indexMap));
    }

    private FontSizeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (LinearLayout) bindings[4], (Slider) bindings[2], (TextView) bindings[3]);
        this.container.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView0 = (FrameLayout) bindings[1];
        this.mboundView0.setTag(null);
        this.volumeSlider.setTag(null);
        this.volumeText.setTag(null);
        setRootTag(root);
        // Replaces the all-bits -1 start value with the invalidate-all bit alone, so the first
        // executeBindings refreshes the slider, the text and both listeners.
        invalidateAll();
    }

    @Override
    public final void setSharedViewModel(@Nullable WatchBackActions sharedViewModel) {
        this.sharedViewModel = sharedViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    public final void setProgress(@Nullable ObservableFloat viewModel) {
        // Moves observation slot 0 from the previous float to this one. After that, only the
        // current float's later set calls reach onFieldChange.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.value);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and clearing under one lock means a setter that runs during the view updates
            // sets a fresh bit and schedules another pass, so its change is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ObservableFloat viewModel = this.viewModel;
        WatchBackActions sharedViewModel = this.sharedViewModel;
        float progress = 0.0F;
        // Bit 2 is in both this mask and the listener mask below, so invalidate-all refreshes the
        // text and slider as well as the listeners.
        long progressDirty = dirtyFlags & 0x5L;
        String countText;
        if (progressDirty != 0L) {
            if (viewModel != null) {
                progress = viewModel.get();
            }
            // The cast truncates toward zero, so a progress of 14.8 shows the count 14. A null
            // float leaves progress at 0.
            int count = (int) progress;
            countText = volumeText.getResources().getString(R.string.str_font_size_count, Integer.valueOf(count));
        } else {
            countText = null;
        }
        long listenerDirty = dirtyFlags & 0x6L;
        FontSizePlusClickListener incrementListener;
        FontSizeBackClickListener backListener;
        // With no sharedViewModel, both listeners stay null and the adapter below is handed null
        // for both views.
        if (listenerDirty != 0L && sharedViewModel != null) {
            incrementListener = this.incrementListener;
            if (incrementListener == null) {
                incrementListener = new FontSizePlusClickListener();
                this.incrementListener = incrementListener;
            }
            incrementListener.value = sharedViewModel;
            backListener = this.backListener;
            if (backListener == null) {
                backListener = new FontSizeBackClickListener();
                this.backListener = backListener;
            }
            backListener.value = sharedViewModel;
        } else {
            incrementListener = null;
            backListener = null;
        }
        if (listenerDirty != 0L) {
            BindingAdapters.setThrottledClickListener(this.container, incrementListener, null);
            BindingAdapters.setThrottledClickListener(this.mboundView0, backListener, null);
        }
        if (progressDirty != 0L) {
            this.volumeSlider.setValue(progress);
            TextViewBindingAdapter.setText(this.volumeText, countText);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops any pending single bits. Nothing is lost,
                // because bit 2 alone selects every update in executeBindings.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ObservableFloat) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(ObservableFloat viewModel, int fieldId) {
        // Field id 0 is the whole-object change that ObservableFloat.set reports. Any other id
        // returns false, so no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.value == variableId) {
            setProgress((ObservableFloat) variable);
        }
        else if (BR.presenter == variableId) {
            setSharedViewModel((WatchBackActions) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    // Listener Stub Implementations
    public static final class FontSizePlusClickListener implements android.view.View.OnClickListener{
        public WatchBackActions value;
        @Override
        public final void onClick(android.view.View arg0) {
            // executeBindings assigns value before it attaches the stub to a view, so value is set
            // whenever a click can arrive here.
            this.value.onWatchClick();
        }
    }
    public static final class FontSizeBackClickListener implements android.view.View.OnClickListener{
        public WatchBackActions value;
        @Override
        public final void onClick(android.view.View arg0) {
            // Attached only to mboundView0, so that view is what the callback receives.
            this.value.onBackBtnClick(arg0);
        }
    }
}
