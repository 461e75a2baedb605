/*
 * Wraps the layout_base_status layout, whose root is a MultipleStatusView and which exposes no
 * child views. inflate hands the new view to bind, which casts the root.
 */
package com.galvolor.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvolor.base.R;
import com.galvolor.base.widget.status.MultipleStatusView;

public final class LayoutBaseStatusBinding implements ViewBinding {
    @NonNull
    private final MultipleStatusView rootView;

    private LayoutBaseStatusBinding(@NonNull MultipleStatusView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public MultipleStatusView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutBaseStatusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutBaseStatusBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params while attach stays false; attachToParent true then
        // needs a non-null parent for addView.
        View view = inflater.inflate(R.layout.layout_base_status, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static LayoutBaseStatusBinding bind(@NonNull View rootView) {
        // Callers that ignore the NonNull annotation get an exception that names the parameter.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of another type fails this cast with ClassCastException.
        return new LayoutBaseStatusBinding((MultipleStatusView) rootView);
    }
}
