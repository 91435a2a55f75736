/*
 * Abstract data-binding base for the item_mission_history row. It exposes the statusText view and
 * holds the bound MissionHistoryInfo and click presenter. Subclasses implement the setters, and
 * the getters return whatever those setters stored.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import kr.co.dalnoria.player.R;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import adapters.MissionHistoryAdapter;
import kr.co.dalnoria.player.bindable.MissionHistoryInfo;

public abstract class BaseTextBinding extends ViewDataBinding {
    public static final int defaultFlag = 0;
    protected MissionHistoryInfo mBindable;
    protected MissionHistoryAdapter.MissionHistoryClickable mPresenter;
    public final TextView statusText;

    public BaseTextBinding(Object bindingComponent, View root, TextView statusText) {
        // The 1 reserves one observable registration slot in ViewDataBinding for this binding.
        super(bindingComponent, root, 1);
        this.statusText = statusText;
    }

    public abstract void setBindable(MissionHistoryInfo bindable);

    public MissionHistoryInfo getBindable() {
        return mBindable;
    }

    public abstract void setPresenter(MissionHistoryAdapter.MissionHistoryClickable presenter);

    public MissionHistoryAdapter.MissionHistoryClickable getPresenter() {
        return mPresenter;
    }

  @NonNull
  public static BaseTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passing null as the binding component inflates item_mission_history with no custom
    // component; the result type is inferred as BaseTextBinding.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_mission_history, root, attachToRoot, null);
  }
}
