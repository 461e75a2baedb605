/*
 * Asks VendorManager for vendor information and passes the vendor id to a callback, replacing it
 * with an empty string when the reply reports the feature as disabled. fetchVendorIdSync turns
 * this into a blocking call that waits at most two seconds for the reply.
 */
package com.tencent.gaya.foundation.internal;

import android.content.Context;

import com.tencent.gaya.framework.tools.Streams;
import com.tencent.tmsqmsp.oaid2.VendorManager;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class OaidProvider {

    boolean enabled = true;

    public final void requestVendorInfo(Context context, Streams.Callback<String> pCallback) {
        // Exceptions from creating or calling VendorManager are printed and swallowed, so the
        // callback may never run. The lock serializes calls to getVendorInfo on this provider; it
        // does not cover the reply.
        try {
            final VendorManager manager = new VendorManager();
            final Streams.Callback<String> callback = pCallback;
            synchronized (this) {
                manager.getVendorInfo(context, (pEnabled, someProp, vId) -> deliver(callback, pEnabled, someProp, vId));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void deliver(Streams.Callback<String> pCallback, boolean pEnabled, String someProp, String vId) {
        // The reported flag is recorded on every reply, so a later reply can turn it back on.
        enabled = pEnabled;
        if (!enabled) {
            vId = "";
        }
        if (pCallback != null) {
            pCallback.callback(vId);
        }
    }

    public final String fetchVendorIdSync(
            Context context,
            Streams.Callback<String> pCallback
    ) {
        // The first reply releases the latch. On timeout or interrupt the method returns whatever
        // is stored, which starts as an empty string.
        final CountDownLatch latch = new CountDownLatch(1);
        final AtomicReference<String> storeRef = new AtomicReference<>("");
        try {
            requestVendorInfo(
                    context,
                    (s) -> storeResult(storeRef, latch, pCallback, s)
            );
        } catch (Exception e) {
            latch.countDown();
        }
        try {
            latch.await(2, TimeUnit.SECONDS);
        } catch (InterruptedException ignored) {
        }
        return storeRef.get();
    }

    private static void storeResult(
            AtomicReference<String> storeRef, CountDownLatch latch,
            Streams.Callback<String> pCallback, String s
    ) {
        // The value is stored before countDown so the waiting thread reads the reply. A reply that
        // arrives after the timeout still reaches pCallback but is no longer returned.
        storeRef.set(s);
        latch.countDown();
        if (pCallback != null) {
            pCallback.callback(s);
        }
    }

    private boolean isEnabled() {
        return enabled;
    }
}
