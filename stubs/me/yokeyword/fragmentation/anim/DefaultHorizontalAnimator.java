// Stand-in for the Fragmentation library (me.yokeyword.fragmentation): the horizontal transition.
// A started fragment slides in from the right edge; a fragment revealed by a pop slides back in
// from a little to the left.
package me.yokeyword.fragmentation.anim;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;

public class DefaultHorizontalAnimator extends FragmentAnimator {

    @Override
    public Animation createAnimation(Context context, int kind) {
        final float fromX;
        if (kind == ENTER) {
            fromX = 1f;
        } else if (kind == POP_ENTER) {
            fromX = -0.3f;
        } else {
            return null;
        }
        TranslateAnimation a = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, fromX, Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f);
        a.setDuration(DURATION_MS);
        a.setInterpolator(new DecelerateInterpolator());
        return a;
    }
}
