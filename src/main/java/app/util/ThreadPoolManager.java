/*
 * Hands out lazily created, shared thread pools: fixed pools of three, five and two threads, each
 * guarded by its own lock, and single-thread pools keyed by name, so tasks sent to one name run
 * one after another. Each ThreadPool creates its executor on the first execute and builds a new
 * one after a shutdown, so a pool stays usable after shutdown.
 */
package app.util;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadPoolManager {
    private static ThreadPool threePool;
    private static Object threePoolLock = new Object();
    private static ThreadPool fivePool;
    private static Object fivePoolLock = new Object();
    private static ThreadPool twoPool;
    private static Object twoPoolLock = new Object();
    /**
     * Pools are added per distinct name and never removed, so the same name always returns the
     * same instance.
     */
    private static Map<String, ThreadPool> namedPools = new HashMap<String, ThreadPool>();
    private static Object namedPoolsLock = new Object();
    public static final String DEFAULT_POOL_NAME = "DEFAULT_SINGLE_POOL_NAME";

    public static ThreadPool getThreePool() {
        synchronized (threePoolLock) {
            if (threePool == null) {
                threePool = new ThreadPool(3, 3, 5);
            }
            return threePool;
        }
    }

    public static ThreadPool getFivePool() {
        synchronized (fivePoolLock) {
            if (fivePool == null) {
                fivePool = new ThreadPool(5, 5, 5);
            }
            return fivePool;
        }
    }

    public static ThreadPool getTwoPool() {
        synchronized (twoPoolLock) {
            if (twoPool == null) {
                twoPool = new ThreadPool(2, 2, 5);
            }
            return twoPool;
        }
    }

    public static ThreadPool getDefaultPool() {
        return getNamedPool(DEFAULT_POOL_NAME);
    }

    public static ThreadPool getNamedPool(String name) {
        synchronized (namedPoolsLock) {
            ThreadPool pool = namedPools.get(name);
            if (pool == null) {
                // One core and one maximum thread over an unbounded queue, so tasks for a name run
                // in submission order.
                pool = new ThreadPool(1, 1, 5);
                namedPools.put(name, pool);
            }
            return pool;
        }
    }

    /**
     * 线程池 直接执行的线程会放入Queue里 按FIFO规则执行
     */
    public static class ThreadPool {
        /**
         * 线程池执行器
         */
        private ThreadPoolExecutor executor;
        /**
         * 核心个数
         */
        private int corePoolSize;
        /**
         * 最大个数
         */
        private int maxPoolSize;
        /**
         * 存活时间
         */
        private long keepAliveTime;

        /**
         * The condition holds while the executor runs, or after shutdown while it is still
         * terminating. Only queued tasks are affected; a task that is already running is neither
         * removed nor reported by hasTask.
         */
        public synchronized void removeTask(Runnable runnable) {
            if (executor != null
                    && (!executor.isShutdown() || executor.isTerminating())) {
                executor.getQueue().remove(runnable);
            }
        }

        public synchronized boolean hasTask(Runnable runnable) {
            if (executor != null
                    && (!executor.isShutdown() || executor.isTerminating())) {
                return executor.getQueue().contains(runnable);
            }
            return false;
        }

        /**
         * 直接执行
         */
        public synchronized void execute(Runnable runnable) {

            if (runnable == null) {
                return;
            }

            // With an unbounded LinkedBlockingQueue the pool does not grow past corePoolSize.
            // keepAliveTime is read in milliseconds, so 5 means 5 ms. Null tasks are dropped
            // silently above.
            if (executor == null || executor.isShutdown()) {
                executor = new ThreadPoolExecutor(corePoolSize, maxPoolSize,
                        keepAliveTime, TimeUnit.MILLISECONDS,
                        new LinkedBlockingQueue<Runnable>(),
                        Executors.defaultThreadFactory(), new ThreadPoolExecutor.AbortPolicy());
            }
            executor.execute(runnable);
        }

        /**
         * shutdown
         */
        public synchronized void shutdown() {
            if (executor != null
                    && (!executor.isShutdown() || executor.isTerminating())) {
                // shutdownNow interrupts running tasks and drops queued ones. The next execute
                // builds a fresh executor.
                executor.shutdownNow();
            }
        }

        /**
         * Same check and call as shutdown, but without taking the pool's lock.
         */
        public void forceShutdown() {
            if (executor != null
                    && (!executor.isShutdown() || executor.isTerminating())) {
                executor.shutdownNow();
            }
        }
        /**
         * 构造方法
         *
         * @param corePoolSize
         *            核心个数
         * @param maxPoolSize
         *            最大个数
         * @param keepAliveTime
         *            存活时间
         */
        private ThreadPool(int corePoolSize, int maxPoolSize, long keepAliveTime) {
            // Only stores the settings; the executor is built on the first execute.
            this.corePoolSize = corePoolSize;
            this.maxPoolSize = maxPoolSize;
            this.keepAliveTime = keepAliveTime;
        }
    }
}
