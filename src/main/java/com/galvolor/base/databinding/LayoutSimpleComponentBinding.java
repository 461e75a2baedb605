/*
 * Wraps layout_simple_component: a LinearLayout root with an ImageView ivIcon and a TextView
 * tvDesc, both found by id in bind. inflate creates the view and delegates to bind. bind returns a
 * binding that holds the two views or throws, naming the first id that is absent.
 */
package com.galvolor.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvolor.base.R;

public final class LayoutSimpleComponentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView tvDesc;

    private LayoutSimpleComponentBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivIcon, @NonNull TextView tvDesc) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tvDesc = tvDesc;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSimpleComponentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSimpleComponentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used for layout params only; attachToParent true needs a non-null parent
        // for addView.
        View view = inflater.inflate(R.layout.layout_simple_component, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static LayoutSimpleComponentBinding bind(@NonNull View rootView) {
        // A missing required view breaks out to the error below.
        int id;
        // id is set before each lookup, so when tvDesc is missing the break leaves id equal to
        // R.id.tvDesc; ivIcon is checked first and is the one reported if both are absent.
        missingId: {
            id = R.id.ivIcon;
            ImageView ivIcon = (ImageView) rootView.findViewById(id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.tvDesc;
            TextView tvDesc = (TextView) rootView.findViewById(id);
            if (tvDesc == null) {
                break missingId;
            }

            // This is reached only when both views exist; the cast requires the root to be a
            // LinearLayout.
            return new LayoutSimpleComponentBinding((LinearLayout) rootView, ivIcon, tvDesc);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
