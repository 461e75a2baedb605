package com.galvolor.base.model

/**
 * A runtime permission request: [msg] is shown before the system prompt (null asks at once);
 * the answer comes back through one of the two callbacks.
 */
abstract class PermissionReq(val msg: String?, vararg val permissions: String) {
    abstract fun onPermissionGranted()

    /** [isProhibit]: the user ticked "don't ask again", so only the settings screen can grant it */
    abstract fun onPermissionDenied(isProhibit: Boolean)
}
