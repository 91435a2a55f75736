/*
 * Abstract binding base for a banner layout: it keeps the list view and page indicator it is
 * given, and a subclass's setBannerItem decides how the banner listener field is set.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvolia.dotsindicator.DotsView;

import kr.co.dalnoria.player.view.fragments.banner.BannerRefreshListener;

public abstract class BannerListBinding extends ViewDataBinding {
  public BannerRefreshListener mBannerItem;
  public final RecyclerView listView;
  public final DotsView pageIndicator;

  public BannerListBinding(Object bindingComponent, View root, RecyclerView listView, DotsView pageIndicator) {
    // The 0 means no Observable fields are tracked.
    super(bindingComponent, root, 0);
    this.listView = listView;
    this.pageIndicator = pageIndicator;
  }
  public abstract void setBannerItem(BannerRefreshListener bannerItem);
}
