/*
 * Wraps the item_base_url_replace layout, whose root is itself a TextView, so tvUrl and the root
 * are one object. Both inflate overloads end in bind, which only casts the view.
 */
package com.galvolor.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvolor.base.R;

public final class ItemBaseUrlReplaceBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView tvUrl;

    private ItemBaseUrlReplaceBinding(@NonNull TextView rootView, @NonNull TextView tvUrl) {
        this.rootView = rootView;
        this.tvUrl = tvUrl;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBaseUrlReplaceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBaseUrlReplaceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach false lets the inflater build layout params from it;
        // addView then attaches the view, so attachToParent true needs a non-null parent.
        View view = inflater.inflate(R.layout.item_base_url_replace, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemBaseUrlReplaceBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // There is no id lookup here: a root that is not a TextView fails with ClassCastException.
        TextView tvUrl = (TextView) rootView;

        return new ItemBaseUrlReplaceBinding((TextView) rootView, tvUrl);
    }
}
