// Stand-in for Fast Android Networking's thread pool executor (obfuscated name c.b.b.a_2).
package c.b.b;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class a_2 extends ThreadPoolExecutor {
    public a_2(int threads) {
        super(threads, threads, 60, TimeUnit.SECONDS, new LinkedBlockingQueue<>(), runnable -> {
            Thread thread = new Thread(runnable, "networking");
            thread.setDaemon(true);
            return thread;
        });
    }
}
