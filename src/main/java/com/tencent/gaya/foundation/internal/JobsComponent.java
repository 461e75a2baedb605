/*
 * Supplies JobWorkers by scene and type, and creates jobs bound to itself. getWorker looks for an
 * executor whose scene and type match and rebuilds it when it is missing or no longer available.
 * Each executor is wrapped in one cached JobWorkerImpl whose canceller is installed as the
 * rejection handler. get(Scene) always asks for the Single type, and get(Type) always for the Work
 * scene. Each newJob variant reads the debug flag from the SDK options when the job is created.
 */
package com.tencent.gaya.foundation.internal;

import com.tencent.gaya.foundation.api.comps.multitask.SDKJobs;
import com.tencent.gaya.foundation.api.comps.multitask.job.Job;
import com.tencent.gaya.foundation.api.comps.multitask.job.JobWorker;
import com.tencent.gaya.framework.StatelessComponent;
import com.tencent.gaya.framework.annotation.SDKCompRefer;
import com.tencent.gaya.framework.tools.Streams;

import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;

/**
 * <b>说明：</b>JobsComponent 是 SDKJobs 的实现, 按场景和类型提供 JobWorker.
 * <p>
 */
@SDKCompRefer(interfaceCls = SDKJobs.class)
public class JobsComponent extends StatelessComponent implements SDKJobs {

    /**
     * Used as a set of live executors, searched by scene and type.
     */
    private final Map<JobWorkerImpl.WorkerExecutor, Boolean> workerKeys = new ConcurrentHashMap<>();

    /**
     * One JobWorkerImpl per executor, created on the first request.
     */
    private final Map<JobWorkerImpl.WorkerExecutor, JobWorker> workers = new ConcurrentHashMap<>();

    private JobWorker getWorker(JobWorker.Scene pScene, JobWorker.Type pType) {
        JobWorkerImpl.WorkerExecutor worker = (JobWorkerImpl.WorkerExecutor) Streams.singleWhere(this.workerKeys.keySet(),
                new Streams.FindFilter() {
                    @Override
                    public final boolean find(Object o) {
                        JobWorkerImpl.WorkerExecutor n = (JobWorkerImpl.WorkerExecutor) o;
                        return n.getScene() == pScene && n.getType() == pType;
                    }
                }
        );
        // An executor that has been shut down is dropped from both maps, so its old JobWorker is
        // discarded with it.
        if (isInvalid(worker)) {
            if (worker != null) {
                workerKeys.remove(worker);
                workers.remove(worker);
            }
            worker = createWorkerExecutor(pScene, pType);
            workerKeys.put(worker, true);
        }
        JobWorker jobWorker = workers.get(worker);
        if (jobWorker == null) {
            jobWorker = new JobWorkerImpl(worker);
            // Makes a full pool cancel the rejected job instead of throwing; HandlerWorker ignores
            // this.
            JobWorkerImpl.Canceller canceller = ((JobWorkerImpl) jobWorker).canceller;
            if (canceller != null) {
                worker.setRejectionHandler(canceller);
            }
            workers.put(worker, jobWorker);
        }
        return jobWorker;
    }

    private static boolean isInvalid(JobWorkerImpl.WorkerExecutor worker) {
        return worker == null || !worker.isAvailable();
    }

    private static JobWorkerImpl.WorkerExecutor createWorkerExecutor(JobWorker.Scene scene, JobWorker.Type type) {
        JobWorkerImpl.WorkerExecutor workerExecutor;
        // Work gets a thread pool of the given type; UserUI gets the main-thread Handler, which
        // keeps the type only as a lookup key.
        if (scene == JobWorker.Scene.Work) {
            workerExecutor = new JobWorkerImpl.ThreadPoolWorker(type);
        } else if (scene == JobWorker.Scene.UserUI) {
            workerExecutor = new JobWorkerImpl.HandlerWorker(type);
        } else {
            workerExecutor = null;
        }
        return workerExecutor;
    }

    @Override
    public JobWorker get(JobWorker.Scene scene) {
        return getWorker(scene, JobWorker.Type.Single);
    }

    @Override
    public JobWorker get(JobWorker.Type type) {
        return getWorker(JobWorker.Scene.Work, type);
    }

    @Override
    public Job<?> newJob(Runnable runnable) {
        // Runnable jobs are typed Void, so their result stays null.
        return new JobImpl<Void>(this, runnable, mSDKContext.getOptions().isDebug());
    }

    @Override
    public Job<?> newJob(Runnable runnable, Job.Listener pListener) {
        return new JobImpl<Void>(this, runnable, pListener, mSDKContext.getOptions().isDebug());
    }

    @Override
    public <V> Job<V> newJob(Callable<V> callable) {
        return new JobImpl<>(this, callable, mSDKContext.getOptions().isDebug());
    }

    @Override
    public <V> Job<V> newJob(Callable<V> callable, Job.Listener pListener) {
        return new JobImpl<>(this, callable, null, pListener, mSDKContext.getOptions().isDebug());
    }

    @Override
    public <V> Job<V> newJob(Callable<V> callable, V defReturn) {
        // defReturn is what getResult returns before the job finishes, and what call returns if
        // the job has already been cancelled.
        return new JobImpl<>(this, callable, defReturn, null, mSDKContext.getOptions().isDebug());
    }

    @Override
    public <V> Job<V> newJob(Callable<V> callable, V defReturn, Job.Listener pListener) {
        return new JobImpl<>(this, callable, defReturn, pListener, mSDKContext.getOptions().isDebug());
    }
}
