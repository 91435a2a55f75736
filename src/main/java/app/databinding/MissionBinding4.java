/*
 * Declares the views of a mission bottom sheet layout and five bound variables: a listener, a
 * mission type and three flags for loading, empty and refreshing. A subclass implements the five
 * setters. Each getter only returns the field its setter stores, so it reads null or false until
 * that setter runs.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kr.co.dalnoria.player.http.model.base.GETMISSIONTYPE;
import kr.co.dalnoria.player.view.fragments.mission.MissionBottomSheetListener;

public abstract class MissionBinding4 extends ViewDataBinding {

    /**
     * Written by the subclass setters; the getters at the bottom return these fields unchanged.
     */
    public MissionBottomSheetListener mHandler;
    public GETMISSIONTYPE mType;
    public boolean mLoading;
    public boolean mEmpty;
    public boolean mRefreshing;

    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final FrameLayout emptyLayout;
    @NonNull
    public final ImageView closeIcon;
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final RecyclerView missionList;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final TextView countView;
    @NonNull
    public final TextView timeView;

    public MissionBinding4(Object _bindingComponent, View _root, LinearLayout contentLayout,
                           FrameLayout emptyLayout, ImageView closeIcon, LinearLayout footerLayout,
                           RecyclerView missionList, TextView titleView, NestedScrollView scrollView, TextView countView,
                           TextView timeView) {
        // The final 0 is the count of observable local fields, so the base class tracks no
        // property changes for this layout's variables.
        super(_bindingComponent, _root, 0);
        this.contentLayout = contentLayout;
        this.emptyLayout = emptyLayout;
        this.closeIcon = closeIcon;
        this.footerLayout = footerLayout;
        this.missionList = missionList;
        this.titleView = titleView;
        this.scrollView = scrollView;
        this.countView = countView;
        this.timeView = timeView;
    }

    public abstract void setLoading(boolean loading);

    public abstract void setEmpty(boolean empty);

    public abstract void setRefreshing(boolean refreshing);

    public abstract void setHandler(@Nullable MissionBottomSheetListener handler);


    public abstract void setType(@Nullable GETMISSIONTYPE type);

    @Nullable
    public MissionBottomSheetListener getHandler() { return mHandler; }

    @Nullable
    public GETMISSIONTYPE getType() { return mType; }

    public boolean getLoading() { return mLoading; }

    /**
     * Named isEmpty rather than getEmpty, unlike the other getters; it returns mEmpty as last
     * passed to setEmpty.
     */
    public boolean isEmpty() { return mEmpty; }

    public boolean getRefreshing() { return mRefreshing; }
}
