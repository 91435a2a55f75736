/*
 * Binds an enquiry form layout to eight variables: subject text, hint text, a callbacks presenter,
 * three flags, an optional category pair and an observable EnquiryInfo. Each setter stores its
 * value, sets one bit in mDirtyFlags under the object lock and requests a rebind. executeBindings
 * later takes and clears those bits, derives texts, colours and visibilities, and writes only to
 * the views whose inputs changed. The constructor must end with invalidateAll so the first pass is
 * a full one. Only that full pass installs the two text watchers that feed edits back into setText
 * and setHint.
 */
package app.databinding;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import adapters.TextBindingAdapter;
import kr.co.dalnoria.player.bindable.EnquiryInfo;
import kr.co.dalnoria.player.utility.BindingAdapters;
import kr.co.dalnoria.player.view.fragments.enquiry.EnquiryNavigationCallbacks;
import kr.co.dalnoria.player.BR;
import kr.co.dalnoria.player.R;

public final class InquiryFormBinding extends EnquiryFormBindingBase {

    // views that only have an id, mapped to their index in the bindings array
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps the ten id-only views to slots 15 to 24 of the bindings array, after the fifteen
        // tagged views in slots 0 to 14; together they fill the 25 slots that mapBindings is asked
        // for.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.beginGuidLine1, 15);
        sViewsWithIds.put(R.id.endGuidLine1, 16);
        sViewsWithIds.put(R.id.back_iv, 17);
        sViewsWithIds.put(R.id.title_tv, 18);
        sViewsWithIds.put(R.id.categoryUnderLine1, 19);
        sViewsWithIds.put(R.id.subjectHintTop, 20);
        sViewsWithIds.put(R.id.subjectLl, 21);
        sViewsWithIds.put(R.id.attachFileIv, 22);
        sViewsWithIds.put(R.id.attachFileTv, 23);
        sViewsWithIds.put(R.id.inquirySaveTv, 24);
    }
    /**
     * Cached click listeners, created on the first bind with a non-null presenter and reused
     * afterwards; each rebind only repoints their presenter field.
     */
    public SaveClickListener saveListener;
    public BackClickListener backListener;
    public SubmitClickListener submitListener;
    public AttachClickListener attachListener;
    public CloseClickListener closeListener;
    public CategoryClickListener categoryListener;
    /**
     * Two-way path for the subject field: each edit in subjectEt is read back through
     * TextBindingAdapter.getText and stored with setText, which marks bit 0x2 and schedules a
     * rebind.
     */
    public final InverseBindingListener subjectEtandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            InquiryFormBinding.this.setText(TextBindingAdapter.getText(InquiryFormBinding.this.subjectEt));
        }
    };
    /**
     * Same inverse path for subjectInput, except the read text goes to setHint, so it lands in
     * mHintText and marks bit 0x80.
     */
    public final InverseBindingListener subjectInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            InquiryFormBinding.this.setHint(TextBindingAdapter.getText(InquiryFormBinding.this.subjectInput));
        }
    };
    /**
     * Bit map: 0x1 viewModel, 0x2 text, 0x4 presenter, 0x8 checked, 0x10 enabled, 0x20 errorPair,
     * 0x40 focused, 0x80 hint, 0x100 view model field 175, 0x200 full invalidation. Bits above
     * 0x200 are set only inside executeBindings to record branch results. The -1 start value is
     * replaced by 0x200 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;
    /**
     * Image in slot 13, which the base class does not hold; executeBindings shows it when checked
     * is false and hides it (GONE) when checked is true.
     */
    public final ImageView mboundView13;

    /**
     * Finds the 25 views under root, counting tagged and id-only views, then hands the array to
     * the private constructor.
     */
    public InquiryFormBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, null, sViewsWithIds));
    }
    /**
     * Slots 0 to 14 are cast in the order the base constructor expects, so each cast must match
     * the view type at that slot in the layout.
     */
    private InquiryFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ConstraintLayout) bindings[9]
            , (TextView) bindings[10]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[3]
            , (EditText) bindings[8]
            , (LinearLayout) bindings[14]
            , (ConstraintLayout) bindings[1]
            , (TextInputEditText) bindings[5]
            , (TextInputLayout) bindings[4]
            , (View) bindings[7]
            , (ImageView) bindings[6]
            , (ImageView) bindings[11]
            , (LinearLayout) bindings[12]
            , (ConstraintLayout) bindings[0]
            );
        // Clearing the tags that data binding placed on these views leaves them free for other use
        // once they are mapped.
        this.attachLayout.setTag(null);
        this.attachBadge.setTag(null);
        this.categoryLayout.setTag(null);
        this.categoryTv.setTag(null);
        this.subjectEt.setTag(null);
        this.saveLayout.setTag(null);
        this.backLayout.setTag(null);
        this.mboundView13 = (ImageView) bindings[13];
        this.mboundView13.setTag(null);
        this.subjectInput.setTag(null);
        this.subjectLayout.setTag(null);
        this.dividerView.setTag(null);
        this.closeIv.setTag(null);
        this.attachImageIv.setTag(null);
        this.submitLayout.setTag(null);
        this.rootLayout.setTag(null);
        // Marks root as owned by this binding, so the root view can later be traced back to it.
        setRootTag(root);
        // Forces a full first pass; without it no view would receive a value or a listener until
        // some setter ran.
        invalidateAll();
    }

    /**
     * Replaces every pending bit with 0x200 alone. Every mask tested in executeBindings includes
     * 0x200, so the next pass recomputes and rewrites every view.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    /**
     * Any set bit, including the internal branch bits, counts as pending work.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches a variable by its BR id to the typed setter and returns false for ids this layout
     * does not declare. A value of the wrong type fails with ClassCastException at the cast.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            if (BR.contents == variableId) {
                setText((java.lang.CharSequence) variable);
            }
            else if (BR.presenter == variableId) {
                setEnquiryItem((EnquiryNavigationCallbacks) variable);
            }
            else if (BR.isKeyBoard == variableId) {
                setChecked((java.lang.Boolean) variable);
            }
            else if (BR.idFocus == variableId) {
                setEnabled((java.lang.Boolean) variable);
            }
            else if (BR.curCategory == variableId) {
                setErrorPair((kotlin.Pair) variable);
            }
            else if (BR.isAttach == variableId) {
                setFocused((java.lang.Boolean) variable);
            }
            else if (BR.info == variableId) {
                setViewModel((EnquiryInfo) variable);
            }
            else if (BR.title == variableId) {
                setHint((java.lang.CharSequence) variable);
            }
        else {
            // Unknown ids are not an error; the false result lets the caller know nothing was
            // stored.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the subject text and marks bit 0x2. This setter is also called by the subjectEt
     * watcher, so user edits and programmatic values share one path.
     */
    @Override
    public final void setText(java.lang.CharSequence Text) {
        this.mErrorText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.contents);
        super.requestRebind();
    }
    @Override
    public final void setEnquiryItem(EnquiryNavigationCallbacks enquiryItem) {
        this.mEnquiryItem = enquiryItem;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    @Override
    public final void setChecked(java.lang.Boolean checked) {
        this.mChecked = checked;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.isKeyBoard);
        super.requestRebind();
    }
    @Override
    public final void setEnabled(java.lang.Boolean enabled) {
        this.mEnabled = enabled;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.idFocus);
        super.requestRebind();
    }
    @Override
    public final void setErrorPair(kotlin.Pair<String,String> ErrorPair) {
        this.mErrorPair = ErrorPair;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.curCategory);
        super.requestRebind();
    }
    /**
     * focused is a primitive, so the value passed to setVariable under id BR.isAttach must not be
     * null. Unboxing a null Boolean throws NullPointerException.
     */
    @Override
    public final void setFocused(boolean focused) {
        this.mFocused = focused;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.isAttach);
        super.requestRebind();
    }
    /**
     * Registers viewModel under local field id 0 so its property changes arrive in onFieldChange;
     * passing null removes the previous registration.
     */
    @Override
    public final void setViewModel(EnquiryInfo viewModel) {
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.info);
        super.requestRebind();
    }
    @Override
    public final void setHint(java.lang.CharSequence Hint) {
        this.mHintText = Hint;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    /**
     * Only local field 0, the EnquiryInfo, is observed. Returning true tells the framework a
     * rebind is needed.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((EnquiryInfo) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(EnquiryInfo ViewModel, int fieldId) {
        // Field id 0 is data binding's id for a change to the whole object, so it counts like a
        // new viewModel (bit 0x1).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 175) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs on the binding's scheduled pass. It derives values in dependency order and then applies
     * them, each guarded by the same masks.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the flags under the lock means a setter that runs during this pass
        // sets a fresh bit and triggers the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        java.lang.CharSequence errorText = mErrorText;
        EnquiryNavigationCallbacks enquiryItem = mEnquiryItem;
        java.lang.Boolean checked = mChecked;
        java.lang.Boolean enabled = mEnabled;
        kotlin.Pair<String,String> errorPair = mErrorPair;
        boolean focused = mFocused;
        EnquiryInfo viewModel = mViewModel;
        java.lang.CharSequence hintText = mHintText;
        AttachClickListener attachClick;
        CloseClickListener closeClick;
        CategoryClickListener categoryClick;
        SaveClickListener saveClick;
        BackClickListener backClick;
        SubmitClickListener submitClick;
        // click listeners are cached and pointed at the current enquiryItem
        if ((dirtyFlags & 0x204L) != 0L && enquiryItem != null) {
            attachClick = this.attachListener;
            if (attachClick == null) {
                attachClick = new AttachClickListener();
                this.attachListener = attachClick;
            }
            attachClick.presenter = enquiryItem;
            closeClick = this.closeListener;
            if (closeClick == null) {
                closeClick = new CloseClickListener();
                this.closeListener = closeClick;
            }
            closeClick.presenter = enquiryItem;
            categoryClick = this.categoryListener;
            if (categoryClick == null) {
                categoryClick = new CategoryClickListener();
                this.categoryListener = categoryClick;
            }
            categoryClick.presenter = enquiryItem;
            saveClick = this.saveListener;
            if (saveClick == null) {
                saveClick = new SaveClickListener();
                this.saveListener = saveClick;
            }
            saveClick.presenter = enquiryItem;
            backClick = this.backListener;
            if (backClick == null) {
                backClick = new BackClickListener();
                this.backListener = backClick;
            }
            backClick.presenter = enquiryItem;
            submitClick = this.submitListener;
            if (submitClick == null) {
                submitClick = new SubmitClickListener();
                this.submitListener = submitClick;
            }
            submitClick.presenter = enquiryItem;
        }
        else {
            saveClick = null;
            submitClick = null;
            backClick = null;
            categoryClick = null;
            attachClick = null;
            closeClick = null;
        }
        // 8 is View.GONE and 4, used below, is View.INVISIBLE.
        int goneVisibility = 8;
        long checkedDirty = dirtyFlags & 0x208L;
        boolean checkedValue;
        int checkedVisibility;
        // safeUnbox turns a null Boolean into false. Example: checked true gives checkedVisibility
        // 8 (gone), and checked null or false gives 0 (visible).
        if (checkedDirty != 0L) {
            checkedValue = ViewDataBinding.safeUnbox(checked);
            if (checkedDirty != 0L) {
                if (checkedValue) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            checkedVisibility = checkedValue ? 8 : 0;
        }
        else {
            checkedValue = false;
            checkedVisibility = 0;
        }
        long enabledDirty = dirtyFlags & 0x210L;
        boolean enabledValue;
        int dividerColor;
        // The divider colour is looked up only when enabled or everything changed. Otherwise it
        // stays 0, which is never applied, because the setBackground call uses the same 0x210
        // mask.
        if (enabledDirty != 0L) {
            enabledValue = ViewDataBinding.safeUnbox(enabled);
            if (enabledDirty != 0L) {
                if (enabledValue) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }
            dividerColor = ViewDataBinding.getColorFromResource(this.dividerView,
                    enabledValue ? R.color.color_focus : R.color.color_line_focus_out);
        }
        else {
            enabledValue = false;
            dividerColor = 0;
        }
        boolean submitShown = true;
        long errorPairDirty = dirtyFlags & 0x220L;
        boolean errorPairNull;
        // Only nullness matters here; the pair's contents are read later, when categoryText is
        // chosen.
        if (errorPairDirty != 0L) {
            errorPairNull = errorPair == null;
            if (errorPairDirty != 0L) {
                if (errorPairNull) {
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x10000000L;
                }
            }
        }
        else {
            errorPairNull = false;
        }
        // Records focused as bit 0x8000 or 0x4000. Bit 0x8000 is read later to build
        // focusedWithoutViewModel.
        long focusedDirty = dirtyFlags & 0x249L;
        if (focusedDirty != 0L && focusedDirty != 0L) {
            if (focused) {
                    dirtyFlags |= 0x8000L;
            }
            else {
                    dirtyFlags |= 0x4000L;
            }
        }
        boolean imgEmpty;
        boolean hasViewModel;
        java.lang.String badgeText;
        java.lang.String imgMainSrc;
        // 0x349 covers viewModel, its field 175, checked, focused and full invalidation, which are
        // all the inputs of the attach image area.
        if ((dirtyFlags & 0x349L) != 0L) {
            long imageSrcDirty = dirtyFlags & 0x301L;
            if (imageSrcDirty != 0L) {
                if (viewModel != null) {
                    // Requires viewModel.getInfo() to be non-null whenever a view model is set.
                    imgMainSrc = viewModel.getInfo().getImgMainSrc();
                }
                else {
                    imgMainSrc = null;
                }
                // imgEmpty is true only for a non-null empty string. A null source leaves it
                // false, so badgeText becomes "1", the same as for a non-empty path.
                if (imgMainSrc != null) {
                    imgEmpty = imgMainSrc.isEmpty();
                }
                else {
                    imgEmpty = false;
                }
                if (imageSrcDirty != 0L) {
                    if (imgEmpty) {
                            dirtyFlags |= 0x200000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000L;
                    }
                }
                badgeText = imgEmpty ? "" : "1";
            }
            else {
                imgMainSrc = null;
                badgeText = null;
                imgEmpty = false;
            }
            // hasViewModel is recorded as bit 0x800000000. That bit allows hasImage to be computed
            // below.
            hasViewModel = viewModel != null;
            if ((dirtyFlags & 0x349L) != 0L) {
                if (hasViewModel) {
                        dirtyFlags |= 0x800000000L;
                }
                else {
                        dirtyFlags |= 0x400000000L;
                }
            }
        }
        else {
            badgeText = null;
            imgMainSrc = null;
            imgEmpty = false;
            hasViewModel = false;
        }
        int invisibleVisibility = 4;
        long hintDirty = dirtyFlags & 0x290L;
        boolean hasHintText;
        int closeVisibility;
        if (hintDirty != 0L) {
            // Hint text counts as present only when non-null and at least one character long.
            // Example: "" gives false, so the close icon gets INVISIBLE (4); "a" gives VISIBLE
            // (0).
            hasHintText = hintText != null && hintText.length() > 0;
            if (hintDirty != 0L) {
                if (hasHintText) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
            if ((dirtyFlags & 0x280L) != 0L) {
                dirtyFlags |= hasHintText ? 549755813888L : 274877906944L;
            }
            if ((dirtyFlags & 0x280L) != 0L) {
                closeVisibility = hasHintText ? 0 : 4;
            }
            else {
                closeVisibility = 0;
            }
        }
        else {
            hasHintText = false;
            closeVisibility = 0;
        }
        boolean hasImage;
        // Reached only when a view model exists. It re-reads the image source so hasImage holds
        // even on a pass where the 0x301 branch above was skipped. Example: a non-empty path gives
        // hasImage true.
        if ((dirtyFlags & 0x800000000L) != 0L) {
            if (viewModel != null) {
                imgMainSrc = viewModel.getInfo().getImgMainSrc();
            }
            if (imgMainSrc != null) {
                imgEmpty = imgMainSrc.isEmpty();
            }
            if ((dirtyFlags & 0x301L) != 0L) {
                if (imgEmpty) {
                        dirtyFlags |= 0x200000000L;
                }
                else {
                        dirtyFlags |= 0x100000000L;
                }
            }
            hasImage = !imgEmpty;
        }
        else {
            hasImage = false;
        }
        // Bit 0x40000 means the hint is empty. When only the hint changed, the enabled block above
        // was skipped, so enabledValue must be re-read here before it chooses the subject label.
        if ((dirtyFlags & 0x40000L) != 0L) {
            enabledValue = ViewDataBinding.safeUnbox(enabled);
            if ((dirtyFlags & 0x210L) != 0L) {
                if (enabledValue) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }
        }
        // The category text comes from errorPair.getSecond() only when errorPair is non-null. A null pair
        // falls back to the str_category_choice string below.
        java.lang.String categoryText = (dirtyFlags & 0x10000000L) != 0L && errorPair != null ? errorPair.getSecond() : null;
        long subjectHintDirty = dirtyFlags & 0x290L;
        java.lang.String subjectHint;
        // Either present hint text or enabled selects str_title; otherwise str_input_title_hint.
        // Example: hint "x" with enabled false still gives str_title.
        if (subjectHintDirty != 0L) {
            if (hasHintText) {
                enabledValue = true;
            }
            if (subjectHintDirty != 0L) {
                dirtyFlags |= enabledValue ? 8388608L : 4194304L;
            }
            if (enabledValue) {
                subjectHint = this.subjectLayout.getResources().getString(R.string.str_title);
            }
            else {
                subjectHint = this.subjectLayout.getResources().getString(R.string.str_input_title_hint);
            }
        }
        else {
            subjectHint = null;
        }
        // categoryText is set to null when 0x220 is clear; it is then unused, since categoryTv is
        // written only under that same mask.
        if ((dirtyFlags & 0x220L) != 0L) {
            if (errorPairNull) {
                categoryText = this.categoryTv.getResources().getString(R.string.str_category_choice);
            }
        }
        else {
            categoryText = null;
        }
        long imageDirty = dirtyFlags & 0x349L;
        if (imageDirty != 0L) {
            // Without a view model there is no image, whatever was derived from a stale
            // imgMainSrc.
            if (!hasViewModel) {
                hasImage = false;
            }
            if (imageDirty != 0L) {
                if (hasImage) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
        }
        else {
            hasImage = false;
        }
        // Re-records focused when no image is shown, because showImageArea below then depends on
        // focused.
        if ((dirtyFlags & 0x10000L) != 0L && (dirtyFlags & 0x249L) != 0L) {
            if (focused) {
                    dirtyFlags |= 0x8000L;
            }
            else {
                    dirtyFlags |= 0x4000L;
            }
        }
        long imageAreaDirty = dirtyFlags & 0x349L;
        boolean showImageArea;
        int badgeVisibility;
        if (imageAreaDirty != 0L) {
            // The image area is shown when there is an image or the form is focused. Example: no
            // image and focused false gives badgeVisibility 4 (invisible).
            if (hasImage) {
                showImageArea = true;
            }
            else {
                showImageArea = focused;
            }
            if (imageAreaDirty != 0L) {
                if (showImageArea) {
                        dirtyFlags |= 0x80000000L;
                }
                else {
                        dirtyFlags |= 0x40000000L;
                }
            }
            if ((dirtyFlags & 0x341L) != 0L) {
                dirtyFlags |= showImageArea ? 137438953472L : 68719476736L;
            }
            badgeVisibility = (dirtyFlags & 0x341L) != 0L ? showImageArea ? 0 : invisibleVisibility : 0;
        }
        else {
            badgeVisibility = 0;
            showImageArea = false;
        }
        boolean notChecked;
        // checked is re-read only when the image area shows, because only then does it decide the
        // attach image's visibility.
        if ((dirtyFlags & 0x80000000L) != 0L) {
            checkedValue = ViewDataBinding.safeUnbox(checked);
            if ((dirtyFlags & 0x208L) != 0L) {
                if (checkedValue) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            notChecked = !checkedValue;
        }
        else {
            notChecked = false;
        }
        // focusedWithoutViewModel is true only when focused is true and no view model is set.
        boolean focusedWithoutViewModel = (dirtyFlags & 0x8000L) != 0L && viewModel == null;
        long submitDirty = dirtyFlags & 0x249L;
        if (submitDirty != 0L) {
            if (!focused) {
                focusedWithoutViewModel = false;
            }
            if (submitDirty != 0L) {
                if (focusedWithoutViewModel) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
        }
        else {
            focusedWithoutViewModel = false;
        }
        // The attach image is VISIBLE only when the area shows and checked is false; every other
        // combination gives GONE.
        long imageVisibilityDirty = dirtyFlags & 0x349L;
        int imageVisibility;
        if (imageVisibilityDirty != 0L) {
            if (!showImageArea) {
                notChecked = false;
            }
            if (imageVisibilityDirty != 0L) {
                dirtyFlags |= notChecked ? 2097152L : 1048576L;
            }
            if (!notChecked) {
                imageVisibility = 8;
            }
            else {
                imageVisibility = 0;
            }
        }
        else {
            imageVisibility = 0;
        }
        // Re-reads checked on the branch where it decides submit visibility, since the earlier
        // reads may have been skipped and left checkedValue false.
        if ((dirtyFlags & 0x400L) != 0L) {
            checkedValue = ViewDataBinding.safeUnbox(checked);
            if ((dirtyFlags & 0x208L) != 0L) {
                if (checkedValue) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
        }
        long submitVisibilityDirty = dirtyFlags & 0x249L;
        int submitVisibility;
        // Example: focused true with a null view model keeps submitShown true. Otherwise checked
        // decides, so checked false gives 8 (gone).
        if (submitVisibilityDirty != 0L) {
            if (!focusedWithoutViewModel) {
                submitShown = checkedValue;
            }
            if (submitVisibilityDirty != 0L) {
                dirtyFlags |= submitShown ? 134217728L : 67108864L;
            }
            submitVisibility = submitShown ? 0 : goneVisibility;
        }
        else {
            submitVisibility = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x204L) != 0L) {
            BindingAdapters.setOnClick(this.attachLayout, attachClick, null);
            BindingAdapters.setOnClick(this.categoryLayout, categoryClick, null);
            BindingAdapters.setOnClick(this.saveLayout, saveClick, null);
            BindingAdapters.setOnClick(this.backLayout, backClick, null);
            this.closeIv.setOnClickListener(closeClick);
            BindingAdapters.setOnClick(this.submitLayout, submitClick, null);
        }
        // The badge text and the image load share the image-source mask, so both follow imgMainSrc
        // together.
        if ((dirtyFlags & 0x301L) != 0L) {
            TextBindingAdapter.setText(this.attachBadge, badgeText);
            BindingAdapters.loadImage(this.attachImageIv, imgMainSrc, 5, R.drawable.round_frame_gray_5,
                    R.drawable.round_frame_gray_5, 0, false);
        }
        // Mask 0x341 leaves out checked, so toggling checked alone does not touch the badge's
        // visibility.
        if ((dirtyFlags & 0x341L) != 0L) {
            this.attachBadge.setVisibility(badgeVisibility);
        }
        if ((dirtyFlags & 0x220L) != 0L) {
            TextBindingAdapter.setText(this.categoryTv, categoryText);
        }
        // Writes the subject text on every full pass or after setText, which also covers edits
        // echoed back by the subjectEt watcher.
        if ((0x202L & dirtyFlags) != 0L) {
            TextBindingAdapter.setText(this.subjectEt, errorText);
        }
        // Watchers are installed only on a full pass, so they are set once after construction or
        // invalidateAll and not again on each edit.
        if ((0x200L & dirtyFlags) != 0L) {
            TextBindingAdapter.setTextWatcher(this.subjectEt, subjectEtandroidTextAttrChanged);
            TextBindingAdapter.setTextWatcher(this.subjectInput, subjectInputandroidTextAttrChanged);
        }
        // Pairs with the checked branch above: mboundView13 is hidden when checked is true.
        if ((dirtyFlags & 0x208L) != 0L) {
            this.mboundView13.setVisibility(checkedVisibility);
        }
        // The hint text and the close icon's visibility both depend only on the hint, so they
        // share mask 0x280.
        if ((dirtyFlags & 0x280L) != 0L) {
            TextBindingAdapter.setText(this.subjectInput, hintText);
            this.closeIv.setVisibility(closeVisibility);
        }
        // Mask 0x290 also includes enabled, because the label choice above reads it.
        if ((dirtyFlags & 0x290L) != 0L) {
            this.subjectLayout.setHint(subjectHint);
        }
        // A new ColorDrawable is built on each such pass from the colour resolved against
        // dividerView's resources.
        if ((dirtyFlags & 0x210L) != 0L) {
            this.dividerView.setBackground(new ColorDrawable(dividerColor));
        }
        // Uses the 0x349 mask because checked, focused and the view model all feed
        // imageVisibility.
        if ((dirtyFlags & 0x349L) != 0L) {
            this.attachImageIv.setVisibility(imageVisibility);
        }
        // Submit visibility depends on the view model, checked and focused, matching its 0x249
        // mask.
        if ((dirtyFlags & 0x249L) != 0L) {
            this.submitLayout.setVisibility(submitVisibility);
        }
    }
    // === Listeners ===
    // The attach area picks an image, save posts the form, the close icon clears the title, the
    // submit area drops the attachment and the category row opens the category sheet.
    public static final class AttachClickListener implements android.view.View.OnClickListener{
        /**
         * presenter is set in executeBindings before this listener is attached to a view;
         * attachLayout calls onDetailClick on it.
         */
        public EnquiryNavigationCallbacks presenter;
        @Override
        public final void onClick(android.view.View arg0) {
            this.presenter.onDetailClick();
        }
    }
    /**
     * Attached to saveLayout; a click calls onCancel on the presenter.
     */
    public static final class SaveClickListener implements android.view.View.OnClickListener{
        public EnquiryNavigationCallbacks presenter;
        @Override
        public final void onClick(android.view.View arg0) {
            this.presenter.onCancel();
        }
    }
    /**
     * Attached to closeIv through setOnClickListener directly, not BindingAdapters.setOnClick; a
     * click calls onAttachClick.
     */
    public static final class CloseClickListener implements android.view.View.OnClickListener{
        public EnquiryNavigationCallbacks presenter;
        @Override
        public final void onClick(android.view.View arg0) {
            this.presenter.onAttachClick();
        }
    }
    /**
     * Attached to submitLayout; a click calls onTypeSelect on the presenter.
     */
    public static final class SubmitClickListener implements android.view.View.OnClickListener{
        public EnquiryNavigationCallbacks presenter;
        @Override
        public final void onClick(android.view.View arg0) {
            this.presenter.onTypeSelect();
        }
    }
    /**
     * Attached to backLayout; the only listener that passes the clicked view on, to
     * onBackBtnClick.
     */
    public static final class BackClickListener implements android.view.View.OnClickListener{
        public EnquiryNavigationCallbacks presenter;
        @Override
        public final void onClick(android.view.View arg0) {
            this.presenter.onBackBtnClick(arg0);
        }
    }
    /**
     * Attached to categoryLayout; a click calls onSubmit on the presenter.
     */
    public static final class CategoryClickListener implements android.view.View.OnClickListener{
        public EnquiryNavigationCallbacks presenter;
        @Override
        public final void onClick(android.view.View arg0) {
            this.presenter.onSubmit();
        }
    }
}
