// Stand-in for the Fragmentation library (me.yokeyword.fragmentation): the stack engine shared by
// SupportActivity and SupportFragment. A stack is the list of fragments added to one container of
// one FragmentManager: the root is added without a back stack entry, every start() adds the new
// fragment to the same container, hides the previous top and records a back stack entry named
// after the new fragment's key, so pop() and popTo() are plain back stack pops.
//
// Transactions run at once whenever the FragmentManager allows it (executePendingTransactions /
// popBackStackImmediate). When the manager is already executing (the call comes from a fragment
// callback such as onViewCreated, or from a LiveData observer fired by a lifecycle change) the
// transaction is enqueued instead; the manager runs it as soon as the current pass ends. Calls from
// other threads are posted to the main thread, and pops asked for after onSaveInstanceState wait
// until the activity is resumed again.
package me.yokeyword.fragmentation;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

final class FragmentStack {

    static final String TAG = "Fragmentation";

    /** Container id the fragment was placed in by the stack (marks a stack member). */
    static final String ARG_CONTAINER = "fragmentation_arg_container";
    /** Unique key of a fragment; also the name of the back stack entry that added it. */
    static final String ARG_KEY = "fragmentation_arg_key";
    /** Result record of a fragment started with startForResult. */
    static final String ARG_RESULT = "fragmentation_arg_result_record";

    private static final String REC_REQUEST_CODE = "request_code";
    private static final String REC_RESULT_CODE = "result_code";
    private static final String REC_DATA = "data";
    private static final String REC_REQUESTER = "requester_key";

    /** Activity.RESULT_CANCELED: the result code when the started fragment never set one. */
    private static final int RESULT_CANCELED = 0;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * Fragments started on a manager that was busy, keyed by manager, until they are attached. While
     * one is pending it is the top of its stack for the next start(), so two quick starts stack up
     * in order instead of both hiding the same fragment.
     */
    private static final Map<FragmentManager, WeakReference<Fragment>> PENDING_TOP = new WeakHashMap<>();

    private FragmentStack() {
    }

    // ---------------------------------------------------------------- small helpers

    static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /** Runs the action now on the main thread, or posts it there from any other thread. */
    static void onMain(Runnable action) {
        if (isMainThread()) {
            action.run();
        } else {
            MAIN.post(action);
        }
    }

    static Fragment asFragment(ISupportFragment f) {
        if (f == null) {
            throw new IllegalArgumentException("fragment is null");
        }
        if (!(f instanceof Fragment)) {
            throw new IllegalArgumentException(f.getClass().getName() + " is not an androidx Fragment");
        }
        return (Fragment) f;
    }

    /** The arguments bundle of a fragment, created when missing. */
    static Bundle args(Fragment f) {
        Bundle b = f.getArguments();
        if (b == null) {
            b = new Bundle();
            f.setArguments(b);
        }
        return b;
    }

    /** The fragment's unique key, created on first use and kept in its arguments. */
    static String keyOf(Fragment f) {
        Bundle b = f.getArguments();
        String key = b == null ? null : b.getString(ARG_KEY);
        if (key == null) {
            key = f.getClass().getName() + "@" + UUID.randomUUID();
            try {
                args(f).putString(ARG_KEY, key);
            } catch (IllegalStateException e) {
                // Arguments cannot be set any more (state saved); the key then lives only for
                // this call, which is enough for a fragment that is not on a stack.
                Log.w(TAG, "cannot store a key on " + f, e);
            }
        }
        return key;
    }

    static boolean isStackMember(Fragment f) {
        Bundle b = f.getArguments();
        return b != null && b.containsKey(ARG_CONTAINER);
    }

    static boolean isLive(Fragment f) {
        return f.isAdded() && !f.isRemoving();
    }

    // ---------------------------------------------------------------- queries

