// Stand-in for the Fragmentation library (me.yokeyword.fragmentation): the transition description a
// fragment returns from onCreateFragmentAnimator(). It builds the view animations that the stand-in
// plays on a fragment's view when the fragment enters the stack or is revealed again by a pop.
package me.yokeyword.fragmentation.anim;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

public class FragmentAnimator {

    /** Played on the view of a fragment that start() puts on top. */
    public static final int ENTER = 0;
    /** Played on the view of the fragment that becomes the top again after a pop. */
    public static final int POP_ENTER = 1;

    /** Length of the built-in slide animations, in milliseconds. */
    protected static final long DURATION_MS = 300L;

    private final int enterRes;
    private final int popEnterRes;

    /** No animation. */
    public FragmentAnimator() {
        this(0, 0);
    }

    /** Animations given as anim resource ids; 0 means none. */
    public FragmentAnimator(int enterRes, int popEnterRes) {
        this.enterRes = enterRes;
        this.popEnterRes = popEnterRes;
    }

    /**
     * Builds the animation for one of ENTER / POP_ENTER, or returns null for none. Subclasses that
     * do not use resources build their animations in code.
     */
    public Animation createAnimation(Context context, int kind) {
        int res = kind == ENTER ? enterRes : kind == POP_ENTER ? popEnterRes : 0;
        if (res == 0 || context == null) {
            return null;
        }
        return AnimationUtils.loadAnimation(context, res);
    }
}
