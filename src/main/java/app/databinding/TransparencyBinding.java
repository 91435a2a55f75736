/*
 * Binds a slider screen to an ObservableFloat and a WatchInteractionListener. setVolume registers
 * the observable so its later changes arrive through onFieldChange and mark bit 0x1, while
 * setViewModel marks 0x2, and each requests a rebind. executeBindings takes and clears the bits,
 * then updates the slider and its count label, the two click handlers, or the fixed sign text,
 * each only when its mask overlaps the bits, with 0x4 meaning a full rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableFloat;

import adapters.TextBindingAdapter;
import kr.co.dalnoria.player.utility.BindingAdapters;
import kr.co.dalnoria.player.view.fragments.watch.WatchInteractionListener;
import kr.co.dalnoria.player.BR;
import kr.co.dalnoria.player.R;

/**
 * Binds the transparency slider to an ObservableFloat. It reuses the volume slider's view fields,
 * such as volumeLabel and volumeSlider, for transparency.
 */
public final class TransparencyBinding extends VolumeSliderBinding {

    /**
     * Fixes slots 6 to 12 for the views that carry no expressions; the 13 in the constructor is
     * the size of that array.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.guideLineStart, 6);
        sViewsWithIds.put(R.id.guideLineEnd, 7);
        sViewsWithIds.put(R.id.guideLineTop, 8);
        sViewsWithIds.put(R.id.textView27, 9);
        sViewsWithIds.put(R.id.textView28, 10);
        sViewsWithIds.put(R.id.textView31, 11);
        sViewsWithIds.put(R.id.textView32, 12);
    }
    // views
    public final android.widget.FrameLayout mboundView1;
    // click listeners, created on the first bind with a view model
    public ConfirmClickListener confirmListener;
    public BackClickListener backListener;

    public TransparencyBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    private TransparencyBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Hands slots 5, 2, 3 and 4 to the superclass, which provides the rootLayout,
        // volumeSlider, volumeLabel and valueText fields used below.
        super(bindingComponent, root
            , ((android.widget.LinearLayout) bindings[5])
            , ((com.google.android.material.slider.Slider) bindings[2])
            , ((android.widget.TextView) bindings[3])
            , ((android.widget.TextView) bindings[4])
            );
        androidx.constraintlayout.widget.Guideline guideLineEnd = (androidx.constraintlayout.widget.Guideline) bindings[7];
        androidx.constraintlayout.widget.Guideline guideLineStart = (androidx.constraintlayout.widget.Guideline) bindings[6];
        androidx.constraintlayout.widget.Guideline guideLineTop = (androidx.constraintlayout.widget.Guideline) bindings[8];
        android.widget.TextView textView27 = (android.widget.TextView) bindings[9];
        android.widget.TextView textView28 = (android.widget.TextView) bindings[10];
        android.widget.TextView textView31 = (android.widget.TextView) bindings[11];
        android.widget.TextView textView32 = (android.widget.TextView) bindings[12];
        // Clears tags on rootLayout and on the root ConstraintLayout in slot 0, which is not kept
        // in a field.
        this.rootLayout.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.volumeSlider.setTag(null);
        this.volumeLabel.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any bits with 0x4, which every mask in executeBindings contains, so the
                // first bind sets the slider, label, listeners and sign text.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.value == variableId) {
            setVolume((androidx.databinding.ObservableFloat) variable);
        }
        else if (BR.presenter == variableId) {
            setViewModel((kr.co.dalnoria.player.view.fragments.watch.WatchInteractionListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVolume(androidx.databinding.ObservableFloat Volume) {
        // Registers the new observable as local field 0 and stops watching the previous one, so
        // changes to its value reach onFieldChange with id 0.
        updateRegistration(0, Volume);
        this.mVolume = Volume;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.value);
        super.requestRebind();
    }
    @Override
    public void setViewModel(kr.co.dalnoria.player.view.fragments.watch.WatchInteractionListener ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVolume((androidx.databinding.ObservableFloat) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVolume(androidx.databinding.ObservableFloat Volume, int fieldId) {
        // field id 0 stands for a change of the whole observable
        if (fieldId == 0) {
            synchronized(this) {
                    // Returning true reports the change, so a rebind is scheduled with bit 0x1
                    // set.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits in one locked step, so a change that arrives mid-pass is kept
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableFloat volume = mVolume;
        WatchInteractionListener viewModel = mViewModel;
        // Stays 0f when the observable is null, so the slider is set to 0 and the label shows 0.
        float volumeValue = 0f;
        java.lang.String stringOfVolumeNowAndroidStringStrTransparencySizeCount;

        if ((dirtyFlags & 0x5L) != 0) {
                if (volume != null) {
                    // read volume.get()
                    volumeValue = volume.get();
                }
                // The cast truncates toward zero: 37.8 shows as 37 in the label while the slider
                // keeps 37.8.
                int volumeCount = (int) volumeValue;
                stringOfVolumeNowAndroidStringStrTransparencySizeCount = volumeLabel.getResources().getString(R.string.str_transparency_size_count, Integer.valueOf(volumeCount));
        } else {
                stringOfVolumeNowAndroidStringStrTransparencySizeCount = null;
        }
        ConfirmClickListener confirmClick;
        BackClickListener backClick;
        // A null viewModel leaves both listeners null, so the clicks on rootLayout and
        // mboundView1 are cleared.
        if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
            confirmClick = confirmListener;
            if (confirmClick == null) {
                confirmClick = new ConfirmClickListener();
                confirmListener = confirmClick;
            }
            confirmClick.value = viewModel;
            backClick = backListener;
            if (backClick == null) {
                backClick = new BackClickListener();
                backListener = backClick;
            }
            backClick.value = viewModel;
        } else {
            confirmClick = null;
            backClick = null;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // mboundView1 receives the back listener, and both listener objects are reused across
            // binds.
            BindingAdapters.setClickListener(this.rootLayout, confirmClick, null);
            BindingAdapters.setClickListener(this.mboundView1, backClick, null);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.volumeSlider.setValue(volumeValue);
            TextBindingAdapter.setText(this.volumeLabel, stringOfVolumeNowAndroidStringStrTransparencySizeCount);
        }
        // The sign text depends on no variable, so it is set only on a full rebind.
        if ((dirtyFlags & 0x4L) != 0) {
            TextBindingAdapter.setText(this.valueText, this.valueText.getResources().getString(R.string.str_transparency_sign));
        }
    }
    /**
     * Attached to rootLayout. It calls onDeleteAction on the current viewModel.
     */
    public static final class ConfirmClickListener implements android.view.View.OnClickListener{
        public kr.co.dalnoria.player.view.fragments.watch.WatchInteractionListener value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onDeleteAction();
        }
    }
    /**
     * value is set in executeBindings before the listener is attached, and onClick passes the
     * clicked view on to onBackBtnClick.
     */
    public static final class BackClickListener implements android.view.View.OnClickListener{
        public kr.co.dalnoria.player.view.fragments.watch.WatchInteractionListener value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onBackBtnClick(arg0);
        }
    }
    // dirty flag: 0x1 volume, 0x2 viewModel, 0x4 rebind everything
    public long mDirtyFlags = 0xffffffffffffffffL;
}
