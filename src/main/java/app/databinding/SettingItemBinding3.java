/*
 * Binds a settings row that shows six yes/no options of a YesNoOptions object as icons, enables
 * six click frames only while an enabled flag is true, and routes their clicks to a
 * SettingAlarmListener. The setters and onFieldChange each set one bit in mDirtyFlags: 0x1 for a
 * new options object, 0x2 for the enabled flag, 0x4 for the listener, 0x8 to 0x100 for single
 * option fields and 0x200 for a full refresh. executeBindings copies and clears the bits, adds
 * local bits derived from the enabled state and from option5, and updates only the views whose
 * masks match. The options object is registered as an observable, so changes inside it reach
 * onFieldChange and trigger partial rebinds.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import kr.co.dalnoria.player.bindable.YesNoOptions;
import kr.co.dalnoria.player.http.model.base.ENUMYN;
import kr.co.dalnoria.player.utility.BindingAdapters;
import kr.co.dalnoria.player.view.setting.SettingAlarmListener;
import kr.co.dalnoria.player.BR;
import kr.co.dalnoria.player.R;

public final class SettingItemBinding3 extends SettingItemBinding2 {
  /**
   * Views at slots 14 to 16 have ids but no bindings; the constructor never reads them, and
   * mapBindings is sized 17 so that slot 16 fits.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.broadcastStartLl, 14);
    sViewsWithIds.put(R.id.textView1, 15);
    sViewsWithIds.put(R.id.textView8, 16);
  }

  // variables
  public SettingFirstClickListenerImpl settingVmOnNotificationToggledAndroidViewViewOnClickListener;
  /**
   * The six listener fields are filled lazily in executeBindings and kept for reuse; each pass
   * only points their value at the current SettingAlarmListener.
   */
  public SettingSecondClickListenerImpl settingVmOnSaveClickAndroidViewViewOnClickListener;
  public SettingThirdClickListenerImpl settingVmOnPermissionResultAndroidViewViewOnClickListener;
  public SettingFourthClickListenerImpl settingVmOnRetryRequestedAndroidViewViewOnClickListener;
  public SettingSixthClickListenerImpl settingVmOnPushSettingsShownAndroidViewViewOnClickListener;
  public SettingFifthClickListenerImpl settingVmOnTimeChangedAndroidViewViewOnClickListener;
  /**
   * Starts with all bits set; invalidateAll in the constructor replaces this with 0x200.
   */
  public long mDirtyFlags = -1L;
  // views
  public final FrameLayout mboundView1;
  public final ImageView mboundView10;
  public final View mboundView11;
  public final FrameLayout mboundView12;
  public final ImageView mboundView13;
  public final FrameLayout mboundView3;
  public final ImageView mboundView4;
  public final FrameLayout mboundView5;
  public final ImageView mboundView6;
  public final FrameLayout mboundView7;
  public final ImageView mboundView8;
  public final FrameLayout mboundView9;

  public SettingItemBinding3(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
  }

  private SettingItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (ImageView) bindings[2]);
    this.iconImage.setTag(null);
    ((LinearLayout) bindings[0]).setTag(null);
    this.mboundView1 = (FrameLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView10 = (ImageView) bindings[10];
    this.mboundView10.setTag(null);
    this.mboundView11 = (View) bindings[11];
    this.mboundView11.setTag(null);
    this.mboundView12 = (FrameLayout) bindings[12];
    this.mboundView12.setTag(null);
    this.mboundView13 = (ImageView) bindings[13];
    this.mboundView13.setTag(null);
    this.mboundView3 = (FrameLayout) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (ImageView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (FrameLayout) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (ImageView) bindings[6];
    this.mboundView6.setTag(null);
    this.mboundView7 = (FrameLayout) bindings[7];
    this.mboundView7.setTag(null);
    this.mboundView8 = (ImageView) bindings[8];
    this.mboundView8.setTag(null);
    this.mboundView9 = (FrameLayout) bindings[9];
    this.mboundView9.setTag(null);
    setRootTag(root);
    // Called after every view field is assigned, so the first pass, driven by bit 0x200, finds
    // them all set.
    invalidateAll();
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
  public final void invalidateAll() {
    synchronized(this) {
      // 0x200 lies inside every mask tested in executeBindings, covering the icons, the visibility
      // and the enabled-state masks, so this bit alone refreshes the whole row.
      mDirtyFlags = 0x200L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0, the YesNoOptions registered by setBindable, is observed; any other local
    // field is ignored.
    if (localFieldId != 0) {
      return false;
    }
    YesNoOptions bindableInfo = (YesNoOptions) object;
    // Field id 0 stands for the whole object and dirties the same bit as replacing it. Each other
    // known id dirties one option's bit, which executeBindings reads as 0x8 option1, 0x10 option2,
    // 0x20 option3, 0x40 option4, 0x80 option5 and 0x100 option6.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
    } else if (fieldId == 31) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
    } else if (fieldId == 34) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
    } else if (fieldId == 390) {
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
    } else if (fieldId == 148) {
      synchronized(this) {
        mDirtyFlags |= 0x40L;
      }
    } else if (fieldId == 117) {
      synchronized(this) {
        mDirtyFlags |= 0x80L;
      }
    } else {
      // An unknown field id returns false, so the change causes no rebind.
      if (fieldId != 116) {
        return false;
      }
      synchronized(this) {
        mDirtyFlags |= 0x100L;
      }
    }
    return true;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Unknown variable ids return false; the boolean cast unboxes, so BR.isPushDataOk needs a
    // non-null Boolean.
    if (BR.isPushDataOk == variableId) {
      setEnabled((boolean) variable);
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
  public final void setEnabled(boolean Enabled) {
    this.enabledFlag = Enabled;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.isPushDataOk);
    super.requestRebind();
  }

  @Override
  public final void setBindable(YesNoOptions Bindable) {
    // Moves the observer registration from the previous options object to this one before storing
    // it. Later changes inside the new object then reach onFieldChange, and the old object no
    // longer triggers rebinds.
    updateRegistration(0, Bindable);
    this.bindable = Bindable;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.configPushInfo);
    super.requestRebind();
  }

  @Override
  public final void setSettingItem(SettingAlarmListener SettingItem) {
    this.settingItem = SettingItem;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.presenter);
    super.requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // Everything below works on this local copy, which also gains derived bits that never reach
      // mDirtyFlags.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    boolean enabledFlag = this.enabledFlag;
    YesNoOptions bindable = this.bindable;
    SettingAlarmListener settingItem = this.settingItem;
    boolean disabled;
    if ((dirtyFlags & 0x3ffL) != 0L) {
      // When the enabled flag, the listener or a full refresh is dirty, enabled adds 0x8aa800 and
      // disabled adds 0x455400. Only the first set is tested below, so after setEnabled(false) no
      // listener is built.
      if ((dirtyFlags & 0x206L) != 0L) {
        // mark the click listeners that depend on the enabled state
        if (enabledFlag) {
          dirtyFlags |= 0x8aa800L;
        } else {
          dirtyFlags |= 0x455400L;
        }
      }
      // disabled is read only by the setHeartIcon calls, whose masks all lie within 0x3fb; that is
      // why each icon mask includes the enabled bit 0x2.
      if ((dirtyFlags & 0x3fbL) != 0L) {
        disabled = !enabledFlag;
      } else {
        disabled = false;
      }
    } else {
      disabled = false;
    }

    ENUMYN bindableIsChecked;
    ENUMYN bindableIsNotify;
    ENUMYN bindableStartBroadcast;
    int startBroadcastVisibility;
    ENUMYN bindableIsExplicit;
    ENUMYN bindableIsMovie;
    ENUMYN bindableIsBlock;
    if ((dirtyFlags & 0x3fbL) != 0L) {
      // Each option is read only when its own field bit, the object bit 0x1, the enabled bit 0x2
      // or the full-refresh bit is set, and it stays null while no options object is bound.
      if ((dirtyFlags & 0x213L) != 0L && bindable != null) {
        bindableIsBlock = bindable.getOption2();
      } else {
        bindableIsBlock = null;
      }
      bindableIsChecked = (dirtyFlags & 0x20bL) != 0L && bindable != null ? bindable.getOption1() : null;
      if ((dirtyFlags & 0x223L) != 0L && bindable != null) {
        bindableIsMovie = bindable.getOption3();
      } else {
        bindableIsMovie = null;
      }
      if ((dirtyFlags & 0x243L) != 0L && bindable != null) {
        bindableIsExplicit = bindable.getOption4();
      } else {
        bindableIsExplicit = null;
      }
      bindableIsNotify = (dirtyFlags & 0x303L) != 0L && bindable != null ? bindable.getOption6() : null;
      if ((dirtyFlags & 0x283L) != 0L) {
        if (bindable != null) {
          bindableStartBroadcast = bindable.getOption5();
        } else {
          bindableStartBroadcast = null;
        }
        // Visibility depends only on option5's value, not on the enabled flag, hence the narrower
        // 0x281 mask. Example: getOption5() returning ENUMYN.Y gives VISIBLE, while N, null or no
        // options object gives GONE.
        long startBroadcastFlags = dirtyFlags & 0x281L;
        if (startBroadcastFlags != 0L) {
          boolean startBroadcastIsYes = bindableStartBroadcast == ENUMYN.Y;
          if (startBroadcastFlags != 0L) {
            dirtyFlags |= startBroadcastIsYes ? 0x200000L : 0x100000L;
          }
          startBroadcastVisibility = startBroadcastIsYes ? View.VISIBLE : View.GONE;
        } else {
          startBroadcastVisibility = 0;
        }
      } else {
        startBroadcastVisibility = 0;
        bindableStartBroadcast = null;
      }
    } else {
      startBroadcastVisibility = 0;
      bindableStartBroadcast = null;
      bindableIsBlock = null;
      bindableIsChecked = null;
      bindableIsMovie = null;
      bindableIsExplicit = null;
      bindableIsNotify = null;
    }

    SettingSecondClickListenerImpl saveClickListener;
    SettingThirdClickListenerImpl permissionResultListener;
    SettingFirstClickListenerImpl notificationToggledListener;
    SettingFifthClickListenerImpl timeChangedListener;
    SettingFourthClickListenerImpl retryRequestedListener;
    SettingSixthClickListenerImpl pushSettingsShownListener;
    // A listener is built only if its derived enabled bit is set and a SettingAlarmListener is
    // bound, so setSettingItem(null) leaves every listener null even while enabled.
    if ((dirtyFlags & 0x8aa800L) != 0L) {
      if ((dirtyFlags & 0x800000L) != 0L && settingItem != null) {
        notificationToggledListener = this.settingVmOnNotificationToggledAndroidViewViewOnClickListener;
        if (notificationToggledListener == null) {
          notificationToggledListener = new SettingFirstClickListenerImpl();
          this.settingVmOnNotificationToggledAndroidViewViewOnClickListener = notificationToggledListener;
        }
        notificationToggledListener.value = settingItem;
      } else {
        notificationToggledListener = null;
      }
      if ((dirtyFlags & 0x80000L) != 0L && settingItem != null) {
        saveClickListener = this.settingVmOnSaveClickAndroidViewViewOnClickListener;
        if (saveClickListener == null) {
          saveClickListener = new SettingSecondClickListenerImpl();
          this.settingVmOnSaveClickAndroidViewViewOnClickListener = saveClickListener;
        }
        saveClickListener.value = settingItem;
      } else {
        saveClickListener = null;
      }
      if ((dirtyFlags & 0x20000L) != 0L && settingItem != null) {
        permissionResultListener = this.settingVmOnPermissionResultAndroidViewViewOnClickListener;
        if (permissionResultListener == null) {
          permissionResultListener = new SettingThirdClickListenerImpl();
          this.settingVmOnPermissionResultAndroidViewViewOnClickListener = permissionResultListener;
        }
        permissionResultListener.value = settingItem;
      } else {
        permissionResultListener = null;
      }
      if ((dirtyFlags & 0x800L) != 0L && settingItem != null) {
        retryRequestedListener = this.settingVmOnRetryRequestedAndroidViewViewOnClickListener;
        if (retryRequestedListener == null) {
          retryRequestedListener = new SettingFourthClickListenerImpl();
          this.settingVmOnRetryRequestedAndroidViewViewOnClickListener = retryRequestedListener;
        }
        retryRequestedListener.value = settingItem;
      } else {
        retryRequestedListener = null;
      }
      if ((dirtyFlags & 0x2000L) != 0L && settingItem != null) {
        pushSettingsShownListener = this.settingVmOnPushSettingsShownAndroidViewViewOnClickListener;
        if (pushSettingsShownListener == null) {
          pushSettingsShownListener = new SettingSixthClickListenerImpl();
          this.settingVmOnPushSettingsShownAndroidViewViewOnClickListener = pushSettingsShownListener;
        }
        pushSettingsShownListener.value = settingItem;
      } else {
        pushSettingsShownListener = null;
      }
      if ((dirtyFlags & 0x8000L) != 0L && settingItem != null) {
        timeChangedListener = this.settingVmOnTimeChangedAndroidViewViewOnClickListener;
        if (timeChangedListener == null) {
          timeChangedListener = new SettingFifthClickListenerImpl();
          this.settingVmOnTimeChangedAndroidViewViewOnClickListener = timeChangedListener;
        }
        timeChangedListener.value = settingItem;
      } else {
        timeChangedListener = null;
      }
    } else {
      retryRequestedListener = null;
      timeChangedListener = null;
      saveClickListener = null;
      permissionResultListener = null;
      notificationToggledListener = null;
      pushSettingsShownListener = null;
    }

    // enabledFlags covers the enabled bit, the listener bit and full refresh. Only then are the
    // frames' listeners reset, so a change to the options object alone leaves the attached
    // handlers as they are.
    long enabledFlags = dirtyFlags & 0x206L;
    SettingFirstClickListenerImpl boundNotificationToggledListener;
    if (enabledFlags != 0L) {
      // listeners are only attached while the item is enabled
      if (!enabledFlag) {
        retryRequestedListener = null;
      }
      if (!enabledFlag) {
        pushSettingsShownListener = null;
      }
      if (!enabledFlag) {
        timeChangedListener = null;
      }
      if (!enabledFlag) {
        permissionResultListener = null;
      }
      if (!enabledFlag) {
        saveClickListener = null;
      }
      boundNotificationToggledListener = !enabledFlag ? null : notificationToggledListener;
    } else {
      // Outside those bits every listener is null, but none is applied, since the setOnClick calls
      // share the same enabledFlags test.
      boundNotificationToggledListener = null;
      retryRequestedListener = null;
      timeChangedListener = null;
      saveClickListener = null;
      permissionResultListener = null;
      pushSettingsShownListener = null;
    }

    if ((dirtyFlags & 0x20bL) != 0L) {
      // The six setHeartIcon calls pair views with options, each with the same disabled value:
      // iconImage shows option1, mboundView4 option2, mboundView6 option3, mboundView8 option4,
      // mboundView10 option5 and mboundView13 option6.
      BindingAdapters.setHeartIcon(this.iconImage, bindableIsChecked, disabled);
    }
    if (enabledFlags != 0L) {
      // Routing by view, each frame toggling the option its icon shows: 1 push settings shown,
      // 12 save, 3 retry, 5 time changed, 7 permission result, 9 notification toggled.
      BindingAdapters.setOnClick(this.mboundView1, pushSettingsShownListener, null);
      BindingAdapters.setOnClick(this.mboundView12, saveClickListener, null);
      BindingAdapters.setOnClick(this.mboundView3, retryRequestedListener, null);
      BindingAdapters.setOnClick(this.mboundView5, timeChangedListener, null);
      BindingAdapters.setOnClick(this.mboundView7, permissionResultListener, null);
      BindingAdapters.setOnClick(this.mboundView9, boundNotificationToggledListener, null);
    }
    if ((dirtyFlags & 0x283L) != 0L) {
      BindingAdapters.setHeartIcon(this.mboundView10, bindableStartBroadcast, disabled);
    }
    if ((dirtyFlags & 0x281L) != 0L) {
      // mboundView12 carries the save listener and is hidden together with mboundView11 whenever
      // option5 is not Y, so the save frame can be clicked only while option5 is Y.
      this.mboundView11.setVisibility(startBroadcastVisibility);
      this.mboundView12.setVisibility(startBroadcastVisibility);
    }
    if ((dirtyFlags & 0x303L) != 0L) {
      BindingAdapters.setHeartIcon(this.mboundView13, bindableIsNotify, disabled);
    }
    if ((dirtyFlags & 0x213L) != 0L) {
      BindingAdapters.setHeartIcon(this.mboundView4, bindableIsBlock, disabled);
    }
    if ((dirtyFlags & 0x223L) != 0L) {
      BindingAdapters.setHeartIcon(this.mboundView6, bindableIsMovie, disabled);
    }
    if ((dirtyFlags & 0x243L) != 0L) {
      BindingAdapters.setHeartIcon(this.mboundView8, bindableIsExplicit, disabled);
    }
  }
  // Listener Stub Implementations
  public static final class SettingFirstClickListenerImpl implements View.OnClickListener {
        /**
         * Like the five stubs below, this one holds the SettingAlarmListener assigned in
         * executeBindings, which is set only while the item is enabled and a listener is bound,
         * and forwards a click to a single method on it.
         */
        public SettingAlarmListener value;

        @Override
        public final void onClick(View arg0) {
            this.value.onNotificationToggled();
        }
    }
    public static final class SettingSecondClickListenerImpl implements View.OnClickListener {
        public SettingAlarmListener value;

        @Override
        public final void onClick(View arg0) {
            this.value.onSaveClick();
        }
    }
    public static final class SettingThirdClickListenerImpl implements View.OnClickListener {
        public SettingAlarmListener value;

        @Override
        public final void onClick(View arg0) {
            this.value.onPermissionResult();
        }
    }
    public static final class SettingFourthClickListenerImpl implements View.OnClickListener {
        public SettingAlarmListener value;

        @Override
        public final void onClick(View arg0) {
            this.value.onRetryRequested();
        }
    }
    public static final class SettingSixthClickListenerImpl implements View.OnClickListener {
        public SettingAlarmListener value;

        @Override
        public final void onClick(View arg0) {
            this.value.onPushSettingsShown();
        }
    }
    public static final class SettingFifthClickListenerImpl implements View.OnClickListener {
        public SettingAlarmListener value;

        @Override
        public final void onClick(View arg0) {
            this.value.onTimeChanged();
        }
    }
}
