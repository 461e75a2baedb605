// Stand-in for the gaya SDK's Job API (implemented in-tree by JobImpl).
package com.tencent.gaya.foundation.api.comps.multitask.job;

import android.os.Looper;

import com.tencent.gaya.framework.tools.Streams;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;

/** A task run on a JobWorker, with callbacks on a looper. */
public interface Job<V> extends Callable<V> {
    enum State { Idle, Start, Running, Cancel, Completed }

    /** Told of each state a job enters. */
    interface Listener {
        <V> void onState(Job<V> job, State state);
    }

    Future<V> getFuture();

    V getResult();

    Job<V> subscribe(Streams.Callback<V> callback);

    Job<V> subscribe(Streams.Callback<V> callback, Looper looper);

    Job<V> finalCallback(Streams.Callback<V> callback, Looper looper);

    void setListener(Listener listener);

    Runnable getTask();

    boolean isCanceled();

    Future<V> postTo(JobWorker.Scene scene);

    Future<V> postTo(JobWorker.Type type);

    Future<V> postTo(JobWorker worker);

    boolean isDebug();

    void cancel();
}
