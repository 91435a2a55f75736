/*
 * Abstract binding base for an enquiry list row: three text views and a root layout, plus an
 * InquiryAdapter.ClickableHolder and an EnquiryInfo set through abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import adapters.InquiryAdapter;
import kr.co.dalnoria.player.bindable.EnquiryInfo;

public abstract class SheetItemBinding extends ViewDataBinding {
  /**
   * Set to 0 once in the static block and not otherwise used in this class.
   */
  public static final int DEFAULT_VALUE;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView countText;

  public InquiryAdapter.ClickableHolder mItem;

  public EnquiryInfo mViewModel;

  static {
    DEFAULT_VALUE = 0;
  }

  public SheetItemBinding(Object _bindingComponent, View _root,
      TextView titleText, TextView subtitleText, ConstraintLayout rootLayout, TextView countText) {
    // The 1 reserves one observable slot; the rest of the constructor only stores the view
    // references.
    super(_bindingComponent, _root, 1);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.rootLayout = rootLayout;
    this.countText = countText;
  }

  public abstract void setItem(@Nullable InquiryAdapter.ClickableHolder item);

  public abstract void setViewModel(@Nullable EnquiryInfo viewModel);
}
