package com.galvolor.base.updater

import java.io.Serializable

/**
 * What an update check found, as the updater screen shows it; the host's version reply
 * implements it. A null text hides its line.
 */
interface UpdateChecker : Serializable {
    /** true: the user cannot skip the update */
    fun isForceUpdate(): Boolean

    fun title(): String?

    fun version(): String?

    fun message(): String?

    /** url of the picture at the top, or null for the default one */
    fun image(): String?

    /** where the update button leads: the package's download url, or null for the app store */
    fun downloadUrl(): String?
}
