/*
 * DEFAULT level of the PCI state machine; exit and refresh do nothing. onEnter throws unless
 * upgradingFrom ranks above DEFAULT, as IDLE or ACTIVE do, and then reassigns the three token
 * fields from d_2.r(null).
 */
package com.tordano.service.redux.state;

import androidx.work.d_2;

public final class DefaultState extends PCIState {

  public DefaultState(PCIState state) {
    super(state);
    this.type = Type.DEFAULT;
  }

  @Override
  public final void onExit(Type downgradingTo) {}

  @Override
  public final void onRefresh() {}

  @Override
  public final void onEnter(Type upgradingFrom) {
    if(!(this.type.getValue() < upgradingFrom.getValue())) {
      throw new IllegalStateException("Must not reach upgrade block in default");
    }

    this.serverToken = d_2.r(null);
    this.policyVersion = d_2.r(null);
    this.sessionToken = d_2.r(null);
  }
}
