/*
 * Declares the binding base for one enquiry list item. A subclass hands over ten views in
 * constructor order and implements two setters. getViewModel and getItem read protected fields
 * that the base class never assigns, so they return null until a subclass setter stores a value.
 */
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

public abstract class EnquiryItemBindingBase extends ViewDataBinding  {

    protected EnquiryInfo mViewModel;
    protected ViewClickCallback mItem;

    public final TextView answerDateTv;
    public final TextView answerTv;
    /**
     * A ConstraintLayout Group, so one visibility change applies to every view the group
     * references together.
     */
    public final Group answerGroup;
    public final TextView waitingTv;
    public final TextView titleTv;
    public final TextView insertDateTv;
    public final ImageView mainImageIv;
    public final TextView contentsTv;
    public final ImageView actionIv;
    public final LinearLayout headerLl;

    /**
     * Parameter order differs from field order; for example, headerLl comes third here but is
     * declared last. Subclasses pass views by position, so this order is what counts.
     */
    public EnquiryItemBindingBase(Object bindingComponent, View root,TextView answerDateTv, TextView answerTv, LinearLayout headerLl, TextView contentsTv, ImageView actionIv, ImageView mainImageIv, TextView insertDateTv, Group answerGroup, TextView waitingTv, TextView titleTv) {
        // One observable-field tracking slot is reserved in ViewDataBinding for this item binding.
        super(bindingComponent, root, 1);


this.answerDateTv = answerDateTv;
this.answerTv = answerTv;
this.headerLl = headerLl;
this.contentsTv = contentsTv;
this.actionIv = actionIv;
this.mainImageIv = mainImageIv;
this.insertDateTv = insertDateTv;
this.answerGroup = answerGroup;
this.waitingTv = waitingTv;
this.titleTv = titleTv;
    }
    /**
     * Both setters accept null. The getters below then hand back whatever the subclass stored,
     * including null.
     */
    public abstract void setViewModel(@Nullable EnquiryInfo ViewModel);
    public abstract void setItem(@Nullable ViewClickCallback Item);

    public EnquiryInfo getViewModel() {
        return mViewModel;
    }

    public ViewClickCallback getItem() {
        return mItem;
    }

}
