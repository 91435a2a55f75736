/*
 * Binds a mission request form to four variables: a SponsorFormViewModel status, a
 * UserInfoBindable view model, a MissionRequestContract item and a Long mission id. Each setter
 * and each observed property change ORs a bit into dirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits under the lock, reads from the models only the
 * values whose masks are hit, and writes each one to its view. Bit 0x10000000000, set by
 * invalidateAll, is part of every mask, so a full pass refreshes everything. Clicks go back either
 * to the mission item through four reusable listener objects, or through five numbered callbacks
 * to _internalCallbackOnClick, which blanks one status field.
 */
package app.databinding;

import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import java.util.Arrays;
import java.util.List;

import app.ui.sponsor.SponsorFormViewModel;
import app.ui.sponsor.SponsorInputFilter;
import kr.co.dalnoria.player.bindable.UserInfoBindable;
import kr.co.dalnoria.player.utility.BindingAdapters;
import kr.co.dalnoria.player.view.fragments.enquiry.FocusChangeHandler;
import kr.co.dalnoria.player.view.fragments.mission.MissionRequestContract;
import kr.co.dalnoria.player.BR;
import kr.co.dalnoria.player.R;

/**
 * Bits 0x1, 0x2, 0x4 and 0x8 of dirtyFlags mark the status, view model, mission item and mission
 * id as replaced. The higher bits each mark one property reported by one of the two observed
 * models.
 */
public final class MissionRequestBinding extends MissionBinding3 implements callback.BindingCallback.ClickCallbackListener {
  
  /**
   * Maps the layout ids of views that carry no binding expression to slots 29 through 55 of the
   * array that mapBindings fills. Slots 0 through 28 hold the bound views, which the private
   * constructor casts.
   */
  public static final SparseIntArray VIEW_INDEXES = new SparseIntArray();
      static {
        VIEW_INDEXES.put(R.id.headerCl, 29);
        VIEW_INDEXES.put(R.id.textView62, 30);
        VIEW_INDEXES.put(R.id.countCl, 31);
        VIEW_INDEXES.put(R.id.textView107, 32);
        VIEW_INDEXES.put(R.id.textView100, 33);
        VIEW_INDEXES.put(R.id.textView101, 34);
        VIEW_INDEXES.put(R.id.textView102, 35);
        VIEW_INDEXES.put(R.id.linearLayout27, 36);
        VIEW_INDEXES.put(R.id.imageView30, 37);
        VIEW_INDEXES.put(R.id.textView12, 38);
        VIEW_INDEXES.put(R.id.textView13, 39);
        VIEW_INDEXES.put(R.id.textView98, 40);
        VIEW_INDEXES.put(R.id.imageView32, 41);
        VIEW_INDEXES.put(com.tnkfactory.ad.R.id.scrollView, 42);
        VIEW_INDEXES.put(R.id.constraintLayout34, 43);
        VIEW_INDEXES.put(R.id.textView, 44);
        VIEW_INDEXES.put(R.id.appCompatTextView, 45);
        VIEW_INDEXES.put(R.id.textView2, 46);
        VIEW_INDEXES.put(R.id.appCompatTextView2, 47);
        VIEW_INDEXES.put(R.id.textView3, 48);
        VIEW_INDEXES.put(R.id.appCompatTextView3, 49);
        VIEW_INDEXES.put(R.id.textView4, 50);
        VIEW_INDEXES.put(R.id.appCompatTextView4, 51);
        VIEW_INDEXES.put(R.id.textView5, 52);
        VIEW_INDEXES.put(R.id.appCompatTextView5, 53);
        VIEW_INDEXES.put(R.id.textView6, 54);
        VIEW_INDEXES.put(R.id.appCompatTextView6, 55);
      }
  // views
  @NonNull
  public final android.widget.TextView statusView;
  /**
   * Each click callback is built in the constructor with the case number that
   * _internalCallbackOnClick switches on. mCallback6 carries 4, so its view, reloadIcon, leads to
   * the second text being blanked.
   */
  @NonNull
  public final callback.BindingCallback mCallback6;
  @NonNull
  public final callback.BindingCallback mCallback7;
  @NonNull
  public final callback.BindingCallback mCallback4;
  @NonNull
  public final callback.BindingCallback mCallback5;
  @NonNull
  public final callback.BindingCallback mCallback2;
  // listeners
  public OnClickListenerImpl mMissionItemOnClickListenerAndSubmitAndCancelAndUseHeartAndFocusRequestAndOnCloseAndCloseScreenSubmitAction;
  /**
   * These listeners are cached on the binding and reused across passes. executeBindings only swaps
   * their value to the current mission item and allocates one only the first time it is needed.
   */
  public OnClickListenerImpl1 mMissionItemOnClickListenerAndSubmitAndCancelAndUseHeartAndFocusRequestV;
  public OnClickListenerImpl2 mMissionItemOnClickListenerAndSubmitAndCancelAndUseHeartAndFocusRequestAnd;
  public OnClickListenerImpl3 mMissionItemOnClickListenerAndSubmitAndCancelAndUseHeartAndFocusRequestAnd1;
  /**
   * Starts as all ones, so a binding still under construction reports pending work. The
   * constructor's invalidateAll then replaces it with the full-pass bit alone. Every read and
   * write goes through synchronized(this), because the setters and change callbacks set bits while
   * executeBindings takes and clears them.
   */
  public long dirtyFlags = -1L;
  
