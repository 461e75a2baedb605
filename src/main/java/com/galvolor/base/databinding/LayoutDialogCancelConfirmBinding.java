/*
 * Wraps layout_dialog_cancel_confirm: a LinearLayout root with three TextViews, tvCancel,
 * tvConfirm and tvTitle, looked up by id in bind. Both inflate overloads end in bind. bind returns
 * a binding only when all three are found and otherwise throws, naming one absent id.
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

public final class LayoutDialogCancelConfirmBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvTitle;

    private LayoutDialogCancelConfirmBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutDialogCancelConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutDialogCancelConfirmBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent gives layout params while attach stays false; attachToParent true needs a
        // non-null parent for addView.
        View view = inflater.inflate(R.layout.layout_dialog_cancel_confirm, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static LayoutDialogCancelConfirmBinding bind(@NonNull View rootView) {
        // A missing required view breaks out to the error below.
        int id;
        // The lookups run cancel, confirm, then title, and stop at the first miss; if both
        // tvConfirm and tvTitle are absent, only tvConfirm is reported.
        missingId: {
            id = R.id.tvCancel;
            TextView tvCancel = (TextView) rootView.findViewById(id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tvConfirm;
            TextView tvConfirm = (TextView) rootView.findViewById(id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = (TextView) rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // This holds the three text views found under their ids; the root must be a
            // LinearLayout or the cast throws.
            return new LayoutDialogCancelConfirmBinding((LinearLayout) rootView, tvCancel,
                    tvConfirm, tvTitle);
        }
        // getResourceName turns the numeric id into its full resource name, so the message shows
        // which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
