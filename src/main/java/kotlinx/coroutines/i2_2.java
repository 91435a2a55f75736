/*
 * Creates daemon threads that run the supplied task under the name held in field b, and fits
 * anywhere a ThreadFactory is accepted.
 */
package kotlinx.coroutines;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class i2_2 implements ThreadFactory {

    public final int a = 1;

    public final String b = "reCaptcha";

    public final AtomicInteger c;

    public i2_2(AtomicInteger atomicInteger) {
        this.c = atomicInteger;
    }

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        String str = this.b;
        // Only modes other than 1 append a running counter to the thread name
        String name = this.a != 1 ? str + "-" + this.c.incrementAndGet() : str;
        Thread thread = new Thread(runnable, name);
        // Daemon threads do not keep the JVM running once every non-daemon thread has ended.
        thread.setDaemon(true);
        return thread;
    }
}
