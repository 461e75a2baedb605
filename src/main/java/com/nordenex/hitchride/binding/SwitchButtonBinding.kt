/*
 * Provides data-binding adapters that let layouts set a SwitchButton's checked state and its
 * change listener through the switchChecked and onCheckChangeListener attributes.
 */
package com.nordenex.hitchride.binding

import androidx.databinding.BindingAdapter

import com.suke.widget.SwitchButton

class SwitchButtonBinding {
    companion object {
        /**
         * With requireAll false, each adapter runs on its own whenever its bound value changes.
         */
        @JvmStatic
        @BindingAdapter(value = ["switchChecked"], requireAll = false)
        fun setSwitchChecked(switchButton: SwitchButton, switchChecked: Boolean) {
            switchButton.isChecked = switchChecked
        }

        @JvmStatic
        @BindingAdapter(value = ["onCheckChangeListener"], requireAll = false)
        fun setOnCheckChangeListener(
            switchButton: SwitchButton,
            onCheckChangeListener: SwitchButton.OnCheckedChangeListener?
        ) {
            switchButton.setOnCheckedChangeListener(onCheckChangeListener)
        }
    }
}
