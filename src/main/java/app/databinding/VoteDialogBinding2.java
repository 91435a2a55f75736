/*
 * Declares an abstract data-binding holder for a vote dialog layout, exposing its root, option
 * list, header and footer layouts, and four text views as final fields. The listener, view model
 * and dialog type are kept in protected fields that are read through getters. A subclass must
 * implement the three setters that assign these fields. The constructor only stores the views it
 * is given.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kr.co.dalnoria.player.bindable.VoteWrapper;
import kr.co.dalnoria.player.view.dialog.ReportDialogActions;
import kr.co.dalnoria.player.view.dialog.VoteDialog;

public abstract class VoteDialogBinding2 extends ViewDataBinding {
    public final LinearLayout headerLayout;
    public final LinearLayout footerLayout;
    protected VoteDialog.VOTEDIALOGTYPE voteType;
    public VoteDialog.VOTEDIALOGTYPE getVoteType() { return voteType; }
    protected VoteWrapper viewModel;
    public VoteWrapper getViewModel() { return viewModel; }
    public final RecyclerView optionsList;
    protected ReportDialogActions listener;
    public ReportDialogActions getListener() { return listener; }
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView countView;
    public final TextView actionView;
    public final ConstraintLayout rootLayout;

    public VoteDialogBinding2(Object bindingComponent, View view, ConstraintLayout constraintLayout, RecyclerView recyclerView, LinearLayout linearLayout, LinearLayout linearLayout2, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        // The 2 tells the base class that this binding has two observable local fields.
        super(bindingComponent, view, 2);
        this.rootLayout = constraintLayout;
        this.optionsList = recyclerView;
        this.headerLayout = linearLayout;
        this.footerLayout = linearLayout2;
        // The four TextViews are assigned by position: title, subtitle, count, then action.
        this.titleView = textView;
        this.subtitleView = textView2;
        this.countView = textView3;
        this.actionView = textView4;
    }

    public abstract void setListener(ReportDialogActions reportDialogActions);

    public abstract void setViewModel(VoteWrapper voteWrapper);

    public abstract void setVoteType(VoteDialog.VOTEDIALOGTYPE voteDialogType);
}
