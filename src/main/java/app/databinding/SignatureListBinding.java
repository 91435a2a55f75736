/*
 * Abstract binding for a list screen. A subclass supplies a root ConstraintLayout, a RecyclerView,
 * a SwipeRefreshLayout and an empty-state LinearLayout, and the binding holds one SignatureActions
 * variable set through the abstract setViewModel. The 0 passed to ViewDataBinding means it
 * registers no observable fields.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kr.co.dalnoria.player.view.fragments.signature.SignatureActions;

public abstract class SignatureListBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final LinearLayout emptyLayout;

    /**
     * Public and never assigned by this class, so it stays null until a subclass or caller sets
     * it.
     */
    public SignatureActions viewModel;

    public SignatureListBinding(@Nullable Object obj, @NonNull View view,
                                ConstraintLayout rootLayout,
                                RecyclerView recyclerView,
                                SwipeRefreshLayout refreshLayout,
                                LinearLayout emptyLayout
    ) {
        // Zero observable fields, so changes to the actions object never trigger a rebind by
        // themselves.
        super(obj, view, 0);
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.emptyLayout = emptyLayout;
    }

    public abstract void setViewModel(SignatureActions value);

}
