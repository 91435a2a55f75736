/*
 * Contract for turning a state and an action into the next state.
 */
package app.store;

import com.tordano.service.redux.state.PCIState;

public interface Reducer {
    PCIState reduce(PCIState state, Action action);
}
