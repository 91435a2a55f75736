/*
 * Holds the single application store. It wires an initial state loaded from a Context, a root
 * reducer, and a notifier with its three listener maps. It also gives the store a worker handler
 * on its own background thread and a handler on the main thread.
 */
package app.store;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.tordano.service.redux.notifier.ActionListenerMap;
import com.tordano.service.redux.notifier.ErrorListenerMap;
import com.tordano.service.redux.notifier.StateListenerMap;
import com.tordano.service.redux.notifier.StoreNotifier;
import com.tordano.service.redux.reducer.RootReducer;
import com.tordano.service.redux.state.PCIState;

public final class AppStore extends Store {
    /**
     * Declared volatile so that the double-checked lock in getInstance publishes a fully built
     * store to other threads.
     */
    public static volatile AppStore instance = null;

    public AppStore(PCIState initialState, RootReducer rootReducer, StoreNotifier storeNotifier) {
        this.state = initialState;
        this.reducer = rootReducer;
        this.notifier = storeNotifier;

        // Each construction starts a new thread named store-worker, and getInstance keeps that to
        // one thread by building only one store.
        HandlerThread handlerThread = new HandlerThread("store-worker");
        handlerThread.start();

        this.workerHandler = new Handler(handlerThread.getLooper());
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    public static AppStore getInstance(Context context) {
        // The outer check skips the lock once the store exists. The inner check, inside the lock,
        // stops two threads that both saw null from each building a store.
        if (AppStore.instance == null) {
            synchronized (AppStore.class) {
                if (AppStore.instance == null) {
                    PCIState initialState = PCIState.load(context);
                    RootReducer rootReducer = new RootReducer();
                    StoreNotifier storeNotifier = new StoreNotifier();
                    // Each listener map is given the notifier it belongs to, and all three maps
                    // are set before the store is constructed.
                    storeNotifier.stateListeners = new StateListenerMap(storeNotifier);
                    storeNotifier.actionListeners = new ActionListenerMap(storeNotifier);
                    storeNotifier.errorListeners = new ErrorListenerMap(storeNotifier);
                    AppStore.instance = new AppStore(initialState, rootReducer, storeNotifier);
                }
            }
        }
        return AppStore.instance;
    }

}
