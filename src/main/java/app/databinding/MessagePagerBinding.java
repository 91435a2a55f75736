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

/**
 * Base for the message pager binding. The subclass implements the setters and stores the values in
 * the public fields.
 */
public abstract class MessagePagerBinding extends ViewDataBinding {

    @NonNull
    public final EditText searchInput;

    @NonNull
    public final ViewPager2 pager;

    @NonNull
    public final TabLayout tabs;

    public boolean isSearching;

    public String query;

    public MessageSearchCallback viewModel;

    public MessagePagerBinding(@Nullable Object obj, @NonNull View view,
                               EditText searchInput,
                               ViewPager2 pager,
                               TabLayout tabs
    ) {
        // No observable field slots, so changes to query or viewModel only apply through their
        // setters.
        super(obj, view, 0);
        this.searchInput = searchInput;
        this.pager = pager;
        this.tabs = tabs;
    }

    public abstract void setViewModel(MessageSearchCallback callback);

    public abstract void setQuery(String value);

    public abstract void setSearching(boolean value);

    /**
     * No field here stores the view type; the value is handled only by the subclass.
     */
    public abstract void setViewType(MessagePagerFragment.ViewType value);
}
