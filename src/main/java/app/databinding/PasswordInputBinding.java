/*
 * Concrete data binding for a password entry screen that mirrors the typed text into four boxes.
 * Views are collected by mapBindings into an indexed array and handed to FormBinding's
 * constructor. setLabel, setFirstClick and setSecondClick each store a value, set a dirty bit and
 * request a rebind, and executeBindings later consumes all pending bits in one pass. When the
 * password or a full rebind is marked, that pass recomputes emptiness and length tests, then
 * writes each box's background, visibility and text. A text watcher on the input field routes
 * edits back through setLabel, so every keystroke schedules another pass.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;

import adapters.TextBindingAdapter;
import kr.co.dalnoria.player.utility.BindingAdapters;
import kr.co.dalnoria.player.BR;
import kr.co.dalnoria.player.R;
import util.ResourceUtils;

/**
 * The view fields and the mLabel, mOnFirstClick and mOnSecondClick variables used here are
 * inherited through FormBinding rather than declared in this class.
 */
public final class PasswordInputBinding extends FormBinding {

    /**
     * Lets mapBindings place views it finds by id into fixed array slots: pwTitleLl at 13, pwTv at
     * 14 and pwLlClickable at 15, all within the 16 slots requested below.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // Writes the text typed into the input field back into the password variable.
    public final InverseBindingListener inputTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // Runs for each change the watcher reports. setLabel marks bit 0x1 and requests a
            // rebind, and the following pass sets the same string back into inputText and redraws
            // the four boxes.
            PasswordInputBinding binding = PasswordInputBinding.this;
            binding.setLabel(TextBindingAdapter.getTextString(binding.inputText));
        }
    };

    // dirty flag bits: 0x1 password, 0x2 second click, 0x4 first click, 0x8 full rebind
    public long mDirtyFlags = -1L;

    /**
     * The image view at slot 1. This class only clears its tag and gives it the first click
     * listener.
     */
    public final ImageView mboundView1;

    static {
        sViewsWithIds.put(R.id.pwTitleLl, 13);
        sViewsWithIds.put(R.id.pwTv, 14);
        sViewsWithIds.put(R.id.pwLlClickable, 15);
    }

    public PasswordInputBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the tree under root and fills a 16-slot array. The null argument means
        // no included layouts are mapped, and the private constructor then unpacks the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }

