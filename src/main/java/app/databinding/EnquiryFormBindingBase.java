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

/**
 * Base for the enquiry form binding: eight bound variables, three of them nullable Booleans or
 * CharSequences, and fourteen views.
 */
public abstract class EnquiryFormBindingBase extends ViewDataBinding  {

    protected EnquiryInfo mViewModel;


    public EnquiryInfo getViewModel() {

      return mViewModel;

    }
    protected EnquiryNavigationCallbacks mEnquiryItem;

    public EnquiryNavigationCallbacks getEnquiryItem() {
      return mEnquiryItem;
    }
    protected kotlin.Pair<String, String> mErrorPair;

    public kotlin.Pair<String, String> getErrorPair() {
      return mErrorPair;
    }
    /**
     * Primitive, so setFocused cannot receive null, while checked and enabled below can.
     */
    protected boolean mFocused;

    public boolean getFocused() {
      return mFocused;
    }
    protected Boolean mChecked;

    public Boolean getChecked() {
      return mChecked;
    }
    public CharSequence text;
    protected Boolean mEnabled;

    public Boolean getEnabled() {
      return mEnabled;
    }
    public CharSequence hint;

    public final ConstraintLayout formRoot;
    public final TextView labelText;
    public final LinearLayout helperRow;
    public final TextView counterText;
    public final EditText inputField;
    public final LinearLayout errorRow;
    public final ConstraintLayout inputContainer;
    public final TextInputEditText textInput;
    public final TextInputLayout textInputLayout;
    public final View divider;
    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final LinearLayout buttonRow;
    public final ConstraintLayout footerLayout;

    /**
     * Views are matched by parameter position. formRoot, inputContainer and footerLayout are all
     * ConstraintLayouts, and leftIcon and rightIcon are both ImageViews, so an argument mix-up
     * would still compile.
     */
    public EnquiryFormBindingBase(Object bindingComponent, View root,ConstraintLayout formRoot, TextView labelText, LinearLayout helperRow, TextView counterText, EditText inputField, LinearLayout errorRow, ConstraintLayout inputContainer, TextInputEditText textInput, TextInputLayout textInputLayout, View divider, ImageView leftIcon, ImageView rightIcon, LinearLayout buttonRow, ConstraintLayout footerLayout) {
        // Reserves one observed-field slot for the subclass.
        super(bindingComponent, root, 1);


this.formRoot = formRoot;
this.labelText = labelText;
this.helperRow = helperRow;
this.counterText = counterText;
this.inputField = inputField;
this.errorRow = errorRow;
this.inputContainer = inputContainer;
this.textInput = textInput;
this.textInputLayout = textInputLayout;
this.divider = divider;
this.leftIcon = leftIcon;
this.rightIcon = rightIcon;
this.buttonRow = buttonRow;
this.footerLayout = footerLayout;
    }
    public abstract void setViewModel(@Nullable EnquiryInfo ViewModel);
    public abstract void setEnquiryItem(@Nullable EnquiryNavigationCallbacks EnquiryItem);
    public abstract void setErrorPair(@Nullable kotlin.Pair<String, String> ErrorPair);
    public abstract void setFocused(boolean Focused);
    public abstract void setChecked(@Nullable Boolean Checked);
    public abstract void setText(@Nullable CharSequence Text);
    public abstract void setEnabled(@Nullable Boolean Enabled);
    public abstract void setHint(@Nullable CharSequence Hint);

}
