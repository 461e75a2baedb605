// Stand-in for the RxPermissions library (com.tbruyelle.rxpermissions2): Android runtime
// permissions as RxJava 2 streams. Permissions that are already granted (checked with
// ContextCompat.checkSelfPermission) are answered at once; the others are asked for in one system
// dialog through the activity's ActivityResultRegistry (RequestMultiplePermissions, which calls
// ActivityCompat.requestPermissions), and the answers are emitted on the main thread in the order
// the permissions were given.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableTransformer;

public class RxPermissions {

    private static final AtomicInteger NEXT_KEY = new AtomicInteger();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final FragmentActivity activity;
    private final Fragment fragment;

    public RxPermissions(FragmentActivity activity) {
        if (activity == null) {
            throw new IllegalArgumentException("activity is null");
        }
        this.activity = activity;
        this.fragment = null;
    }

    /** The fragment's activity is looked up when a request is made. */
    public RxPermissions(Fragment fragment) {
        if (fragment == null) {
            throw new IllegalArgumentException("fragment is null");
        }
        this.activity = null;
        this.fragment = fragment;
    }

    private FragmentActivity activity() {
        return activity != null ? activity : fragment.getActivity();
    }

    /** True when the permission is granted (always true below Android 6). */
    public boolean isGranted(String permission) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        FragmentActivity a = activity();
        if (a == null) {
            throw new IllegalStateException("RxPermissions: the fragment is not attached to an activity");
        }
        return ContextCompat.checkSelfPermission(a, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** For each upstream item, requests the permissions and emits true when all are granted. */
    public <T> ObservableTransformer<T, Boolean> ensure(final String... permissions) {
        checkInput(permissions);
        return upstream -> upstream.flatMap(item -> request(permissions));
    }

    /** Requests the permissions and emits one Boolean: true when all of them are granted. */
    public Observable<Boolean> request(final String... permissions) {
        return requestEach(permissions)
                .toList()
                .map(list -> {
                    for (Permission p : list) {
                        if (!p.granted) {
                            return false;
                        }
                    }
                    return true;
                })
                .toObservable();
    }

    /**
     * Requests the permissions and emits one Permission for all of them: its name joins the names,
     * it is granted when all are, and asks for a rationale when any does.
     */
    public Observable<Permission> requestEachCombined(final String... permissions) {
        return requestEach(permissions)
                .toList()
                .map(RxPermissions::combine)
                .toObservable();
    }

    /** Requests the permissions and emits one Permission per permission, in the given order. */
    public Observable<Permission> requestEach(final String... permissions) {
        checkInput(permissions);
        return Observable.create(emitter -> {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                run(permissions, emitter);
            } else {
                MAIN.post(() -> run(permissions, emitter));
            }
        });
    }

    private static void checkInput(String[] permissions) {
        if (permissions == null || permissions.length == 0) {
            throw new IllegalArgumentException("RxPermissions needs at least one permission");
        }
    }

    private void run(final String[] permissions, final ObservableEmitter<Permission> emitter) {
        if (emitter.isDisposed()) {
            return;
        }
        final FragmentActivity a = activity();
        if (a == null) {
            emitter.onError(new IllegalStateException("RxPermissions: the fragment is not attached to an activity"));
            return;
        }
        final Map<String, Permission> answers = new LinkedHashMap<>();
        final List<String> toAsk = new ArrayList<>();
        for (String p : permissions) {
            if (answers.containsKey(p) || toAsk.contains(p)) {
                continue;
            }
            if (isGranted(p)) {
                answers.put(p, new Permission(p, true, false));
            } else if (isRevokedByPolicy(a, p)) {
                answers.put(p, new Permission(p, false, false));
            } else {
                toAsk.add(p);
            }
        }
        if (toAsk.isEmpty()) {
            emitAll(permissions, answers, emitter);
            return;
        }
        final AtomicReference<ActivityResultLauncher<String[]>> launcher = new AtomicReference<>();
        String key = "rxpermissions2#" + NEXT_KEY.incrementAndGet();
        launcher.set(a.getActivityResultRegistry().register(key,
                new ActivityResultContracts.RequestMultiplePermissions(),
                result -> {
                    ActivityResultLauncher<String[]> l = launcher.getAndSet(null);
                    if (l != null) {
                        l.unregister();
                    }
                    for (String p : toAsk) {
                        boolean granted = Boolean.TRUE.equals(result.get(p)) || isGranted(p);
                        boolean rationale = !granted && ActivityCompat.shouldShowRequestPermissionRationale(a, p);
                        answers.put(p, new Permission(p, granted, rationale));
                    }
                    emitAll(permissions, answers, emitter);
                }));
        emitter.setCancellable(() -> {
            ActivityResultLauncher<String[]> l = launcher.getAndSet(null);
            if (l != null) {
                MAIN.post(l::unregister);
            }
        });
        ActivityResultLauncher<String[]> l = launcher.get();
        if (l != null) {
            l.launch(toAsk.toArray(new String[0]));
        }
    }

    private static void emitAll(String[] order, Map<String, Permission> answers, ObservableEmitter<Permission> emitter) {
        if (emitter.isDisposed()) {
            return;
        }
        for (String p : order) {
            Permission answer = answers.get(p);
            if (answer != null) {
                emitter.onNext(answer);
            }
        }
        emitter.onComplete();
    }

    private static boolean isRevokedByPolicy(FragmentActivity a, String permission) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }
        return a.getPackageManager().isPermissionRevokedByPolicy(permission, a.getPackageName());
    }

    private static Permission combine(List<Permission> permissions) {
        StringBuilder names = new StringBuilder();
        boolean allGranted = true;
        boolean anyRationale = false;
        for (Permission p : permissions) {
            if (names.length() > 0) {
                names.append(", ");
            }
            names.append(p.name);
            allGranted &= p.granted;
            anyRationale |= p.shouldShowRequestPermissionRationale;
        }
        return new Permission(names.toString(), allGranted, anyRationale);
    }
}
