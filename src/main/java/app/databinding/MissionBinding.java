/*
 * Binds a bottom-sheet layout to three variables: a numeric input model, a user-info bindable and
 * a handler contract. Their values are pushed into an edit field, a clear icon, a title, a divider
 * and several click targets. Setters and observable change callbacks only OR bits into mDirtyFlags
 * and request a rebind; executeBindings later snapshots and clears those bits, reads each value
 * once, and updates only the views whose mask overlaps the snapshot. The model and the bindable
 * are registered as observables at local ids 0 and 1, so their property changes arrive through
 * onFieldChange, while the handler changes only through its setter.
 */
package app.databinding;

import android.content.res.Resources;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import adapters.TextBindingAdapter;
import callback.BindingCallback;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import kr.co.dalnoria.player.bindable.BindingFocusListener;
import kr.co.dalnoria.player.bindable.UserInfoBindable;
import kr.co.dalnoria.player.utility.BindingAdapters;
import kr.co.dalnoria.player.view.fragments.mission.MissionBottomSheetContract;
import kr.co.dalnoria.player.BR;
import kr.co.dalnoria.player.R;
import app.ui.sponsor.SponsorInputFilter;
import app.ui.sponsor.NumericInputViewModel;

public final class MissionBinding extends MissionFragmentBinding implements BindingCallback.ClickCallbackListener {
  /**
   * Maps layout view ids to slots 10 to 25 of the mapBindings array, so views that are found by id
   * but never bound still get located; slots 0 to 9 are the tagged views handed to the superclass.
   */
  public static final SparseIntArray sViewsWithIds;

  public MissionBinding.CloseClickListener mCloseListener;

  public MissionBinding.ConfirmClickListener mConfirmListener;

  public MissionBinding.LikeClickListener mLikeListener;

  public MissionBinding.ShareClickListener mShareListener;

  /**
   * Bit set of pending work: 0x1 model, 0x2 bindable, 0x4 handler, 0x8 to 0x80 single model
   * properties, 0x100 and 0x200 bindable properties, 0x400 full refresh; bits above 0x400 are only
   * ever set on the local copy inside executeBindings. The -1 start value is replaced by
   * invalidateAll in the constructor.
   */
  public long mDirtyFlags = -1L;

