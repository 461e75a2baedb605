package com.obnevio.general_framework.base

/**
 * Partner channels an activity can be tied to: value is what the server sends in partner, desc is
 * shown to the driver.
 */
enum class Channel(val value: String, val desc: String) {
    DD("DD", "滴滴"),
    HXZ("HXZ", "花小猪")
}
