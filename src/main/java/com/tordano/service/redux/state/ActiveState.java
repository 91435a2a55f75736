/*
 * ACTIVE level of the PCI state machine, built as a copy of another state with its type forced to
 * ACTIVE. On refresh it may queue a downgrade on the app store's handler. On entry from a higher
 * level it reassigns policyVersion.
 */
package com.tordano.service.redux.state;

import androidx.work.d_2;

import com.tordano.service.redux.action.DowngradeStateAction;

import app.store.AppStore;
import app.store.DispatchRunnable;
import app.store.Store;

public final class ActiveState extends PCIState {

  public ActiveState(PCIState state) {
    super(state);
    this.type = Type.ACTIVE;
  }

  @Override
  public final void onExit(Type downgradingTo) {
    if(downgradingTo.getValue() < Type.ACTIVE.getValue()) {

    }

  }

  @Override
  public final void onRefresh() {
    // resolveType returns only DEFAULT (1) or IDLE (2), both below ACTIVE (3), so every refresh
    // here posts a downgrade.
    if(resolveType().getValue() < this.type.getValue()) {
      // Post the downgrade ahead of any queued actions
      Store appStore = AppStore.getInstance(this.context);
      DowngradeStateAction action = new DowngradeStateAction(resolveType());
      appStore.handler.postAtFrontOfQueue(new DispatchRunnable(appStore, appStore, action));
      return;
    }
  }

  @Override
  public final void onEnter(Type upgradingFrom) {
    if(this.type.getValue() < upgradingFrom.getValue()) {
      this.policyVersion = d_2.r(null);
      return;
    }

  }
}
