/*
 * Binds a category picker row. A title string drives the picker's text, background, enabled state
 * and value colour, and three click listeners go to the header, the content frame and the picker
 * itself. Setters and setVariable store a value, OR a bit into dirtyFlags and request a rebind.
 * executeBindings takes and clears those bits under the lock and updates only views whose mask
 * matches; bit 64 from invalidateAll belongs to every mask. Several setters write a field with a
 * different name from their own, so follow the flag bit to see which view a value reaches.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import kr.co.dalnoria.player.utility.BindingAdapters;
import kr.co.dalnoria.player.BR;
import kr.co.dalnoria.player.R;
import util.ResourceUtils;

public final class CategoryItemBinding extends BaseNoticeWriteBinding  {
    /**
     * textView (index 6) and view (index 7) have no binding tag, so mapBindings finds them by id
     * through this map.
     */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();
    /**
     * Bit 2 marks mRetryClickListener, 4 mTitle, 16 mWriteClickListener, 32 mBackClickListener,
     * and 64 a full refresh. The constructor's invalidateAll replaces this initial all-ones value
     * with 64.
     */
    public long dirtyFlags = -1L;
    public final TextView titleView4;
    public final LinearLayout pickerLayout;
    public final TextView valueView;

    static {
        viewIdToIndex.put(R.id.textView, 6);
        viewIdToIndex.put(R.id.view, 7);
    }

    public CategoryItemBinding(DataBindingComponent dataBindingComponent, View root) {
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 8, null, viewIdToIndex));
    }

    private CategoryItemBinding(DataBindingComponent dataBindingComponent, View root, Object[] object) {
        // The views at indices 1, 2 and 6 must be a LinearLayout, a FrameLayout and a TextView in
        // the layout, or these casts throw.
        super(dataBindingComponent, root, (LinearLayout)object[1], (FrameLayout)object[2], (TextView)object[6]);

        View view = (View) object[7];

        this.headerLayout.setTag((Object)null);
        this.contentFrame.setTag((Object)null);
        ((LinearLayout)object[0]).setTag((Object)null);
        this.titleView4 = (TextView)object[3];
        this.titleView4.setTag((Object)null);
        this.pickerLayout = (LinearLayout)object[4];
        this.pickerLayout.setTag((Object)null);
        this.valueView = (TextView)object[5];
        this.valueView.setTag((Object)null);
        this.setRootTag(root);
        // Queues the first full bind with bit 64.
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        // This is the same locked step the setters use for their OR, so no flag is lost between
        // threads.
        synchronized(this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        View.OnClickListener retryClickListener = this.mRetryClickListener;
        String title = this.mTitle;
        View.OnClickListener writeClickListener = this.mWriteClickListener;
        View.OnClickListener backClickListener = this.mBackClickListener;
        Drawable pickerBackground = null;
        boolean titleMissing = false;
        boolean hasTitle = false;
        boolean pickerEnabled = false;
        int valueColor = 0;
        // Mask 68 is bit 4 (title) plus bit 64.
        long maskedFlags = dirty & 68L;
        Drawable background;
        // without a title the picker shows a placeholder and stays disabled
        if (maskedFlags != 0L) {
            titleMissing = title == null;
            hasTitle = title != null;
            if (titleMissing) {
                dirty |= 4096L;
            } else {
                dirty |= 2048L;
            }

            if ((dirty & 68L) != 0L) {
                if (hasTitle) {
                    dirty |= 1280L;
                } else {
                    dirty |= 640L;
                }
            }

            pickerEnabled = hasTitle;
            // Text is white when a title exists; for example, setTitle(null) gives
            // color_text_disable and the round_declaration_gray background instead of positive_bg.
            valueColor = ViewDataBinding.getColorFromResource(this.valueView, hasTitle ? R.color.colorWhite : R.color.color_text_disable);
            if (hasTitle) {
                background = ResourceUtils.getDrawable(this.pickerLayout.getContext(), R.drawable.positive_bg);
            } else {
                background = ResourceUtils.getDrawable(this.pickerLayout.getContext(), R.drawable.round_declaration_gray);
            }

            pickerBackground = background;
        }

        // maskedFlags is reused here for the header listener: bit 16 plus bit 64.
        maskedFlags = dirty & 80L;
        long backDirty = dirty & 96L;
        long pickerDirty = dirty & 68L;
        String titleText = null;
        // titleMissing is computed only under the same 68 mask, so it holds a real value exactly
        // when this block runs.
        if (pickerDirty != 0L) {
            if (titleMissing) {
                // A null title shows the str_pick_category string.
                titleText = this.titleView4.getResources().getString(R.string.str_pick_category);
            } else {
                titleText = title;
            }
        }

        if (maskedFlags != 0L) {
            // headerLayout gets mWriteClickListener, which setRetryClickListener and
            // BR.closeCallback supply.
            BindingAdapters.setThrottledClickListener(this.headerLayout, writeClickListener, null);
        }

        if ((dirty & 66L) != 0L) {
            // contentFrame gets mRetryClickListener, which setWriteClickListener and
            // BR.pickMoreCallback supply.
            BindingAdapters.setThrottledClickListener(this.contentFrame, retryClickListener, null);
        }

        if (pickerDirty != 0L) {
            TextBindingAdapter.setText(this.titleView4, titleText);
            this.pickerLayout.setBackground(pickerBackground);
            this.pickerLayout.setEnabled(pickerEnabled);
            this.valueView.setTextColor(valueColor);
        }

        if (backDirty != 0L) {
            // The picker's own click listener comes from BR.okCallback through
            // setBackClickListener.
            BindingAdapters.setThrottledClickListener(this.pickerLayout, backClickListener, null);
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assigns instead of ORing, because every mask above includes 64.
            this.dirtyFlags = 64L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        if (BR.userId == variableId) {
            // only type-checked, not bound in this layout
            String key = (String)variable;
            variableSet = true;
        } else if (BR.pickMoreCallback == variableId) {
            this.setWriteClickListener((View.OnClickListener)variable);
            variableSet = true;
        } else if (BR.curCategory == variableId) {
            this.setTitle((String)variable);
            variableSet = true;
        } else if (BR.userNick == variableId) {
            // only type-checked, not bound in this layout
            String text = (String)variable;
            variableSet = true;
        } else if (BR.closeCallback == variableId) {
            this.setRetryClickListener((View.OnClickListener)variable);
            variableSet = true;
        } else if (BR.okCallback == variableId) {
            this.setBackClickListener((View.OnClickListener)variable);
            variableSet = true;
        }

        // False tells the caller that this binding has no variable with that id.
        return variableSet;
    }

    @Override
    public final void setTitle(String title) {
        // Bit 4 refreshes the picker's text, background, enabled state and value colour together.
        this.mTitle = title;
        synchronized(this) {
            this.dirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(BR.curCategory);
        this.requestRebind();
    }

    @Override
    public final void setBackClickListener(View.OnClickListener clickListener) {
        this.mBackClickListener = clickListener;
        synchronized(this) {
            this.dirtyFlags |= 32L;
        }

        this.notifyPropertyChanged(BR.okCallback);
        this.requestRebind();
    }

    @Override
    public final void setRetryClickListener(View.OnClickListener retryClickListener) {
        this.mWriteClickListener = retryClickListener;
        synchronized(this) {
            this.dirtyFlags |= 16L;
        }

        this.notifyPropertyChanged(BR.closeCallback);
        this.requestRebind();
    }

    @Override
    public final void setWriteClickListener(View.OnClickListener writeClickListener) {
        this.mRetryClickListener = writeClickListener;
        synchronized(this) {
            this.dirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(BR.pickMoreCallback);
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change ever triggers a rebind here.
        return false;
    }
}
