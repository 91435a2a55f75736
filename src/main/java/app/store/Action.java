/*
 * Base type for store actions, pairing an action type with a HashMap of named payload values, both
 * fixed at construction.
 */
package app.store;

import com.tordano.service.redux.action.ActionType;

import java.util.HashMap;

public abstract class Action {
    public final ActionType actionType;

    public final HashMap<String, Object> payload;

    public Action(ActionType actionType, HashMap<String, Object> payload) {
        this.actionType = actionType;
        this.payload = payload;
    }
}
