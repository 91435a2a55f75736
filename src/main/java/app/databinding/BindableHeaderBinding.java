/*
 * Binds a ChatMessage to a row of three icons and a text label. executeBindings takes the pending
 * dirty bits under the lock, then follows item, parsed layout option, layout color and black entry
 * to reach the header, footer and middle ItemInfo values. It turns each null value into GONE and
 * each present value into VISIBLE. While it reads, it ORs extra bits into its local copy to record
 * which branch each null check took, and later steps test those bits. setItem, invalidateAll and
 * onFieldChange only set bits and request a rebind; views change only inside executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import kr.co.dalnoria.player.bindable.ChatMessage;
import kr.co.dalnoria.player.utility.BindingAdapters;
import kr.co.dalnoria.player.BR;

public final class BindableHeaderBinding extends IconRowBinding {

    public BindableHeaderBinding(Object bindingComponent, View root, ImageView footerIv, ImageView headerIv, ImageView middleIv, TextView messageTv, ConstraintLayout rootLayout) {
        super(bindingComponent, root, footerIv, headerIv, middleIv, messageTv, rootLayout);
    }

    @Override
    public final void executeBindings() {
        // Copying and clearing the flags under the lock means a change that arrives during this
        // pass sets new bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int itemVisFooter = 0;
        int itemVisHeader = 0;
        int itemVisIsEmpty = 0;
        boolean itemMessageIsEmpty = false;
        boolean hideMiddle = false;
        java.lang.String itemMessageMessageHTML = null;
        java.lang.String itemNormalizeMessage = null;
        java.lang.String itemNormalizeMessageItemMessageMessage = null;
        ChatMessage.LayoutOpt vmOptLayout = null;
        ChatMessage.LayoutOpt.LayoutColor layoutColor = null;
        ChatMessage.LayoutOpt.LayoutColor.Header vmOptLayoutColorBlack = null;
        ChatMessage.LayoutOpt.LayoutColor.Header.ItemInfo vmOptLayoutColorBlackHeader = null;
        ChatMessage.LayoutOpt.LayoutColor.Header.ItemInfo vmOptLayoutColorBlackFooter = null;
        ChatMessage.LayoutOpt.LayoutColor.Header.ItemInfo vmOptLayoutColorBlackMiddle = null;
        boolean vmOptLayoutColorBlackHeaderNull = false;
        boolean vmOptLayoutColorBlackFooterNull = false;
        boolean vmOptLayoutColorBlackMiddleNull = false;
        ChatMessage item = this.item;

        // Input bits: 0x1 is item replaced or a whole-object change, 0x2 is field 260 or 367, 0x4
        // is field 303, 0x8 is field 301, and 0x20 is invalidateAll.
        if ((dirtyFlags & 0x3fL) != 0) {


            // A null at any link of the item-to-black chain leaves every later link null, so the
            // header and footer both end up GONE.
            if ((dirtyFlags & 0x27L) != 0) {

                    if (item != null) {
                        // read vm.opt.layout
                        vmOptLayout = item.getParsedLayoutOpt();
                    }
                    if (vmOptLayout != null) {
                        // read vm.opt.layout.color
                        layoutColor = vmOptLayout.getLayout();
                    }
                    if (layoutColor != null) {
                        // read vm.opt.layout.color.black
                        vmOptLayoutColorBlack = layoutColor.getBlack();
                    }
                if ((dirtyFlags & 0x23L) != 0) {

                        if (vmOptLayoutColorBlack != null) {
                            // read vm.opt.layout.color.black.header
                            vmOptLayoutColorBlackHeader = vmOptLayoutColorBlack.getHeader();
                            // read vm.opt.layout.color.black.footer
                            vmOptLayoutColorBlackFooter = vmOptLayoutColorBlack.getFooter();
                        }

                        // read vm.opt.layout.color.black.header == null
                        vmOptLayoutColorBlackHeaderNull = (vmOptLayoutColorBlackHeader) == (null);
                        // read vm.opt.layout.color.black.footer == null
                        vmOptLayoutColorBlackFooterNull = (vmOptLayoutColorBlackFooter) == (null);
                    // Bits 0x800 and 0x400 record whether the header was null or present; 0x200
                    // and 0x100 do the same for the footer.
                    if((dirtyFlags & 0x23L) != 0) {
                        if(vmOptLayoutColorBlackHeaderNull) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }
                    if((dirtyFlags & 0x23L) != 0) {
                        if(vmOptLayoutColorBlackFooterNull) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }
                        // Example: black has a header but no footer, so the header view is VISIBLE
                        // and the footer view is GONE.
                        itemVisHeader = ((vmOptLayoutColorBlackHeaderNull) ? (View.GONE) : (View.VISIBLE));
                        itemVisFooter = ((vmOptLayoutColorBlackFooterNull) ? (View.GONE) : (View.VISIBLE));
                }
                if (vmOptLayoutColorBlack != null) {
                    // read vm.opt.layout.color.black.middle
                    vmOptLayoutColorBlackMiddle = vmOptLayoutColorBlack.getMiddle();
                }
                        // The middle check runs under 0x27, so a change to field 303 alone (0x4)
                        // refreshes the middle icon without touching header and footer; 0x2000
                        // means middle is null.
                        vmOptLayoutColorBlackMiddleNull = (vmOptLayoutColorBlackMiddle) == (null);
                        if((dirtyFlags & 0x27L) != 0) {
                            if(vmOptLayoutColorBlackMiddleNull) {
                                    dirtyFlags |= 0x2000L;
                            }
                            else {
                                    dirtyFlags |= 0x1000L;
                            }
                        }
            }
            // HTML is re-read for item, field 303, field 301 or invalidate; 0x80 marks it null and
            // 0x40 marks it present.
            if ((dirtyFlags & 0x2dL) != 0) {

                if (item != null) {
                    // read vm.message.messageHTML
                    itemMessageMessageHTML = item.getMessage().getMessageHTML();
                }


                // read vm.message.messageHTML == null
                itemMessageIsEmpty = (itemMessageMessageHTML) == (null);
                if((dirtyFlags & 0x2dL) != 0) {
                    if(itemMessageIsEmpty) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
            }
            if ((dirtyFlags & 0x31L) != 0 && item != null) {
                // read vm.message.opt
                item.getMessage().getOpt();
            }
        }
        // The normalized message is fetched only when HTML was null (0x80), because only then is
        // it used as the label text.
        if ((dirtyFlags & 0x80L) != 0 && item != null) {
            // read vm.normalizeMessage()
            itemNormalizeMessage = item.getNormalizedMessage();
        }
        // HTML is read again here because this block can be reached through 0x2000 after a change
        // to fields 260/367 alone, where the read above was skipped. Example: middle null (0x2000)
        // and HTML "<b>hi</b>" make hideMiddle true, so the middle icon is GONE.
        if ((dirtyFlags & 0x2040L) != 0) {
            if (item != null) {
                // read vm.message.messageHTML
                itemMessageMessageHTML = item.getMessage().getMessageHTML();
            }
            hideMiddle = (dirtyFlags & 0x2000L) != 0 && itemMessageMessageHTML != null;
        }
        // With item null, both candidates stay null and the label receives null.
        if ((dirtyFlags & 0x2dL) != 0) {
            // read (vm.message.messageHTML == null) ? vm.normalizeMessage() : vm.message.messageHTML
            itemNormalizeMessageItemMessageMessage = itemMessageIsEmpty ? itemNormalizeMessage : itemMessageMessageHTML;
        }
        if ((dirtyFlags & 0x27L) != 0) {
            // the middle icon is hidden only when it has no image and an HTML message is shown
            if (!vmOptLayoutColorBlackMiddleNull) {
                hideMiddle = false;
            }
            // Bits 0x8000 and 0x4000 record whether the middle icon ends hidden or shown.
            if((dirtyFlags & 0x27L) != 0) {
                if(hideMiddle) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            itemVisIsEmpty = ((hideMiddle) ? (View.GONE) : (View.VISIBLE));
        }
        // The middle image and its visibility are updated under 0x27, which field 303 also
        // reaches; header and footer under 0x23.
        if ((dirtyFlags & 0x23L) != 0) {
            // iconFirst carries the footer and iconSecond the header; each gets its visibility
            // first and then its ItemInfo, which may be null.
            this.iconFirst.setVisibility(itemVisFooter);
            BindingAdapters.setItemInfoImage(this.iconFirst, vmOptLayoutColorBlackFooter, "footer");
            this.iconSecond.setVisibility(itemVisHeader);
            BindingAdapters.setItemInfoImage(this.iconSecond, vmOptLayoutColorBlackHeader, "header");
        }
        if ((dirtyFlags & 0x27L) != 0) {
            BindingAdapters.setItemInfoImage(this.iconThird, vmOptLayoutColorBlackMiddle, "middle");
            this.iconThird.setVisibility(itemVisIsEmpty);
        }
        if ((dirtyFlags & 0x2dL) != 0) {
            // The label gets HTML when it is present and the normalized message otherwise.
            BindingAdapters.setFormattedText(this.labelView, itemNormalizeMessageItemMessageMessage);
        }
    }
    // dirty flag
    public long mDirtyFlags;
    @Override
    public final void setItem(@Nullable ChatMessage item) {
        // Registering item as observed slot 0 is why onFieldChange answers only for localFieldId
        // 0.
        updateRegistration(0, item);
        this.item = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.chat);
        super.requestRebind();
    }
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id returns false, so the caller knows this binding did not take it.
        if (BR.chat == variableId) {
            setItem((ChatMessage) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x20 is in every mask executeBindings tests, so all views are rebuilt. Assigning
                // instead of ORing drops other bits, which loses nothing because 0x20 already
                // reaches every block.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit is set, whether from a setter, a field change or
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        // fieldId 0 means the whole object changed and sets the same bit as setItem. Returning
        // true lets the base class schedule a rebind. Fields 260 and 367 share 0x2 and refresh the
        // same views.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 260) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 367) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 303) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 301) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

  /** Lets DataBinderMapperImpl, which builds this binding, find the layout's views. */
  public static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
      ViewDataBinding.IncludedLayouts includes, SparseIntArray viewsWithIds) {
    // Delegates directly to the library's view lookup with the caller's id map.
    return ViewDataBinding.mapBindings(bindingComponent, root, numBindings, includes, viewsWithIds);
  }

  @Override
  public void setRootTag(View view) {
    // Adds nothing beyond the base class.
    super.setRootTag(view);
  }
}
