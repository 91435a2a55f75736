/*
 * Binds a heart-request form layout to four inputs. A MissionRequestContract receives screen
 * clicks, a Long is formatted into a hint, a SponsorFormViewModel supplies text, colours,
 * watchers, filters and visibilities for a count field, a memo field and hour, minute and second
 * fields, and a UserInfoBindable supplies a coin count and an adult flag. Setters and observer
 * callbacks only OR bits into the shared mDirtyFlags under the object lock and request a rebind.
 * executeBindings later snapshots and clears those bits, reads each input once, and pushes values
 * only to the views whose mask matches. The view model and user info are observed as slots 0 and
 * 1, so their property changes return through onFieldChange, while five BindingCallback handlers
 * route clear-button taps to _internalCallbackOnClick.
 */
package app.databinding;

import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import callback.BindingCallback;
import kr.co.dalnoria.player.bindable.UserInfoBindable;
import kr.co.dalnoria.player.utility.BindingAdapters;
import kr.co.dalnoria.player.view.fragments.enquiry.FocusChangeHandler;
import kr.co.dalnoria.player.view.fragments.mission.MissionRequestContract;
import kr.co.dalnoria.player.BR;
import kr.co.dalnoria.player.R;
import app.ui.sponsor.SponsorInputFilter;
import app.ui.sponsor.SponsorFormViewModel;

import java.util.Arrays;
import java.util.List;

/**
 * The superclass holds the view fields that the private constructor fills (missionContainer,
 * titleInput, divider5 and the others). Implementing the click-callback listener lets the five
 * BindingCallback instances call back into this object with their numeric id.
 */
public final class HeartRequestBinding extends MissionBinding3 implements BindingCallback.ClickCallbackListener {

    /**
     * Maps view ids to slot indexes 29 to 56 of the array that mapBindings fills, so those views
     * can be reached by index. Slot 35 is later passed to the superclass as divider5. The map is
     * static and filled once when the class loads, so all instances share it.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.headerCl, 29);
        sViewsWithIds.put(R.id.textView62, 30);
        sViewsWithIds.put(R.id.textView107, 31);
        sViewsWithIds.put(R.id.countCl, 32);
        sViewsWithIds.put(R.id.textView100, 33);
        sViewsWithIds.put(R.id.textView101, 34);
        sViewsWithIds.put(R.id.view16, 35);
        sViewsWithIds.put(R.id.textView102, 36);
        sViewsWithIds.put(R.id.linearLayout27, 37);
        sViewsWithIds.put(R.id.imageView30, 38);
        sViewsWithIds.put(R.id.textView12, 39);
        sViewsWithIds.put(R.id.textView13, 40);
        sViewsWithIds.put(R.id.textView98, 41);
        sViewsWithIds.put(R.id.imageView32, 42);
        sViewsWithIds.put(com.tnkfactory.ad.R.id.scrollView, 43);
        sViewsWithIds.put(R.id.constraintLayout34, 44);
        sViewsWithIds.put(R.id.textView, 45);
        sViewsWithIds.put(R.id.appCompatTextView, 46);
        sViewsWithIds.put(R.id.textView2, 47);
        sViewsWithIds.put(R.id.appCompatTextView2, 48);
        sViewsWithIds.put(R.id.textView3, 49);
        sViewsWithIds.put(R.id.appCompatTextView3, 50);
        sViewsWithIds.put(R.id.textView4, 51);
        sViewsWithIds.put(R.id.appCompatTextView4, 52);
        sViewsWithIds.put(R.id.textView5, 53);
        sViewsWithIds.put(R.id.appCompatTextView5, 54);
        sViewsWithIds.put(R.id.textView6, 55);
        sViewsWithIds.put(R.id.appCompatTextView6, 56);
    }
    // listeners
    @Nullable
    public FirstClickListener mFragmentCloseScreenAndroidViewViewOnClickListener;
    /**
     * These listener fields, like the close-screen one above, start null and are created lazily in
     * executeBindings. They are then kept so later rebinds reuse the same instance and only
     * replace its fragment field.
     */
    @Nullable
    public SecondClickListener mFragmentOnSubmitAndroidViewViewOnClickListener;
    @Nullable
    public ThirdClickListener mFragmentOnCloseAndroidViewViewOnClickListener;
    @Nullable
    public FourthClickListener mFragmentOnFocusRequestAndroidViewViewOnClickListener;
    // dirty bits of the bound variables and their observable fields
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final View mboundView19;
    /**
     * This view shows the count error message. Its text and its visibility follow separate
     * observed fields, with bits 0x100 and 0x200. mboundView19 above has no superclass field, and
     * its background tracks the second-field line colour.
     */
    @NonNull
    public final TextView mboundView4;
    // click callbacks
    @NonNull
    public final BindingCallback clickHandler3;
    /**
     * Each handler carries the source id later passed to _internalCallbackOnClick. In
     * executeBindings 1 goes to memoIcon, 2 to clearIcon, 3 to calendarIcon, 4 to reloadIcon and 5
     * to checkIcon.
     */
    @NonNull
    public final BindingCallback clickHandler5;
    @NonNull
    public final BindingCallback clickHandler4;
    @NonNull
    public final BindingCallback clickHandler1;
    @NonNull
    public final BindingCallback clickHandler2;

