/*
 * Binds the watch controls layout to a WatchNavigationListener. The constructor fills a ten-slot
 * view array, passes slots 1 to 3 to AbstractWatchBinding and keeps slot 4 as footerLayout.
 * setWatchHandler stores the handler, sets bit 0x1 and requests a rebind. executeBindings takes
 * and clears the bits under the lock. When bit 0x1 or 0x2 is set, it points one reused listener
 * per view at the handler and attaches all four, and each listener class forwards a click to a
 * different handler method.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kr.co.dalnoria.player.BR;
import kr.co.dalnoria.player.R;

public final class WatchControlsBinding2 extends AbstractWatchBinding  {

    /**
     * Slots 5 to 9 come from this table. Slots 0 to 4 hold the root layout, the three base-class
     * containers and footerLayout.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.beginGuidLine, 5);
        sViewsWithIds.put(R.id.topGuidLine, 6);
        sViewsWithIds.put(R.id.endGuidLine, 7);
        sViewsWithIds.put(R.id.textView44, 8);
        sViewsWithIds.put(R.id.imageView15, 9);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout footerLayout;
    // variables
    public app.databinding.WatchControlsBinding2.DescriptionClickListener mHandlerDescriptionJavaLangObject;
    public app.databinding.WatchControlsBinding2.ActionClickListener mHandlerActionJavaLangObject;
    public app.databinding.WatchControlsBinding2.SecondaryClickListener mHandlerSecondaryJavaLangObject;
    public app.databinding.WatchControlsBinding2.BackClickListener mHandlerBackJavaLangObject;

    public WatchControlsBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 10 must stay above the highest slot used, which is 9; a smaller array would
        // leave bindings[9] out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private WatchControlsBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes the root first and the binding component last. Its casts fail
        // with ClassCastException if a slot holds another view type.
        super(root, (android.widget.FrameLayout) bindings[1], (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3], bindingComponent);
        this.firstContainer.setTag(null);
        this.frameContainer.setTag(null);
        this.thirdContainer.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.footerLayout = (android.widget.LinearLayout) bindings[4];
        this.footerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone passes the 0x3 mask, so the first pass after construction or
                // invalidation attaches all four listeners.
                mDirtyFlags = 0x2L;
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
        // Only id BR.presenter is accepted; any other id returns false. A value of the wrong type
        // throws ClassCastException.
        if (BR.presenter == variableId) {
            setWatchHandler((kr.co.dalnoria.player.view.fragments.watch.WatchNavigationListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWatchHandler(@Nullable kr.co.dalnoria.player.view.fragments.watch.WatchNavigationListener WatchHandler) {
        // mHandler is inherited from the base class; executeBindings reads it back after clearing
        // the flags.
        this.mHandler = WatchHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered here, so field changes never mark this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock means a setter that runs after this point sets its bit
            // again and gets its own later pass.
            mDirtyFlags = 0;
        }
        kr.co.dalnoria.player.view.fragments.watch.WatchNavigationListener handler = mHandler;
        app.databinding.WatchControlsBinding2.DescriptionClickListener handlerDescriptionJavaLangObject = null;
        app.databinding.WatchControlsBinding2.ActionClickListener handlerActionJavaLangObject = null;
        app.databinding.WatchControlsBinding2.SecondaryClickListener handlerSecondaryJavaLangObject = null;
        // All four stay null when the handler is null, so each container then receives a null
        // listener.
        app.databinding.WatchControlsBinding2.BackClickListener handlerBackJavaLangObject = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (handler != null) {
                    // read handler::onRetryClick
                    if (mHandlerDescriptionJavaLangObject == null) {
                    // Each listener object is created lazily once and reused; a pass only repoints
                    // its value at the current handler.
                    mHandlerDescriptionJavaLangObject = new app.databinding.WatchControlsBinding2.DescriptionClickListener();
                    }
                    handlerDescriptionJavaLangObject = mHandlerDescriptionJavaLangObject;
                    handlerDescriptionJavaLangObject.value = handler;
                    // read handler::onConnectionLost
                    if (mHandlerActionJavaLangObject == null) {
                    mHandlerActionJavaLangObject = new app.databinding.WatchControlsBinding2.ActionClickListener();
                    }
                    handlerActionJavaLangObject = mHandlerActionJavaLangObject;
                    handlerActionJavaLangObject.value = handler;
                    // read handler::onRoomExit
                    if (mHandlerSecondaryJavaLangObject == null) {
                    mHandlerSecondaryJavaLangObject = new app.databinding.WatchControlsBinding2.SecondaryClickListener();
                    }
                    handlerSecondaryJavaLangObject = mHandlerSecondaryJavaLangObject;
                    handlerSecondaryJavaLangObject.value = handler;
                    // read handler::onBackBtnClick
                    if (mHandlerBackJavaLangObject == null) {
                    mHandlerBackJavaLangObject = new app.databinding.WatchControlsBinding2.BackClickListener();
                    }
                    handlerBackJavaLangObject = mHandlerBackJavaLangObject;
                    handlerBackJavaLangObject.value = handler;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // firstContainer gets onRetryClick, frameContainer onBackBtnClick, thirdContainer
            // onConnectionLost and footerLayout onRoomExit, through the listener classes below;
            // the third argument is null for all four.
            kr.co.dalnoria.player.utility.BindingAdapters.setThrottledClickListener(this.firstContainer, handlerDescriptionJavaLangObject, null);
            kr.co.dalnoria.player.utility.BindingAdapters.setThrottledClickListener(this.frameContainer, handlerBackJavaLangObject, null);
            kr.co.dalnoria.player.utility.BindingAdapters.setThrottledClickListener(this.thirdContainer, handlerActionJavaLangObject, null);
            kr.co.dalnoria.player.utility.BindingAdapters.setThrottledClickListener(this.footerLayout, handlerSecondaryJavaLangObject, null);
        }
    }
    // Listener Stub Implementations
    public static final class DescriptionClickListener implements android.view.View.OnClickListener{
        /**
         * Set in executeBindings and only handed to a view when the handler is non-null; the same
         * holds for the other three listener classes.
         */
        public kr.co.dalnoria.player.view.fragments.watch.WatchNavigationListener value;
        @Override
        public void onClick(android.view.View arg0) {
            // The clicked view is ignored here, as in ActionClickListener and
            // SecondaryClickListener.
            this.value.onRetryClick();
        }
    }
    public static final class ActionClickListener implements android.view.View.OnClickListener{
        public kr.co.dalnoria.player.view.fragments.watch.WatchNavigationListener value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onConnectionLost();
        }
    }
    public static final class SecondaryClickListener implements android.view.View.OnClickListener{
        public kr.co.dalnoria.player.view.fragments.watch.WatchNavigationListener value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onRoomExit();
        }
    }
    public static final class BackClickListener implements android.view.View.OnClickListener{
        public kr.co.dalnoria.player.view.fragments.watch.WatchNavigationListener value;
        @Override
        public void onClick(android.view.View arg0) {
            // Unlike the other three listeners, this one forwards the clicked view to the handler.
            this.value.onBackBtnClick(arg0);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
}