    private PasswordInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type at that slot, or construction fails with a
        // ClassCastException. Slots 13 and 14 are filled by mapBindings but not handed to
        // FormBinding.
        super(bindingComponent, root,
                (LinearLayout) bindings[11],
                (EditText) bindings[2],
                (LinearLayout) bindings[4],
                (LinearLayout) bindings[6],
                (LinearLayout) bindings[8],
                (LinearLayout) bindings[10],
                (TextView) bindings[3],
                (TextView) bindings[5],
                (TextView) bindings[7],
                (TextView) bindings[9],
                (LinearLayout) bindings[15],
                (LinearLayout) bindings[12]);
        ((NestedScrollView) bindings[0]).setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        // Each bound view's tag is cleared once mapBindings has used it to find the view.
        this.mboundView1.setTag(null);
        this.fifthLayout.setTag(null);
        this.inputText.setTag(null);
        this.firstLayout.setTag(null);
        this.secondLayout.setTag(null);
        this.thirdLayout.setTag(null);
        this.fourthLayout.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.thirdText.setTag(null);
        this.fourthText.setTag(null);
        this.sixthLayout.setTag(null);
        // setRootTag associates this binding with its root view. invalidateAll then schedules the
        // first pass.
        setRootTag(root);
        // The first pass must carry bit 0x8, because only that bit installs the text watcher.
        // invalidateAll replaces the initial all-ones flags with exactly 0x8.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // Assigns instead of ORing, so any pending bits are dropped. Nothing is lost, because the
        // 9, 0xc, 8 and 0xa masks in executeBindings each include 0x8, so every section still
        // runs.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the initial value of -1 if it were ever
            // observed before invalidateAll replaced it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Routes a BR variable id to its setter: pw goes to setLabel, okCallback to setSecondClick
        // and closeCallback to setFirstClick. Any other id returns false so the caller knows this
        // layout lacks it, and a value of the wrong type throws a ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.pw == variableId) {
            setLabel((String) variable);
        }
        else if (BR.okCallback == variableId) {
            setSecondClick((View.OnClickListener) variable);
        }
        else if (BR.closeCallback == variableId) {
            setFirstClick((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setLabel(String password) {
        // The order is: store the value, mark the dirty bit under the lock, notify property
        // observers of BR.pw, then request the rebind. Both setVariable and the text watcher call
        // this method.
        this.mLabel = password;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.pw);
        super.requestRebind();
    }
    @Override
    public final void setSecondClick(View.OnClickListener OnSecondClick) {
        // Bit 0x2 is consumed only by the 0xa mask that sets sixthLayout's listener.
        this.mOnSecondClick = OnSecondClick;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.okCallback);
        super.requestRebind();
    }
    @Override
    public final void setFirstClick(View.OnClickListener OnFirstClick) {
        // Bit 0x4 is consumed only by the 0xc mask that sets the listener on mboundView1 and
        // fifthLayout.
        this.mOnFirstClick = OnFirstClick;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.closeCallback);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed field belongs to this binding, so every field change is reported as needing
        // no rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Reading and clearing the flags under the same lock the setters use means a setter that
        // runs during this pass leaves fresh bits for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Local copies keep the whole pass working from one set of values even if a setter changes
        // the fields meanwhile.
        String password = mLabel;
        View.OnClickListener onSecondClick = mOnSecondClick;
        View.OnClickListener onFirstClick = mOnFirstClick;
        // Mask 9 combines the password bit 0x1 and the full-rebind bit 0x8. Every password-derived
        // step below is gated by it.
        long passwordDirty = dirtyFlags & 9L;
        boolean passwordEmpty;
        boolean passwordNotEmpty;
        if (passwordDirty != 0L) {
            // passwordEmpty is true only for a non-null empty string. A null password leaves it
            // false, which makes passwordNotEmpty true.
            if (password != null) {
                passwordEmpty = password.isEmpty();
            } else {
                passwordEmpty = false;
            }
            if (passwordDirty != 0L) {
                // ORs in bits that record which arm of each empty or non-empty choice applies. A
                // length comparison below is evaluated only when its own bit is present.
                dirtyFlags |= passwordEmpty ? 11547153924736L : 5773576962368L;
            }
            passwordNotEmpty = !passwordEmpty;
            if ((dirtyFlags & 9L) != 0L) {
                dirtyFlags |= passwordNotEmpty ? 35218740215840L : 17609370107920L;
            }
        } else {
            passwordEmpty = false;
            passwordNotEmpty = false;
        }
        boolean lengthAtMostOne;
        boolean lengthNotThree;
        boolean lengthIsTwo;
        boolean lengthNotTwo;
        boolean lengthAtMostFour;
        boolean lengthIsOne;
        boolean lengthNotOne;
        boolean lengthAtMostThree;
        boolean lengthIsFour;
        boolean lengthNotFour;
        boolean lengthAtMostTwo;
        boolean lengthIsThree;
        // The comparisons run only if at least one of their gate bits was added above. A null
        // password counts as length 0.
        if ((0x254844810160L & dirtyFlags) != 0L) {
            int length;
            if (password != null) {
                length = password.length();
            } else {
                length = 0;
            }
            // Each flag is true only when its gate bit is set and its comparison holds, so a flag
            // whose bit is absent stays false even if the length matches.
            lengthAtMostOne = (dirtyFlags & 0x10000000000L) != 0L && length <= 1;
            lengthNotThree = (dirtyFlags & 0x40000000000L) != 0L && length != 3;
            lengthIsTwo = (dirtyFlags & 0x800000000L) != 0L && length == 2;
            lengthNotTwo = (dirtyFlags & 0x10000L) != 0L && length != 2;
            lengthAtMostFour = (dirtyFlags & 0x100L) != 0L && length <= 4;
            lengthIsOne = (dirtyFlags & 0x800000L) != 0L && length == 1;
            lengthNotOne = (dirtyFlags & 0x40L) != 0L && length != 1;
            lengthAtMostThree = (dirtyFlags & 0x4000000L) != 0L && length <= 3;
            lengthIsFour = (dirtyFlags & 0x20L) != 0L && length == 4;
            lengthNotFour = (dirtyFlags & 0x4000000000L) != 0L && length != 4;
            lengthAtMostTwo = (dirtyFlags & 0x40000000L) != 0L && length <= 2;
            lengthIsThree = (dirtyFlags & 0x200000000000L) != 0L && length == 3;
        } else {
            lengthIsThree = false;
            lengthAtMostOne = false;
            lengthNotThree = false;
            lengthIsTwo = false;
            lengthNotTwo = false;
            lengthAtMostFour = false;
            lengthIsOne = false;
            lengthNotOne = false;
            lengthAtMostThree = false;
            lengthIsFour = false;
            lengthNotFour = false;
            lengthAtMostTwo = false;
        }
        long viewsDirty = dirtyFlags & 9L;
        int fourthVisibility;
        Drawable fourthBackground;
        Drawable thirdBackground;
        Drawable secondBackground;
        Drawable firstBackground;
        int secondVisibility;
        int firstVisibility;
        int thirdVisibility;
        if (viewsDirty != 0L) {
            // An empty password overrides every computed test: all "is N" flags become false, and
            // all "not N" and "at most N" flags become true. With a non-empty password the
            // computed values stand. For example, with "" every box gets pw_hint_round_2, stays
            // visible and shows "".
            if (!passwordNotEmpty) {
                lengthIsFour = false;
            }
            if (passwordEmpty) {
                lengthNotOne = true;
            }
            if (passwordEmpty) {
                lengthAtMostFour = true;
            }
            if (passwordEmpty) {
                lengthNotTwo = true;
            }
            if (!passwordNotEmpty) {
                lengthIsOne = false;
            }
            if (passwordEmpty) {
                lengthAtMostThree = true;
            }
            if (passwordEmpty) {
                lengthAtMostTwo = true;
            }
            if (!passwordNotEmpty) {
                lengthIsTwo = false;
            }
            if (passwordEmpty) {
                lengthNotFour = true;
            }
            if (passwordEmpty) {
                lengthAtMostOne = true;
            }
            if (passwordEmpty) {
                lengthNotThree = true;
            }
            if (!passwordNotEmpty) {
                lengthIsThree = false;
            }
            if (viewsDirty != 0L) {
                // The same branch-bit pattern again: these results decide which character lookups
                // run further down.
                dirtyFlags |= lengthIsFour ? 562949953421312L : 281474976710656L;
            }
            if ((dirtyFlags & 9L) != 0L) {
                if (lengthNotOne) {
                    dirtyFlags |= 0x2000000L;
                } else {
                    // Bit 0x1000000 is set only when lengthNotOne is false, and only that bit lets
                    // the first character be read. Bits 0x40000, 0x4000 and 0x4000000000000 play
                    // the same role for the second, third and fourth characters.
                    dirtyFlags |= 0x1000000L;
                }
            }
            if ((dirtyFlags & 9L) != 0L) {
                dirtyFlags |= lengthAtMostFour ? 536870912L : 268435456L;
            }
            if ((dirtyFlags & 9L) != 0L) {
                if (lengthNotTwo) {
                    dirtyFlags |= 0x80000L;
                } else {
                    dirtyFlags |= 0x40000L;
                }
            }
            if ((dirtyFlags & 9L) != 0L) {
                dirtyFlags |= lengthIsOne ? 137438953472L : 68719476736L;
            }
            if ((dirtyFlags & 9L) != 0L) {
                dirtyFlags |= lengthAtMostThree ? 2097152L : 1048576L;
            }
            if ((dirtyFlags & 9L) != 0L) {
                dirtyFlags |= lengthAtMostTwo ? 2048L : 1024L;
            }
            if ((dirtyFlags & 9L) != 0L) {
                dirtyFlags |= lengthIsTwo ? 8192L : 4096L;
            }
            if ((dirtyFlags & 9L) != 0L) {
                if (lengthNotFour) {
                    dirtyFlags |= 0x8000000000000L;
                } else {
                    dirtyFlags |= 0x4000000000000L;
                }
            }
            if ((dirtyFlags & 9L) != 0L) {
                dirtyFlags |= lengthAtMostOne ? 8589934592L : 4294967296L;
            }
            if ((dirtyFlags & 9L) != 0L) {
                if (lengthNotThree) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
            if ((dirtyFlags & 9L) != 0L) {
                dirtyFlags |= lengthIsThree ? 140737488355328L : 70368744177664L;
            }
            // A visibility of 4 is View.INVISIBLE and 0 is View.VISIBLE, so a box is hidden
            // exactly when its "is N" flag holds. For example, lengthIsFour hides fourthLayout
            // while the others stay visible.
            fourthVisibility = lengthIsFour ? 4 : 0;
            Context fourthContext = fourthLayout.getContext();
            // Each box gets pw_hint_round_2 when its "at most N" flag holds and pw_hint_round_1
            // otherwise, resolved against that box's own context.
            fourthBackground = lengthAtMostFour ? ResourceUtils.getDrawable(fourthContext, R.drawable.pw_hint_round_2)
                    : ResourceUtils.getDrawable(fourthContext, R.drawable.pw_hint_round_1);
            firstVisibility = lengthIsOne ? 4 : 0;
            Context thirdContext = thirdLayout.getContext();
            thirdBackground = lengthAtMostThree ? ResourceUtils.getDrawable(thirdContext, R.drawable.pw_hint_round_2)
                    : ResourceUtils.getDrawable(thirdContext, R.drawable.pw_hint_round_1);
            Context secondContext = secondLayout.getContext();
            secondBackground = lengthAtMostTwo ? ResourceUtils.getDrawable(secondContext, R.drawable.pw_hint_round_2)
                    : ResourceUtils.getDrawable(secondContext, R.drawable.pw_hint_round_1);
            secondVisibility = lengthIsTwo ? 4 : 0;
            firstBackground = lengthAtMostOne ? ResourceUtils.getDrawable(firstLayout.getContext(), R.drawable.pw_hint_round_2)
                    : ResourceUtils.getDrawable(firstLayout.getContext(), R.drawable.pw_hint_round_1);
            thirdVisibility = lengthIsThree ? 4 : 0;
        } else {
            // These defaults never reach the views, because the writes below are gated by the same
            // mask 9, which was zero on this path.
            thirdBackground = null;
            firstBackground = null;
            fourthVisibility = 0;
            secondVisibility = 0;
            fourthBackground = null;
            firstVisibility = 0;
            thirdVisibility = 0;
            secondBackground = null;
            lengthNotThree = false;
            lengthNotTwo = false;
            lengthNotOne = false;
            lengthNotFour = false;
        }
        String firstChar;
        if ((dirtyFlags & 0x1000000L) != 0L) {
            // A null password yields the NUL character as a one-character string rather than null.
            firstChar = "" + (password != null ? password.charAt(0) : '\0');
        } else {
            firstChar = null;
        }
        String secondChar;
        if ((dirtyFlags & 0x40000L) != 0L) {
            char charAt;
            if (password != null) {
                charAt = password.charAt(1);
            } else {
                charAt = '\0';
            }
            secondChar = "" + charAt;
        } else {
            secondChar = null;
        }
        String fourthChar;
        if ((dirtyFlags & 0x4000000000000L) != 0L) {
            char charAt;
            if (password != null) {
                charAt = password.charAt(3);
            } else {
                charAt = '\0';
            }
            fourthChar = "" + charAt;
        } else {
            fourthChar = null;
        }
        String thirdChar;
        if ((dirtyFlags & 0x4000L) != 0L) {
            char charAt;
            if (password != null) {
                charAt = password.charAt(2);
            } else {
                charAt = '\0';
            }
            thirdChar = "" + charAt;
        } else {
            thirdChar = null;
        }
        long textDirty = dirtyFlags & 9L;
        String thirdDigit;
        String firstDigit;
        String secondDigit;
        String fourthDigit;
        if (textDirty != 0L) {
            // A box shows its character only when its "not N" flag is false, and shows ""
            // otherwise. For example, with "1234" and the fourth test gated in, lengthNotFour is
            // false and fourthText shows "4".
            thirdDigit = lengthNotThree ? "" : thirdChar;
            firstDigit = lengthNotOne ? "" : firstChar;
            secondDigit = lengthNotTwo ? "" : secondChar;
            fourthDigit = lengthNotFour ? "" : fourthChar;
        } else {
            firstDigit = null;
            secondDigit = null;
            fourthDigit = null;
            thirdDigit = null;
        }
        // Mask 0xc matches the first-click bit or a full rebind. The image at slot 1 and
        // fifthLayout share onFirstClick.
        if ((dirtyFlags & 0xcL) != 0L) {
            BindingAdapters.setOnClick(this.mboundView1, onFirstClick, null);
            BindingAdapters.setOnClick(this.fifthLayout, onFirstClick, null);
        }
        if (textDirty != 0L) {
            // Pushes the password back into the field the watcher listens to. This also happens on
            // passes the watcher itself triggered.
            TextBindingAdapter.setText(this.inputText, password);
            this.firstLayout.setBackground(firstBackground);
            this.firstLayout.setVisibility(firstVisibility);
            this.secondLayout.setBackground(secondBackground);
            this.secondLayout.setVisibility(secondVisibility);
            this.thirdLayout.setBackground(thirdBackground);
            this.thirdLayout.setVisibility(thirdVisibility);
            this.fourthLayout.setBackground(fourthBackground);
            this.fourthLayout.setVisibility(fourthVisibility);
            TextBindingAdapter.setText(this.firstText, firstDigit);
            TextBindingAdapter.setText(this.secondText, secondDigit);
            TextBindingAdapter.setText(this.thirdText, thirdDigit);
            TextBindingAdapter.setText(this.fourthText, fourthDigit);
        }
        // Only the full-rebind bit installs the watcher, so edits alone do not reinstall it.
        if ((dirtyFlags & 8L) != 0L) {
            TextBindingAdapter.setTextWatcher(this.inputText, inputTextandroidTextAttrChanged);
        }
        // Mask 0xa matches the second-click bit or a full rebind. Only sixthLayout receives
        // onSecondClick.
        if ((dirtyFlags & 0xaL) != 0L) {
            BindingAdapters.setOnClick(this.sixthLayout, onSecondClick, null);
        }
    }
}
