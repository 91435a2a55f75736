/*
 * Binds a declaration dialog from six variables: title, subtitle, a category pair, a message count
 * stored as scrollY, a focus flag stored as fullscreen, and a WatchDialogActions model. These
 * drive the text, button state, divider color and click handlers of views found by mapBindings.
 * Each setter stores its value, sets one bit in mDirtyFlags and requests a rebind. executeBindings
 * later takes and clears those bits and recomputes only the view properties whose masks overlap
 * them, with bit 0x40 forcing every block to run. The four listener objects are kept across binds,
 * and only their target model is swapped.
 */
package app.databinding;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import adapters.TextBindingAdapter;
import kotlin.Pair;
import kr.co.dalnoria.player.utility.BindingAdapters;
import kr.co.dalnoria.player.view.fragments.watch.WatchDialogActions;
import kr.co.dalnoria.player.BR;
import kr.co.dalnoria.player.R;
import util.ResourceUtils;

public final class DeclarationBinding extends WatchFragmentBinding2 {

    /**
     * Maps the layout ids of views with no binding expressions to fixed slots 10 to 16 of the
     * array that mapBindings fills. The constructor reads those same slots, so an index changed
     * here must also change there.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.beginGuidLine, 10);
        sViewsWithIds.put(R.id.endGuidLine, 11);
        sViewsWithIds.put(R.id.imageView30, 12);
        sViewsWithIds.put(R.id.frameLayout5, 13);
        sViewsWithIds.put(R.id.view, 14);
        sViewsWithIds.put(R.id.textInputLayout3, 15);
        sViewsWithIds.put(R.id.declarationEt, 16);
    }
    // views
    public final android.widget.TextView mboundView2;
    public final android.widget.TextView mboundView4;
    public final android.widget.TextView mboundView7;
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView8;
    public final android.widget.TextView mboundView9;
    // click listeners, created on the first bind with a fragment model
    public DeclareClickListener declareListener;
    public CancelClickListener cancelListener;
    public CloseClickListener closeListener;
    public DismissClickListener dismissListener;

    public DeclarationBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 17 is the size of the bindings array, one slot for each index 0 to 16 read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }
    private DeclarationBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Hands six mapped views to the superclass in the order its constructor declares them;
        // rootLayout, sendContainer, sendIcon, scrollView and divider, used later, come from
        // there.
        super(bindingComponent, root, ((android.widget.FrameLayout) bindings[3])
            , ((com.google.android.material.textfield.TextInputEditText) bindings[16])
            , ((android.widget.FrameLayout) bindings[1])
            , ((android.widget.ImageView) bindings[6])
            , ((androidx.core.widget.NestedScrollView) bindings[0])
            , ((android.view.View) bindings[5])
            );
        androidx.constraintlayout.widget.Guideline beginGuidLine = (androidx.constraintlayout.widget.Guideline) bindings[10];
        androidx.constraintlayout.widget.Guideline endGuidLine = (androidx.constraintlayout.widget.Guideline) bindings[11];
        androidx.constraintlayout.widget.ConstraintLayout frameLayout5 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[13];
        android.widget.ImageView imageView30 = (android.widget.ImageView) bindings[12];
        com.google.android.material.textfield.TextInputLayout textInputLayout3 = (com.google.android.material.textfield.TextInputLayout) bindings[15];
        android.view.View view = (android.view.View) bindings[14];
        // Clears the tag of each view that carries a binding, then tags the root with this binding
        // before the first rebind is queued.
        this.rootLayout.setTag(null);
        this.sendContainer.setTag(null);
        this.sendIcon.setTag(null);
        // mboundView2 shows the id line with a bold prefix, mboundView4 the category, mboundView7
        // the message count, mboundView8 is the button whose background and click handler change,
        // and mboundView9 is the text whose color follows that button.
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.scrollView.setTag(null);
        this.divider.setTag(null);
        setRootTag(root);
        // Queues the first bind with every block enabled; without it the views keep their layout
        // defaults until some setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so earlier bits are replaced by the full-rebind bit,
                // which every mask in executeBindings contains.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.bjId == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (BR.presenter == variableId) {
            setFragmentModel((kr.co.dalnoria.player.view.fragments.watch.WatchDialogActions) variable);
        }
        else if (BR.curCategory == variableId) {
            setPairValue((kotlin.Pair<java.lang.String,java.lang.String>) variable);
        }
        else if (BR.bjNick == variableId) {
            setSubtitle((java.lang.String) variable);
        }
        else if (BR.declarationEtCount == variableId) {
            setScrollY((java.lang.Integer) variable);
        }
        else if (BR.hasFocus == variableId) {
            setFullscreen((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(java.lang.String Title) {
        this.mTitle = Title;
        // Every setter keeps the same order: store the value, set its own bit under the lock,
        // notify property observers, then request a rebind, so executeBindings sees both the new
        // value and its bit.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bjId);
        super.requestRebind();
    }
    @Override
    public void setFragmentModel(kr.co.dalnoria.player.view.fragments.watch.WatchDialogActions FragmentModel) {
        this.mFragmentModel = FragmentModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    @Override
    public void setPairValue(kotlin.Pair<java.lang.String,java.lang.String> PairValue) {
        this.mPairValue = PairValue;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.curCategory);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(java.lang.String Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.bjNick);
        super.requestRebind();
    }
    @Override
    public void setScrollY(int ScrollY) {
        this.mScrollY = ScrollY;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.declarationEtCount);
        super.requestRebind();
    }
    @Override
    public void setFullscreen(java.lang.Boolean Fullscreen) {
        this.mFullscreen = Fullscreen;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.hasFocus);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies and clears the flags in one locked step, so a setter running during this pass
        // marks bits for the next pass instead of losing them.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        WatchDialogActions fragmentModel = mFragmentModel;
        Pair<java.lang.String,java.lang.String> pairValue = mPairValue;
        java.lang.String subtitle = mSubtitle;
        int scrollY = mScrollY;
        java.lang.Boolean fullscreen = mFullscreen;
        java.lang.String declarationIdText;
        int declarationIdOffset;

        // Runs for title, subtitle or full changes. A null string counts as length zero, and the
        // offset adds both lengths plus two: a 3-character subtitle and a 4-character title give
        // 9, which setBoldPrefix receives with the formatted text.
        if ((dirtyFlags & 0x49L) != 0) {
            int titleLength = title != null ? title.length() : 0;
            int subtitleLength = subtitle != null ? subtitle.length() : 0;
            declarationIdText = mboundView2.getResources().getString(R.string.str_declaration_id, subtitle, title);
            declarationIdOffset = subtitleLength + titleLength + 2;
        } else {
            declarationIdText = null;
            declarationIdOffset = 0;
        }

        CloseClickListener closeClick;
        DeclareClickListener declareClick;
        CancelClickListener cancelClick;
        DismissClickListener dismissClick;
        // Reuses each listener once it exists and points it at the current model. With a null
        // model all four stay null, so the views below are handed null listeners.
        if ((dirtyFlags & 0x42L) != 0 && fragmentModel != null) {
            closeClick = closeListener;
            if (closeClick == null) {
                closeClick = new CloseClickListener();
                closeListener = closeClick;
            }
            closeClick.value = fragmentModel;
            declareClick = declareListener;
            if (declareClick == null) {
                declareClick = new DeclareClickListener();
                declareListener = declareClick;
            }
            declareClick.value = fragmentModel;
            cancelClick = cancelListener;
            if (cancelClick == null) {
                cancelClick = new CancelClickListener();
                cancelListener = cancelClick;
            }
            cancelClick.value = fragmentModel;
            dismissClick = dismissListener;
            if (dismissClick == null) {
                dismissClick = new DismissClickListener();
                dismissListener = dismissClick;
            }
            dismissClick.value = fragmentModel;
        } else {
            dismissClick = null;
            closeClick = null;
            declareClick = null;
            cancelClick = null;
        }

        boolean pairValueIsNull;
        boolean hasPairValue;
        // Runs for pair, count or full changes. The higher bits set here exist only in this local
        // copy and record which branch was taken: 0x800 or 0x1000 for a present or missing pair,
        // and 0x10000 or 0x8000 for the same test that the button block relies on.
        if ((dirtyFlags & 0x54L) != 0) {
            if ((dirtyFlags & 0x44L) != 0) {
                pairValueIsNull = pairValue == null;
                if (pairValueIsNull) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            } else {
                // When only the count changed, the pair is not re-examined, so this stays false
                // and no category text is applied.
                pairValueIsNull = false;
            }
            hasPairValue = pairValue != null;
            if (hasPairValue) {
                dirtyFlags |= 0x10000L;
            } else {
                dirtyFlags |= 0x8000L;
            }
        } else {
            pairValueIsNull = false;
            hasPairValue = false;
        }

        java.lang.String stringOfTextViewAndroidStringStrDeclarationMessage;
        boolean hasMessage;
        int sendIconVisibility;
        // Runs for count or full changes. A count of 0 or less hides sendIcon with GONE, while a
        // count of 3 shows it and formats the message string with 3.
        if ((dirtyFlags & 0x50L) != 0) {
            stringOfTextViewAndroidStringStrDeclarationMessage = mboundView7.getResources().getString(R.string.str_declaration_message, Integer.valueOf(scrollY));
            hasMessage = scrollY > 0;
            if (hasMessage) {
                dirtyFlags |= 0x4000L;
            } else {
                dirtyFlags |= 0x2000L;
            }
            sendIconVisibility = hasMessage ? View.VISIBLE : View.GONE;
        } else {
            stringOfTextViewAndroidStringStrDeclarationMessage = null;
            hasMessage = false;
            sendIconVisibility = 0;
        }

        int lineColor;
        if ((dirtyFlags & 0x60L) != 0) {
            // safeUnbox turns a null Boolean into false, so an unset focus flag gives the
            // color_line_focus_out line.
            boolean isFullscreen = safeUnbox(fullscreen);
            dirtyFlags |= isFullscreen ? 0x400L : 0x200L;
            lineColor = getColorFromResource(this.divider, isFullscreen ? R.color.color_focus : R.color.color_line_focus_out);
        } else {
            lineColor = 0;
        }

        // Starts from the pair's second element when bit 0x800 marked the pair as present; the
        // next block swaps in the placeholder when it is missing.
        java.lang.String stringOfTextViewAndroidStringStrDeclarationCategory = (dirtyFlags & 0x800L) != 0 && pairValue != null ? pairValue.getSecond() : null;
        if ((dirtyFlags & 0x10000L) != 0) {
            // Recomputes hasMessage from the current count, because when only the pair changed the
            // count block was skipped and left it false; without this, picking a category after
            // typing would leave the button disabled.
            hasMessage = scrollY > 0;
            if ((dirtyFlags & 0x50L) != 0) {
                if (hasMessage) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
        }
        if ((dirtyFlags & 0x44L) != 0) {
            // without a chosen category the placeholder text is shown
            if (pairValueIsNull) {
                stringOfTextViewAndroidStringStrDeclarationCategory = mboundView4.getResources().getString(R.string.str_declaration_category);
            }
        } else {
            stringOfTextViewAndroidStringStrDeclarationCategory = null;
        }

        Drawable buttonBackground;
        int buttonTextColor;
        if ((dirtyFlags & 0x54L) != 0) {
            // the button is enabled only with a category and a non-empty message
            if (!hasPairValue) {
                hasMessage = false;
            }
            // With a pair and a count of 5, this picks the round_declaration_152348 background and
            // the enabled text color; a null pair with the same count forces hasMessage to false
            // and the gray background.
            dirtyFlags |= hasMessage ? 0x40100L : 0x20080L;
            buttonBackground = ResourceUtils.getDrawable(mboundView8.getContext(),
                    hasMessage ? R.drawable.round_declaration_152348 : R.drawable.round_declaration_gray);
            buttonTextColor = getColorFromResource(this.mboundView9,
                    hasMessage ? R.color.colorDeclarationButtonEnableText : R.color.colorDeclarationButtonDisableText);
        } else {
            buttonTextColor = 0;
            buttonBackground = null;
        }

        // Following the code rather than the listener names: rootLayout calls onReportClick,
        // sendContainer calls onCloseBtnClick, sendIcon calls onShareClick and mboundView8 calls
        // onOptionClick.
        if ((dirtyFlags & 0x42L) != 0) {
            BindingAdapters.setClickListener(this.rootLayout, cancelClick, null);
            BindingAdapters.setClickListener(this.sendContainer, closeClick, null);
            BindingAdapters.setClickListener(this.sendIcon, declareClick, null);
            BindingAdapters.setClickListener(this.mboundView8, dismissClick, null);
        }
        // Each apply step reuses the mask of the block that computed its value, so a view is
        // touched only when one of its inputs or the full-rebind bit changed.
        if ((dirtyFlags & 0x50L) != 0) {
            this.sendIcon.setVisibility(sendIconVisibility);
            TextBindingAdapter.setText(this.mboundView7, stringOfTextViewAndroidStringStrDeclarationMessage);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            BindingAdapters.setBoldPrefix(this.mboundView2, declarationIdText, declarationIdOffset);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            TextBindingAdapter.setText(this.mboundView4, stringOfTextViewAndroidStringStrDeclarationCategory);
        }
        if ((dirtyFlags & 0x54L) != 0) {
            this.mboundView8.setBackground(buttonBackground);
            this.mboundView9.setTextColor(buttonTextColor);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            this.divider.setBackground(new ColorDrawable(lineColor));
        }
    }
    /**
     * value is assigned in executeBindings before the listener is attached to any view, and later
     * binds replace it without creating a new listener.
     */
    public static final class CloseClickListener implements android.view.View.OnClickListener{
        public kr.co.dalnoria.player.view.fragments.watch.WatchDialogActions value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onCloseBtnClick(arg0);
        }
    }
    public static final class DeclareClickListener implements android.view.View.OnClickListener{
        public kr.co.dalnoria.player.view.fragments.watch.WatchDialogActions value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onShareClick();
        }
    }
    public static final class CancelClickListener implements android.view.View.OnClickListener{
        public kr.co.dalnoria.player.view.fragments.watch.WatchDialogActions value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onReportClick();
        }
    }
    public static final class DismissClickListener implements android.view.View.OnClickListener{
        public kr.co.dalnoria.player.view.fragments.watch.WatchDialogActions value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onOptionClick();
        }
    }
    // dirty flag: 0x1 title, 0x2 fragmentModel, 0x4 pairValue, 0x8 subtitle,
    // 0x10 scrollY, 0x20 fullscreen, 0x40 rebind everything
    public long mDirtyFlags = 0xffffffffffffffffL;
}
