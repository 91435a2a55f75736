/*
 * Declares the views of the item_my_pick list cell and six bound variables: pick info, a selected
 * flag, a view type, an observable edit type, an actions object and a keyword. A subclass
 * implements the setters; each getter only returns the field its setter stores, which is null or
 * false until then. inflate builds the binding from the layout through the library's
 * inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import kr.co.dalnoria.player.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableField;

import kr.co.dalnoria.player.bindable.LivePickInfo;
import kr.co.dalnoria.player.view.adapter.PickAdapter;
import kr.co.dalnoria.player.view.fragments.main.PickFragment;

public abstract class PickBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    public LivePickInfo mPickInfo;
    public boolean mSelected;
    public PickFragment.ViewType mViewType;
    /**
     * Held as an ObservableField rather than a plain value, unlike the other five variables.
     */
    public ObservableField<PickFragment.EditType> mEditType;
    public PickAdapter.PickActions mAdapter;
    public String mKeyword;

    @NonNull
    public final TextView titleView;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ImageView checkIcon;
    @NonNull
    public final LinearLayout infoLayout;
    @NonNull
    public final TextView countView;
    @NonNull
    public final ConstraintLayout cardLayout;
    @NonNull
    public final ImageView thumbIcon;
    @NonNull
    public final ImageView lockIcon;
    @NonNull
    public final LinearLayout footerLayout;

    static {
        DEFAULT_VALUE = 0;
    }

    public PickBinding(Object _bindingComponent, View _root,
                       TextView titleView, ImageView imageView, ImageView checkIcon, LinearLayout infoLayout,
                       TextView countView, ConstraintLayout cardLayout, ImageView thumbIcon, ImageView lockIcon,
                       LinearLayout footerLayout) {
        // Reserves three observable local fields in the base class for the subclass to register
        // on.
        super(_bindingComponent, _root, 3);
        this.titleView = titleView;
        this.imageView = imageView;
        this.checkIcon = checkIcon;
        this.infoLayout = infoLayout;
        this.countView = countView;
        this.cardLayout = cardLayout;
        this.thumbIcon = thumbIcon;
        this.lockIcon = lockIcon;
        this.footerLayout = footerLayout;
    }

    public abstract void setPickInfo(@Nullable LivePickInfo pickInfo);


    public abstract void setSelected(boolean selected);



    public abstract void setViewType(@Nullable PickFragment.ViewType viewType);


    public abstract void setEditType(@Nullable ObservableField<PickFragment.EditType> editType);


    public abstract void setAdapter(@Nullable PickAdapter.PickActions adapter);

    public abstract void setKeyword(@Nullable String keyword);

  /**
   * Returns the value last passed to setPickInfo, as stored by the subclass.
   */
  @Nullable
  public LivePickInfo getPickInfo() {
    return mPickInfo;
  }

  public boolean getSelected() {
    return mSelected;
  }

  @Nullable
  public PickFragment.ViewType getViewType() {
    return mViewType;
  }

  @Nullable
  public ObservableField<PickFragment.EditType> getEditType() {
    return mEditType;
  }

  @Nullable
  public PickAdapter.PickActions getAdapter() {
    return mAdapter;
  }

  @Nullable
  public String getKeyword() {
    return mKeyword;
  }

  @NonNull
  public static PickBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to inflateInternal with the item_my_pick layout and no binding component; root and
    // attachToRoot keep their LayoutInflater meaning.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_my_pick, root, attachToRoot, null);
  }
}