  /**
   * Receives the ids given to the five callbacks: memoIcon sends 1, clearIcon 2, calendarIcon 3,
   * reloadIcon 4 and checkIcon 5.
   */
  @Override
  public final void _internalCallbackOnClick(int field) {
    // Each case blanks one text property of the status model and notifies its id. That id maps
    // back in onChangeStatus to the bit that rebinds the matching input, for example
    // BR.missionContent to 0x20 to dayText. A null status makes the call do nothing.
    switch (field) {
      case 1: {
        // localize variables for thread safety
        SponsorFormViewModel status = mStatus;
        // status != null
        boolean statusJavaLangObjectNull = false;

        statusJavaLangObjectNull = (status) != (null);
        if (statusJavaLangObjectNull) {
          // Case 1 comes from memoIcon, which executeBindings makes clickable only while
          // getErrorVisibility returns 0.
          status.setCountInput("");
          status.notifyPropertyChanged(BR.missionContent);
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        SponsorFormViewModel status = mStatus;
        // status != null
        boolean statusJavaLangObjectNull = false;

        statusJavaLangObjectNull = (status) != (null);
        if (statusJavaLangObjectNull) {
          // Case 2 comes from clearIcon, which is clickable only while getHourVisibility returns
          // 0.
          status.setHourText("");
          status.notifyPropertyChanged(BR.missionDayContent);
        }
        break;
      }
      case 3: {
        // localize variables for thread safety
        SponsorFormViewModel status = mStatus;
        // status != null
        boolean statusJavaLangObjectNull = false;

        statusJavaLangObjectNull = (status) != (null);
        if (statusJavaLangObjectNull) {
          // Case 3 comes from calendarIcon, which is clickable only while getMinuteVisibility
          // returns 0.
          status.setMinuteText("");
          status.notifyPropertyChanged(BR.missionHourContent);
        }
        break;
      }
      case 4: {
        // localize variables for thread safety
        SponsorFormViewModel status = mStatus;
        // status != null
        boolean statusJavaLangObjectNull = false;

        statusJavaLangObjectNull = (status) != (null);
        if (statusJavaLangObjectNull) {
          // Case 4 comes from reloadIcon, which is clickable only while getSecondVisibility
          // returns 0.
          status.setSecondText("");
          status.notifyPropertyChanged(BR.missionMinuteContent);
        }
        break;
      }
      case 5: {
        // localize variables for thread safety
        SponsorFormViewModel status = mStatus;
        // status != null
        boolean statusJavaLangObjectNull = false;

        statusJavaLangObjectNull = (status) != (null);
        if (statusJavaLangObjectNull) {
          // Case 5 comes from checkIcon, which is clickable only while getHintVisibility returns
          // 0.
          status.setCountText("");
          status.notifyPropertyChanged(BR.heartGiftCountString);
        }
        break;
      }
    }
  }
  /**
   * The mission id is not registered for change callbacks, so only a new call here refreshes the
   * hint. Its bit 0x8 appears only in the heartHint mask 0x10000000008, so nothing else is
   * recomputed.
   */
  @Override
  public final void setMissionId(@Nullable java.lang.Long MissionId) {
    this.mMissionId = MissionId;
    synchronized(this) {
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.minHeart);
    super.requestRebind();
  }
  /**
   * Registers the model under local id 0, so that its property changes come back through
   * onFieldChange to onChangeStatus. Bit 0x1 is in every status-derived mask, so replacing the
   * model, even with null, recomputes every value read from it.
   */
  @Override
  public final void setStatus(@Nullable app.ui.sponsor.SponsorFormViewModel Status) {
    updateRegistration(0, Status);
    this.mStatus = Status;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.model);
    super.requestRebind();
  }
  /**
   * The item is not observed. Bit 0x4 makes the next pass point the four click listeners at this
   * item, or pass null listeners to the views when the item is null.
   */
  @Override
  public final void setMissionItem(@Nullable kr.co.dalnoria.player.view.fragments.mission.MissionRequestContract MissionItem) {
    this.mMissionItem = MissionItem;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.presenter);
    super.requestRebind();
  }
  /**
   * Registers the model under local id 1, which onFieldChange sends to onChangeViewModel. Bit 0x2
   * refreshes the coin-based values, the heart use text and the fifth divider.
   */
  @Override
  public final void setViewModel(@Nullable kr.co.dalnoria.player.bindable.UserInfoBindable ViewModel) {
    updateRegistration(1, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.userInfo);
    super.requestRebind();
  }

  /**
   * Asks mapBindings for 56 slots: the 29 bound views plus the 27 entries of VIEW_INDEXES. The
   * private constructor then casts them.
   */
  public MissionRequestBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 56, null, VIEW_INDEXES));
  }

  /**
   * The order of the casts must match the parameters of the superclass constructor. Slot 0 is the
   * NestedScrollView root, and slot 4 is statusView, which this class keeps in its own field.
   */
  private MissionRequestBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
      , (android.widget.FrameLayout) bindings[1]
      , (android.widget.EditText) bindings[22]
      , (android.widget.ImageView) bindings[10]
      , (android.widget.ImageView) bindings[14]
      , (android.widget.ImageView) bindings[15]
      , (android.widget.ImageView) bindings[17]
      , (android.widget.ImageView) bindings[18]
      , (android.widget.ImageView) bindings[11]
      , (android.widget.ImageView) bindings[23]
      , (com.google.android.material.textfield.TextInputLayout) bindings[2]
      , (com.google.android.material.textfield.TextInputEditText) bindings[3]
      , (android.widget.ImageView) bindings[5]
      , (android.widget.EditText) bindings[8]
      , (android.widget.EditText) bindings[12]
      , (android.widget.EditText) bindings[16]
      , (android.widget.LinearLayout) bindings[27]
      , (android.widget.LinearLayout) bindings[28]
      , (android.widget.TextView) bindings[26]
      , (android.widget.TextView) bindings[20]
      , (android.widget.TextView) bindings[7]
      , (android.view.View) bindings[6]
      , (android.view.View) bindings[9]
      , (android.view.View) bindings[13]
      , (android.view.View) bindings[19]
      , (android.view.View) bindings[24]
      );
    // The tags only let mapBindings find each view. They are cleared once the view is held in a
    // field.
    this.missionContainer.setTag(null);
    this.missionHeader.setTag(null);
    this.progressFrame.setTag(null);
    this.titleInput.setTag(null);
    this.clearIcon.setTag(null);
    this.calendarIcon.setTag(null);
    this.timeIcon.setTag(null);
    this.reloadIcon.setTag(null);
    this.infoIcon.setTag(null);
    this.arrowIcon.setTag(null);
    this.checkIcon.setTag(null);
    this.inputLayout.setTag(null);
    ((androidx.core.widget.NestedScrollView) bindings[0]).setTag(null);
    this.statusView = (android.widget.TextView) bindings[4];
    this.statusView.setTag(null);
    this.memoInput.setTag(null);
    this.memoIcon.setTag(null);
    this.hourInput.setTag(null);
    this.minuteInput.setTag(null);
    this.secondInput.setTag(null);
    this.detailRow.setTag(null);
    this.summaryRow.setTag(null);
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    this.counterText.setTag(null);
    this.divider1.setTag(null);
    this.divider2.setTag(null);
    this.divider3.setTag(null);
    this.divider4.setTag(null);
    this.divider5.setTag(null);
    // Attaches this binding to the root view.
    setRootTag(root);
    // listeners
    mCallback6 = new callback.BindingCallback(this, 4);
    mCallback7 = new callback.BindingCallback(this, 5);
    mCallback4 = new callback.BindingCallback(this, 2);
    mCallback5 = new callback.BindingCallback(this, 3);
    mCallback2 = new callback.BindingCallback(this, 1);
    // Queues the first full pass. Without it no model value would reach the views until some
    // setter ran. The five callbacks, which are wired only under the full-pass bit, would also
    // never be attached.
    invalidateAll();
  }

  /**
   * Returns true while any bit is still waiting to be consumed by executeBindings, including bits
   * for models that are not yet bound.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Assigns rather than ORs, so pending single-property bits are dropped. This loses nothing,
   * because the full-pass bit is part of every mask and the next pass recomputes all values
   * anyway.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x10000000000L;
    }
    requestRebind();
  }

  /**
   * Local ids come from updateRegistration: 0 for the status and 1 for the view model. Returning
   * true tells the data binding library that the change matters and a rebind is needed. Any other
   * id returns false.
   */
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeStatus(fieldId);
      case 1 :
        return onChangeViewModel((kr.co.dalnoria.player.bindable.UserInfoBindable) object, fieldId);
    }
    return false;
  }

  /**
   * Routes a variable id to its typed setter. A value of the wrong type makes the cast throw
   * ClassCastException. An id that is not one of the four returns false, so the caller knows it
   * was not consumed.
   */
  @Override
  public final boolean setVariable(int variableId, Object variable) {
    if (BR.presenter == variableId) {
      setMissionItem((MissionRequestContract) variable);
    } else if (BR.minHeart == variableId) {
      setMissionId((Long) variable);
    } else if (BR.model == variableId) {
      setStatus((SponsorFormViewModel) variable);
    } else {
      if (BR.userInfo != variableId) {
        return false;
      }
      setViewModel((UserInfoBindable) variable);
    }
    return true;
  }

  /**
   * Turns each property id of the status model into one dirty bit. Id 0, which data binding sends
   * when the whole object has changed, sets 0x1 just like setStatus. For example, id 315 sets
   * 0x10, which hits mask 0x10000000011 in executeBindings, so getCountHintColor is read again and
   * applied to inputLayout. Ids not listed here return false and cause no rebind.
   */
  public final boolean onChangeStatus(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 315) {
      synchronized(this) {
        dirtyFlags |= 0x10L;
      }
      return true;
    }
    else if (fieldId == 309) {
      synchronized(this) {
        dirtyFlags |= 0x20L;
      }
      return true;
    }
    else if (fieldId == 314) {
      synchronized(this) {
        dirtyFlags |= 0x40L;
      }
      return true;
    }
    else if (fieldId == 312) {
      synchronized(this) {
        dirtyFlags |= 0x80L;
      }
      return true;
    }
    else if (fieldId == 310) {
      synchronized(this) {
        dirtyFlags |= 0x100L;
      }
      return true;
    }
    else if (fieldId == 311) {
      synchronized(this) {
        dirtyFlags |= 0x200L;
      }
      return true;
    }
    else if (fieldId == 313) {
      synchronized(this) {
        dirtyFlags |= 0x400L;
      }
      return true;
    }
    else if (fieldId == 316) {
      synchronized(this) {
        dirtyFlags |= 0x800L;
      }
      return true;
    }
    else if (fieldId == 84) {
      synchronized(this) {
        dirtyFlags |= 0x1000L;
      }
      return true;
    }
    else if (fieldId == 317) {
      synchronized(this) {
        dirtyFlags |= 0x2000L;
      }
      return true;
    }
    else if (fieldId == 322) {
      synchronized(this) {
        dirtyFlags |= 0x4000L;
      }
      return true;
    }
    else if (fieldId == 320) {
      synchronized(this) {
        dirtyFlags |= 0x8000L;
      }
      return true;
    }
    else if (fieldId == 321) {
      synchronized(this) {
        dirtyFlags |= 0x10000L;
      }
      return true;
    }
    else if (fieldId == 325) {
      synchronized(this) {
        dirtyFlags |= 0x20000L;
      }
      return true;
    }
    else if (fieldId == 324) {
      synchronized(this) {
        dirtyFlags |= 0x40000L;
      }
      return true;
    }
    else if (fieldId == 327) {
      synchronized(this) {
        dirtyFlags |= 0x80000L;
      }
      return true;
    }
    else if (fieldId == 330) {
      synchronized(this) {
        dirtyFlags |= 0x100000L;
      }
      return true;
    }
    else if (fieldId == 328) {
      synchronized(this) {
        dirtyFlags |= 0x200000L;
      }
      return true;
    }
    else if (fieldId == 329) {
      synchronized(this) {
        dirtyFlags |= 0x400000L;
      }
      return true;
    }
    else if (fieldId == 332) {
      synchronized(this) {
        dirtyFlags |= 0x800000L;
      }
      return true;
    }
    else if (fieldId == 331) {
      synchronized(this) {
        dirtyFlags |= 0x1000000L;
      }
      return true;
    }
    else if (fieldId == 333) {
      synchronized(this) {
        dirtyFlags |= 0x2000000L;
      }
      return true;
    }
    else if (fieldId == 336) {
      synchronized(this) {
        dirtyFlags |= 0x4000000L;
      }
      return true;
    }
    else if (fieldId == 334) {
      synchronized(this) {
        dirtyFlags |= 0x8000000L;
      }
      return true;
    }
    else if (fieldId == 335) {
      synchronized(this) {
        dirtyFlags |= 0x10000000L;
      }
      return true;
    }
    else if (fieldId == 337) {
      synchronized(this) {
        dirtyFlags |= 0x20000000L;
      }
      return true;
    }
    else if (fieldId == 338) {
      synchronized(this) {
        dirtyFlags |= 0x40000000L;
      }
      return true;
    }
    else if (fieldId == 158) {
      synchronized(this) {
        dirtyFlags |= 0x80000000L;
      }
      return true;
    }
    else if (fieldId == 326) {
      synchronized(this) {
        dirtyFlags |= 0x100000000L;
      }
      return true;
    }
    else if (fieldId == 157) {
      synchronized(this) {
        dirtyFlags |= 0x200000000L;
      }
      return true;
    }
    else if (fieldId == 159) {
      synchronized(this) {
        dirtyFlags |= 0x400000000L;
      }
      return true;
    }
    else if (fieldId == 155) {
      synchronized(this) {
        dirtyFlags |= 0x800000000L;
      }
      return true;
    }
    else if (fieldId == 318) {
      synchronized(this) {
        dirtyFlags |= 0x1000000000L;
      }
      return true;
    }
    else if (fieldId == 319) {
      synchronized(this) {
        dirtyFlags |= 0x2000000000L;
      }
      return true;
    }
    return false;
  }
  /**
   * Id 0 sets 0x2, just like setViewModel. Id 77 sets 0x4000000000, which reaches the heart use
   * text, the heart input visibility and divider5. Id 3 sets 0x8000000000, which reaches only the
   * coin masks 0x1c880000003 and 0x1c000000002, not the heart use text.
   */
  private boolean onChangeViewModel(kr.co.dalnoria.player.bindable.UserInfoBindable ViewModel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == 77) {
      synchronized(this) {
        dirtyFlags |= 0x4000000000L;
      }
      return true;
    }
    else if (fieldId == 3) {
      synchronized(this) {
        dirtyFlags |= 0x8000000000L;
      }
      return true;
    }
    return false;
  }

  /**
   * Copies the pending bits and zeroes the field inside one lock, so a change that arrives during
   * the pass sets fresh bits for the next pass. The model fields are read once into locals for the
   * same reason. All values are computed first and written afterwards, and each write is guarded
   * by the mask of the bits that feed it.
   */
  @Override
  public final void executeBindings() {
    // This local shadows the field. Bits ORed into it later steer only the rest of this pass and
    // are never stored back.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    MissionRequestContract missionItem = mMissionItem;
    Long missionId = mMissionId;
    SponsorFormViewModel status = mStatus;
    UserInfoBindable viewModel = mViewModel;
    OnClickListenerImpl closeScreenListener;
    OnClickListenerImpl1 focusRequestListener;
    OnClickListenerImpl2 submitListener;
    OnClickListenerImpl3 closeListener;
    // The listeners are filled only when the item bit or the full-pass bit is pending and an item
    // exists. With a null item all four become null, and the views below receive null listeners.
    if ((dirtyFlags & 0x10000000004L) != 0L && missionItem != null) {
      // reuse the click listeners and point them at the current mission item
      closeScreenListener = mMissionItemOnClickListenerAndSubmitAndCancelAndUseHeartAndFocusRequestAndOnCloseAndCloseScreenSubmitAction;
      if (closeScreenListener == null) {
        closeScreenListener = new OnClickListenerImpl();
        mMissionItemOnClickListenerAndSubmitAndCancelAndUseHeartAndFocusRequestAndOnCloseAndCloseScreenSubmitAction = closeScreenListener;
      }
      closeScreenListener.value = missionItem;
      focusRequestListener = mMissionItemOnClickListenerAndSubmitAndCancelAndUseHeartAndFocusRequestV;
      if (focusRequestListener == null) {
        focusRequestListener = new OnClickListenerImpl1();
        mMissionItemOnClickListenerAndSubmitAndCancelAndUseHeartAndFocusRequestV = focusRequestListener;
      }
      focusRequestListener.value = missionItem;
      submitListener = mMissionItemOnClickListenerAndSubmitAndCancelAndUseHeartAndFocusRequestAnd;
      if (submitListener == null) {
        submitListener = new OnClickListenerImpl2();
        mMissionItemOnClickListenerAndSubmitAndCancelAndUseHeartAndFocusRequestAnd = submitListener;
      }
      submitListener.value = missionItem;
      closeListener = mMissionItemOnClickListenerAndSubmitAndCancelAndUseHeartAndFocusRequestAnd1;
      if (closeListener == null) {
        closeListener = new OnClickListenerImpl3();
        mMissionItemOnClickListenerAndSubmitAndCancelAndUseHeartAndFocusRequestAnd1 = closeListener;
      }
      closeListener.value = missionItem;
    } else {
      closeScreenListener = null;
      focusRequestListener = null;
      submitListener = null;
      closeListener = null;
    }
    // Formatted from the mission id, which may be null. The string resource is looked up through
    // titleInput's resources.
    String heartHint = (dirtyFlags & 0x10000000008L) != 0L
        ? this.titleInput.getResources().getString(R.string.str_mission_request_heart_hint, missionId)
        : null;
    boolean countActive;
    String hourText;
    int secondLineBackground;
    String minuteText;
    int minuteLineBackground;
    int minuteTextColor;
    TextWatcher secondWatcher;
    int dayClearVisibility;
    boolean dayClearClickable;
    int hourTextColor;
    FocusChangeHandler focusChangeHandler;
    TextWatcher countWatcher;
    TextWatcher hourWatcher;
    List<InputFilter> countFilters;
    List<InputFilter> timeFilters;
    TextWatcher minuteWatcher;
    int secondWrapperVisibility;
    int minuteWrapperVisibility;
    int minuteClearVisibility;
    int secondCursorPosition;
    String hintMessage;
    int secondTextColor;
    int dayLayoutColor;
    TextWatcher dayWatcher;
    int minuteCursorPosition;
    int hourLineBackground;
    int dayTextColor;
    int hourCursorPosition;
    int dayLineBackground;
    int hintVisibility;
    String dayText;
    String countText;
    int countCursorPosition;
    String requestCountMessage;
    boolean secondClearClickable;
    int secondClearVisibility;
    String secondText;
    boolean countClearClickable;
    int countClearVisibility;
    boolean countTextEmpty;
    int statusVisibility;
    String statusText;
    boolean minuteClearClickable;
    int hourClearVisibility;
    int hourWrapperVisibility;
    boolean hourClearClickable;
    // Mask 0x17ffffffff3 covers bits 0, 1, 4 through 38 and the full-pass bit. When only the item,
    // the mission id or view model property 3 changed, the block is skipped and every status value
    // defaults to null, 0 or false. The view writes below ignore those defaults, because none of
    // their masks is hit.
    if ((0x17ffffffff3L & dirtyFlags) != 0L) {
      if ((dirtyFlags & 0x10000004001L) != 0L && status != null) {
        hourWatcher = status.getHourWatcher();
      } else {
        hourWatcher = null;
      }
      if ((dirtyFlags & 0x10004000001L) != 0L && status != null) {
        secondWatcher = status.getSecondWatcher();
      } else {
        secondWatcher = null;
      }
      // Visibility 0 is View.VISIBLE, so memoIcon is clickable only while it is shown. A null
      // status yields 0, which makes the icon visible and clickable.
      long dayClearFlags = dirtyFlags & 0x10000000401L;
      if (dayClearFlags != 0L) {
        if (status != null) {
          dayClearVisibility = status.getErrorVisibility();
        } else {
          dayClearVisibility = 0;
        }
        dayClearClickable = dayClearVisibility == 0;
        if (dayClearFlags != 0L) {
          dirtyFlags |= dayClearClickable ? 1125899906842624L : 562949953421312L;
        }
      } else {
        dayClearVisibility = 0;
        dayClearClickable = false;
      }
      if ((dirtyFlags & 0x10000010001L) != 0L && status != null) {
        hourTextColor = status.getTextColor();
      } else {
        hourTextColor = 0;
      }
      if ((dirtyFlags & 0x10100000001L) != 0L && status != null) {
        countWatcher = status.getFormatWatcher();
      } else {
        countWatcher = null;
      }
      if ((dirtyFlags & 0x10000000201L) != 0L && status != null) {
        statusVisibility = status.getCountErrorVisibility();
      } else {
        statusVisibility = 0;
      }
      if ((dirtyFlags & 0x10000000101L) != 0L && status != null) {
        statusText = status.getCountErrorText();
      } else {
        statusText = null;
      }
      // Filters and the focus handler are read only when the model is replaced or on a full pass,
      // never on a single property change. The count input gets only the digit filter, and the
      // three time inputs get the digit and length filters. With a null status the lists hold null
      // elements rather than being empty.
      if ((dirtyFlags & 0x10000000001L) != 0L) {
        InputFilter.LengthFilter lengthFilter;
        SponsorInputFilter digitFilter;
        if (status != null) {
          focusChangeHandler = status.getClickListener();
          lengthFilter = status.getLengthFilter();
          digitFilter = status.getDigitFilter();
        } else {
          digitFilter = null;
          focusChangeHandler = null;
          lengthFilter = null;
        }
        countFilters = Arrays.asList(digitFilter);
        timeFilters = Arrays.asList(digitFilter, lengthFilter);
      } else {
        timeFilters = null;
        focusChangeHandler = null;
        countFilters = null;
      }
      // countText and the gift-count focus flag feed both titleInput and divider5. They are
      // therefore read whenever the bits of either are pending, including changes to the view
      // model.
      if ((dirtyFlags & 0x14880000003L) != 0L) {
        if (status != null) {
          countText = status.getCountText();
          countActive = status.getGiftCountFocused();
        } else {
          countText = null;
          countActive = false;
        }
        // An empty text sets 0x1000000000000, and a non-empty one sets 0x800000000000. Only the
        // latter makes the code below parse the text as a number. For "12" titleInput shows
        // str_use_input_heart_count formatted with 12, and for "" it shows an empty string.
        long countTextFlags = dirtyFlags & 0x10080000001L;
        if (countTextFlags != 0L) {
          if (countText != null) {
            countTextEmpty = countText.isEmpty();
          } else {
            countTextEmpty = false;
          }
          if (countTextFlags != 0L) {
            if (countTextEmpty) {
              dirtyFlags |= 0x1000000000000L;
            } else {
              dirtyFlags |= 0x800000000000L;
            }
          }
        } else {
          countTextEmpty = false;
        }
      } else {
        countText = null;
        countActive = false;
        countTextEmpty = false;
      }
      if ((dirtyFlags & 0x10200000001L) != 0L && status != null) {
        countCursorPosition = status.getCountDigits();
      } else {
        countCursorPosition = 0;
      }
      if ((dirtyFlags & 0x10000100001L) != 0L && status != null) {
        minuteWatcher = status.getMinuteWatcher();
      } else {
        minuteWatcher = null;
      }
      // Starts at 4, View.INVISIBLE, and becomes 8, View.GONE, below when reloadIcon is not shown.
      // As a result infoIcon keeps its space only while reloadIcon is visible.
      secondWrapperVisibility = 4;
      long minuteClearFlags = dirtyFlags & 0x10001000001L;
      if (minuteClearFlags != 0L) {
        if (status != null) {
          minuteClearVisibility = status.getMinuteVisibility();
        } else {
          minuteClearVisibility = 0;
        }
        // When calendarIcon is visible (0), timeIcon becomes invisible (4). Any other visibility
        // makes timeIcon gone (8).
        minuteClearClickable = minuteClearVisibility == 0;
        if (minuteClearFlags != 0L) {
          dirtyFlags |= minuteClearClickable ? 306244774661193728L : 153122387330596864L;
        }
        if (minuteClearClickable) {
          minuteWrapperVisibility = 4;
        } else {
          minuteWrapperVisibility = 8;
        }
      } else {
        minuteClearVisibility = 0;
        minuteClearClickable = false;
        minuteWrapperVisibility = 0;
      }
      if ((dirtyFlags & 0x10008000001L) != 0L && status != null) {
        secondCursorPosition = status.getSecondDigits();
      } else {
        secondCursorPosition = 0;
      }
      if ((dirtyFlags & 0x11000000001L) != 0L && status != null) {
        hintMessage = status.getErrorText();
      } else {
        hintMessage = null;
      }
      if ((dirtyFlags & 0x10010000001L) != 0L && status != null) {
        secondTextColor = status.getSecondTextColor();
      } else {
        secondTextColor = 0;
      }
      if ((dirtyFlags & 0x10000000011L) != 0L && status != null) {
        dayLayoutColor = status.getCountHintColor();
      } else {
        dayLayoutColor = 0;
      }
      if ((dirtyFlags & 0x10000000041L) != 0L && status != null) {
        dayWatcher = status.getCountWatcher();
      } else {
        dayWatcher = null;
      }
      if ((dirtyFlags & 0x10000200001L) != 0L && status != null) {
        minuteCursorPosition = status.getMinuteDigits();
      } else {
        minuteCursorPosition = 0;
      }
      long hourClearFlags = dirtyFlags & 0x10000040001L;
      if (hourClearFlags != 0L) {
        if (status != null) {
          hourClearVisibility = status.getHourVisibility();
        } else {
          hourClearVisibility = 0;
        }
        // The hour pair follows the same rule: when clearIcon is shown, arrowIcon is INVISIBLE,
        // and otherwise arrowIcon is GONE.
        hourClearClickable = hourClearVisibility == 0;
        if (hourClearFlags != 0L) {
          dirtyFlags |= hourClearClickable ? 5764607523034234880L : 2882303761517117440L;
        }
        hourWrapperVisibility = hourClearClickable ? 4 : 8;
      } else {
        hourClearVisibility = 0;
        hourClearClickable = false;
        hourWrapperVisibility = 0;
      }
      if ((dirtyFlags & 0x10000020001L) != 0L && status != null) {
        hourLineBackground = status.getLineColor();
      } else {
        hourLineBackground = 0;
      }
      if ((dirtyFlags & 0x10000000081L) != 0L && status != null) {
        dayTextColor = status.getCountTextColor();
      } else {
        dayTextColor = 0;
      }
      if ((dirtyFlags & 0x10000008001L) != 0L && status != null) {
        hourCursorPosition = status.getHourDigits();
      } else {
        hourCursorPosition = 0;
      }
      if ((dirtyFlags & 0x10000000801L) != 0L && status != null) {
        dayLineBackground = status.getCountLineColor();
      } else {
        dayLineBackground = 0;
      }
      if ((dirtyFlags & 0x12000000001L) != 0L && status != null) {
        hintVisibility = status.getErrorLabelVisibility();
      } else {
        hintVisibility = 0;
      }
      if ((dirtyFlags & 0x10000000021L) != 0L && status != null) {
        dayText = status.getCountInput();
      } else {
        dayText = null;
      }
      // When its bits are pending, counterText always gets a string. With a null status the length
      // is 0, and the message is formatted with 0.
      if ((dirtyFlags & 0x10000001001L) != 0L) {
        int requestCount;
        if (status != null) {
          requestCount = status.getEditableLength();
        } else {
          requestCount = 0;
        }
        requestCountMessage = this.counterText.getResources().getString(R.string.str_mission_request_count_message, Integer.valueOf(requestCount));
      } else {
        requestCountMessage = null;
      }
      if ((dirtyFlags & 0x10040000001L) != 0L && status != null) {
        secondLineBackground = status.getSecondLineColor();
      } else {
        secondLineBackground = 0;
      }
      if ((dirtyFlags & 0x10000080001L) != 0L && status != null) {
        minuteText = status.getMinuteText();
      } else {
        minuteText = null;
      }
      if ((dirtyFlags & 0x10000400001L) != 0L && status != null) {
        minuteTextColor = status.getMinuteTextColor();
      } else {
        minuteTextColor = 0;
      }
      long secondClearFlags = dirtyFlags & 0x10020000001L;
      if (secondClearFlags != 0L) {
        if (status != null) {
          secondClearVisibility = status.getSecondVisibility();
        } else {
          secondClearVisibility = 0;
        }
        secondClearClickable = secondClearVisibility == 0;
        if (secondClearFlags != 0L) {
          dirtyFlags |= secondClearClickable ? 72061992084439040L : 36030996042219520L;
        }
        if (!secondClearClickable) {
          secondWrapperVisibility = 8;
        }
      } else {
        secondClearVisibility = 0;
        secondWrapperVisibility = 0;
        secondClearClickable = false;
      }
      if ((dirtyFlags & 0x10002000001L) != 0L && status != null) {
        secondText = status.getSecondText();
      } else {
        secondText = null;
      }
      long countClearFlags = dirtyFlags & 0x10400000001L;
      if (countClearFlags != 0L) {
        if (status != null) {
          countClearVisibility = status.getHintVisibility();
        } else {
          countClearVisibility = 0;
        }
        // checkIcon has no companion icon, so only its clickability and visibility come from
        // getHintVisibility.
        countClearClickable = countClearVisibility == 0;
        if (countClearFlags != 0L) {
          dirtyFlags |= countClearClickable ? 4503599627370496L : 2251799813685248L;
        }
      } else {
        countClearVisibility = 0;
        countClearClickable = false;
      }
      if ((dirtyFlags & 0x10000002001L) != 0L && status != null) {
        hourText = status.getHourText();
      } else {
        hourText = null;
      }
      if ((dirtyFlags & 0x10000800001L) != 0L && status != null) {
        minuteLineBackground = status.getMinuteLineColor();
      } else {
        minuteLineBackground = 0;
      }
    } else {
      timeFilters = null;
      hourClearVisibility = 0;
      hourWrapperVisibility = 0;
      hourClearClickable = false;
      minuteClearClickable = false;
      countFilters = null;
      focusChangeHandler = null;
      countCursorPosition = 0;
      countWatcher = null;
      dayWatcher = null;
      dayText = null;
      statusVisibility = 0;
      countText = null;
      statusText = null;
      countTextEmpty = false;
      dayLayoutColor = 0;
      countClearVisibility = 0;
      secondClearVisibility = 0;
      minuteWrapperVisibility = 0;
      minuteClearVisibility = 0;
      countActive = false;
      dayTextColor = 0;
      hourText = null;
      hourCursorPosition = 0;
      hourTextColor = 0;
      minuteWatcher = null;
      minuteCursorPosition = 0;
      secondText = null;
      secondCursorPosition = 0;
      secondTextColor = 0;
      hintMessage = null;
      hintVisibility = 0;
      requestCountMessage = null;
      dayLineBackground = 0;
      hourLineBackground = 0;
      secondLineBackground = 0;
      minuteText = null;
      minuteLineBackground = 0;
      hourWatcher = null;
      minuteTextColor = 0;
      secondWatcher = null;
      dayClearVisibility = 0;
      dayClearClickable = false;
      secondWrapperVisibility = 0;
      secondClearClickable = false;
      countClearClickable = false;
    }
    long coinHave;
    boolean noCoin;
    String heartUseMessage;
    // The coin values depend on the view model and also on the count bits, because divider5 needs
    // coinHave together with countText. A null view model counts as zero coins.
    if ((dirtyFlags & 0x1c880000003L) != 0L) {
      if (viewModel != null) {
        coinHave = viewModel.getCoinHave();
      } else {
        coinHave = 0L;
      }
      if ((dirtyFlags & 0x14000000002L) != 0L) {
        heartUseMessage = this.subtitleText.getResources().getString(R.string.str_heart_use, Long.valueOf(coinHave));
      } else {
        heartUseMessage = null;
      }
      // When the user has coins, the pass sets 0x200000000000, which enables the adult check
      // below. With no coins it sets 0x400000000000 instead.
      long coinFlags = dirtyFlags & 0x1c000000002L;
      if (coinFlags != 0L) {
        noCoin = coinHave == 0L;
        if (coinFlags != 0L) {
          dirtyFlags |= noCoin ? 70368744177664L : 35184372088832L;
        }
      } else {
        noCoin = false;
      }
    } else {
      heartUseMessage = null;
      noCoin = false;
      coinHave = 0L;
    }
    String heartCountMessage;
    // Runs only when this pass found non-empty count text. Long.parseLong throws
    // NumberFormatException for text that is not a decimal long.
    if ((dirtyFlags & 0x800000000000L) != 0L) {
      long parseLong = Long.parseLong(countText);
      heartCountMessage = this.titleInput.getResources().getString(R.string.str_use_input_heart_count, Long.valueOf(parseLong));
    } else {
      heartCountMessage = null;
    }
    boolean hideHeartInput;
    // Reached only when the user has coins. hideHeartInput becomes true for a user who is not an
    // adult, or for a null view model.
    if ((dirtyFlags & 0x200000000000L) != 0L) {
      hideHeartInput = !(viewModel != null ? viewModel.isAuthBirthdayAdult() : false);
    } else {
      hideHeartInput = false;
    }
    long heartInputFlags = dirtyFlags & 0x1c000000002L;
    int heartInputVisibility;
    // For example, coinHave 0 forces GONE (8) whatever the age check says, while coinHave 5 with
    // an adult user gives 0, visible. This runs only when the view model or its properties 3 or 77
    // changed, or on a full pass.
    if (heartInputFlags != 0L) {
      // the heart input is hidden when the user has no hearts or is not an adult
      if (noCoin) {
        hideHeartInput = true;
      }
      if (heartInputFlags != 0L) {
        dirtyFlags |= hideHeartInput ? 17592186044416L : 8796093022208L;
      }
      heartInputVisibility = hideHeartInput ? 8 : 0;
    } else {
      heartInputVisibility = 0;
    }
    // Empty count text replaces the message with "". When the count bits are not pending the
    // message is set to null, but titleInput keeps its text, because the write below is guarded by
    // the same flags.
    long countTextFlags = dirtyFlags & 0x10080000001L;
    if (countTextFlags != 0L) {
      if (countTextEmpty) {
        heartCountMessage = "";
      }
    } else {
      heartCountMessage = null;
    }
    // missionHeader takes a plain setOnClickListener, while the other four views go through
    // BindingAdapters.setOnSingleClickListener. progressFrame and detailRow share the listener
    // that calls closeScreen.
    if ((dirtyFlags & 0x10000000004L) != 0L) {
      BindingAdapters.setOnSingleClickListener(this.missionContainer, closeListener, null);
      this.missionHeader.setOnClickListener(focusRequestListener);
      BindingAdapters.setOnSingleClickListener(this.progressFrame, closeScreenListener, null);
      BindingAdapters.setOnSingleClickListener(this.detailRow, closeScreenListener, null);
      BindingAdapters.setOnSingleClickListener(this.summaryRow, submitListener, null);
    }
    if ((dirtyFlags & 0x10000000008L) != 0L) {
      this.titleInput.setHint(heartHint);
    }
    // Sets either the formatted heart count or an empty string. The guard matches the block that
    // chose the value, so a stale null never reaches the view.
    if (countTextFlags != 0L) {
      TextViewBindingAdapter.setText(this.titleInput, heartCountMessage);
    }
    if ((dirtyFlags & 0x1c000000002L) != 0L) {
      this.titleInput.setVisibility(heartInputVisibility);
    }
    if ((dirtyFlags & 0x10100000001L) != 0L) {
      BindingAdapters.addTextWatcher(this.titleInput, countWatcher);
    }
    // One focus handler from the current model serves all five inputs. It is replaced only when
    // the status is replaced or on a full pass.
    if ((dirtyFlags & 0x10000000001L) != 0L) {
      BindingAdapters.setInputFilters(this.titleInput, countFilters);
      BindingAdapters.setFocusChangeHandler(this.titleInput, focusChangeHandler);
      BindingAdapters.setFocusChangeHandler(this.memoInput, focusChangeHandler);
      BindingAdapters.setInputFilters(this.hourInput, timeFilters);
      BindingAdapters.setFocusChangeHandler(this.hourInput, focusChangeHandler);
      BindingAdapters.setInputFilters(this.minuteInput, timeFilters);
      BindingAdapters.setFocusChangeHandler(this.minuteInput, focusChangeHandler);
      BindingAdapters.setInputFilters(this.secondInput, timeFilters);
      BindingAdapters.setFocusChangeHandler(this.secondInput, focusChangeHandler);
    }
    if ((dirtyFlags & 0x10200000001L) != 0L) {
      BindingAdapters.setCursorPosition(this.titleInput, countCursorPosition);
    }
    // clearIcon's clickability and visibility and arrowIcon's visibility change together, so the
    // pair can never disagree after a pass.
    if ((dirtyFlags & 0x10000040001L) != 0L) {
      this.clearIcon.setClickable(hourClearClickable);
      this.clearIcon.setVisibility(hourClearVisibility);
      this.arrowIcon.setVisibility(hourWrapperVisibility);
    }
    // Only invalidateAll sets this bit. The five callbacks are therefore attached on the first
    // pass and after each full invalidation, never on ordinary updates.
    if ((dirtyFlags & 0x10000000000L) != 0L) {
      BindingAdapters.setOnSingleClickListener(this.clearIcon, mCallback4, null);
      BindingAdapters.setOnSingleClickListener(this.calendarIcon, mCallback5, null);
      BindingAdapters.setOnSingleClickListener(this.reloadIcon, mCallback6, null);
      BindingAdapters.setOnSingleClickListener(this.checkIcon, mCallback7, null);
      BindingAdapters.setOnSingleClickListener(this.memoIcon, mCallback2, null);
    }
    if ((dirtyFlags & 0x10001000001L) != 0L) {
      this.calendarIcon.setClickable(minuteClearClickable);
      this.calendarIcon.setVisibility(minuteClearVisibility);
      this.timeIcon.setVisibility(minuteWrapperVisibility);
    }
    if ((dirtyFlags & 0x10020000001L) != 0L) {
      this.reloadIcon.setClickable(secondClearClickable);
      this.reloadIcon.setVisibility(secondClearVisibility);
      this.infoIcon.setVisibility(secondWrapperVisibility);
    }
    if ((dirtyFlags & 0x10400000001L) != 0L) {
      this.checkIcon.setClickable(countClearClickable);
      this.checkIcon.setVisibility(countClearVisibility);
    }
    if ((dirtyFlags & 0x10000000011L) != 0L) {
      BindingAdapters.setHintColor(this.inputLayout, dayLayoutColor);
    }
    // statusView shows the count error text and its visibility. Each has its own bit, 0x100 and
    // 0x200, so either can refresh without the other.
    if ((dirtyFlags & 0x10000000101L) != 0L) {
      TextViewBindingAdapter.setText(this.statusView, statusText);
    }
    if ((dirtyFlags & 0x10000000201L) != 0L) {
      this.statusView.setVisibility(statusVisibility);
    }
    // memoInput is fed by the count input getters: getCountInput for text, getCountWatcher and
    // getCountTextColor. memoIcon follows getErrorVisibility.
    if ((dirtyFlags & 0x10000000021L) != 0L) {
      TextViewBindingAdapter.setText(this.memoInput, dayText);
    }
    if ((dirtyFlags & 0x10000000041L) != 0L) {
      BindingAdapters.addTextWatcher(this.memoInput, dayWatcher);
    }
    if ((dirtyFlags & 0x10000000081L) != 0L) {
      BindingAdapters.setTextColor(this.memoInput, dayTextColor);
    }
    if ((dirtyFlags & 0x10000000401L) != 0L) {
      this.memoIcon.setClickable(dayClearClickable);
      this.memoIcon.setVisibility(dayClearVisibility);
    }
    if ((dirtyFlags & 0x10000002001L) != 0L) {
      TextViewBindingAdapter.setText(this.hourInput, hourText);
    }
    if ((dirtyFlags & 0x10000004001L) != 0L) {
      BindingAdapters.addTextWatcher(this.hourInput, hourWatcher);
    }
    if ((dirtyFlags & 0x10000008001L) != 0L) {
      BindingAdapters.setCursorPosition(this.hourInput, hourCursorPosition);
    }
    if ((dirtyFlags & 0x10000010001L) != 0L) {
      BindingAdapters.setTextColor(this.hourInput, hourTextColor);
    }
    if ((dirtyFlags & 0x10000080001L) != 0L) {
      TextViewBindingAdapter.setText(this.minuteInput, minuteText);
    }
    if ((dirtyFlags & 0x10000100001L) != 0L) {
      BindingAdapters.addTextWatcher(this.minuteInput, minuteWatcher);
    }
    if ((dirtyFlags & 0x10000200001L) != 0L) {
      BindingAdapters.setCursorPosition(this.minuteInput, minuteCursorPosition);
    }
    if ((dirtyFlags & 0x10000400001L) != 0L) {
      BindingAdapters.setTextColor(this.minuteInput, minuteTextColor);
    }
    if ((dirtyFlags & 0x10002000001L) != 0L) {
      TextViewBindingAdapter.setText(this.secondInput, secondText);
    }
    if ((dirtyFlags & 0x10004000001L) != 0L) {
      BindingAdapters.addTextWatcher(this.secondInput, secondWatcher);
    }
    if ((dirtyFlags & 0x10008000001L) != 0L) {
      BindingAdapters.setCursorPosition(this.secondInput, secondCursorPosition);
    }
    if ((dirtyFlags & 0x10010000001L) != 0L) {
      BindingAdapters.setTextColor(this.secondInput, secondTextColor);
    }
    // titleText takes the error text under bit 0x1000000000 and the label visibility under
    // 0x2000000000, so the two refresh independently.
    if ((dirtyFlags & 0x11000000001L) != 0L) {
      TextViewBindingAdapter.setText(this.titleText, hintMessage);
    }
    if ((dirtyFlags & 0x12000000001L) != 0L) {
      this.titleText.setVisibility(hintVisibility);
    }
    if ((dirtyFlags & 0x14000000002L) != 0L) {
      TextViewBindingAdapter.setText(this.subtitleText, heartUseMessage);
    }
    if ((dirtyFlags & 0x10000001001L) != 0L) {
      TextViewBindingAdapter.setText(this.counterText, requestCountMessage);
    }
    // Each of the first four dividers takes its background from one line color getter, for the
    // count, hour, minute and second inputs in turn.
    if ((dirtyFlags & 0x10000000801L) != 0L) {
      BindingAdapters.setBackgroundResource(this.divider1, dayLineBackground);
    }
    if ((dirtyFlags & 0x10000020001L) != 0L) {
      BindingAdapters.setBackgroundResource(this.divider2, hourLineBackground);
    }
    if ((dirtyFlags & 0x10000800001L) != 0L) {
      BindingAdapters.setBackgroundResource(this.divider3, minuteLineBackground);
    }
    if ((dirtyFlags & 0x10040000001L) != 0L) {
      BindingAdapters.setBackgroundResource(this.divider4, secondLineBackground);
    }
    // divider5 combines the count focus flag, the count text and the coin balance, with the last
    // argument always passed as true.
    if ((dirtyFlags & 0x14880000003L) != 0L) {
      BindingAdapters.setGiftCountLineBackground(this.divider5, countActive, countText, coinHave, true);
    }
  }
  /**
   * Calls closeScreen on the item held in value. Within this class, executeBindings sets value
   * before the listener reaches any view, and passes null listeners when there is no item.
   */
  public static final class OnClickListenerImpl implements android.view.View.OnClickListener {
    public kr.co.dalnoria.player.view.fragments.mission.MissionRequestContract value;
    @Override
    public final void onClick(android.view.View arg0) {
      this.value.closeScreen();
    }
  }
  /**
   * Calls onFocusRequest on the current item. It is attached to missionHeader only.
   */
  public static final class OnClickListenerImpl1 implements android.view.View.OnClickListener {
    public kr.co.dalnoria.player.view.fragments.mission.MissionRequestContract value;
    @Override
    public final void onClick(android.view.View arg0) {
      this.value.onFocusRequest();
    }
  }
  /**
   * Calls onSubmit on the current item. It is attached to summaryRow.
   */
  public static final class OnClickListenerImpl2 implements android.view.View.OnClickListener {
    public kr.co.dalnoria.player.view.fragments.mission.MissionRequestContract value;
    @Override
    public final void onClick(android.view.View arg0) {
      this.value.onSubmit();
    }
  }
  /**
   * Calls onClose on the current item. It is attached to missionContainer.
   */
  public static final class OnClickListenerImpl3 implements android.view.View.OnClickListener {
    public kr.co.dalnoria.player.view.fragments.mission.MissionRequestContract value;
    @Override
    public final void onClick(android.view.View arg0) {
      this.value.onClose();
    }
  }
}
