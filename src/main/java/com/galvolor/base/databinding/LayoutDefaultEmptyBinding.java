/*
 * Wraps layout_default_empty, whose root RelativeLayout is also exposed as rlEmpty, so both fields
 * hold the same view. inflate builds the view and passes it to bind.
 */
package com.galvolor.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvolor.base.R;

public final class LayoutDefaultEmptyBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout rlEmpty;

    private LayoutDefaultEmptyBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout rlEmpty) {
        this.rootView = rootView;
        this.rlEmpty = rlEmpty;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutDefaultEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutDefaultEmptyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params without attaching; addView needs a non-null parent
        // when attachToParent is true.
        View view = inflater.inflate(R.layout.layout_default_empty, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static LayoutDefaultEmptyBinding bind(@NonNull View rootView) {
        // Null is rejected with an exception named after the parameter, so it does not fail later
        // at the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root carries the rlEmpty id, so a cast replaces the lookup; a root that is not a
        // RelativeLayout throws ClassCastException.
        RelativeLayout rlEmpty = (RelativeLayout) rootView;

        return new LayoutDefaultEmptyBinding((RelativeLayout) rootView, rlEmpty);
    }
}
