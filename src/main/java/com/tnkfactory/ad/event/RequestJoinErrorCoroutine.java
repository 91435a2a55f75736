/*
 * Coroutine body that reports a ready-made TnkError to an AdEventListener by calling onError once.
 * The listener and error are captured at construction. invoke creates a fresh instance through
 * create and runs invokeSuspend at once, which completes without suspending and returns Unit.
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

@DebugMetadata(c = "com.tnkfactory.ad.off.AdEventHandler$requestActionJoin$3$1", f = "AdEventHandler.kt", l = {}, m = "invokeSuspend")
public final class RequestJoinErrorCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AdEventListener listener;
    public final TnkError error;

    public RequestJoinErrorCoroutine(AdEventListener listener, TnkError error, Continuation<? super RequestJoinErrorCoroutine> completion) {
        super(2, (Continuation) completion);
        this.listener = listener;
        this.error = error;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Copies the captured listener and error into a new instance bound to the given
        // completion; the first argument is unused.
        return (Continuation<Unit>) (Continuation) new RequestJoinErrorCoroutine(listener, error, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((RequestJoinErrorCoroutine) (Object) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown before the listener is reached.
        ResultKt.throwOnFailure(result);
        listener.onError(error);
        return Unit.INSTANCE;
    }
}
