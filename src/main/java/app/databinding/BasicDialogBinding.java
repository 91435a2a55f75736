/*
 * Binds a dialog layout of three text views, two labels with click handlers and a spacer to six
 * values held in TitleBinding, and refreshes only the views whose inputs changed. Each setter, or
 * setVariable by BR id, stores a value, ORs one bit into dirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the object's lock, then applies texts,
 * visibilities and throttled click listeners. Bit 64, set by invalidateAll, is part of every mask,
 * so a full invalidate refreshes every view. Each view's visibility follows whether its value is
 * null.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import kr.co.dalnoria.player.utility.BindingAdapters;
import kr.co.dalnoria.player.BR;
import kr.co.dalnoria.player.R;

public final class BasicDialogBinding extends TitleBinding  {
    /**
     * Maps the ids of views without binding tags to their slot in the array that mapBindings
     * fills; only basicDialogTitleLl is listed, at index 6.
     */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();
    /**
     * Bits 1, 2, 4, 8, 16 and 32 mark title, subtitle, description, clickListener,
     * longClickListener and hint as changed, and bit 64 marks a full refresh. The constructor's
     * invalidateAll replaces this initial all-ones value with 64.
     */
    public long dirtyFlags = -1L;
    public final TextView titleView3;
    public final TextView messageView;

    static {
        viewIdToIndex.put(R.id.basicDialogTitleLl, 6);
    }
    public BasicDialogBinding(DataBindingComponent dataBindingComponent, View root) {
        // Seven slots: tagged views fill indices 0 to 5, and basicDialogTitleLl fills index 6
        // through viewIdToIndex.
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 7, null, viewIdToIndex));
    }

    private BasicDialogBinding(DataBindingComponent dataBindingComponent, View root, Object[] object) {
        // The views at indices 2, 4 and 1 must be a TextView, a Space and a TextView in the
        // layout, or these casts throw during construction.
        super(dataBindingComponent, root, (TextView)object[2], (Space)object[4], (TextView)object[1]);
        LinearLayout titleLayout = (LinearLayout)object[6];
        // Tags are reset to null once each view is captured in a field.
        this.titleView.setTag((Object)null);
        ((LinearLayout)object[0]).setTag((Object)null);
        this.titleView3 = (TextView)object[3];
        this.titleView3.setTag((Object)null);
        this.messageView = (TextView)object[5];
        this.messageView.setTag((Object)null);
        this.spacer.setTag((Object)null);
        this.subtitleView.setTag((Object)null);
        // Stores this binding on the root view so the library can look it up from the view.
        this.setRootTag(root);
        // Marks everything dirty so the first rebind fills every view.
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        // Reading and zeroing the flags in one locked step means a setter on another thread either
        // lands in this pass or leaves its bit for the next one.
        synchronized(this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        CharSequence title = this.title;
        CharSequence subtitle = this.subtitle;
        CharSequence description = this.description;
        View.OnClickListener clickListener = this.clickListener;
        View.OnClickListener longClickListener = this.longClickListener;
        CharSequence hint = this.hint;
        // Mask 65 is bit 1 (title) plus bit 64; the bits ORed into dirty below change only this
        // local copy.
        long titleDirty = dirty & 65L;
        int titleVisibility;
        if (titleDirty != 0L) {
            boolean hasTitle = title != null;
            if (titleDirty != 0L) {
                if (hasTitle) {
                    dirty |= 256L;
                } else {
                    dirty |= 128L;
                }
            }

            // 0 is View.VISIBLE and 8 is View.GONE, so a null value hides the view that shows it.
            titleVisibility = hasTitle ? 0 : 8;
        } else {
            // This value is never applied, because the view update below is skipped under the same
            // mask.
            titleVisibility = 0;
        }

        long subtitleDirty = dirty & 66L;
        int subtitleVisibility;
        if (subtitleDirty != 0L) {
            boolean hasSubtitle = subtitle != null;
            if (subtitleDirty != 0L) {
                if (hasSubtitle) {
                    dirty |= 1024L;
                } else {
                    dirty |= 512L;
                }
            }

            subtitleVisibility = hasSubtitle ? 0 : 8;
        } else {
            subtitleVisibility = 0;
        }

        // Mask 88 includes the long-click bit 16, so hasClickListener is also known when only the
        // long-click listener changed, which the spacer needs.
        long clickDirty = dirty & 88L;
        boolean hasClickListener;
        int clickVisibility;
        if (clickDirty != 0L) {
            hasClickListener = clickListener != null;
            if (clickDirty != 0L) {
                if (hasClickListener) {
                    dirty |= 16384L;
                } else {
                    dirty |= 8192L;
                }
            }

            if ((dirty & 72L) != 0L) {
                if (hasClickListener) {
                    dirty |= 262144L;
                } else {
                    dirty |= 131072L;
                }
            }

            // Derived only when bit 8 or 64 is set; when only bit 16 is dirty it falls back to 0,
            // but it is not applied in that case.
            clickVisibility = (dirty & 72L) != 0L ? (hasClickListener ? 0 : 8) : 0;
        } else {
            clickVisibility = 0;
            hasClickListener = false;
        }

        long longClickDirty = dirty & 80L;
        boolean hasLongClickListener;
        int longClickVisibility;
        if (longClickDirty != 0L) {
            hasLongClickListener = longClickListener != null;
            if (longClickDirty != 0L) {
                if (hasLongClickListener) {
                    dirty |= 65536L;
                } else {
                    dirty |= 32768L;
                }
            }

            longClickVisibility = hasLongClickListener ? 0 : 8;
        } else {
            longClickVisibility = 0;
            hasLongClickListener = false;
        }

        // Bit 16384 is set above only when a click listener exists. For example, with dirty = 8
        // and both listeners set, the block above leaves hasLongClickListener false because mask
        // 80 is clean; this re-read makes it true, so the spacer shows.
        if ((dirty & 16384L) != 0L) {
            hasLongClickListener = longClickListener != null;
            if ((dirty & 80L) != 0L) {
                if (hasLongClickListener) {
                    dirty |= 65536L;
                } else {
                    dirty |= 32768L;
                }
            }
        }

        long spacerDirty = dirty & 88L;
        int spacerVisibility;
        if (spacerDirty != 0L) {
            // the spacer is shown only when both buttons have listeners
            boolean showSpacer = hasClickListener && hasLongClickListener;
            if (spacerDirty != 0L) {
                if (showSpacer) {
                    dirty |= 4096L;
                } else {
                    dirty |= 2048L;
                }
            }

            spacerVisibility = showSpacer ? 0 : 8;
        } else {
            spacerVisibility = 0;
        }

        // titleView shows subtitle, the value from setTitle or variable BR.body.
        if ((dirty & 66L) != 0L) {
            TextBindingAdapter.setText(this.titleView, subtitle);
            this.titleView.setVisibility(subtitleVisibility);
        }

        // titleView3 shows hint, the value from setSubtitle or variable BR.cancel. Its visibility
        // follows clickListener instead.
        if ((dirty & 96L) != 0L) {
            TextBindingAdapter.setText(this.titleView3, hint);
        }

        if ((dirty & 72L) != 0L) {
            // titleView3 is hidden when clickListener is null, and gets that listener through
            // BindingAdapters whenever bit 8 or 64 is set.
            this.titleView3.setVisibility(clickVisibility);
            BindingAdapters.setThrottledClickListener(this.titleView3, clickListener, null);
        }

        if ((dirty & 68L) != 0L) {
            // messageView's text comes from description, which setHint fills under bit 4.
            TextBindingAdapter.setText(this.messageView, description);
        }

        if ((dirty & 80L) != 0L) {
            // messageView's visibility and click handler follow longClickListener under bit 16,
            // independent of its text.
            this.messageView.setVisibility(longClickVisibility);
            BindingAdapters.setThrottledClickListener(this.messageView, longClickListener, null);
        }

        if ((dirty & 88L) != 0L) {
            // Mask 88 refreshes the spacer when either listener changes.
            this.spacer.setVisibility(spacerVisibility);
        }

        // subtitleView shows title, which is set only through variable BR.subject.
        if ((dirty & 65L) != 0L) {
            TextBindingAdapter.setText(this.subtitleView, title);
            this.subtitleView.setVisibility(titleVisibility);
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // True while any setter has flagged a change that executeBindings has not yet
            // consumed.
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assigns instead of ORing, because 64 alone is enough: every mask in executeBindings
            // includes it.
            this.dirtyFlags = 64L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        // BR.subject has no setter here, so title is stored and flagged with bit 1 directly.
        if (BR.subject == variableId) {
            this.title = (CharSequence)variable;
            synchronized(this) {
                this.dirtyFlags |= 1L;
            }

            this.notifyPropertyChanged(BR.subject);
            this.requestRebind();
            variableSet = true;
        } else if (BR.body == variableId) {
            this.setTitle((CharSequence)variable);
            variableSet = true;
        } else if (BR.ok == variableId) {
            this.setHint((CharSequence)variable);
            variableSet = true;
        } else if (BR.cancelCallback == variableId) {
            this.setClickListener((View.OnClickListener)variable);
            variableSet = true;
        } else if (BR.okCallback == variableId) {
            this.setLongClickListener((View.OnClickListener)variable);
            variableSet = true;
        } else if (BR.cancel == variableId) {
            this.setSubtitle((CharSequence)variable);
            variableSet = true;
        }

        // False tells the caller that this binding has no variable with that id.
        return variableSet;
    }

    @Override
    public final void setTitle(CharSequence title) {
        // Stores into subtitle, which feeds titleView, and notifies BR.body, the id that
        // setVariable routes here.
        this.subtitle = title;
        synchronized(this) {
            this.dirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(BR.body);
        this.requestRebind();
    }

    @Override
    public final void setLongClickListener(View.OnClickListener clickListener) {
        this.longClickListener = clickListener;
        synchronized(this) {
            this.dirtyFlags |= 16L;
        }

        this.notifyPropertyChanged(BR.okCallback);
        this.requestRebind();
    }

    @Override
    public final void setHint(CharSequence hint) {
        // description, flagged with bit 4, becomes messageView's text.
        this.description = hint;
        synchronized(this) {
            this.dirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(BR.ok);
        this.requestRebind();
    }

    @Override
    public final void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            this.dirtyFlags |= 8L;
        }

        this.notifyPropertyChanged(BR.cancelCallback);
        this.requestRebind();
    }

    @Override
    public final void setSubtitle(CharSequence subtitle) {
        this.hint = subtitle;
        synchronized(this) {
            this.dirtyFlags |= 32L;
        }

        this.notifyPropertyChanged(BR.cancel);
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change ever triggers a rebind here.
        return false;
    }
}
