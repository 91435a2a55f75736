/*
 * Runs the same reduce, update and notify sequence as DispatchRunnable, but it is constructed only
 * from AppStore instances and a DmrCheckinAction.
 */
package app.store;

import androidx.media3.exoplayer.y0_2;

import com.tordano.service.redux.action.DmrCheckinAction;
import com.tordano.service.redux.reducer.RootReducer;
import com.tordano.service.redux.state.PCIState;

import java.util.regex.Pattern;

public final class DispatchTask implements Runnable {
    public final Store store;
    public final Store target;
    public final Action action;

    public DispatchTask(AppStore store, AppStore target, DmrCheckinAction action) {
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
        // store supplies the reducer, while target supplies the state and receives the result. The
        // cast throws if the reducer is not a RootReducer.
        StateListener newState = ((RootReducer) store.reducer).reduce(state, action);

        target.updateState(newState);

        // 通知定义的動作
        target.mainHandler.post(new y0_2(target, state, newState, action, 2));
        target.mainHandler.post(new d2.a_2(4, target, target.state, action));
        target.mainHandler.post(new NotifyRunnable(0, target, target.state, action));
    }
}
