/*
 * Coroutine body that turns a caught Exception into a TnkError and reports it to an
 * AdEventListener. invoke makes a fresh instance through create and runs invokeSuspend
 * immediately. That step wraps the exception with error code 99 and completes with Unit without
 * suspending.
 */
package com.tnkfactory.ad.event;

import kotlin.jvm.functions.Function2;

import com.tnkfactory.ad.TnkError;
import com.tnkfactory.ad.off.AdEventListener;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;

@DebugMetadata(c = "com.tnkfactory.ad.off.AdEventHandler$requestActionJoin$4", f = "AdEventHandler.kt", l = {}, m = "invokeSuspend")
public final class RequestJoinExceptionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AdEventListener listener;
    public final Exception exception;

    public RequestJoinExceptionCoroutine(AdEventListener listener, Exception exception, Continuation<? super RequestJoinExceptionCoroutine> completion) {
        super(2, (Continuation) completion);
        this.listener = listener;
        this.exception = exception;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Each instance keeps the same listener and exception; only the completion differs.
        return (Continuation<Unit>) (Continuation) new RequestJoinExceptionCoroutine(listener, exception, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((RequestJoinExceptionCoroutine) (Object) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume result, in which case onError is not called.
        ResultKt.throwOnFailure(result);
        // Every exception reaching this path gets code 99, and the exception itself is passed as
        // the third TnkError argument.
        String message;
        // Falls back to a generic message when the exception has none
        listener.onError(new TnkError(99, (message = exception.getMessage()) == null ? "\uc2dc\uc2a4\ud15c \uc624\ub958" : message, exception));
        return Unit.INSTANCE;
    }
}
