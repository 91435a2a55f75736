/*
 * Base store holding the current state, the reducer, a notifier and two handlers. updateState
 * swaps states and fires their lifecycle callbacks.
 */
package app.store;

import android.os.Handler;

import com.tordano.service.redux.state.PCIState;

import java.util.regex.Pattern;

public class Store {
    public StoreObserver notifier;
    public StateListener state;
    public Handler workerHandler;
    public Handler mainHandler;
    public StateReducer reducer;

    public final void updateState(StateListener bNewState) {
        StateListener aOldState = this.state;

        PCIState.Type oldType = ((PCIState)aOldState).type;
        PCIState.Type newType = ((PCIState)bNewState).type;
        // reads the static pattern, initialising its class
        Pattern pattern = nc.a_2.a;

        PCIState.Type aType = ((PCIState)aOldState).type;
        PCIState.Type bType = ((PCIState)bNewState).type;
        // With the same type, the state is replaced and only onRefresh runs on the new state. With
        // a different type, the old state gets onExit with the new type before the swap, and the
        // new state gets onEnter with the old type after it.
        if (aType == bType) {
            this.state = bNewState;
            bNewState.onRefresh();
        } else {
            aOldState.onExit(bType);
            this.state = bNewState;
            bNewState.onEnter(aType);
        }
    }

}
