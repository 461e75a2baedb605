/*
 * Status view model for the gallery screen; it only overrides getViewModelId, returning 1.
 */
package com.obnevio.general_framework.ui.activity.gallery

import androidx.lifecycle.LifecycleOwner
import com.galvolor.base.vm.BaseStatusViewModel

class GalleryVM(lifecycleOwner: LifecycleOwner) : BaseStatusViewModel(lifecycleOwner) {
    override fun getViewModelId(): Int = 1
}
