/*
 * Holds the saved locals of AdEventHandler.sendPayForAttend between suspensions: handler, ad list,
 * listener, action info, the resume result and the label. When resumed, invokeSuspend records the
 * result and re-enters sendPayForAttend with this object, passing null for the other two
 * arguments.
 */
package com.tnkfactory.ad.event;

import com.tnkfactory.ad.off.AdEventHandler;
import com.tnkfactory.ad.off.AdEventListener;
import com.tnkfactory.ad.off.data.AdActionInfoVo;
import com.tnkfactory.ad.off.data.AdListVo;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   c = "com.tnkfactory.ad.off.AdEventHandler",
   f = "AdEventHandler.kt",
   l = {460},
   m = "sendPayForAttend"
)
public final class SendPayForAttendContinuation extends ContinuationImpl {
    public AdEventHandler handler;
    public AdListVo adList;
    public AdEventListener viewListener;
    public AdActionInfoVo actionInfo;
    public Object result;
    public int label;
    public final AdEventHandler outer;

    public SendPayForAttendContinuation(AdEventHandler eventHandler, Continuation<? super SendPayForAttendContinuation> completion) {
        super((Continuation) completion);
        this.outer = eventHandler;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // Setting only the sign bit leaves the low bits intact, so label 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.outer.sendPayForAttend(null, null, this);
    }
}
