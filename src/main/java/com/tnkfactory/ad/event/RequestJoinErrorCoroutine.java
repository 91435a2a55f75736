package com.tnkfactory.ad.event;

import app.function.p_2;

import com.tnkfactory.ad.TnkError;
import com.tnkfactory.ad.off.AdEventListener;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import common.t_2;

/**
 * Delivers an error that has already been received to the listener inside a coroutine.
 */
@vd.e_2(c = "com.tnkfactory.ad.off.AdEventHandler$requestActionJoin$3$1", f = "AdEventHandler.kt", l = {}, m = "invokeSuspend")
public final class RequestJoinErrorCoroutine extends vd.i_2 implements p_2 {
    public final AdEventListener listener;
    public final TnkError error;

    public RequestJoinErrorCoroutine(AdEventListener listener, TnkError error, Continuation<? super RequestJoinErrorCoroutine> completion) {
        super(2, (Continuation) completion);
        this.listener = listener;
        this.error = error;
    }

    @Override
    public final Continuation<t_2> create(Object value, Continuation<?> completion) {
        return (Continuation<t_2>) (Continuation) new RequestJoinErrorCoroutine(listener, error, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Builds a new instance for each call and runs its body at once.
        return ((RequestJoinErrorCoroutine) (Object) create(p1, (Continuation) p2)).invokeSuspend(t_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        sd.j_2.b(result);
        // There is no suspension point, so onError runs once and the coroutine completes right
        // after.
        listener.onError(error);
        return t_2.a;
    }
}
