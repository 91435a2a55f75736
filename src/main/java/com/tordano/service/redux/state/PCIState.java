/*
 * Persistent state for the PCI state machine: a level from Type plus token and identifier strings,
 * with a transient Context that load sets after reading. load reads the saved string from private
 * SharedPreferences, hands it to C.jsonParser, and wraps the result in the subclass matching its
 * type. DefaultState, IdleState and ActiveState then override the onEnter, onRefresh and onExit
 * callbacks, which do nothing here. resolveType reports the level that the current fields support.
 */
package com.tordano.service.redux.state;

import android.content.Context;
import android.text.TextUtils;

import com.tordano.beacon.C;

import g4.n0_2;

import java.util.regex.Pattern;

import logging.LogTags;

import app.store.StateListener;

public class PCIState implements StateListener {

  public Type type;

  public String serverToken = null;
  public String policyVersion = null;
  public String sessionToken = null;
  public String deviceId = null;
  public String advertisingId = null;
  public String accountId = null;
  public String regionCode = null;
  public String appKey = null;

  public transient Context context;

  /**
   * Levels are compared through getValue, so DEFAULT(1) < IDLE(2) < ACTIVE(3) decides which moves
   * count as up or down.
   */
  public enum Type {
    DEFAULT(1),
    IDLE(2),
    ACTIVE(3);

    private int value;

    private Type(int value) {
      this.value = value;
    }

    public int getValue() {
      return value;
    }
  }

  public PCIState() {}

  /**
   * Copies every field including type; each subclass constructor then overwrites type with its own
   * level.
   */
  public PCIState(PCIState state) {
    this.context = state.context;
    this.type = state.type;
    this.serverToken = state.serverToken;
    this.accountId = state.accountId;
    this.deviceId = state.deviceId;
    this.regionCode = state.regionCode;
    this.advertisingId = state.advertisingId;
    this.policyVersion = state.policyVersion;
    this.appKey = state.appKey;
    this.sessionToken = state.sessionToken;
  }

  public static PCIState load(Context context) {
    String JSONState;
    try {
      JSONState = context
          .getApplicationContext()
          .getSharedPreferences("com.tordano.beacon.storage", Context.MODE_PRIVATE)
          .getString("state", null);
      Pattern pattern = LogTags.PATTERN;
    } catch (ClassCastException e) {
      LogTags.log(e);

      context
          .getApplicationContext()
          .getSharedPreferences("com.tordano.beacon.storage", Context.MODE_PRIVATE)
          .edit()
          .remove("state")
          .apply();
      JSONState = null;
    }

    PCIState state = null;
    if (!TextUtils.isEmpty(JSONState)) {
      // A state that cannot be parsed is treated as missing
      try {
        Object parsed = C.jsonParser.b(JSONState, PCIState.class);
        state = (PCIState) n0_2.l0(PCIState.class).cast(parsed);
      } catch (Throwable e) {
        state = null;
      }
    }

    // When no usable stored state exists, the result is a plain PCIState at DEFAULT, not a
    // DefaultState.
    if (state == null) {
      state = new PCIState();
      state.type = Type.DEFAULT;
      state.context = context;
      return state;
    }

    state.context = context;

    // For example, a stored type of IDLE becomes an IdleState holding the same fields.
    switch (state.type) {
      case DEFAULT:
        state = new DefaultState(state);
        break;
      case IDLE:
        state = new IdleState(state);
        break;
      case ACTIVE:
        state = new ActiveState(state);
        break;
    }

    return state;
  }

  @Override
  public void onExit(Type downgradingTo) {}

  @Override
  public void onRefresh() {}

  @Override
  public void onEnter(Type upgradingFrom) {}

  public final Type resolveType() {
    switch(this.type) {
      case DEFAULT:
        return Type.DEFAULT;
      case IDLE:
        // Without a server token the state falls back to DEFAULT
        if(serverToken == null) {
          return Type.DEFAULT;
        }

        return Type.IDLE;
      // ACTIVE resolves to IDLE at most, so resolveType never returns ACTIVE.
      case ACTIVE:
        if(serverToken == null) {
          return Type.DEFAULT;
        }

        return Type.IDLE;
    }

    return Type.DEFAULT;
  }
}
