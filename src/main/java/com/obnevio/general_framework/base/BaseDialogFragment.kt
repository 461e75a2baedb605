package com.obnevio.general_framework.base

import androidx.fragment.app.DialogFragment

/**
 * Base of the app's dialog fragments (CommonDialogFragment).
 */
open class BaseDialogFragment : DialogFragment()
