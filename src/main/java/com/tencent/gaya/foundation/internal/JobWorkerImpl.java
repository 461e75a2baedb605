/*
 * Connects jobs to a WorkerExecutor, which either posts tasks to the main-thread Handler or runs
 * them on a thread pool built per Type. add notifies listeners of Start, registers this worker as
 * the job's listener, records the job and hands its task to the executor. The job leaves the set
 * when it reports Completed or is cancelled, and every job state is relayed to this worker's own
 * listeners. When a pool rejects a task, CancellingRejectionHandler calls WorkerCanceller, which
 * finds the job by its task and cancels it through this worker.
 */
package com.tencent.gaya.foundation.internal;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.tencent.gaya.foundation.api.comps.multitask.job.Job;
import com.tencent.gaya.foundation.api.comps.multitask.job.JobWorker;
import com.tencent.gaya.framework.tools.Streams;
import com.tencent.gaya.framework.tools.TextUtils;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * <b>说明：</b> 将 Job 交给 WorkerExecutor 调度的 JobWorker.
 * <p>
 */
public final class JobWorkerImpl implements Job.Listener, JobWorker {

    /**
     * Bounds the Concurrent pool's queue. With 8 processors the pool has 8 core threads and at
     * most 32, and threads beyond the core start only once 50 tasks are queued. So with 32 tasks
     * running and 50 waiting, the next submission is rejected.
     */
    public static final int QUEUE_CAPACITY = 50;

    public static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();

    /**
     * Four threads per processor, for example 32 on an 8-processor device.
     */
    public static final int MAX_POOL_SIZE = CPU_COUNT * 4;

    /**
     * The factories are static, so every pool of one Type shares a prefix; reset restarts the
     * numbering each time such a pool is built.
     */
    private static final NamedThreadFactory scheduledThreadFactory = new NamedThreadFactory("sw");

    private static final NamedThreadFactory singleThreadFactory = new NamedThreadFactory("1w");

    private static final NamedThreadFactory concurrentThreadFactory = new NamedThreadFactory("mw");

    private final Set<JobWorker.Listener> listeners = new CopyOnWriteArraySet<>();

    /**
     * Jobs handed to the executor and not yet completed or cancelled; findJobByTask searches this
     * set when a task is rejected.
     */
    private final Set<Job<?>> jobs = new CopyOnWriteArraySet<>();

    final WorkerExecutor executor;
    final WorkerCanceller canceller;

    public JobWorkerImpl(WorkerExecutor pExecutor) {
        this.executor = pExecutor;
        this.canceller = new WorkerCanceller(this);
    }

    /**
     * Matches by identity against getTask(), which is the job's FutureTask, so it finds a job only
     * for the same Runnable object that was given to the executor.
     */
    private Job<?> findJobByTask(Runnable runnable) {
        // 查找对应task的Job.
        return (Job<?>) Streams.singleWhere(this.jobs, new Streams.FindFilter() {
            @Override
            public final boolean find(Object o) {
                return ((Job<?>) o).getTask() == runnable;
            }
        });
    }

    private Canceller getCanceller() {
        return canceller;
    }

    /**
     * Single runs one task at a time in submit order on an unbounded queue, so it never runs out
     * of room. Scheduled keeps CPU_COUNT core threads and its own delay queue. Concurrent grows
     * toward MAX_POOL_SIZE only after its bounded queue fills. Other types yield null, which
     * ThreadPoolWorker.isAvailable reports as unavailable.
     */
    private static ThreadPoolExecutor createExecutor(Type type) {
        switch (type) {
            case Single:
                // corePoolSize 和 maxPoolSize 都是1; LinkedBlockingQueue的capacity是默认的INF.
                return new ThreadPoolExecutor(
                        1, 1, 10L, TimeUnit.SECONDS, new LinkedBlockingQueue<>(),
                        singleThreadFactory.reset()
                );
            case Scheduled:
                // ScheduledThreadPoolExecutor 不需要QueueWorkQueue和MaxPoolSize.
                return new ScheduledThreadPoolExecutor(
                        CPU_COUNT,
                        scheduledThreadFactory.reset()
                );
            case Concurrent:
                // corePoolSize 和 maxPoolSize 调大.
                return new ThreadPoolExecutor(
                        CPU_COUNT, MAX_POOL_SIZE, 10L, TimeUnit.SECONDS,
                        new LinkedBlockingQueue<>(QUEUE_CAPACITY),
                        concurrentThreadFactory.reset()
                );
            default:
                return null;
        }
    }

