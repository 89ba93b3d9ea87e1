// Stand-in for the Google Play services Task (obfuscated name c.f.a.b.j.h): a result that completes
// once; continuations and completion listeners run on an executor when it completes.
package c.f.a.b.j;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class h {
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

    /** isSuccessful */
    public synchronized boolean n() { return complete && exception == null; }

    /** getResult */
    public synchronized Object j() {
        if (exception != null) throw new IllegalStateException(exception);
        return result;
    }

    /** continueWithTask: the task the continuation returns completes the returned task. */
    public h h(Executor executor, a continuation) {
        h next = new h();
        whenComplete(executor, () -> {
            try {
                continuation.a(this).b(t -> next.complete(t.result, t.exception));
            } catch (Exception e) {
                next.complete(null, e);
            }
        });
        return next;
    }

    /** onSuccessTask on the main thread. */
    public h o(g continuation) { return p(MAIN, continuation); }

    /** onSuccessTask: a failure passes on, a success goes through the continuation. */
    public h p(Executor executor, g continuation) {
        return h(executor, t -> {
            if (t.exception != null) throw t.exception;
            return continuation.a(t.result);
        });
    }

    /** addOnCompleteListener, called on the main thread. */
    public h b(c_2 listener) {
        whenComplete(MAIN, () -> listener.a(this));
        return this;
    }
}
