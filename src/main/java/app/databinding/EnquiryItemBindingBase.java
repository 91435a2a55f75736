package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import kr.co.dalnoria.player.bindable.EnquiryInfo;
import kr.co.dalnoria.player.view.fragments.enquiry.ViewClickCallback;

/**
 * Base for an enquiry list item binding, holding a view model, a click callback and ten views.
 */
public abstract class EnquiryItemBindingBase extends ViewDataBinding  {

    public EnquiryInfo viewModel;
    public ViewClickCallback item;

    public final TextView titleText;
    public final TextView subtitleText;
    public final Group groupHeader;
    public final TextView footerText;
    public final TextView actionText;
    public final TextView countText;
    public final ImageView rightIcon;
    public final TextView statusText;
    public final ImageView leftIcon;
    public final LinearLayout dateRow;

    /**
     * Parameter order differs from field order; for example, dateRow comes third here but is
     * declared last. Subclasses pass views by position, so this order is what counts.
     */
    public EnquiryItemBindingBase(Object bindingComponent, View root,TextView titleText, TextView subtitleText, LinearLayout dateRow, TextView statusText, ImageView leftIcon, ImageView rightIcon, TextView countText, Group groupHeader, TextView footerText, TextView actionText) {
        // Reserves one observed-field slot for the subclass.
        super(bindingComponent, root, 1);


this.titleText = titleText;
this.subtitleText = subtitleText;
this.dateRow = dateRow;
this.statusText = statusText;
this.leftIcon = leftIcon;
this.rightIcon = rightIcon;
this.countText = countText;
this.groupHeader = groupHeader;
this.footerText = footerText;
this.actionText = actionText;
    }
    public abstract void setViewModel(@Nullable EnquiryInfo ViewModel);
    public abstract void setItem(@Nullable ViewClickCallback Item);

}
