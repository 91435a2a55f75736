/*
 * IDLE level of the PCI state machine, copied from another state with its type set to IDLE.
 * Refresh queues a downgrade when resolveType ranks below IDLE. Entry either reassigns
 * policyVersion or queues a policy fetch, depending on which level the machine came from.
 */
package com.tordano.service.redux.state;

import androidx.work.d_2;

import com.tordano.service.redux.action.ActionPayload;
import com.tordano.service.redux.action.ActionType;
import com.tordano.service.redux.action.DowngradeStateAction;
import com.tordano.service.redux.action.MapAction;

import app.store.AppStore;
import app.store.DispatchRunnable;
import app.store.Store;

public final class IdleState extends PCIState {

  public IdleState(PCIState state) {
    super(state);
    this.type = Type.IDLE;
  }

  @Override
  public final void onExit(Type downgradingTo) {}

  @Override
  public final void onRefresh() {
    // resolveType gives DEFAULT here only when serverToken is null, so a missing token is what
    // triggers the downgrade.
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
    // Coming from ACTIVE (3 > 2) only reassigns policyVersion; coming from DEFAULT or from IDLE
    // itself (2 is not below 2) falls through to the fetch below.
    if(this.type.getValue() < upgradingFrom.getValue()) {
      this.policyVersion = d_2.r(null);
      return;
    }

    Store appStore = AppStore.getInstance(this.context);
    MapAction<ActionPayload> action =
        new MapAction<ActionPayload>(ActionType.PCI_FETCH_POLICY, new ActionPayload());
    appStore.handler.postAtFrontOfQueue(new DispatchRunnable(appStore, appStore, action));
  }
}
