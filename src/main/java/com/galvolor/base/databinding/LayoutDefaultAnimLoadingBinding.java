/*
 * Wraps layout_default_anim_loading, whose root is a DefaultAnimLoadingView, so loadingView and
 * the root are the same view. Creation goes from inflate to bind, and bind only casts the root.
 */
package com.galvolor.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvolor.base.R;
import com.galvolor.base.widget.DefaultAnimLoadingView;

public final class LayoutDefaultAnimLoadingBinding implements ViewBinding {
    @NonNull
    private final DefaultAnimLoadingView rootView;

    @NonNull
    public final DefaultAnimLoadingView loadingView;

    private LayoutDefaultAnimLoadingBinding(@NonNull DefaultAnimLoadingView rootView,
            @NonNull DefaultAnimLoadingView loadingView) {
        this.rootView = rootView;
        this.loadingView = loadingView;
    }

    @Override
    @NonNull
    public DefaultAnimLoadingView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutDefaultAnimLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        // This overload leaves the view detached and without layout params derived from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutDefaultAnimLoadingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params; with attachToParent true, a null parent fails
        // in addView.
        View view = inflater.inflate(R.layout.layout_default_anim_loading, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static LayoutDefaultAnimLoadingBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The view with the loadingView id is the root itself, so no findViewById is needed; any
        // other root type fails with ClassCastException.
        DefaultAnimLoadingView loadingView = (DefaultAnimLoadingView) rootView;

        return new LayoutDefaultAnimLoadingBinding((DefaultAnimLoadingView) rootView, loadingView);
    }
}