    public HeartRequestBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 57 is the length of the bindings array, so slots 0 to 56 exist, including the id-mapped
        // ones from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 57, null, sViewsWithIds));
    }
    private HeartRequestBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The array indexes must line up with the superclass constructor's parameter order. A
        // wrong index either throws ClassCastException at the cast or binds the wrong view to a
        // field.
        super(bindingComponent, root
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.EditText) bindings[23]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[24]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[12]
            , (android.widget.EditText) bindings[16]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[35]
            , (android.view.View) bindings[25]
            );
        // Each located view has its tag reset to null once it has been picked out of the layout,
        // so the view tags hold no binding markers after construction.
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
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // This view is kept only in this class. executeBindings paints its background from the
        // second field's line colour.
        this.mboundView19 = (android.view.View) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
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
        this.divider5.setTag(null);
        // setRootTag associates this binding with the root view. It runs before the handlers are
        // built and before the first invalidation.
        setRootTag(root);
        // listeners
        this.clickHandler3 = new BindingCallback(this, 3);
        this.clickHandler5 = new BindingCallback(this, 5);
        this.clickHandler4 = new BindingCallback(this, 4);
        this.clickHandler1 = new BindingCallback(this, 1);
        this.clickHandler2 = new BindingCallback(this, 2);
        // This replaces the initial -1 flags with the single full-invalidate bit and asks for the
        // first bind. That first pass runs every block, including the handler wiring.
        invalidateAll();
    }

    // callback impls: each clear button empties its text field
    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        switch (sourceId) {
            // Id 1 comes from memoIcon. It empties the count input, which memoInput displays.
            case 1: {
                SponsorFormViewModel viewModel = mStatus;
                if (viewModel != null) {
                    viewModel.setCountInput("");
                    viewModel.notifyPropertyChanged(BR.missionContent);
                }
                break;
            }
            // Id 2 comes from clearIcon, the icon next to the hour field, and empties the hour
            // text.
            case 2: {
                SponsorFormViewModel viewModel = mStatus;
                if (viewModel != null) {
                    viewModel.setHourText("");
                    viewModel.notifyPropertyChanged(BR.missionDayContent);
                }
                break;
            }
            // Id 3 comes from calendarIcon, next to the minute field, and empties the minute text.
            case 3: {
                SponsorFormViewModel viewModel = mStatus;
                if (viewModel != null) {
                    viewModel.setMinuteText("");
                    viewModel.notifyPropertyChanged(BR.missionHourContent);
                }
                break;
            }
            // Id 4 comes from reloadIcon, next to the second field, and empties the second text.
            case 4: {
                SponsorFormViewModel viewModel = mStatus;
                if (viewModel != null) {
                    viewModel.setSecondText("");
                    viewModel.notifyPropertyChanged(BR.missionMinuteContent);
                }
                break;
            }
            // Id 5 comes from checkIcon and empties the count text that titleInput displays.
            case 5: {
                SponsorFormViewModel viewModel = mStatus;
                if (viewModel != null) {
                    viewModel.setCountText("");
                    viewModel.notifyPropertyChanged(BR.heartGiftCountString);
                }
                break;
            }
        }
    }

    @Override
    public final void setMissionId(@Nullable java.lang.Long MissionId) {
        // The id is not observed. Bit 0x8 appears only in the hint mask 0x10000000008, so a new id
        // re-formats just the titleInput hint.
        this.mMissionId = MissionId;
        synchronized(this) {
            // Each setter sets its own bit under the lock before asking for a rebind; BR.minHeart
            // is the same id setVariable routes here.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.minHeart);
        super.requestRebind();
    }
    @Override
    public final void setStatus(@Nullable SponsorFormViewModel ViewModel) {
        // updateRegistration moves observer slot 0 to the new object, so its property changes
        // reach onChangeViewModel. Bit 0x1 then marks every view-model-driven block dirty, since
        // each of their masks contains it.
        updateRegistration(0, ViewModel);
        this.mStatus = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    @Override
    public final void setMissionItem(@Nullable MissionRequestContract Fragment) {
        // The fragment is not observed. Bit 0x4 only makes executeBindings rebuild, or null out,
        // the four fragment click listeners.
        this.mMissionItem = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    @Override
    public final void setViewModel(@Nullable UserInfoBindable UserInfo) {
        // Slot 1 routes user-info changes to onChangeUserInfo. Bit 0x2 drives the coin count, the
        // use message, titleInput visibility and the divider5 background.
        updateRegistration(1, UserInfo);
        this.mViewModel = UserInfo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.userInfo);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        // The flags are copied and zeroed under the lock. A setter or field change arriving during
        // this pass sets fresh bits and triggers another pass, so it is not lost.
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // All inputs are read once into locals, so every block in this pass works on the same
        // objects even if a setter runs meanwhile.
        final MissionRequestContract fragment = mMissionItem;
        final java.lang.Long missionId = mMissionId;
        final SponsorFormViewModel viewModel = mStatus;
        final UserInfoBindable userInfo = mViewModel;
        FirstClickListener closeScreenListener;
        SecondClickListener submitListener;
        ThirdClickListener closeListener;
        FourthClickListener focusRequestListener;
        // The listeners are built only when the fragment or a full invalidate is dirty and a
        // fragment exists. With a null fragment all four stay null, and null is then handed to the
        // views.
        if ((dirtyFlags & 0x10000000004L) != 0L && fragment != null) {
            // Each listener object is reused across passes, and only its fragment field is
            // updated.
            closeScreenListener = mFragmentCloseScreenAndroidViewViewOnClickListener;
            if (closeScreenListener == null) {
                closeScreenListener = new FirstClickListener();
                mFragmentCloseScreenAndroidViewViewOnClickListener = closeScreenListener;
            }
            closeScreenListener.fragment = fragment;
            submitListener = mFragmentOnSubmitAndroidViewViewOnClickListener;
            if (submitListener == null) {
                submitListener = new SecondClickListener();
                mFragmentOnSubmitAndroidViewViewOnClickListener = submitListener;
            }
            submitListener.fragment = fragment;
            closeListener = mFragmentOnCloseAndroidViewViewOnClickListener;
            if (closeListener == null) {
                closeListener = new ThirdClickListener();
                mFragmentOnCloseAndroidViewViewOnClickListener = closeListener;
            }
            closeListener.fragment = fragment;
            focusRequestListener = mFragmentOnFocusRequestAndroidViewViewOnClickListener;
            if (focusRequestListener == null) {
                focusRequestListener = new FourthClickListener();
                mFragmentOnFocusRequestAndroidViewViewOnClickListener = focusRequestListener;
            }
            focusRequestListener.fragment = fragment;
        } else {
            closeScreenListener = null;
            submitListener = null;
            closeListener = null;
            focusRequestListener = null;
        }
        // Only bit 0x8 or a full invalidate re-formats the hint. missionId is handed to the format
        // string as it is, even when null.
        final java.lang.String countHint = (dirtyFlags & 0x10000000008L) != 0L
                ? this.titleInput.getResources().getString(R.string.str_mission_request_heart_hint, missionId) : null;

        TextWatcher hourTextWatcher = null;
        TextWatcher secondTextWatcher = null;
        TextWatcher minuteTextWatcher = null;
        TextWatcher countTextWatcher = null;
        TextWatcher missionTextWatcher = null;
        int missionTextClearVisibility = 0;
        boolean missionTextClearClickable = false;
        int hourClearVisibility = 0;
        boolean hourClearClickable = false;
        int hourIconVisibility = 0;
        int minuteClearVisibility = 0;
        boolean minuteClearClickable = false;
        int minuteIconVisibility = 0;
        int secondClearVisibility = 0;
        boolean secondClearClickable = false;
        int secondIconVisibility = 0;
        int countClearVisibility = 0;
        boolean countClearClickable = false;
        int missionTextColor = 0;
        int hourTextColor = 0;
        int minuteTextColor = 0;
        int secondTextColor = 0;
        int missionTextHintColor = 0;
        int missionTextLineColor = 0;
        int hourLineColor = 0;
        int minuteLineColor = 0;
        int secondLineColor = 0;
        int countCursorPosition = 0;
        int hourCursorPosition = 0;
        int minuteCursorPosition = 0;
        int secondCursorPosition = 0;
        int missionTextMessageVisibility = 0;
        java.lang.String missionTextMessageValue = null;
        int timeMessageVisibility = 0;
        java.lang.String timeMessageValue = null;
        java.lang.String missionTextValue = null;
        java.lang.String hourTextValue = null;
        java.lang.String minuteTextValue = null;
        java.lang.String secondTextValue = null;
        java.lang.String requestCountMessage = null;
        FocusChangeHandler focusChangeHandler = null;
        List countFilters = null;
        List timeFilters = null;
        java.lang.String heartCountText = null;
        boolean heartCountValid = false;
        boolean heartCountEmpty = false;
        // Mask 0x17ffffffff3 gathers both replaced-object bits, every view-model field bit and the
        // full-invalidate bit. When none of them is set, all defaults above stay untouched and the
        // matching view blocks below are skipped as well.
        if ((dirtyFlags & 0x17ffffffff3L) != 0L) {
            // Each sub-mask combines the full-invalidate bit, the replaced-view-model bit 0x1 and
            // one field bit. For example, field id 322 sets 0x4000, which matches here only, so
            // only the hour watcher is fetched again.
            if ((dirtyFlags & 0x10000004001L) != 0L && viewModel != null) {
                hourTextWatcher = viewModel.getHourWatcher();
            }
            if ((dirtyFlags & 0x10004000001L) != 0L && viewModel != null) {
                secondTextWatcher = viewModel.getSecondWatcher();
            }
            if ((dirtyFlags & 0x10000000401L) != 0L) {
                // A null view model yields 0, which is View.VISIBLE. Clickability simply follows
                // visibility, so a visible memoIcon is always clickable.
                missionTextClearVisibility = viewModel != null ? viewModel.getErrorVisibility() : 0;
                missionTextClearClickable = missionTextClearVisibility == 0;
                dirtyFlags |= missionTextClearClickable ? 1125899906842624L : 562949953421312L;
            }
            if ((dirtyFlags & 0x10000010001L) != 0L && viewModel != null) {
                hourTextColor = viewModel.getTextColor();
            }
            if ((dirtyFlags & 0x10400000001L) != 0L && viewModel != null) {
                countTextWatcher = viewModel.getFormatWatcher();
            }
            if ((dirtyFlags & 0x10000000201L) != 0L && viewModel != null) {
                missionTextMessageVisibility = viewModel.getCountErrorVisibility();
            }
            if ((dirtyFlags & 0x10000000101L) != 0L && viewModel != null) {
                missionTextMessageValue = viewModel.getCountErrorText();
            }
            // The filters and the focus handler change only with the whole view model or a full
            // invalidate. The count field gets the digit filter alone, while the time fields also
            // get the length filter. With no view model the lists still hold one and two entries,
            // all null.
            if ((dirtyFlags & 0x10000000001L) != 0L) {
                SponsorInputFilter digitFilter = null;
                InputFilter.LengthFilter lengthFilter = null;
                if (viewModel != null) {
                    focusChangeHandler = viewModel.getClickListener();
                    lengthFilter = viewModel.getLengthFilter();
                    digitFilter = viewModel.getDigitFilter();
                }
                countFilters = Arrays.asList(digitFilter);
                timeFilters = Arrays.asList(digitFilter, lengthFilter);
            }
            // Count text and the focus flag feed both the titleInput text and divider5. divider5
            // also depends on user info, so this mask includes bit 0x2 and the bit for user field
            // 77.
            if ((dirtyFlags & 0x16200000003L) != 0L) {
                if (viewModel != null) {
                    heartCountText = viewModel.getCountText();
                    heartCountValid = viewModel.getGiftCountFocused();
                }
                if ((dirtyFlags & 0x10200000001L) != 0L) {
                    // Null or empty text counts as empty. The bit set next chooses what follows:
                    // 0x800000000000 (non-empty) lets the parse below run, while 0x1000000000000
                    // leads to an empty string instead.
                    heartCountEmpty = heartCountText == null || heartCountText.isEmpty();
                    dirtyFlags |= heartCountEmpty ? 0x1000000000000L : 0x800000000000L;
                }
            }
            if ((dirtyFlags & 0x10800000001L) != 0L && viewModel != null) {
                countCursorPosition = viewModel.getCountDigits();
            }
            if ((dirtyFlags & 0x10000100001L) != 0L && viewModel != null) {
                minuteTextWatcher = viewModel.getMinuteWatcher();
            }
            if ((dirtyFlags & 0x10001000001L) != 0L) {
                minuteClearVisibility = viewModel != null ? viewModel.getMinuteVisibility() : 0;
                minuteClearClickable = minuteClearVisibility == 0;
                dirtyFlags |= minuteClearClickable ? 306244774661193728L : 153122387330596864L;
                // When the minute clear icon is VISIBLE, its companion timeIcon becomes INVISIBLE
                // and keeps its space; otherwise the companion is GONE. The hour and second pairs
                // below follow the same rule.
                minuteIconVisibility = minuteClearClickable ? View.INVISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x10008000001L) != 0L && viewModel != null) {
                secondCursorPosition = viewModel.getSecondDigits();
            }
            if ((dirtyFlags & 0x10080000001L) != 0L && viewModel != null) {
                timeMessageValue = viewModel.getErrorText();
            }
            if ((dirtyFlags & 0x10010000001L) != 0L && viewModel != null) {
                secondTextColor = viewModel.getSecondTextColor();
            }
            if ((dirtyFlags & 0x10000000011L) != 0L && viewModel != null) {
                missionTextHintColor = viewModel.getCountHintColor();
            }
            if ((dirtyFlags & 0x10000000041L) != 0L && viewModel != null) {
                missionTextWatcher = viewModel.getCountWatcher();
            }
            if ((dirtyFlags & 0x10000200001L) != 0L && viewModel != null) {
                minuteCursorPosition = viewModel.getMinuteDigits();
            }
            if ((dirtyFlags & 0x10000040001L) != 0L) {
                hourClearVisibility = viewModel != null ? viewModel.getHourVisibility() : 0;
                hourClearClickable = hourClearVisibility == 0;
                dirtyFlags |= hourClearClickable ? 5764607523034234880L : 2882303761517117440L;
                hourIconVisibility = hourClearClickable ? View.INVISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x10000020001L) != 0L && viewModel != null) {
                hourLineColor = viewModel.getLineColor();
            }
            if ((dirtyFlags & 0x10000000081L) != 0L && viewModel != null) {
                missionTextColor = viewModel.getCountTextColor();
            }
            if ((dirtyFlags & 0x10000008001L) != 0L && viewModel != null) {
                hourCursorPosition = viewModel.getHourDigits();
            }
            if ((dirtyFlags & 0x10000000801L) != 0L && viewModel != null) {
                missionTextLineColor = viewModel.getCountLineColor();
            }
            if ((dirtyFlags & 0x10100000001L) != 0L && viewModel != null) {
                timeMessageVisibility = viewModel.getErrorLabelVisibility();
            }
            if ((dirtyFlags & 0x10000000021L) != 0L && viewModel != null) {
                missionTextValue = viewModel.getCountInput();
            }
            if ((dirtyFlags & 0x10000001001L) != 0L) {
                // A null view model counts as length 0, so the counter still shows the formatted
                // message, for example with 0.
                int requestCount = viewModel != null ? viewModel.getEditableLength() : 0;
                requestCountMessage = this.counterText.getResources()
                        .getString(R.string.str_mission_request_count_message, Integer.valueOf(requestCount));
            }
            if ((dirtyFlags & 0x10040000001L) != 0L && viewModel != null) {
                secondLineColor = viewModel.getSecondLineColor();
            }
            if ((dirtyFlags & 0x10000080001L) != 0L && viewModel != null) {
                minuteTextValue = viewModel.getMinuteText();
            }
            if ((dirtyFlags & 0x10000400001L) != 0L && viewModel != null) {
                minuteTextColor = viewModel.getMinuteTextColor();
            }
            if ((dirtyFlags & 0x10020000001L) != 0L) {
                secondClearVisibility = viewModel != null ? viewModel.getSecondVisibility() : 0;
                secondClearClickable = secondClearVisibility == 0;
                dirtyFlags |= secondClearClickable ? 72061992084439040L : 36030996042219520L;
                secondIconVisibility = secondClearClickable ? View.INVISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x10002000001L) != 0L && viewModel != null) {
                secondTextValue = viewModel.getSecondText();
            }
            // The check icon's visibility comes from getHintVisibility, and its clickability again
            // tracks whether that value is VISIBLE.
            if ((dirtyFlags & 0x11000000001L) != 0L) {
                countClearVisibility = viewModel != null ? viewModel.getHintVisibility() : 0;
                countClearClickable = countClearVisibility == 0;
                dirtyFlags |= countClearClickable ? 4503599627370496L : 2251799813685248L;
            }
            if ((dirtyFlags & 0x10000002001L) != 0L && viewModel != null) {
                hourTextValue = viewModel.getHourText();
            }
            if ((dirtyFlags & 0x10000800001L) != 0L && viewModel != null) {
                minuteLineColor = viewModel.getMinuteLineColor();
            }
        }

        // The coin count is read whenever the count text, the focus flag or user info changed,
        // because divider5 needs it too. Missing user info counts as 0.
        long heartCount = 0L;
        java.lang.String heartUseMessage = null;
        boolean noHeart = false;
        if ((dirtyFlags & 0x1e200000003L) != 0L) {
            heartCount = userInfo != null ? userInfo.getUserCoinHave() : 0L;
            // Only a user-info replacement, user field 77 or a full invalidate rewrites the use
            // message. User field 3 on its own skips it.
            if ((dirtyFlags & 0x14000000002L) != 0L) {
                heartUseMessage = this.subtitleText.getResources().getString(R.string.str_heart_use, Long.valueOf(heartCount));
            }
            // The zero-coin test is combined with the adult flag below. A non-zero count sets
            // 0x200000000000, which lets the adult check run; zero sets a different bit that skips
            // it.
            if ((dirtyFlags & 0x1c000000002L) != 0L) {
                noHeart = heartCount == 0L;
                dirtyFlags |= noHeart ? 70368744177664L : 35184372088832L;
            }
        }
        java.lang.String countText = null;
        // This runs only when the count text was non-empty in this pass. The text must parse as a
        // long, because Long.parseLong throws NumberFormatException otherwise. For example, text
        // "15" gives str_use_input_heart_count formatted with 15.
        if ((dirtyFlags & 0x800000000000L) != 0L) {
            long parseLong = Long.parseLong(heartCountText);
            countText = this.titleInput.getResources()
                    .getString(R.string.str_use_input_heart_count, Long.valueOf(parseLong));
        }
        boolean countHidden = false;
        if ((dirtyFlags & 0x200000000000L) != 0L) {
            // With some coins the field is hidden unless the user is an adult. Missing user info
            // counts as not adult, so the field is hidden.
            countHidden = !(userInfo != null ? userInfo.isAdult() : false);
        }
        int countVisibility = 0;
        if ((dirtyFlags & 0x1c000000002L) != 0L) {
            // Zero coins always hides the field. For example, 0 coins gives GONE; 5 coins with
            // isAdult true gives VISIBLE, and with false gives GONE.
            if (noHeart) {
                countHidden = true;
            }
            dirtyFlags |= countHidden ? 17592186044416L : 8796093022208L;
            countVisibility = countHidden ? View.GONE : View.VISIBLE;
        }
        // Empty text shows "" rather than a formatted string. When neither bit is set, countText
        // is null and the setText below is skipped, so titleInput keeps its current text.
        final long countTextFlags = dirtyFlags & 0x10200000001L;
        if (countTextFlags != 0L) {
            if (heartCountEmpty) {
                countText = "";
            }
        } else {
            countText = null;
        }

        // missionHeader gets a plain setOnClickListener, while the other four views go through the
        // throttled adapter. progressFrame and detailRow share the close-screen listener.
        if ((dirtyFlags & 0x10000000004L) != 0L) {
            BindingAdapters.setThrottledClickListener(this.missionContainer, closeListener, null);
            this.missionHeader.setOnClickListener(focusRequestListener);
            BindingAdapters.setThrottledClickListener(this.progressFrame, closeScreenListener, null);
            BindingAdapters.setThrottledClickListener(this.detailRow, closeScreenListener, null);
            BindingAdapters.setThrottledClickListener(this.summaryRow, submitListener, null);
        }
        if ((dirtyFlags & 0x10000000008L) != 0L) {
            this.titleInput.setHint(countHint);
        }
        // The text is pushed before the watcher and filters are replaced in the blocks below, in
        // that fixed order within one pass.
        if (countTextFlags != 0L) {
            TextViewBindingAdapter.setText(this.titleInput, countText);
        }
        if ((dirtyFlags & 0x1c000000002L) != 0L) {
            this.titleInput.setVisibility(countVisibility);
        }
        if ((dirtyFlags & 0x10400000001L) != 0L) {
            BindingAdapters.replaceTextWatcher(this.titleInput, countTextWatcher);
        }
        // The filters and the focus handler are applied to all input fields together, since they
        // come from the same view-model objects. memoInput gets the focus handler but no filter
        // list.
        if ((dirtyFlags & 0x10000000001L) != 0L) {
            BindingAdapters.setInputFilters(this.titleInput, countFilters);
            BindingAdapters.setFocusListener(this.titleInput, focusChangeHandler);
            BindingAdapters.setFocusListener(this.memoInput, focusChangeHandler);
            BindingAdapters.setInputFilters(this.hourInput, timeFilters);
            BindingAdapters.setFocusListener(this.hourInput, focusChangeHandler);
            BindingAdapters.setInputFilters(this.minuteInput, timeFilters);
            BindingAdapters.setFocusListener(this.minuteInput, focusChangeHandler);
            BindingAdapters.setInputFilters(this.secondInput, timeFilters);
            BindingAdapters.setFocusListener(this.secondInput, focusChangeHandler);
        }
        if ((dirtyFlags & 0x10800000001L) != 0L) {
            BindingAdapters.setCursorPosition(this.titleInput, countCursorPosition);
        }
        if ((dirtyFlags & 0x10000040001L) != 0L) {
            this.clearIcon.setClickable(hourClearClickable);
            this.clearIcon.setVisibility(hourClearVisibility);
            this.arrowIcon.setVisibility(hourIconVisibility);
        }
        // Only a full invalidate matches this mask. The five handlers never change after
        // construction, so later passes leave them in place.
        if ((dirtyFlags & 0x10000000000L) != 0L) {
            BindingAdapters.setThrottledClickListener(this.clearIcon, clickHandler2, null);
            BindingAdapters.setThrottledClickListener(this.calendarIcon, clickHandler3, null);
            BindingAdapters.setThrottledClickListener(this.reloadIcon, clickHandler4, null);
            BindingAdapters.setThrottledClickListener(this.checkIcon, clickHandler5, null);
            BindingAdapters.setThrottledClickListener(this.memoIcon, clickHandler1, null);
        }
        if ((dirtyFlags & 0x10001000001L) != 0L) {
            this.calendarIcon.setClickable(minuteClearClickable);
            this.calendarIcon.setVisibility(minuteClearVisibility);
            this.timeIcon.setVisibility(minuteIconVisibility);
        }
        if ((dirtyFlags & 0x10020000001L) != 0L) {
            this.reloadIcon.setClickable(secondClearClickable);
            this.reloadIcon.setVisibility(secondClearVisibility);
            this.infoIcon.setVisibility(secondIconVisibility);
        }
        if ((dirtyFlags & 0x11000000001L) != 0L) {
            this.checkIcon.setClickable(countClearClickable);
            this.checkIcon.setVisibility(countClearVisibility);
        }
        // The hint colour is set on the TextInputLayout rather than on the memo EditText inside
        // it.
        if ((dirtyFlags & 0x10000000011L) != 0L) {
            BindingAdapters.setHintColor(this.inputLayout, missionTextHintColor);
        }
        if ((dirtyFlags & 0x10040000001L) != 0L) {
            // mboundView19 acts as the second field's underline and takes the second line colour.
            BindingAdapters.setBackgroundColorRes(this.mboundView19, secondLineColor);
        }
        if ((dirtyFlags & 0x10000000101L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView4, missionTextMessageValue);
        }
        if ((dirtyFlags & 0x10000000201L) != 0L) {
            this.mboundView4.setVisibility(missionTextMessageVisibility);
        }
        if ((dirtyFlags & 0x10000000021L) != 0L) {
            TextViewBindingAdapter.setText(this.memoInput, missionTextValue);
        }
        if ((dirtyFlags & 0x10000000041L) != 0L) {
            BindingAdapters.replaceTextWatcher(this.memoInput, missionTextWatcher);
        }
        if ((dirtyFlags & 0x10000000081L) != 0L) {
            BindingAdapters.setTextColorRes(this.memoInput, missionTextColor);
        }
        if ((dirtyFlags & 0x10000000401L) != 0L) {
            this.memoIcon.setClickable(missionTextClearClickable);
            this.memoIcon.setVisibility(missionTextClearVisibility);
        }
        if ((dirtyFlags & 0x10000002001L) != 0L) {
            TextViewBindingAdapter.setText(this.hourInput, hourTextValue);
        }
        if ((dirtyFlags & 0x10000004001L) != 0L) {
            BindingAdapters.replaceTextWatcher(this.hourInput, hourTextWatcher);
        }
        if ((dirtyFlags & 0x10000008001L) != 0L) {
            BindingAdapters.setCursorPosition(this.hourInput, hourCursorPosition);
        }
        if ((dirtyFlags & 0x10000010001L) != 0L) {
            BindingAdapters.setTextColorRes(this.hourInput, hourTextColor);
        }
        if ((dirtyFlags & 0x10000080001L) != 0L) {
            TextViewBindingAdapter.setText(this.minuteInput, minuteTextValue);
        }
        if ((dirtyFlags & 0x10000100001L) != 0L) {
            BindingAdapters.replaceTextWatcher(this.minuteInput, minuteTextWatcher);
        }
        if ((dirtyFlags & 0x10000200001L) != 0L) {
            BindingAdapters.setCursorPosition(this.minuteInput, minuteCursorPosition);
        }
        if ((dirtyFlags & 0x10000400001L) != 0L) {
            BindingAdapters.setTextColorRes(this.minuteInput, minuteTextColor);
        }
        if ((dirtyFlags & 0x10002000001L) != 0L) {
            TextViewBindingAdapter.setText(this.secondInput, secondTextValue);
        }
        if ((dirtyFlags & 0x10004000001L) != 0L) {
            BindingAdapters.replaceTextWatcher(this.secondInput, secondTextWatcher);
        }
        if ((dirtyFlags & 0x10008000001L) != 0L) {
            BindingAdapters.setCursorPosition(this.secondInput, secondCursorPosition);
        }
        if ((dirtyFlags & 0x10010000001L) != 0L) {
            BindingAdapters.setTextColorRes(this.secondInput, secondTextColor);
        }
        if ((dirtyFlags & 0x10080000001L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, timeMessageValue);
        }
        if ((dirtyFlags & 0x10100000001L) != 0L) {
            this.titleText.setVisibility(timeMessageVisibility);
        }
        if ((dirtyFlags & 0x14000000002L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleText, heartUseMessage);
        }
        if ((dirtyFlags & 0x10000001001L) != 0L) {
            TextViewBindingAdapter.setText(this.counterText, requestCountMessage);
        }
        if ((dirtyFlags & 0x10000000801L) != 0L) {
            BindingAdapters.setBackgroundColorRes(this.divider1, missionTextLineColor);
        }
        if ((dirtyFlags & 0x10000020001L) != 0L) {
            BindingAdapters.setBackgroundColorRes(this.divider2, hourLineColor);
        }
        if ((dirtyFlags & 0x10000800001L) != 0L) {
            BindingAdapters.setBackgroundColorRes(this.divider3, minuteLineColor);
        }
        if ((dirtyFlags & 0x16200000003L) != 0L) {
            // divider5's background is decided from the focus flag, the count text and the coin
            // count together; the final argument is always true here. The mask therefore covers
            // both view-model and user-info bits.
            BindingAdapters.setGiftCountLineBackground(this.divider5, heartCountValid, heartCountText, heartCount, true);
        }
    }

    /**
     * Each observed view-model property id maps to its own dirty bit and returns true to report
     * the change as handled. Id 0 means the whole object changed and sets 0x1, which every
     * view-model block tests. Unknown ids return false and leave the flags unchanged.
     */
    public final boolean onChangeViewModel(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 315) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 309) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 314) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 312) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 310) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 311) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 313) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 316) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 84) {
            // Id 84 sets 0x1000, which matches only the counter mask, so only the counter message
            // is re-formatted.
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 317) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 322) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 320) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 321) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 325) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == 324) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == 327) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        else if (fieldId == 330) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        else if (fieldId == 328) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        else if (fieldId == 329) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        else if (fieldId == 332) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        else if (fieldId == 331) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        else if (fieldId == 333) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        else if (fieldId == 336) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        else if (fieldId == 334) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        else if (fieldId == 335) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        else if (fieldId == 337) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000000L;
            }
            return true;
        }
        else if (fieldId == 338) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000000L;
            }
            return true;
        }
        else if (fieldId == 318) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000000L;
            }
            return true;
        }
        else if (fieldId == 319) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000000L;
            }
            return true;
        }
        else if (fieldId == 158) {
            // Id 158 sets 0x200000000, which re-reads the count text and the focus flag. That
            // refreshes both the titleInput text and the divider5 background.
            synchronized(this) {
                    mDirtyFlags |= 0x200000000L;
            }
            return true;
        }
        else if (fieldId == 326) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000000L;
            }
            return true;
        }
        else if (fieldId == 157) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000000L;
            }
            return true;
        }
        else if (fieldId == 159) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000000L;
            }
            return true;
        }
        else if (fieldId == 155) {
            // Id 155 sets 0x2000000000, which re-reads the count text and the coin count for
            // divider5. It is not in mask 0x10200000001, so titleInput's text is left alone.
            synchronized(this) {
                    mDirtyFlags |= 0x2000000000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        // Any set bit means a pass is still owed. The read happens under the same lock the setters
        // use.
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
                // Assigning, rather than OR-ing, drops other pending bits. No work is lost,
                // because 0x10000000000 appears in every mask that tests stored flags, so every
                // block runs.
                mDirtyFlags = 0x10000000000L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the slot given to updateRegistration: 0 for the
        // SponsorFormViewModel and 1 for the UserInfoBindable. Other slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel(fieldId);
            case 1 :
                return onChangeUserInfo((UserInfoBindable) object, fieldId);
        }
        return false;
    }
    /**
     * Id 0 (whole object) sets 0x2, while ids 77 and 3 set one bit each. For example, id 3 sets
     * 0x8000000000, which matches only the coin-count and visibility masks, so titleInput
     * visibility is recomputed but the use message and divider5 are not.
     */
    private boolean onChangeUserInfo(UserInfoBindable UserInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 77) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000000L;
            }
            return true;
        }
        else if (fieldId == 3) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.presenter == variableId) {
            setMissionItem((MissionRequestContract) variable);
        }
        else if (BR.minHeart == variableId) {
            setMissionId((java.lang.Long) variable);
        }
        else if (BR.model == variableId) {
            setStatus((SponsorFormViewModel) variable);
        }
        else if (BR.userInfo == variableId) {
            setViewModel((UserInfoBindable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * onClick calls closeScreen on the fragment that executeBindings last stored. It is attached
     * only when that fragment was non-null.
     */
    public static final class FirstClickListener implements View.OnClickListener {
        public MissionRequestContract fragment;

        @Override
        public final void onClick(View view) {
            fragment.closeScreen();
        }
    }

    /**
     * Attached to summaryRow; forwards each click to onSubmit on the stored fragment.
     */
    public static final class SecondClickListener implements View.OnClickListener {
        public MissionRequestContract fragment;

        @Override
        public final void onClick(View view) {
            fragment.onSubmit();
        }
    }

    /**
     * Attached to missionContainer through the throttled adapter; forwards each click to onClose.
     */
    public static final class ThirdClickListener implements View.OnClickListener {
        public MissionRequestContract fragment;

        @Override
        public final void onClick(View view) {
            fragment.onClose();
        }
    }

    /**
     * Attached to missionHeader with a plain click listener; forwards each click to onFocusRequest
     * on the stored fragment.
     */
    public static final class FourthClickListener implements View.OnClickListener {
        public MissionRequestContract fragment;

        @Override
        public final void onClick(View view) {
            fragment.onFocusRequest();
        }
    }
}
