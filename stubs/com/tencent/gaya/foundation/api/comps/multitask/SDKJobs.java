// Stand-in for the gaya SDK's SDKJobs component API (implemented in-tree by JobsComponent).
package com.tencent.gaya.foundation.api.comps.multitask;

import com.tencent.gaya.foundation.api.comps.multitask.job.Job;
import com.tencent.gaya.foundation.api.comps.multitask.job.JobWorker;
import com.tencent.gaya.framework.Component;

import java.util.concurrent.Callable;

/** Creates jobs and hands out workers. */
public interface SDKJobs extends Component {
    JobWorker get(JobWorker.Scene scene);

    JobWorker get(JobWorker.Type type);

    Job<?> newJob(Runnable runnable);

    Job<?> newJob(Runnable runnable, Job.Listener listener);

    <V> Job<V> newJob(Callable<V> callable);

    <V> Job<V> newJob(Callable<V> callable, Job.Listener listener);

    <V> Job<V> newJob(Callable<V> callable, V defReturn);

    <V> Job<V> newJob(Callable<V> callable, V defReturn, Job.Listener listener);
}
