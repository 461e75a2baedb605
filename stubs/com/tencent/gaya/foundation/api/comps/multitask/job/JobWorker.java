// Stand-in for the gaya SDK's JobWorker API (implemented in-tree by JobWorkerImpl).
package com.tencent.gaya.foundation.api.comps.multitask.job;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

/** Runs jobs on a thread pool or the main thread. */
public interface JobWorker {
    enum Scene { Work, UserUI }

    enum Type { Single, Concurrent, Scheduled }

    /** Told of each job's state changes on this worker. */
    interface Listener {
        void onStateChange(JobWorker worker, Job<?> job, Job.State state);
    }

    <T> Future<T> add(Job<T> job);

    void cancel(Job<?> job);

    void addJobListener(Listener l);

    void removeJobListener(Listener l);

    ExecutorService getService();
}
