/*
 * Singleton holding a cached thread pool for immediate tasks and a two-thread scheduled pool for
 * delayed ones. Both pools are null until init runs, so execute and the delayed methods throw
 * NullPointerException if called before init.
 */
package app.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class ThreadPoolManager2 {
  private final int POOL_SIZE;
  private static ThreadPoolManager2 instance;
  private ExecutorService cachedPool;
  private ScheduledExecutorService scheduledPool;

  public ThreadPoolManager2() {
    POOL_SIZE = 2;
    cachedPool = null;
    scheduledPool = null;
  }

  public static ThreadPoolManager2 getInstance() {
    if (instance == null) {
      synchronized (ThreadPoolManager2.class) {
        if (instance == null) {
          instance = new ThreadPoolManager2();
        }
      }
    }
    return instance;
  }

  public void init() {
    cachedPool = Executors.newCachedThreadPool();
    scheduledPool = Executors.newScheduledThreadPool(POOL_SIZE);
  }

  public void release() {

  }

  public void execute(Runnable runnable) {
    // submit keeps any exception from the task inside the returned Future, which is not kept, so
    // task failures are not reported here.
    cachedPool.submit(runnable);
  }

  public void executeDelayedSeconds(Runnable runnable, long delaySecond) {
    // The delay counts from the time of scheduling; only the two threads of the scheduled pool run
    // delayed tasks.
    scheduledPool.schedule(runnable, delaySecond, TimeUnit.SECONDS);
  }

  public void executeDelayedMillis(Runnable runnable, long delayMilli) {
    scheduledPool.schedule(runnable, delayMilli, TimeUnit.MILLISECONDS);
  }
}
