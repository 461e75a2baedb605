// Stand-in for the Fragmentation library (me.yokeyword.fragmentation): the base activity that owns
// a fragment stack on its supportFragmentManager (see FragmentStack). loadRootFragment puts the
// first fragment in a container; start/pop/popTo/findFragment act on the stack; the back button
// goes to the top fragment's onBackPressedSupport() first, and when that returns false the stack
// is popped, or the activity finishes when only the root is left.
package me.yokeyword.fragmentation;

import android.os.Bundle;
import android.util.Log;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public class SupportActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered after the FragmentManager's own callback, so it is asked first.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                dispatchBackToStack();
            }
        });
    }

    /** Puts the root fragment of the stack into the container. */
    public void loadRootFragment(final int containerId, final ISupportFragment toFragment) {
        FragmentStack.onMain(() -> FragmentStack.loadRoot(
                getSupportFragmentManager(), containerId, FragmentStack.asFragment(toFragment)));
    }

    /** Puts the fragment on top of the stack, hiding the current top. */
    public void start(final ISupportFragment toFragment) {
        FragmentStack.onMain(() -> startFrom(FragmentStack.asFragment(toFragment), null, -1));
    }

    /** Starts on the stack of the current top fragment (its container). */
    void startFrom(Fragment to, Fragment requester, int requestCode) {
        FragmentManager fm = getSupportFragmentManager();
        Fragment top = FragmentStack.topOf(fm, 0);
        int containerId = top == null ? 0 : top.getId();
        if (containerId == 0 && top != null) {
            android.os.Bundle a = top.getArguments();
            containerId = a == null ? 0 : a.getInt(FragmentStack.ARG_CONTAINER, 0);
        }
        if (containerId == 0) {
            throw new IllegalStateException("start(" + to + "): there is no stack yet, call loadRootFragment first");
        }
        FragmentStack.start(fm, containerId, to, requester, requestCode);
    }

    /** Pops the top fragment of the stack (nothing happens at the root). */
    public void pop() {
        FragmentStack.onMain(() -> FragmentStack.pop(getSupportFragmentManager(), this));
    }

    /**
     * Pops every fragment above the topmost fragment of the given class; with
     * includeTargetFragment that fragment is popped too.
     */
    public void popTo(final Class<?> targetFragmentClass, final boolean includeTargetFragment) {
        FragmentStack.onMain(() -> FragmentStack.popTo(
                getSupportFragmentManager(), targetFragmentClass, includeTargetFragment, this));
    }

    /** The topmost fragment of the given class on the stack, or null. */
    public <T extends ISupportFragment> T findFragment(Class<T> fragmentClass) {
        return FragmentStack.find(getSupportFragmentManager(), fragmentClass);
    }

    /** Back press: top fragment first, then pop, then finish at the root. */
    private void dispatchBackToStack() {
        FragmentManager fm = getSupportFragmentManager();
        Fragment top = FragmentStack.topOf(fm, 0);
        if (top != null && FragmentStack.dispatchBack(top)) {
            return;
        }
        if (fm.getBackStackEntryCount() > 0) {
            FragmentStack.pop(fm, this);
        } else {
            Log.d(FragmentStack.TAG, "back at the root of the stack: finishing " + getClass().getName());
            finish();
        }
    }
}