    /**
     * The top fragment of a stack: the last live ISupportFragment the manager holds in the given
     * container (any container when containerId is 0), or a fragment whose start is still queued.
     */
    static Fragment topOf(FragmentManager fm, int containerId) {
        if (fm == null) {
            return null;
        }
        WeakReference<Fragment> ref = PENDING_TOP.get(fm);
        Fragment pending = ref == null ? null : ref.get();
        if (pending != null && (containerId == 0 || containerOf(pending) == containerId)) {
            return pending;
        }
        List<Fragment> fragments = fm.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment f = fragments.get(i);
            if (f instanceof ISupportFragment && isLive(f)
                    && (containerId == 0 || f.getId() == containerId)) {
                return f;
            }
        }
        return null;
    }

    private static int containerOf(Fragment f) {
        Bundle b = f.getArguments();
        return b == null ? 0 : b.getInt(ARG_CONTAINER, 0);
    }

    /** The topmost live fragment of exactly the given class (or, failing that, of a subclass). */
    @SuppressWarnings("unchecked")
    static <T> T find(FragmentManager fm, Class<T> type) {
        if (fm == null || type == null) {
            return null;
        }
        List<Fragment> fragments = fm.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment f = fragments.get(i);
            if (f.getClass() == type && !f.isRemoving()) {
                return (T) f;
            }
        }
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment f = fragments.get(i);
            if (type.isInstance(f) && !f.isRemoving()) {
                return (T) f;
            }
        }
        return null;
    }

    /** Searches a manager and the child managers of its fragments for the fragment with a key. */
    private static Fragment findByKey(FragmentManager fm, String key) {
        if (fm == null || key == null) {
            return null;
        }
        for (Fragment f : fm.getFragments()) {
            Bundle b = f.getArguments();
            if (b != null && key.equals(b.getString(ARG_KEY))) {
                return f;
            }
        }
        for (Fragment f : fm.getFragments()) {
            if (f.isAdded()) {
                Fragment found = findByKey(f.getChildFragmentManager(), key);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- operations

    /** Adds the root fragment of a stack (no back stack entry, no animation). */
    static void loadRoot(FragmentManager fm, int containerId, Fragment root) {
        Bundle a = args(root);
        a.putInt(ARG_CONTAINER, containerId);
        keyOf(root);
        FragmentTransaction t = fm.beginTransaction().add(containerId, root, root.getClass().getName());
        commitNowOrEnqueue(fm, t, root);
    }

    /**
     * Starts a fragment on top of the stack in containerId: adds it, hides the current top and
     * records a back stack entry. With requester != null and requestCode >= 0 the new fragment
     * carries a result record that is delivered to the requester when it leaves the stack.
     */
    static void start(FragmentManager fm, int containerId, Fragment to, Fragment requester, int requestCode) {
        if (fm.isDestroyed()) {
            Log.w(TAG, "start(" + to + ") ignored: the FragmentManager is destroyed");
            return;
        }
        if (to.isAdded()) {
            Log.w(TAG, "start(" + to + ") ignored: the fragment is already added");
            return;
        }
        Bundle a = args(to);
        a.putInt(ARG_CONTAINER, containerId);
        String key = keyOf(to);
        if (requester != null && requestCode >= 0) {
            Bundle record = new Bundle();
            record.putInt(REC_REQUEST_CODE, requestCode);
            record.putInt(REC_RESULT_CODE, RESULT_CANCELED);
            record.putString(REC_REQUESTER, keyOf(requester));
            a.putBundle(ARG_RESULT, record);
        }
        Fragment top = topOf(fm, containerId);
        FragmentTransaction t = fm.beginTransaction();
        t.add(containerId, to, to.getClass().getName());
        if (top != null && top != to) {
            t.hide(top);
        }
        t.addToBackStack(key);
        if (to instanceof SupportFragment) {
            ((SupportFragment) to).fragmentationPendingAnim = FragmentAnimator.ENTER;
        }
        if (fm.isStateSaved()) {
            t.commitAllowingStateLoss();
        } else {
            t.commit();
        }
        flush(fm);
        if (!to.isAdded()) {
            PENDING_TOP.put(fm, new WeakReference<>(to));
        }
    }

    /** Called when a fragment attaches: it is no longer a pending top. */
    static void onAttached(Fragment f) {
        for (Map.Entry<FragmentManager, WeakReference<Fragment>> e : PENDING_TOP.entrySet()) {
            if (e.getValue().get() == f) {
                PENDING_TOP.remove(e.getKey());
                return;
            }
        }
    }

    /** Pops the top back stack entry of the manager (nothing happens at the root). */
    static void pop(final FragmentManager fm, final LifecycleOwner host) {
        if (fm.isDestroyed()) {
            return;
        }
        if (fm.isStateSaved()) {
            whenResumed(host, () -> pop(fm, host));
            return;
        }
        PENDING_TOP.remove(fm);
        boolean done;
        try {
            done = fm.popBackStackImmediate();
        } catch (IllegalStateException busy) {
            fm.popBackStack();
            return;
        }
        // Transactions that callbacks (onFragmentResult, say) enqueued while the pop ran.
        flush(fm);
        if (done) {
            animateTop(fm);
        }
    }

    /**
     * Pops every fragment above the topmost fragment of the target class; with includeTarget the
     * target goes too (a root target is then removed as well). Nothing happens when the target is
     * not on the stack.
     */
    static void popTo(final FragmentManager fm, final Class<?> target, final boolean includeTarget,
                      final LifecycleOwner host) {
        if (fm.isDestroyed()) {
            return;
        }
        if (fm.isStateSaved()) {
            whenResumed(host, () -> popTo(fm, target, includeTarget, host));
            return;
        }
        Object found = find(fm, target);
        if (!(found instanceof Fragment)) {
            Log.w(TAG, "popTo: no " + (target == null ? null : target.getName()) + " on the stack");
            return;
        }
        Fragment targetFragment = (Fragment) found;
        String key = keyOf(targetFragment);
        int entryId = -1;
        for (int i = fm.getBackStackEntryCount() - 1; i >= 0; i--) {
            FragmentManager.BackStackEntry e = fm.getBackStackEntryAt(i);
            if (key.equals(e.getName())) {
                entryId = e.getId();
                break;
            }
        }
        PENDING_TOP.remove(fm);
        int flags;
        boolean removeRoot = false;
        if (entryId < 0) {
            // The target is a root: pop all entries of the manager, then drop the root if asked.
            if (fm.getBackStackEntryCount() > 0) {
                entryId = fm.getBackStackEntryAt(0).getId();
            }
            flags = FragmentManager.POP_BACK_STACK_INCLUSIVE;
            removeRoot = includeTarget;
        } else {
            flags = includeTarget ? FragmentManager.POP_BACK_STACK_INCLUSIVE : 0;
        }
        if (entryId >= 0) {
            try {
                boolean done = fm.popBackStackImmediate(entryId, flags);
                flush(fm);
                if (done) {
                    animateTop(fm);
                }
            } catch (IllegalStateException busy) {
                fm.popBackStack(entryId, flags);
            }
        }
        if (removeRoot) {
            FragmentTransaction t = fm.beginTransaction().remove(targetFragment);
            commitNowOrEnqueue(fm, t, null);
        }
    }

    /** Runs a transaction without back stack now, or enqueues it when the manager is busy. */
    private static void commitNowOrEnqueue(FragmentManager fm, FragmentTransaction t, Fragment added) {
        boolean stateSaved = fm.isStateSaved();
        try {
            if (stateSaved) {
                t.commitNowAllowingStateLoss();
            } else {
                t.commitNow();
            }
        } catch (IllegalStateException busy) {
            if (busy.getMessage() == null || !busy.getMessage().contains("already executing transactions")) throw busy;
            // Already executing transactions: the manager runs this one when its pass ends.
            if (stateSaved) {
                t.commitAllowingStateLoss();
            } else {
                t.commit();
            }
            if (added != null) {
                PENDING_TOP.put(fm, new WeakReference<>(added));
            }
            return;
        }
        // Work that callbacks enqueued while the transaction ran.
        flush(fm);
    }

    /** Executes queued transactions unless the manager is in the middle of a pass already. */
    static void flush(FragmentManager fm) {
        try {
            fm.executePendingTransactions();
        } catch (IllegalStateException busy) {
            // The running pass picks the queued transactions up when it finishes.
        }
    }

    /** Runs the action at the host's next ON_RESUME (after a state save), or drops it. */
    private static void whenResumed(final LifecycleOwner host, final Runnable action) {
        if (host == null) {
            Log.w(TAG, "stack change after onSaveInstanceState dropped: no host to wait for");
            return;
        }
        final Lifecycle lifecycle = host.getLifecycle();
        if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
            return;
        }
        lifecycle.addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_RESUME) {
                    lifecycle.removeObserver(this);
                    action.run();
                } else if (event == Lifecycle.Event.ON_DESTROY) {
                    lifecycle.removeObserver(this);
                }
            }
        });
    }

    /** Plays the pop-enter animation on the fragment a pop revealed. */
    private static void animateTop(FragmentManager fm) {
        Fragment top = topOf(fm, 0);
        if (top instanceof ISupportFragment) {
            playAnimation(top, FragmentAnimator.POP_ENTER);
        }
    }

    static void playAnimation(Fragment f, int kind) {
        View view = f.getView();
        if (view == null || !(f instanceof ISupportFragment)) {
            return;
        }
        FragmentAnimator animator = ((ISupportFragment) f).onCreateFragmentAnimator();
        Animation animation = animator == null ? null : animator.createAnimation(f.getContext(), kind);
        if (animation != null) {
            view.startAnimation(animation);
        }
    }

    // ---------------------------------------------------------------- back and results

    /**
     * Offers a back press to a fragment, deepest visible child first. Returns true when some
     * fragment consumed it.
     */
    static boolean dispatchBack(Fragment f) {
        if (f.isAdded()) {
            Fragment child = topOf(f.getChildFragmentManager(), 0);
            if (child != null && !child.isHidden() && dispatchBack(child)) {
                return true;
            }
        }
        return f instanceof ISupportFragment && ((ISupportFragment) f).onBackPressedSupport();
    }

    /** Stores the result a started-for-result fragment hands back when it leaves the stack. */
    static void setResult(Fragment f, int resultCode, Bundle data) {
        Bundle a = f.getArguments();
        Bundle record = a == null ? null : a.getBundle(ARG_RESULT);
        if (record == null) {
            Log.w(TAG, "setFragmentResult on " + f + ", which was not started with startForResult");
            return;
        }
        record.putInt(REC_RESULT_CODE, resultCode);
        record.putBundle(REC_DATA, data);
    }

    /** Delivers the result record of a fragment that is being removed to its requester. */
    static void deliverResult(Fragment f, FragmentManager fm) {
        Bundle a = f.getArguments();
        final Bundle record = a == null ? null : a.getBundle(ARG_RESULT);
        if (record == null || fm == null) {
            return;
        }
        a.remove(ARG_RESULT);
        Fragment requester = findByKey(fm, record.getString(REC_REQUESTER));
        if (requester instanceof ISupportFragment && isLive(requester)) {
            ((ISupportFragment) requester).onFragmentResult(
                    record.getInt(REC_REQUEST_CODE),
                    record.getInt(REC_RESULT_CODE, RESULT_CANCELED),
                    record.getBundle(REC_DATA));
        }
    }
}
