// Stand-in for Android-PickerView's CustomListener (com.bigkoo.pickerview.listener; no registry
// serves the library).
package com.bigkoo.pickerview.listener;

import android.view.View;

/** Set-up of a picker's custom layout (for example its buttons) once it is inflated. */
public interface CustomListener {
    void customLayout(View v);
}
