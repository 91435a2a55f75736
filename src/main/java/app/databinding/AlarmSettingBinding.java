/*
 * Binds an alarm-settings screen whose body is an included push-settings layout. Three variables
 * (a Boolean, a YesNoOptions observable and a SettingAlarmListener) are stored, marked in the
 * mDirtyFlags bitmask, and forwarded by executeBindings to the included SettingItemBinding2 on the
 * next rebind. executeBindings also wires a back-click listener on rootLayout. Invalidation,
 * pending-binding checks and the lifecycle owner are all passed on to the included binding, so
 * both update in one pass. Property changes on the YesNoOptions object arrive through
 * onFieldChange and re-mark its bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import kr.co.dalnoria.player.bindable.YesNoOptions;
import kr.co.dalnoria.player.utility.BindingAdapters;
import kr.co.dalnoria.player.view.setting.SettingAlarmListener;
import kr.co.dalnoria.player.BR;
import kr.co.dalnoria.player.R;

public final class AlarmSettingBinding extends SettingItemBinding {

    /**
     * Slot 1 of the 8 binding slots is the parent of the included push layout, and that layout's
     * binding is placed in slot 3; mapBindings reads this table to build the included binding.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Views that have ids but no bound expressions get slots 4 to 7 so mapBindings still returns
     * them; with slots 0 to 3 this fills the array of 8.
     */
    public static final SparseIntArray viewIndexMap;
    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(8);
        includedLayouts.layouts[1] = new String[] {"fragment_alarm_setting_push"};
        includedLayouts.indexes[1] = new int[] {3};
        includedLayouts.layoutIds[1] = new int[] {R.layout.fragment_alarm_setting_push};
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.guideLineBegin1, 4);
        viewIndexMap.put(R.id.guideLineEnd1, 5);
        viewIndexMap.put(R.id.back_iv, 6);
        viewIndexMap.put(R.id.title_tv, 7);
    }
    // views
    public final SettingItemBinding2 alarmSettingPushBinding;
    // listeners
    public BackClickListener mBackClickListener;

    public AlarmSettingBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated hierarchy once and returns the 8-slot array that the
        // private constructor unpacks: 0 the scroll root, 1 the include's parent, 2 rootLayout, 3
        // the included binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedLayouts, viewIndexMap));
    }
    private AlarmSettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ConstraintLayout) bindings[2]
            );
        // mapBindings found these views through their layout tags, and the tags are cleared once
        // the views are mapped.
        this.rootLayout.setTag(null);
        ((NestedScrollView) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        this.alarmSettingPushBinding = (SettingItemBinding2) bindings[3];
        // Registering the included binding as contained links it to this parent, which later
        // flushes it with executeBindingsOn.
        setContainedBinding(this.alarmSettingPushBinding);
        setRootTag(root);
        // The field initializer set every bit, but invalidateAll replaces that with 0x8 alone,
        // which every mask in executeBindings includes, so the first pass pushes all three
        // variables.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit layout is 0x1 bindable, 0x2 expanded, 0x4 settingItem and 0x8 full refresh;
                // assigning instead of OR-ing is enough because 0x8 alone selects every update.
                mDirtyFlags = 0x8L;
        }
        alarmSettingPushBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The included binding can have pending work even when this one has none, so both are
        // checked.
        if (alarmSettingPushBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Variable ids map onto the three setters; any other id returns false, telling the caller
        // this binding does not hold that variable.
        boolean variableSet = true;
            if (BR.isPushDataOk == variableId) {
                setExpanded((Boolean) variable);
            }
            else if (BR.configPushInfo == variableId) {
                setBindable((YesNoOptions) variable);
            }
            else if (BR.presenter == variableId) {
                setSettingItem((SettingAlarmListener) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public final void setExpanded(boolean Expanded) {
        this.mExpanded = Expanded;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isPushDataOk);
        super.requestRebind();
    }
    @Override
    public final void setBindable(@Nullable YesNoOptions Bindable) {
        // Registering the object as local field 0 replaces any earlier registration, so its
        // property changes reach onFieldChange with localFieldId 0.
        updateRegistration(0, Bindable);
        this.mBindable = Bindable;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.configPushInfo);
        super.requestRebind();
    }
    @Override
    public final void setSettingItem(@Nullable SettingAlarmListener SettingItem) {
        this.mSettingItem = SettingItem;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        alarmSettingPushBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBindable((YesNoOptions) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBindable(YesNoOptions Bindable, int fieldId) {
        // Only field id 0, the whole-object change, marks the bit, because the object is passed
        // along whole to the included binding; other property ids return false and cause no
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a setter running during the pass
            // marks a fresh rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        boolean expanded = mExpanded;
        YesNoOptions bindable = mBindable;
        SettingAlarmListener settingItem = mSettingItem;
        // Each mask pairs one variable's bit with 0x8. For example, a lone setExpanded leaves 0x2,
        // so only expandedDirty (0xa & 0x2 = 0x2) is nonzero and only setEnabled runs.
        long expandedDirty = 0xaL & dirtyFlags;
        long bindableDirty = 9L & dirtyFlags;
        long settingItemDirty = dirtyFlags & 0xcL;
        BackClickListener backClickListener;
        // The listener object is created once and reused, with only its target swapped; a null
        // settingItem leaves backClickListener null, so null is passed to the rootLayout click
        // setter.
        if (settingItemDirty != 0L && settingItem != null) {
            backClickListener = mBackClickListener;
            if (backClickListener == null) {
                backClickListener = new BackClickListener();
                mBackClickListener = backClickListener;
            }
            backClickListener.value = settingItem;
        } else {
            backClickListener = null;
        }
        if (settingItemDirty != 0L) {
            BindingAdapters.setThrottledClickListener(this.rootLayout, backClickListener, null);
            alarmSettingPushBinding.setSettingItem(settingItem);
        }
        if (expandedDirty != 0L) {
            alarmSettingPushBinding.setEnabled(expanded);
        }
        if (bindableDirty != 0L) {
            alarmSettingPushBinding.setBindable(bindable);
        }
        // Runs the included binding's pending bindings now, so the values pushed above take effect
        // in this same pass.
        executeBindingsOn(alarmSettingPushBinding);
    }
    // Listener Stub Implementations
    public static final class BackClickListener implements View.OnClickListener {
        /**
         * Target set in executeBindings; a tap on rootLayout calls its onBackBtnClick with the
         * tapped view.
         */
        public SettingAlarmListener value;

        @Override
        public final void onClick(View arg0) {
            this.value.onBackBtnClick(arg0);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
