// Stand-in for Google Play services Task: a result that completes once; continuations and completion
// listeners run on an executor when it completes.
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class Task {
    /** Runs work on the main thread (where listeners without an executor run). */
    public static final Executor MAIN = r -> new Handler(Looper.getMainLooper()).post(r);

    private boolean complete;
    private Object result;
    private Exception exception;
    private final List<Runnable> waiting = new ArrayList<>();

    /** Completes the task with a result, or with an exception when e is not null. */
    public void complete(Object value, Exception e) {
        List<Runnable> run;
        synchronized (this) {
            if (complete) return;
            complete = true;
            result = value;
            exception = e;
            run = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (Runnable r : run) r.run();
    }

    private void whenComplete(Executor executor, Runnable r) {
        synchronized (this) {
            if (!complete) {
                waiting.add(() -> executor.execute(r));
                return;
            }
        }
        executor.execute(r);
    }

    public synchronized boolean isSuccessful() { return complete && exception == null; }

    public synchronized Object getResult() {
        if (exception != null) throw new IllegalStateException(exception);
        return result;
    }

    /** The task the continuation returns completes the returned task. */
    public Task continueWithTask(Executor executor, Continuation continuation) {
        Task next = new Task();
        whenComplete(executor, () -> {
            try {
                continuation.then(this).addOnCompleteListener(t -> next.complete(t.result, t.exception));
            } catch (Exception e) {
                next.complete(null, e);
            }
        });
        return next;
    }

    /** The continuation runs on the main thread. */
    public Task onSuccessTask(SuccessContinuation continuation) { return onSuccessTask(MAIN, continuation); }

    /** A failure passes on, a success goes through the continuation. */
    public Task onSuccessTask(Executor executor, SuccessContinuation continuation) {
        return continueWithTask(executor, t -> {
            if (t.exception != null) throw t.exception;
            return continuation.then(t.result);
        });
    }

    /** The listener is called on the main thread. */
    public Task addOnCompleteListener(OnCompleteListener listener) {
        whenComplete(MAIN, () -> listener.onComplete(this));
        return this;
    }
}
