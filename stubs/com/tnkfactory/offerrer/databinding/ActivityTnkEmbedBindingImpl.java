/*
 * Stand-in for the TNK offerwall SDK's binding of its embed activity (activity_tnk_embed), which
 * the SDK's data-binding mapper builds. The SDK is not served; this binds the layout's root only.
 */
package com.tnkfactory.offerrer.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityTnkEmbedBindingImpl extends ViewDataBinding {
  public ActivityTnkEmbedBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    mapBindings(bindingComponent, root, 1, null, null);
    root.setTag(null);
    setRootTag(root);
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object value) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }
}
