/*
 * Abstract binding base for a player screen. It holds final references to left and right icons, a
 * container, a progress bar, a title and a WebView. It also keeps state fields for position,
 * emptiness, refreshing and loading, plus a back-button view model. Subclasses implement the
 * setters.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import kr.co.dalnoria.player.view.activity.BackBtnClickListener;

public abstract class PlayerBaseBinding extends ViewDataBinding {

    public final ImageView leftIv;
    public final ImageView rightIv;
    public final ConstraintLayout container;
    public final ProgressBar progressBar;

    public final TextView titleTv;
    public final WebView webView;

    public BackBtnClickListener viewModel;

    public int position;
    /**
     * Protected with a public getter, unlike the public isRefreshing and isLoading fields.
     */
    protected boolean isEmpty;
    public boolean isEmpty() { return isEmpty; }
    public boolean isRefreshing;
    public boolean isLoading;

    public PlayerBaseBinding(
            final Object component,
            final View view,
            final ImageView leftIv,
            final ImageView rightIv,
            final ConstraintLayout container,
            final ProgressBar progressBar ,

            final TextView titleTv,
            final WebView webview
    ) {

        // A local field count of 0 means this base registers no observable variables itself.
        super(
                component,
                view,
                0
        );
        this.leftIv = leftIv;
        this.rightIv = rightIv;
        this.container = container;

        this.progressBar = progressBar;
        this.titleTv = titleTv;

        this.webView = webview;
    }

    public abstract void setPosition(int position);

    public abstract void setEmpty(boolean empty);

    public abstract void setRefreshing(boolean refreshing);

    /**
     * Unlike the other setters, no field in this class holds its value.
     */
    public abstract void setConnected(boolean connected);

    public abstract void setViewModel(BackBtnClickListener viewModel);
}