    @Override
    public final <T> Future<T> add(Job<T> job) {
        if (job.isDebug()) {
            StackTraceElement[] controllers = Thread.currentThread().getStackTrace();
            StackTraceElement controllerExecutor = null;
            // The stack lists the innermost frame first, so the frame after the last of
            // consecutive postTo frames is the caller. For add, called from postTo(JobWorker),
            // called from postTo(Type), called from load(), the first postTo is skipped because
            // the next frame is also postTo, and the second one picks load().
            for (int i = 0; i < controllers.length; i++) {
                if ("postTo".equals(controllers[i].getMethodName())) {
                    if (i + 1 < controllers.length) {
                        if (!"postTo".equals(controllers[i + 1].getMethodName())) {
                            controllerExecutor = controllers[i + 1];
                            break;
                        }
                    }
                }
            }
            if (controllerExecutor != null) {
                Log.i(
                        "SDKJob",
                        "begin add job[" + job + "]..." +
                                "class+method:" + controllerExecutor.getClassName() +
                                "#" + controllerExecutor.getMethodName() +
                                ":" + controllerExecutor.getLineNumber()
                );
            }
        }
        final Future<T> future = job.getFuture();
        // Listeners hear Start before submission, whether or not the executor then accepts the
        // task.
        Streams.foreach(this.listeners, new Streams.FindFilter() {
            @Override
            public final boolean find(Object o) {
                ((JobWorker.Listener) o).onStateChange(JobWorkerImpl.this, job, Job.State.Start);
                return false;
            }
        });
        // 如果新加入后开始, 则状态一定为 Start.
        // submit the task to executor.
        job.setListener(this);
        this.jobs.add(job);
        this.executor.execute(job.getTask(), job.isDebug());
        return future;
    }

    @Override
    public final void addJobListener(JobWorker.Listener l) {
        this.listeners.add(l);
    }

    @Override
    public final void cancel(Job<?> job) {
        // Reached from Job.cancel and from a rejected submission. It removes a pending task so it
        // does not start, drops the job and tells listeners Cancel; a task that is already running
        // is not stopped here.
        this.executor.removeTask(job.getTask());
        this.jobs.remove(job);
        Streams.foreach(this.listeners, new Streams.FindFilter() {
            @Override
            public final boolean find(Object o) {
                ((JobWorker.Listener) o).onStateChange(JobWorkerImpl.this, job, Job.State.Cancel);
                return false;
            }
        });
    }

    @Override
    public final ExecutorService getService() {
        // Returns null for HandlerWorker, which has no ExecutorService.
        return this.executor.getExecutor();
    }

    @Override
    public final <V> void onState(Job<V> job, Job.State state) {
        Streams.foreach(this.listeners, new Streams.FindFilter() {
            @Override
            public final boolean find(Object o) {
                ((JobWorker.Listener) o).onStateChange(JobWorkerImpl.this, job, state);
                return false;
            }
        });
        if (state == Job.State.Completed) {
            if (job.isDebug()) {
                Log.i("SDKJob", "job[" + job + "] completed...");
            }
            // Completed is the only state on which the job is dropped here; cancellation removes
            // it in cancel.
            this.jobs.remove(job);
        }
    }

    @Override
    public final void removeJobListener(JobWorker.Listener l) {
        this.listeners.remove(l);
    }

    /**
     * Lets the rejection handler cancel by task without knowing about jobs.
     */
    interface Canceller {
        void cancelTask(Runnable task);
    }