  /**
   * Click callback numbered 1 that reports to this binding as its ClickCallbackListener; it is
   * attached to the clear icon only on a full refresh because it never changes.
   */
  public final BindingCallback mCallback;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.headerCl, 10);
    sViewsWithIds.put(R.id.textView62, 11);
    sViewsWithIds.put(R.id.linearLayout27, 12);
    sViewsWithIds.put(R.id.imageView30, 13);
    sViewsWithIds.put(R.id.textView12, 14);
    sViewsWithIds.put(R.id.textView13, 15);
    sViewsWithIds.put(R.id.textView98, 16);
    sViewsWithIds.put(R.id.imageView32, 17);
    sViewsWithIds.put(com.tnkfactory.ad.R.id.scrollView, 18);
    sViewsWithIds.put(R.id.constraintLayout34, 19);
    sViewsWithIds.put(R.id.textView, 20);
    sViewsWithIds.put(R.id.appCompatTextView, 21);
    sViewsWithIds.put(R.id.textView2, 22);
    sViewsWithIds.put(R.id.appCompatTextView2, 23);
    sViewsWithIds.put(R.id.textView3, 24);
    sViewsWithIds.put(R.id.appCompatTextView3, 25);
  }

  public MissionBinding(final DataBindingComponent bindingComponent,
      final View root) {
    // Walks the inflated tree into a 26-slot array before the private constructor casts the slots
    // to typed views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 26, null, sViewsWithIds));
  }

  private MissionBinding(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    super(bindingComponent, root, (ConstraintLayout) bindings[7], (ConstraintLayout) bindings[3], (FrameLayout) bindings[1], (EditText) bindings[4], (ImageView) bindings[5], (LinearLayout) bindings[8], (LinearLayout) bindings[9], (TextView) bindings[2], (View) bindings[6]);
    // Clearing the tags removes the binding markers that mapBindings used to locate these views.
    this.rootLayout.setTag(null);
    this.contentLayout.setTag(null);
    this.frameLayout.setTag(null);
    this.editText.setTag(null);
    this.imageView.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.leftLayout.setTag(null);
    this.rightLayout.setTag(null);
    this.titleText.setTag(null);
    this.dividerView.setTag(null);
    setRootTag(root);
    this.mCallback = new BindingCallback(this, 1);
    // Calling invalidateAll last schedules the first bind only after every view field and
    // mCallback exist.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Assigning 0x400 instead of OR-ing is enough for a full refresh because every mask tested
        // in executeBindings includes 0x400.
        mDirtyFlags = 0x400L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit, including the one from invalidateAll, counts as pending work.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (BR.model == variableId) {
      setMissionModel((NumericInputViewModel) variable);
    }
    else if (BR.userInfo == variableId) {
      setMissionBindable((UserInfoBindable) variable);
    }
    else if (BR.presenter == variableId) {
      setMissionHandler((MissionBottomSheetContract) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setMissionModel(NumericInputViewModel MissionModel) {
    // Registering at local id 0 makes property changes of this model reach onFieldChange with
    // localFieldId 0.
    updateRegistration(0, MissionModel);
    this.mMissionModel = MissionModel;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    // Notifies observers of this binding under BR.model and requests a rebind; the views
    // themselves change only when executeBindings runs.
    notifyPropertyChanged(BR.model);
    super.requestRebind();
  }

  @Override
  public final void setMissionHandler(MissionBottomSheetContract MissionHandler) {
    // The handler is not observed, so only this setter marks bit 0x4 and causes the click
    // listeners to be rebuilt.
    this.mMissionHandler = MissionHandler;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.presenter);
    super.requestRebind();
  }

  @Override
  public final void setMissionBindable(UserInfoBindable MissionBindable) {
    // Registered at local id 1, so property changes of the bindable arrive through onFieldChange.
    updateRegistration(1, MissionBindable);
    this.mMissionBindable = MissionBindable;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.userInfo);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(final int localFieldId, final Object object,
      final int fieldId) {
    // Any other local id returns false, telling the framework that nothing needs rebinding.
    switch (localFieldId) {
      case 0 :
        return onChangeMissionModel(fieldId);
      case 1 :
        return onChangeMissionBindable((UserInfoBindable) object, fieldId);
    }
    return false;
  }

  public final boolean onChangeMissionModel(final int fieldId) {
    // Field id 0 is the data binding all-properties id and marks the whole model dirty; each other
    // listed id sets one narrow bit, for example 158 sets 0x8, which selects the text, emptiness
    // and divider work but not the filter, watcher or cursor.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    if (fieldId == 158) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    if (fieldId == 326) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    if (fieldId == 157) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    if (fieldId == 159) {
      synchronized(this) {
          mDirtyFlags |= 0x40L;
      }
      return true;
    }
    if (fieldId == 155) {
      synchronized(this) {
          mDirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeMissionBindable(final UserInfoBindable MissionBindable,
      final int fieldId) {
    // Field id 0 marks the whole bindable; 77 sets 0x100, which reaches the title, the input
    // visibility and the divider, while 3 sets 0x200, which reaches only the heart-count read and
    // the input visibility.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == 77) {
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        return true;
    }
    else if (fieldId == 3) {
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Taking and zeroing the flags under the lock means a setter running during this pass sets
        // fresh bits and triggers another pass instead of being lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // Each variable is read once so the whole pass works on one consistent set of values.
    NumericInputViewModel missionModel = mMissionModel;
    UserInfoBindable missionBindable = mMissionBindable;
    MissionBottomSheetContract missionHandler = mMissionHandler;
    boolean inputEmpty = false;
    BindingFocusListener focusListener = null;
    List inputFilters = null;
    TextWatcher textWatcher = null;
    int cursorPosition = 0;
    boolean focused = false;
    String inputText = null;
    int clearVisibility = 0;
    boolean clearClickable = false;

    if ((dirtyFlags & 0x5fbL) != 0) {
        // Focus and text feed both the emptiness test and the divider background, which is why
        // this mask is wider than 0x409.
        if ((dirtyFlags & 0x58bL) != 0) {
            if (missionModel != null) {
                focused = missionModel.getFocused();
                inputText = missionModel.getFormattedText();
            }
            if ((dirtyFlags & 0x409L) != 0) {
                if (inputText != null) {
                    inputEmpty = inputText.isEmpty();
                }
                // The branch bits record which text the edit field gets later: 0x10000 for empty
                // input, 0x8000 for a count to format; for example text "12" sets 0x8000.
                if (inputEmpty) {
                    dirtyFlags |= 0x10000L;
                }
                else {
                    dirtyFlags |= 0x8000L;
                }
            }
        }
        if ((dirtyFlags & 0x401L) != 0) {
            SponsorInputFilter inputFilter = null;
            if (missionModel != null) {
                inputFilter = missionModel.getState();
                focusListener = missionModel.getFocusListener();
            }
            // single-element list; a missing filter is rejected
            ArrayList<SponsorInputFilter> filterList = new ArrayList<>(1);
            Objects.requireNonNull(inputFilter);
            filterList.add(inputFilter);
            inputFilters = Collections.unmodifiableList(filterList);
        }
        // The watcher and the cursor position are refreshed only by their own model bits, 0x10 and
        // 0x20, besides a whole-model or full refresh.
        if ((dirtyFlags & 0x411L) != 0 && missionModel != null) {
            textWatcher = missionModel.getCountFormatWatcher();
        }
        if ((dirtyFlags & 0x421L) != 0 && missionModel != null) {
            cursorPosition = missionModel.getDigitCount();
        }
        if ((dirtyFlags & 0x441L) != 0) {
            if (missionModel != null) {
                clearVisibility = missionModel.getHintVisibility();
            }
            // View.VISIBLE is 0, so the icon is clickable only while shown; a hint visibility of
            // INVISIBLE or GONE disables clicks as well.
            clearClickable = clearVisibility == 0;
            if (clearClickable) {
                dirtyFlags |= 0x40000L;
            }
            else {
                dirtyFlags |= 0x20000L;
            }
        }
    }

    long heartCount = 0L;
    boolean noHeart = false;
    String heartUseString = null;
    // The heart count is needed for the title, the input visibility and the divider, so model-only
    // changes such as 0x8 also reread it.
    if ((dirtyFlags & 0x78bL) != 0) {
        if (missionBindable != null) {
            heartCount = missionBindable.getHeart();
        }
        if ((dirtyFlags & 0x502L) != 0) {
            // Formats the title from the count, so a count of 5 gives str_heart_use with 5 as its
            // argument.
            heartUseString = this.titleText.getResources().getString(R.string.str_heart_use, Long.valueOf(heartCount));
        }
        if ((dirtyFlags & 0x702L) != 0) {
            noHeart = heartCount == 0L;
            if (noHeart) {
                dirtyFlags |= 0x4000L;
            }
            else {
                dirtyFlags |= 0x2000L;
            }
        }
    }

    MissionBinding.ShareClickListener shareListener = null;
    MissionBinding.LikeClickListener likeListener = null;
    MissionBinding.CloseClickListener closeListener = null;
    MissionBinding.ConfirmClickListener confirmListener = null;
    // Listeners are created once and reused, with only their target handler replaced; when the
    // handler is null all four stay null and null is what the click setters below receive.
    if ((dirtyFlags & 0x404L) != 0 && missionHandler != null) {
        shareListener = this.mShareListener;
        if (shareListener == null) {
            shareListener = new MissionBinding.ShareClickListener();
            this.mShareListener = shareListener;
        }
        shareListener.value = missionHandler;
        likeListener = this.mLikeListener;
        if (likeListener == null) {
            likeListener = new MissionBinding.LikeClickListener();
            this.mLikeListener = likeListener;
        }
        likeListener.value = missionHandler;
        closeListener = this.mCloseListener;
        if (closeListener == null) {
            closeListener = new MissionBinding.CloseClickListener();
            this.mCloseListener = closeListener;
        }
        closeListener.value = missionHandler;
        confirmListener = this.mConfirmListener;
        if (confirmListener == null) {
            confirmListener = new MissionBinding.ConfirmClickListener();
            this.mConfirmListener = confirmListener;
        }
        confirmListener.value = missionHandler;
    }

    boolean hideInput = false;
    // Bit 0x2000 is set only for a nonzero count, so the adult flag is read only then; a missing
    // bindable counts as not adult.
    if ((dirtyFlags & 0x2000L) != 0) {
        boolean adult = false;
        if (missionBindable != null) {
            adult = missionBindable.isAdult();
        }
        hideInput = !adult;
    }

    String inputHeartText = null;
    if ((dirtyFlags & 0x8000L) != 0) {
        // Bit 0x8000 is set only in the 0x409 branch for nonempty text, so this parses the model's
        // formatted text; "12" yields str_use_input_heart_count with 12.
        long inputCount = Long.parseLong(inputText);
        Resources resources = this.editText.getResources();
        inputHeartText = resources.getString(R.string.str_use_input_heart_count, Long.valueOf(inputCount));
    }

    int inputVisibility = 0;
    // Input is hidden when the count is zero or the user is not adult: count 0 gives GONE, count 5
    // with adult false gives GONE, count 5 with adult true gives VISIBLE.
    if ((dirtyFlags & 0x702L) != 0) {
        if (noHeart) {
            hideInput = true;
        }
        if (hideInput) {
            dirtyFlags |= 0x1000L;
        }
        else {
            dirtyFlags |= 0x800L;
        }
        inputVisibility = hideInput ? View.GONE : View.VISIBLE;
    }

    // Empty input shows an empty string instead of a formatted count; outside this mask the text
    // is reset to null, but it is then never applied because the text setter below uses the same
    // mask.
    if ((dirtyFlags & 0x409L) != 0) {
        if (inputEmpty) {
            inputHeartText = "";
        }
    }
    else {
        inputHeartText = null;
    }

    // Close button calls onClose. Content area calls onFocusRequest through a plain listener without
    // debounce. Outside frame and cancel call closeScreen. Submit calls onSubmit.
    if ((dirtyFlags & 0x404L) != 0) {
        BindingAdapters.setThoroughDebounceClickListener(this.rootLayout, closeListener, null);
        this.contentLayout.setOnClickListener(confirmListener);
        BindingAdapters.setThoroughDebounceClickListener(this.frameLayout, shareListener, null);
        BindingAdapters.setThoroughDebounceClickListener(this.leftLayout, shareListener, null);
        BindingAdapters.setThoroughDebounceClickListener(this.rightLayout, likeListener, null);
    }
    if ((dirtyFlags & 0x409L) != 0) {
        TextBindingAdapter.setText(this.editText, inputHeartText);
    }
    if ((dirtyFlags & 0x702L) != 0) {
        this.editText.setVisibility(inputVisibility);
    }
    if ((dirtyFlags & 0x411L) != 0) {
        BindingAdapters.replaceTextWatcher(this.editText, textWatcher);
    }
    if ((dirtyFlags & 0x401L) != 0) {
        BindingAdapters.setInputFilters(this.editText, inputFilters);
        BindingAdapters.setFocusListener(this.editText, focusListener);
    }
    if ((dirtyFlags & 0x421L) != 0) {
        BindingAdapters.setCursorPosition(this.editText, cursorPosition);
    }
    if ((dirtyFlags & 0x441L) != 0) {
        this.imageView.setClickable(clearClickable);
        this.imageView.setVisibility(clearVisibility);
    }
    // Only a full refresh reaches this, since mCallback is final and depends on no variable.
    if ((dirtyFlags & 0x400L) != 0) {
        BindingAdapters.setThoroughDebounceClickListener(this.imageView, mCallback, null);
    }
    if ((dirtyFlags & 0x502L) != 0) {
        TextBindingAdapter.setText(this.titleText, heartUseString);
    }
    if ((dirtyFlags & 0x58bL) != 0) {
        // The divider background depends on focus, text and heart count together, so a change to
        // any one of them redraws it with all three current values.
        BindingAdapters.setGiftCountLineBackground(this.dividerView, focused, inputText, heartCount, true);
    }
  }
  // Listener Stub Implementations
  public static final class LikeClickListener implements android.view.View.OnClickListener{
      /**
       * Target handler, reassigned in executeBindings on every pass that touches bit 0x4 before
       * the listener is attached.
       */
      public kr.co.dalnoria.player.view.fragments.mission.MissionBottomSheetContract value;
    @Override
    public final void onClick(android.view.View view) {
        this.value.onSubmit();
    }
  }
  public static final class ShareClickListener implements android.view.View.OnClickListener{
      public kr.co.dalnoria.player.view.fragments.mission.MissionBottomSheetContract value;
    @Override
    public final void onClick(android.view.View view) {
        this.value.closeScreen();
    }
  }
  public static final class CloseClickListener implements android.view.View.OnClickListener{
      public kr.co.dalnoria.player.view.fragments.mission.MissionBottomSheetContract value;
    @Override
    public final void onClick(android.view.View view) {
        this.value.onClose();
    }
  }
  public static final class ConfirmClickListener implements android.view.View.OnClickListener{
      public kr.co.dalnoria.player.view.fragments.mission.MissionBottomSheetContract value;
    @Override
    public final void onClick(android.view.View view) {
        this.value.onFocusRequest();
    }
  }
  @Override
  public final void _internalCallbackOnClick(final int callbackArg_0) {
      // localize variables for thread safety
      final NumericInputViewModel missionModel = mMissionModel;

      // With no model bound, the clear click does nothing.
      if (missionModel != null) {
      // clears the entered text
      missionModel.setFormattedText("");
      // Field BR.heartGiftCountString is the text. Notifying it sets bit 0x8 here, which refreshes
      // the input and its line background.
      missionModel.notifyPropertyChanged(BR.heartGiftCountString);
      }
  }
}
