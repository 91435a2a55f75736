package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import adapters.RankingAdapter;
import kr.co.dalnoria.player.bindable.BJRankBindable;

/**
 * Base for ranking row bindings. It holds the row's views and declares setters for the bound
 * variables, which subclasses implement.
 */
public abstract class RankingItemBinding2 extends androidx.databinding.ViewDataBinding {
    // views
    @NonNull
    public final android.widget.TextView dateTime;
    @NonNull
    public final android.widget.TextView goodBadCount;
    @NonNull
    public final android.widget.TextView time;
    @NonNull
    public final androidx.constraintlayout.widget.Group topGroup;
    @NonNull
    public final android.widget.ImageView profileImg;
    @NonNull
    public final android.widget.ImageView rankImg;
    @NonNull
    public final android.widget.ImageView iconImg;
    @NonNull
    public final android.widget.LinearLayout contentLayout;
    @NonNull
    public final android.widget.ImageView subIconImg;
    @NonNull
    public final android.widget.TextView subText;
    @NonNull
    public final android.widget.ImageView sideImg;
    @NonNull
    public final android.widget.LinearLayout infoLayout;
    @NonNull
    public final android.widget.LinearLayout detailLayout;
    @NonNull
    public final android.widget.TextView rankText;
    @NonNull
    public final android.widget.TextView tagText;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final android.widget.TextView title;
    @NonNull
    public final android.widget.TextView nick;
    @NonNull
    public final android.widget.TextView productName;
    @NonNull
    public final android.widget.ImageView ivImage;
    // variables
    public BJRankBindable mBjBindable;
    /**
     * These variables stay null until their setters run, and every setter accepts null.
     */
    public kr.co.dalnoria.player.view.fragments.main.RankingFragment.ViewType mViewType;
    public RankingAdapter.NoClicker mAdapter;
    /**
     * Unlike the other variables, these two are ObservableField holders, so their contents can
     * change without a setter call.
     */
    public androidx.databinding.ObservableField<kr.co.dalnoria.player.view.fragments.main.RankingFragment.LiveOrderBy> mOrderBy;
    public androidx.databinding.ObservableField<java.lang.Long> mCount;
    public static final int NO_FLAG = 0;

    public RankingItemBinding2(Object _bindingComponent, View _root
        , android.widget.TextView dateTime
        , android.widget.TextView goodBadCount
        , android.widget.TextView time
        , androidx.constraintlayout.widget.Group topGroup
        , android.widget.ImageView profileImg
        , android.widget.ImageView rankImg
        , android.widget.ImageView iconImg
        , android.widget.LinearLayout contentLayout
        , android.widget.ImageView subIconImg
        , android.widget.TextView subText
        , android.widget.ImageView sideImg
        , android.widget.LinearLayout infoLayout
        , android.widget.LinearLayout detailLayout
        , android.widget.TextView rankText
        , android.widget.TextView tagText
        , android.widget.ProgressBar progressBar
        , android.widget.TextView title
        , android.widget.TextView nick
        , android.widget.TextView productName
        , android.widget.ImageView ivImage
        ) {
        // Reserves three local observer slots, so a subclass can watch observable values under ids
        // 0 to 2.
        super(_bindingComponent, _root, 3);
        // The caller supplies every view already found. Each field is final and set only here.
        this.dateTime = dateTime;
        this.goodBadCount = goodBadCount;
        this.time = time;
        this.topGroup = topGroup;
        this.profileImg = profileImg;
        this.rankImg = rankImg;
        this.iconImg = iconImg;
        this.contentLayout = contentLayout;
        this.subIconImg = subIconImg;
        this.subText = subText;
        this.sideImg = sideImg;
        this.infoLayout = infoLayout;
        this.detailLayout = detailLayout;
        this.rankText = rankText;
        this.tagText = tagText;
        this.progressBar = progressBar;
        this.title = title;
        this.nick = nick;
        this.productName = productName;
        this.ivImage = ivImage;
    }

    public abstract void setBjBindable(@Nullable BJRankBindable BjBindable);
    public abstract void setViewType(@Nullable kr.co.dalnoria.player.view.fragments.main.RankingFragment.ViewType ViewType);
    public abstract void setAdapter(@Nullable RankingAdapter.NoClicker Adapter);
    public abstract void setOrderBy(@Nullable androidx.databinding.ObservableField<kr.co.dalnoria.player.view.fragments.main.RankingFragment.LiveOrderBy> OrderBy);
    public abstract void setCount(@Nullable androidx.databinding.ObservableField<java.lang.Long> Count);

}
