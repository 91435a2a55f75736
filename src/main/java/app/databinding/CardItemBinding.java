/*
 * Binds a profile menu card. A ProfileInfo supplies the image, title and subtitle resource ids
 * through its info field, and a ProfileItemActions receives container clicks through onMenuClick.
 * The ProfileInfo is registered as observable slot 0, so its change events come back through
 * onFieldChange and set the same dirty bit as setHandler. executeBindings snapshots and clears the
 * bits under the lock, then runs the image and text block for bit 0x1 and the click block for bit
 * 0x2; bit 0x4 passes both masks.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import kr.co.dalnoria.player.BR;

public final class CardItemBinding extends AbstractItemBinding  {

    // views
    @NonNull
    public final android.widget.FrameLayout container;
    // variables
    public app.databinding.CardItemBinding.CardClickListener mHandlerClickAndroidViewViewOnClickListener;

    public CardItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // No id table is passed, so the five slots, 0 to 4, are the only views mapped. Slot 1 is
        // container, and slots 2 to 4 go to the base class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }
    private CardItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (android.widget.ImageView) bindings[2], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[4]
            );
        this.imageView.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.container = (android.widget.FrameLayout) bindings[1];
        this.container.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone passes both masks in executeBindings, 0x5 and 0x6, so one full pass
                // refreshes the texts, the image and the click listener.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only ids BR.info and BR.presenter are accepted; any other id returns false. A value of
        // the wrong type throws ClassCastException at the cast.
        if (BR.info == variableId) {
            setHandler((kr.co.dalnoria.player.bindable.ProfileInfo) variable);
        }
        else if (BR.presenter == variableId) {
            setItemModel((kr.co.dalnoria.player.view.adapter.ProfileAdapter.ProfileItemActions) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable kr.co.dalnoria.player.bindable.ProfileInfo Handler) {
        // Registers the value as observable slot 0, which is the only slot onFieldChange handles.
        updateRegistration(0, Handler);
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.info);
        super.requestRebind();
    }
    @Override
    public void setItemModel(@Nullable kr.co.dalnoria.player.view.adapter.ProfileAdapter.ProfileItemActions ItemModel) {
        this.mItemModel = ItemModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the ProfileInfo registered in setHandler; no other slot is registered here, so
        // any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeHandler((kr.co.dalnoria.player.bindable.ProfileInfo) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHandler(kr.co.dalnoria.player.bindable.ProfileInfo Handler, int fieldId) {
        // Only field id 0 marks the card dirty; any other field id returns false and leaves the
        // flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These ids stay 0 when the handler is null, and 0 is then passed to all three adapter
        // calls below.
        int handlerImgRes = 0;
        int handlerTitleRes = 0;
        kr.co.dalnoria.player.bindable.ProfileInfo handler = mHandler;
        kr.co.dalnoria.player.view.adapter.ProfileAdapter.ProfileItemActions itemModel = mItemModel;
        int handlerSubTitleRes = 0;
        app.databinding.CardItemBinding.CardClickListener ItemModelOnMenuClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x5L) != 0) {



                // The three ids come from handler.info and are read only when the handler bit or
                // the full-refresh bit is set.
                if (handler != null) {
                    // read handler.info
                    kr.co.dalnoria.player.bindable.ProfileMenuInfo handlerInfo = handler.info;

                    // read handler.info.imgRes
                    handlerImgRes = handlerInfo.imgRes;
                    // read handler.info.titleRes
                    handlerTitleRes = handlerInfo.titleRes;
                    // read handler.info.subTitleRes
                    handlerSubTitleRes = handlerInfo.subTitleRes;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {



                if (itemModel != null) {
                    // read itemModel::onMenuClick
                    if (mHandlerClickAndroidViewViewOnClickListener == null) {
                        // One listener object is created lazily and reused; only its value is
                        // repointed at the current item model on each pass.
                        mHandlerClickAndroidViewViewOnClickListener = new app.databinding.CardItemBinding.CardClickListener();
                    }
                    ItemModelOnMenuClickAndroidViewViewOnClickListener = mHandlerClickAndroidViewViewOnClickListener;
                    ItemModelOnMenuClickAndroidViewViewOnClickListener.value = itemModel;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            kr.co.dalnoria.player.utility.BindingAdapters.setImageResourceOrClear(this.imageView, handlerImgRes);
            kr.co.dalnoria.player.utility.BindingAdapters.setTextOrHide(this.titleText, handlerTitleRes);
            kr.co.dalnoria.player.utility.BindingAdapters.setTextOrHide(this.subtitleText, handlerSubTitleRes);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // With a null item model the listener argument is null, since the local was never
            // assigned.
            kr.co.dalnoria.player.utility.BindingAdapters.setThrottledClickListener(this.container, ItemModelOnMenuClickAndroidViewViewOnClickListener, (java.lang.Long) null);
        }
    }
    // Listener Stub Implementations
    public static final class CardClickListener implements android.view.View.OnClickListener{
        /**
         * Set right after creation or reuse in executeBindings, and only handed to the container
         * when the item model is non-null; the clicked view is ignored.
         */
        public kr.co.dalnoria.player.view.adapter.ProfileAdapter.ProfileItemActions value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onMenuClick();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): itemModel
        flag 2 (0x4L): null
    flag mapping end*/
}
