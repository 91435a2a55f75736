/*
 * Coroutine body that calls handler.requestJoin with the ad list, join info and listener captured
 * at construction. invoke builds a fresh copy through create and runs invokeSuspend straight away.
 * invokeSuspend finishes in one step without suspending and returns Unit.
 */
package com.tnkfactory.ad.event;

import kotlin.jvm.functions.Function2;

import com.tnkfactory.ad.off.AdEventHandler;
import com.tnkfactory.ad.off.AdEventListener;
import com.tnkfactory.ad.off.data.AdJoinInfoVo;
import com.tnkfactory.ad.off.data.AdListVo;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;

@DebugMetadata(c = "com.tnkfactory.ad.off.AdEventHandler$processAction$1", f = "AdEventHandler.kt", l = {}, m = "invokeSuspend")
public final class ProcessActionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AdEventHandler handler;
    public final AdListVo adList;
    public final AdJoinInfoVo joinInfo;
    public final AdEventListener listener;

    public ProcessActionCoroutine(AdEventHandler handler, AdListVo adList, AdJoinInfoVo joinInfo, AdEventListener listener,
            Continuation<? super ProcessActionCoroutine> completion) {
        // Arity 2 matches the two-argument invoke from Function2.
        super(2, (Continuation) completion);
        this.handler = handler;
        this.adList = adList;
        this.joinInfo = joinInfo;
        this.listener = listener;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // The first argument is ignored and only the completion is new, so each run gets its own
        // instance sharing the same captured values.
        return (Continuation<Unit>) (Continuation) new ProcessActionCoroutine(handler, adList, joinInfo, listener, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ProcessActionCoroutine) (Object) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, so requestJoin runs only on a successful one.
        ResultKt.throwOnFailure(result);
        handler.requestJoin(adList, joinInfo, listener);
        return Unit.INSTANCE;
    }
}
