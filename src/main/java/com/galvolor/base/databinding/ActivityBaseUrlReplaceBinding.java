/*
 * View binding for activity_base_url_replace: inflate builds the layout and bind finds the save
 * button, the base URL field and two lists by id, holding them in final fields. Only the root and
 * these four views are kept; there is no data variable and no rebind step.
 */
package com.galvolor.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galvolor.base.R;

public final class ActivityBaseUrlReplaceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText etBaseUrl;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView rvHistory;

  private ActivityBaseUrlReplaceBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave,
      @NonNull EditText etBaseUrl, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView rvHistory) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.etBaseUrl = etBaseUrl;
    this.recyclerView = recyclerView;
    this.rvHistory = rvHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseUrlReplaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseUrlReplaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, so parent only supplies the layout params, then adds the view by hand
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_base_url_replace, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseUrlReplaceBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of this labelled block leaves id
    // set to the first missing view; e.g. if etBaseUrl is absent, the message carries that id's
    // resource name and later views are never searched.
    missingId: {
      id = R.id.btnSave;
      Button btnSave = (Button) rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.etBaseUrl;
      EditText etBaseUrl = (EditText) rootView.findViewById(id);
      if (etBaseUrl == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rvHistory;
      RecyclerView rvHistory = (RecyclerView) rootView.findViewById(id);
      if (rvHistory == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityBaseUrlReplaceBinding((LinearLayout) rootView, btnSave, etBaseUrl,
          recyclerView, rvHistory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
