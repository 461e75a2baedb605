/*
 * Carries just one fleet activity id as an Int.
 */
package com.obnevio.general_framework.bean

data class GoingTaskBean(
    var fleetActId: Int
)
