/*
 * Declares a base binding that holds one RecyclerView and a BottomSheetDismisser variable.
 * Subclasses implement the setter that fills mViewModel, and inflate creates an instance through
 * ViewDataBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import kr.co.dalnoria.player.R;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kr.co.dalnoria.player.view.fragments.message.BottomSheetDismisser;

public abstract class MessageListBinding extends ViewDataBinding {
  public static final int LAYOUT_VERSION = 0;

  public final RecyclerView messageList;

  public BottomSheetDismisser mViewModel;

  public MessageListBinding(Object _bindingComponent, View _root,
      RecyclerView messageList) {
    super(_bindingComponent, _root, 0);
    this.messageList = messageList;
  }

  public abstract void setViewModel(BottomSheetDismisser viewModel);

  @NonNull
  public static MessageListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates fragment_config_category_dialog with no binding component and returns the result
    // typed as MessageListBinding.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_config_category_dialog, root, attachToRoot, null);
  }
  public BottomSheetDismisser getViewModel() {
    return mViewModel;
  }
}
