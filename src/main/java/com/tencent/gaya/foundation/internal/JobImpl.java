/*
 * A unit of work, backed by either a Callable or a Runnable, runs inside a FutureTask that wraps
 * the job itself. Executors run getTask(), and the FutureTask then calls call(). postTo hands the
 * job to a JobWorker, which registers itself as a listener. Each state change goes through
 * setState, which only moves forward and notifies every listener. After the work runs, the
 * subscribe callback and the final callback are posted to their Handlers with the stored result;
 * both must be attached before call reaches its end, because the handlers are read there.
 */
package com.tencent.gaya.foundation.internal;

import android.os.Handler;
import android.os.Looper;

import com.tencent.gaya.foundation.api.comps.multitask.job.Job;
import com.tencent.gaya.foundation.api.comps.multitask.job.JobWorker;
import com.tencent.gaya.framework.tools.Streams;

import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.RunnableFuture;
import java.util.concurrent.atomic.AtomicLong;

/**
 * <b>说明：</b>multi tasking job.
 * <p>
 */
public final class JobImpl<V> implements Job<V> {

    /**
     * Shared by all jobs, so names run job-1, job-2, and so on in creation order.
     */
    private static final AtomicLong idCounter = new AtomicLong();

    private final JobsComponent workers;

    private final String name;

    /**
     * Used as a concurrent set; ConcurrentHashMap rejects null keys, which is why every put is
     * preceded by a null check.
     */
    private final Map<Listener, Boolean> listeners = new ConcurrentHashMap<>();

    /**
     * A FutureTask over this job, so running it calls call(), and its get() yields what call()
     * returned.
     */
    private final RunnableFuture<V> future;

    private JobWorker worker;

    private Handler callbackHandler;

    private Streams.Callback<V> callback;

    private Handler finalHandler;

    private Streams.Callback<V> finalCallback;

    private Callable<V> callable;

    private Runnable runnable;

    /**
     * Starts as the default passed to the Callable constructor and is overwritten by
     * callable.call(); it stays null for Runnable jobs.
     */
    private V result;

    private State state;

    private final boolean debug;

    public JobImpl(JobsComponent jobs, Runnable runnable, boolean debug) {
        this(jobs, runnable, null, debug);
    }

    public JobImpl(JobsComponent jobs, Runnable runnable, Listener pListener, boolean debug) {
        // cancel is overridden so that a successful cancel also moves the job to Cancel and tells
        // the listeners; a FutureTask that already ran or was cancelled returns false and leaves
        // the state alone.
        this.future = new FutureTask<V>(this) {
            @Override
            public boolean cancel(boolean mayInterruptIfRunning) {
                boolean ok = super.cancel(mayInterruptIfRunning);
                if (ok) {
                    setState(State.Cancel);
                }
                return ok;
            }
        };
        this.state = State.Idle;
        this.workers = jobs;
        this.name = "job-" + idCounter.incrementAndGet();
        this.runnable = runnable;
        if (pListener != null)
            listeners.put(pListener, true);
        this.debug = debug;
    }

    public JobImpl(JobsComponent jobs, Callable<V> callable, boolean debug) {
        this(jobs, callable, null, null, debug);
    }

    public JobImpl(
            JobsComponent jobs, Callable<V> callable,
            V result,
            Listener pListener,
            boolean debug
    ) {
        // The cast selects the Runnable constructor; the runnable stays null, so call() takes the
        // Callable branch.
        this(jobs, (Runnable) null, pListener, debug);
        this.callable = callable;
        this.result = result;
    }

    @Override
    public final Future<V> getFuture() {
        return future;
    }

    @Override
    public final V getResult() {
        return result;
    }

    @Override
    public final Job<V> subscribe(Streams.Callback<V> pCallback) {
        // Delivery happens on the main thread; a later subscribe replaces the earlier callback.
        this.callback = pCallback;
        this.callbackHandler = new Handler(Looper.getMainLooper());
        return this;
    }

    @Override
    public final Job<V> subscribe(Streams.Callback<V> pCallback, Looper looper) {
        this.callback = pCallback;
        // With a null looper any earlier handler is kept; if there was none, the callback is never
        // posted.
        if (looper != null) {
            this.callbackHandler = new Handler(looper);
        }
        return this;
    }

    @Override
    public final Job<V> finalCallback(Streams.Callback<V> pCallback, Looper looper) {
        this.finalCallback = pCallback;
        // A null looper falls back to the main looper; a null callback keeps any earlier handler,
        // and the posted notifyFinalCallback then does nothing.
        if (pCallback != null) {
            this.finalHandler = new Handler(looper == null ? Looper.getMainLooper() : looper);
        }
        return this;
    }

    @Override
    public final void setListener(Listener pListener) {
        if (pListener != null) {
            this.listeners.put(pListener, true);
        }
    }

    @Override
    public final Runnable getTask() {
        return future;
    }

    @Override
    public final boolean isCanceled() {
        return state == State.Cancel;
    }

    @Override
    public final Future<V> postTo(JobWorker.Scene scene) {
        return postTo(workers.get(scene));
    }

    @Override
    public final Future<V> postTo(JobWorker.Type type) {
        return postTo(workers.get(type));
    }

    @Override
    public final Future<V> postTo(JobWorker jobWorker) {
        // The worker is kept so cancel() can take the task out of its queue.
        this.worker = jobWorker;
        return jobWorker.add(this);
    }

    /**
     * Runs on the executor's thread through the FutureTask. The success callback is posted only
     * when the work returns normally. The final callback is posted from finally, so it also
     * follows an exception, carrying the default or earlier result.
     */
    @Override
    public final V call() throws Exception {
        setState(State.Running);
        try {
            // If the job has already reached Cancel, the stored result is returned without doing
            // the work.
            if (state == State.Cancel) {
                return result;
            } else if (callable != null) {
                result = callable.call();
            } else if (runnable != null) {
                runnable.run();
            }
            if (callbackHandler != null) {
                callbackHandler.post(this::notifyCallback);
            }
            return result;
        } finally {
            if (finalHandler != null) {
                finalHandler.post(this::notifyFinalCallback);
            }
            // Completed is set after the posts, so listeners can hear of completion before the
            // callbacks run on their loopers.
            setState(State.Completed);
        }
    }

    private void notifyFinalCallback() {
        if (finalCallback != null) {
            finalCallback.callback(result);
        }
    }

    private void setState(State pState) {
        // Any state whose ordinal is not above the current one is ignored, so state only advances
        // in enum declaration order and a repeated state notifies nobody.
        if (pState.ordinal() <= state.ordinal()) {
            return;
        }
        state = pState;
        for (Listener listener : listeners.keySet()) {
            if (listener != null) {
                listener.onState(this, pState);
            }
        }
    }

    private void notifyCallback() {
        // Cancel is checked on the handler thread at delivery time, so a cancel that arrives after
        // the work ended but before the post runs still suppresses the callback.
        if (state != State.Cancel && callback != null) {
            callback.callback(result);
        }
    }

    @Override
    public final boolean isDebug() {
        return debug;
    }

    @Override
    public final void cancel() {
        // The task is removed from the worker first; then the future is cancelled without
        // interrupting a thread that is already running it.
        if (worker != null) {
            worker.cancel(this);
        }
        future.cancel(false);
    }

    @Override
    public final String toString() {
        return name;
    }
}
