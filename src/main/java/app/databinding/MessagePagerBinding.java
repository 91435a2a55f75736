/*
 * Abstract binding for a searchable pager screen. It holds a query EditText, a ViewPager2 and a
 * TabLayout passed in by a subclass, plus four bound values: a searching flag, the query text, a
 * MessageSearchCallback and a MessagePagerFragment.ViewType. Subclasses implement the four
 * setters; the getters here return the protected fields as stored. The fields keep Java defaults
 * (false, null) until something assigns them. The 0 passed to ViewDataBinding registers no
 * observable fields.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import kr.co.dalnoria.player.view.fragments.message.MessagePagerFragment;
import kr.co.dalnoria.player.view.fragments.message.MessageSearchCallback;

public abstract class MessagePagerBinding extends ViewDataBinding {

    @NonNull
    public final EditText queryEt;

    @NonNull
    public final ViewPager2 setPager;

    @NonNull
    public final TabLayout tabs;

    /**
     * Protected, so only subclasses and classes in this package can write it; isSearching() reads
     * it back.
     */
    protected boolean isSearching;

    /**
     * May be null until a query is assigned; getQuery returns it unchanged.
     */
    protected String query;

    protected MessageSearchCallback viewModel;

    protected MessagePagerFragment.ViewType viewType;

    public MessagePagerBinding(@Nullable Object obj, @NonNull View view,
                               EditText queryEt,
                               ViewPager2 setPager,
                               TabLayout tabs
    ) {
        super(obj, view, 0);
        this.queryEt = queryEt;
        this.setPager = setPager;
        this.tabs = tabs;
    }

    /**
     * The callback is declared here, but the binding logic that uses it belongs to subclasses.
     */
    public abstract void setViewModel(MessageSearchCallback callback);

    public abstract void setQuery(String value);

    public abstract void setSearching(boolean value);

    public abstract void setViewType(MessagePagerFragment.ViewType value);

    public boolean isSearching() {
        return isSearching;
    }

    public String getQuery() {
        return query;
    }

    public MessageSearchCallback getViewModel() {
        return viewModel;
    }

    public MessagePagerFragment.ViewType getViewType() {
        return viewType;
    }
}
