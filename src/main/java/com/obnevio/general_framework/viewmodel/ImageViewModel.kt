/*
 * A view model that adds nothing to BaseViewModel and declares no members.
 */
package com.obnevio.general_framework.viewmodel

import com.obnevio.lib_base.base.BaseViewModel

class ImageViewModel : BaseViewModel()
