/*
 * Holds the app-wide ViewModel factory, defaulting to a new ViewModelFactory.
 */
package com.obnevio.lib_base.app

import androidx.lifecycle.ViewModelProvider

import com.obnevio.lib_base.base.ViewModelFactory

class GlobalConfig {
    var viewModelFactory: ViewModelProvider.NewInstanceFactory = ViewModelFactory()
}
