// Stand-in for the Fragmentation library (me.yokeyword.fragmentation): the base fragment of a
// Fragmentation stack. start/startForResult/pop/popTo/findFragment/getTopFragment work on the stack
// the fragment was placed in (see FragmentStack); a fragment that was not placed by the stack (a
// ViewPager page, say) hands these calls to its nearest stacked parent, else to its activity.
// It also reports visibility (onSupportVisible), back presses (onBackPressedSupport) and results
// (setFragmentResult -> onFragmentResult of the requester when this fragment leaves the stack).
package me.yokeyword.fragmentation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import me.yokeyword.fragmentation.anim.DefaultVerticalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class SupportFragment extends Fragment implements ISupportFragment {

    /**
     * The hosting activity, set in onAttach; null when the host is not a SupportActivity. Public
     * because helper classes of the app read it from fragments they are handed.
     */
    public SupportActivity _mActivity;

    /** Whether onSupportVisible has fired and the fragment has not been hidden/paused since. */
    private boolean fragmentationVisible;
    /** The stack and container this fragment was just popped from: Fragmentation queues a start() made right after pop() or popTo() there. */
    private FragmentManager poppedFrom;
    private int poppedContainer;

    /** Animation kind to play when the view next starts (set by the stack on start()), or -1. */
    int fragmentationPendingAnim = -1;

    // ------------------------------------------------------------------ lifecycle

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        Activity activity = getActivity();
        if (activity instanceof SupportActivity) {
            _mActivity = (SupportActivity) activity;
        } else {
            _mActivity = null;
            Log.w(FragmentStack.TAG, getClass().getName() + " is hosted by "
                    + (activity == null ? "no activity" : activity.getClass().getName())
                    + ", not a SupportActivity");
        }
        FragmentStack.onAttached(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (fragmentationPendingAnim >= 0) {
            int kind = fragmentationPendingAnim;
            fragmentationPendingAnim = -1;
            FragmentStack.playAnimation(this, kind);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!fragmentationVisible && shouldBeVisible()) {
            dispatchSupportVisible(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (fragmentationVisible) {
            dispatchSupportVisible(false);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            if (fragmentationVisible) {
                dispatchSupportVisible(false);
            }
        } else if (!fragmentationVisible && isResumed() && shouldBeVisible()) {
            dispatchSupportVisible(true);
        }
    }

    @Override
    public void onDestroy() {
        if (isRemoving()) {
            FragmentManager fm = null;
            try {
                fm = getParentFragmentManager();
            } catch (IllegalStateException notAttached) {
                // no manager: nobody to deliver to
            }
            FragmentStack.deliverResult(this, fm);
        }
        super.onDestroy();
    }

    private boolean shouldBeVisible() {
        if (isHidden()) {
            return false;
        }
        Fragment parent = getParentFragment();
        return !(parent instanceof SupportFragment) || ((SupportFragment) parent).fragmentationVisible;
    }

    private void dispatchSupportVisible(boolean visible) {
        fragmentationVisible = visible;
        if (visible) {
            onSupportVisible();
        }
        if (!isAdded()) {
            return;
        }
        for (Fragment child : getChildFragmentManager().getFragments()) {
            if (child instanceof SupportFragment) {
                SupportFragment c = (SupportFragment) child;
                if (visible) {
                    if (!c.fragmentationVisible && c.isResumed() && c.shouldBeVisible()) {
                        c.dispatchSupportVisible(true);
                    }
                } else if (c.fragmentationVisible) {
                    c.dispatchSupportVisible(false);
                }
            }
        }
    }

    // ------------------------------------------------------------------ callbacks to override

    /**
     * Back press on this fragment while it is the top of its stack. Return true to consume it;
     * false lets the activity pop the stack (or finish at the root).
     */
    @Override
    public boolean onBackPressedSupport() {
        return false;
    }

    /** Called each time the fragment becomes visible to the user. */
    @Override
    public void onSupportVisible() {
    }

    /** Result of a fragment started with startForResult, delivered when that fragment is popped. */
    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
    }

    /** The transition of this fragment; vertical by default. */
    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        return new DefaultVerticalAnimator();
    }

    // ------------------------------------------------------------------ stack operations

    /** Puts the fragment on top of this fragment's stack, hiding the current top. */
    public void start(final ISupportFragment toFragment) {
        FragmentStack.onMain(() -> startInternal(FragmentStack.asFragment(toFragment), -1));
    }

    /**
     * Like start(), and when the started fragment leaves the stack this fragment receives
     * onFragmentResult(requestCode, resultCode, data) with what it passed to setFragmentResult.
     */
    public void startForResult(final ISupportFragment toFragment, final int requestCode) {
        FragmentStack.onMain(() -> startInternal(FragmentStack.asFragment(toFragment), requestCode));
    }

    private void startInternal(Fragment to, int requestCode) {
        if (isStackMember()) {
            FragmentStack.start(getParentFragmentManager(), getId(), to, requestCode >= 0 ? this : null, requestCode);
            return;
        }
        if (!isAdded() && poppedFrom != null && !poppedFrom.isDestroyed()) {
            FragmentStack.start(poppedFrom, poppedContainer, to, null, requestCode);
            return;
        }
        SupportFragment parent = stackedParent();
        if (parent != null) {
            parent.startFromChild(to, this, requestCode);
            return;
        }
        SupportActivity activity = supportActivity();
        if (activity != null) {
            activity.startFrom(to, requestCode >= 0 ? this : null, requestCode);
        } else {
            Log.w(FragmentStack.TAG, "start(" + to + ") ignored: " + this + " is not on a stack");
        }
    }

    /** A start asked for by a child that is not on a stack itself. */
    private void startFromChild(Fragment to, Fragment requester, int requestCode) {
        FragmentStack.start(getParentFragmentManager(), getId(), to, requester, requestCode);
    }

    /** Sets the result handed to the requester when this fragment leaves the stack. */
    public void setFragmentResult(int resultCode, Bundle bundle) {
        FragmentStack.setResult(this, resultCode, bundle);
    }

    /** Pops the top fragment of this fragment's stack (after it popped itself in this turn: of the stack it left, as a start then does). */
    public void pop() {
        FragmentStack.onMain(() -> {
            FragmentManager fm = !isAdded() && poppedFrom != null && !poppedFrom.isDestroyed() ? poppedFrom : stackManager();
            if (fm != null) {
                keepStackForStart(fm);
                FragmentStack.pop(fm, getActivity());
            }
        });
    }

    /**
     * Pops every fragment above the topmost fragment of the given class on this fragment's stack;
     * with includeTargetFragment that fragment is popped too.
     */
    public void popTo(final Class<?> targetFragmentClass, final boolean includeTargetFragment) {
        FragmentStack.onMain(() -> {
            FragmentManager fm = stackManager();
            if (fm != null) {
                keepStackForStart(fm);
                FragmentStack.popTo(fm, targetFragmentClass, includeTargetFragment, getActivity());
            }
        });
    }

    /** A fragment that pops itself may still start one on its stack in the same turn (a start after pop or popTo). */
    private void keepStackForStart(FragmentManager fm) {
        if (isStackMember()) {
            poppedFrom = fm;
            poppedContainer = getId();
            new Handler(Looper.getMainLooper()).post(() -> poppedFrom = null); // only a start in the same turn
        }
    }

    /** The topmost fragment of the given class on this fragment's stack, or null. */
    public <T extends ISupportFragment> T findFragment(Class<T> fragmentClass) {
        return FragmentStack.find(stackManager(), fragmentClass);
    }

    /** The fragment on top of this fragment's stack. */
    public ISupportFragment getTopFragment() {
        FragmentManager fm = stackManager();
        Fragment top = FragmentStack.topOf(fm, 0);
        return (ISupportFragment) top;
    }

    /** Hides the soft keyboard of this fragment's window. */
    public void hideSoftInput() {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        View focus = activity.getCurrentFocus();
        if (focus == null) {
            focus = getView();
        }
        if (focus == null) {
            focus = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && focus != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    // ------------------------------------------------------------------ stack lookup

    private boolean isStackMember() {
        return isAdded() && FragmentStack.isStackMember(this);
    }

    private SupportFragment stackedParent() {
        Fragment p = getParentFragment();
        while (p != null) {
            if (p instanceof SupportFragment && ((SupportFragment) p).isStackMember()) {
                return (SupportFragment) p;
            }
            p = p.getParentFragment();
        }
        return null;
    }

    private SupportActivity supportActivity() {
        Activity a = getActivity();
        return a instanceof SupportActivity ? (SupportActivity) a : null;
    }

    /** The manager that holds this fragment's stack, or null when detached. */
    private FragmentManager stackManager() {
        if (isStackMember()) {
            return getParentFragmentManager();
        }
        SupportFragment parent = stackedParent();
        if (parent != null) {
            return parent.getParentFragmentManager();
        }
        FragmentActivity activity = getActivity();
        return activity == null ? null : activity.getSupportFragmentManager();
    }
}
