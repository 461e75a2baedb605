/*
 * Mutable record pairing a UserItemType with an Int icon and a name.
 */
package com.obnevio.general_framework.bean

data class UserOperationsBean(
    var itemType: UserItemType,
    var icon: Int,
    var operationName: String
)
