/*
 * Builds one ExecutorHolder per ReportCategory when the class loads, so every category shares a
 * single ThreadPoolExecutor. Two switch-map cases get a maximum pool size equal to the processor
 * count and a 6-second keep-alive. Every other category gets a maximum of one thread and a
 * 60-second keep-alive. Both kinds of pool use an unbounded queue and a core size of zero.
 */
package net.zallario;

import threads.NamedThreadFactory;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class ExecutorRegistry {
    public static final Map executors;

    static {
        HashMap hashMap = new HashMap();
        int availableProcessors = Runtime.getRuntime().availableProcessors();
        for (ReportCategory reportCategory : ReportCategory.values()) {
            reportCategory.name();
            ThreadPoolExecutor executor;
            // Categories whose switch-map entry is 1 or 2 take the wider pool, and all others fall
            // to the default branch.
            switch (ReportCategoryMap.$SwitchMap$net$upload$ReportCategory[reportCategory.ordinal()]) {
                case 1:
                case 2:
                    executor = new ThreadPoolExecutor(0, availableProcessors, 6, TimeUnit.SECONDS, new LinkedBlockingQueue(), new NamedThreadFactory(), new LoggingRejectionHandler());
                    break;
                default:
                    executor = new ThreadPoolExecutor(0, 1, 60, TimeUnit.SECONDS, new LinkedBlockingQueue(), new NamedThreadFactory(), new LoggingRejectionHandler());
                    break;
            }
            hashMap.put(reportCategory, new ExecutorHolder(executor));
        }
        // Every enum value is inserted before the map is wrapped, so any non-null category finds
        // its holder and the map is never changed afterwards.
        executors = Collections.unmodifiableMap(hashMap);
    }

    public static synchronized ExecutorHolder getExecutor(ReportCategory reportCategory) {
        return (ExecutorHolder) executors.get(reportCategory);
    }
}
