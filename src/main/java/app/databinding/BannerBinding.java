/*
 * Abstract data binding for a layout that holds an ImageView and a ProgressBar and carries a
 * BannerInfo plus a BannerAdapter.ItemClickHandler. The setters are left to a subclass, while the
 * getters return the protected fields that only a subclass can assign.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import kr.co.dalnoria.player.bindable.BannerInfo;
import kr.co.dalnoria.player.view.fragments.banner.BannerAdapter;

public abstract class BannerBinding extends ViewDataBinding {

    public BannerBinding(
            Object binding,
            View view,
            ImageView bannerView,
            ProgressBar progressBar
    ) {
        // The 1 tells ViewDataBinding that this binding has one local observable slot it may
        // register a listener on.
        super(binding, view, 1);
        this.bannerView = bannerView;
        this.progressBar = progressBar;
    }

    public abstract void setBannerData(final BannerInfo info);

    public abstract void setBannerItem(final BannerAdapter.ItemClickHandler handler);

    public final static int dummy = 0;

    public final ImageView bannerView;

    public final ProgressBar progressBar;

    protected BannerInfo mBannerData;


    public BannerInfo getBannerData() {

      return mBannerData;

    }

    protected BannerAdapter.ItemClickHandler mBannerItem;


    public BannerAdapter.ItemClickHandler getBannerItem() {

      return mBannerItem;

    }
}
