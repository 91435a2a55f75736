/*
 * Concrete binding for the vote dialog layout: it pulls views out of the inflated tree, keeps a
 * bitmask of stale values, and derives view state from a vote type, a `ReportDialogActions`
 * listener and a `VoteWrapper` model. Setters and observer callbacks only set bits and request a
 * rebind. `executeBindings` later snapshots and clears the mask, derives labels, visibilities,
 * dates and the ended look, and writes only the views whose bits were set. The model's remain-time
 * object is observed in slot 0 and the model itself in slot 1.
 */
package app.databinding;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import adapters.TextBindingAdapter;
import kr.co.dalnoria.player.bindable.VoteRemainTime;
import kr.co.dalnoria.player.bindable.VoteWrapper;
import kr.co.dalnoria.player.http.model.base.ENUMYN;
import kr.co.dalnoria.player.http.model.base.VOTESTATTYPE;
import kr.co.dalnoria.player.utility.BindingAdapters;
import kr.co.dalnoria.player.view.dialog.ReportDialogActions;
import kr.co.dalnoria.player.view.dialog.VoteDialog;
import kr.co.dalnoria.player.BR;
import kr.co.dalnoria.player.R;
import util.ResourceUtils;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormatter;

public final class VoteDialogBinding extends VoteDialogBinding2 {
  /**
   * Maps view ids to slots in the 24-entry array that `mapBindings` fills, and the ids listed here
   * land in slots 13 to 23. The constructor reads slots 0 to 12 plus slot 19.
   */
  public static final SparseIntArray sViewIds;

  static {
    sViewIds = new SparseIntArray();
    sViewIds.put(R.id.guideline2, 13);
    sViewIds.put(R.id.endGuidLine1, 14);
    sViewIds.put(R.id.textView45, 15);
    sViewIds.put(R.id.imageView62, 16);
    sViewIds.put(R.id.guideline3, 17);
    sViewIds.put(R.id.endGuidLine2, 18);
    sViewIds.put(R.id.titleTv, 19);
    sViewIds.put(R.id.imageView64, 20);
    sViewIds.put(R.id.textView82, 21);
    sViewIds.put(com.tnkfactory.ad.R.id.scrollView, 22);
    sViewIds.put(R.id.setLl, 23);
  }

  /**
   * Click adapters are created lazily in `executeBindings` and reused afterwards. Each one only
   * forwards to the listener it was last given.
   */
  public PrimaryClickListener primaryClickListener;
  public SecondaryClickListener secondaryClickListener;
  public TertiaryClickListener tertiaryClickListener;
  // dirty flag
  public long dirtyFlags = -1L;
  // remain time currently observed in slot 0 and shown by the views
  private VoteRemainTime shownRemainTime;
  // views
  public final View voteView;
  public final TextView voteButtonText;
  public final TextView resultButtonText;
  public final ConstraintLayout overlayLayout;
  /**
   * Hidden when the remain-time stat is END and shown for any other stat; see `executeBindings`.
   */
  public final TextView endedLabel;

  public VoteDialogBinding(DataBindingComponent bindingComponent, View root) {
    // Requests 24 view slots from `mapBindings` before the private constructor casts them into
    // fields.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 24, null, sViewIds));
  }

  private VoteDialogBinding(DataBindingComponent bindingComponent, View root, Object[] voteDialogViews) {
    // Slots 4, 8, 9, 11, 3, 5, 7 and 19 become the parent's root layout, options list, header,
    // footer, title, subtitle, count and last view, in that order. Slot 0 only has its tag
    // cleared.
    super(bindingComponent, root, (ConstraintLayout) voteDialogViews[4], (RecyclerView) voteDialogViews[8],
        (LinearLayout) voteDialogViews[9], (LinearLayout) voteDialogViews[11], (TextView) voteDialogViews[3],
        (TextView) voteDialogViews[5], (TextView) voteDialogViews[7], (TextView) voteDialogViews[19]);
    // Clears the binding tags that `mapBindings` used to locate each bound view, since the
    // references are now held directly.
    rootLayout.setTag(null);
    optionsList.setTag(null);
    ((ConstraintLayout) voteDialogViews[0]).setTag(null);
    voteView = (View) voteDialogViews[1];
    voteView.setTag(null);
    voteButtonText = (TextView) voteDialogViews[10];
    voteButtonText.setTag(null);
    resultButtonText = (TextView) voteDialogViews[12];
    resultButtonText.setTag(null);
    overlayLayout = (ConstraintLayout) voteDialogViews[2];
    overlayLayout.setTag(null);
    endedLabel = (TextView) voteDialogViews[6];
    endedLabel.setTag(null);
    headerLayout.setTag(null);
    footerLayout.setTag(null);
    titleView.setTag(null);
    subtitleView.setTag(null);
    countView.setTag(null);
    // Ties this binding to the root view. `invalidateAll` then replaces the initial all-ones mask
    // with 0x1000 and schedules the first full pass.
    setRootTag(root);
    invalidateAll();
  }

