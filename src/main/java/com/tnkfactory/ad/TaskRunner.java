/*
 * Runs a Callable on one background thread and delivers its result to a callback on the Android
 * main thread. executeAsync queues the work on the single-thread executor, so tasks run one at a
 * time in submission order. dispatch forwards to runAndPost, which calls the task and posts
 * deliver to mainHandler.
 */
package com.tnkfactory.ad;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskRunner {
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public interface Callback<R> {
        void onComplete(R result);
    }

    public <R> void executeAsync(Callable<R> callable, TaskRunner.Callback<R> callback) {
        executor.execute(() -> dispatch(this, callable, callback));
    }

    public static void dispatch(TaskRunner runner, Callable callable, TaskRunner.Callback callback) {
        runner.runAndPost(callable, callback);
    }

    public static void deliver(TaskRunner.Callback callback, Object result) {
        callback.onComplete(result);
    }

    // Runs the task on the worker thread and hands the result to the main thread
    private void runAndPost(Callable callable, TaskRunner.Callback callback) {
        Object value;
        try {
            Object result = callable.call();
            value = result;
        } catch (Exception e) {
            // A failing task rethrows on the worker thread, and its callback is never called.
            throw new RuntimeException(e);
        }

        mainHandler.post(() -> deliver(callback, value));
    }
}
