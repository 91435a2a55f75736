/*
 * Applies one action to a store on whichever thread runs it. The reducer of store computes a new
 * state from target's current state, and target switches to that state. Three notification tasks
 * are then posted to target's main handler in a fixed order.
 */
package app.store;

import androidx.media3.exoplayer.y0_2;

import com.tordano.service.redux.reducer.RootReducer;
import com.tordano.service.redux.state.PCIState;

import java.util.regex.Pattern;

public final class DispatchRunnable implements Runnable {
    public final Store store;
    public final Store target;
    public final Action action;

    public DispatchRunnable(Store store, Store target, Action action) {
        this.store = store;
        this.target = target;
        this.action = action;
    }

    @Override
    public final void run() {

        StateListener state = target.state;
        PCIState.Type oldType = ((PCIState) state).type;
        // reads the static pattern, initialising its class
        Pattern pattern = nc.a_2.a;
        // The old state is captured first, so the first posted task receives both the previous
        // state and the new one.
        StateListener newState = ((RootReducer) store.reducer).reduce(state, action);

        target.updateState(newState);

        // 通知定义的動作
        target.mainHandler.post(new y0_2(target, state, newState, action, 2));
        // These two tasks read target.state after updateState, so they receive the new state.
        target.mainHandler.post(new d2.a_2(4, target, target.state, action));
        target.mainHandler.post(new NotifyRunnable(0, target, target.state, action));
    }
}
