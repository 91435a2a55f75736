package com.tnkfactory.ad.event;

import app.function.p_2;

import com.tnkfactory.ad.TnkError;
import com.tnkfactory.ad.off.AdEventListener;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import common.t_2;

/**
 * Turns an exception from the join request into a TnkError and passes it to the listener.
 */
@vd.e_2(c = "com.tnkfactory.ad.off.AdEventHandler$requestActionJoin$4", f = "AdEventHandler.kt", l = {}, m = "invokeSuspend")
public final class RequestJoinExceptionCoroutine extends vd.i_2 implements p_2 {
    public final AdEventListener listener;
    public final Exception exception;

    public RequestJoinExceptionCoroutine(AdEventListener listener, Exception exception, Continuation<? super RequestJoinExceptionCoroutine> completion) {
        super(2, (Continuation) completion);
        this.listener = listener;
        this.exception = exception;
    }

    @Override
    public final Continuation<t_2> create(Object value, Continuation<?> completion) {
        // Each start gets a new instance that carries the same listener and exception.
        return (Continuation<t_2>) (Continuation) new RequestJoinExceptionCoroutine(listener, exception, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((RequestJoinExceptionCoroutine) (Object) create(p1, (Continuation) p2)).invokeSuspend(t_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        sd.j_2.b(result);
        // Error code 99 is used for every exception, and the exception itself is passed along with
        // the message.
        String message;
        // Falls back to a generic message when the exception has none
        listener.onError(new TnkError(99, (message = exception.getMessage()) == null ? "\uc2dc\uc2a4\ud15c \uc624\ub958" : message, exception));
        return t_2.a;
    }
}
