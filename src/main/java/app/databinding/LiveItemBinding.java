/*
 * Binds one ranking list item from an observable BJRankBindable and a click handler. Setters and
 * property-change callbacks from the bindable set bits in dirtyFlags and request a rebind.
 * executeBindings takes a snapshot of the bits, clears them and derives values only for the masks
 * that are set, then applies each view group. Bit 0x1 stands for a new bindable, 0x2 for the
 * handler, 0x4 through 0x100 for specific properties of the bindable, and 0x200 for a full
 * refresh. During a pass, higher bits are added to record which branch a derived value took, so
 * that later steps can skip lookups.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.BjRankingAdapter;
import kr.co.dalnoria.player.bindable.BJRankBindable;
import kr.co.dalnoria.player.http.model.base.MediaInfo;
import kr.co.dalnoria.player.utility.BindingAdapters;
import kr.co.dalnoria.player.BR;
import kr.co.dalnoria.player.R;
import adapters.TextBindingAdapter;

public final class LiveItemBinding extends ProfileItemBinding {

    @NonNull
    public final ImageView thumbnailView;
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * The initial all-ones value is replaced by 0x200 when the constructor calls invalidateAll.
     */
    public long dirtyFlags = -1L;
    public ItemClickListener clickListener;

    public LiveItemBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Six view slots are collected from the root, with no id-to-index map for unbound views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null));
    }//end method

    // Receives the views found by mapBindings so they can be handed to the superclass.
    private LiveItemBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Unlike the other bindings here, this superclass constructor takes the root first and the
        // binding component last.
        super(root, (ImageView) bindings[4], (ImageView) bindings[1], (ImageView) bindings[2],
                (TextView) bindings[3], bindingComponent);
        this.titleText.setTag(null);
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        this.badgeIcon.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.thumbnailView = (ImageView) bindings[5];
        this.thumbnailView.setTag(null);
        this.setRootTag(root);
        // Forces a first full pass that fills every view.
        this.invalidateAll();
    }//end method

    @Override
    public final void setItemBindable(@Nullable final BJRankBindable ItemBindable) {
        // Registering under local field 0 sends later property changes of this bindable to
        // onFieldChange with localFieldId 0; whatever was registered in that slot before is
        // replaced.
        this.updateRegistration(0, ItemBindable);
        this.itemBindable = ItemBindable;
        synchronized (this) {
            this.dirtyFlags |= 0x1;
        }
        // Reported as BR.info, the id that setVariable maps to this setter.
        this.notifyPropertyChanged(BR.info);
        super.requestRebind();
    }//end method

    @Override
    public final void setItemHandler(@Nullable final BjRankingAdapter.ViewHolderClickListener ItemHandler) {
        // Stored without being observed; only mask 0x202 reacts to its bit.
        this.itemHandler = ItemHandler;
        synchronized (this) {
            this.dirtyFlags |= 0x2;
        }
        this.notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }//end method

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        String liveType;
        boolean liveTypeNonNull;
        boolean highlighted;
        int bjrank_icon1;
        int leftIconVisibility;
        String ivsThumbnail_toString_;
        // Taking a snapshot and clearing under the lock keeps bits set by concurrent setters for
        // the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final BJRankBindable itemBindable = this.itemBindable;
        final BjRankingAdapter.ViewHolderClickListener itemHandler = this.itemHandler;
        // 0x3FD covers every source bit except 0x2, so a change to the handler alone skips all
        // bindable lookups.
        if ((dirtyFlags & 0x3FDL) != 0L) {
            // 0x211 reacts to a new bindable, property 277 or a full refresh.
            if ((dirtyFlags & 0x211L) != 0L) {
                final MediaInfo mediaInfo;
                if (itemBindable != null) {
                    mediaInfo = itemBindable.getMediaInfo().getMedia();
                } else {
                    mediaInfo = null;
                }
                if (mediaInfo != null) {
                    liveType = mediaInfo.getLiveType();
                } else {
                    liveType = null;
                }
                liveTypeNonNull = liveType != null;
                if ((dirtyFlags & 0x211L) != 0L) {
                    // Bit 0x80000 records that liveType is non-null and gates the emptiness check
                    // further down.
                    dirtyFlags |= (liveTypeNonNull ? 524288L : 262144L);
                }
            } else {
                liveType = null;
                liveTypeNonNull = false;
            }
            // The title mask 0x225 and the right-icon mask 0x20D both need highlighted, so it is
            // read when either of them applies.
            if ((dirtyFlags & 0x22DL) != 0L) {
                if (itemBindable != null) {
                    highlighted = itemBindable.highlighted;
                } else {
                    highlighted = false;
                }
                if ((dirtyFlags & 0x225L) != 0L) {
                    // Bit 0x1000 means not highlighted, which lets the nickname lookup below run
                    // only when the nickname will be shown.
                    dirtyFlags |= (highlighted ? 8192L : 4096L);
                }
                if ((dirtyFlags & 0x20DL) != 0L) {
                    // Bit 0x4000 likewise marks a non-highlighted item, for the user image lookup.
                    dirtyFlags |= (highlighted ? 32768L : 16384L);
                }
            } else {
                highlighted = false;
            }
            if ((dirtyFlags & 0x281L) != 0L && itemBindable != null) {
                final int rankingNumber = itemBindable.getMediaInfo().getRankingNumber();
                // Rank 1 and rank 2 each select their own drawable id, and every other rank shares
                // a third; without a bindable the value is 0.
                if (rankingNumber == 1) {
                    bjrank_icon1 = 2131231554;
                } else if (rankingNumber == 2) {
                    bjrank_icon1 = 2131231556;
                } else {
                    bjrank_icon1 = 2131231558;
                }
            } else {
                bjrank_icon1 = 0;
            }
            // A bindable whose media or thumbnail is missing yields an empty string; without a
            // bindable the value stays null.
            if ((dirtyFlags & 0x301L) != 0L && itemBindable != null) {
                final MediaInfo media = itemBindable.getMediaInfo().getMedia();
                if (media != null) {
                    ivsThumbnail_toString_ = media.getIvsThumbnail();
                    if (ivsThumbnail_toString_ == null) {
                        ivsThumbnail_toString_ = "";
                    }
                } else {
                    ivsThumbnail_toString_ = "";
                }
            } else {
                ivsThumbnail_toString_ = null;
            }
            if ((dirtyFlags & 0x241L) != 0L) {
                // Visible unless the rank is above 3, so a null bindable also shows the icon. For
                // example, rank 3 gives VISIBLE (0) and rank 4 gives GONE (8).
                final boolean inTopThree = !(itemBindable != null && itemBindable.getMediaInfo().getRankingNumber() > 3);
                if ((dirtyFlags & 0x241L) != 0L) {
                    dirtyFlags |= (inTopThree ? 2048L : 1024L);
                }
                leftIconVisibility = (inTopThree ? 0 : 8);
            } else {
                leftIconVisibility = 0;
            }
        } else {
            // None of these defaults reach a view, because every apply step except the click
            // listener needs bit 0x1 or 0x200 from this branch's mask.
            liveType = null;
            liveTypeNonNull = false;
            highlighted = false;
            bjrank_icon1 = 0;
            leftIconVisibility = 0;
            ivsThumbnail_toString_ = null;
        }
        final ItemClickListener clickListener;
        // The wrapper is created once and reused; only its presenter is replaced.
        if ((dirtyFlags & 0x202L) != 0L && itemHandler != null) {
            if (this.clickListener == null) {
                this.clickListener = new ItemClickListener();
            }
            this.clickListener.presenter = itemHandler;
            clickListener = this.clickListener;
        } else {
            clickListener = null;
        }
        String name_toString_;
        // Fetched only when this pass recorded a non-highlighted item.
        if ((dirtyFlags & 0x1000L) != 0L && itemBindable != null) {
            name_toString_ = itemBindable.getMediaInfo().getUserNick();
        } else {
            name_toString_ = null;
        }
        boolean hasLiveType;
        // Computed only when liveType was found non-null; the result is true when the string is
        // non-empty.
        if ((dirtyFlags & 0x80000L) != 0L) {
            hasLiveType = !(liveType != null && liveType.isEmpty());
        } else {
            hasLiveType = false;
        }
        final String userImg;
        if ((dirtyFlags & 0x4000L) != 0L && itemBindable != null) {
            userImg = itemBindable.getMediaInfo().getUserImg();
        } else {
            userImg = null;
        }
        // Example: with highlighted true, bit 0x2000 is set instead of 0x1000, so the nickname
        // stays null and the block_bj string replaces it; with false the nickname is kept.
        if ((dirtyFlags & 0x225L) != 0L) {
            if (highlighted) {
                name_toString_ = this.titleText.getResources().getString(R.string.block_bj);
            }
        } else {
            name_toString_ = null;
        }
        final String icon_user_mem;
        if ((dirtyFlags & 0x20DL) != 0L) {
            // A highlighted item passes null to the image loader instead of the user image.
            icon_user_mem = highlighted ? null : userImg;
        } else {
            icon_user_mem = null;
        }
        final int badgeIconVisibility;
        if ((dirtyFlags & 0x211L) != 0L) {
            // Example: a null liveType forces false, an empty one gives false and a non-empty one
            // gives true, so only the last case makes the badge VISIBLE.
            if (!liveTypeNonNull) {
                hasLiveType = false;
            }
            if ((dirtyFlags & 0x211L) != 0L) {
                dirtyFlags |= (hasLiveType ? 131072L : 65536L);
            }
            badgeIconVisibility = (hasLiveType ? 0 : 8);
        } else {
            badgeIconVisibility = 0;
        }
        if ((dirtyFlags & 0x225L) != 0L) {
            TextBindingAdapter.setText(this.titleText, name_toString_);
        }
        if ((dirtyFlags & 0x241L) != 0L) {
            this.leftIcon.setVisibility(leftIconVisibility);
        }
        if ((dirtyFlags & 0x281L) != 0L) {
            BindingAdapters.setImageResourceOrClear(this.leftIcon, bjrank_icon1);
        }
        if ((dirtyFlags & 0x20DL) != 0L) {
            BindingAdapters.loadImageWithTransforms(this.rightIcon, icon_user_mem, 28, 2131231546, 2131231546, 0, false);
        }
        if ((dirtyFlags & 0x211L) != 0L) {
            this.badgeIcon.setVisibility(badgeIconVisibility);
        }
        if ((dirtyFlags & 0x202L) != 0L) {
            BindingAdapters.setThrottledClickListener(this.rootLayout, clickListener, null);
        }
        if ((dirtyFlags & 0x301L) != 0L) {
            // Runs for a new bindable, property 252 or a full refresh.
            BindingAdapters.loadImageWithProgress(this.thumbnailView, ivsThumbnail_toString_, 0, 0, null, true);
        }
    }//end method

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }//end method

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning 0x200 drops other pending bits, but 0x200 is inside every mask, so all
            // views are recomputed.
            this.dirtyFlags = 0x200L;
        }
        this.requestRebind();
    }//end method

    @Override
    public final boolean onFieldChange(final int localFieldId, @Nullable final Object object, final int fieldId) {
        boolean handled = true;
        // Only the bindable registered in slot 0 is observed; any other slot is reported as
        // unhandled.
        if (localFieldId != 0) {
            return false;
        } else {
            final BJRankBindable bindable = (BJRankBindable) object;
            // Property id 0 sets the same bit as replacing the bindable, so every bindable-derived
            // value is recomputed.
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 0x1;
                }

            } else if (fieldId == 36) {
                synchronized (this) {
                    this.dirtyFlags |= 0x4;
                }

            } else if (fieldId == 525) {
                synchronized (this) {
                    this.dirtyFlags |= 0x8;
                }

            } else if (fieldId == 277) {
                synchronized (this) {
                    this.dirtyFlags |= 0x10;
                }

            } else if (fieldId == 528) {
                synchronized (this) {
                    this.dirtyFlags |= 0x20;
                }

            } else if (fieldId == 414) {
                // Property 414 marks both 0x40 and 0x80, which updates the left icon's visibility
                // and its image; 415 updates only the image.
                synchronized (this) {
                    this.dirtyFlags |= 0xC0;
                }

            } else if (fieldId == 415) {
                synchronized (this) {
                    this.dirtyFlags |= 0x80;
                }

            } else if (fieldId == 252) {
                synchronized (this) {
                    this.dirtyFlags |= 0x100;
                }

            } else {
                handled = false;
            }//end if

            // Returning true for a known property makes ViewDataBinding schedule a rebind.
            return handled;
        }//end if
    }//end method

    @Override
    public final boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean handled = true;
        if (BR.info == variableId) {
            this.setItemBindable((BJRankBindable) variable);
        } else if (BR.presenter == variableId) {
            this.setItemHandler((BjRankingAdapter.ViewHolderClickListener) variable);
        } else {
            handled = false;
        }

        return handled;
    }//end method

    public static final class ItemClickListener implements View.OnClickListener {
        public BjRankingAdapter.ViewHolderClickListener presenter;

        public ItemClickListener() {
        }//end constructor

        @Override
        public final void onClick(final View view) {
            // The presenter is set before this listener is ever attached, and nothing here resets
            // it to null.
            this.presenter.onClick();
        }//end method
    }//end class
}
