/*
 * Concrete binding of a signature item row. Each setter stores its variable, sets that variable's
 * dirty bit and requests a rebind. executeBindings then takes and clears the bits under the lock
 * and updates only the views whose bits were set: the heart count, status text and image, or the
 * two click listeners.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import kr.co.dalnoria.player.bindable.SignatureInfo;
import kr.co.dalnoria.player.view.adapter.SignatureAdapter;
import androidx.databinding.DataBindingComponent;
import kr.co.dalnoria.player.BR;
import kr.co.dalnoria.player.R;
import kr.co.dalnoria.player.utility.BindingAdapters;

/** Binds signature_item to MemberItemBinding: finds its views by tag and keeps the variables the screen sets. */
public final class SignatureItemBinding extends MemberItemBinding {
  /**
   * Bits are 0x1 for the view model, 0x2 for the item listener and 0x4 for a full rebind; the -1
   * start is replaced by 0x4 when the constructor calls invalidateAll.
   */
  public long mDirtyFlags = -1L;

  public SignatureItemBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
  }

  private SignatureItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (ImageView) bindings[1], (FrameLayout) bindings[2], (LinearLayout) bindings[3], (TextView) bindings[4], (TextView) bindings[5]);
    ((View) bindings[0]).setTag(null);
    // Clears the lookup tags mapBindings used, for the root at index 0 and the five views after
    // it.
    for (int i = 1; i < bindings.length; i++) ((View) bindings[i]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variable can be set by id; the item's data has to come through setViewModel and
    // setItemListener.
    return false;
  }

  @Override
  public void setViewModel(SignatureInfo viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    super.requestRebind();
  }

  @Override
  public void setItemListener(SignatureAdapter.SignatureClickHandler itemListener) {
    this.mItemListener = itemListener;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    SignatureInfo viewModel = mViewModel;
    SignatureAdapter.SignatureClickHandler listener = mItemListener;
    // 0x5 matches a view model change or a full rebind; after setViewModel alone the flags are
    // 0x1, so only this block runs. With a null view model the views keep what they showed before.
    if ((dirtyFlags & 0x5L) != 0 && viewModel != null) {
      titleText.setText(String.valueOf(viewModel.getHeart()));
      subtitleText.setText(viewModel.getStatHuman());
      // The emoticon's own picture, a circle as the placeholder it replaces.
      BindingAdapters.loadImage(thumbnail, viewModel.getImg(), 24, R.drawable.ic_thumbnail_placeholder, R.drawable.ic_thumbnail_placeholder, 0, false);
    }
    // The tile adds a new emoticon; its button deletes this one.
    if ((dirtyFlags & 0x6L) != 0) {
      // With a null listener both click listeners are removed rather than left pointing at an old
      // handler.
      thumbnail.setOnClickListener(listener == null ? null : v -> listener.onClick());
      buttonLayout.setOnClickListener(listener == null ? null : v -> listener.onIdClick());
    }
  }
}