  /** Binding Setters **/

  @Override
  public final void setViewModel(VoteWrapper _viewModel) {
    // Slot 1 now observes the new model in place of the old one, so its property changes reach
    // `onFieldChange` case 1. Bit 0x2 marks every value read from the model.
    updateRegistration(1, _viewModel);
    this.viewModel = _viewModel;
    synchronized (this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.info);
    super.requestRebind();
  }

  @Override
  public final void setListener(ReportDialogActions listener) {
    // Bit 0x8 reaches only the click-listener step, because no text or visibility depends on the
    // listener.
    this.listener = listener;
    synchronized (this) {
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.presenter);
    super.requestRebind();
  }

  @Override
  public final void setVoteType(VoteDialog.VOTEDIALOGTYPE voteType) {
    // Bit 0x4 feeds the result-button text, the header visibility and the footer visibility.
    this.voteType = voteType;
    synchronized (this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.voteType);
    super.requestRebind();
  }

  // Marks the bindings that depend on a changed remain-time property as dirty.
  public final boolean onChangeViewModelVoteRemainTime(int fieldId) {
    // Field id 0 means the whole remain-time object changed. Bit 0x1 is part of every remain-time
    // mask and the footer mask, so all of those values refresh.
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x1L;
        return true;
      }
    }
    // Each other id maps to one output: 0x10 the ended look, 0x20 and 0x40 the date line, 0x80 the
    // remaining-time text, 0x100 the attendance count and 0x200 the footer visibility.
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
    if (fieldId == 101) {
      synchronized (this) {
        dirtyFlags |= 0x80L;
        return true;
      }
    }
    // Ids 101 and 103 share bit 0x80, so either one refreshes the same remaining-time text.
    if (fieldId == 103) {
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
    // An unknown id returns false, telling the library this change needs no rebind.
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    // Snapshots and clears the mask under the lock, so bits set during this pass wait for the next
    // one. Bits added below change only this local copy.
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    VoteDialog.VOTEDIALOGTYPE voteType = this.voteType;
    ReportDialogActions listener = this.listener;
    VoteWrapper viewModel = this.viewModel;
    List<Long> attendItemIdx = null;
    String voteButtonLabel = null;
    VoteRemainTime remainTime = null;
    String resultButtonLabel;
    int headerVisibility;
    boolean isVoteEnd;
    boolean isVote;
    // Mask 0x1207 combines the full-rebind, footer-field, type, model and remain-time bits, which
    // are the inputs to the header and footer visibility.
    if ((dirtyFlags & 0x1207L) != 0L) {
      if ((dirtyFlags & 0x1004L) != 0L) {
        isVote = voteType == VoteDialog.VOTEDIALOGTYPE.VOTE;
        // Bits 0x2000 and above are never stored in the field. They only mark locally which branch
        // a later step should take.
        if ((dirtyFlags & 0x80000L) != 0L) {
          if (isVote) {
            dirtyFlags |= 0x10000L;
          } else {
            dirtyFlags |= 0x8000L;
          }
        }
        if ((dirtyFlags & 0x1004L) != 0L) {
          if (isVote) {
            dirtyFlags |= 0x40040000L;
          } else {
            dirtyFlags |= 0x20020000L;
          }
        }
        // VOTE mode gives the preview string and a visible header. Any other type gives the
        // re-vote string and a hidden header.
        resultButtonLabel = resultButtonText.getResources()
            .getString(isVote ? R.string.str_result_preview_btn : R.string.str_result_re_vote);
        headerVisibility = isVote ? View.VISIBLE : View.GONE;
      } else {
        resultButtonLabel = null;
        isVote = false;
        headerVisibility = 0;
      }
      // Bit 0x80000 records that the type is not VOTE_END, and the footer step below depends on
      // it.
      isVoteEnd = voteType == VoteDialog.VOTEDIALOGTYPE.VOTE_END;
      if ((dirtyFlags & 0x1207L) != 0L) {
        if (isVoteEnd) {
          dirtyFlags |= 0x100000L;
        } else {
          dirtyFlags |= 0x80000L;
        }
      }
    } else {
      resultButtonLabel = null;
      isVote = false;
      headerVisibility = 0;
      isVoteEnd = false;
    }
    PrimaryClickListener primaryClickListener;
    SecondaryClickListener secondaryClickListener;
    TertiaryClickListener tertiaryClickListener;
    // If bit 0x8 or 0x1000 is set while the listener is null, the locals stay null and the three
    // views lose their click handlers below.
    if ((dirtyFlags & 0x1008L) != 0L && listener != null) {
      primaryClickListener = this.primaryClickListener;
      // Existing adapters are only retargeted, so the views keep the same listener objects across
      // passes.
      if (primaryClickListener == null) {
        primaryClickListener = new PrimaryClickListener();
        this.primaryClickListener = primaryClickListener;
      }
      primaryClickListener.listener = listener;
      secondaryClickListener = this.secondaryClickListener;
      if (secondaryClickListener == null) {
        secondaryClickListener = new SecondaryClickListener();
        this.secondaryClickListener = secondaryClickListener;
      }
      secondaryClickListener.listener = listener;
      tertiaryClickListener = this.tertiaryClickListener;
      if (tertiaryClickListener == null) {
        tertiaryClickListener = new TertiaryClickListener();
        this.tertiaryClickListener = tertiaryClickListener;
      }
      tertiaryClickListener.listener = listener;
    } else {
      primaryClickListener = null;
      secondaryClickListener = null;
      tertiaryClickListener = null;
    }
    String remainTimeText;
    String attendCountText;
    Drawable background;
    float overlayAlpha;
    int endedLabelVisibility;
    String voteDateText;
    // Mask 0x1df3 covers everything read from the model: the remain timer and the attendance list.
    if ((dirtyFlags & 0x1df3L) != 0L) {
      if ((dirtyFlags & 0x15f3L) != 0L) {
        if (viewModel != null) {
          // The remain-time object comes from `createRemainTimer` on each pass that reaches here.
          // Slot 0 is switched to observe it, so its property ids land in
          // `onChangeViewModelVoteRemainTime`.
          remainTime = viewModel.createRemainTimer();
        } else {
          remainTime = null;
        }
        updateRegistration(0, remainTime);
        // Stored so the footer step can re-register the same object without calling the model
        // again.
        shownRemainTime = remainTime;
        remainTimeText = (dirtyFlags & 0x1083L) != 0L && remainTime != null ? remainTime.getRemainTimeText() : null;
        long endFlags = dirtyFlags & 0x1013L;
        if (endFlags != 0L) {
          // A null timer compares null with END, so it counts as not ended.
          boolean isEnded = (remainTime != null ? remainTime.data.getStat() : null) == VOTESTATTYPE.END;
          if (endFlags != 0L) {
            dirtyFlags |= isEnded ? 0x5004000L : 0x2802000L;
          }
          // Example: stat END gives alpha 0.4, the `_2` border drawable and a hidden ended label.
          // Any other stat gives alpha 1.0, the plain border and a visible label.
          overlayAlpha = isEnded ? 0.4F : 1.0F;
          if (isEnded) {
            background = ResourceUtils.getDrawable(rootLayout.getContext(), R.drawable.blue_border_rectangle_2);
          } else {
            background = ResourceUtils.getDrawable(rootLayout.getContext(), R.drawable.blue_border_rectangle);
          }
          endedLabelVisibility = isEnded ? View.GONE : View.VISIBLE;
        } else {
          background = null;
          endedLabelVisibility = 0;
          overlayAlpha = 0.0F;
        }
        if ((dirtyFlags & 0x1403L) != 0L && remainTime != null) {
          remainTime.data.getEndDateTime();
        }
        if ((dirtyFlags & 0x1103L) != 0L) {
          // Without a timer the count falls back to 0, so the count string is still filled, using
          // 0.
          long attendCount = remainTime != null ? remainTime.data.getTotalCount() : 0L;
          attendCountText = countView.getResources().getString(R.string.str_vote_count, Long.valueOf(attendCount));
        } else {
          attendCountText = null;
        }
        if ((dirtyFlags & 0x1063L) != 0L) {
          String startDate;
          String endDate;
          if (remainTime != null) {
            // The range runs from the insert time to the end time, both printed with
            // `VoteRemainTime.DATE_FORMAT`. Without a timer both format arguments are null.
            DateTime insertDateTime = remainTime.data.getInsertDateTime();
            DateTimeFormatter dateFormat = VoteRemainTime.DATE_FORMAT;
            startDate = dateFormat.print(insertDateTime);
            endDate = dateFormat.print(remainTime.data.getEndDateTime());
          } else {
            endDate = null;
            startDate = null;
          }
          voteDateText = titleView.getResources().getString(R.string.str_vote_date, startDate, endDate);
        } else {
          voteDateText = null;
        }
      } else {
        voteDateText = null;
        attendCountText = null;
        remainTime = null;
        remainTimeText = null;
        background = null;
        overlayAlpha = 0.0F;
        endedLabelVisibility = 0;
      }
      long attendFlags = dirtyFlags & 0x1802L;
      if (attendFlags != 0L) {
        if (viewModel != null) {
          // A null model leaves the list null. Otherwise it is read through
          // `getResponse().getData()`.
          attendItemIdx = viewModel.getResponse().getData().getAttendItemIdx();
        }
        boolean noAttendance;
        // A null list is not treated as empty. Example: an empty list gets `str_vote_btn`, while a
        // null list or a list with any entry gets `str_result_re_vote_2`.
        if (attendItemIdx != null) {
          noAttendance = attendItemIdx.isEmpty();
        } else {
          noAttendance = false;
        }
        if (attendFlags != 0L) {
          dirtyFlags |= noAttendance ? 0x10000000L : 0x8000000L;
        }
        Resources resources;
        int labelId;
        if (noAttendance) {
          resources = voteButtonText.getResources();
          labelId = R.string.str_vote_btn;
        } else {
          resources = voteButtonText.getResources();
          labelId = R.string.str_result_re_vote_2;
        }
        voteButtonLabel = resources.getString(labelId);
      }
    } else {
      background = null;
      voteButtonLabel = null;
      voteDateText = null;
      remainTimeText = null;
      attendCountText = null;
      overlayAlpha = 0.0F;
      endedLabelVisibility = 0;
    }
    long voteEndFlags = dirtyFlags & 0x80000L;
    if (voteEndFlags != 0L) {
      // `isVote` is recomputed here because the earlier block sets it only when the type bits are
      // dirty. If only remain-time bits had changed, it would still be false.
      isVote = voteType == VoteDialog.VOTEDIALOGTYPE.VOTE;
      if (voteEndFlags != 0L) {
        if (isVote) {
          dirtyFlags |= 0x10000L;
        } else {
          dirtyFlags |= 0x8000L;
        }
      }
      if ((dirtyFlags & 0x1004L) != 0L) {
        dirtyFlags |= isVote ? 0x40040000L : 0x20020000L;
      }
    }
    boolean hideFooter;
    // Bit 0x10000 means the type is VOTE. In that case the footer hides unless the stored timer's
    // preview flag is Y, and slot 0 re-registers that same object.
    if ((dirtyFlags & 0x10000L) != 0L) {
      VoteRemainTime previewRemainTime = shownRemainTime;
      updateRegistration(0, previewRemainTime);
      hideFooter = !(previewRemainTime != null && previewRemainTime.data.getPreviewYN() == ENUMYN.Y);
    } else {
      hideFooter = false;
    }
    // Outside VOTE mode, the preview flag never hides the footer.
    if ((dirtyFlags & 0x80000L) == 0L || !isVote) {
      hideFooter = false;
    }
    long footerFlags = dirtyFlags & 0x1207L;
    int footerVisibility;
    if (footerFlags != 0L) {
      // Example: VOTE_END always hides the footer, VOTE shows it only when preview is Y, and any
      // other type shows it.
      if (isVoteEnd) {
        hideFooter = true;
      }
      if (footerFlags != 0L) {
        dirtyFlags |= hideFooter ? 0x400000L : 0x200000L;
      }
      if (hideFooter) {
        footerVisibility = View.GONE;
      } else {
        footerVisibility = View.VISIBLE;
      }
    } else {
      footerVisibility = 0;
    }
    // Each view write below is gated by the same mask that computed its value, so views whose bits
    // are clear keep their current state.
    if ((dirtyFlags & 0x1013L) != 0L) {
      rootLayout.setBackground(background);
      endedLabel.setVisibility(endedLabelVisibility);
      // `setAlpha` exists only from API 11, hence the SDK check.
      if (ViewDataBinding.getBuildSdkInt() >= 11) {
        overlayLayout.setAlpha(overlayAlpha);
      }
    }
    if ((dirtyFlags & 0x1000L) != 0L) {
      // Runs only when bit 0x1000 is set, meaning the first pass and each `invalidateAll`, because
      // no setter or observer sets that bit.
      BindingAdapters.addDividerDecoration(optionsList, 0.0F, 10.0F, false, null, null, null, null, null);
    }
    if ((dirtyFlags & 0x1008L) != 0L) {
      // Example: `voteView` calls `goBack`, the header calls `onReportDismissed` and the footer
      // calls `onReportConfirmed`.
      this.voteView.setOnClickListener(tertiaryClickListener);
      headerLayout.setOnClickListener(primaryClickListener);
      footerLayout.setOnClickListener(secondaryClickListener);
    }
    if ((dirtyFlags & 0x1802L) != 0L) {
      TextBindingAdapter.setText(voteButtonText, voteButtonLabel);
    }
    if ((dirtyFlags & 0x1004L) != 0L) {
      TextBindingAdapter.setText(resultButtonText, resultButtonLabel);
      headerLayout.setVisibility(headerVisibility);
    }
    if ((dirtyFlags & 0x1207L) != 0L) {
      footerLayout.setVisibility(footerVisibility);
    }
    if ((dirtyFlags & 0x1063L) != 0L) {
      TextBindingAdapter.setText(titleView, voteDateText);
    }
    if ((dirtyFlags & 0x1083L) != 0L) {
      TextBindingAdapter.setText(this.subtitleView, remainTimeText);
    }
    if ((dirtyFlags & 0x1103L) != 0L) {
      TextBindingAdapter.setText(countView, attendCountText);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      // Any bit still in the field, including one set after the last snapshot, means another pass
      // is due.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Plain assignment is enough because every mask tested against stored bits includes 0x1000.
      dirtyFlags = 0x1000L;
    }
    requestRebind();
  }

  /** check changes WeakListener and requeste property update if needed**/
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the remain-time object and slot 1 is the model; any other slot reports no change.
    switch (localFieldId) {
      case 0 : {
        return onChangeViewModelVoteRemainTime(fieldId);
      }
      case 1 : {
        // On the model, id 0 marks every model-based value. Id 91 marks only the remain-time
        // values through 0x1, and id 19 marks only the vote-button label through 0x800.
        if (fieldId == 0) {
          synchronized (this) {
            dirtyFlags |= 0x2L;
          }
        } else if (fieldId == 91) {
          synchronized (this) {
            dirtyFlags |= 0x1L;
          }
        } else if (fieldId == 19) {
          synchronized (this) {
            dirtyFlags |= 0x800L;
          }
        } else {
          return false;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    // Any other id returns false, so the caller learns the variable does not belong to this
    // layout.
    boolean variableSet = true;
    if (BR.voteType == variableId) {
      setVoteType((VoteDialog.VOTEDIALOGTYPE) variable);
    }
    else if (BR.presenter == variableId) {
      setListener((ReportDialogActions) variable);
    }
    else if (BR.info == variableId) {
      setViewModel((VoteWrapper) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Sends header clicks to `onReportDismissed`. Its listener is assigned before it is attached and
   * is never null at that point.
   */
  public static final class PrimaryClickListener implements View.OnClickListener {
    public ReportDialogActions listener;

    @Override
    public final void onClick(View view) {
      listener.onReportDismissed();
    }
  }

  /**
   * Sends footer clicks to `onReportConfirmed`, using the listener assigned in the latest binding
   * pass.
   */
  public static final class SecondaryClickListener implements View.OnClickListener {
    public ReportDialogActions listener;

    @Override
    public final void onClick(View view) {
      listener.onReportConfirmed();
    }
  }

  /**
   * Sends `voteView` clicks to `goBack`, and is attached only after its listener has been set.
   */
  public static final class TertiaryClickListener implements View.OnClickListener {
    public ReportDialogActions listener;

    @Override
    public final void onClick(View view) {
      listener.goBack();
    }
  }
}
