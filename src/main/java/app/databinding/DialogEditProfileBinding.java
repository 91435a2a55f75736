/*
 * Binds the profile-edit dialog's three clickable views to one handler variable. setHandler stores
 * the handler and raises the single dirty bit, which is the same bit invalidateAll sets.
 * executeBindings then takes and clears that bit and rewires all three click listeners.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import kr.co.dalnoria.player.BR;
import kr.co.dalnoria.player.view.fragments.main.editProfile.EditProfileActions;

/** Binds dialog_edit_profile to EditProfileBinding: finds its views by tag and keeps the variables the screen sets. */
public final class DialogEditProfileBinding extends EditProfileBinding {
  public long mDirtyFlags = -1L;

  public DialogEditProfileBinding(DataBindingComponent bindingComponent, View root) {
    // Four slots: slot 0 is the root, and slots 1 to 3 are the frame and the two rows.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
  }

  private DialogEditProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(root, (FrameLayout) bindings[1], (LinearLayout) bindings[2], (LinearLayout) bindings[3], bindingComponent);
    ((View) bindings[0]).setTag(null);
    for (int i = 1; i < bindings.length; i++) ((View) bindings[i]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // One bit serves both invalidate-all and handler changes, so any change redoes all three
      // listeners.
      mDirtyFlags = 1L;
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
    // No variable is accepted by id, so every call returns false and the handler arrives only
    // through setHandler.
    return false;
  }

  @Override
  public void setHandler(EditProfileActions handler) {
    this.handler = handler;
    synchronized (this) {
      mDirtyFlags |= 1L;
    }
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable locals are registered, so no field change asks for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The two rows pick a new picture or remove it (the handler tells them by id); the frame closes.
    EditProfileActions h = handler;
    if ((dirtyFlags & 1L) != 0L) {
      // A null handler clears the listeners instead of leaving the old ones.
      leftLayout.setOnClickListener(h == null ? null : h::onEditProfileClick);
      rightLayout.setOnClickListener(h == null ? null : h::onEditProfileClick);
      bottomFrame.setOnClickListener(h == null ? null : h::onBackBtnClick);
    }
  }
}
