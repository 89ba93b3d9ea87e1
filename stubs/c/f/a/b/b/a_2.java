// Stand-in for the Play services Tasks helper (obfuscated name c.f.a.b.b.a_2).
package c.f.a.b.b;

import c.f.a.b.j.h;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public class a_2 {
    /** Tasks.call: runs the callable on the executor; its result or exception completes the task. */
    public static h c(Executor executor, Callable<?> callable) {
        h task = new h();
        executor.execute(() -> {
            try {
                task.complete(callable.call(), null);
            } catch (Exception e) {
                task.complete(null, e);
            }
        });
        return task;
    }

    /** Tasks.forResult: an already successful task. */
    public static h w(Object result) {
        h task = new h();
        task.complete(result, null);
        return task;
    }
}
