// Stand-in for the Fragmentation library (me.yokeyword.fragmentation): the contract of a fragment
// that lives on a Fragmentation stack. SupportFragment is the implementation; the stack uses these
// callbacks to dispatch back presses, visibility and results.
package me.yokeyword.fragmentation;

import android.os.Bundle;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

public interface ISupportFragment {

    /** Returns true when the fragment consumed the back press. */
    boolean onBackPressedSupport();

    /** Called on the requester when a fragment started with startForResult leaves the stack. */
    void onFragmentResult(int requestCode, int resultCode, Bundle data);

    /** Called each time the fragment becomes the one the user sees. */
    void onSupportVisible();

    /** The transition used when this fragment is started or revealed. */
    FragmentAnimator onCreateFragmentAnimator();
}
