/*
 * Binds a vote dialog layout from three inputs: a VoteDialog.VOTEDIALOGTYPE, a ReportDialogActions
 * and a VoteWrapper. A VoteRemainTime is created from the wrapper on each bind that needs it.
 * Setters OR their bit into dirtyFlags and request a rebind, while onFieldChange routes slot 1
 * (the wrapper) and slot 0 (the current remain-time object) to handlers that only OR bits.
 * executeBindings snapshots and clears the bits under the lock, derives texts, visibilities and
 * alpha group by group, then writes each group behind its own mask. invalidateAll sets 0x800,
 * which every view write mask contains, so a full rebind refreshes all of them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import kr.co.dalnoria.player.bindable.VoteRemainTime;
import kr.co.dalnoria.player.bindable.VoteWrapper;
import kr.co.dalnoria.player.http.model.base.ENUMYN;
import kr.co.dalnoria.player.http.model.base.VOTESTATTYPE;
import kr.co.dalnoria.player.utility.BindingAdapters;
import kr.co.dalnoria.player.view.dialog.ReportDialogActions;
import kr.co.dalnoria.player.view.dialog.VoteDialog;
import kr.co.dalnoria.player.BR;
import kr.co.dalnoria.player.R;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormatter;

import adapters.TextBindingAdapter;

public final class VoteItemBinding extends VoteDialogBinding2 {
    /**
     * Supplies slots 11 to 22 of the mapBindings array; the static block at the end of the class
     * fills it.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    public final TextView dateView;
    public final View buttonView;
    /**
     * The listener objects are created on first need and reused; each bind only replaces their
     * dialog field.
     */
    public VoteItemCloseListener closeListener;
    /**
     * Bits: 0x1 remain-time object or wrapper field 91, 0x2 wrapper, 0x4 voteType, 0x8 listener,
     * 0x10 to 0x200 single remain-time fields, 0x800 full invalidate; bits from 0x1000 up are set
     * only on the local copy in executeBindings.
     */
    public long dirtyFlags;
    public final TextView titleView2;
    public final ConstraintLayout contentLayout;
    public VoteItemSecondaryListener secondaryListener;
    public VoteItemTertiaryListener tertiaryListener;

    public VoteItemBinding(DataBindingComponent f_, View view_) {
        // 23 slots, read by position in the constructor below; slots 11 to 22 come from viewIds
        // and the rest are filled by mapBindings from the layout.
        this(f_, view_, mapBindings(f_, view_, 23, null, viewIds));
    }

    private VoteItemBinding(DataBindingComponent f_, View view_, Object[] objs) {
        super(f_, view_, (ConstraintLayout) objs[18], (RecyclerView) objs[7], (LinearLayout) objs[8], (LinearLayout) objs[9], (TextView) objs[3], (TextView) objs[4], (TextView) objs[6], (TextView) objs[17]);

        final Guideline endGuidLine1 = (Guideline) objs[12];
        final Guideline endGuidLine2 = (Guideline) objs[16];
        final Guideline guideline2 = (Guideline) objs[11];
        final Guideline guideline3 = (Guideline) objs[15];
        final NestedScrollView scrollView = (NestedScrollView) objs[21];
        final LinearLayout setLl = (LinearLayout) objs[22];
        final ImageView imageView62 = (ImageView) objs[14];
        final ImageView imageView64 = (ImageView) objs[19];
        final TextView textView45 = (TextView) objs[13];
        final TextView textView82 = (TextView) objs[20];

        // invalidateAll at the end of the constructor overwrites this with 0x800 alone.
        dirtyFlags = -1L;

        optionsList.setTag(null);
        ((ConstraintLayout) objs[0]).setTag(null);
        buttonView = (View) objs[1];
        buttonView.setTag(null);
        titleView2 = (TextView) objs[10];
        titleView2.setTag(null);
        contentLayout = (ConstraintLayout) objs[2];
        contentLayout.setTag(null);
        dateView = (TextView) objs[5];
        dateView.setTag(null);
        headerLayout.setTag(null);
        footerLayout.setTag(null);
        titleView.setTag(null);
        subtitleView.setTag(null);
        countView.setTag(null);
        setRootTag(view_);
        invalidateAll();

    }


    @Override
    public void setViewModel(VoteWrapper vm) {
        // Registers vm as slot 1, so its change notifications return through onFieldChange to
        // onChangeViewModel.
        updateRegistration(1, vm);
        viewModel = vm;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.info);
        super.requestRebind();
    }


    @Override
    public void setListener(ReportDialogActions dl) {
        listener = dl;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }


    @Override
    public void setVoteType(VoteDialog.VOTEDIALOGTYPE vc) {
        voteType = vc;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.voteType);
        super.requestRebind();
    }

    /**
     * Handles slot 0, the current VoteRemainTime. Each known field id sets the bit that one view
     * group reads, for example id 18 sets 0x100, which only the count text mask 0x903 contains.
     * Ids 101 and 103 share 0x80, the remaining-time text. Id 0 sets 0x1, which every remain-time
     * group includes, and an unknown id returns false.
     */
    public final boolean onChangeViewModelRemainTime(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
                return true;
            }
        }
        if (fieldId == 482) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
                return true;
            }
        }
        if (fieldId == 189) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
                return true;
            }
        }
        if (fieldId == 102) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
                return true;
            }
        }
        if (fieldId == 103) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
                return true;
            }
        }
        if (fieldId == 101) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
                return true;
            }
        }
        if (fieldId == 18) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
                return true;
            }
        }
        if (fieldId == 393) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
                return true;
            }
        }
        return false;
    }


    @Override
    public void executeBindings() {
        long cachedDirtyFlags;
        synchronized (this) {
            cachedDirtyFlags = dirtyFlags;
            dirtyFlags = 0L;
        }

        VoteDialog.VOTEDIALOGTYPE vc = voteType;
        ReportDialogActions dialogActions = listener;
        VoteWrapper viewModel_ = viewModel;
        VoteRemainTime remainTime = null;

        int visibility0;
        String statusMessage;
        boolean isVote;
        boolean isVoteEnd;
        // 0xa07 joins the bits the header and footer depend on: invalidate, preview field 0x200,
        // voteType, wrapper and remain-time object.
        if ((cachedDirtyFlags & 0xa07L) != 0) {
            if ((cachedDirtyFlags & 0x804L) != 0) {
                // isVote, the header visibility and the button label are derived only when
                // voteType or invalidate is dirty; otherwise isVote stays false here and is filled
                // in later if the footer needs it.
                isVote = vc == VoteDialog.VOTEDIALOGTYPE.VOTE;

                // 0x10000 is set a few lines below, so on a fresh snapshot it is still clear here;
                // the separate 0x10000 block after the remain-time group handles that case.
                if ((cachedDirtyFlags & 0x10000L) != 0) {

                    if (isVote) {
                        cachedDirtyFlags |= 0x2000L;
                    } else {
                        cachedDirtyFlags |= 0x1000L;
                    }
                }
                if ((cachedDirtyFlags & 0x804L) != 0) {

                    if (isVote) {
                        cachedDirtyFlags |= 0x2800000L;
                    } else {
                        cachedDirtyFlags |= 0x1400000L;
                    }
                }


                // 8 is View.GONE: the header is shown only for the VOTE type.
                visibility0 = isVote ? 0 : 8;

                // VOTE gets the result-preview label; every other type, null included, gets the
                // re-vote label.
                statusMessage = titleView2.getResources().getString(isVote ? R.string.str_result_preview_btn : R.string.str_result_re_vote);
            } else {
                statusMessage = null;
                isVote = false;
                visibility0 = 0;
            }

            // VOTE_END sets 0x20000 and any other type sets 0x10000, which later lets the preview
            // flag decide the footer.
            isVoteEnd = vc == VoteDialog.VOTEDIALOGTYPE.VOTE_END;

            if ((cachedDirtyFlags & 0xa07L) != 0) {

                if (isVoteEnd) {
                    cachedDirtyFlags |= 0x20000L;
                } else {
                    cachedDirtyFlags |= 0x10000L;
                }
            }

        } else {
            statusMessage = null;
            isVote = false;
            visibility0 = 0;
            isVoteEnd = false;
        }

        VoteItemCloseListener closeListenerValue;
        VoteItemSecondaryListener secondaryListenerValue;
        VoteItemTertiaryListener tertiaryListenerValue;
        // Rebuilt when the listener bit 0x8 or invalidate 0x800 is set; with no listener all three
        // values stay null and the views get null click listeners.
        if ((cachedDirtyFlags & 0x808L) != 0 && dialogActions != null) {
            if (closeListener == null) {
                closeListener = new VoteItemCloseListener();
            }
            closeListener.dialog = dialogActions;
            closeListenerValue = closeListener;
            if (secondaryListener == null) {
                secondaryListener = new VoteItemSecondaryListener();
            }
            secondaryListener.dialog = dialogActions;
            secondaryListenerValue = secondaryListener;
            if (tertiaryListener == null) {
                tertiaryListener = new VoteItemTertiaryListener();
            }
            tertiaryListener.dialog = dialogActions;
            tertiaryListenerValue = tertiaryListener;
        } else {
            closeListenerValue = null;
            secondaryListenerValue = null;
            tertiaryListenerValue = null;
        }

        String dateStatus;
        String countText;
        String remainTimeText;
        int visibility;
        float contentAlpha;
        // 0xdf3 joins every group that reads the remain-time object. A new timer is created from
        // the wrapper each time, and slot 0 is re-registered to it, so field changes from the
        // previous timer no longer arrive.
        if ((cachedDirtyFlags & 0xdf3L) != 0) {
            if (viewModel_ != null) {
                remainTime = viewModel_.createRemainTimer();
            } else {
                remainTime = null;
            }
            updateRegistration(0, remainTime);


            if ((cachedDirtyFlags & 0x883L) != 0 && remainTime != null) {
                remainTimeText = remainTime.getRemainTimeText();
            } else {
                remainTimeText = null;
            }

            long endStatFlags = cachedDirtyFlags & 0x813L;
            if (endStatFlags != 0) {
                // A missing remain-time object gives a null stat, which is not END, so the content
                // stays fully opaque and the date stays visible.
                boolean isEnded = (remainTime != null ? remainTime.data.getStat() : null) == VOTESTATTYPE.END;

                if (endStatFlags != 0) {
                    cachedDirtyFlags |= isEnded ? 2129920L : 1064960L;
                }

                // Ended votes get alpha 0.6 and a GONE (8) date view; all others get 1.0 and
                // VISIBLE (0).
                contentAlpha = isEnded ? 0.6F : 1.0F;

                visibility = isEnded ? 8 : 0;
            } else {
                visibility = 0;
                contentAlpha = 0.0F;
            }

            if ((cachedDirtyFlags & 0xc03L) != 0 && remainTime != null) {
                remainTime.data.getEndDateTime();
            }

            if ((cachedDirtyFlags & 0x903L) != 0) {
                // With no remain-time object the count is formatted as 0.
                long attendCount = remainTime != null ? remainTime.data.getTotalCount() : 0L;
                countText = countView.getResources().getString(R.string.str_vote_count, Long.valueOf(attendCount));
            } else {
                countText = null;
            }

            // Mask 0x863 also reacts to field ids 189 (0x20) and 102 (0x40); both dates are
            // printed with the shared VoteRemainTime.DATE_FORMAT and passed together into one
            // string.
            if ((cachedDirtyFlags & 0x863L) != 0) {
                String insertDate = null;
                String endDate;
                if (remainTime != null) {
                    DateTime insertDateTime = remainTime.data.getInsertDateTime();
                    DateTimeFormatter formatter = VoteRemainTime.DATE_FORMAT;
                    insertDate = formatter.print(insertDateTime);
                    endDate = formatter.print(remainTime.data.getEndDateTime());
                } else {
                    endDate = null;
                }
                dateStatus = titleView.getResources().getString(R.string.str_vote_date, insertDate, endDate);
            } else {
                dateStatus = null;
            }

        } else {
            dateStatus = null;
            countText = null;
            remainTimeText = null;
            visibility = 0;
            contentAlpha = 0.0F;
        }
        // When 0x10000 was set but the voteType bits 0x804 were clear, isVote has not been derived
        // yet, so it is derived here before the preview check.
        long voteCheckFlags = cachedDirtyFlags & 0x10000L;
        if (voteCheckFlags != 0) {


            isVote = vc == VoteDialog.VOTEDIALOGTYPE.VOTE;

            if (voteCheckFlags != 0) {

                if (isVote) {
                    cachedDirtyFlags |= 0x2000L;
                } else {
                    cachedDirtyFlags |= 0x1000L;
                }
            }
            if ((cachedDirtyFlags & 0x804L) != 0) {
                cachedDirtyFlags |= isVote ? 0x2800000L : 0x1400000L;
            }
        }

        // footer is hidden when the vote has no preview, or once the vote has ended
        boolean hideFooter;
        // 0x2000 is set only for type VOTE with 0x10000 set, which is the one case where the
        // preview flag decides the footer.
        if ((cachedDirtyFlags & 0x2000L) != 0) {

            // remainTime is still null when the 0xdf3 group was skipped. For example, a bind
            // caused only by setVoteType (0x4) matches 0xa07 but not 0xdf3, so the timer is
            // created here.
            if (viewModel_ != null && remainTime == null) {
                remainTime = viewModel_.createRemainTimer();
            }
            updateRegistration(0, remainTime);

            // A missing remain-time object counts as no preview, so the footer is hidden.
            hideFooter = !(remainTime != null && remainTime.data.getPreviewYN() == ENUMYN.Y);
        } else {
            hideFooter = false;
        }
        // Trace: type VOTE with preview N keeps hideFooter true; any type other than VOTE and
        // VOTE_END is reset to false here, so its footer stays visible.
        if ((cachedDirtyFlags & 0x10000L) == 0 || !isVote) {
            hideFooter = false;
        }
        long footerFlags = cachedDirtyFlags & 0xa07L;
        int footerVisibility;
        if (footerFlags != 0) {
            // VOTE_END overrides the preview result and hides the footer.
            if (isVoteEnd) {
                hideFooter = true;
            }

            if (footerFlags != 0) {
                cachedDirtyFlags |= hideFooter ? 524288L : 262144L;
            }

            footerVisibility = hideFooter ? 8 : 0;
        } else {
            footerVisibility = 0;
        }
        if ((cachedDirtyFlags & 0x800L) != 0) {
            // Item spacing is applied only on a full invalidate, never on a setter call alone.
            BindingAdapters.setItemSpacing(optionsList, 0.0F, 10.0F, false, null, null, null, null, null);
        }

        if ((cachedDirtyFlags & 0x808L) != 0) {

            // buttonView goes back, the header dismisses the report and the footer confirms it.
            buttonView.setOnClickListener(tertiaryListenerValue);
            headerLayout.setOnClickListener(closeListenerValue);
            footerLayout.setOnClickListener(secondaryListenerValue);
        }
        if ((cachedDirtyFlags & 0x804L) != 0) {

            TextBindingAdapter.setText(titleView2, statusMessage);
            headerLayout.setVisibility(visibility0);
        }
        if ((cachedDirtyFlags & 0x813L) != 0) {

            // The alpha is applied only when the SDK level reported by getBuildSdkInt is 11 or
            // higher; the date visibility is set either way.
            if (getBuildSdkInt() >= 11) {
                contentLayout.setAlpha(contentAlpha);
            }
            dateView.setVisibility(visibility);
        }

        // Shares mask 0xa07 with the derivation above, so footerVisibility is never taken from its
        // default on this path.
        if ((cachedDirtyFlags & 0xa07L) != 0) {

            footerLayout.setVisibility(footerVisibility);
        }
        if ((cachedDirtyFlags & 0x863L) != 0) {

            TextBindingAdapter.setText(titleView, dateStatus);
        }
        if ((cachedDirtyFlags & 0x883L) != 0) {

            TextBindingAdapter.setText(subtitleView, remainTimeText);
        }
        if ((cachedDirtyFlags & 0x903L) != 0) {

            TextBindingAdapter.setText(countView, countText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // Slot 0 is the current VoteRemainTime and slot 1 the VoteWrapper; any other slot returns
        // false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelRemainTime(fieldId);
            case 1:
                return onChangeViewModel((VoteWrapper) observable, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(VoteWrapper ViewModel, int fieldId) {
        // Field id 0 stands for the whole wrapper and sets 0x2; id 91 sets 0x1, so every
        // remain-time group rebuilds from a freshly created timer on the next bind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 91) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case BR.voteType:
                setVoteType((VoteDialog.VOTEDIALOGTYPE) variable);
                return true;
            case BR.presenter:
                setListener((ReportDialogActions) variable);
                return true;
            case BR.info:
                setViewModel((VoteWrapper) variable);
                return true;
        }
        return false;
    }


    /**
     * Forwards a header click to onReportDismissed; executeBindings hands this listener out only
     * after setting a non-null dialog.
     */
    public static class VoteItemCloseListener implements android.view.View.OnClickListener {
        public ReportDialogActions dialog;

        @Override
        public void onClick(android.view.View callbackArg_0) {

            dialog.onReportDismissed();
        }
    }

    /**
     * Forwards a footer click to onReportConfirmed.
     */
    public static class VoteItemSecondaryListener implements android.view.View.OnClickListener {
        public ReportDialogActions dialog;

        @Override
        public void onClick(android.view.View callbackArg_0) {

            dialog.onReportConfirmed();
        }
    }

    /**
     * Forwards a click on buttonView to goBack.
     */
    public static class VoteItemTertiaryListener implements android.view.View.OnClickListener {
        public ReportDialogActions dialog;

        @Override
        public void onClick(android.view.View callbackArg_0) {

            dialog.goBack();
        }
    }
    // viewIds
    static {
        // These entries fill slots 11 to 22; the constructor reads slots 11 to 16 and 19 to 22
        // only into local variables and passes slots 17 and 18 to the superclass.
        SparseIntArray sparseIntArray = viewIds;
        sparseIntArray.put(R.id.guideline2, 11);
        sparseIntArray.put(R.id.endGuidLine1, 12);
        sparseIntArray.put(R.id.textView45, 13);
        sparseIntArray.put(R.id.imageView62, 14);
        sparseIntArray.put(R.id.guideline3, 15);
        sparseIntArray.put(R.id.endGuidLine2, 16);
        sparseIntArray.put(R.id.titleTv, 17);
        sparseIntArray.put(R.id.constraintLayout29, 18);
        sparseIntArray.put(R.id.imageView64, 19);
        sparseIntArray.put(R.id.textView82, 20);
        sparseIntArray.put(com.tnkfactory.ad.R.id.scrollView, 21);
        sparseIntArray.put(R.id.setLl, 22);
    }

}