    /**
     * Replaces ThreadPoolExecutor's default policy, which throws RejectedExecutionException, so a
     * rejected submission cancels its job instead and execute returns normally.
     */
    public static final class CancellingRejectionHandler
            implements RejectedExecutionHandler {

        private final Canceller canceller;

        public CancellingRejectionHandler(Canceller pCanceller) {
            this.canceller = pCanceller;
        }

        @Override
        public final void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
            if (canceller != null)
                canceller.cancelTask(r);
        }
    }

    /**
     * Names threads tmo-<prefix>-1, tmo-<prefix>-2, and so on; an empty prefix becomes def.
     */
    public static final class NamedThreadFactory implements ThreadFactory {

        private String prefix;

        private final AtomicInteger counter = new AtomicInteger(0);

        public NamedThreadFactory(String pPrefix) {
            this.prefix = pPrefix;
            if (TextUtils.isEmpty(prefix)) {
                prefix = "def";
            }
        }

        /**
         * Used by createExecutor so that each new pool numbers its threads from 1.
         */
        final NamedThreadFactory reset() {
            counter.set(0);
            return this;
        }

        @Override
        public final Thread newThread(Runnable runnable) {
            return new Thread(runnable, "tmo-" + prefix + "-" + counter.incrementAndGet());
        }
    }

    /**
     * Holds its JobWorkerImpl so a rejected Runnable can be traced back to its job and cancelled
     * through the normal cancel path.
     */
    static final class WorkerCanceller implements Canceller {

        JobWorkerImpl owner;

        public WorkerCanceller(JobWorkerImpl jobWorker) {
            this.owner = jobWorker;
        }

        @Override
        public final void cancelTask(Runnable task) {
            Job<?> job = owner.findJobByTask(task);
            if (job != null) {
                owner.cancel(job);
            }
        }
    }

    /**
     * The key type JobsComponent caches workers by. getScene and getType decide which cached
     * executor a request matches, and isAvailable decides whether it must be rebuilt.
     */
    interface WorkerExecutor {

        void setRejectionHandler(Canceller pCanceller);

        void removeTask(Runnable task);

        void execute(Runnable task, boolean debug);

        boolean isAvailable();

        Scene getScene();

        Type getType();

        ExecutorService getExecutor();
    }

    /**
     * Runs every task on the main thread by posting to a shared main-looper Handler, whatever its
     * Type; it always reports itself available and in the UserUI scene.
     */
    static final class HandlerWorker implements WorkerExecutor {

        private final Type type;

        /**
         * Maps each submitted task to the wrapper posted for it, because removeCallbacks only
         * removes the exact Runnable object that was posted.
         */
        private final Map<Runnable, Runnable> pending = new ConcurrentHashMap<>();

        static Handler mainHandler = new Handler(Looper.getMainLooper());

        public HandlerWorker(Type type) {
            this.type = type;
        }

        /**
         * A Handler queue has no capacity limit, so there is nothing to reject.
         */
        @Override
        public final void setRejectionHandler(Canceller pCanceller) {
        }

        private void runAndRemove(Runnable task) {
            task.run();
            pending.remove(task);
        }

        @Override
        public final void removeTask(Runnable task) {
            Runnable innerRunnable = pending.remove(task);
            if (innerRunnable != null) {
                mainHandler.removeCallbacks(innerRunnable);
            }
        }

        @Override
        public final void execute(Runnable task, boolean debug) {
            final Runnable theTask = task;
            Runnable newRunnable = () -> runAndRemove(theTask);
            pending.put(task, newRunnable);
            mainHandler.post(newRunnable);
        }

        @Override
        public final boolean isAvailable() {
            return true;
        }

        @Override
        public final Scene getScene() {
            return Scene.UserUI;
        }

        @Override
        public final Type getType() {
            return type;
        }

        @Override
        public final ExecutorService getExecutor() {
            return null;
        }
    }

    /**
     * Thread-pool executor for the Work scene; createExecutor builds its pool from the Type.
     */
    static final class ThreadPoolWorker implements WorkerExecutor {

        final Type type;

        final ThreadPoolExecutor executor;

        /**
         * Maps each task given to a scheduled pool to the future that wraps it, so that removeTask
         * can cancel the queued entry.
         */
        private final Map<Runnable, Future<?>> scheduledTasks = new ConcurrentHashMap<>();

        ThreadPoolWorker(Type type) {
            this.type = type;
            this.executor = createExecutor(type);
            Log.i("SDKJob", "create WorkerExecutor [" + type + "]");
        }

        @Override
        public final void setRejectionHandler(Canceller pCanceller) {
            executor.setRejectedExecutionHandler(new CancellingRejectionHandler(pCanceller));
        }

        @Override
        public final void removeTask(Runnable task) {
            // Covers both kinds of pool: the scheduled future is cancelled without interrupting,
            // remove takes the raw task off a plain pool's queue, and purge clears cancelled
            // futures from the queue.
            Future<?> future = scheduledTasks.remove(task);
            if (future != null) {
                future.cancel(false);
            }
            executor.remove(task);
            executor.purge();
        }

        @Override
        public final void execute(Runnable task, boolean debug) {
            if (debug) {
                Log.i("SDKJob", "new task execute to [" + type + "]! " +
                        "current act:[" + executor.getActiveCount() +
                        "] alt:[" + (executor.getTaskCount() - executor.getCompletedTaskCount()) +
                        "] cps:" + executor.getCorePoolSize()
                );
            }
            // A ScheduledThreadPoolExecutor wraps tasks in its own futures, so remove(task) would
            // not find them; the future returned by schedule is kept instead so removeTask can
            // cancel it.
            if (executor instanceof ScheduledThreadPoolExecutor) {
                final Runnable theTask = task;
                // With a zero delay the task runs as soon as a thread is free; the wrapper clears
                // its map entry when it finishes.
                Future<?> future = ((ScheduledThreadPoolExecutor) executor).schedule(() -> {
                    try {
                        theTask.run();
                    } finally {
                        scheduledTasks.remove(theTask);
                    }
                }, 0, TimeUnit.NANOSECONDS);
                scheduledTasks.put(task, future);
                // If the task finished before the put, its finally block ran first and the entry
                // just added would linger, so it is removed here.
                if (future.isDone()) {
                    scheduledTasks.remove(task);
                }
            } else {
                // When the Concurrent pool is full, this call invokes the rejection handler
                // installed by setRejectionHandler before returning.
                executor.execute(task);
            }
        }

        @Override
        public final boolean isAvailable() {
            // Returns false once the pool is shut down or was never built, which makes
            // JobsComponent replace this executor.
            return executor != null
                    && !executor.isShutdown()
                    && !executor.isTerminating()
                    && !executor.isTerminated();
        }

        @Override
        public final Scene getScene() {
            return Scene.Work;
        }

        @Override
        public final Type getType() {
            return type;
        }

        @Override
        public final ExecutorService getExecutor() {
            return executor;
        }
    }
}
