/*
 * Wraps layout_default_loading: a RelativeLayout root that holds a ProgressBar and a loading
 * TextView, both found by id in bind. inflate builds the view and delegates, so every path ends in
 * the same check, which throws and names the first absent id.
 */
package com.galvolor.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvolor.base.R;

public final class LayoutDefaultLoadingBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ProgressBar progressbar;

    @NonNull
    public final TextView tvLoading;

    private LayoutDefaultLoadingBinding(@NonNull RelativeLayout rootView,
            @NonNull ProgressBar progressbar, @NonNull TextView tvLoading) {
        this.rootView = rootView;
        this.progressbar = progressbar;
        this.tvLoading = tvLoading;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutDefaultLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutDefaultLoadingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only provides layout params; addView needs a non-null parent when
        // attachToParent is true.
        View view = inflater.inflate(R.layout.layout_default_loading, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static LayoutDefaultLoadingBinding bind(@NonNull View rootView) {
        // A missing required view breaks out to the error below.
        int id;
        // The lookups run in order, progressbar then tvLoading; id is overwritten before each one,
        // so a break leaves it on the view that was missing.
        missingId: {
            id = R.id.progressbar;
            // A view found under this id but of another type fails the cast with
            // ClassCastException and does not reach the missing-view error.
            ProgressBar progressbar = (ProgressBar) rootView.findViewById(id);
            if (progressbar == null) {
                break missingId;
            }

            id = R.id.tvLoading;
            TextView tvLoading = (TextView) rootView.findViewById(id);
            if (tvLoading == null) {
                break missingId;
            }

            return new LayoutDefaultLoadingBinding((RelativeLayout) rootView, progressbar,
                    tvLoading);
        }
        // Example: if tvLoading is absent, id is R.id.tvLoading, and getResourceName turns it into
        // the full name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
