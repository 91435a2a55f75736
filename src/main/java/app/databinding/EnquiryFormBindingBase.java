/*
 * Defines the binding base for an enquiry form screen. A subclass passes fourteen views by
 * position into final fields and implements eight abstract setters. This class holds the bound
 * values in protected fields and serves them through public getters. The base never writes those
 * fields itself, so each getter returns null until a subclass setter assigns it; the exception is
 * getFocused, which returns false.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import kr.co.dalnoria.player.bindable.EnquiryInfo;
import kr.co.dalnoria.player.view.fragments.enquiry.EnquiryNavigationCallbacks;

public abstract class EnquiryFormBindingBase extends ViewDataBinding  {

    protected EnquiryInfo mViewModel;


    public EnquiryInfo getViewModel() {

      return mViewModel;

    }
    protected EnquiryNavigationCallbacks mEnquiryItem;

    public EnquiryNavigationCallbacks getEnquiryItem() {
      return mEnquiryItem;
    }
    /**
     * A Kotlin Pair of two strings. As a reference it can be null, so callers of getErrorPair must
     * check it before reading its first or second component.
     */
    protected kotlin.Pair<String, String> mErrorPair;

    public kotlin.Pair<String, String> getErrorPair() {
      return mErrorPair;
    }
    /**
     * This one is primitive, so getFocused reads false before any setFocused call. The boxed
     * mChecked and mEnabled can instead hand back null, and unboxing them directly in a condition
     * throws NullPointerException.
     */
    protected boolean mFocused;

    public boolean getFocused() {
      return mFocused;
    }
    protected Boolean mChecked;

    public Boolean getChecked() {
      return mChecked;
    }
    protected CharSequence mErrorText;
    /**
     * getText returns mErrorText. The abstract setText and this getter therefore pair over the
     * error-text field, and no getter uses the errorText name.
     */
    public CharSequence getText() {
      return mErrorText;
    }
    protected Boolean mEnabled;

    public Boolean getEnabled() {
      return mEnabled;
    }
    protected CharSequence mHintText;
    /**
     * getHint returns mHintText, which is the field the abstract setHint corresponds to.
     */
    public CharSequence getHint() {
      return mHintText;
    }

    public final ConstraintLayout attachLayout;
    public final TextView attachBadge;
    public final LinearLayout categoryLayout;
    public final TextView categoryTv;
    public final EditText subjectEt;
    public final LinearLayout submitLayout;
    public final ConstraintLayout backLayout;
    public final TextInputEditText subjectInput;
    public final TextInputLayout subjectLayout;
    public final View dividerView;
    public final ImageView closeIv;
    public final ImageView attachImageIv;
    public final LinearLayout saveLayout;
    public final ConstraintLayout rootLayout;

    /**
     * Views are matched by parameter position. attachLayout, backLayout and rootLayout are all
     * ConstraintLayouts, and closeIv and attachImageIv are both ImageViews, so an argument mix-up
     * would still compile.
     */
    public EnquiryFormBindingBase(Object bindingComponent, View root,ConstraintLayout attachLayout, TextView attachBadge, LinearLayout categoryLayout, TextView categoryTv, EditText subjectEt, LinearLayout submitLayout, ConstraintLayout backLayout, TextInputEditText subjectInput, TextInputLayout subjectLayout, View dividerView, ImageView closeIv, ImageView attachImageIv, LinearLayout saveLayout, ConstraintLayout rootLayout) {
        // One observable-field tracking slot is reserved in ViewDataBinding for this form binding.
        super(bindingComponent, root, 1);


this.attachLayout = attachLayout;
this.attachBadge = attachBadge;
this.categoryLayout = categoryLayout;
this.categoryTv = categoryTv;
this.subjectEt = subjectEt;
this.submitLayout = submitLayout;
this.backLayout = backLayout;
this.subjectInput = subjectInput;
this.subjectLayout = subjectLayout;
this.dividerView = dividerView;
this.closeIv = closeIv;
this.attachImageIv = attachImageIv;
this.saveLayout = saveLayout;
this.rootLayout = rootLayout;
    }
    /**
     * Each abstract setter is where a subclass stores its argument. The getters above only read
     * what the subclass has written, and every setter except setFocused accepts null.
     */
    public abstract void setViewModel(@Nullable EnquiryInfo ViewModel);
    public abstract void setEnquiryItem(@Nullable EnquiryNavigationCallbacks EnquiryItem);
    public abstract void setErrorPair(@Nullable kotlin.Pair<String, String> ErrorPair);
    public abstract void setFocused(boolean Focused);
    public abstract void setChecked(@Nullable Boolean Checked);
    public abstract void setText(@Nullable CharSequence Text);
    public abstract void setEnabled(@Nullable Boolean Enabled);
    public abstract void setHint(@Nullable CharSequence Hint);

}
