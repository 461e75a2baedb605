// Stand-in for StateView (com.github.nukc.stateview; no registry serves it): an invisible view
// injected into a container that shows an empty-state view over the container's content on
// showEmpty() and hides it again on showContent().
package com.github.nukc.stateview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/** Placeholder in a container; the state views are added to the container beside it. */
public class StateView extends View {

    private View emptyView;

    public StateView(Context context) {
        super(context);
        setVisibility(GONE);
    }

    /** Adds a StateView to the view when it is a ViewGroup, else to its parent. */
    public static StateView inject(View view) {
        ViewGroup parent = view instanceof ViewGroup ? (ViewGroup) view : (ViewGroup) view.getParent();
        StateView stateView = new StateView(view.getContext());
        parent.addView(stateView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return stateView;
    }

    public void setEmptyView(View view) {
        if (emptyView != null && emptyView.getParent() instanceof ViewGroup) ((ViewGroup) emptyView.getParent()).removeView(emptyView);
        emptyView = view;
    }

    /** Shows the empty view on top of the container's other children. */
    public void showEmpty() {
        if (emptyView == null) return;
        if (emptyView.getParent() == null && getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).addView(emptyView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        emptyView.setVisibility(VISIBLE);
        emptyView.bringToFront();
    }

    public void showContent() {
        if (emptyView != null) emptyView.setVisibility(GONE);
    }
}
