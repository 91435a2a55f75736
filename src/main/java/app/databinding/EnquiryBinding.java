/*
 * Abstract data binding for an enquiry list screen that holds its empty image, content layout, two
 * swipe-refresh layouts, list, footer and floating button. It carries a loading type and a
 * WriteEnquiryViewCallbacks object; the setters are left to a subclass and the getters read the
 * protected fields. Constructor parameters are stored under field names that differ from the
 * parameter names, so the mapping has to be read in the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import kr.co.dalnoria.player.view.fragments.enquiry.EnquiryFragment;
import kr.co.dalnoria.player.view.fragments.enquiry.WriteEnquiryViewCallbacks;

public abstract class EnquiryBinding extends ViewDataBinding {

    public EnquiryBinding(
            final Object bindingComponent,
            final View rootView,
            final ImageView emptyView,
            final ConstraintLayout constraintLayout,
            final SwipeRefreshLayout refreshLayout,
            final RecyclerView recyclerView,
            final LinearLayout footerLayout,
            final SwipeRefreshLayout swipeRefreshLayout,
            final FloatingActionButton fabButton
    ) {
        // Zero local observable slots: nothing in this binding can register a property-change
        // listener.
        super(bindingComponent, rootView, 0);

        this.emptyImage = emptyView;
        this.contentLayout = constraintLayout;
        // Two SwipeRefreshLayout arguments arrive here; refreshLayout keeps the first and
        // swipeLayout keeps the later swipeRefreshLayout argument, so callers must pass them in
        // that order.
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.footerLayout = footerLayout;
        this.swipeLayout = swipeRefreshLayout;
        this.fab = fabButton;
    }

    public abstract void setLoadingType(final EnquiryFragment.LoadingType loadingType);

    public abstract void setAdapterModel(final WriteEnquiryViewCallbacks callbacks);

    /**
     * Only a subclass setter can assign this, so getLoadingType returns null until one does.
     */
    protected EnquiryFragment.LoadingType mLoadingType;


    public EnquiryFragment.LoadingType getLoadingType() {

      return mLoadingType;

    }
    public final ImageView emptyImage;
    public final ConstraintLayout contentLayout;
    public final SwipeRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;
    public final LinearLayout footerLayout;
    public final SwipeRefreshLayout swipeLayout;
    public final FloatingActionButton fab;

    protected WriteEnquiryViewCallbacks mAdapterModel;


    public WriteEnquiryViewCallbacks getAdapterModel() {

      return mAdapterModel;

    }
}
