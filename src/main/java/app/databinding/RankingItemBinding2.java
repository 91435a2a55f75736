/*
 * Declares the binding surface for the ranking item layout: it holds twenty view references
 * supplied by a concrete subclass and the variables that the subclass binds into them. The getters
 * only return the stored fields. The setters are abstract, so all binding logic and change
 * tracking belong to the subclass. inflate asks ViewDataBinding to inflate item_ranking, and the
 * binding it returns is the concrete subclass instance.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.ViewDataBinding;
import kr.co.dalnoria.player.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import adapters.RankingAdapter;
import kr.co.dalnoria.player.bindable.BJRankBindable;

public abstract class RankingItemBinding2 extends androidx.databinding.ViewDataBinding {
    // views
    @NonNull
    public final android.widget.TextView userIdText;
    @NonNull
    public final android.widget.TextView userNickText;
    @NonNull
    public final android.widget.TextView scoreSponText;
    @NonNull
    public final androidx.constraintlayout.widget.Group selectedGroup;
    @NonNull
    public final android.widget.ImageView rankMedalImage;
    @NonNull
    public final android.widget.ImageView liveImage;
    @NonNull
    public final android.widget.ImageView selectImage;
    @NonNull
    public final android.widget.LinearLayout selectLayout;
    @NonNull
    public final android.widget.ImageView upDownArrowImage;
    @NonNull
    public final android.widget.TextView upDownText;
    @NonNull
    public final android.widget.ImageView bookmarkImage;
    @NonNull
    public final android.widget.LinearLayout menuLayout;
    @NonNull
    public final android.widget.LinearLayout scoreLayout;
    @NonNull
    public final android.widget.TextView rankNumberText;
    @NonNull
    public final android.widget.TextView scoreLikeText;
    @NonNull
    public final android.widget.ProgressBar scoreProgressBar;
    @NonNull
    public final android.widget.TextView scoreTotalTitleTv;
    @NonNull
    public final android.widget.TextView scoreTotalTv;
    @NonNull
    public final android.widget.TextView scoreWatchText;
    @NonNull
    public final android.widget.ImageView userImage;
    // variables
    protected BJRankBindable state;
    /**
     * viewType, orderBy and count are protected, while rankingPresenter is public and is also
     * exposed through getPresenter.
     */
    protected kr.co.dalnoria.player.view.fragments.main.RankingFragment.ViewType viewType;
    public RankingAdapter.RankingViewHolderListener rankingPresenter;
    /**
     * orderBy and count are ObservableField wrappers, so a bound subclass can react when the
     * values inside them change and not only when a new wrapper is set.
     */
    protected androidx.databinding.ObservableField<kr.co.dalnoria.player.view.fragments.main.RankingFragment.LiveOrderBy> orderBy;
    protected androidx.databinding.ObservableField<java.lang.Long> count;
    public static final int NO_FLAG = 0;

    public RankingItemBinding2(Object _bindingComponent, View _root
        , android.widget.TextView userIdText
        , android.widget.TextView userNickText
        , android.widget.TextView scoreSponText
        , androidx.constraintlayout.widget.Group selectedGroup
        , android.widget.ImageView rankMedalImage
        , android.widget.ImageView liveImage
        , android.widget.ImageView selectImage
        , android.widget.LinearLayout selectLayout
        , android.widget.ImageView upDownArrowImage
        , android.widget.TextView upDownText
        , android.widget.ImageView bookmarkImage
        , android.widget.LinearLayout menuLayout
        , android.widget.LinearLayout scoreLayout
        , android.widget.TextView rankNumberText
        , android.widget.TextView scoreLikeText
        , android.widget.ProgressBar scoreProgressBar
        , android.widget.TextView scoreTotalTitleTv
        , android.widget.TextView scoreTotalTv
        , android.widget.TextView scoreWatchText
        , android.widget.ImageView userImage
        ) {
        // The third argument reserves three local field slots in ViewDataBinding for the
        // observables that the subclass registers through updateRegistration.
        super(_bindingComponent, _root, 3);
        // Every view is stored exactly as passed in. The constructor does no null check, even
        // though the fields are marked @NonNull.
        this.userIdText = userIdText;
        this.userNickText = userNickText;
        this.scoreSponText = scoreSponText;
        this.selectedGroup = selectedGroup;
        this.rankMedalImage = rankMedalImage;
        this.liveImage = liveImage;
        this.selectImage = selectImage;
        this.selectLayout = selectLayout;
        this.upDownArrowImage = upDownArrowImage;
        this.upDownText = upDownText;
        this.bookmarkImage = bookmarkImage;
        this.menuLayout = menuLayout;
        this.scoreLayout = scoreLayout;
        this.rankNumberText = rankNumberText;
        this.scoreLikeText = scoreLikeText;
        this.scoreProgressBar = scoreProgressBar;
        this.scoreTotalTitleTv = scoreTotalTitleTv;
        this.scoreTotalTv = scoreTotalTv;
        this.scoreWatchText = scoreWatchText;
        this.userImage = userImage;
    }

    @Nullable
    public BJRankBindable getState() {
        return state;
    }
    @Nullable
    public kr.co.dalnoria.player.view.fragments.main.RankingFragment.ViewType getViewType() {
        return viewType;
    }
    @Nullable
    public RankingAdapter.RankingViewHolderListener getPresenter() {
        return rankingPresenter;
    }
    @Nullable
    public androidx.databinding.ObservableField<kr.co.dalnoria.player.view.fragments.main.RankingFragment.LiveOrderBy> getOrderBy() {
        return orderBy;
    }
    @Nullable
    public androidx.databinding.ObservableField<java.lang.Long> getCount() {
        return count;
    }

    /**
     * Each abstract setter is implemented by the concrete subclass. The fields above are protected
     * so that the subclass can store into them and read them during binding.
     */
    public abstract void setState(@Nullable BJRankBindable state);
    public abstract void setViewType(@Nullable kr.co.dalnoria.player.view.fragments.main.RankingFragment.ViewType viewType);
    public abstract void setPresenter(@Nullable RankingAdapter.RankingViewHolderListener presenter);
    public abstract void setOrderBy(@Nullable androidx.databinding.ObservableField<kr.co.dalnoria.player.view.fragments.main.RankingFragment.LiveOrderBy> orderBy);
    public abstract void setCount(@Nullable androidx.databinding.ObservableField<java.lang.Long> count);

  @NonNull
  public static RankingItemBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is false, root is used only for layout parameters and the inflated row is
    // not added to it. The null argument means no binding component is given for this inflation.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_ranking, root, attachToRoot, null);
  }
}
