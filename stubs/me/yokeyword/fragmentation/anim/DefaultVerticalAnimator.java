// Stand-in for the Fragmentation library (me.yokeyword.fragmentation): the vertical transition.
// A started fragment slides up from the bottom edge; a fragment revealed by a pop fades back in.
package me.yokeyword.fragmentation.anim;

import android.content.Context;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;

public class DefaultVerticalAnimator extends FragmentAnimator {

    @Override
    public Animation createAnimation(Context context, int kind) {
        Animation a;
        if (kind == ENTER) {
            a = new TranslateAnimation(
                    Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f,
                    Animation.RELATIVE_TO_PARENT, 1f, Animation.RELATIVE_TO_PARENT, 0f);
        } else if (kind == POP_ENTER) {
            a = new AlphaAnimation(0.6f, 1f);
        } else {
            return null;
        }
        a.setDuration(DURATION_MS);
        a.setInterpolator(new DecelerateInterpolator());
        return a;
    }
}
