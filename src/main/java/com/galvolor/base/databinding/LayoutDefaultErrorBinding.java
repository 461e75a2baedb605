/*
 * Wraps layout_default_error: a LinearLayout root with two TextViews, error_retry_view and
 * tvRetryHint, that bind finds by id. inflate creates the view and passes it to bind. bind either
 * returns a binding that holds both views or throws, naming the first id it could not find.
 */
package com.galvolor.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvolor.base.R;

public final class LayoutDefaultErrorBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView errorRetryView;

    @NonNull
    public final TextView tvRetryHint;

    private LayoutDefaultErrorBinding(@NonNull LinearLayout rootView,
            @NonNull TextView errorRetryView, @NonNull TextView tvRetryHint) {
        this.rootView = rootView;
        this.errorRetryView = errorRetryView;
        this.tvRetryHint = tvRetryHint;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutDefaultErrorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutDefaultErrorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.layout_default_error, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static LayoutDefaultErrorBinding bind(@NonNull View rootView) {
        // A missing required view breaks out to the error below.
        int id;
        // id always holds the id of the latest lookup, so after a break it names the missing view;
        // if both views are absent, error_retry_view is reported because it is searched first.
        missingId: {
            id = R.id.error_retry_view;
            TextView errorRetryView = (TextView) rootView.findViewById(id);
            if (errorRetryView == null) {
                break missingId;
            }

            id = R.id.tvRetryHint;
            TextView tvRetryHint = (TextView) rootView.findViewById(id);
            if (tvRetryHint == null) {
                break missingId;
            }

            // This is reached only when both lookups succeed; the root itself must be a
            // LinearLayout or the cast throws.
            return new LayoutDefaultErrorBinding((LinearLayout) rootView, errorRetryView,
                    tvRetryHint);
        }
        // Example: with error_retry_view present and tvRetryHint absent, id equals
        // R.id.tvRetryHint and its full resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
