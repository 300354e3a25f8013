/*
 * Holds two app-wide pools: four fixed worker threads and a two-thread scheduler. Both are created
 * with the single instance on the first getInstance call, and nothing here shuts them down.
 */
package cc.block.one.tool;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public class ThreadPoolExecutorUtils {
    private static ThreadPoolExecutorUtils instance;
    private final ExecutorService fixedThreadPool = Executors.newFixedThreadPool(4);
    private final ScheduledExecutorService scheduledThreadPool = Executors.newScheduledThreadPool(2);

    /**
     * Synchronised so concurrent first calls cannot create two instances, and with them two sets
     * of pools.
     */
    public static synchronized ThreadPoolExecutorUtils getInstance() {
        if (instance == null) {
            instance = new ThreadPoolExecutorUtils();
        }
        return instance;
    }

    public ExecutorService getFixedThreadPool() {
        return fixedThreadPool;
    }

    public ScheduledExecutorService getScheduledThreadPool() {
        return scheduledThreadPool;
    }
}
