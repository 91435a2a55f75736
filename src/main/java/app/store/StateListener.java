/*
 * Lifecycle callbacks a state receives when it is refreshed, entered from another type, or exited
 * toward one.
 */
package app.store;

import com.tordano.service.redux.state.PCIState;

public interface StateListener {
    void onRefresh();

    void onEnter(PCIState.Type prevType);

    void onExit(PCIState.Type nextType);
}
